/*
 * Shows a full-width popup for one meeting-room booking, with the booking company and its reserved
 * time, a close control and a call control. onCreate lets ButterKnife bind the views, stretches
 * the window across the screen and then fills the text from a booking bean passed in the launching
 * intent. Tapping the phone frame asks AndPermission for CALL_PHONE with request code 100. Passing
 * this activity as the callback makes AndPermission call back into the methods annotated with that
 * same code: getPhone when the permission is granted, noCallPhone when it is denied.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.MeetSessionItemBean;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * Describe:会议室单位dialog
 */

public class MeetSessionCompanyDialogActivity extends Activity {
    @Bind(R.id.tx_company)
    TextView txCompany;
    @Bind(R.id.tx_session_time)
    TextView txSessionTime;
    @Bind(R.id.tx_session_people)
    TextView txSessionPeople;
    /**
     * Set once in initData and read again by getPhone, so the permission callback relies on
     * onCreate having already run.
     */
    private MeetSessionItemBean
            meetSessionTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_meet_company_session);
        ButterKnife.bind(this);
        Window win = this.getWindow();
        // Zeroing the decor padding together with MATCH_PARENT width lets the dialog content reach
        // both screen edges, while WRAP_CONTENT keeps its height only as tall as the layout.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initData();
    }

    private void initData() {
        // The launching intent must carry a MeetSessionItemBean under "sessionBean", because the
        // fields are dereferenced right away.
        meetSessionTime = (MeetSessionItemBean) getIntent().getSerializableExtra("sessionBean");
        txCompany.setText(meetSessionTime.getEnterpriseName());
        txSessionTime.setText("预定时间：" + meetSessionTime.getSessionDurationTime());
    }

    @OnClick({R.id.dialog_close, R.id.frame_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                finish();
                break;
            case R.id.frame_phone:
                // The request code 100 must match the @PermissionYes and @PermissionNo values
                // below, or neither callback will fire.
                AndPermission.with(this)
                        .requestCode(100)
                        .callback(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .start();
                break;
        }
    }

    @PermissionYes(100)
    private void getPhone(){
        // The number comes from passing the booking's order id through StringUtils.getPhoneStr.
        // When that yields an empty or null string, no call is started.
        String phoneNum = StringUtils.getPhoneStr(meetSessionTime.getOrderId());
        if(!TextUtils.isEmpty(phoneNum)) {
            // ACTION_CALL dials without showing the dialer first and needs CALL_PHONE, which is
            // why it is reached only from the permission-granted callback.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        }
    }

    @PermissionNo(100)
    private void noCallPhone(List<String> grantedPermissions){

    }
}
