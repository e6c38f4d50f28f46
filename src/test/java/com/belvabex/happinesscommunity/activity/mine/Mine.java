package com.belvabex.happinesscommunity.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** The mine seed's users logged in on the login screen, and steps from screen to screen. */
public final class Mine {

    private Mine() {
    }

    /** Loads the seed and logs in its user of the index (0 a person, 2 a company account) on the login screen. */
    public static StandIn start(int user) throws Exception {
        StandIn server = Backend.start("mine.json");
        // the tests open their screens themselves, not the home screen that login started
        shadowOf(Backend.logIn(server.list("users").get(user).getAsJsonObject().get("mobileNum").getAsString(), "123456"))
                .clearNextStartedActivities();
        return server;
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Opens the screen of an Intent as the system would, with a copy of its extras. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, copy).setup().get();
    }

    /** Opens the screen that the activity started last. */
    public static <T extends Activity> T next(Activity activity) throws Exception {
        return open(shadowOf(activity).getNextStartedActivity());
    }

    /** Runs the main looper (with its delays) and the network until the condition holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        Backend.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view showing the text, once the screen has laid it out. */
    public static View shown(View root, String text) throws Exception {
        View[] found = new View[1];
        until(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    /** Taps the row of a list that shows the text. */
    public static void tapRow(View root, String text) throws Exception {
        View v = shown(root, text);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            Thread.sleep(510);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            Backend.tap(v);
        }
    }

    /** The view showing the text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
