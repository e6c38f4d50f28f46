/*
 * Lists products that can be redeemed with points, with pull-to-refresh and paging by 20 items,
 * and shows the remaining balance. The balance starts from the "points" extra, can be lowered by a
 * "score" extra that arrives through onNewIntent, and is replaced by the server value fetched in
 * each onResume, which is also cached in SePref. init loads page one once; after that,
 * pull-to-refresh reloads it and load-more appends pages through the shared curPage. A product
 * opens only inside its availability window and while in stock.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.PointProductRecordAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.PointProduct;
import com.belvabex.happinesscommunity.entity.resp.UserInfoResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 积分兑换
 */
public class MinePointsProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    private static final int PAGE_SIZE = 20;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.loadView)
    LoadView loadView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.my_points)
    TailsTextView myPoints;
    @Bind(R.id.layout)
    RelativeLayout layout;

    private PointProductRecordAdapter mAdapter;

    private int curPage = 1;
    private String points;
    /**
     * Points to subtract from the passed balance; it stays 0 until an intent with a "score" extra
     * arrives.
     */
    private int score = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.mine_points_product;
    }

    @Override
    protected void init() {
        points = getIntent().getStringExtra("points");
        // A missing extra shows 0, and text that parseInt rejects also shows 0. With score 0 the
        // passed balance appears unchanged, so "150" shows 150.
        try {
            if (points!=null)
                myPoints.setText(String.valueOf(Integer.parseInt(points) - score));
            else
                myPoints.setText("0");
        }catch (Exception e){
            myPoints.setText("0");
        }

        StyleUtil.titleBackKey(this, "积分兑换");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PointProductRecordAdapter(null);
        recyclerView.setAdapter(mAdapter);

        mAdapter.openLoadMore(PAGE_SIZE, true);
        mAdapter.setLoadingView(getLoadMoreBootView(mContext));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        });
        swipeLayout.setOnRefreshListener(this);
        // Unlike the records fragment, the product list is loaded once here and not again on each
        // resume.
        loadView.loading();
        loadData(true);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Current time in whole seconds, the unit in which the availability bounds are
                // compared.
                long date = new Date().getTime()/1000;
                PointProduct.DataBean.ResultListBean item = mAdapter.getData().get(i);
                // Opens only while availableFrom < now < availableTo and stock remains; a tap at
                // either bound exactly, or with 0 left, does nothing.
                if (item.getAvailableTo()>date&&item.getRemainingNumber()>0&&item.getAvailableFrom()<date){
                    Bundle bundle = new Bundle();
                    bundle.putString("productId",item.getProductId());
                    qStartActivity(MinePointsProductDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new score replaces the previous one and is subtracted from the original extra:
        // points "150" with score 30 shows 120. onResume follows onNewIntent, and its server
        // balance overwrites this text once it arrives.
        score = intent.getIntExtra("score", 0);
        try {
            myPoints.setText(String.valueOf(Integer.parseInt(points) - score));
        }catch(Exception e){
            myPoints.setText("0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enqueue(createCallService(MineService.class).getBaseUserInfo(SePref.getCommunityId()),
                new RetrofitCallbackListener<UserInfoResp>() {
                    @Override
                    public void onSuccess(Call<UserInfoResp> call, UserInfoResp ui) {
                        // A reply without data changes nothing; data with a null count sets both
                        // the text and the cached value to 0.
                        if (ui.getData() != null){
                            if (ui.getData().getIntCnt()!=null){
                                myPoints.setText(ui.getData().getIntCnt());
                                SePref.putUserPoints(Utils.getIntByStr(ui.getData().getIntCnt()));
                            }else{
                                myPoints.setText("0");
                                SePref.putUserPoints(0);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * With isDelete true, curPage resets to 1 and the reply replaces the list; with false, curPage
     * moves up before the request is sent.
     */
    private void loadData(final boolean isDelete) {
        if (isDelete) curPage = 1;
        else curPage ++;
        Map<String, String> params = Constant.getPagerParams(curPage);
        // The common paging parameters built from curPage get "type" set to "1".
        params.put("type", "1");
        enqueue(
                createCallService(MineService.class).getProductList(SePref.getCommunityId(), params),
                new RetrofitCallbackListener<PointProduct>() {
                    @Override
                    public void onSuccess(Call<PointProduct> call, PointProduct result) {
                        loadView.loadComplete();
                        swipeLayout.setRefreshing(false);
                        // The indicators are cleared before this check, so a reply lacking data or
                        // list ends loading without touching the list.
                        if (result.getData() ==null || result.getData().getResultList() == null)return;
                        List<PointProduct.DataBean.ResultListBean> list = result.getData().getResultList();
                        if (list != null) {
                            if (isDelete) {
                                mAdapter.setNewData(list);
                                // Exactly PAGE_SIZE items keeps load-more enabled; fewer, such as
                                // 12, marks the last page.
                                mAdapter.notifyDataChangedAfterLoadMore(list.size() != (PAGE_SIZE) ? false : true);
                                // An empty first page switches loadView to its default no-data
                                // display.
                                if (list.size()==0) loadView.loadCompleteNoDataDef();
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(list, list.size() != (PAGE_SIZE) ? false : true);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        loadView.loadComplete();
                        swipeLayout.setRefreshing(false);
                        // A failed next page rolls curPage back so a retry asks for the same page,
                        // and load-more is turned off; a failed page one only shows the message.
                        if (!isDelete) {
                            curPage --;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                        ToastUtil.show(msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
