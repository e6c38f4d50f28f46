/*
 * Edits one saved delivery address passed in as the Serializable extra "bean". init fills the form
 * from it; tapping rl3 opens the area picker, whose choice comes back through onNewIntent as
 * "name"; the default toggle flips a local flag; and save validates the fields, then posts them
 * with the address id through HomeService. The title-bar action asks for confirmation, then
 * deletes the address through MineService. bean, city and isChooseDefault are the state shared by
 * these paths, and the mask layout is shown while a request runs and hidden on success or error.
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
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.ActionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DialogUtils;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MineAddressEditActivity  extends BaseActivity {

    @Bind(R.id.input_box)
    EditText inputBox;
    @Bind(R.id.input_box2)
    EditText inputBox2;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.mask)
    ImageView mask_small;
    @Bind(R.id.input_box3)
    EditText inputBox3;
    @Bind(R.id.parent_layout)
    RelativeLayout parentLayout;
    @Bind(R.id.mask_big)
    RelativeLayout mask;
    /**
     * The area text sent as "city": it starts as the address's own area and is replaced whenever
     * the picker returns a new one.
     */
    private String city;
    @Bind(R.id.address_default)
    TextView address_default;
    /**
     * The address being edited; its id keys both the edit and the delete request.
     */
    private Address bean;
    @Bind(R.id.mine_address_submit)
    TextView mineAddressSubmit;
    /**
     * Starts from bean.isDefault() and is flipped locally on each tap of address_default.
     */
    private boolean isChooseDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_address_edit;
    }

    @Override
    protected void init() {
        // Passes the title, an action label and a listener whose only job is to call delete().
        StyleUtil.init(this, "编辑收货地址", "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        mineAddressSubmit.setText("保存");
        bean = (Address) getIntent().getSerializableExtra("bean");
        // Without the extra the screen finishes and returns early, so the form stays empty and
        // addressIn is not set.
        if(bean == null){
            ActionUtils.delayFinish(this);
            return;
        }else{
            inputBox.setText(bean.getName());
            // Places the caret after the last character of the name.
            inputBox.setSelection(bean.getName().length());
            inputBox2.setText(bean.getPhone());
            inputBox3.setText(bean.getAddressDetail());
            city = bean.getAreaAddress();
            address.setText(bean.getAreaAddress());
            isChooseDefault = bean.isDefault();
            // The third drawable slot is the right side, so the check icon sits at the text's end.
            address_default.setCompoundDrawablesWithIntrinsicBounds(0, 0, isChooseDefault ? R.mipmap.check_active : R.mipmap.uncheck_active, 0);
        }
        UrlConstants.addressIn = "MineAddressEditActivity";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        city = intent.getStringExtra("name");
        address.setText(city);
    }
    private void delete(){
        DialogUtils.confirm(this, "确认删除此地址吗？", new SuccessListener() {
            @Override
            public void success() {
                if (bean != null) {
                    mask.setVisibility(View.VISIBLE);
                    // The mask blocks the screen until the delete reply arrives.
                    enqueue(createCallService(MineService.class).delAddress(bean.getId()),new RetrofitCallbackListener<BaseEntity>(){
                        @Override
                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                            mask.setVisibility(View.GONE);
                            ToastUtil.showLong(mContext, "删除成功");
                            // This checks the flag loaded with the address, not isChooseDefault,
                            // so a toggle made on this screen does not affect the cache reset.
                            if(bean.isDefault()) {
                                //重新设置默认地址
                                DataCacheManager.getInstance().getUser().setAddress(null);
                                DataCacheManager.getInstance().setUser(DataCacheManager.getInstance().getUser());
                            }
                            finish();
                        }
                        // On error only the mask is hidden and the screen stays open.
                        public void onError(String msg) {
                            mask.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.rl3, R.id.mine_address_submit,R.id.address_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl3:
                qStartActivity(ChooseAddressFirstActivity.class);
                break;
            case R.id.address_default:
                // This only toggles local state, starting from the address's own. It is sent as
                // "use" = "1" or "0".
                isChooseDefault = !isChooseDefault;
                address_default.setCompoundDrawablesWithIntrinsicBounds(0, 0, isChooseDefault ? R.mipmap.check_active : R.mipmap.uncheck_active, 0);
                break;
            case R.id.mine_address_submit:
                String addressDetail = EditTextUtils.getTextNoSpace(inputBox3);
                String name = EditTextUtils.getTextNoSpace(inputBox);
                String phone = EditTextUtils.getTextNoSpace(inputBox2);
                // Trimmed length must be 2 to 10 and Utils.justTxt must accept it; a one-letter
                // name such as "A" fails the length test first.
                if (name.length() < 2 || name.length() > 10 || !Utils.justTxt(name)) {
                    ToastUtil.showShort(mContext, "请输入2-10位收货人姓名");
                    return;
                }
                //脱敏显示的手机号未修改时沿用原号码
                if(phone.contains("*") && bean!=null){
                    // A value that still has a star must equal the stored phone ignoring case, so
                    // a partly edited masked number is rejected with the phone message.
                    if(!phone.equalsIgnoreCase(bean.getPhone())){
                        ToastUtil.showShort(mContext, "请输入11位手机号");
                        return;
                    }
                    phone = bean.getPhone();
                }
                if (!Utils.isPhoneNum(phone)) {
                    ToastUtil.showShort(mContext, "请输入11位手机号");
                    return;
                }
                // Only the lower bound of 5 is checked here; 4 characters fail, and no upper limit
                // is enforced.
                if(addressDetail.length()<5) {
                    ToastUtil.showShort(mContext, "请输入5-150字详细地址");
                    return;
                }
                mask.setVisibility(View.VISIBLE);
                closeKeyboard();
                Map<String,String> params = new HashMap<>();
                params.put("token",SePref.getToken());
                params.put("id", bean.getId());
                params.put("name",name);
                params.put("mobile", phone);
                // String.valueOf on a null city yields the text "null", which is what gets sent.
                params.put("city", String.valueOf(city));
                params.put("address", addressDetail);
                // The toggled flag, not the stored one, decides whether the address becomes the
                // default.
                params.put("use",isChooseDefault?"1":"0");
                closeKeyboard();
                enqueue(createCallService(HomeService.class).addressEdit(params),new RetrofitCallbackListener<BaseEntity>(){
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        mask.setVisibility(View.GONE);
                        finish();
                    }
                    @Override
                    public void onError(String msg) {
                        mask.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }
}
