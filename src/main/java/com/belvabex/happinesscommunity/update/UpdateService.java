/*
 * Downloads an optional update in the background through the system DownloadManager and installs
 * it when it finishes. Each start command enqueues the download into the same file that
 * UpDateVersionUtils uses. It then raises the shared downloading flag and registers a completion
 * receiver. On completion the receiver clears the flag, calls installApk and stops the service,
 * which unregisters the receiver in onDestroy.
 */
package com.belvabex.happinesscommunity.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

import com.belvabex.happinesscommunity.TownApplicationLike;

import java.io.File;

public class UpdateService extends Service {

    DownloadManager manager;
    DownloadCompleteReceiver receiver;

    private void initDownManager() {
        try {
            manager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
            receiver = new DownloadCompleteReceiver();
            //设置下载地址
            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(UpDateVersionUtils.Apk_Update_Url));
            // 设置允许使用的网络类型，这里是移动网络和wifi都可以
            down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // Keeps a visible progress notification, because this service shows no UI of its own.
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            down.setTitle("智慧小镇");
            down.setDescription("发现新版本，请求下载中...");
            down.setVisibleInDownloadsUi(true);
            //设置下载的路径
            down.setDestinationInExternalPublicDir("uama" + File.separator + "apk", UpDateVersionUtils.Download_Apk_Name);
            //将下载请求放入队列
            manager.enqueue(down);
            // While this flag is set, checkAppVersion shows a "downloading" notice instead of
            // another dialog.
            TownApplicationLike.IsDownLoadingApk = true;
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            // The receiver is nulled so that onDestroy won't unregister one that may never have
            // been registered. The flag is reset so that later checks can offer the update again.
            receiver = null;
            TownApplicationLike.IsDownLoadingApk = false;
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initDownManager();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                TownApplicationLike.IsDownLoadingApk = false;
                UpDateVersionUtils.installApk(context);
                // Stopping the service triggers onDestroy, which unregisters this receiver.
                stopSelf();
            }
        }
    }
}
