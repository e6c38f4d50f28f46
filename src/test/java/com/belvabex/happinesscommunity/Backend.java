package com.belvabex.happinesscommunity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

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
}
