/*
 * Shows one mentor's profile, fetched by the id passed under EnterpriseMentorActivity.MENTOR. init
 * sets the title and starts the request. On success the callback fills the photo, name, job title,
 * company and the introduction web view, stores the contact number, and reveals the phone label.
 * Tapping that label calls the stored number, using the mentor name currently shown as the call's
 * name.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.MentorIntroduceResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.WebViewUtils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import retrofit2.Call;

/*
 * 创业导师信息
 * 返回创业导师信息界面
 */
public class EnterpriseMentorIntroduceActivity extends BaseActivity {

    @Bind(R.id.sdv_icon)
    SimpleDraweeView sdvIcon;
    @Bind(R.id.tv_mentor_name)
    TextView tvMentorName;
    @Bind(R.id.tv_job_tittle)
    TextView tvJobTittle;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.rl_enterprise)
    RelativeLayout rlEnterprise;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.wv_mentor)
    BridgeWebView wvMentor;
    /**
     * Starts empty and is replaced with the response's connection value on success.
     */
    private String phone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_mentor_introduce;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "详情");
        // A missing extra is passed through StringUtils.newString before it is used as the mentor
        // id.
        getMentorData(StringUtils.newString(getIntent().getStringExtra(EnterpriseMentorActivity.MENTOR)));
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        PhoneUtils phoneUtils = new PhoneUtils(mContext);
        // The name is read from tvMentorName at tap time, so it is whatever the last successful
        // load displayed.
        phoneUtils.makeCall(StringUtils.newString(tvMentorName.getText().toString().trim()), phone);
    }

    private void getMentorData(String mentor) {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).getMentorById(mentor), new RetrofitCallbackListener<MentorIntroduceResp>() {
            @Override
            public void onSuccess(Call<MentorIntroduceResp> call, MentorIntroduceResp result) {
                misLoading();
                try {
                    // If a later step throws, phone keeps this raw value. Otherwise it is
                    // overwritten below with the StringUtils.newString form.
                    phone = result.data.connection;
                    sdvIcon.setImageURI(result.data.photo);
                    tvMentorName.setText(result.data.name);
                    tvJobTittle.setText(result.data.position);
                    tvCompany.setText(result.data.company);
                    // The introduction text is handed to WebViewUtils.setWebOnlyBody for display
                    // in the bridge web view.
                    WebViewUtils.setWebOnlyBody(wvMentor, StringUtils.newString(result.data.introduce));
                    phone = StringUtils.newString(result.data.connection);
                    // The phone label is revealed last, so it appears only when every earlier step
                    // has succeeded.
                    tvPhone.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while filling the views, such as a null data object, prints the
                    // trace and then shows a short toast.
                    Toast.makeText(mContext, "获取导师信息失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String msg) {
                // On error only the loading indicator is closed. No toast is shown, unlike a
                // failure inside onSuccess.
                misLoading();
            }
        });
    }


}
