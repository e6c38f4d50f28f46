package com.belvabex.happinesscommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** What the enterprise tests do as a user of the enterprise seed: log in, open screens, read and tap them. */
public final class Enterprise {

    private Enterprise() {
    }

    /** Loads enterprise.json and logs in its user of the id on the login screen ("100" the company account). */
    public static StandIn logIn(String userId) throws Exception {
        StandIn server = Backend.start("enterprise.json");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (userId.equals(u.get("userId").getAsString())) {
                // the tests open their screens themselves, not the home screen that login started
                shadowOf(Backend.logIn(u.get("mobileNum").getAsString(), "123456")).clearNextStartedActivities();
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
        return Backend.start(screen, intent);
    }

    /** The screen that the activity starts next (for a result or not), opened with the Intent it was sent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Backend.next(from, screen);
    }

    /** Runs the main looper with its delays, and the network, until the condition holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        Backend.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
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
}
