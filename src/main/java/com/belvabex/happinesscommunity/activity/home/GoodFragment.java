/*
 * Shows one product's details, fetched by the ID passed in the fragment arguments. It fills a
 * comment-count grid, a list of comments, the title, price, stock and sales texts, a favourite
 * icon and an image banner. onCreateView binds the views, builds the grid adapter and the touch
 * and refresh listeners in init, starts the fetch, then builds the comment list adapter in
 * initViews. The stored id is shared by the pull-to-refresh reload and the favourite toggle, and
 * the isCollect flag decides which favourite icon is shown. Banner auto-paging is started and
 * stopped by the lifecycle, by touch moves on the refresh layout and by the number of banner
 * pages.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.adapter.OnlineShoppingCommentAdapter;
import com.belvabex.happinesscommunity.entity.OnlineShoppingCommentBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GoodFragment extends BaseFragment {


    /**
     * Auto-paging interval in milliseconds, passed to every startTurning call, so the banner
     * advances every three seconds.
     */
    private static final int ScrollTime = 3000;
    @Bind(R.id.tx_good_number)
    TextView txGoodNumber;
    @Bind(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @Bind(R.id.tx_good_icon)
    TextView txGoodIcon;
    @Bind(R.id.relative_good_right)
    RelativeLayout relativeGoodRight;
    @Bind(R.id.comment_number_grid)
    NoScrollGridView commentNumberGrid;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Adapter for the comment-count grid. It reads goodDetailBeanList, so that list is cleared and
     * refilled rather than reassigned when data arrives.
     */
    private ListCommonAdapter listCommonAdapter;
    @Bind(R.id.convenientBanner_main)
    ConvenientBanner<GoodsBean.Mutiple> convenientBannerMain;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.tx_comment_grade)
    TextView tx_comment_grade;
    @Bind(R.id.fr_banner)
    FrameLayout frBanner;
    @Bind(R.id.img_shoucang)
    ImageView imgShoucang;
    @Bind(R.id.tx_shop_name)
    TextView txShopName;
    @Bind(R.id.relative_title)
    RelativeLayout relativeTitle;
    @Bind(R.id.tx_price_limit)
    TextView txPriceLimit;
    @Bind(R.id.tx_have)
    TextView txHave;
    @Bind(R.id.tx_shopping)
    TextView txShopping;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.tx_comment)
    TextView txComment;
    private View rootView;
    /**
     * Five label/count entries shown in the grid, rebuilt on each successful fetch.
     */
    private List<CommentBean> goodDetailBeanList;
    /**
     * Pages for the banner. setFocus refills this same list before handing it to the banner.
     */
    private List<GoodsBean.Mutiple> focusBeanList;

    OnlineShoppingCommentAdapter adapter;
    /**
     * Backing list for the comment adapter, refilled in place so the adapter sees the new items.
     */
    private List<OnlineShoppingCommentBean> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so a second onCreateView on the same instance binds to the
        // existing hierarchy instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.good_detail_fragment, container, false);
        }
        // Binding must come first because init and initViews use the bound grid, refresh layout,
        // recycler and banner frame.
        ButterKnife.bind(this, rootView);
        init();
        // Requires arguments carrying an "id" string. It is stored for the refresh and favourite
        // calls.
        id = getArguments().getString("id");
        getGoodDetail(getArguments().getString("id"));
        // The success callback of getGoodDetail uses data and adapter, which are created here.
        initViews();
        return rootView;
    }

    private void getGoodDetail(String id) {
        enqueue(createCallService(HomeService.class).getProductDetail(SePref.getToken(), id, ""), new RetrofitCallbackListener<GoodsBean>() {
            @Override
            public void onSuccess(Call<GoodsBean> call, GoodsBean result) {
                // The spinner is stopped first so it clears whether or not the response carries
                // usable data.
                refreshLayout.setRefreshing(false);
                if (result.getData() != null) {
                    // Nothing on screen changes unless both info and comment are present; a
                    // response missing either leaves the previous content.
                    if (result.getData().getInfo() != null && result.getData().getComment() != null) {
                        GoodsBean.Comment comment = result.getData().getComment();
                        // Clear then add keeps the list object the grid adapter holds. This gives
                        // exactly five cells in a fixed order: 好评, 中评 and 差评 from type1 to type3,
                        // then 五星 and 四星 from type4 and type5.
                        goodDetailBeanList.clear();
                        goodDetailBeanList.add(new CommentBean("好评", comment.getType1()));
                        goodDetailBeanList.add(new CommentBean("中评", comment.getType2()));
                        goodDetailBeanList.add(new CommentBean("差评", comment.getType3()));
                        goodDetailBeanList.add(new CommentBean("五星", comment.getType4()));
                        goodDetailBeanList.add(new CommentBean("四星", comment.getType5()));
                        listCommonAdapter.notifyDataSetChanged();
                        tx_comment_grade.setText(comment.getRadio());

                        // Replaces the comments inside the same list instance the recycler adapter
                        // was given.
                        data.clear();
                        data.addAll(comment.getItem());
                        adapter.notifyDataSetChanged();
                        GoodsBean.Info info = result.getData().getInfo();
                        txShopName.setText(info.getTitle());
                        txPriceLimit.setText(info.getPrice());
                        txHave.setText(info.getInventory());
                        txShopping.setText(info.getSales());
                        // The server's favourite state sets the local flag, which collect later
                        // flips.
                        isCollect = info.isCollect();
                        if (isCollect) {
                            imgShoucang.setImageResource(R.mipmap.icon_shoucang);
                        } else {
                            imgShoucang.setImageResource(R.mipmap.icon_shoucang_empty);
                        }

                        // Banner pages come from info's multiple list and are set last, after the
                        // texts.
                        setFocus(result.getData().getInfo().getMultiple());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                refreshLayout.setRefreshing(false);
            }
        });

    }

    private void init() {
        goodDetailBeanList = new ArrayList<>();
        focusBeanList = new ArrayList<>();
        // Each grid cell shows label and count as "%s(%s)"; for example, label 好评 with count 12
        // shows 好评(12).
        listCommonAdapter = new ListCommonAdapter<CommentBean>(getActivity(), goodDetailBeanList, R.layout.comment_text_item) {
            @Override
            public void convert(ListCommonViewHolder helper, CommentBean item, int position) {
                helper.setText(R.id.tx_comment_number, String.format("%s(%s)", item.getCommentName(), item.getCommentNumber()));
            }
        };
        commentNumberGrid.setAdapter(listCommonAdapter);

        // Dragging pauses banner auto-paging and lifting the finger resumes it at the same
        // interval. Other actions, such as DOWN and CANCEL, fall through unchanged.
        refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (convenientBannerMain != null && !convenientBannerMain.isTurning()) {
                            convenientBannerMain.startTurning(ScrollTime);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (convenientBannerMain != null && convenientBannerMain.isTurning()) {
                            convenientBannerMain.stopTurning();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the refresh layout still handles
                // the pull gesture.
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the ID saved in onCreateView; getGoodDetail stops the spinner on
                // both success and error.
                getGoodDetail(id);
            }
        });
    }

    private void setFocus(List<GoodsBean.Mutiple> newFocusList) {
        // Cleared first so a null or empty new list leaves the banner with no pages rather than
        // the old ones.
        focusBeanList.clear();
        if (CollectionUtils.hasData(newFocusList)) {
            focusBeanList.addAll(newFocusList);
        }
        // The indicator array holds the two drawables for the page dots, and 1200 is the page
        // scroll animation time in milliseconds.
        convenientBannerMain.setPages(new CBViewHolderCreator<ShopBeanViewHolder>() {

            @Override
            public ShopBeanViewHolder createHolder() {
                return new ShopBeanViewHolder();
            }
        }, focusBeanList)
                .setPageIndicator(new int[]{R.drawable.white_home_indicator, R.drawable.main_home_indicator})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setScrollDuration(1200);
        // Exactly one page turns off dots, looping and auto-paging. Any other count, zero
        // included, shows dots, loops and pages every ScrollTime, e.g. three pages advance every
        // 3000 ms.
        if (focusBeanList.size() == 1) {
            convenientBannerMain.setPointViewVisible(false);
            convenientBannerMain.setCanLoop(false);
            convenientBannerMain.stopTurning();
        } else {
            convenientBannerMain.setPointViewVisible(true);
            convenientBannerMain.setCanLoop(true);
            convenientBannerMain.startTurning(ScrollTime);
        }
        convenientBannerMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every page opens the same VideoActivity; the clicked position is not used.
                startActivity(new Intent(getContext(), VideoActivity.class));
            }
        });

    }

    private void initViews() {
        recycleView.setLayoutManager(new RefreshLinearLayoutManager(getActivity()));
        data = new ArrayList<>();
        adapter = new OnlineShoppingCommentAdapter(getActivity(), data);
        recycleView.setAdapter(adapter);

        // Sets the banner frame's height to TownApplicationLike.width, so the frame is as tall as
        // that width value.
        ViewGroup.LayoutParams layoutParams = frBanner.getLayoutParams();
        layoutParams.height = TownApplicationLike.width;
        frBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBannerMain != null) {
            // The null check skips this once ButterKnife.unbind has cleared the field in
            // onDestroyView.
            convenientBannerMain.startTurning(ScrollTime);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (convenientBannerMain != null) {
            // Stopping here keeps the banner from paging while the fragment is not in front.
            convenientBannerMain.stopTurning();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, which is why the banner callbacks above check for null.
        ButterKnife.unbind(this);
    }

    /**
     * Mirrors the displayed favourite icon: true shows the filled icon, false the empty one.
     */
    private boolean isCollect;
    /**
     * Product ID from the arguments, used by refresh and collect.
     */
    private String id;

    @OnClick(R.id.img_shoucang)
    public void onClick() {
        collect();
    }

    private void collect() {
        // Sends the token and product ID. On success the flag is flipped without reading the
        // response body; on error the icon and flag stay as they were.
        enqueue(createCallService(HomeService.class).collect(SePref.getToken(), id), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                // For example, a product shown as not favourited becomes favourited, with the
                // filled icon, after one successful call.
                isCollect = !isCollect;
                if (isCollect) {
                    imgShoucang.setImageResource(R.mipmap.icon_shoucang);
                } else {
                    imgShoucang.setImageResource(R.mipmap.icon_shoucang_empty);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
