/*
 * Shows a financial department's details and its two product tabs. init reads the product id from
 * the launching intent, sets the title and starts one network request. On success the callback
 * fills the header views and stores the contact number in phone for the call button. It also
 * builds a two-page pager whose tab titles and page fragments come from the response. The phone
 * label is made visible only in that success path, and an error just closes the loading indicator.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.entity.resp.FinancialDetailsResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 ********************
 * 金融部门详情页面
 * 返回金融详情界面
 *********************
 */
public class EnterpriseFinancialDetailActivity extends BaseActivity {
    @Bind(R.id.sdv_bank_icon)
    SimpleDraweeView mSdvBankIcon;
    @Bind(R.id.tv_department_name)
    TextView mTvDepartmentName;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.tv_department_address)
    TextView mTvDepartmentAddress;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tabs_loan)
    TabLayout mTabsLoan;
    @Bind(R.id.vp_loan)
    ViewPager mVpLoan;
    /**
     * Holds the "manageProductId" intent extra, which is passed unchanged to getFinanceProduct.
     */
    private String productId;
    private FragmentPagerAdapter mAdapter;
    /**
     * Titles and fragments are appended in the same order, so index 0 pairs the steady title with
     * the stable content and index 1 pairs the cautious title with the careful content.
     */
    private List<String> tittleList = new ArrayList<>();
    private List<Fragment> contentList = new ArrayList<>();
    /**
     * Starts empty and is replaced with the response's connection value after a successful load.
     */
    private String phone ="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the caller supplied no such extra, so the value is
        // passed through StringUtils.newString first.
        productId = StringUtils.newString(getIntent().getStringExtra("manageProductId"));
        StyleUtil.titleBackKey(this,getResources().getString(R.string.finance_detail));
        getFinancialData();
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        PhoneUtils phoneUtils = new PhoneUtils(mContext);
        // Dials the number stored by the last successful load, with an empty name.
        phoneUtils.makeCall(StringUtils.newString(""),StringUtils.newString(phone));
    }

    private void getFinancialData() {
        // showLoading here is matched by misLoading in both the success and the error callback.
        showLoading();
        enqueue(createCallService(EnterpriseService.class).getFinanceProduct(productId), new RetrofitCallbackListener<FinancialDetailsResp>() {
            @Override
            public void onSuccess(Call<FinancialDetailsResp> call, FinancialDetailsResp result) {
                misLoading();
                // Any exception while the views are being filled, such as a null data object, is
                // printed and the remaining views stay unfilled. The loading indicator has already
                // been closed above.
                try {
                    mTvPhone.setVisibility(View.VISIBLE);
                    phone = StringUtils.newString(result.data.connection);
                    // The label shows the raw connection value, while phone holds it after
                    // StringUtils.newString.
                    mTvTel.setText("TEL:"+result.data.connection);
                    mSdvBankIcon.setImageURI(StringUtils.newString(result.data.icon));
                    mTvDepartmentName.setText(result.data.bankName);
                    mTvDepartmentAddress.setText(result.data.address);
                    // Each successful response appends two titles and two fragments, and the pager
                    // is then built from these lists.
                    tittleList.add(getResources().getString(R.string.steady_finance));
                    tittleList.add(getResources().getString(R.string.cautious_finance));
                    contentList.add(EnterprisePolicyDetailFragment.newInstance(StringUtils.newString(result.data.stable)));
                    contentList.add(EnterprisePolicyDetailFragment.newInstance(StringUtils.newString(result.data.careful)));
                    // The adapter gets the fragment manager and both lists. setupWithViewPager
                    // then creates one tab per page and takes the tab labels from the adapter's
                    // page titles.
                    mAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), tittleList, contentList);
                    mVpLoan.setAdapter(mAdapter);
                    mTabsLoan.setupWithViewPager(mVpLoan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Only the indicator is closed on error. The message is not shown, and the views
                // keep their layout defaults.
                misLoading();
            }
        });
    }
}
