/*
 * Shows the payment-success screen and decides where the user goes next. init reads type, payMoney
 * and paySubCode from the launching Intent, shows the formatted amount and picks the labels.
 * onClick later uses the same two codes to choose the target screen. Both buttons finish this
 * activity after starting the next one, and the back key is swallowed, so these buttons are the
 * only way out.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetRoomListActivity;
import com.belvabex.happinesscommunity.activity.serve.park.ParkingApplyActivity;
import com.belvabex.happinesscommunity.entity.User;

/**
 * @Description:支付成功
 */

public class PaySuccessActivity extends BaseActivity {
    @Bind(R.id.tv_goto_myorder)
    TextView tvGotoMyorder;
    @Bind(R.id.tv_pay_success_money)
    TextView tvPaySuccessMoney;
    @Bind(R.id.rl_pay_success_money)
    RelativeLayout rlPaySuccessMoney;
    @Bind(R.id.tv_pay_success_tips)
    TextView tvPaySuccessTip;
    /**
     * Missing extras leave type at -1 and paySubCode at 0, which select the default label and the
     * mode 27 branch in onClick.
     */
    private int type,paySubCode;
    private double payMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_sucess_layout;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        type = getIntent().getIntExtra("type", -1);
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        paySubCode = getIntent().getIntExtra("paySubCode", 0);
        // Only type 2 and type 3 change the button label, and only type 3 also changes the tip.
        // Any other type keeps the layout's text.
        if (type == 2) {
            tvGotoMyorder.setText("企业服务订单");
        } else if (type == 3) {
            tvGotoMyorder.setText("我的账单");
            tvPaySuccessTip.setText("付款成功");
        }
        // payMoney is 0 when the extra is absent, so the amount text still gets set.
        tvPaySuccessMoney.setText(User.getPriceStyle(payMoney, ""));
        // This runs after the type check, so paySubCode 115 or 116 overrides any label chosen for
        // type 2 or 3. For example, type 3 with paySubCode 115 shows "继续申请".
        switch (paySubCode) {
            case 115:
                tvGotoMyorder.setText("继续申请");
                break;
            case 116:
                tvGotoMyorder.setText("继续申请");
                break;
        }
    }

    @OnClick({R.id.tv_goto_myorder, R.id.tv_goto_index})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_goto_myorder:
                // paySubCode is checked before type, matching the label precedence in init. 115
                // and 116 open different apply screens, each with paySuccess=true.
                if (paySubCode == 115) {
                    intent.setClass(mContext, ParkingApplyActivity.class);
                    intent.putExtra("paySuccess", true);
                    startActivity(intent);
                    finish();
                } else if (paySubCode == 116) {
                    intent.setClass(mContext, MeetRoomListActivity.class);
                    intent.putExtra("paySuccess", true);
                    startActivity(intent);
                    finish();
                } else {

                    // Otherwise HomeActivity opens with a mode extra: type 2 gives 30, type 3
                    // gives 29, and anything else, including a missing type (-1), gives 27.
                    if (type == 2) {
                        intent.setClass(mContext, HomeActivity.class);
                        intent.putExtra("mode", 30);
                        startActivity(intent);
                    } else if (type == 3) {
                        intent.setClass(mContext, HomeActivity.class);
                        intent.putExtra("mode", 29);
                        startActivity(intent);
                    } else {
                        intent.setClass(mContext, HomeActivity.class);
                        intent.putExtra("mode", 27);
                        startActivity(intent);
                    }
                    finish();
                }
                break;
            case R.id.tv_goto_index:
                intent.setClass(mContext, HomeActivity.class);
                // setFlags replaces any earlier flags, and addFlags then adds SINGLE_TOP. Together
                // with CLEAR_TOP, an existing HomeActivity instance receives this intent in
                // onNewIntent instead of being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果栈中已经存在改acctivity实例，清理在其以上的activity
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("first", true);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Not calling super means the back key neither finishes nor changes this screen.
     */
    @Override
    public void onBackPressed() {
        //禁止返回
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
