package com.belvabex.happinesscommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** What the enterprise tests do as a user of the enterprise seed: log in, open screens, read and tap them. */
public final class Enterprise {

    private Enterprise() {
    }

    /** Loads enterprise.json and logs in its user of the id as the login screen leaves them ("100" the company account). */
    public static StandIn logIn(String userId) throws Exception {
        StandIn server = Backend.start("enterprise.json");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (userId.equals(u.get("userId").getAsString())) {
                SePref.putToken(u.get("token").getAsString());
                SePref.putUserId(userId);
                SePref.putCommunityId(u.get("communityId").getAsString());
                SePref.putCompanyId(u.get("enterpriseId").getAsString());
                DataCacheManager.getInstance().setUser(new Gson().fromJson(u, User.class));
            }
        }
        return server;
    }

    /** Starts a screen with the Intent its caller sends: the screen's class and string extras in pairs. */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(screen, intent);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return a;
    }

    /** The screen that the activity starts next (for a result or not), opened with the Intent it was sent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands the result of the screen to the one that started it for a result. */
    public static void returnTo(Activity caller, Activity screen) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Runs the main looper with its delays, and the network, until the condition holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        Backend.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The row of a list as its adapter draws it (position counts a header). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The visible texts of a view and its children, each followed by "|". */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the dialog shown last (a MaterialDialog or an AlertDialog). */
    public static void confirm() throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        Backend.tap(d instanceof MaterialDialog ? ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE)
                : d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE));
    }

    /** Confirms the call dialog that PhoneUtils shows and returns the number the screen then dials. */
    public static String call(Activity screen) throws Exception {
        confirm();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    /** Picks an image for a photo grid: a tap on its add cell, then the picker's answer with a new PNG file. */
    public static void pickPhoto(Activity screen, GridView grid) throws Exception {
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
