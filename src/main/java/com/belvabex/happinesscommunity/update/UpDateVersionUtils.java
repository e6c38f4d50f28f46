/*
 * Checks the server's latest version code against the installed one and picks one of three
 * outcomes. It either installs an APK that is already downloaded, shows an update dialog, or
 * reports that the app is current. All download paths write to the single ApkPath file, and
 * installApk is the shared install step for all of them. Before launching the system installer,
 * installApk checks that the file's package name and signature set match the running app.
 * Throttling relies on the decline time stored through SePref and on
 * TownApplicationLike.IsDownLoadingApk, which UpdateService sets while a background download runs.
 */
package com.belvabex.happinesscommunity.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.UpdateEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.FileUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpDateVersionUtils {

    /**
     * Both the in-dialog download and UpdateService fetch from this URL.
     */
    static final String Apk_Update_Url = ProtocolManagers.url("http://203.0.113.10/app/HappinessCommunity.apk");
    static final String Download_Apk_Name = "SmartCommunityForTown.apk";
    private static final String ApkFolderPath = Environment.getExternalStorageDirectory() + File.separator + "uama" + File.separator + "apk";
    /**
     * UpdateService asks DownloadManager for the same public-directory folder and file name, so
     * every path reads and writes this one file.
     */
    static final String ApkPath = ApkFolderPath + File.separator + Download_Apk_Name;

    /**
     * needToast marks a user-started check. It skips the one-day throttle and reports "already
     * latest" when there is no update.
     */
    public static void checkAppVersion(final Context context, final boolean needToast) {
        // Makes sure the APK folder exists before any download targets it.
        FileUtil.getInstance(context).createFile("/apk");
        ProtocolManagers.getInstance(context).getService(MineService.class).getAppVersion("android-town").enqueue(new Callback<UpdateEntity>() {
            @Override
            public void onResponse(Call<UpdateEntity> call, Response<UpdateEntity> response) {
                final UpdateEntity updateEntity = response.body();
                if (updateEntity!=null&&updateEntity.getData() != null) {
                    if (hasNewVersion(context, updateEntity.getData().getVersion())) {//是否有更新
                        // Checks whether the file on disk is this app at exactly the server's
                        // version. If so, no new download is needed.
                        if (isExistApk(context, updateEntity.getData().getVersion())) {
                            //存在apk,直接提示安装
                            UpDateDialog.UpdateHasApkDialog(context, updateEntity.getData().getVersion(), new UpDateDialog.UpDateHasApkActionListener() {
                                @Override
                                public void confirm() {
                                    installApk(context);
                                }
                            });
                        } else {
                            //升级版本 1必须升级，其他2不用升级
                            if (needToast || updateEntity.getData().getIsForce() == 1) {//主动点击检查版本，或者强制更新
                                //没有安装。下载安装

                            } else if (!timeCanUpdate(SePref.getUpDateTime(), getSystemTime())) {//未超过1天，不用再更新了
                                return;
                            }
                            // While UpdateService's download is running, a second dialog would
                            // only start a competing download, so the user just gets a notice.
                            if (TownApplicationLike.IsDownLoadingApk) {
                                ToastUtil.showLong(context, "新版本正在下载中...");//只提示一下
                                return;
                            }
                            //弹出更新框
                            try {
                                // Old or partial APKs are cleared first so that the new download
                                // starts from an empty folder.
                                File fileOld = new File(ApkFolderPath);
                                if (fileOld.exists()) {//文件夹存在
                                    deleteAllFiles(fileOld);//递归删除所有文件
                                    FileUtil.getInstance(context).createFile("/apk");//重新创建文件夹
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The dialog shows the readable versionName, while the comparisons
                            // above use the numeric version.
                            UpDateDialog.UpdateDialog(context, updateEntity.getData().getVersionName(), updateEntity.getData().getContent(), updateEntity.getData().getIsForce() == 1, new UpDateDialog.UpDateActionListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void confirm() {
                                    // Forced updates download inside the dialog and never reach
                                    // confirm, so this path only starts UpdateService for optional
                                    // updates.
                                    if (updateEntity.getData().getIsForce() != 1) {
                                        Intent i = new Intent(context, UpdateService.class);
                                        context.startService(i);
                                    }
                                }
                            });
                        }
                    } else {
                        // With no newer version, any leftover APK is obsolete and is removed.
                        try {
                            File fileOld = new File(ApkFolderPath);
                            if (fileOld.exists()) {//文件夹存在
                                deleteAllFiles(fileOld);//递归删除所有文件
                                FileUtil.getInstance(context).createFile("/apk");//重新创建文件夹
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (needToast) {//主动点击检查版本
                            ToastUtil.showLong(context, "已经是最新版本了");
                        }
                    }
                    // A non-"0" status shows the server's message even after a successful parse.
                    // The early returns above skip it.
                    if (!updateEntity.getStatus().equals("0")) {
                        ToastUtil.showShort(context, updateEntity.getMsg());
                    }
                } else {
                    ToastUtil.showShort(context, "检测失败，请重试");
                }
            }

            @Override
            public void onFailure(Call<UpdateEntity> call, Throwable t) {
                ToastUtil.showShort(context, "检测失败，请重试");
            }
        });
    }

    /**
     * 递归删除文件夹下面的文件
     */
    private static void deleteAllFiles(File file) {
        // Depth-first: files go first, then each directory once its children are gone. A null from
        // listFiles is treated like an empty directory.
        if (file.isFile()) { // 为文件时删除
            file.delete();
            return;
        }
        if (file.isDirectory()) { // 为目录时删除（删除目录下文件）
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                deleteAllFiles(f);
            }
            file.delete();
        }
    }

    /**
     * This is the single install step for all three paths.
     */
    static void installApk(Context c) {
        File apkFile = new File(ApkPath);

        if (!apkFile.exists()) {
            ToastUtil.showShort(c, "安装包不存在或已删除");
            return;
        }

        if (!hasMatchingSignature(c, apkFile)) {
            // A mismatched file is removed so that the next check downloads a fresh copy instead
            // of offering it again.
            apkFile.delete();
            ToastUtil.showShort(c, "安装包校验失败，请重新下载");
            return;
        }

		/* 通过Intent安装APK文件 */
        Uri uri = Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The context can be a Service or a BroadcastReceiver's context rather than an Activity,
        // so a new task is required to start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        c.startActivity(intent);
    }

    /**
     * 安装包是否与当前应用包名及签名一致
     */
    private static boolean hasMatchingSignature(Context c, File apkFile) {
        // The archive must name this app's package, and its signatures must equal the installed
        // ones as a set, so order does not matter. An empty or missing list on either side fails
        // the check.
        PackageManager pm = c.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !c.getPackageName().equals(archiveInfo.packageName)
                || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否已经存在对应版本的安装包
     */
    private static boolean isExistApk(Context context, String serverVersion) {
        // The defaults make the check fail when the archive can't be parsed, because "" never
        // equals a real package name.
        String packageName = "";
        int versionCode = -1;
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(ApkPath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            packageName = appInfo.packageName;
            versionCode = info.versionCode;
        }
        // For example, an archive with versionCode 42 matches a server version of "42" only when
        // StringUtils.toInt returns 42 for it.
        return packageName.equals(context.getPackageName()) && versionCode == StringUtils.toInt(serverVersion);
    }

    /**
     * 是否有新版本
     */
    private static boolean hasNewVersion(Context context, String serverVersions) {
        // For example, server "15" against installed 14 gives true. If the installed version can't
        // be read, getVersion returns -1, so any non-negative server version counts as new.
        int serverVersion = Integer.parseInt(serverVersions);
        return serverVersion > getVersion(context);
    }

    /**
     * 获取当前版本
     */
    private static int getVersion(Context context) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("UpDateVersionUtils:", e.getMessage());
        }
        return versionCode;
    }

    /**
     * 比较大于一天
     */
    private static boolean timeCanUpdate(String startTimeStr, String endTimeStr) {
        // Integer division drops partial days, so 36 hours gives 1 (false) and 48 hours gives 2
        // (true). A ParseException on either string falls through to true.
        long between_days = 0;
        SimpleDateFormat CurrentTime = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        try {
            Date beginTime = CurrentTime.parse(startTimeStr);
            Date endTime = CurrentTime.parse(endTimeStr);
            between_days = (endTime.getTime() - beginTime.getTime()) / (1000 * 60 * 60 * 24);
            if (between_days <= 1) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * This pattern must match the one timeCanUpdate parses, because this value is passed there as
     * the end time.
     */
    public static String getSystemTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }
}
