/*
 * Runs the car-owner registration form: the user enters a real name and a plate number and picks a
 * company, then save validates the input and submits it. If the account has no linked company,
 * save first links the chosen company and submits the owner record only if that succeeds.
 * Otherwise the prefilled, locked company is used and the record is submitted directly. The
 * company choice comes back from a picker screen through onActivityResult with request code 101,
 * and a successful save returns RESULT_OK with isIssueRoute=true to the caller.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.mine.personal.ChooseCompanyActivity;
import com.belvabex.happinesscommunity.entity.CompanyBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.FastCarService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AuthOwnerActivity extends BaseActivity {
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.tx_car_num)
    EditText txCarNum;
    @Bind(R.id.tx_company)
    TextView txCompany;
    /**
     * The selected company. It stays null until the picker returns one or init fills it from the
     * cached user, and save refuses to proceed while it is null or has no name.
     */
    private CompanyBean companyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_owner_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "车主认证");
        Utils.editInputToLarge(txCarNum);
        // For a linked account the name and company come from the cached user and are locked. The
        // company label also loses its drawables and is disabled, so the picker cannot be opened.
        if (!UserUtils.isUnLinkCompany()) { //已经关联过企业
            User user = DataCacheManager.getInstance().getUser();
            editName.setText(user.getName());
            editName.setEnabled(false);
            companyBean = new CompanyBean();
            companyBean.setCompanyName(user.getEnterpriseName());
            companyBean.setCompanyId(user.getEnterpriseId());
            txCompany.setText(companyBean.getCompanyName());
            txCompany.setEnabled(false);
            txCompany.setCompoundDrawables(null, null, null, null);
        }
    }

    @OnClick({R.id.tx_save, R.id.tx_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_save:
                final String name = editName.getText().toString().trim();
                final String carNumber = txCarNum.getText().toString().trim();
                // The checks run in order and stop at the first failure, so an empty name is
                // reported before an empty plate, and the length check runs only once a company is
                // chosen. For example, a 6-character plate passes the empty check but fails at
                // length < 7.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入真实姓名");
                } else if (TextUtils.isEmpty(carNumber)) {
                    ToastUtil.show("请输入车牌号");
                } else if (companyBean == null || TextUtils.isEmpty(companyBean.getCompanyName())) {
                    ToastUtil.show("请选择所在公司");
                } else if (carNumber.length() < 7) {
                    ToastUtil.show("请输入正确的车牌号");
                } else {
                    // The linking status is read again at save time, so an account that is still
                    // unlinked goes through linkCompany before saveOwner.
                    if (UserUtils.isUnLinkCompany()) {
                        linkCompany(companyBean, name, carNumber);
                    } else
                        saveOwner(name, carNumber);
                }
                break;
            case R.id.tx_company:
                // The current selection, possibly null, is passed so the picker can show it. 101
                // must match the check in onActivityResult.
                Intent in = new Intent(this, ChooseCompanyActivity.class);
                in.putExtra("companyBean", companyBean);
                startActivityForResult(in, 101);
                break;
        }
    }

    /**
     * 未关联企业则关联企业
     */
    private void linkCompany(CompanyBean companyBean, final String name, final String carNumber) {
        // Loading shown here is dismissed by whichever callback ends the chain. A failed link
        // hides it and shows the returned message.
        showLoading();
        enqueue(createCallService(MineService.class).connectCompany(SePref.getCommunityId(), companyBean.getCompanyId(), name),
                new RetrofitCallbackListener<BaseEntity>() {

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        saveOwner(name, carNumber);
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        ToastUtil.show(AuthOwnerActivity.this, msg);
                    }
                });
    }

    /**
     * Reads companyBean's id, which the save validation has already checked is non-null. Both
     * callbacks call misLoading, which closes the loading started in linkCompany on the unlinked
     * path.
     */
    private void saveOwner(String name, String carNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("realName", name);
        params.put("carNumber", carNumber);
        params.put("enterpriseId", companyBean.getCompanyId());
        params.put("userId", SePref.getUserId());

        enqueue(createCallService(FastCarService.class).authOwner(params),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        ToastUtil.show(AuthOwnerActivity.this, "保存成功");
                        Intent in = new Intent();
                        in.putExtra("isIssueRoute", true);
                        setResult(RESULT_OK, in);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        ToastUtil.show(AuthOwnerActivity.this, msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) { // 选择公司
            // The result replaces the selection even when the extra is missing. That leaves
            // companyBean null, so the next save asks for a company again, while the label keeps
            // its old text.
            companyBean = (CompanyBean) data.getSerializableExtra("companyBean");
            if (companyBean != null) {
                txCompany.setText(companyBean.getCompanyName());
            }
        }
    }
}
