/*
 * Shows a service-pause notice for a service id inside the Activity passed as the Context, which
 * must hold the looked-up views. init finds those views, builds a notice dialog, wires the click
 * handlers, then requests pause data through BaseActivity. On success, setDate copies the server
 * message into the dialog and two text views and picks what to show from the returned type. Dialog
 * buttons go to an optional OnNextClickIn, or else cancel the dialog or finish the Activity. Taps
 * on the explain text, the close icon and the detail panel show or hide that panel with a 500 ms
 * animation.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.AnimUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.widget.LoadingDialog;

import retrofit2.Call;

public class ServeStopTime implements View.OnClickListener{

    /**
     * Default notice text, used by the dialog until setDate replaces it with the server message.
     */
    private String msg = "自2016-09-01至2016-09-07暂停服务，在此期间内您所下的单，我们将在2016-09-" +
            " 08开始接单处理，给您带来不便，敬请谅解！";
    private Context mContext;
    private InStopTime mInStopTime;
    private TextView txServiceStopExplain;
    private MaterialDialog hintDialog;
    private OnNextClickIn onNextClickIn;
    //详情
    private ImageView imgClose;
    private RelativeLayout relaNoMicro;
    private TextView tx_publicMsg;

    private LinearLayout.LayoutParams layoutParams;
    private LoadingDialog loadingDialog;
    /**
     * Without an InStopTime, setDate makes no visibility callback.
     */
    public ServeStopTime(Context context) {
        mContext=context;
    }

    public ServeStopTime(Context context,InStopTime inStopTime) {
        mContext=context;
        mInStopTime=inStopTime;
    }
    /**
     * Views and the dialog must exist before getDate runs, because setDate writes to them. The
     * casts throw if the Context is not an Activity, and a missing view id gives null fields.
     */
    public void init(String id){
        txServiceStopExplain=(TextView)((Activity)mContext).findViewById(R.id.tx_serviceStop_explain);
        imgClose = (ImageView) ((Activity) mContext).findViewById(R.id.img_close);
        relaNoMicro = (RelativeLayout) ((Activity) mContext).findViewById(R.id.rela_noMicro);
        tx_publicMsg=(TextView)((Activity) mContext).findViewById(R.id.tx_publicMsg);
        hintDialog=new MaterialDialog.Builder(mContext)
                .title("公告")
                .content(msg)
                .negativeText("返回")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Back always closes the dialog. A listener gets false; with no listener
                        // the host Activity is finished.
                        hintDialog.cancel();
                        if(onNextClickIn!=null)
                            onNextClickIn.onClick(false);
                        else
                            ((Activity)mContext).finish();
                    }
                })
                .positiveText("继续")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // With a listener, the dialog is not cancelled here and the listener gets
                        // true. Without one, the dialog is only closed.
                        if(onNextClickIn!=null)
                            onNextClickIn.onClick(true);
                        else
                            hintDialog.cancel();
                        getFouces();
                    }
                })
                .build();
        txServiceStopExplain.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        relaNoMicro.setOnClickListener(this);
        // Height of 35 dp, applied to the explain text whenever setDate shows it.
        layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 35));
        getDate(id);
    }
    /**
     * The listener is stored before init so that setDate's type 2 branch sees it and does not open
     * the dialog.
     */
    public void init(OnNextClickIn onNextClickIn,String id){
        this.onNextClickIn=onNextClickIn;
        init(id);
    }
    public void showDialog(){
        if(hintDialog!=null)
            hintDialog.show();
    }
    public interface InStopTime{
        public abstract void setViewVisiable();
    }
    private void getDate(String serviceId) {
        // Nothing is fetched when the Context is not a BaseActivity or the id is empty, so the
        // views and dialog keep their defaults.
        if (mContext instanceof BaseActivity && !TextUtils.isEmpty(serviceId)) {
            // Created on first use and reused by later calls.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.createDialog(mContext);
            }
            loadingDialog.show();
            ((BaseActivity) mContext).enqueue(((BaseActivity) mContext).createCallService(ServiceService.class).getServiceStopTime(serviceId), new RetrofitCallbackListener<ServicePauseTime>() {
                @Override
                public void onSuccess(Call<ServicePauseTime> call, ServicePauseTime result) {
                    loadingDialog.cancel();
                    // Null data leaves the dialog with the default text and the views as they
                    // were.
                    if (result.getData() != null) {
                        setDate(result.getData());
                    }
                }

                @Override
                public void onError(String msg) {
                    loadingDialog.cancel();
                }
            });
        }
    }

    private void setDate(ServicePauseTime.DataBean mDataBean) {
        // This callback runs before the data null check, so it fires even when setDate gets null.
        if(mInStopTime!=null)
            mInStopTime.setViewVisiable();
        if(mDataBean!=null){
            msg=mDataBean.getServiceMsg();
            hintDialog.setContent(msg);
            txServiceStopExplain.setText(msg);
            tx_publicMsg.setText(msg);
            // Type 0 hides the banner text. Type 1 shows it. Type 2 shows it and opens the dialog
            // only when no OnNextClickIn is set. Any other value hides it and cancels the dialog.
            // Example: type 2 set through init(id) shows the banner and the notice.
            switch (mDataBean.getServiceTimeType()){
                case 0:
                    txServiceStopExplain.setVisibility(View.GONE);
                    break;
                case 1:
                    txServiceStopExplain.setVisibility(View.VISIBLE);
                    txServiceStopExplain.setLayoutParams(layoutParams);
                    getFouces();
                    break;
                case 2:
                    txServiceStopExplain.setVisibility(View.VISIBLE);
                    txServiceStopExplain.setLayoutParams(layoutParams);
                    getFouces();
                    if(onNextClickIn==null)
                        hintDialog.show();
                    break;
                default:
                    txServiceStopExplain.setVisibility(View.GONE);
                    hintDialog.cancel();
                    break;
            }
        }
    }
    public interface OnNextClickIn{
        public abstract void onClick(boolean isNext);
    }

    @Override
    public void onClick(View v) {
        // Tapping the explain text opens the detail panel. Tapping the panel or the close icon
        // hides it, each with a 500 ms animation.
        switch (v.getId()){
            case R.id.rela_noMicro:
                relaNoMicro.setVisibility(View.GONE);
                AnimUtils.misAnim(relaNoMicro, 500);
                break;
            case R.id.img_close:
                relaNoMicro.setVisibility(View.GONE);
                AnimUtils.misAnim(relaNoMicro, 500);
                break;
            case R.id.tx_serviceStop_explain:
                relaNoMicro.setVisibility(View.VISIBLE);
                AnimUtils.showAnim(relaNoMicro, 500);
                break;
        }
    }

    private void getFouces() {
        // Runs after the banner is shown and after a Continue press.
        txServiceStopExplain.requestFocus();
    }
}
