/*
 * Drives the registration form: init fills in the community from the launching intent, and onClick
 * dispatches every tap by view id. register validates the inputs and sends them to
 * LoginService.registerUser; on success it saves the session through SePref and opens
 * LoginActivity. sendVerificationCode shares the tel field with register and throttles the code
 * button with a countdown. Community and company choices come back through onActivityResult, keyed
 * by the two request codes, and register adds their ids to the request when they are present.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.activity.mine.personal.ChooseCompanyActivity;
import com.belvabex.happinesscommunity.entity.CommunityBean;
import com.belvabex.happinesscommunity.entity.CompanyBean;
import com.belvabex.happinesscommunity.entity.RegisterBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.SecureUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RegistActivity extends BaseActivity {
    /**
     * The request codes let onActivityResult tell the community picker's result (101) from the
     * company picker's (102).
     */
    private static final int Request_Code_community = 101;
    private static final int Request_Code_company = 102;
    /**
     * Number of countdown units passed to Utils.countDown before the send-code button is restored.
     */
    private static final int Time_Close = 60;
    /**
     * Toast texts used by register and sendVerificationCode, one for each failed check.
     */
    private static final String TEL_LENGTH = "请输入11位手机号";
    private static final String CODE_NOT_HAVE = "请输入验证码";
    private static final String CODE_LENGTH = "验证码错误";
    private static final String NAME_NOT_HAVE = "请输入2-8位真实姓名";
    private static final String NAME_FORMAT = "真实姓名请使用2-8位中英文";
    private static final String PASS_NOT_HAVE = "请输入6-12位密码";
    private static final String PASS_FORMAT = "密码请使用6-12位英文或数字";
    private static final String SEX_NOT_CHOOSE = "请选择性别";
    private static final String NOT_AGREEMENT = "请勾选阅读并勾选用户协议";
    @Bind(R.id.tx_house_part)
    TextView txHousePart;
    @Bind(R.id.edit_tel)
    EditTextWithDel editTel;
    @Bind(R.id.edit_code)
    EditTextWithDel editCode;
    @Bind(R.id.edit_nickname)
    EditTextWithDel editNickname;
    @Bind(R.id.edit_pass)
    EditTextWithDel editPass;
    @Bind(R.id.img_login_seePass)
    ImageView imgLoginSeePass;
    @Bind(R.id.tx_sex_nv)
    TextView txSexNv;
    @Bind(R.id.tx_sex_nan)
    TextView txSexNan;
    @Bind(R.id.img_agreement)
    ImageView imgAgreement;
    @Bind(R.id.tx_send_verification)
    TextView txSendVerification;
    @Bind(R.id.tx_company)
    TextView txCompany;
    /**
     * Last phone number read from editTel. Both sendVerificationCode and register overwrite it,
     * and register's success handler saves the value register read.
     */
    private String tel;
    /**
     * Null until the launching intent or the community picker supplies a community. While it is
     * null, taps on the house and company rows do nothing.
     */
    private CommunityBean.DataBean communityBean;
    private CompanyBean companyBean;
    /**
     * 0 means no choice has been made yet, and register rejects it.
     */
    private int type_sex = 0; //1:男  2：女
    private boolean isPassShow = false;// true:密码显示  false：密码隐藏
    /**
     * Starts true, so the agreement check in register passes unless the user taps the checkbox
     * off.
     */
    private boolean isAgreed = true;// true:同意协议  false：不同意协议

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_first;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "填写信息");

        Utils.setFilterNoNumber(editNickname);
        EditTextUtils.initPassWordEdit(editPass);

        // 获取上一个页面传过来的小区信息
        communityBean = (CommunityBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // A missing extra leaves the house row showing its layout text and keeps both pickers
        // disabled.
        if (communityBean != null) {
            txHousePart.setText(communityBean.getCommunityName());
        }
    }

    @OnClick({R.id.ler_back, R.id.tx_house_part, R.id.tx_send_verification, R.id.img_login_seePass, R.id.tx_sex_nv, R.id.tx_sex_nan, R.id.tx_company, R.id.tx_register, R.id.img_agreement, R.id.tx_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_house_part:
                // Without a community there is no id to pass to the picker, so the tap is ignored.
                if (communityBean != null) {
                    Intent in = new Intent(this, ChooseHousesActivity.class);
                    in.putExtra("communityId", communityBean.getCommunityId());
                    startActivityForResult(in, Request_Code_community);
                }
                break;
            case R.id.tx_send_verification:
                sendVerificationCode();
                break;
            case R.id.img_login_seePass:
                // The flag is flipped first so the helper receives the new state. setSelection
                // then moves the caret to the end of the password text.
                isPassShow = !isPassShow;
                EditTextUtils.setPassEditSeeAndRyeImage(isPassShow, editPass, imgLoginSeePass);
                editPass.setSelection(editPass.length());
                break;
            case R.id.tx_sex_nv:
                // onChangeSex repaints both sex buttons from the value stored here.
                type_sex = 2;
                onChangeSex();
                break;
            case R.id.tx_sex_nan:
                type_sex = 1;
                onChangeSex();
                break;
            case R.id.tx_company:
                if (communityBean != null) {
                    Intent in2 = new Intent(this, ChooseCompanyActivity.class);
                    // The current companyBean, which may be null, is handed to the picker together
                    // with the community id.
                    in2.putExtra("companyBean", companyBean);
                    in2.putExtra("communityId", communityBean.getCommunityId());
                    startActivityForResult(in2, Request_Code_company);
                }
                break;
            case R.id.tx_register:
                register();
                break;
            case R.id.img_agreement:
                // Only the flag and the image change here. register reads isAgreed when the form
                // is submitted.
                isAgreed = !isAgreed;
                if (isAgreed) {
                    imgAgreement.setImageResource(R.mipmap.agreement_choose);
                } else {
                    imgAgreement.setImageResource(R.mipmap.agreement_no);
                }

                break;
            case R.id.tx_user_agreement:
                // Opens the agreement page through qStartActivity and expects no result back.
                Intent in = new Intent(this, SimpleHtmlActivity.class);
                in.putExtra("url", ProtocolManagers.url("http://app.registration.example/webApp/H5/test.html"));
                in.putExtra("title", "用户协议");
                qStartActivity(in);
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // Trimming means surrounding spaces do not make Utils.isPhoneNum fail.
        tel = editTel.getText().toString().trim();
        if (!Utils.isPhoneNum(tel)) {
            ToastUtil.show(this, TEL_LENGTH);
            return;
        }
        // The button is disabled before the request so a second tap cannot send another code while
        // the call is in flight. Both callbacks enable it again.
        txSendVerification.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("phone", tel);
        // The request carries only the phone number and the fixed type value "4".
        map.put("type", "4");
        showLoading();
        Call<BaseEntity> call = createCallService(LoginService.class).sendCode(map);
        enqueue(call, new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                // The button is enabled here, then countDown's onStart disables it again and turns
                // it gray for Time_Close units. onResult restores the theme background, the label
                // and the black font when the countdown ends.
                txSendVerification.setEnabled(true);
                Utils.countDown(Time_Close, txSendVerification, new Utils.BaseResult() {
                    @Override
                    public void onStart() {
                        txSendVerification.setBackgroundResource(R.drawable.bg_cancel_gray_deep);
                        txSendVerification.setEnabled(false);
                        txSendVerification.setTextColor(ContextCompat.getColor(RegistActivity.this, R.color.white));
                    }

                    @Override
                    public void onResult(Boolean t) {
                        txSendVerification.setEnabled(true);
                        txSendVerification.setBackgroundResource(R.drawable.bg_cancel_theme);
                        txSendVerification.setText("获取验证码");
                        txSendVerification.setTextColor(ContextCompat.getColor(RegistActivity.this, R.color.font_color_black));
                    }
                });
            }

            @Override
            public void onError(String error) {
                misLoading();
                // On failure the button is usable again at once, with no countdown.
                txSendVerification.setEnabled(true);
                ToastUtil.show(error);
            }
        });
    }

    /**
     * 修改性别
     */
    private void onChangeSex() {
        // Both buttons are reset to gray first, so exactly one is highlighted when type_sex is 1
        // or 2, and none for any other value.
        txSexNv.setBackgroundResource(R.drawable.bg_cancel_white_black);
        txSexNan.setBackgroundResource(R.drawable.bg_cancel_white_black);
        txSexNv.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
        txSexNan.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
        switch (type_sex) {
            case 1://男
                txSexNan.setBackgroundResource(R.drawable.bg_cancel_theme);
                txSexNan.setTextColor(ContextCompat.getColor(this, R.color.font_color_black));
                break;
            case 2://女
                txSexNv.setBackgroundResource(R.drawable.bg_cancel_theme);
                txSexNv.setTextColor(ContextCompat.getColor(this, R.color.font_color_black));
                break;
            default:
                break;
        }
    }

    /**
     * 立即注册
     */
    private void register() {
        tel = editTel.getText().toString().trim();
        String nickname = editNickname.getText().toString().trim();
        String pass = editPass.getText().toString().trim();
        String code = editCode.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one toast appears. For
        // example, a valid phone with code "12345" passes the empty check but fails the length
        // check (5 < 6), so CODE_LENGTH is shown before nickname or password are checked.
        if (!Utils.isPhoneNum(tel)) {
            ToastUtil.showShort(this, TEL_LENGTH);
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(this, CODE_NOT_HAVE);
            return;
        } else if (code.length() < 6) {
            ToastUtil.showShort(this, CODE_LENGTH);
            return;
        } else if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showShort(this, NAME_NOT_HAVE);
            return;
        } else if (nickname.length() < 2) {
            ToastUtil.showShort(this, NAME_FORMAT);
            return;
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtil.showShort(this, PASS_NOT_HAVE);
            return;
        } else if (pass.length() < 6) {
            ToastUtil.showShort(this, PASS_FORMAT);
            return;
        } else if (type_sex == 0) {
            ToastUtil.showShort(this, SEX_NOT_CHOOSE);
            return;
        } else if (!isAgreed) {
            ToastUtil.show(NOT_AGREEMENT);
            return;
        }
        // The password is replaced with SecureUtils.getMD5's result before it goes into params, so
        // the request carries that value rather than the typed text.
        pass = SecureUtils.getMD5(pass);
        Map<String, String> params = new HashMap<>();
        params.put("phone", tel);
        params.put("name", nickname);
        params.put("password", pass);
        params.put("code", code);
        // Sex is sent as the string "1" or "2"; the validation above rules out 0.
        params.put("sex", type_sex + "");
        // Company and community ids are optional keys, added only when a choice exists.
        if (companyBean != null) {
            params.put("enterpriseId", companyBean.getCompanyId());
        }
        if (communityBean != null) {
            params.put("communityId", communityBean.getCommunityId());
        }

        showLoading();

        Call<RegisterBean> call = createCallService(LoginService.class).registerUser(params);
        enqueue(call, new RetrofitCallbackListener<RegisterBean>() {
            @Override
            public void onSuccess(Call<RegisterBean> call, RegisterBean result) {
                misLoading();
                // A null data block skips saving the user id, token and alias and skips the push
                // alias. The phone is still saved and the login screen still opens.
                RegisterBean.DataBean dataBean = result.getData();
                if (dataBean != null) {
                    //用户id
                    SePref.putUserId(dataBean.getUserId());
                    //用户token
                    SePref.putToken(dataBean.getToken());
                    //用户别名
                    SePref.putAlisa(dataBean.getAlias());
                }
                //用户手机
                SePref.putUserPhone(tel);
                //用户当前社区
                if(communityBean != null) {
                    SePref.putCommunityId(communityBean.getCommunityId());
                }
                //推送别名
                if (dataBean != null) {
                    // Registers the returned alias with JPush, using 1 as the sequence number.
                    JPushInterface.setAlias(RegistActivity.this, 1, String.valueOf(dataBean.getAlias()));
                }

                // Sends the user on to LoginActivity and finishes this screen, so pressing back
                // does not return to the form.
                Intent in = new Intent(RegistActivity.this, LoginActivity.class);
                startActivity(in);
                finish();
            }

            @Override
            public void onError(String error) {
                // The form keeps its contents, so the user can correct them and submit again.
                ToastUtil.show(error);
                misLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current choice untouched. With RESULT_OK, the returned
        // data intent is read directly.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Request_Code_community:
                    //小区
                    communityBean = (CommunityBean.DataBean) data.getSerializableExtra("dataBean");
                    if (communityBean != null) {
                        txHousePart.setText(communityBean.getCommunityName());
                    }
                    break;
                case Request_Code_company:
                    //公司
                    companyBean = (CompanyBean) data.getSerializableExtra("companyBean");
                    if (companyBean != null) {
                        txCompany.setText(companyBean.getCompanyName());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
