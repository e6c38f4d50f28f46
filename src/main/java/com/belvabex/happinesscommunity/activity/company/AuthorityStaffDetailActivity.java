/*
 * Shows one staff member of an enterprise, received as a serialized item in the "CONTENT" extra.
 * From here the user can call them, turn their representative permission on or off, make them an
 * external contact with a job title, or remove them. init fills the views from the item before it
 * attaches the switch listeners, so the starting state sends nothing. After that, each switch
 * change reaches onCheckedChanged, which sends a Retrofit request keyed by the item's id. A job
 * title picked in ChooseListForPositionTittleActivity comes back through onActivityResult and is
 * sent again as an external contact grant, and each successful change sets result code 2017 for
 * the caller.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.ReviewAuthorizationResp;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;
import com.belvabex.library.widget.switch_button.SwitchButton;

import retrofit2.Call;

/**
 * 员工信息详情
 */
public class AuthorityStaffDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.head)
    SimpleDraweeView head;
    @Bind(R.id.sex)
    ImageView ivSex;
    @Bind(R.id.head_layout)
    RelativeLayout headLayout;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_top_detail)
    RelativeLayout rlTopDetail;
    @Bind(R.id.tv_authority_enterprise_permission)
    TextView tvAuthorityEnterprisePermission;
    @Bind(R.id.switchBtn_permission)
    SwitchButton switchBtnPermission;
    @Bind(R.id.tv_tip_authority_enterprise_permission)
    TextView tvTipAuthorityEnterprisePermission;
    @Bind(R.id.tv_authority_external_contact)
    TextView tvAuthorityExternalContact;
    @Bind(R.id.switchBtn_external_contact)
    SwitchButton switchBtnExternalContact;
    @Bind(R.id.tv_tip_authority_external_contact)
    TextView tvTipAuthorityExternalContact;
    @Bind(R.id.tv_job_title)
    TextView tvJobTittle;
    @Bind(R.id.rl_job_tittle)
    RelativeLayout rlJobTittle;

    /**
     * Request code for the title picker; onActivityResult checks it only after the picker's own
     * result code 22 has matched.
     */
    private static final int JOB_TITTLE_REQUEST = 105;

    /**
     * Staff record taken from the intent. Its id is the key that every request sends, and its
     * fields fill the views in setData.
     */
    private ReviewAuthorizationResp.DataBean.ResultListBean item;

    /**
     * Set by setData from the item's mobile number and handed to the call action when tv_phone is
     * clicked.
     */
    private String staffPhone;
    /**
     * Job title currently shown. It is passed to the picker so the matching row gets marked, and
     * it is replaced by the picker's result or by the default title set when the external switch
     * turns on.
     */
    private String jobTittleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authority_staff_detail;
    }

    @Override
    protected void init() {
        // The title bar listener acts only when the clicked view's id is ler_save, and then opens
        // the removal confirmation.
        StyleUtil.titleBackKeyWithRightTextViewListener(this, "详情", "移除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ler_save:
                        removeStaffInfo();
                        break;
                }
            }
        });

        item = (ReviewAuthorizationResp.DataBean.ResultListBean) getIntent().getSerializableExtra("CONTENT");
        // setData runs before the two checked-change listeners are attached. In the other order,
        // its setChecked calls could fire onCheckedChanged, sending requests or opening the
        // confirmation dialog just by opening the screen.
        setData();
        switchBtnPermission.setOnCheckedChangeListener(this);
        switchBtnExternalContact.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.tv_phone, R.id.rl_job_tittle, R.id.switchBtn_permission, R.id.switchBtn_external_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                PhoneUtils phoneUtils = new PhoneUtils(mContext);
                phoneUtils.makeCall(StringUtils.newString(item.userName), staffPhone);

                break;
            case R.id.rl_job_tittle:
                // Passes the current title so the picker can mark its row; the choice comes back
                // through onActivityResult under JOB_TITTLE_REQUEST.
                Intent intent = new Intent(this, ChooseListForPositionTittleActivity.class);
                intent.putExtra(ChooseListForPositionTittleActivity.SELECT_EXTERNAL_INDEX, jobTittleName);
                startActivityForResult(intent, JOB_TITTLE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_CODE_EXTERNAL (22) counts. Leaving the picker with back keeps
        // the default canceled result, so the title and the server state stay as they were.
        if (resultCode == ChooseListForPositionTittleActivity.RESULT_CODE_EXTERNAL) {
            switch (requestCode) {
                case JOB_TITTLE_REQUEST:
                    if (data != null) {
                        jobTittleName = StringUtils.newString(data.getStringExtra(ChooseListForPositionTittleActivity.SELECT_EXTERNAL));
                        // The text must be set before the request, because
                        // authorizeEnterpriseExternalContact reads the title from tvJobTittle, not
                        // from jobTittleName.
                        tvJobTittle.setText(jobTittleName);

                        // Sends the grant again with flag "1" and the new title, without changing
                        // the switch.
                        authorizeEnterpriseExternalContact(true);
                    }
                    break;
            }
        }
    }

    /**
     * A null item leaves every view as the layout defines it. sex 1 shows the male icon, 2 the
     * female icon, and any other value the neutral icon. represent 1 checks the permission switch,
     * 0 unchecks it, and any other value leaves it unchanged. An exception while filling views is
     * printed, and the fields after it stay unfilled.
     */
    private void setData() {
        try {
            if (item != null) {
                head.setImageURI(item.headPicName);
                if (1 == item.sex) {
                    ivSex.setImageResource(R.mipmap.male_icon);
                } else if (2 == item.sex) {
                    ivSex.setImageResource(R.mipmap.female_icon);
                } else {
                    ivSex.setImageResource(R.mipmap.none_sex);
                }
                tvName.setText(item.userName);
                staffPhone = StringUtils.newString(item.mobileNum);
                if (1 == item.represent) {
                    switchBtnPermission.setChecked(true);
                } else if (item.represent == 0) {
                    switchBtnPermission.setChecked(false);
                }
                // A null or empty externalIdentity turns the switch off and hides the job title
                // row. A value such as "CEO 首席执行官" turns the switch on and shows the row with that
                // text.
                switchBtnExternalContact.setChecked((TextUtils.isEmpty(item.externalIdentity) ? false : true));
                rlJobTittle.setVisibility(TextUtils.isEmpty(item.externalIdentity) ? View.GONE : View.VISIBLE);
                jobTittleName = StringUtils.newString(item.externalIdentity);
                tvJobTittle.setText(jobTittleName);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //取消确认后回退开关时，跳过下一次请求
    private boolean notRequest = false;

    /**
     * Turning the permission on asks for confirmation in a dialog that back and outside touches
     * cannot dismiss, so the user must choose; turning it off sends the request at once. On cancel
     * the flag is set before the switch is unchecked, because setChecked(false) calls
     * onCheckedChanged again. Example: off to on, then cancel. notRequest becomes true, the switch
     * goes off, and onCheckedChanged(false) sees the flag, clears it and sends nothing.
     */
    private void authorizeEnterprisePermission(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            new AlertDialog.Builder(mContext)
                    .setMessage(getResources().getString(R.string.tip_authority_enterprise_permission_second_alert))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestData(isChecked);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    notRequest = true;
                    switchBtnPermission.setChecked(false);
                }
            }).setCancelable(false).show();
        } else {
            requestData(isChecked);
        }
    }

    /**
     * Sends represent "1" for on and "0" for off. Success shows a matching toast and sets result
     * 2017; an error only hides the loading indicator.
     */
    private void requestData(final boolean isChecked) {
        showLoading();
        String represent = isChecked ? "1" : "0";
        enqueue(createCallService(EnterpriseService.class).authorizeEnterprisePermission(StringUtils.newString(item.id), represent),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        String tip = isChecked ? "已授权为代表" : "已关闭授权";
                        ToastUtil.show(mContext, tip);
                        setResult(2017);
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                    }
                });
    }

    private void authorizeEnterpriseExternalContact(final boolean isChecked) {
        // The title is read from the text view and trimmed. For flag "0" it is replaced by an
        // empty string, so a revoke never sends a title. On success the job title row is shown for
        // a grant and hidden for a revoke.
        String externalIdentity = StringUtils.newString(tvJobTittle.getText().toString().trim());
        String flag = isChecked ? "1" : "0";

        if ("0".equals(flag)) {
            externalIdentity = "";
        }
        showLoading();
        enqueue(createCallService(EnterpriseService.class).authorizeExternalContacts(flag, externalIdentity, StringUtils.newString(item.id)),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        String tip = isChecked ? "已授权为企业对外联系人" : "已关闭授权";
                        ToastUtil.show(mContext, tip);
                        rlJobTittle.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        setResult(2017);
                    }

                    @Override
                    public void onError(String msg) {
                        // After a failure the title row follows the switch, so the title can be
                        // picked again.
                        rlJobTittle.setVisibility(switchBtnExternalContact.isChecked() ? View.VISIBLE : View.GONE);
                        misLoading();
                    }
                });
    }

    /**
     * Removal needs confirmation. The dialog can be dismissed, and only confirm calls deleteStaff.
     */
    private void removeStaffInfo() {
        new PromptBuilderDialog(this)
                .setContent(R.string.remove_staff)
                .setPositive(R.string.confirm)
                .setNegative(R.string.cancel)
                .setCancelAble(true)
                .setActionClickListener(new DialogActionListener() {

                    @Override
                    public void cancel(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteStaff();
                    }
                })
                .show();
    }

    /**
     * On success, result 2017 is set before finish so the caller receives it. On error the screen
     * stays open.
     */
    private void deleteStaff() {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).deleteStaff(StringUtils.newString(item.id)),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        setResult(2017);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switchBtn_permission:

                // Only the cancel branch of the permission dialog sets this flag, so the skip
                // happens once, for the uncheck that the cancel causes.
                if (notRequest) {
                    notRequest = false;
                } else {
                    authorizeEnterprisePermission(buttonView, isChecked);
                }
                break;
            case R.id.switchBtn_external_contact:
                // Turning the switch on first sets the default title, so the grant sends that
                // title. Turning it off sends a revoke and leaves the shown title as it was.
                if (isChecked) {
                    jobTittleName = "CEO 首席执行官";
                    tvJobTittle.setText(jobTittleName);
                }

                authorizeEnterpriseExternalContact(isChecked);
                break;
        }

    }
}
