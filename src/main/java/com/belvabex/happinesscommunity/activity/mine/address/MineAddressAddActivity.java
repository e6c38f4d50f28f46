/*
 * Collects a new delivery address and submits it to the server. init fills name and phone from the
 * cached user and sets the shared UrlConstants.addressIn to this screen's name. Tapping rl3 opens
 * the city chooser, and the chosen city arrives later through onNewIntent. Submit checks the
 * fields, shows the mask_big overlay and sends them with the token. The overlay is hidden when the
 * call returns, and the screen closes only on success.
 */
package com.belvabex.happinesscommunity.activity.mine.address;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.home.ChooseAddressFirstActivity;
import com.belvabex.happinesscommunity.constant.UrlConstants;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MineAddressAddActivity extends BaseActivity {

    @Bind(R.id.input_box)
    EditText inputBox;
    @Bind(R.id.input_box2)
    EditText inputBox2;
    @Bind(R.id.input_box3)
    EditText inputBox3;
    @Bind(R.id.mine_address_submit)
    TextView mineAddressSubmit;
    /**
     * Stays null until onNewIntent delivers a city; submit refuses to send while it is null.
     */
    private String city;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.mask)
    ImageView mask_small;
    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;
    @Bind(R.id.mask_big)
    RelativeLayout mask;
    @Bind(R.id.address_default)
    TextView address_default;
    /**
     * Starts false and is flipped by address_default; it is sent as use "1" when true and "0" when
     * false.
     */
    private boolean isChooseDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_address_edit;
    }

    @Override
    protected void init() {
        StyleUtil.init(this,"新增收货地址");
        mineAddressSubmit.setText("确认提交");
        User user = DataCacheManager.getInstance().getUser();
        // Name and phone are only prefilled defaults that the user may overwrite before
        // submitting.
        inputBox.setText(user.getName());
        inputBox2.setText(user.getMobileNum());

        // Sets a shared static field to this screen's name; it keeps that value after this screen
        // closes until other code changes it.
        UrlConstants.addressIn = "MineAddressAddActivity";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the city from the "name" extra and shows it; a new intent without that extra sets
        // city back to null.
        city = intent.getStringExtra("name");
        address.setText(city);
    }


    @OnClick({ R.id.mine_address_submit, R.id.rl3,R.id.address_default})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_default:
                //是否选择设置默认地址
                isChooseDefault = !isChooseDefault;
                // Draws the checked or unchecked icon at the right end of the text, matching the
                // flag that was just flipped.
                address_default.setCompoundDrawablesWithIntrinsicBounds(0, 0, isChooseDefault ? R.mipmap.check_active:R.mipmap.uncheck_active, 0);
                break;

            case R.id.rl3:
                // No result is awaited here; the city comes back only through onNewIntent.
                qStartActivity(ChooseAddressFirstActivity.class);
                break;

            case R.id.mine_address_submit:
                final String addressDetail = EditTextUtils.getTextNoSpace(inputBox3);
                String name = EditTextUtils.getTextNoSpace(inputBox);
                String phone = EditTextUtils.getTextNoSpace(inputBox2);
                // Rules checked after spaces are removed: name 2 to 10 characters that pass
                // Utils.justTxt, a phone that passes Utils.isPhoneNum, and a detail of at least 5
                // characters, then a city picked in the chooser. The first failing rule shows its toast and stops.
                if (name.length() < 2 || name.length() > 10 || !Utils.justTxt(name)) {
                    ToastUtil.showShort(mContext, "请输入2-8位收货人姓名");
                    return;
                } else if (!Utils.isPhoneNum(phone)) {
                    ToastUtil.showShort(mContext, "请输入11位手机号");
                    return;
                } else if (addressDetail.length() < 5) {
                    ToastUtil.showShort(mContext, "请输入5-150字详细地址");
                    return;
                } else if (city == null) {
                    ToastUtil.showShort(mContext, "请选择所在城市");
                    return;
                }
                // Shown before the request and hidden in both callbacks, so it covers only the
                // time the call is in flight.
                mask.setVisibility(View.VISIBLE);
                Map<String, String> params = new HashMap<>();
                params.put("token", SePref.getToken());
                params.put("id", "");
                params.put("name", name);
                params.put("mobile", phone);
                // city is already a non-null String after the check above, so valueOf returns it
                // unchanged.
                params.put("city", String.valueOf(city));
                params.put("address", addressDetail);
                // Sends the state of the default-address toggle as "1" or "0".
                params.put("use", isChooseDefault ? "1" : "0");
                closeKeyboard();
                enqueue(createCallService(HomeService.class).addressEdit(params),new RetrofitCallbackListener<BaseEntity>() {

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        mask.setVisibility(View.GONE);
                        // Success closes the screen; if it was opened from MineAddressActivity,
                        // that screen reloads in onResume and shows the new address.
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        // On error the overlay goes away and the form stays filled so the user can
                        // submit again.
                        mask.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }
}
