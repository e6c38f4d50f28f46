/*
 * Lets the user attach a shipping company and tracking number to the apply form whose id arrives
 * in the "customerId" extra. init reads that id and loads the form, whose address, receiver and
 * type are shown. The company and number come from ExpressFirmActivity, or from the scanner once
 * camera permission is granted. Both screens are started with request code 1991 and read back in
 * onActivityResult, which also stores expCode. Submitting runs checkInput, then checkEmsIsRight,
 * and submitEms only after that check succeeds; success ends with result code 2 and finish.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ApplyFormBean;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.OrderUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * 添加物流信息
 */
public class AddEmsActivity extends BaseActivity {

    @Bind(R.id.iv_add_scan)
    ImageView ivAddScan;
    @Bind(R.id.btn_add_ems_submit)
    Button btnAddEmsSubmit;
    @Bind(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_customer_content)
    TextView tvCustomerContent;
    @Bind(R.id.et_ems_code)
    EditText etEmsCode;
    @Bind(R.id.tv_ems_company)
    TextView tvEmsCompany;
    @Bind(R.id.rl_choose_ems_group)
    RelativeLayout rlChooseEmsGroup;
    /**
     * Form id from the intent, used both to load the form and to submit the shipping entry.
     */
    private String id;
    private ApplyFormBean formBean;
    /**
     * Set only in onActivityResult from the "emsCode" extra, so it stays null until a result
     * arrives; it is sent to both the number check and the submit call.
     */
    private String expCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ems;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "物流信息");
        ArrayList<String> stDatas = new ArrayList<>();
        Collections.addAll(stDatas, getResources().getStringArray(R.array.often_use_ems)); //常用物流
        id = getIntent().getStringExtra("customerId");
        getFormDetail();
    }

    @OnClick({R.id.iv_add_scan, R.id.rl_choose_ems_group, R.id.btn_add_ems_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_scan:
                // callback(this) sends the outcome of request code 100 to the methods annotated
                // @PermissionYes(100) and @PermissionNo(100).
                AndPermission.with(this)
                        .requestCode(100)
                        .callback(this)
                        .permission(Manifest.permission.CAMERA)
                        .start();
                break;
            case R.id.rl_choose_ems_group: {
                Intent intent = new Intent(this, ExpressFirmActivity.class);
                // The scanner uses the same request code, 1991, so onActivityResult tells the two
                // sources apart only by result code.
                startActivityForResult(intent, 1991);
                break;
            }
            case R.id.btn_add_ems_submit:
                // Local checks must pass before any request; the server check then decides whether
                // submitEms runs.
                if (checkInput()) {
                    checkEmsIsRight();
                }
                break;
        }
    }

    private void getFormDetail() {
        enqueue(createCallService(OrderService.class).getApplyFormDetail(id), new RetrofitCallbackListener<ApplyFormBean>() {
            @Override
            public void onSuccess(Call<ApplyFormBean> call, ApplyFormBean result) {
                formBean = result;
                // Address and receiver go through StringUtils.newString; the type is joined with
                // "" into a string and mapped to a label by OrderUtils.getCustomerType.
                tvCustomerAddress.setText(StringUtils.newString(formBean.getData().getExpressAddr()));
                tvCustomerName.setText(StringUtils.newString(formBean.getData().getExpressReceiveUser()));
                tvCustomerContent.setText(OrderUtils.getCustomerType(formBean.getData().getType() + ""));
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @PermissionYes(100)
    private void getCamera(List<String> grantedPermissions) {
        DeviceUtils.closeKeyBoard(this);
        Bundle bundle = new Bundle();
        bundle.putString("strMain", "bar_code");
        startActivityForResult(new Intent(this, CaptureActivity.class).putExtras(bundle), 1991);

    }

    @PermissionNo(100)
    private void failToGetCamera(List<String> deniedPermissions) {
        Toast.makeText(this, "用户拒绝了", Toast.LENGTH_LONG).show();
    }

    private void submitEms() {
        // Sends the form id, the company name as displayed, the typed number and expCode.
        enqueue(createCallService(OrderService.class).addEmsInfo(id, tvEmsCompany.getText().toString(), etEmsCode.getText().toString(), expCode), new RetrofitCallbackListener<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp result) {
                ToastUtil.showLong(AddEmsActivity.this, getString(R.string.commit_success));
                // Result code 2 tells the caller that a shipping entry was added.
                setResult(2);
                finish();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void checkEmsIsRight() {
        // submitEms is called only from onSuccess; on error nothing happens here, so the user can
        // tap submit again.
        enqueue(createCallService(OrderService.class).checkEmsNub(expCode, etEmsCode.getText().toString()), new RetrofitCallbackListener<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp result) {
                submitEms();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private boolean checkInput() {
        // The number is checked first, then the company; only the first missing field gets a
        // toast, and the method returns true only when both are filled.
        if (EditTextUtils.editTextIsEmpty(etEmsCode)) {
            ToastUtil.showLong(this, "请输入物流单号");
        } else if (tvEmsCompany.getText().toString().equals("")) {
            ToastUtil.showLong(this, "请选择物流公司");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no data, for example by leaving the picker without a result, changes
        // nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 1991) {
            switch (resultCode) {
                // For result 1991 the number field is set even when the extra is absent, but for
                // 1992 it is set only when the extra is non-empty. In both cases the company is
                // set only when "ems_name" is present, and expCode is always overwritten, with
                // null if "emsCode" is missing.
                case 1991:
                    etEmsCode.setText(data.getStringExtra("ems_code"));
                    if (data.getStringExtra("ems_name") != null) {
                        tvEmsCompany.setText(data.getStringExtra("ems_name"));
                    }
                    expCode = data.getStringExtra("emsCode");
                    break;
                case 1992:
                    if (!StringUtils.isNull(data.getStringExtra("ems_code"))) {
                        etEmsCode.setText(StringUtils.newString(data.getStringExtra("ems_code")));
                    }
                    if (data.getStringExtra("ems_name") != null) {
                        tvEmsCompany.setText(data.getStringExtra("ems_name"));
                    }
                    expCode = data.getStringExtra("emsCode");
                    break;
            }
        }
    }
}
