/*
 * Shows one bank loan product: init reads the product id from the intent, sets the title and asks
 * EnterpriseService for the product. On success the callback fills the bank icon, department name,
 * contact line and address, and stores the contact number in phone. It then builds a two-tab
 * pager, liquidity loans then mortgage loans, each page an EnterprisePolicyDetailFragment given
 * the matching text. Tapping the phone view calls the stored number.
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
import com.belvabex.happinesscommunity.entity.resp.LoanDetailsResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @Description: 银行贷款
 */
public class BankLendDetailActivity extends BaseActivity {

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
     * These two lists run in parallel: the title at index i labels the fragment at index i, and
     * the success callback appends to both in the same order.
     */
    private List<String> tittleList = new ArrayList<>();
    private List<Fragment> contentList = new ArrayList<Fragment>();
    private FragmentPagerAdapter mAdapter;
    private String productId;
    /**
     * Stays null until a load succeeds; onViewClicked passes it through StringUtils.newString
     * before dialing.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_detail;
    }


    @Override
    protected void init() {
        // The extra key lendProductId must match what the launching screen puts in the intent,
        // since this id alone selects the product requested.
        this.productId = StringUtils.newString(getIntent().getStringExtra("lendProductId"));
        StyleUtil.titleBackKey(this, getResources().getString(R.string.loans_detail));
        getLendData();
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        PhoneUtils phoneUtils = new PhoneUtils(mContext);
        phoneUtils.makeCall(StringUtils.newString(""), StringUtils.newString(phone));
    }

    private void getLendData() {
        // Each callback, success or error, ends this loading indicator with misLoading.
        showLoading();
        enqueue(createCallService(EnterpriseService.class).getLendProduct(productId), new RetrofitCallbackListener<LoanDetailsResp>() {
            @Override
            public void onSuccess(Call<LoanDetailsResp> call, LoanDetailsResp result) {
                misLoading();
                // Any exception while filling views, such as a response whose data is null, is
                // printed and leaves the remaining views and tabs unset.
                try {
                    mTvPhone.setVisibility(View.VISIBLE);
                    phone = result.data.connection;
                    // For a connection value of 12345 the label reads TEL:12345.
                    mTvTel.setText("TEL:" + result.data.connection);
                    mSdvBankIcon.setImageURI(StringUtils.newString(result.data.icon));
                    mTvDepartmentName.setText(result.data.departmentName);
                    mTvDepartmentAddress.setText(result.data.address);

                    tittleList.add(getResources().getString(R.string.liquidity_loans));
                    tittleList.add(getResources().getString(R.string.mortgage_loans));
                    contentList.add(EnterprisePolicyDetailFragment.newInstance(StringUtils.newString(result.data.floatMoneyLend)));
                    contentList.add(EnterprisePolicyDetailFragment.newInstance(StringUtils.newString(result.data.mortgage)));

                    // The adapter is built after both lists hold their two entries.
                    // setupWithViewPager comes after setAdapter because TabLayout builds its tabs
                    // from the pager's current adapter.
                    mAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), tittleList, contentList);
                    mVpLoan.setAdapter(mAdapter);
                    mTabsLoan.setupWithViewPager(mVpLoan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });
    }
}
