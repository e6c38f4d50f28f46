/*
 * Collects a visitor's details and requests a pass code for them. init fills the owner's name,
 * phone, company and address from the cached user. The visitor's name, gender, optional plate
 * number and an arrival day chosen from a week of dates come from the form. createQCode validates
 * these fields, sends them as a string map through ServiceService.createVisitorEwm and opens
 * VisitorEwmActivity with the returned data. onNewIntent can refill the form from a DataBean
 * passed under the same "visitorEwmBean" key.
 */
package com.belvabex.happinesscommunity.activity.serve.visitor;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.ServeStopTime;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.VisitorEwmBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.happinesscommunity.widget.NumberPickerDialog;
import com.belvabex.library.widget.switch_button.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class VisitorAddActivity extends BaseActivity implements NumberPickerDialog.OnNumberPickerClick{
    @Bind(R.id.tx_userName)
    TextView txUserName;
    @Bind(R.id.tx_userTel)
    TextView txUserTel;
    @Bind(R.id.tx_company)
    TextView tx_company;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.edit_visitor_name)
    EditTextWithDel editVisitorName;
    @Bind(R.id.tx_sex_women)
    TextView txSexWomen;
    @Bind(R.id.tx_sex_man)
    TextView txSexMan;
    @Bind(R.id.switchBtn)
    SwitchButton switchBtn;
    @Bind(R.id.edit_visitor_car_num)
    EditTextWithDel editVisitorCarNum;
    @Bind(R.id.rela_carNum)
    RelativeLayout relaCarNum;
    @Bind(R.id.tx_arriveTime)
    TextMoreLayout tx_arriveTime;
    @Bind(R.id.rela_layout)
    RelativeLayout rela_layout;

    //性别(1:男,2:女),
    private int sexType = 1;

    /**
     * Created anew on each arrival-time click; the onClick(int) callback dismisses it.
     */
    private NumberPickerDialog numberPickerDialog;
    /**
     * Owner name, phone and enterprise id are cached by setUserAddress, so createQCode sends these
     * values rather than re-reading the text views.
     */
    private String userName,userTel,enterPriseId;
    /**
     * Index into Utils.getWeekDates(). The picker and the request both read it, so the shown date
     * and scheduleAt stay in step once a date is picked.
     */
    private int position=0;//item选择

    @Override
    protected int getLayoutId() {
        return R.layout.visitor_add_activity;
    }

    @Override
    protected void init() {

        // subId is only passed to ServeStopTime.init below.
        String subId=getIntent().getStringExtra("subId");
        StyleUtil.titleBackKeyWithRightTextViewListener(this, getIntent().getStringExtra("title"), "访客记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VisitorAddActivity.this,VisitorHistoryActivity.class));
            }
        });
        Utils.editInputToLarge(editVisitorCarNum);


        // Turning the switch off clears the plate text before hiding the row, so turning it back
        // on starts with an empty field.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    relaCarNum.setVisibility(View.VISIBLE);
                    openKeybord();
                    editVisitorCarNum.requestFocus();
                }else {
                    editVisitorCarNum.setText("");
                    closeKeyboard();
                    relaCarNum.setVisibility(View.GONE);
                }
            }
        });

        //初始化门岗预约时间，并默认实例化时间
        ServeStopTime serveStopTime=new ServeStopTime(this);
        serveStopTime.init(subId);
        // The first label shows Utils.getNowDate() while position is 0, and the request always
        // sends getWeekDates()[position].
        tx_arriveTime.setRightText(Utils.getNowDate());
        Utils.setFilterNoNumber(editVisitorName);
        setUserAddress();
    }

    /**
     * 设置用户及企业地址信息
     */
    private void setUserAddress(){
        User user= DataCacheManager.getInstance().getUser();
        userName=user.getUserName();
        userTel=user.getMobileNum();
        txUserName.setText(userName);
        txUserTel.setText(userTel);
        txAddress.setText(user.getEnterpriseAddress());
        tx_company.setText(user.getEnterpriseName());
        enterPriseId= user.getEnterpriseId();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //获取传入的访客信息，进行显示
        VisitorEwmBean.DataBean dataBean= (VisitorEwmBean.DataBean) intent.getSerializableExtra("visitorEwmBean");
        if (dataBean != null){
            editVisitorName.setText(dataBean.getSurname());
            // The gender is taken as is. onSexType highlights the male option only for 1 and the
            // female option for any other value.
            sexType=dataBean.getGender();
            onSexType();
            // An empty or null plate turns the switch off and clears the field. Otherwise the
            // plate is filled and the cursor moved to its end.
            if (TextUtils.isEmpty(dataBean.getPlateNumber())){
                switchBtn.setChecked(false);
                editVisitorCarNum.setText("");
            }else {
                switchBtn.setChecked(true);
                editVisitorCarNum.setText(dataBean.getPlateNumber());
                if (!TextUtils.isEmpty(editVisitorCarNum.getText().toString()))
                editVisitorCarNum.setSelection(editVisitorCarNum.getText().toString().length());
            }
            tx_arriveTime.setRightText(Utils.getNowDate());
            // The arrival label is reset to the current date and the index to 0, matching what
            // init sets.
            position=0;
        }
    }

    @OnClick({R.id.tx_sex_women,R.id.tx_sex_man,R.id.tx_arriveTime,R.id.tx_addCard})
    public void onClick(View view){
        // A second guard on top of the binder's debouncing listener; a click it rejects changes
        // nothing.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.tx_sex_women:
                sexType=2;
                onSexType();
                break;
            case R.id.tx_sex_man:
                sexType=1;
                onSexType();
                break;
            case R.id.tx_arriveTime:
                // The dialog is opened preselected at the last chosen index and lists the same
                // week dates that the request indexes into.
                numberPickerDialog= NumberPickerDialog.getNumberPickerDialog(position,Utils.getWeekDates());
                numberPickerDialog.show(getSupportFragmentManager(),"number");
                break;
            case R.id.tx_addCard:
                createQCode();
                break;
        }
    }
    /**
     * Swaps colours and backgrounds so exactly one of the two gender views looks selected.
     */
    private void onSexType(){
        if (sexType==1){
            txSexWomen.setTextColor(ContextCompat.getColor(this,R.color.font_color_gray));
            txSexWomen.setBackgroundResource(R.drawable.bg_cancel_white_black);
            txSexMan.setTextColor(ContextCompat.getColor(this,R.color.font_color_black));
            txSexMan.setBackgroundResource(R.drawable.bg_cancel_theme);
        }else{
            txSexWomen.setTextColor(ContextCompat.getColor(this,R.color.font_color_black));
            txSexWomen.setBackgroundResource(R.drawable.bg_cancel_theme);
            txSexMan.setTextColor(ContextCompat.getColor(this,R.color.font_color_gray));
            txSexMan.setBackgroundResource(R.drawable.bg_cancel_white_black);
        }
    }

    @Override
    public void onClick(int position) {
        numberPickerDialog.dismiss();
        this.position=position;
        tx_arriveTime.setRightText(Utils.getWeekDates()[position]);
    }

    /**
     * 创建通行二维码
     */
    private void createQCode(){
        String visitorName=editVisitorName.getText().toString().trim();
        String carNum=editVisitorCarNum.getText().toString().trim();
        // Checks run in order and only the first failure is shown. For example, "A" is non-empty
        // but shorter than 2 characters, so it gets the second message.
        if(TextUtils.isEmpty(visitorName)){
            ToastUtil.showShort(this, "请输入2-8位访客姓名");
        }else if (visitorName.length()<2){
            ToastUtil.showShort(this, "访客姓名请使用2-8位中英文");
        }else if (switchBtn.isChecked()&&!TextUtils.isEmpty(carNum)&&carNum.length()<7){
            ToastUtil.showShort(this, "请填写正确的车牌号");
        }else {
            showLoading();
            Map<String,String> map=new HashMap<>();
            map.put("enterpriseId",enterPriseId);
            map.put("enterpriseName", tx_company.getText().toString());
            map.put("gender",String.valueOf(sexType));
            map.put("hasCar",switchBtn.isChecked()?"2":"1");//1无,2有
            map.put("ownerAddress",txAddress.getText().toString());
            map.put("ownerName",userName);
            map.put("ownerPhone",userTel);
            if (!TextUtils.isEmpty(carNum)&& switchBtn.isChecked()){
                map.put("plateNumber",carNum);
            }
            map.put("scheduleAt", Utils.getWeekDates()[position]);
            map.put("surname",visitorName);
            // On success the loading view is hidden and result.getData() is forwarded under the
            // key VisitorEwmActivity reads. On error the loading view is hidden and msg is shown
            // in a toast.
            enqueue(createCallService(ServiceService.class).createVisitorEwm(map), new RetrofitCallbackListener<VisitorEwmBean>() {
                @Override
                public void onSuccess(Call<VisitorEwmBean> call, VisitorEwmBean result) {
                    misLoading();
                    Intent in=new Intent(VisitorAddActivity.this,VisitorEwmActivity.class);
                    in.putExtra("visitorEwmBean",result.getData());
                    startActivity(in);
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    ToastUtil.show(msg);
                }
            });
        }
    }
}
