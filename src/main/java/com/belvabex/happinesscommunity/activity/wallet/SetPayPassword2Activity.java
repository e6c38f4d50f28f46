/*
 * Sets or resets a six-digit payment password. A text watcher recolours submit whenever the input
 * length changes. Submit checks the length and sends MD5Utils.md5 of the input, the intent's
 * "code" extra and the cached user's mobile number through MineService.setPayPwd. While the
 * request is pending, a mask covers the screen. Both the title's back arrow and the back key go
 * through close(), which asks for confirmation before finishing.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.TitleView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.MD5Utils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.happinesscommunity.widget.PromptBuilderDialog;

import retrofit2.Call;

public class SetPayPassword2Activity extends BaseActivity {
    public static final int COME_ChoosePayWayActivity = 1;
    public static final int COME_MineWalletActivity = 2;
    public static final int COME_MineWalletCardActivity = 3;
    /**
     * hasCould compares for equality with this value, so both 5 and 7 characters are rejected.
     */
    public static final int INPUT_LENGTH_LIMIT = 6;
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.mid_content)
    TextView mMidContent;
    @Bind(R.id.password1)
    EditTextWithDel mPassword1;
    @Bind(R.id.submit)
    TextView mSubmit;
    @Bind(R.id.mask)
    RelativeLayout mask;

    @Override
    protected int getLayoutId() {
        return R.layout.set_pay_password2;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        // When a payment password already exists, the title and caption switch to the reset
        // wording. Otherwise the layout's text stays.
        if (SePref.isSetPayPwd()) {
            mTitleView.setTitle("重置支付密码");
            mMidContent.setText("重置支付密码");
        }
        mTitleView.injectLeftImg(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        mPassword1.addTextChangedListener(new CustomChangeListener());

    }

    /**
     * 重置支付密码
     */
    private void setPassword(String pwd) {
        // The empty listener makes the mask clickable, so it consumes taps and the views beneath
        // cannot be pressed during the request.
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mask.setVisibility(View.VISIBLE);
        String phone = DataCacheManager.getInstance().getUser().getMobileNum();
        // The "code" extra is read here at send time, so the activity must be launched with it.
        // The password is passed through MD5Utils.md5 before it goes to the service.
        enqueue(createCallService(MineService.class).setPayPwd(getIntent().getStringExtra("code"), MD5Utils.md5(pwd), phone), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                ToastUtil.show(mContext, "设置成功");
                // The mask is hidden before finish so the view is left in its idle state.
                SePref.setHasPayPwd(true);
                mask.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onError(String msg) {
                // The error path only removes the mask and does not finish, so the typed password
                // stays in place and the user can press submit again.
                mask.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.submit)
    public void onClick() {
        // Only the length is tested here. A failing check shows the hint and sends nothing.
        if (hasCould()) {
            String pwd1 = mPassword1.getText().toString();
            setPassword(pwd1);
        } else {
            ToastUtil.show("请输入6位数字支付密码");
        }
    }

    private boolean hasCould() {
        return mPassword1.getText().length() == INPUT_LENGTH_LIMIT;
    }


    class CustomChangeListener implements TextWatcher {
        /**
         * Both drawables load once, when init creates the watcher, so mContext must be ready by
         * then.
         */
        Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.bg_cancel_theme);
        Drawable drawable2 = ContextCompat.getDrawable(mContext, R.drawable.bottom_btn_2dp_grey);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // onTextChanged runs after the text has changed, so hasCould sees the new length.
            // Typing the sixth character switches to drawable1, and a seventh switches back to
            // drawable2.
            mSubmit.setBackground(hasCould() ? drawable1 : drawable2);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the confirmation dialog instead of leaving at once.
        close();
    }

    /**
     * Confirm dismisses the dialog and finishes the activity. Cancel only dismisses it, so the
     * typed input is kept.
     */
    private void close() {
        new PromptBuilderDialog(this)
                .setContent("是否放弃设置支付密码？")
                .setPositive("是")
                .setNegative("否")
                .setActionClickListener(new DialogActionListener() {
                    @Override
                    public void confirm(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void cancel(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
