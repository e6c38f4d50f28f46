/*
 * Shows the details of one enterprise service. init reads the sub id and title from the launching
 * intent and requests the entry from the enterprise service. A successful reply fills in the name,
 * the service hours and an HTML introduction. The reply's shop name and phone are also kept in
 * fields, which the phone view's click handler reads to place a call.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.OneKeyServiceResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.WebViewUtils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import retrofit2.Call;

public class OneKeyServiceActivity extends BaseActivity {
    /**
     * Intent extra keys; a caller puts the sub id and the title text under these names.
     */
    public static final String ONE_KEY_SUB_ID = "ONE_KEY_SUB_ID";
    public static final String ONE_KEY_SERVICE_NAME = "ONE_KEY_SERVICE_NAME";
    @Bind(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    @Bind(R.id.tv_enterprise_time)
    TextView mTvEnterpriseTime;
    @Bind(R.id.rl_enterprise)
    RelativeLayout mRlEnterprise;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.wv_mentor)
    BridgeWebView mWvMentor;
    @Bind(R.id.tv_service_content)
    TextView mTvServiceContent;

    /**
     * subId is set in init; shopName and subPhone change only when a successful reply carries
     * data.
     */
    private String subId, shopName, subPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_service_item;
    }

    @Override
    protected void init() {
        subId = StringUtils.newString(getIntent().getStringExtra(ONE_KEY_SUB_ID));
        // The screen title is the service name passed in the intent.
        StyleUtil.titleBackKey(this, StringUtils.newString(getIntent().getStringExtra(ONE_KEY_SERVICE_NAME)));
        requestData();
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        // Uses whatever the last reply stored; a tap before any reply arrives passes the
        // still-null fields through newString.
        PhoneUtils phoneUtils = new PhoneUtils(mContext);
        phoneUtils.makeCall(StringUtils.newString(shopName),
                StringUtils.newString(subPhone));
    }

    private void requestData() {
        showLoading();
        // The request is keyed only by the sub id read in init.
        Call call = createCallService(EnterpriseService.class).getOneKeyService(subId);
        enqueue(call, new RetrofitCallbackListener<OneKeyServiceResp>() {
            @Override
            public void onSuccess(Call<OneKeyServiceResp> call, OneKeyServiceResp result) {
                // The loading indicator is hidden first, so it goes away even if handling the data
                // below throws.
                misLoading();
                try {
                    OneKeyServiceResp.DataBean dataBean = result.getData();
                    // A reply without data leaves the views and the stored name and phone
                    // unchanged.
                    if (dataBean != null) {
                        shopName = dataBean.getShopName();
                        subPhone = dataBean.getSubPhone();
                        // For start "09:00" and end "18:00", the label becomes "服务时间:
                        // 09:00-18:00"; a null time is appended as "null".
                        StringBuilder timeSb = new StringBuilder();
                        timeSb.append("服务时间: ")
                                .append(dataBean.getStartTime()).append("-").append(dataBean.getEndTime());
                        mTvEnterpriseName.setText(shopName);
                        mTvEnterpriseTime.setText(timeSb);
                        // The introduction is passed as HTML to WebViewUtils.setWebOnlyBody for
                        // display in the web view.
                        WebViewUtils.setWebOnlyBody(mWvMentor, StringUtils.newString(dataBean.getSubIntroduce()));
                    }
                } catch (Exception e) {
                    // Any exception while reading the data or setting views is printed, and the
                    // screen keeps whatever was set before it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure only the indicator is hidden; the views stay unfilled and the phone
                // fields stay null.
                misLoading();
            }
        });
    }
}
