/*
 * Lets a company account change its login password. init sets the title bar and prepares the two
 * password fields. onViewClicked either switches a field between shown and hidden text or passes
 * the save tap to onSave. onSave checks both entries, sends MD5 digests of the old and new
 * passwords through CompanyService, and closes the screen on success; on failure it shows the
 * returned message. The two show flags keep each field's visibility state between taps. They start
 * false, so the first tap on an eye icon takes the visible branch.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.CompanyService;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.SecureUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import retrofit2.Call;

public class EnterPriseChangeLoginPassActivity extends BaseActivity {

    public static final String FromType = "FromType";
    @Bind(R.id.img_login_seePass_old)
    ImageView imgLoginSeePassOld;
    @Bind(R.id.edit_userPass_old)
    EditTextWithDel editUserPassOld;
    @Bind(R.id.img_login_seePass_new)
    ImageView imgLoginSeePassNew;
    @Bind(R.id.edit_userPass_new)
    EditTextWithDel editUserPassNew;
    /**
     * True while the old-password field is in visible-password mode. It is flipped before it is
     * applied, so the flag and the icon always change together.
     */
    private boolean isOldPassShow;
    private boolean isNewPassShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_change_login_password;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(EnterPriseChangeLoginPassActivity.this, "\u4fee\u6539\u767b\u5f55\u5bc6\u7801");
        Utils.setFilter(editUserPassOld);
        EditTextUtils.initPassWordEdit(editUserPassNew);
    }

    @OnClick({R.id.img_login_seePass_old, R.id.img_login_seePass_new, R.id.tx_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_login_seePass_old:
                // The first tap sets the flag to true and picks the see icon and the
                // visible-password input type. The next tap goes back to the masked type.
                isOldPassShow = !isOldPassShow;
                if (isOldPassShow) {
                    imgLoginSeePassOld.setImageResource(R.mipmap.see_password_gray);
                    editUserPassOld.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    imgLoginSeePassOld.setImageResource(R.mipmap.unsee_password_gray);
                    editUserPassOld.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // This moves the cursor to the end after the input type changes, so further typing
                // appends instead of landing wherever the type change left the cursor.
                editUserPassOld.setSelection(editUserPassOld.length());
                break;
            case R.id.img_login_seePass_new:
                isNewPassShow = !isNewPassShow;
                // The new-password field reaches the same result through a shared helper, which
                // gets the flag, the field and its icon.
                EditTextUtils.setPassEditSeeAndRyeImage(isNewPassShow, editUserPassNew, imgLoginSeePassNew);
                editUserPassNew.setSelection(editUserPassNew.length());
                break;
            case R.id.tx_save:
                onSave();
                break;
            default:
                break;
        }
    }

    private void onSave() {
        // Both values are trimmed, so leading and trailing spaces are neither checked nor hashed.
        final String oldPwd = editUserPassOld.getText().toString().trim();
        final String newPwd = editUserPassNew.getText().toString().trim();
        // The checks run in a fixed order and only the first failure is reported: empty old, empty
        // new, old shorter than 6, then new shorter than 6. For example, with old "12345" and new
        // empty, the empty-new message appears, because emptiness is tested before length.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u65e7\u5bc6\u7801");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
        } else if (oldPwd.length() < 6) {
            ToastUtil.show("\u65e7\u5bc6\u7801\u8f93\u5165\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
        } else if (newPwd.length() < 6) {
            ToastUtil.showShort(mContext, "\u5bc6\u7801\u8fc7\u4e8e\u7b80\u5355\u8bf7\u91cd\u65b0\u8f93\u5165");
        } else {
            // showLoading is paired with misLoading in both callbacks, so the indicator is closed
            // on success and on error alike.
            showLoading();
            // Only the digests returned by SecureUtils.getMD5 are passed to changeCompanyPassword;
            // the trimmed plain strings never reach the service call.
            enqueue(createCallService(CompanyService.class)
                    .changeCompanyPassword(SecureUtils.getMD5(oldPwd),SecureUtils.getMD5(newPwd)), new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                    misLoading();
                    ToastUtil.show("\u4fee\u6539\u6210\u529f");
                    finish();
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    // On error the server's message is shown as it came, and both fields keep
                    // their text so the user can retry.
                    ToastUtil.show(msg);
                }
            });
        }
    }
}
