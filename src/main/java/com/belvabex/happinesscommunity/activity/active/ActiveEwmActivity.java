/*
 * Shows a user's entry code for one activity, loaded from the server by the refId passed in the
 * Intent, and lets the user share it or cancel the sign-up. init reads the extras and starts
 * getDate; its success callback stores the response and calls setDate, which fills the views and
 * builds the QR bitmap and share text. The send-card click takes one screenshot and hands it to
 * the share view with that text. Cancelling goes through a confirm dialog to cancelApply, which
 * returns the list position to the caller on success and finishes the screen.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ActiveEwmBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MessageService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import uama.share.ShareView;

/**
 * 活动二维码
 */

public class ActiveEwmActivity extends BaseActivity {
    /**
     * Holds the launch Intent at first; cancelApply replaces it with the result Intent sent back
     * to the caller.
     */
    private Intent in;
    @Bind(R.id.img_icon)
    ImageView imgIcon;
    @Bind(R.id.tx_active_name)
    TextView txActiveName;
    @Bind(R.id.tx_active_position)
    TextView txActivePosition;
    @Bind(R.id.tx_active_part)
    TextView txActivePart;
    @Bind(R.id.tx_active_time)
    TextView txActiveTime;
    @Bind(R.id.tx_send_card)
    TextView txSendCard;
    @Bind(R.id.head_right_tv)
    TextView tool_right_txt;
    @Bind(R.id.tx_house)
    TextView txHouse;
    @Bind(R.id.tx_userName)
    TextView tx_userName;
    @Bind(R.id.tx_userTel)
    TextView tx_userTel;
    @Bind(R.id.tx_qCode)
    TextView tx_qCode;
    private MaterialDialog.Builder materialDialog;
    private ActiveEwmBean activeEwmBean;
    private ActiveEwmBean.DataBean dataBean;
    /**
     * Stays -1 when the caller passed no position, and then no result is set on cancel.
     */
    private int position=-1;
    /**
     * Sent with both the code request and the cancel request, so both act on the same record.
     */
    private String refId;
    private static final String Hint_Cancel_Part="确认取消报名？";
    @Bind(R.id.view_gone)
    View view_gone;
    @Bind(R.id.has_cancel)
    RelativeLayout mask;
    @Bind(R.id.my_share)
    ShareView shareView;
    /**
     * Built only when the response carries a non-empty code; sharing is allowed only while it is
     * non-null, and onDestroy recycles it.
     */
    private Bitmap bitmap;
    /**
     * Taken on the first share tap only; once set, later taps skip both the screenshot and the
     * share setup.
     */
    private Bitmap jiepingMap;

    private static final int APPLY_CANCEL=4;////报名状态:4已取消

    protected int getLayoutId() {
        return R.layout.active_ewm_activity;
    }
    /**
     * Six placeholders, filled in setDate in this order: app text resource, activity title, dashed
     * code, time, address, item.
     */
    private static final String SEND_MSG="%s尊敬的贵宾，欢迎您参与%s，您的活动码为：%s，请在%s到%s准时参与%s。出示活动码可进行签到，祝您生活愉快！";

    /**
     * Share text passed to the share view; it keeps this initial value until setDate formats it,
     * so a failed load or an earlier exception leaves it unchanged.
     */
    String msg = "kkfksdk";
    /**
     * Extras are read before getDate because the request needs refId. The confirm dialog is only
     * reachable through the title action that setDate installs. view_gone stays visible until
     * setDate hides it.
     */
    protected void init() {
        tool_right_txt.setVisibility(View.GONE);
        in = getIntent();
         refId=in.getStringExtra("refId");
        position=in.getIntExtra("position",-1);
        getDate();

        // The positive button starts cancelApply; the negative button only closes the dialog,
        // leaving the sign-up unchanged.
        materialDialog=new MaterialDialog.Builder(this).content(Hint_Cancel_Part).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                cancelApply();
            }
        }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.cancel();
            }
        });
        view_gone.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the loading state, fetches the code record and always clears loading in either
     * callback. When the response holds no data, setDate is skipped, so view_gone stays visible
     * and no views are filled.
     */
    private void getDate(){
        showLoading();
        enqueue(createCallService(MessageService.class).getActiveEwm(refId), new RetrofitCallbackListener<ActiveEwmBean>() {
            @Override
            public void onSuccess(Call<ActiveEwmBean> call, ActiveEwmBean result) {
                misLoading();
                activeEwmBean=result;
                dataBean=activeEwmBean.getData();
                if(dataBean!=null){
                    setDate();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * Picks the title mode from the user status and account type, then fills every view and builds
     * the share text. All of this runs inside one try, so an exception stops the remaining steps
     * and leaves later views with their layout text.
     */
    private void setDate() {
        try {
            // The cancel action appears only when the sign-up is not already cancelled (status 4)
            // and the user is not a company account.
            if(APPLY_CANCEL!=dataBean.getUserStatus()&&!UserUtils.isCompanyAccount()){
                StyleUtil.titleBackKeyWithRightTextViewListener(this, "参与二维码", "取消报名", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing when the state is null or "3"; any other state opens
                        // the confirm dialog.
                        if(dataBean.getState()!=null) {
                            if (!dataBean.getState().equals("3")) {
                                if (materialDialog != null) {
                                    materialDialog.show();
                                }
                            }
                        }

                    }
                });
            }else {
                StyleUtil.title(this, "参与二维码");
                // For a cancelled sign-up the mask covers the content; the empty listener makes it
                // clickable, so it takes taps meant for the views underneath.
                if(APPLY_CANCEL==dataBean.getUserStatus()){
                    mask.setVisibility(View.VISIBLE);
                    mask.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
            // Data has arrived, so the cover that hid the unfilled screen is removed.
            view_gone.setVisibility(View.GONE);
            txHouse.setText(String.format("—%s—", dataBean.getCommunityName()));
            if (!TextUtils.isEmpty(dataBean.getQrcode())) {
                // With an empty code no bitmap is built, which keeps the share button inactive.
                bitmap = Utils.buildQRCode(imgIcon, dataBean.getQrcode(), this);
            }
            // Dashes go after the 3rd and 6th characters. For "123456789", inserting at 3 gives
            // "123-456789"; index 7 then falls after "456", giving "123-456-789". Codes shorter
            // than 9 leave the layout text in place.
            if (!TextUtils.isEmpty(dataBean.getQrcode())&&dataBean.getQrcode().length()>=9) {
                StringBuilder sb = new StringBuilder(dataBean.getQrcode());
                sb.insert(3, "-");
                sb.insert(7, "-");

                tx_qCode.setText(sb.toString());
            }
            // Prefixing with an empty string turns a null value into the text "null" instead of
            // throwing.
            tx_userName.setText(""+dataBean.getUserName());
            tx_userTel.setText(""+dataBean.getTelephone());
            txActiveName.setText(""+dataBean.getActivityTitle());
            txActivePosition.setText(""+dataBean.getActivityAddress());
            txActivePart.setText(""+dataBean.getItem());
            txActiveTime.setText(""+dataBean.getActivityTime());
            // The right-hand header text is shown only for state "1" or "2"; every other state,
            // including null, hides it.
            if(dataBean.getState()!=null&&(dataBean.getState().equals("1") || dataBean.getState().equals("2"))){
                tool_right_txt.setVisibility(View.VISIBLE);
            }else {
                tool_right_txt.setVisibility(View.GONE);
            }
            // The code is read back from tx_qCode, so the share text carries the dashed form.
            msg = String.format(SEND_MSG, getString(R.string.app_send_msg), "" + dataBean.getActivityTitle(), "" + tx_qCode.getText().toString(), "" + dataBean.getActivityTime(), "" + dataBean.getActivityAddress(), "" + dataBean.getItem());
        }catch (Exception e){
             e.printStackTrace();
        }

    }

    /**
     * Sharing needs the QR bitmap. The screenshot is taken after the code is drawn, so it includes
     * the code image, and it is handed to the share view together with msg.
     */
    @OnClick({R.id.tx_send_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_send_card: //分享二维码
                if (jiepingMap == null && bitmap != null) {
                    jiepingMap = Utils.takeScreenShot(this);
                    shareView.setDefaultJPMap(jiepingMap, msg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the activity id in the body and refId with the call. On success, a non-negative
     * position goes back with RESULT_OK so the caller can update that row, then the screen
     * finishes. On error only a toast is shown and the screen stays open.
     */
    private void cancelApply(){
            showLoading();
            Map<String,String> params=new HashMap<>();
            params.put("activityId",dataBean.getActivityId());
            enqueue(createCallService(MessageService.class).cancelApply(refId,params), new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                    misLoading();
                    if(position>=0){
                        in=new Intent(ActiveEwmActivity.this,ActivePartInfoActivity.class);
                        in.putExtra("position",position);
                        setResult(RESULT_OK,in);
                    }
                    finish();
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    ToastUtil.show(msg);
                }
            });
    }

    /**
     * Frees the native memory of both bitmaps; neither is used after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bitmap!=null) {
            bitmap.recycle();
        }
        if(jiepingMap!=null){
            jiepingMap.recycle();
        }
    }
}
