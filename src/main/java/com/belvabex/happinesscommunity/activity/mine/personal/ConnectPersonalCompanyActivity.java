/*
 * Lets the user enter a real name and choose a company, then submits the link between the user and
 * that company. init reads the User from the intent and prefills the name and company. Tapping the
 * company row opens ChooseCompanyActivity for a result, whose CompanyBean is kept in companyBean
 * and shown in tvCompany. The confirm button runs connect, which validates the inputs and sends
 * the request with the stored community id.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.CompanyBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.happinesscommunity.widget.ClickStateTextView;

import retrofit2.Call;

public class ConnectPersonalCompanyActivity extends BaseActivity {

    @Bind(R.id.input_really_name)
    EditTextWithDel inputReallyName;
    @Bind(R.id.connect_company_confirm)
    ClickStateTextView connectCompanyConfirm;
    @Bind(R.id.tv_company_name)
    TextView tvCompany;

    private User user;
    /**
     * Set only from the chooser result, so connect refuses to submit while it is null even when
     * tvCompany shows a prefilled name.
     */
    CompanyBean companyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_personal_company;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "关联所在企业");
        Utils.setFilter(inputReallyName);
        user = (User) getIntent().getSerializableExtra("user");
        setData();
    }

    private void setData() {
        if (user != null) {
            inputReallyName.setText(StringUtils.newString(user.getUserName()));
            // Moves the cursor to the end of the prefilled name.
            inputReallyName.setSelection(inputReallyName.getText().length());
            tvCompany.setText(StringUtils.newString(user.getEnterpriseName()));
        }
    }

    @OnClick({R.id.connect_company_confirm, R.id.rl_choose_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.connect_company_confirm:
                // A user whose represent value is "1" or "2" gets a notice instead of submitting.
                // Any other value, or no user at all, goes on to connect.
                if (user != null && ("1".equals(user.getRepresent()) || "2".equals(user.getRepresent()))) {
                    TipAlertDialog.showTip(this, "知道了", "关联企业信息不可修改，若要修改请联系企业负责人");
                } else {
                    connect();
                }
                break;
            case R.id.rl_choose_company:
                // The keyboard is closed before the chooser screen opens over this one.
                closeKeyboard();
                Intent intent = new Intent(this, ChooseCompanyActivity.class);
                // onActivityResult matches on this request code, 1992.
                startActivityForResult(intent, 1992);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1992:
                // A cancelled chooser or a result without data leaves the previous choice and
                // label untouched.
                if (resultCode == RESULT_OK && data != null) {
                    companyBean = (CompanyBean) data.getSerializableExtra("companyBean");
                    if (companyBean != null) {
                        tvCompany.setText(companyBean.getCompanyName());
                    }
                }
                break;
        }
    }

    private void connect() {
        // If both fields still equal the user's stored name and company, the request is not sent
        // again. The screen closes with a notice and no network call.
        if (user != null && inputReallyName.getText().toString().equals(user.getUserName())
                && tvCompany.getText().toString().equals(user.getEnterpriseName())){
            ToastUtil.show("已申请关联企业，不需要重新申请");
            finish();
            return;
        }
        // The name must be at least two characters, so a one-character name is rejected like an
        // empty one.
        if (TextUtils.isEmpty(inputReallyName.getText().toString())
                || inputReallyName.getText().toString().length() < 2) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        if (companyBean == null
                || TextUtils.isEmpty(tvCompany.getText().toString())){
            ToastUtil.show("请选择关联所在小镇企业");
            return;
        }
        // The progress dialog is dismissed in both callbacks.
        ProgressDialogUtils.show(this, "");
        enqueue(createCallService(MineService.class).connectCompany(SePref.getCommunityId(),
                companyBean.getCompanyId(),
                inputReallyName.getText().toString()),
                new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                ProgressDialogUtils.dismiss();
                ToastUtil.show("保存成功");
                // Returns RESULT_OK, with no data, to the activity that started this one.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                // On failure only the dialog is dismissed, and the screen stays open with its
                // inputs intact.
                ProgressDialogUtils.dismiss();
            }
        });
    }

}
