/*
 * Shows a paged, pull-to-refresh list of ride orders and lets the user grab one. init sets up the
 * title bar, the owner-check dialog and the list, then loads the first page through getData.
 * Refresh and load-more reuse getData, whose callback merges results into the list shared with the
 * adapter and switches the empty-state view. Each response's flag sets isIssueRoute, which,
 * together with the verifier check, decides what the grab button does. Screens opened with request
 * codes 101 to 103 either update that flag or trigger a refresh and mark isDataChange, which makes
 * onBackPressed report RESULT_OK.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.PictureGroupAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.entity.FastCarOrder;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.resp.FastCarListResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.FastCarService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.library.fresco.FrescoUtil;
import com.belvabex.library.image.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import uama.hangzhou.image.widget.MyGridView;

public class FastCarListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page number last confirmed by the server. Load-more asks for curPage + 1, and refresh resets
     * it to 1.
     */
    private int curPage = 1;
    @Bind(R.id.tx_publish_route)
    TextView txPublishRoute;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.loadView)
    LoadView loadView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Raw adapter backed by fastCarBeanList. Rows change by mutating that list and then notifying
     * the adapter.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Changed in place (cleared or appended) and never replaced, because the adapter holds this
     * same instance.
     */
    private List<FastCarOrder> fastCarBeanList;
    /**
     * Built once in init and shown from every row's grab button whenever the user has not issued a
     * route.
     */
    private MaterialDialog.Builder checkInDialog;
    /**
     * Comes from the latest list response's flag or from the owner-auth screen's result. While
     * false, grabbing only opens checkInDialog.
     */
    private boolean isIssueRoute;
    /**
     * Set when the publish-route or order screen returns OK, so this screen tells its own caller
     * that data changed.
     */
    private boolean isDataChange;

    @Override
    protected int getLayoutId() {
        return R.layout.fast_car_list_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackListenerWithRightTextListener(this, "好司机带带我", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, "我的订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 103. A RESULT_OK return refreshes the list from page 1.
                qStartActivityForResult(CarOrderActivity.class, null, 103);
            }
        });
        // The positive button carries the cancel text and has no callback. Only the negative
        // button opens AuthOwnerActivity, with request code 101.
        checkInDialog = new MaterialDialog.Builder(this)
                .content("您还未登记车辆信息，是否立刻认证为车主？")
                .positiveText("取消")
                .negativeText("去认证")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        qStartActivityForResult(AuthOwnerActivity.class, null, 101);
                    }
                });
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecycleView();
        Utils.doFunctionIsOpen(this, Constant.AppFunctionName.FAST_CAR, R.string.fast_first_in);
        // The loading state stays until the first getData callback calls loadComplete, on success
        // or on error.
        loadView.loading();
        getData(false);
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 8)));
        fastCarBeanList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<FastCarOrder>(R.layout.fast_car_item, fastCarBeanList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final FastCarOrder item) {
                InstrumentedDraweeView icon = baseViewHolder.getView(R.id.img_icon);
                FrescoUtil.loadImg(icon, item.getUserImg());
                baseViewHolder.setImageResource(R.id.img_sex, item.isMan() ? R.mipmap.male_icon : R.mipmap.female_icon);
                baseViewHolder.setText(R.id.tx_name, item.getUserName());
                baseViewHolder.setText(R.id.tx_data_time, item.getDateTime());
                baseViewHolder.setText(R.id.tx_people_num, item.getPeopleNumber());
                baseViewHolder.setText(R.id.tx_start_place, item.getStartPlace());
                baseViewHolder.setText(R.id.tx_end_place, item.getEndPlace());
                TextView tx_car_pay = baseViewHolder.getView(R.id.tx_car_pay);
                // A paid ride shows the red car icon and the amount with the yuan suffix.
                // Otherwise the row shows the gift icon and the good's name.
                tx_car_pay.setCompoundDrawablesWithIntrinsicBounds(item.isPayMoney() ? R.mipmap.car_red : R.mipmap.car_gift, 0, 0, 0);
                tx_car_pay.setText(item.isPayMoney() ? item.getPayMoney() + "元" : item.getGoodName());
                MyGridView gv_innings_item = baseViewHolder.getView(R.id.gv_innings_item);
                gv_innings_item.setFocusable(false);
                // The grid is hidden when there are no attachments, yet it still gets an adapter
                // so its state matches the current item.
                gv_innings_item.setVisibility(item.getAnnexBeanList().size() == 0 ? View.GONE : View.VISIBLE);
                setImageList(gv_innings_item, item.getAnnexBeanList());
                baseViewHolder.setOnClickListener(R.id.tx_rob, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: no issued route opens the owner dialog, an
                        // unverified owner gets a toast, and only a verified owner sends robOrder
                        // for this row's order id.
                        if (!isIssueRoute) {
                            checkInDialog.show();
                        } else if (!UserUtils.isVerifier()) {
                            ToastUtil.show(FastCarListActivity.this, "车主身份认证中");
                        } else {
                            robOrder(item.getOrderId());
                        }
                    }
                });
            }
        };
        // Enables load-more with 20 as the page size. When the list end is reached, the adapter
        // calls onLoadMoreRequested, which fetches the next page.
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


    private void setImageList(MyGridView gv_group_image, final List<AnnexBean> imageList) {
        final PictureGroupAdapter gridAdapter = new PictureGroupAdapter(this, imageList, 54, 9);
        gv_group_image.setAdapter(gridAdapter);
        gv_group_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // With exactly four images, grid position 2 does nothing and later positions shift
                // back by one. Positions 0, 1, 3 and 4 open images 0, 1, 2 and 3, so tapping
                // position 3 opens index 2.
                if (imageList.size() == 4 && position == 2) {
                    return;
                }
                // The pager takes plain URL strings, so each attachment's path is copied out in
                // order, which keeps the indexes aligned with the grid.
                List<String> imageListNew = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    imageListNew.add(imageList.get(i).getUrlPath());
                }
                int index = position;
                if (imageListNew.size() == 4 && position > 1) {
                    index = position - 1;
                }
                Intent intent = new Intent(FastCarListActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_index", index);
                // The extra is the ArrayList built above, so the cast holds.
                intent.putExtra("image_urls", (Serializable) imageListNew);
                startActivity(intent);
            }
        });
    }

    /**
     * 抢单
     */
    private void robOrder(String orderId) {
        // The blocking loader stays up until misLoading runs in either callback.
        showLoading();
        enqueue(createCallService(FastCarService.class).robOrder(orderId, SePref.getUserId()), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                ToastUtil.show("抢单成功");
                misLoading();
                // After a successful grab, the list reloads from page 1 so it shows the server's
                // current orders. Calling onRefresh directly does not show the swipe spinner, so
                // it is switched on by hand.
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(boolean isLoadMore) {
        // Initial load and refresh request curPage, which is 1 at that point. A load-more after
        // page 2 requests page 3, while curPage itself changes only when a response arrives.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? curPage + 1 : curPage);
        params.put("userId", SePref.getUserId());
        enqueue(createCallService(FastCarService.class).getRideHomeInfo(params), new RetrofitCallbackListener<FastCarListResp>() {
            @Override
            public void onSuccess(Call<FastCarListResp> call, FastCarListResp result) {
                loadView.loadComplete();
                swipeRefreshLayout.setRefreshing(false);
                // Three outcomes: no data, data without page info or result list, or a full page.
                // Only the last one changes the list, and the first two end load-more.
                if (result.getData() != null) {
                    isIssueRoute = result.getData().isFlag();
                    if (result.getData().getPageInfo() != null &&
                            result.getData().getResultList() != null) {
                        PageInfo pageInfo = result.getData().getPageInfo();
                        // curPage takes the server's page number, so a load-more that returns page
                        // 3 makes the next one ask for page 4. Page 1 replaces the rows instead of
                        // adding to them.
                        curPage = pageInfo.getCurPage();
                        if (curPage == 1) {
                            fastCarBeanList.clear();
                        }
                        fastCarBeanList.addAll(result.getData().transform());
                        // A false hasMore stops further load-more requests until a refresh.
                        mAdapter.notifyDataChangedAfterLoadMore(pageInfo.isHasMore());
                        if (fastCarBeanList.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_car_route, "暂无行程");
                        }
                    } else {
                        // The empty placeholder appears only when no rows are held, so a failed or
                        // empty load-more keeps the rows already shown.
                        if (fastCarBeanList.size() == 0) {
                            loadView.loadCompleteNoData(R.mipmap.holder_no_car_route, "暂无行程");
                        }
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                } else {
                    if (fastCarBeanList.size() == 0) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_car_route, "暂无行程");
                    }
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }

            @Override
            public void onError(String msg) {
                loadView.loadComplete();
                swipeRefreshLayout.setRefreshing(false);
                // On any error, loading stops and load-more is closed. A later pull-to-refresh
                // starts again from page 1.
                mAdapter.notifyDataChangedAfterLoadMore(false);
                if (fastCarBeanList.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_car_route, "暂无行程");
                }
                ToastUtil.show(msg);
            }
        });
    }

    @OnClick(R.id.tx_publish_route)
    public void onViewClicked() {
        qStartActivityForResult(IssueRouteActivity.class, null, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so flags and list stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The auth screen's answer updates the grab gate directly, without reloading
                    // the list.
                    isIssueRoute = data.getBooleanExtra("isIssueRoute", false);
                    break;
                case 102:
                    // Publishing a route (102) and returning from the order screen (103) both
                    // reload page 1 and mark the data as changed for the caller.
                    swipeRefreshLayout.setRefreshing(true);
                    isDataChange = true;
                    onRefresh();
                    break;
                case 103:
                    swipeRefreshLayout.setRefreshing(true);
                    isDataChange = true;
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getData(false) request the first page, and its response clears the
        // old rows.
        curPage = 1;
        getData(false);
    }


    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a route or order screen returned OK. Otherwise the caller
        // gets the default result.
        if (isDataChange) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
