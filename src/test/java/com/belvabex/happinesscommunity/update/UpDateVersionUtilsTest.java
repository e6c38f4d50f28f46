/*
 * Checks the update prompt reached from the settings screen and both ways an update proceeds.
 * check(force) sets isForce on the first appVersions record, grants storage permission, opens
 * settings, taps the version row and returns the dialog once it is showing. With force 0,
 * confirming starts UpdateService with a download address built from the server's url. With force
 * 1 the cancel button is hidden, the package is fetched in the app, refused with a toast because
 * its signature does not match, and the downloaded file is gone afterwards.
 */
package com.belvabex.happinesscommunity.update;

import static com.belvabex.happinesscommunity.activity.mine.Mine.intent;
import static com.belvabex.happinesscommunity.activity.mine.Mine.open;
import static com.belvabex.happinesscommunity.activity.mine.Mine.text;
import static com.belvabex.happinesscommunity.activity.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.Mine;
import com.belvabex.happinesscommunity.activity.mine.settings.MineSettingsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Checking for a new version from the settings and fetching its package from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpDateVersionUtilsTest {

    private StandIn server;

    /** Taps "版本更新" in the settings and returns the update dialog it brings up. */
    private Dialog check(int force) throws Exception {
        server = Mine.start(0);
        // Changed after the server starts and before settings opens, so the version check reads
        // the new isForce value.
        server.list("appVersions").get(0).getAsJsonObject().addProperty("isForce", force);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineSettingsActivity settings = open(intent(MineSettingsActivity.class));
        Backend.tap(settings.findViewById(R.id.mTextMoreLayout4));
        // Waits until a dialog is both present and showing before handing it back.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewVersionIsDownloadedFromTheServer() throws Exception {
        Dialog dialog = check(0);
        View view = dialog.getWindow().getDecorView();
        assertEquals("V1.1", text(view, R.id.tv_update_version));
        assertEquals("修复了一些问题", text(view, R.id.tv_up_date_content));
        // No toast has appeared by the time the dialog shows.
        assertNull(ShadowToast.getTextOfLatestToast());
        Backend.tap(view.findViewById(R.id.tv_up_date_confirm));
        Application app = RuntimeEnvironment.getApplication();
        // A non-forced confirm hands the download to UpdateService instead of fetching in the app.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // the service hands this address to DownloadManager (whose Robolectric shadow refuses the app's folder)
        assertEquals(server.url() + "/app/HappinessCommunity.apk", UpDateVersionUtils.Apk_Update_Url);
        // that refusal ends the service, which then stops without a receiver to unregister
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).destroy();
    }

    @Test
    public void aForcedUpdateFetchesThePackageAndRefusesOneNotSignedLikeTheApp() throws Exception {
        Dialog dialog = check(1);
        View view = dialog.getWindow().getDecorView();
        // A forced update hides the cancel button, so the dialog cannot be dismissed that way.
        assertEquals(View.GONE, view.findViewById(R.id.tv_up_date_cancel).getVisibility());
        Backend.tap(view.findViewById(R.id.tv_up_date_confirm));
        until(() -> "安装包校验失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar's maximum equals the downloaded size, here the 18 characters of "not a
        // real package".
        assertEquals("not a real package".length(), ((ProgressBar) view.findViewById(R.id.update_pb)).getMax());
        // The refused package is deleted from ApkPath.
        assertFalse(new File(UpDateVersionUtils.ApkPath).exists());
    }
}
