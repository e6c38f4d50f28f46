package com.belvabex.happinesscommunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the neighbourhood tests do as a user: log in, open screens and answer dialogs (the rest is in Backend). */
public final class NeighbourScreens {

    private NeighbourScreens() {
    }

    /**
     * Logs in on LoginActivity as user 1 of neighbour.json (张三, company link checked: represent "2"); the home
     * screen that login starts stays closed.
     */
    public static void logIn() throws Exception {
        shadowOf(Backend.logIn("13800000001", "123456")).getNextStartedActivity();
    }

    public static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Lets the main looper's clock pass the app's short delays (a list's first refresh waits 100 ms). */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the button of the dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    public static void answer(int button) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        Backend.tap(d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(button)
                : ((android.app.AlertDialog) d).getButton(button));
    }
}
