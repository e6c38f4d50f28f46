/*
 * Fragment that lists FastCarOrder entries from FastCarService in a pull-to-refresh RecyclerView
 * with paged loading, and lets the user grab an order or open the driver flow. Refreshes go
 * through onRefresh, which stamps the refresh time, resets curPage to 1 and calls getData.
 * Load-more calls getData(true), and getData's callback keeps curPage, fastCarBeanList and the
 * adapter in step with the server's PageInfo. isIssueRoute, set from each response, decides what a
 * row's grab button does. The driver entry first runs a blacklist check, then opens
 * FastCarListActivity and refreshes when that returns RESULT_OK.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.social.fastcar.AuthOwnerActivity;
import com.belvabex.happinesscommunity.activity.social.fastcar.FastCarListActivity;
import com.belvabex.happinesscommunity.adapter.PictureGroupAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.entity.FastCarOrder;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.resp.FastCarListResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.FastCarService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.TimeUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import com.belvabex.library.image.ImagePagerActivity;
import uama.hangzhou.image.widget.MyGridView;

public class SocialIntercourseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Key for the single string argument that newInstance places in the fragment's arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.tv_chat_start_time)
    TextView tvChatStartTime;
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.srf_social)
    SwipeRefreshLayout srfSocial;
    @Bind(R.id.rl_driver)
    RelativeLayout rl_driver;
    @Bind(R.id.loadView)
    LoadView loadView;
    /**
     * Kept across view recreation so onCreateView inflates the layout only once; later calls
     * rebind and re-init the same view tree.
     */
    View rootView;
    /**
     * Page last confirmed by the server. onRefresh resets it to 1, and getData overwrites it from
     * each successful PageInfo.
     */
    private int curPage = 1;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to mAdapter. getData edits it in place, so the adapter sees the changes
     * after notifyDataChangedAfterLoadMore.
     */
    private List<FastCarOrder> fastCarBeanList;
    /**
     * Flag from the latest getData response. It is false until the first response arrives, so an
     * early grab tap shows checkInDialog.
     */
    private boolean isIssueRoute;
    private MaterialDialog.Builder checkInDialog;
    /**
     * Held so initRecycleView can remove the previous decoration before adding a new one. Without
     * that, each view recreation would stack another 8dp gap.
     */
    private SpaceItemDecoration spaceItemDecoration;


    public static SocialIntercourseFragment newInstance(String param1) {
        SocialIntercourseFragment fragment = new SocialIntercourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.social_intercourse, container, false);
        }
        // Binding and init run on every call even when rootView is reused, because onDestroyView
        // unbinds the fields each time.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void init() {
        // Only the negative action has a callback, and it opens AuthOwnerActivity; the positive
        // button carries the cancel label. The builder is kept and shown again on each qualifying
        // tap.
        checkInDialog = new MaterialDialog.Builder(getActivity()).content("您还未登记车辆信息，是否立刻认证为车主？").positiveText("取消").negativeText("去认证").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                qStartActivity(AuthOwnerActivity.class);
            }
        });
        initRecycleView();
        srfSocial.setOnRefreshListener(this);
        // Triggers the first load. It also stamps the refresh time, so the onResume that follows
        // view creation sees under 15 minutes and does not fetch again.
        onRefresh();
    }

    @OnClick({R.id.rl_chat, R.id.rl_fun, R.id.rl_driver})
    public void onViewClicked(View view) {
        // Second guard against rapid taps, on top of the binder's debouncing listener.
        if (Utils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_chat:
            case R.id.rl_fun:
                ToastUtil.show(getString(R.string.function_is_building));
                break;
            case R.id.rl_driver:
                // Disabled until the blacklist call returns, on success or on error, so repeated
                // taps cannot start parallel checks.
                rl_driver.setEnabled(false);
                checkUserIsInBlackList();
                break;
        }
    }

    /**
     * Any successful response counts as passing the check, since the body is not inspected. A
     * failure reaches the user only as the message passed to onError.
     */
    private void checkUserIsInBlackList() {
        enqueue(createCallService(FastCarService.class).checkUserIsInBlackList(DataCacheManager.getInstance().getUser().getUserId())
                , new RetrofitCallbackListener<BaseEntity>() {

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        rl_driver.setEnabled(true);
                        Intent intent = new Intent(getContext(), FastCarListActivity.class);
                        // onActivityResult matches this request code and refreshes the list when
                        // the activity returns RESULT_OK.
                        startActivityForResult(intent, 1991);
                    }

                    @Override
                    public void onError(String msg) {
                        rl_driver.setEnabled(true);
                        ToastUtil.show(msg);
                    }
                });
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (spaceItemDecoration != null) {
            recycleView.removeItemDecoration(spaceItemDecoration);
        }
        spaceItemDecoration = new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 8));
        recycleView.addItemDecoration(spaceItemDecoration);
        // A new list and adapter are built on each init. fastCarBeanList must be the same instance
        // the adapter holds, because getData edits it directly.
        fastCarBeanList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<FastCarOrder>(R.layout.home_fastcar_item, fastCarBeanList) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, final FastCarOrder item) {
                baseViewHolder.setText(R.id.tv_car_time, item.getDateTime());
                baseViewHolder.setText(R.id.tv_people_num, item.getPeopleNumber());
                baseViewHolder.setText(R.id.tv_start_place, item.getStartPlace());
                baseViewHolder.setText(R.id.tv_end_place, item.getEndPlace());
                TextView tx_car_pay = baseViewHolder.getView(R.id.tv_car_pay);
                // Example: with isPayMoney true and payMoney 30, the row shows the car_red icon
                // and "30元"; otherwise it shows car_gift and the good's name.
                tx_car_pay.setCompoundDrawablesWithIntrinsicBounds(item.isPayMoney() ? R.mipmap.car_red : R.mipmap.car_gift, 0, 0, 0);
                tx_car_pay.setText(item.isPayMoney() ? item.getPayMoney() + "元" : item.getGoodName());

                MyGridView blankClickGridView = baseViewHolder.getView(R.id.gv_home_driver_item);
                blankClickGridView.setFocusable(false);
                // The grid is hidden when the order has no attachments, but setImageList still
                // runs, so a recycled row gets a fresh adapter instead of keeping the previous
                // order's images.
                blankClickGridView.setVisibility(item.getAnnexBeanList().size() == 0 ? View.GONE : View.VISIBLE);
                setImageList(blankClickGridView, item.getAnnexBeanList());
                baseViewHolder.setOnClickListener(R.id.tv_rob, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Three outcomes: without the server flag the registration dialog shows, a
                        // flagged but unverified user gets a toast, and only a verified user grabs
                        // the order.
                        if (!isIssueRoute) {
                            checkInDialog.show();
                        } else if (!UserUtils.isVerifier()) {
                            ToastUtil.show(getActivity(), "车主身份认证中");
                        } else {
                            robOrder(item.getOrderId());
                        }
                    }
                });
            }
        };
        // Each load-more request calls getData(true), which asks for curPage + 1.
        mAdapter.openLoadMore(20, true);
        mAdapter.setLoadingView(getLoadMoreBootView(getContext()));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(true);
            }
        });
        recycleView.setAdapter(mAdapter);
    }

    private void setImageList(MyGridView gridView, final List<AnnexBean> imageList) {
        PictureGroupAdapter gridAdapter = new PictureGroupAdapter(getActivity(), imageList, 54, 9);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Example: with four images, a tap at position 3 becomes index 2 after the
                // decrement. With any other count, the position is passed unchanged.
                if (imageList.size() != 4 || position != 2) {//四张图片时位置2不对应图片，之后的位置需前移一位
                    List<String> imageListNew = new ArrayList();
                    for (int i = 0; i < imageList.size(); i++) {
                        imageListNew.add(imageList.get(i).getUrlPath());
                    }
                    if (imageListNew.size() == 4 && position > 1) {
                        position--;
                    }
                    Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                    // 图片的位置
                    intent.putExtra("image_index", position);
                    // 图片的地址集合
                    intent.putExtra("image_urls", (Serializable) imageListNew);
                    startActivity(intent);
                }
            }
        });
    }

    private void robOrder(String orderId) {
        // The loading overlay is dismissed on both outcomes. A successful grab also reloads from
        // page 1 so the list reflects the taken order.
        showLoading();
        enqueue(createCallService(FastCarService.class).robOrder(orderId, SePref.getUserId()), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                ToastUtil.show("抢单成功");
                misLoading();
                onRefresh();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    private void getData(final boolean isLoadMore) {
        // Example: with curPage 3, a load-more asks for page 4. onRefresh sets curPage to 1 before
        // calling here, so a refresh always asks for page 1.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : curPage);
        params.put("userId", SePref.getUserId());
        enqueue(createCallService(FastCarService.class).getRideHomeInfo(params), new RetrofitCallbackListener<FastCarListResp>() {
            @Override
            public void onSuccess(Call<FastCarListResp> call, FastCarListResp result) {
                loadView.loadComplete();
                srfSocial.setRefreshing(false);
                // With null data only the spinners stop; the list, the flag and the load-more
                // state stay as they were.
                if (result.getData() != null) {
                    isIssueRoute = result.getData().isFlag();
                    if (result.getData().getPageInfo() != null && result.getData().getResultList() != null) {
                        PageInfo pageInfo = result.getData().getPageInfo();
                        // The server's page number wins. When it reports page 1, the old rows are
                        // cleared so a refresh replaces rather than appends.
                        curPage = pageInfo.getCurPage();
                        if (curPage == 1) {
                            fastCarBeanList.clear();
                        }
                        fastCarBeanList.addAll(result.getData().transform());
                        // hasMore from PageInfo decides whether the adapter keeps offering
                        // load-more.
                        mAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                        if (fastCarBeanList.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无内容");
                        }
                    } else {
                        // Missing page info or result list ends load-more and, if nothing is shown
                        // yet, displays the empty placeholder.
                        if (fastCarBeanList.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无内容");
                        }
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                loadView.loadComplete();
                srfSocial.setRefreshing(false);
                // A failed request stops load-more. Rows already loaded stay visible, and the
                // placeholder appears only when the list is empty.
                mAdapter.notifyDataChangedAfterLoadMore(false);
                if (fastCarBeanList.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无内容");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1991 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Minutes between the stored last refresh and now. More than 15 triggers a reload, so
        // returning after 16 minutes refreshes and after 15 does not.
        long between = TimeUtils.getTimeDifference("MINUTE", SePref.getSocialRefreshTime(), TimeUtils.getSystemTime());
        if (between > 15) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // The timestamp is stored before the delayed fetch, so the 15-minute window counts from
        // when the request began, not from its result.
        SePref.putSocialRefreshTime();
        // The fetch starts 100 ms later. Exceptions thrown while touching the views at that point
        // are printed and swallowed.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    srfSocial.setRefreshing(true);
                    curPage = 1;
                    getData(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
