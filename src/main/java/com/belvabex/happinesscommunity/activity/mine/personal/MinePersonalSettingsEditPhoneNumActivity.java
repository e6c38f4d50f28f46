/*
 * Changes the account phone number from the old number, a new number and a verification code.
 * send_code asks LoginService to send a code to the new number and then starts a countdown on the
 * button. save checks all three inputs in order and posts them to MineService. On success the new
 * number is saved with SePref.putUserPhone and returned as the "phone" extra with RESULT_OK, and
 * the screen finishes. The FromType extra chooses both the hint text and the request's type value.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MinePersonalSettingsEditPhoneNumActivity extends BaseActivity {
    @Bind(R.id.inputBox)
    EditTextWithDel inputBox;
    @Bind(R.id.inputBox2)
    EditTextWithDel inputBox2;
    @Bind(R.id.send_code)
    TextView sendCode;
    @Bind(R.id.inputBox3)
    EditTextWithDel inputBox3;
    @Bind(R.id.ll5)
    TextView hintText;
    /**
     * Intent extra key that init reads as an int, defaulting to 0. The value 302 changes the hint,
     * and 301 changes the request type.
     */
    public static final String FromType = "FromType";
    /**
     * Countdown length handed to Utils.countDown after a code is sent successfully.
     */
    private static final int Time_Close = 60;
    private int fromType;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_settings_phone_update;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "修改手机号");
        fromType = getIntent().getIntExtra(FromType, 0);
        // Only 302 replaces the hint; any other value, including the default 0, keeps the layout's
        // text.
        if (302 == fromType) {
            hintText.setText("手机号修改后将与企业账号绑定");
        }
    }

    private void submit() {
        final String oldPhone = inputBox.getText().toString().trim();
        String newPhone = inputBox2.getText().toString().trim();
        String code = inputBox3.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with a single toast. For
        // example, a valid old number with an empty new field stops at the new-number prompt and
        // never reaches the code checks.
        if (TextUtils.isEmpty(oldPhone)) {
            ToastUtil.show("请输入旧手机号");
        } else if (!Utils.isPhoneNum(oldPhone)) {
            ToastUtil.show("旧手机号错误");
        } else if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.show("请输入新手机号");
        } else if (!Utils.isPhoneNum(newPhone)) {
            ToastUtil.show("新手机号错误");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
        } else if (code.length() < 6) {
            ToastUtil.show("验证码错误");
        } else {
            final String finalNewPhone = newPhone;
            Map<String, String> params = new HashMap<>();
            params.put("newPhone", finalNewPhone);
            params.put("oldPhone", oldPhone);
            params.put("verCode", code);
            // fromType 301 sends type "0"; every other value, including 302 and the default 0,
            // sends "1".
            params.put("type", fromType == 301 ? "0" : "1");
            showLoading();
            enqueue(createCallService(MineService.class).editUserPhone(params), new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                    misLoading();
                    closeKeyboard();
                    ToastUtil.show("手机号修改成功");
                    Intent intent = new Intent();
                    intent.putExtra("phone", finalNewPhone);
                    setResult(RESULT_OK, intent);
                    // The stored phone is updated with the same value returned to the caller
                    // before the activity finishes.
                    SePref.putUserPhone(finalNewPhone);
                    finish();
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    ToastUtil.show(msg);
                }
            });
        }
    }

    private void sendCode() {
        // The code is sent to the new number from inputBox2. Only emptiness and a length below 11
        // are checked here, not Utils.isPhoneNum as in submit. For example, a 10-digit entry stops
        // at the length toast.
        String phone = inputBox2.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入新手机号");
            return;
        } else if (phone.length() < 11) {
            ToastUtil.show("请输入正确的号码");
            return;
        }
        // The button stays disabled while the request is pending, and both callbacks enable it
        // again.
        sendCode.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "2");
        showLoading();
        enqueue(createCallService(LoginService.class).sendCode(map), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                // Enabling here is immediately undone by the countdown's onStart, which greys and
                // disables the button. onResult restores the enabled state, theme background,
                // original label and black text when the countdown reports its end.
                sendCode.setEnabled(true);
                misLoading();
                Utils.countDown(Time_Close, sendCode, new Utils.BaseResult() {
                    @Override
                    public void onStart() {
                        sendCode.setBackgroundResource(R.drawable.bg_cancel_gray_deep);
                        sendCode.setEnabled(false);
                        sendCode.setTextColor(ContextCompat.getColor(MinePersonalSettingsEditPhoneNumActivity.this, R.color.white));
                    }

                    @Override
                    public void onResult(Boolean t) {
                        sendCode.setEnabled(true);
                        sendCode.setBackgroundResource(R.drawable.bg_cancel_theme);
                        sendCode.setText("获取验证码");
                        sendCode.setTextColor(ContextCompat.getColor(MinePersonalSettingsEditPhoneNumActivity.this, R.color.font_color_black));
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // On failure the button becomes usable straight away without any countdown.
                sendCode.setEnabled(true);
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @OnClick({R.id.send_code, R.id.save})
    public void onClick(View view) {
        // Both ids wired by the binder arrive here; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.send_code://获取验证码
                sendCode();
                break;
            case R.id.save://修改手机号
                submit();
                break;
        }

    }

}
