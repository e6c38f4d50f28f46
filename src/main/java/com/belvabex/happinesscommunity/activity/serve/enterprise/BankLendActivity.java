/*
 * Shows a bank loan page with a banner image and two short lists of loan products: one for park
 * business departments and one for other departments. Both lists are filled from a single request.
 * init first builds both adapters and their header rows, then starts a refresh. The refresh waits
 * briefly, shows the spinner and fetches the page. The success callback refills both lists, sets
 * the banner and its link, and hides any header whose list came back empty. Taps open a product's
 * details, a section's department list, or the banner's link page.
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
import com.belvabex.happinesscommunity.entity.resp.LendFirstPageResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 银行贷款
 */
public class BankLendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
     * A refresh clears and refills the list fields below and then notifies these adapters, which
     * were given those lists in setData. The lists are never reassigned.
     */
    RecycleCommonAdapter<LendFirstPageResp.LendFirstPageDataBean.LendListBean> parkBankAdapter;
    RecycleCommonAdapter<LendFirstPageResp.LendFirstPageDataBean.LendListBean> otherBankAdapter;

    List<LendFirstPageResp.LendFirstPageDataBean.LendListBean> parkBankList = new
            ArrayList<>();
    List<LendFirstPageResp.LendFirstPageDataBean.LendListBean> otherBankList = new
            ArrayList<>();
    /**
     * The banner tap's target, filled from the last successful response. While it is empty or
     * unset, tapping the banner does nothing.
     */
    private String picSuperLink;

    /**
     * Intent extra key under which a tapped product's id is passed to BankLendDetailActivity.
     */
    public static final String LEND_PRODUCT_ID = "lendProductId";
    /**
     * Header rows for the two lists: addHeadView creates them, and the request callback shows or
     * hides them.
     */
    private TextMoreLayout tlDepartment, tlOther;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_loan;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "银行贷款");
        srf.setOnRefreshListener(this);
        // setData must run before onRefresh because it creates the adapters and header rows that
        // the response handler updates.
        setData();
        onRefresh();
    }

    private void requestLendData() {
        enqueue(createCallService(EnterpriseService.class).getLendFirstPage(),
                new RetrofitCallbackListener<LendFirstPageResp>() {
                    @Override
                    public void onSuccess(Call<LendFirstPageResp> call, LendFirstPageResp result) {
                        try {
                            // srf is null once the views are unbound, so a response that arrives
                            // after the screen closes skips the spinner call.
                            if (srf != null) {
                                srf.setRefreshing(false);
                            }

                            // If the response has no data object, this line throws, and the catch
                            // below still stops the spinner.
                            List<LendFirstPageResp.LendFirstPageDataBean.LendListBean> parkLists = result.data.communityLendList;
                            List<LendFirstPageResp.LendFirstPageDataBean.LendListBean> otherBanks = result.data.otherLendList;

                            // The lists are cleared first so a repeated refresh replaces the rows
                            // instead of appending to them.
                            parkBankList.clear();
                            otherBankList.clear();

                            //园区业务
                            if (CollectionUtils.hasData(parkLists)) {
                                // Each section shows at most three items. For example, 5 entries
                                // give subList(0, 3), which is items 0 to 2, while 2 entries are
                                // added whole. An empty or missing list leaves the section empty.
                                parkBankList.addAll(
                                        parkLists.size() >= 3 ? parkLists.subList(0, 3) :
                                                parkLists);
                            }

                            //其他业务
                            if (CollectionUtils.hasData(otherBanks)) {
                                otherBankList.addAll(
                                        otherBanks.size() >= 3 ? otherBanks.subList(0, 3) :
                                                otherBanks);
                            }

                            sdvBanner.setImageURI(
                                    StringUtils.newString(result.data.focusPic));

                            picSuperLink = StringUtils.newString(result.data.picSuperLink);

                            // Both adapters are notified only after both lists have been refilled.
                            parkBankAdapter.notifyDataSetChanged();
                            otherBankAdapter.notifyDataSetChanged();

                            // A section's header row is hidden when its list is empty, so an empty
                            // section takes no space.
                            tlDepartment.setVisibility(
                                    CollectionUtils.hasData(parkBankList) ?
                                            View.VISIBLE : View.GONE);
                            tlOther.setVisibility(CollectionUtils.hasData(otherBankList) ?
                                    View.VISIBLE : View.GONE);

                        } catch (Exception e) {
                            // Any failure while applying the response still ends the refresh
                            // indicator.
                            e.printStackTrace();
                            if (srf != null) {
                                srf.setRefreshing(false);
                            }

                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // On a failed request only the spinner stops; the lists and banner keep
                        // whatever the last success showed.
                        if (srf != null) {
                            srf.setRefreshing(false);
                        }

                    }

                });
    }

    /**
     * Gives both lists the same setup with their own adapter and header row, sizes the banner and
     * sets the placeholder contents. It only prepares views and loads no data.
     */
    private void setData() {
        //园区业务
        recycleParkBank.setLayoutManager(new LinearLayoutManager(this));
        recycleParkBank.setHasFixedSize(true);
        recycleParkBank.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        recycleParkBank.setNestedScrollingEnabled(false);
        parkBankAdapter = new RecycleCommonAdapter<LendFirstPageResp.LendFirstPageDataBean.LendListBean>(
                mContext, parkBankList, R.layout.item_bank_loan) {

            @Override
            public void convert(RecycleCommonViewHolder helper,
                                final LendFirstPageResp.LendFirstPageDataBean.LendListBean item,
                                int position) {
                // Each row shows the bank name, the department, and a summary built from the
                // minimum amount and lowest rate. For example, lowLimit 50 and lowRate 4.35 give
                // "50万起购, 利率最低4.35%".
                helper.setText(R.id.tv_bank_name, StringUtils.newString(item.bankName))
                        .setText(R.id.tv_bank_address, item.departmentName)
                        .setText(R.id.tv_bank_tittle,
                                item.lowLimit + "万起购, 利率最低" + item.lowRate + "%")
                        .setSimpleDraweeView(R.id.sdv_icon,
                                StringUtils.newString(item.icon))
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                // Tapping a row opens the product detail page with the product's
                                // id under LEND_PRODUCT_ID. item is final so this listener can
                                // capture it.
                                Intent intent = new Intent(mContext, BankLendDetailActivity.class);
                                intent.putExtra(LEND_PRODUCT_ID, StringUtils.newString(
                                        item.lendProductId));
                                startActivity(intent);
                            }
                        });
            }
        };
        // The header can only be attached after the adapter exists, because addHeadView calls
        // setHeaderView on it.
        addHeadView(true);
        recycleParkBank.setAdapter(parkBankAdapter);

        //其他业务
        recycleOtherBank.setLayoutManager(new LinearLayoutManager(this));
        recycleOtherBank.setHasFixedSize(true);
        recycleOtherBank.setItemAnimator(new DefaultItemAnimator());
        recycleOtherBank.setNestedScrollingEnabled(false);
        // Same setup as the park list; only the backing list, the adapter and the header differ.
        otherBankAdapter = new RecycleCommonAdapter<LendFirstPageResp.LendFirstPageDataBean.LendListBean>(
                mContext, otherBankList, R.layout.item_bank_loan) {

            @Override
            public void convert(RecycleCommonViewHolder helper,
                                final LendFirstPageResp.LendFirstPageDataBean.LendListBean item,
                                int position) {
                helper.setText(R.id.tv_bank_name, StringUtils.newString(item.bankName))
                        .setText(R.id.tv_bank_address, item.departmentName)
                        .setText(R.id.tv_bank_tittle,
                                item.lowLimit + "万起购, 利率最低" + item.lowRate + "%")
                        .setSimpleDraweeView(R.id.sdv_icon, StringUtils.newString(item.icon))
                        .setOnItemClickListener(new OnRecycleItemClickListener() {
                            @Override
                            public void itemClick() {
                                Intent intent = new Intent(mContext, BankLendDetailActivity.class);
                                intent.putExtra(LEND_PRODUCT_ID, StringUtils.newString(
                                        item.lendProductId));
                                startActivity(intent);
                            }
                        });
            }
        };
        addHeadView(false);
        recycleOtherBank.setAdapter(otherBankAdapter);


        // The height is the display width times 0.375, which is an 8:3 banner. For example, a 1080
        // px wide display gives 405 px.
        ViewGroup.LayoutParams linearParams = sdvBanner.getLayoutParams();
        //高度：屏幕宽度*0.375
        linearParams.height = (int) (DensityUtil.getDisplayWidth(mContext) * 0.375);
        sdvBanner.setLayoutParams(linearParams);

        emptyView.loadCompleteNoData(R.mipmap.holder_no_department,
                R.string.no_department);

        // This placeholder shows until the banner image from the response loads.
        sdvBanner.getHierarchy().setPlaceholderImage(R.mipmap.banner_bank_lend);


    }

    @Override
    public void onRefresh() {
        // The request starts after DelayUtils' delay of 100 rather than at once, with the spinner
        // turned on just before it. Exceptions in that step are only logged.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    srf.setRefreshing(true);
                    requestLendData();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Both headers inflate the same layout and look up the same view id. isFirst picks the park or
     * other section, which decides the label, the field that keeps the row, the title passed to
     * LendDepartmentListActivity and which adapter gets the header.
     */
    private void addHeadView(boolean isFirst) {
        if (isFirst) {
            View v1 = View.inflate(mContext, R.layout.item_top_view_lend, null);
            tlDepartment = (TextMoreLayout) v1.findViewById(R.id.tl_park_business_department);
            tlDepartment.setLeftText(getResources().getString(R.string.park_business_department));
            tlDepartment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LendDepartmentListActivity.class);
                    // The department list screen receives the section title under the key
                    // "TITTLE".
                    intent.putExtra("TITTLE",
                            getResources().getString(R.string.park_business_department));
                    startActivity(intent);
                }
            });
            parkBankAdapter.setHeaderView(v1);
        } else {
            View v2 = View.inflate(mContext, R.layout.item_top_view_lend, null);
            tlOther = (TextMoreLayout) v2.findViewById(R.id.tl_park_business_department);
            tlOther.setLeftText(getResources().getString(R.string.other_business_department));
            tlOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LendDepartmentListActivity.class);
                    intent.putExtra("TITTLE",
                            getResources().getString(R.string.other_business_department));
                    startActivity(intent);
                }
            });
            otherBankAdapter.setHeaderView(v2);
        }

    }


    @OnClick(R.id.sdv_with_empty)
    public void onViewClicked() {
        // Does nothing until a response has supplied a non-empty link. Once it has, the link opens
        // in SimpleHtmlActivity with a fixed title.
        if (!TextUtils.isEmpty(picSuperLink)) {
            Intent intent = new Intent(mContext, SimpleHtmlActivity.class);
            intent.putExtra("url", picSuperLink);
            intent.putExtra("title", "详情");
            qStartActivity(intent);
        }
    }
}
