package com.belvabex.happinesscommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.activity.login.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowSystemClock;

import server.StandIn;

/** The tests' backend: one stand-in on a free loopback port, its state loaded from a seed under seeds/. */
public final class Backend {

    private static StandIn server;

    private Backend() {
    }

    /** Starts the stand-in (once), points the app at it and gives it the state of the seed. */
    public static StandIn start(String seed) throws Exception {
        Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/seeds/" + seed), StandardCharsets.UTF_8);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        if (server == null) {
            server = StandIn.start(0, in);
            System.setProperty("app.server", server.url());
        } else {
            server.load(in);
        }
        return server;
    }

    /** Logs in on LoginActivity as the user does (account and typed password) and waits until it opens its home screen. */
    public static LoginActivity logIn(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_userName)).setText(account);
        ((EditText) login.findViewById(R.id.edit_userPass)).setText(password);
        tap(login.findViewById(R.id.text_login_index));
        until(login::isFinishing);
        return login;
    }

    /** A user's tap, half a second after the last one, so that the app's double-tap guards let it through. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network run until the condition holds (10 s at most). */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the screen and lets its short start-up delays pass (a list's first refresh waits 100 ms). */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * The user scrolls the list to its end, which asks for the next page, then back to the top and pulls to refresh
     * before that page has come. The stand-in answers one request at a time, so holding it lets the main looper's queue
     * be counted before the page's answer joins it; the refresh, due by then, runs first.
     */
    public static void refreshWhileNextPageLoads(RecyclerView list, Runnable refresh) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
        int queued;
        synchronized (server) {
            list.scrollBy(0, 100000);
            list.scrollToPosition(0);
            refresh.run();
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            queued = queue.internalGetSize();
        }
        for (int i = 0; i < 500 && queue.internalGetSize() == queued; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Picks an image for a photo grid: a tap on its add cell, then the picker's answer with a new PNG file. */
    public static void pickPhoto(Activity screen, GridView grid) throws Exception {
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
