/*
 * Checks the two password fields locally, then sends the account, the "code" extra and the MD5 of
 * the new password to forgetPasswprd. On success it opens LoginActivity with CLEAR_TOP and closes
 * itself. On failure it shows the message and stays open, so the user can try again.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.SecureUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 忘记密码第二步: sets the new password of the account whose code FindPassFragment checked ("tel" is
 * a phone number, or a company account when "isFromByPerson" is false), then back to the login.
 */
public class FindPassLastActivity extends BaseActivity {
    private static final String PASS_NOT_HAVE = "请输入6-12位密码";
    private static final String PASS_NOT_SAME = "两次输入的密码不一致";

    private EditText editPass;
    private EditText editPassAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pass_last;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "设置新密码");
        editPass = (EditText) findViewById(R.id.edit_pass);
        editPassAgain = (EditText) findViewById(R.id.edit_pass_again);
        EditTextUtils.initPassWordEdit(editPass);
        EditTextUtils.initPassWordEdit(editPassAgain);
        findViewById(R.id.tx_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        String pass = editPass.getText().toString().trim();
        // Only a minimum of 6 is checked here, after trimming. For example, " abc12 " trims to 5
        // characters and is refused.
        if (pass.length() < 6) {
            ToastUtil.show(PASS_NOT_HAVE);
            return;
        }
        // Both fields are trimmed the same way, so a space typed at the end of only one of them
        // still matches.
        if (!TextUtils.equals(pass, editPassAgain.getText().toString().trim())) {
            ToastUtil.show(PASS_NOT_SAME);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The key follows the account kind: "phone" for a person, which is also the default when
        // the extra is missing, and "loginName" for a company. The value is "tel" either way.
        params.put(getIntent().getBooleanExtra("isFromByPerson", true) ? "phone" : "loginName", getIntent().getStringExtra("tel"));
        params.put("code", getIntent().getStringExtra("code"));
        // Only the MD5 digest of the trimmed password is sent, never the typed text.
        params.put("password", SecureUtils.getMD5(pass));
        showLoading();
        enqueue(createCallService(LoginService.class).forgetPasswprd(params), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                ToastUtil.show("密码修改成功");
                Intent in = new Intent(FindPassLastActivity.this, LoginActivity.class);
                // When a LoginActivity is already in the stack, CLEAR_TOP removes the screens
                // above it. finish closes this screen in any case.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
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
