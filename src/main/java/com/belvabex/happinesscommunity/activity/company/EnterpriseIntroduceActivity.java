/*
 * init registers the title bar's save action and prefills the box from the caller's extras.
 * saveIntroduce then picks one of three exits, depending on the old text, the new text and whether
 * an id was given. Results reach the caller only through setResult before finish.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.CompanyService;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import retrofit2.Call;

/**
 * Edits the company intro of the company "id", or a note when no "id" is given. The trimmed text is saved
 * on the server (only with an "id") and returned as "introStr" with RESULT_OK, except when both the old
 * and new text are empty.
 */
public class EnterpriseIntroduceActivity extends BaseActivity {
    @Bind(R.id.edit_introduce)
    EditText editIntroduce;// 备注
    /**
     * The text passed in at start, compared with the new text so that leaving an already empty
     * intro empty closes without a result.
     */
    private String introduce;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_introduce;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithRightTextViewListener(this, "备注", "保存", new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Trimmed first, so whitespace-only input counts as empty below.
                saveIntroduce(editIntroduce.getText().toString().trim());
            }
        });
        id = getIntent().getStringExtra("id");
        introduce = getIntent().getStringExtra("introStr");
        if (!TextUtils.isEmpty(introduce)){
            editIntroduce.setText(introduce);
            // Puts the cursor after the prefilled text, e.g. at index 5 for a five-character
            // intro.
            editIntroduce.setSelection(introduce.length());
        }
    }

    private void saveIntroduce(String introduceStr) {
        // Example: with no original intro, input of only spaces trims to empty. The screen then
        // closes without setResult, and the caller sees no RESULT_OK.
        if (TextUtils.isEmpty(introduce) && TextUtils.isEmpty(introduceStr)) {
            finish();
        } else if (TextUtils.isEmpty(id)) {
            setResult(RESULT_OK, new Intent().putExtra("introStr", introduceStr));
            finish();
        } else {
            // Read into a final local so the callback can return exactly the text that was sent.
            final String text = editIntroduce.getText().toString().trim();
            showLoading();
            enqueue(createCallService(CompanyService.class).putCompanyIntro(id, text), new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                    misLoading();
                    Intent intent = new Intent();
                    intent.putExtra("introStr", text);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(String msg) {
                    // On failure the screen stays open with the typed text and no result is set,
                    // so saving can be tried again.
                    misLoading();
                }
            });
        }
    }
}
