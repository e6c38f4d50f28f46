package com.belvabex.happinesscommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.utils.DataCacheManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the neighbourhood tests do as a user: open screens, read and tap what they show. */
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

    /** Starts the screen and lets its short start-up delays pass. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        later();
        return a;
    }

    /** The screen that the activity started last, opened with the Intent it was sent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands the result of the screen to the one that started it for a result, and lets short delays pass. */
    public static void returnTo(Activity caller, Activity screen) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        later();
    }

    /** Lets the main looper's clock pass the app's short delays (a list's first refresh waits 100 ms). */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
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
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the button of the dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    public static void answer(int button) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        Backend.tap(d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(button)
                : ((android.app.AlertDialog) d).getButton(button));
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
