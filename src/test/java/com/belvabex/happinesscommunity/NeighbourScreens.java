package com.belvabex.happinesscommunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.utils.DataCacheManager;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the neighbourhood tests do as a user: log in, open screens and answer dialogs (the rest is in Backend). */
public final class NeighbourScreens {

    private NeighbourScreens() {
    }

    /** User 1 of neighbour.json as the app keeps it after logging in (company link checked: "2"). */
    public static void logIn() {
        SePref.putToken("t1");
        SePref.putUserId("1");
        SePref.putCommunityId("1");
        User user = new User();
        user.setUserId("1");
        user.setId("1");
        user.setUserName("张三");
        user.setEnterpriseId("1");
        user.setEnterpriseName("小镇科技");
        user.setRepresent("2");
        DataCacheManager.getInstance().setUser(user);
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
