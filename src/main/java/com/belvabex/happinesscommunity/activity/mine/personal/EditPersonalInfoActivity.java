/*
 * Lets the user change their nickname. init fills the validated input from the "nickname" extra,
 * makes save clickable only while the watcher reports a change, and sets the 2 and 8 length limits
 * with their message. Tapping save checks the input and sends the new name through MineService. On
 * success the screen returns that name under "nickname" with RESULT_OK and finishes.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.content.Intent;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.ValidatedEditText;
import com.belvabex.happinesscommunity.widget.ClickStateTextView;

import retrofit2.Call;

public class EditPersonalInfoActivity extends BaseActivity {
    @Bind(R.id.inputBox)
    ValidatedEditText inputBox;
    @Bind(R.id.save)
    ClickStateTextView save;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal_info;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.edit_nick_name));
        String nickName = getIntent().getStringExtra("nickname");
        inputBox.initEditText(nickName);
        inputBox.addValidatedTextWatcher(new ValidatedEditText.ValidatedTextWatcher() {
            @Override
            public void onTextChanged(boolean hasChange) {
                // Save's clickable state follows the hasChange flag on every callback, so
                // restoring the original text disables it again.
                save.resetClickable(hasChange);
            }
        });
        inputBox.setLimitLength(2,
                8,
                "请使用2-8位中英文或数字");
        inputBox.setTextType(2, "请使用2-8位中英文或数字");
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // An empty field gets its own prompt. Otherwise the request goes out only when the text
        // has changed and conformToRules accepts it, so tapping with an unchanged name does
        // nothing.
        if (inputBox.getText().length() == 0) {
            ToastUtil.showShort(mContext, "请输入2-8位昵称");
        } else if (inputBox.hasChange() && inputBox.conformToRules(mContext)) {
            editNickName(inputBox.getText());
        }
    }

    private void editNickName(final String nickName) {
        ProgressDialogUtils.show(this, "正在修改昵称...");
        enqueue(createCallService(MineService.class).modifyNickName(nickName), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                // The keyboard and dialog are closed before finish. The caller receives the
                // nickName that was submitted, not anything read from the result.
                closeKeyboard();
                ProgressDialogUtils.dismiss();
                ToastUtil.show(mContext, "昵称修改成功");
                Intent intent = new Intent();
                intent.putExtra("nickname", nickName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String msg) {
                // On failure only the dialog and message change, so the screen stays open with the
                // typed text for another attempt.
                ProgressDialogUtils.dismiss();
                ToastUtil.show(mContext, msg);
            }
        });
    }
}
