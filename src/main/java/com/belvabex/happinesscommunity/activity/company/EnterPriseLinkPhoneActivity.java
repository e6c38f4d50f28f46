/*
 * Edits the company's contact phone. init adds a "保存" button to the title bar that calls save, and
 * fills the field with the current number. save trims the input, refuses an empty value and sends
 * putCompanyLink(id, phone). The screen closes only on success. An error just hides the loading
 * dialog, leaving the text for another try.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.CompanyService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import retrofit2.Call;

/**
 * Edits the company's contact phone ("id", "linkPhone"). Saving sends it to the server and returns
 * it as "link_phone" with RESULT_OK.
 */
public class EnterPriseLinkPhoneActivity extends BaseActivity {
    private EditText editLinkPhone;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_prise_link_phone;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithRightTextViewListener(this, "联系电话", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        editLinkPhone = (EditText) findViewById(R.id.edit_link_phone);
        id = getIntent().getStringExtra("id");
        String linkPhone = getIntent().getStringExtra("linkPhone");
        if (!TextUtils.isEmpty(linkPhone)) {
            editLinkPhone.setText(linkPhone);
            // Puts the cursor after the filled text; for a 5-digit number it goes to position 5.
            editLinkPhone.setSelection(linkPhone.length());
        }
    }

    private void save() {
        // Final so the success callback returns the exact value that was sent.
        final String phone = editLinkPhone.getText().toString().trim();
        // Only spaces count as empty, and no request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系电话");
            return;
        }
        showLoading();
        enqueue(createCallService(CompanyService.class).putCompanyLink(id, phone), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                Intent intent = new Intent();
                // The trimmed number goes back under "link_phone", which differs from the
                // "linkPhone" extra read in init.
                intent.putExtra("link_phone", phone);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String msg) {
                // The screen stays open with the text kept.
                misLoading();
            }
        });
    }
}
