/*
 * First step of password recovery, covering either a personal phone number or an enterprise
 * account, chosen by the boolean passed to getInstance. The send button validates the input and
 * requests a code from the matching LoginService endpoint, then starts a 60-second countdown on
 * the button. The next button checks the input and code length, asks the server to verify the
 * code, and on success opens FindPassLastActivity with the number, the code and the mode flag.
 * onClick reads both fields before dispatching, so every handler works on the text as it was at
 * tap time.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.happinesscommunity.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 忘记密码第一个界面
 */
public class FindPassFragment extends BaseFragment {
    /**
     * Used both as the arguments key and as the extra forwarded to FindPassLastActivity, so the
     * next screen reads the mode under the same name.
     */
    private static final String Fragment_Param = "isFromByPerson";
    @Bind(R.id.edit_tel)
    EditTextWithDel editTel;
    @Bind(R.id.edit_verification)
    EditTextWithDel editVerification;
    @Bind(R.id.tx_send_verification)
    TextView txSendVerification;
    @Bind(R.id.tx_tel_icon)
    TextView txTelIcon;
    /**
     * Kept across view recreation. onCreateView reuses it instead of inflating again, while still
     * rebinding and rerunning init each time.
     */
    private View rootView;
    private LoadingDialog loadingDialog;
    private String phoneNum, code;
    /**
     * Passed to Utils.countDown as the length of the resend countdown.
     */
    private final static int Time_Close = 60;
    private static final String HINT_CODE_Null = "请输入验证码";
    private static final String HINT_Tel_Null_ERROR = "请输入手机号码";
    private static final String HINT_CODE_ERROR = "验证码错误";
    private static final String HINT_Company_Account_Null_ERROR = "请输入企业账号";
    private static final String HINT_TEL_ERROR = "请输入11位手机号";
    private static final String HINT_Company_Account_ERROR = "请输入8位企业账号";
    private Intent in;
    /**
     * Stays false when the fragment has no arguments, which selects the enterprise-account branch
     * everywhere.
     */
    private boolean isFromByPerson;//判断是否是从个人来发起的修改

    /**
     * @param isFromByPerson true 由个人发起的修改密码，false 企业账号
     */
    public static FindPassFragment getInstance(boolean isFromByPerson) {
        FindPassFragment fragment = new FindPassFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Fragment_Param, isFromByPerson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFromByPerson = getArguments().getBoolean(Fragment_Param);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find_pass_personage, container, false);
        }

        // Binding must happen before init, because init writes to txTelIcon and editTel.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        if (isFromByPerson) {
            txTelIcon.setText(R.string.phone_number);
            editTel.setHint(R.string.phone_number_hint);
            // Setting the filters replaces any existing ones on the field. The input is capped at
            // 11 characters here and 8 in the enterprise branch.
            editTel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制输入11位长度
        } else {
            txTelIcon.setText("企业账号：");
            editTel.setHint("请输入企业账号");
            editTel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});//限制输入8位长度
        }
        loadingDialog = LoadingDialog.createDialog(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Async callbacks that arrive after this point can find
        // txSendVerification null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tx_send_verification, R.id.tx_next})
    public void onClick(View view) {
        // Fast repeat taps are dropped before any field is read.
        if (Utils.isFastDoubleClick())
            return;
        phoneNum = editTel.getText().toString().trim();
        code = editVerification.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tx_send_verification:
                if (isFromByPerson) {
                    sendVerCodeByAccount();
                } else {
                    sendVerCodeByCompany();
                }
                break;
            case R.id.tx_next:
                testVerCode();
                break;
        }
    }

    private void sendVerCodeByAccount() {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show(HINT_Tel_Null_ERROR);
            return;
        }
        // Besides being non-empty, the number must pass Utils.isPhoneNum before any request is
        // sent.
        if (!Utils.isPhoneNum(phoneNum)) {
            ToastUtil.show(HINT_TEL_ERROR);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        // Both send endpoints get type "1" alongside the phone number or login name.
        map.put("type", "1");
        // Disabled while the request is in flight so repeated taps cannot send twice. Both
        // callbacks re-enable it, and on success the countdown's onStart disables it again.
        txSendVerification.setEnabled(false);

        showLoading();
        enqueue(createCallService(LoginService.class).sendCode(map), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                txSendVerification.setEnabled(true);
                doSendVerCodeSuccess();
                misLoading();
            }

            @Override
            public void onError(String msg) {
                txSendVerification.setEnabled(true);
                ToastUtil.show(msg);
                misLoading();
            }
        });
    }

    private void sendVerCodeByCompany() {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show(HINT_Company_Account_Null_ERROR);
            return;
        }
        // Because the field is capped at 8 characters, this rejects only shorter input. For
        // example, "1234567" shows the 8-character hint and no request is made.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() < 8) {
            ToastUtil.show(HINT_Company_Account_ERROR);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("loginName", phoneNum);
        map.put("type", "1");
        txSendVerification.setEnabled(false);

        showLoading();
        enqueue(createCallService(LoginService.class).sendCompanyCode(map), new RetrofitCallbackListener<StringBean>() {
            @Override
            public void onSuccess(Call<StringBean> call, StringBean result) {
                txSendVerification.setEnabled(true);
                doSendVerCodeSuccess();
                misLoading();
            }

            @Override
            public void onError(String msg) {
                txSendVerification.setEnabled(true);
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Starts the resend countdown. onStart greys out and disables the button, and onResult
     * restores its enabled state, background, label and text color when the count ends.
     */
    private void doSendVerCodeSuccess() {
        Utils.countDown(Time_Close, txSendVerification, new Utils.BaseResult() {

            @Override
            public void onStart() {
                txSendVerification.setEnabled(false);
                txSendVerification.setBackgroundResource(R.drawable.bg_cancel_gray_deep);
                txSendVerification.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }

            @Override
            public void onResult(Boolean t) {
                // The view may already be unbound if the fragment's view was destroyed during the
                // countdown, so the reset is skipped in that case.
                if (txSendVerification != null) {
                    txSendVerification.setEnabled(true);
                    txSendVerification.setBackgroundResource(R.drawable.bg_cancel_theme);
                    txSendVerification.setText("获取验证码");
                    txSendVerification.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_color_black));
                }
            }

        });
    }

    /**
     * Validates locally before calling the server. Personal mode needs a non-empty value of at
     * least 11 characters, and enterprise mode at least 8. Both modes require a code of at least 6
     * characters. For example, code "1234" shows HINT_CODE_ERROR with no network call. Unlike the
     * send path, personal mode checks only length here, not Utils.isPhoneNum.
     */
    private void testVerCode() {
        if (isFromByPerson) {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show(HINT_Tel_Null_ERROR);
                return;
            }
            if (phoneNum.length() < 11) {
                ToastUtil.show(HINT_TEL_ERROR);
                return;
            }
        } else {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show(HINT_Company_Account_Null_ERROR);
                return;
            }
            if (phoneNum.length() < 8) {
                ToastUtil.show(HINT_Company_Account_ERROR);
                return;
            }
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(HINT_CODE_Null);
            return;
        }
        if (code.length() < 6) {
            ToastUtil.show(HINT_CODE_ERROR);
            return;
        }
        // init normally creates the dialog already. This recreates it if it is missing before
        // showing it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(getActivity());
        }
        loadingDialog.show();
        // phoneNum holds the enterprise account in that mode, so the same endpoint receives either
        // kind of identifier.
        enqueue(createCallService(LoginService.class).testVerification(phoneNum, code), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {

                loadingDialog.cancel();
                in = new Intent(getActivity(), FindPassLastActivity.class);
                in.putExtra("tel", phoneNum);
                in.putExtra("code", code);
                // Forwards the mode so FindPassLastActivity can tell a personal reset from an
                // enterprise one.
                in.putExtra(Fragment_Param, isFromByPerson);
                startActivity(in);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                loadingDialog.cancel();
            }
        });
    }

}
