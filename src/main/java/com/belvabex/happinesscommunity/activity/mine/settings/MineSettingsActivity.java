/*
 * Drives the settings screen: on start it loads the notice switch state from the server, shows the
 * cache size and installed version, and routes each row click to a page, a cache cleanup or an
 * update check. Cache cleanup runs on a MyThread worker that reports back through handler, which
 * shows a result dialog and starts a second worker to close it. The destroyed flag, handler
 * message removal and dialog dismissal in onDestroy keep late messages from touching the finished
 * screen.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.entity.UserNoticeSet;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.update.UpDateVersionUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.permission.WriteExternalStorageUtils;
import com.belvabex.happinesscommunity.widget.DataCleanManager;
import com.belvabex.library.widget.switch_button.SwitchButton;

import retrofit2.Call;

/**
 * @Description:设置
 * 1、消息通知开关
 */
public class MineSettingsActivity extends BaseActivity{

    /**
     * These four fields are filled and cleared by the generated view binder, so they stay
     * non-private; the other clicked rows have no field.
     */
    @Bind(R.id.rl1)RelativeLayout rl1;
    @Bind(R.id.switchBtn)SwitchButton switchBtn;
    @Bind(R.id.mTextMoreLayout3)TextMoreLayout mTextMoreLayout3;
    @Bind(R.id.mTextMoreLayout4)TextMoreLayout mTextMoreLayout4;

    private Activity activity;
    /**
     * d1 is the cleaning-in-progress dialog and d2 the done dialog; both are replaced on each
     * cleanup and dismissed in onDestroy if still showing.
     */
    private Dialog d1;
    private Dialog d2;
    /**
     * Set in onDestroy and read by handler, so messages arriving after the screen is destroyed are
     * ignored.
     */
    private boolean destroyed;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_settings;
    }

    @Override
    protected void init() {
        activity = this;
        StyleUtil.titleBackKey(this, "设置");
        rl1.setVisibility(View.VISIBLE);

        initNotice();

        // Cache size and version are wrapped separately so that a failure in one still lets the
        // other be shown.
        try {
            mTextMoreLayout3.setRightText(DataCleanManager.getCustomCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mTextMoreLayout4.setRightText("当前版本：" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName of this app's own package with no extra flags; getPackageInfo throws when
     * the package is not found, which init catches.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    //初始化通知
    private void initNotice() {
        enqueue(createCallService(MineService.class).getUserNoticeSet(), new RetrofitCallbackListener<UserNoticeSet>() {
            @Override
            public void onSuccess(Call<UserNoticeSet> call, UserNoticeSet result) {
                UserNoticeSet.DataBean bean = result.getData();
                // A missing isAccept leaves the switch as it is; otherwise only the value "1",
                // compared without case, turns it on.
                if(bean.getIsAccept() != null){
                    switchBtn.setChecked(bean.getIsAccept().equalsIgnoreCase("1"));
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });

        // Each toggle sends "1" for on and "0" for off; success needs no action and an error only
        // shows its message.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enqueue(createCallService(MineService.class).userNoticeSet(isChecked?"1":"0"), new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });
            }
        });
    }

    @OnClick({R.id.mTextMoreLayout1, R.id.mTextMoreLayout2, R.id.mTextMoreLayout3, R.id.mTextMoreLayout4,R.id.mTextMoreLayout5,R.id.mTextMoreLayout6})
    public void onClick(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
        case R.id.mTextMoreLayout1:
            //关于
            b.putString("title", "关于");
            b.putString("url", ProtocolManagers.url("http://app.example/demo//webApp/H5/test.html"));
            qStartActivity(SimpleHtmlActivity.class, b);
            break;
        case R.id.mTextMoreLayout2:
            //邀请好友
            qStartActivity(InviteActivity.class);
            break;
        case R.id.mTextMoreLayout3:
            //清理缓存
            d1 = showDialogBlack(activity, "清理中...");
            d1.setCancelable(false);
            new MyThread(1).start();
            break;
        case R.id.mTextMoreLayout4:
            //版本更新
            WriteExternalStorageUtils writeExternalStorageUtils = new WriteExternalStorageUtils(this);
            // The version check starts only from the permission checker's success callback.
            writeExternalStorageUtils.checkExternalPermission(new SuccessListener() {
                @Override
                public void success() {
                    UpDateVersionUtils.checkAppVersion(MineSettingsActivity.this, true);
                }
            });
            break;

        case R.id.mTextMoreLayout5:
            //帮助
            b.putString("url", ProtocolManagers.url("http://app.example/demo//webApp/H5/test.html"));
            b.putString("title", "帮助");
            qBackToActivity(SimpleHtmlActivity.class, b);
            break;

        case R.id.mTextMoreLayout6:
            //建议反馈
            qStartActivity(MineFeedback.class);
            break;

            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            // Message 1 ends cleaning: swap d1 for the done dialog d2, show the size as 0M, and
            // start a non-cleaning worker whose message 2 arrives about 800 ms later to close d2.
            if (msg.what == 1) {
                // 清理完成
                d1.dismiss();
                d2 = showDialogBlack(activity, "已成功清理缓存");
                try {
                    mTextMoreLayout3.setRightText("0M");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new MyThread(2).start();
            } else if (msg.what == 2) {
                // 关闭提示框
                d2.dismiss();
            }
        };
    };

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Passing null removes every pending message and callback of handler; a worker still
        // sleeping can post after this, which the destroyed flag catches.
        handler.removeCallbacksAndMessages(null);
        if (d1 != null && d1.isShowing()) {
            d1.dismiss();
        }
        if (d2 != null && d2.isShowing()) {
            d2.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a dialog from the dialog_black layout with the given message, uses the window's
     * current attributes as layout params, shows it at once and returns it so the caller can
     * dismiss it later.
     */
    public static Dialog showDialogBlack(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_black, null);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        TextView textView = (TextView) view.findViewById(R.id.txt);
        textView.setText(message);
        dialog.addContentView(view, params);
        dialog.show();
        return dialog;
    }

    /**
     * Worker that sleeps 800 ms, clears the cache only when type is 1, then sends type as the
     * message code, so types 1 and 2 drive the two steps in handleMessage.
     */
    class MyThread extends Thread {
        int type = 0;
        public MyThread(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            super.run();
            try {
                // If the sleep is interrupted the trace is printed and the worker carries on, so
                // the clean and message still happen.
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (type == 1) {
                DataCleanManager.cleanCustomPathData(activity);
            }
            handler.sendEmptyMessage(type);
        };
    }
}
