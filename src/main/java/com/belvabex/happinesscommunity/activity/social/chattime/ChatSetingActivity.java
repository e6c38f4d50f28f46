/*
 * Settings screen for the timed chat, where the user picks whether the real name is shown and
 * which gender to be matched with, and types a tip text. Taps forwarded by the view binder land in
 * onViewClicked, which maps the tapped view id to a numeric code. It passes that code to
 * setNameType or setSexType, each of which stores the choice and restyles its pair of options so
 * the chosen one looks highlighted and the other greyed. Both choices start at -1, meaning nothing
 * picked yet, and checkInput reports whether a name choice exists.
 */
package com.belvabex.happinesscommunity.activity.social.chattime;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StyleUtil;

/**
 * @description 开聊设置页
 */
public class ChatSetingActivity extends BaseActivity {


    @Bind(R.id.et_chat_tip)
    EditText etChatTip;
    /**
     * 男
     */
    @Bind(R.id.tv_boy)
    TextView tvBoy;
    /**
     * 女
     */
    @Bind(R.id.tv_girl)
    TextView tvGirl;
    @Bind(R.id.tv_no_name)
    TextView tvNoName;
    @Bind(R.id.tv_rel_name)
    TextView tvRelName;

    /**
     * 姓名类型(1表示显示真实姓名,2表示不显示真实姓名)
     */
    private int nameType = -1;

    /**
     * 匹配性别类型(1表示男,2表示女)
     */
    private int sexType = -1;


    /**
     * The view binder looks up every bound id in this layout, so each of them must exist there.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_seting;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "设置");
    }


    @OnClick({R.id.tv_rel_name, R.id.tv_no_name, R.id.tv_boy, R.id.tv_girl, R.id.tv_chat_setting_save})
    public void onViewClicked(View view) {
        // Each option id maps to the fixed code described on the fields; for example, tapping
        // tv_no_name passes 2 to setNameType.
        switch (view.getId()) {
            case R.id.tv_rel_name:
                setNameType(1);
                break;
            case R.id.tv_no_name:
                setNameType(2);
                break;
            case R.id.tv_boy:
                setSexType(1);
                break;
            case R.id.tv_girl:
                setSexType(2);
                break;
        }
    }

    private void setNameType(int type) {
        nameType = type;

        // A value other than 1 or 2 is still stored but leaves both options' styling unchanged.
        switch (nameType) {
            case 1:
                // The chosen option gets the main font colour and red filled background, while its
                // partner gets the hint colour and grey stroke, so only one of the pair looks
                // selected.
                tvRelName.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvRelName.setBackgroundResource(R.drawable.red_submit_btn_bg);

                tvNoName.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvNoName.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;

            case 2:
                tvNoName.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvNoName.setBackgroundResource(R.drawable.red_submit_btn_bg);

                tvRelName.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvRelName.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;
        }

    }


    private void setSexType(int type) {
        sexType = type;

        // Same pairing rule as for the name: after a tap on tv_girl, with 2 passed here, tvGirl is
        // highlighted and tvBoy greyed.
        switch (sexType) {
            case 1:
                tvBoy.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvBoy.setBackgroundResource(R.drawable.red_submit_btn_bg);

                tvGirl.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvGirl.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;
            case 2:
                tvGirl.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvGirl.setBackgroundResource(R.drawable.red_submit_btn_bg);

                tvBoy.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvBoy.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;
        }

    }

    /**
     * Returns true once any name option has been chosen, whatever sexType holds.
     */
    private boolean checkInput() {
        if (nameType == -1) {
            return false;
        }
        return true;
    }
}
