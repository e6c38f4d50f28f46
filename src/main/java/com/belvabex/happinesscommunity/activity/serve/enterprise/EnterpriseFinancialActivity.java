/*
 * Shows an enterprise finance page with a banner and two short product lists, one for park
 * branches and one for other branches, refreshed by pull-down. init registers the refresh listener
 * and runs setData, which builds both RecyclerView adapters, their header rows and the banner. It
 * then calls onRefresh, which shows the spinner and fetches the first page through
 * EnterpriseService. The success callback copies up to three products per list into parkBankList
 * and otherBankList, loads the banner image and link, and hides each header whose list is empty.
 * Tapping a product opens its detail screen, a header opens the department list, and the banner
 * opens picSuperLink in a web page.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.entity.resp.FinancialFirstPageResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EnterpriseFinancialActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.srf_business_department)
    SwipeRefreshLayout srf;
    @Bind(R.id.recycle_park)
    RecyclerView recycleParkBank;
    @Bind(R.id.recycle_other)
    RecyclerView recycleOtherBank;
    @Bind(R.id.empty_view)
    LoadView emptyView;

    @Bind(R.id.sdv_with_empty)
    SimpleDraweeView sdvBanner;

    /**
     * Each adapter is built over its list in setData, and requestFinancialData clears and refills
     * those same lists before notifying.
     */
    RecycleCommonAdapter<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean> parkBankAdapter;
    List<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean> parkBankList = new ArrayList<>();
    RecycleCommonAdapter<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean> otherBankAdapter;
    List<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean> otherBankList = new ArrayList<>();
    /**
     * Banner target URL from the last successful response; it stays null until then, which makes
     * onViewClicked do nothing.
     */
    private String picSuperLink;

    /**
     * Header labels created in addHeadView; the success callback shows or hides them by whether
     * their list has rows, so they must exist before any response arrives.
     */
    private TextMoreLayout tlDepartment;
    private TextMoreLayout tlOther;

    public static final String MANAGE_PRODUCT_ID = "manageProductId";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_loan;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "企业理财");
        srf.setOnRefreshListener(this);

        // setData must come first because the refresh callback uses both adapters and both header
        // views that it creates.
        setData();
        onRefresh();
    }

    private void setData() {
        //园区支行理财产品
        recycleParkBank.setLayoutManager(new LinearLayoutManager(this));
        recycleParkBank.setHasFixedSize(true);
        recycleParkBank.setItemAnimator(new DefaultItemAnimator());
        recycleParkBank.setNestedScrollingEnabled(false);
        parkBankAdapter = new RecycleCommonAdapter<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean>(mContext, parkBankList, R.layout.item_bank_loan) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final FinancialFirstPageResp.FinancialFirstPageData.ManageListBean item, int position) {
                helper.setText(R.id.tv_bank_name, StringUtils.newString(item.bankName))
                        .setText(R.id.tv_bank_address, item.departmentName)
                        .setText(R.id.tv_bank_tittle, item.lowLimit + "万起购, 利率最高" + item.highRate + "%")
                        .setSimpleDraweeView(R.id.sdv_icon, StringUtils.newString(item.icon));
                // Rows are rebound as the list scrolls, so the click handler is set on each bind
                // and captures this row's item, whose manageProductId goes to
                // EnterpriseFinancialDetailActivity.
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        Intent intent = new Intent(mContext, EnterpriseFinancialDetailActivity.class);
                        intent.putExtra(MANAGE_PRODUCT_ID, StringUtils.newString(item.manageProductId));
                        startActivity(intent);
                    }
                });
            }
        };
        // Must follow the adapter's creation because addHeadView calls setHeaderView on
        // parkBankAdapter.
        addHeadView(true);
        recycleParkBank.setAdapter(parkBankAdapter);
        //其他支行理财产品
        recycleOtherBank.setLayoutManager(new LinearLayoutManager(this));
        recycleOtherBank.setHasFixedSize(true);
        recycleOtherBank.setItemAnimator(new DefaultItemAnimator());
        recycleOtherBank.setNestedScrollingEnabled(false);
        // Same row layout and binding as the park list; only the backing list and the header
        // differ.
        otherBankAdapter = new RecycleCommonAdapter<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean>(mContext, otherBankList, R.layout.item_bank_loan) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final FinancialFirstPageResp.FinancialFirstPageData.ManageListBean item, int position) {
                helper.setText(R.id.tv_bank_name, StringUtils.newString(item.bankName))
                        .setText(R.id.tv_bank_address, item.departmentName)
                        .setText(R.id.tv_bank_tittle, item.lowLimit + "万起购, 利率最高" + item.highRate + "%")
                        .setSimpleDraweeView(R.id.sdv_icon, StringUtils.newString(item.icon));
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        Intent intent = new Intent(mContext, EnterpriseFinancialDetailActivity.class);
                        intent.putExtra(MANAGE_PRODUCT_ID, StringUtils.newString(item.manageProductId));
                        startActivity(intent);
                    }
                });
            }
        };
        // Attaches the other-branch header to otherBankAdapter, which was just created above.
        addHeadView(false);
        recycleOtherBank.setAdapter(otherBankAdapter);

        ViewGroup.LayoutParams params = sdvBanner.getLayoutParams();
        // Banner height is 0.375 of the display width: a 1080 px wide screen gives (int) 405.0 =
        // 405 px, an 8:3 shape.
        params.height = (int) (DensityUtil.getDisplayWidth(mContext) * 0.375);
        sdvBanner.setLayoutParams(params);

        // The LoadView is put in its no-department state once here, and nothing later in this
        // class changes it.
        emptyView.loadCompleteNoData(R.mipmap.holder_no_department, R.string.no_department);
        // This placeholder shows until the focusPic URL from the response loads.
        sdvBanner.getHierarchy().setPlaceholderImage(R.mipmap.banner_enterprise_finicial);
    }

    @Override
    public void onRefresh() {
        try {
            // Setting the spinner by hand makes it appear on the first load from init too, not
            // only when the user pulls.
            srf.setRefreshing(true);
            requestFinancialData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches inflate the same header layout and look up the same id. They differ only in
     * the label, in which field keeps the TextMoreLayout, and in which adapter gets the header;
     * the label is also sent as the TITTLE extra to FinancialDepartmentListActivity.
     */
    private void addHeadView(boolean isFirst) {
        if (isFirst) {
            View headView = View.inflate(mContext, R.layout.item_top_view_lend, null);
            tlDepartment = (TextMoreLayout) headView.findViewById(R.id.tl_park_business_department);
            tlDepartment.setLeftText(getResources().getString(R.string.park_business_department));
            tlDepartment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FinancialDepartmentListActivity.class);
                    intent.putExtra("TITTLE", getResources().getString(R.string.park_business_department));
                    startActivity(intent);
                }
            });
            parkBankAdapter.setHeaderView(headView);
        } else {
            View headView = View.inflate(mContext, R.layout.item_top_view_lend, null);
            tlOther = (TextMoreLayout) headView.findViewById(R.id.tl_park_business_department);
            tlOther.setLeftText(getResources().getString(R.string.other_business_department));
            tlOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FinancialDepartmentListActivity.class);
                    intent.putExtra("TITTLE", getResources().getString(R.string.other_business_department));
                    startActivity(intent);
                }
            });
            otherBankAdapter.setHeaderView(headView);
        }
    }


    private void requestFinancialData() {
        enqueue(createCallService(EnterpriseService.class).getFinancialFirstPage(),
                new RetrofitCallbackListener<FinancialFirstPageResp>() {
                    @Override
                    public void onSuccess(Call<FinancialFirstPageResp> call, FinancialFirstPageResp result) {
                        misLoading();
                        try {
                            // The spinner stops before any parsing that could throw; a null
                            // result.data lands in the catch below.
                            srf.setRefreshing(false);
                            List<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean> parkList = result.data.communityManageList;
                            List<FinancialFirstPageResp.FinancialFirstPageData.ManageListBean> otherList = result.data.otherManageList;
                            // Both lists are cleared before refilling, so a list missing from the
                            // response ends up empty on screen.
                            parkBankList.clear();
                            otherBankList.clear();

                            // 每类最多显示前3条
                            if (CollectionUtils.hasData(parkList)) {
                                // A list of 5 products keeps items 0 to 2 through subList(0, 3),
                                // while a list of 2 is added whole; addAll copies the elements
                                // into parkBankList.
                                parkBankList.addAll(parkList.size() >= 3 ? parkList.subList(0, 3) : parkList);
                            }
                            if (CollectionUtils.hasData(otherList)) {
                                otherBankList.addAll(otherList.size() >= 3 ? otherList.subList(0, 3) : otherList);
                            }
                            picSuperLink = StringUtils.newString(result.data.picSuperLink);
                            sdvBanner.setImageURI(StringUtils.newString(result.data.focusPic));
                            parkBankAdapter.notifyDataSetChanged();
                            otherBankAdapter.notifyDataSetChanged();

                            // A section with no rows hides its header label, so no empty heading
                            // is left on screen.
                            tlDepartment.setVisibility(CollectionUtils.hasData(parkBankList) ? View.VISIBLE : View.GONE);
                            tlOther.setVisibility(CollectionUtils.hasData(otherBankList) ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            srf.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure only the spinner stops; the lists, banner and link keep
                        // whatever the last success set.
                        if (srf != null)
                            srf.setRefreshing(false);
                    }
                });
    }

    @OnClick(R.id.sdv_with_empty)
    public void onViewClicked() {
        // TextUtils.isEmpty is also true for null, so the banner does nothing before a response
        // supplies a link or when the link is empty.
        if (!TextUtils.isEmpty(picSuperLink)) {
            Intent intent = new Intent(mContext, SimpleHtmlActivity.class);
            intent.putExtra("url", picSuperLink);
            intent.putExtra("title", "详情");
            qStartActivity(intent);
        }
    }
}
