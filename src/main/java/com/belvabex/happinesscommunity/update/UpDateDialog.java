/*
 * Builds the two non-cancelable update dialogs that UpDateVersionUtils shows, and for forced
 * updates downloads the APK in place. UpdateDialog either defers an optional update by recording
 * the dismissal time, or hands confirm to the caller's listener. For a forced update it hides
 * cancel and, on confirm, swaps the button row for a progress bar while downloadApk streams the
 * file on a worker thread and then calls UpDateVersionUtils.installApk. UpdateHasApkDialog is for
 * an APK that is already on disk. All three methods share the URL and ApkPath constants from
 * UpDateVersionUtils.
 */
package com.belvabex.happinesscommunity.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新对话框
 */
class UpDateDialog {

    /**
     * Shows the dialog at once and returns it. A forced update never calls the listener's confirm
     * and handles the download itself, while an optional one defers to the listener.
     */
    static Dialog UpdateDialog(final Context context, String version, String content, final boolean forceUpDate, final UpDateActionListener upDateActionListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // With back-key dismissal off, the hidden cancel button below is the only exit from a
        // forced update short of installing.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.up_date, null);
        dialog.setContentView(view);
        final TextView tvVersion = (TextView) view.findViewById(R.id.tv_update_version);
        final TextView tvContent = (TextView) view.findViewById(R.id.tv_up_date_content);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_up_date_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_up_date_confirm);

        final LinearLayout lvBtnGroup = (LinearLayout) view.findViewById(R.id.lv_btn_group);
        final LinearLayout progressGroup = (LinearLayout) view.findViewById(R.id.update_progress_group);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.update_pb);

        if (forceUpDate) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        tvVersion.setText("V" + version);
        // Lets long release notes scroll inside the fixed-width dialog instead of stretching it.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText(content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                upDateActionListener.cancel();
                // Stores when the prompt was declined, so the automatic check in checkAppVersion
                // stays silent until more than one whole day has passed.
                SePref.putUpDateTime();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceUpDate) {//1是强制更新，下载并安装
                    lvBtnGroup.setVisibility(View.GONE);
                    progressGroup.setVisibility(View.VISIBLE);
                    // The button row stays hidden until either install is reached or the failure
                    // handler in downloadApk restores it.
                    downloadApk(context, progressBar, lvBtnGroup, progressGroup, dialog);
                } else {//不用安装，直接进入下载
                    // For an optional update the listener decides what follows; in
                    // UpDateVersionUtils it starts UpdateService to download in the background.
                    dialog.cancel();
                    upDateActionListener.confirm();
                }
            }
        });
        Window mWindow = dialog.getWindow();
        mWindow.setWindowAnimations(R.style.UpDataDialogStyle);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The dialog width is fixed at 250dp, converted to pixels for this device.
        lp.width = Utils.dp2px(context, 250);
        mWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    static Dialog UpdateHasApkDialog(final Context context, String version, final UpDateHasApkActionListener upDateActionListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.up_date_has_apk, null);
        dialog.setContentView(view);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_update_version);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_up_date_has_apk_confirm);

        tvVersion.setText("V" + version);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs installApk. That method deletes the file when the signature
                // check fails, so the existence check below also covers that case.
                upDateActionListener.confirm();
                File apkFile = new File(UpDateVersionUtils.ApkPath);
                // The dialog stays open while a valid file remains, so the user can launch the
                // installer again. It closes only when there is nothing left to install.
                if (!apkFile.exists()) {
                    dialog.dismiss();
                }
            }
        });
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = Utils.dp2px(context, 250);
        mWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 开启线程下载
     */
    private static void downloadApk(final Context context, final ProgressBar progressBar, final LinearLayout lvBtnGroup, final LinearLayout progressGroup, final Dialog dialog) {
        // The network and file I/O run off the main thread. Only the failure path posts back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    URL url = new URL(UpDateVersionUtils.Apk_Update_Url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    // This is -1 when the server sends no length, and it becomes the progress
                    // bar's maximum.
                    int length = conn.getContentLength();
                    progressBar.setMax(length);
                    in = conn.getInputStream();
                    File file = new File(UpDateVersionUtils.ApkPath);
                    out = new FileOutputStream(file);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(
                            in);
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    while ((len = bufferedInputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        total += len;
                        progressBar.setProgress(total);
                        //开始安装
                        if (total == length) {
                            UpDateVersionUtils.installApk(context);
                            dialog.dismiss();
                        }
                    }
                    in.close();
                    out.close();
                    //长度未知时，下载完成后安装
                    if (length < 0) {
                        UpDateVersionUtils.installApk(context);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showLong(context, "更新失败请重试");
                            lvBtnGroup.setVisibility(View.VISIBLE);
                            progressGroup.setVisibility(View.GONE);
                            progressBar.setProgress(0);
                        }
                    });
                } finally {
                    // This closes again whatever is still open after an exception. A second close
                    // on the normal path is harmless, and close errors are ignored.
                    try {
                        if (out != null) {
                            out.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }).start();
    }

    /**
     * Callbacks for the optional-update dialog. confirm fires only when the update is not forced.
     */
    public interface UpDateActionListener {//点击回调
        void cancel();

        void confirm();
    }

    /**
     * Callback for the already-downloaded dialog's single button.
     */
    public interface UpDateHasApkActionListener {//点击回调
        void confirm();
    }
}
