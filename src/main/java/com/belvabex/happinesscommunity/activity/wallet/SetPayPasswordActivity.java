/*
 * Verifies the signed-in user's phone with an SMS code before the pay password is set or reset.
 * init reads the cached user's mobile number and the launch type, and switches the wording to
 * reset mode when a pay password already exists. The send-code button requests a code and starts a
 * 60-second countdown that keeps it disabled. The confirm button checks the code length and
 * protocol agreement, then verifies the code on the server behind a click-blocking mask. On
 * success it opens SetPayPassword2Activity with the code and finishes; onDestroy cancels any
 * running countdown.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.SuperText;
import com.hangzhou.jin.customview.TitleView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import retrofit2.Call;

/**
 * 说明：设置支付密码输入手机号码页面
 */

public class SetPayPasswordActivity extends BaseActivity {
    /**
     * Intent extra key that init reads to get the launch type, with 0 as the default.
     */
    public static final String FromType = "FromType";
    private String phone;
    /**
     * Toggled by taps on the protocol row and checked only when no pay password is set yet.
     */
    private boolean hasCheck = false;
    /**
     * The exact length the code field must reach before confirm sends anything.
     */
    public static final int INPUT_LENGTH_LIMIT = 6;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.mid_content)
    TextView mMidContent;
    @Bind(R.id.protocol_check)
    ImageView check;
    @Bind(R.id.verification_code)
    EditText code;
    @Bind(R.id.confirm_pay)
    TextView confirmPay;
    @Bind(R.id.verification_code_btn)
    TextView sendCode;
    @Bind(R.id.phone)
    SuperText phoneView;
    @Bind(R.id.mask)
    RelativeLayout mask;
    @Bind(R.id.check_view)
    LinearLayout checkView;
    //跳转参数 302:集团app首次设置支付密码
    private int fromType;
    /**
     * Assigned only after a send-code request succeeds, so it stays null until then, and onDestroy
     * checks for that.
     */
    private MyCount count;

    @Override
    protected int getLayoutId() {
        return R.layout.set_pay_password;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        // Falls back to an empty string when no user is cached.
        phone = DataCacheManager.getInstance().getUser() != null ? DataCacheManager.getInstance().getUser().getMobileNum() : "";
        fromType = getIntent().getIntExtra(FromType, 0);
        // In reset mode the protocol row is hidden, and onClick skips the agreement check under
        // the same condition.
        if (SePref.isSetPayPwd()) {
            mTitleView.setTitle("重置支付密码");
            mMidContent.setText("重置支付密码");
            checkView.setVisibility(View.GONE);
        }
        phoneView.setText(phone);
        // Skipped in reset mode, so the feature check runs only for a first-time set with that
        // launch type.
        if (!SePref.isSetPayPwd() && fromType == 302) {
            Utils.doFunctionIsOpen(this, Constant.AppFunctionName.Company_First_Set_Pwd, R.string.first_set_company_pay_pwd);
        }
    }

    @OnClick({R.id.verification_code_btn, R.id.protocol_check_layout, R.id.protocol, R.id.confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_pay:
                // The length test comes first, so a five-character code shows the enter-code toast
                // even when the protocol is unchecked.
                if (code.getText().length() == INPUT_LENGTH_LIMIT) {
                    if (!hasCheck && !SePref.isSetPayPwd()) {
                        ToastUtil.show(this, "请同意安全协议");
                        // This break leaves the switch without calling verifyCode.
                        break;
                    }
                    verifyCode();
                } else {
                    ToastUtil.show(this, "请输入验证码");
                }
                break;
            case R.id.verification_code_btn:
                sendCode();
                break;
            case R.id.protocol_check_layout:
                // Each tap flips the flag and swaps the checkbox image to match, so a second tap
                // unchecks it.
                hasCheck = !hasCheck;
                check.setBackground(hasCheck ? ContextCompat.getDrawable(this, R.mipmap.check_active) : ContextCompat.getDrawable(this, R.mipmap.uncheck_active));
                break;
            case R.id.protocol:
                // Passes the page address and its title under the keys "url" and "title".
                Bundle b = new Bundle();
                b.putString("url", ProtocolManagers.url("http://app.example/portal//webApp/H5/test.html"));
                b.putString("title", "安全协议");
                qBackToActivity(SimpleHtmlActivity.class, b);
                break;
            default:
                break;
        }
    }

    private void verifyCode() {
        closeKeyboard();
        // 拦截遮罩层的点击
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mask.setVisibility(View.VISIBLE);
        // Read before the async call so the exact code sent for verification is also passed on to
        // the next screen.
        final String codeText = code.getText().toString();
        enqueue(createCallService(MineService.class).verifyCode(phone,codeText), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                Bundle b = new Bundle();
                b.putString("code", codeText);
                // The next screen receives the code under "code"; this activity then removes the
                // mask and finishes.
                qStartActivity(SetPayPassword2Activity.class, b);
                mask.setVisibility(View.GONE);
                SetPayPasswordActivity.this.finish();
            }

            @Override
            public void onError(String msg) {
                // On failure only the mask is removed, which keeps the typed code for another try.
                mask.setVisibility(View.GONE);
            }
        });
    }

    private void sendCode() {
        if (Utils.isPhoneNum(phone)) {
            // Disabled and greyed before the request so repeated taps can't send again. onError
            // re-enables it, and onSuccess keeps it disabled until the countdown's onFinish.
            sendCode.setClickable(false);
            sendCode.setBackgroundResource(R.drawable.bottom_btn_2dp_grey);
            enqueue(createCallService(MineService.class).sendPayCode(phone), new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                    ToastUtil.showShort(SetPayPasswordActivity.this, "验证码已经发送");
                    sendCode.setText("60秒后重发");
                    sendCode.setBackgroundResource(R.drawable.bottom_btn_2dp_grey);
                    // 60000 ms total with a tick every 1000 ms.
                    count = new MyCount(60000, 1000);
                    count.start();
                }

                @Override
                public void onError(String msg) {
                    sendCode.setClickable(true);
                    sendCode.setBackgroundResource(R.drawable.bg_cancel_theme);

                }
            });
        } else {
            ToastUtil.show(this, "请输入11位手机号");
        }
    }

    @Override
    protected void onDestroy() {
        // count is null if no code was ever sent. Cancelling stops the timer from updating the
        // button after the activity is destroyed.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its callbacks can reach the activity's sendCode button.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Returns the button to its clickable look and default label once the 60 seconds are
            // up.
            sendCode.setClickable(true);
            sendCode.setBackgroundResource(R.drawable.bg_cancel_theme);
            sendCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42999 ms remaining shows 42.
            sendCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }

}
