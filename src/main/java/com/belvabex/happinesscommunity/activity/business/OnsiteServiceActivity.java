/*
 * Shows a service provider's page for the subject id passed in the launching Intent. init picks a
 * random header background, ties the collapsing app bar to a fade animation and requests business
 * info. That response fills the header and shipping text, then starts the stop-time request and
 * builds three tabs from the returned busId and subQuality. Because the stop-time request is sent
 * only after the first response is handled, its message can replace the notice set from the store
 * label. The ShoppingTrolley view is shared with the product tab fragment and receives activity
 * results for request 884.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.entity.BusInfoBySubIdPart;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.AnimUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.widget.WrapContentHeightViewPager;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OnsiteServiceActivity extends BaseActivity {
    /**
     * Fields are package-private so OnsiteServiceActivity$$ViewBinder can assign them. Each id
     * must be present in the layout returned by getLayoutId.
     */
    @Bind(R.id.top_content)
    LinearLayout topContent;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    WrapContentHeightViewPager viewPager;
    @Bind(R.id.shoppingTrolley)
    ShoppingTrolley trolley;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.info_mask)
    RelativeLayout infoLayout;
    @Bind(R.id.info_content)
    TextView infoContent;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.info_parent)
    RelativeLayout infoParent;
    @Bind(R.id.sub_name)
    TextView subName;
    @Bind(R.id.toolbar_txt)
    TextView toolbarTxt;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.privilege_info)
    TextView privilegeInfo;
    @Bind(R.id.img)
    SimpleDraweeView img;
    @Bind(R.id.back_btn)
    ImageView backBtn;
    /**
     * Read once in init and reused by both requests and by the product and shop fragments. It
     * stays null if the Intent lacks the subjectId extra.
     */
    private String subId;

    @Override
    protected int getLayoutId() {
        return R.layout.onsite_service;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        viewPager.initActivity(this);
        // Pick one of three header backgrounds at random
        int index = (int) (Math.random() * 100);
        // Math.random() times 100 truncates to 0 through 99. Of those values, 34 leave remainder 0
        // and 33 each leave 1 or 2. For example, 0.57 gives 57, remainder 0, and the first image.
        if (index % 3 == 0) {
            mCollapsingToolbarLayout.setBackgroundResource(R.mipmap.xiaomeiayi);
        } else if (index % 3 == 1) {
            mCollapsingToolbarLayout.setBackgroundResource(R.mipmap.xiaomeiayi2);
        } else {
            mCollapsingToolbarLayout.setBackgroundResource(R.mipmap.xiaomeiayi3);
        }
        // subId must be set before initBaseData, since that request and everything started from
        // its callback read it.
        subId = getIntent().getStringExtra("subjectId");
        offsetAnim();
        initBaseData();
    }
    private void initBaseData() {
        Call<BusInfoBySubIdPart> call = createCallService(LifeService.class)
                .busInfoBySubIdPart(subId,"1",null,null,null);
        // onError is empty, so a failed request leaves the header unfilled. The tabs are then
        // never created, because initViewPager is only reached from onSuccess.
        enqueue(call, new RetrofitCallbackListener<BusInfoBySubIdPart>() {
            @Override
            public void onSuccess(Call<BusInfoBySubIdPart> call, BusInfoBySubIdPart result) {
                BusInfoBySubIdPart.DataBean bean = result.getData();
                trolley.initShoppingTrolleyJump(OnsiteServiceActivity.this, bean);
                // The notice row is shown only for a non-null, non-empty store label. The overlay
                // text two lines below is set either way, possibly to null.
                if (bean.getStoreLabel() != null && !bean.getStoreLabel().equalsIgnoreCase("")) {
                    infoParent.setVisibility(View.VISIBLE);
                    info.setText(bean.getStoreLabel());
                } else {
                    infoParent.setVisibility(View.GONE);
                }
                infoContent.setText(bean.getStoreLabel());
                subName.setText(bean.getSubName());
                toolbarTxt.setText(bean.getSubName());
                FrescoUtil.loadNetUrl(img, bean.getBusImg());
                privilegeInfo.setVisibility(View.VISIBLE);
                // Zero freight takes precedence: freight 0 shows the free-shipping text. Otherwise
                // minMoney 0 shows a flat freight charge. Otherwise, for example with minMoney 30
                // and freight 5, it shows that orders reaching 30 yuan have the 5 yuan freight
                // waived.
                if (bean.getFreightMoney() == 0) {
                    privilegeInfo.setText("免运费");
                } else if (bean.getMinMoney() == 0) {
                    privilegeInfo.setText("运费" + StringUtils.doubleToIntegerString(bean.getFreightMoney()) + "元");
                } else {
                    privilegeInfo.setText("满" + StringUtils.doubleToIntegerString(bean.getMinMoney()) + "元免" + StringUtils.doubleToIntegerString(bean.getFreightMoney()) + "元运费");
                }
                // Both calls follow the header fill, so the stop-time response can override the
                // notice. The tabs need busId and subQuality from this response.
                initStopTime();
                initViewPager(bean.getBusId(), StringUtils.toFloat(bean.getSubQuality()));
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initStopTime() {
        Call<ServicePauseTime> call = createCallService(ServiceService.class)
                .getServiceStopTime(subId);
        enqueue(call, new RetrofitCallbackListener<ServicePauseTime>() {
            @Override
            public void onSuccess(Call<ServicePauseTime> call, ServicePauseTime result) {
                ServicePauseTime.DataBean bean = result.getData();
                String msg = bean.getServiceMsg();
                // Types 1 and 2 put the service message into the notice row and the overlay,
                // replacing any store label shown earlier, and only type 2 also hands the bean to
                // the trolley. Any other type keeps the store-label text and only makes the row
                // truncate with a trailing ellipsis.
                if (bean.getServiceTimeType() == 1 || bean.getServiceTimeType() == 2) {
                    infoParent.setVisibility(View.VISIBLE);
                    info.setText(msg);
                    infoContent.setText(msg);

                    if (bean.getServiceTimeType() == 2) {
                        trolley.setStopTime(bean);
                    }
                } else {

                    info.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    private void initViewPager(String busId, float quality) {
        // The cast is needed because newInstance's result is held as a Fragment. initTrolley gives
        // the product tab the same trolley view this activity shows.
        Fragment fragment1 = OnsiteServiceChild1ProductFragment.newInstance(subId);
        ((OnsiteServiceChild1ProductFragment) fragment1).initTrolley(trolley);
        Fragment fragment2 = OnlineShoppingAboutShopFragment.newInstance(subId);
        Fragment fragment3 = OnlineShoppingAboutCommentFragment.newInstance(busId, quality);
        // Fragments and titles are added in pairs so index i of tabsTitle labels index i of
        // fragmentList. Position 0 is therefore the product tab checked in onPageSelected.
        List<Fragment> fragmentList = new ArrayList<>(3);
        List<String> tabsTitle = new ArrayList<>(3);
        fragmentList.add(fragment1);
        tabsTitle.add("服务商品");
        fragmentList.add(fragment2);
        tabsTitle.add("商家");
        fragmentList.add(fragment3);
        tabsTitle.add("评价");
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), tabsTitle, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // With three pages, a limit of 3 covers the at most two neighbours of any page, so no tab
        // is torn down when switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The trolley is only shown on the product tab
                if (position == 0 && trolley.getVisibility() == View.GONE) {
                    trolley.setVisibility(View.VISIBLE);
                } else if (position != 0 && trolley.getVisibility() == View.VISIBLE) {
                    trolley.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Cross-fades the header content and the toolbar while the app bar collapses
    private void offsetAnim() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // percentage runs from 0 when expanded to 1 when fully collapsed. Header alpha
                // falls linearly from 1 at 0 to 0 at 0.6, and toolbar alpha rises from 0 at 0.4 to
                // 1 at 1. Between 0.4 and 0.6 both are partly visible; for example, 0.5 gives
                // about 0.17 each.
                int maxScroll = appBarLayout.getTotalScrollRange();
                // If getTotalScrollRange is 0, then 0/0f is NaN and every comparison below fails.
                // Both alphas become 0 and topContent stays visible.
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                if (percentage >= 0 && percentage <= 0.6) {
                    topContent.setAlpha(1 - 5 * percentage / 3f);
                } else {
                    topContent.setAlpha(0);
                }
                if (percentage >= 0.4 && percentage <= 1) {
                    toolbarLayout.setAlpha((float) ((percentage - 0.4) * 5 / 3));
                } else {
                    toolbarLayout.setAlpha(0);
                }
                // topContent is removed from layout only at exactly full collapse, and any smaller
                // offset restores it.
                if (percentage == 1) {
                    topContent.setVisibility(View.GONE);
                } else {
                    topContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.info, R.id.info_mask})
    public void onClick(View view) {
        // Handles the three ids listed in @OnClick. Back closes the activity, tapping the notice
        // fades in the full-text overlay, and tapping the overlay's mask hides it.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.info:
                infoLayout.setVisibility(View.VISIBLE);
                AnimUtils.stratAlphaAppearAnim(this, infoLayout);
                break;
            case R.id.info_mask:
                infoLayout.setVisibility(View.GONE);
                AnimUtils.stratAlphaDisappearAnim(this, infoLayout);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 884 is passed on to the trolley, after the superclass has seen every
        // result.
        if (requestCode == 884) {
            trolley.onActivityResult(requestCode, resultCode, data);
        }
    }
}
