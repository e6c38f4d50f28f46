/*
 * Shows one meeting room passed in through the launching Intent and lets the user go on to pick a
 * session. init reads a MeetRoomIntroduceBean and two ids from the extras, and only when the bean
 * is present fills in the screen. That means a non-looping picture banner with a page counter, the
 * name, capacity and price texts, and two grids for facilities and services. Each grid is swapped
 * for a placeholder text when its list is empty. A submit click forwards the room id and the same
 * two ids to MeetChooseSessionActivity.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.adapter.viewHolder.StringBannerViewHolder;
import com.belvabex.happinesscommunity.entity.MeetRoomIntroduceBean;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

public class MeetDetailActivity extends BaseActivity {


    @Bind(R.id.convenientBanner_main)
    ConvenientBanner<String> convenientBannerMain;
    @Bind(R.id.tx_room_name)
    TextView txRoomName;
    @Bind(R.id.tx_in_people)
    TextView txInPeople;
    @Bind(R.id.tx_room_price)
    TextView txRoomPrice;
    @Bind(R.id.meet_facility_grid)
    NoScrollGridView meetFacilityGrid;
    @Bind(R.id.meet_service_grid)
    NoScrollGridView meetServiceGrid;
    @Bind(R.id.tx_pager_change)
    TextView txPagerChange;
    @Bind(R.id.tx_submit)
    TextView txSubmit;
    /**
     * Set once in init from the Intent extras. When the extra is absent it stays null, the screen
     * is left unfilled and submit does nothing.
     */
    private MeetRoomIntroduceBean meetRoomIntroduceBean;
    /**
     * Read with getStringExtra, so it is null if the extra is missing. It is passed on unchanged
     * to the next screen, like busId.
     */
    private String subId;
    private String busId;
    @Bind(R.id.tx_none_service)
    TextView txNoneService;
    @Bind(R.id.tx_none_facility)
    TextView txNoneFacility;

    @Override
    protected int getLayoutId() {
        return R.layout.meet_detail_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "场地详情");

        meetRoomIntroduceBean = (MeetRoomIntroduceBean) getIntent().getSerializableExtra("meetRoomIntroduceBean");
        subId = getIntent().getStringExtra("subId");
        busId = getIntent().getStringExtra("busId");
        if (meetRoomIntroduceBean != null) {
            // The banner height is three quarters of TownApplicationLike.width in integer math, so
            // a width of 1080 gives 810.
            ViewUtils.setRelativeLayoutWH(convenientBannerMain, -1, TownApplicationLike.width * 3 / 4);
            convenientBannerMain.setPages(new CBViewHolderCreator<StringBannerViewHolder>() {
                @Override
                public StringBannerViewHolder createHolder() {
                    return new StringBannerViewHolder();
                }
            }, meetRoomIntroduceBean.getPicList()).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // With looping off, the banner stops at the first and last picture instead of wrapping
            // around.
            convenientBannerMain.setCanLoop(false);

            // With no pictures the counter is hidden. The next line still gives it the text 1/0,
            // which is never seen.
            if (meetRoomIntroduceBean.getPicList().size() == 0) {
                txPagerChange.setVisibility(View.GONE);
            }
            // Starts at 1/n because the banner opens on its first page, so 5 pictures show 1/5.
            txPagerChange.setText(String.format("%s/%s", 1, meetRoomIntroduceBean.getPicList().size()));
            convenientBannerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, so selecting the third of 5 pictures shows 3/5.
                    txPagerChange.setText(String.format("%s/%s", position + 1, meetRoomIntroduceBean.getPicList().size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Sets the column count of both grids from the screen width before they are filled
            // below.
            initMating();
            txInPeople.setText(meetRoomIntroduceBean.getCanInPeople());
            txRoomPrice.setText(meetRoomIntroduceBean.getRoomPrice());
            txRoomName.setText(meetRoomIntroduceBean.getRoomName());

            // An empty facility list shows the placeholder and hides the grid, otherwise the
            // reverse. Both branches set both visibilities, so the result does not depend on the
            // layout's defaults.
            if (meetRoomIntroduceBean.getRoomMatings().size() == 0) {
                txNoneFacility.setVisibility(View.VISIBLE);
                meetFacilityGrid.setVisibility(View.GONE);
            } else {
                txNoneFacility.setVisibility(View.GONE);
                meetFacilityGrid.setVisibility(View.VISIBLE);
                // Each facility string becomes one meet_mating_item cell, with its text written
                // into tx_mating.
                meetFacilityGrid.setAdapter(new ListCommonAdapter<String>(this, meetRoomIntroduceBean.getRoomMatings(), R.layout.meet_mating_item) {
                    @Override
                    public void convert(ListCommonViewHolder helper, String item, int position) {
                        helper.setText(R.id.tx_mating, item);
                    }
                });
            }

            // Services follow the same pattern as facilities and reuse the same cell layout.
            if (meetRoomIntroduceBean.getMeetServiceList().size() == 0) {
                txNoneService.setVisibility(View.VISIBLE);
                meetServiceGrid.setVisibility(View.GONE);
            } else {
                txNoneService.setVisibility(View.GONE);
                meetServiceGrid.setVisibility(View.VISIBLE);
                meetServiceGrid.setAdapter(new ListCommonAdapter<String>(this, meetRoomIntroduceBean.getMeetServiceList(), R.layout.meet_mating_item) {
                    @Override
                    public void convert(ListCommonViewHolder helper, String item, int position) {
                        helper.setText(R.id.tx_mating, item);
                    }
                });
            }

        }
    }

    @OnClick(R.id.tx_submit)
    public void onViewClicked() {
        // Without a bean there is no room id to send, so the click is ignored.
        if (meetRoomIntroduceBean != null){
            Intent in = new Intent(this, MeetChooseSessionActivity.class);
            in.putExtra("id", meetRoomIntroduceBean.getId());
            in.putExtra("subId", subId);
            in.putExtra("busId", busId);
            startActivity(in);
        }

    }

    /**
     * A width above 750 gives both grids 4 columns, and anything else gives 3. For example, 1080
     * gives 4, while 750 and 720 give 3.
     */
    private void initMating() {
        if (TownApplicationLike.width > 750) {
            meetFacilityGrid.setNumColumns(4);
            meetServiceGrid.setNumColumns(4);
        } else {
            meetFacilityGrid.setNumColumns(3);
            meetServiceGrid.setNumColumns(3);
        }
    }

}
