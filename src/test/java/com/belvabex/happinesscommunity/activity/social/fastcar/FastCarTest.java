/*
 * Drives the ride-sharing screens under Robolectric against a local server (StandIn) seeded from
 * neighbour.json, and checks both what the screens show and the records the server ends up
 * holding. setUp restarts the server and logs in before every test, so each test begins from the
 * same seeded data. The tests tap views through Backend helpers and poll with Backend.until,
 * because screens change only after replies from the server. ride looks records up in the server's
 * "rides" list so assertions read server state rather than the UI, while press and spin act on
 * dialogs and pickers the way a user would.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import static com.belvabex.happinesscommunity.Backend.next;
import static com.belvabex.happinesscommunity.Backend.pickPhoto;
import static com.belvabex.happinesscommunity.Backend.returnTo;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.start;
import static com.belvabex.happinesscommunity.Backend.text;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.NeighbourScreens.logIn;
import static com.belvabex.happinesscommunity.NeighbourScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FastCarTest {

    /**
     * Replaced in setUp before each test; ride and the assertions read its collections, which the
     * app's requests change.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        // The server is started from the neighbour.json seed before logIn, so the login and the
        // test run against the same freshly seeded collections.
        server = Backend.start("neighbour.json");
        logIn();
    }

    /**
     * Linear scan over the server's "rides" list that returns the first record whose carId equals
     * id, or null when none does; callers dereference the result at once, so an unknown id fails
     * with a NullPointerException. server.list is called again on each pass, so a poll inside
     * Backend.until always sees the current records.
     */
    private JsonObject ride(String id) {
        for (int i = 0; i < server.list("rides").size(); i++) {
            JsonObject r = server.list("rides").get(i).getAsJsonObject();
            // Every ride record needs a carId: Gson's get returns null for a missing member and
            // getAsString then throws.
            if (id.equals(r.get("carId").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /**
     * Clicks the given action button of the dialog shown last, which must be a MaterialDialog or
     * the cast fails.
     */
    private static void press(DialogAction button) throws InterruptedException {
        Backend.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button));
    }

    /** Turns a picker's wheel to the value, as a user's swipe does. */
    private static void spin(NumberPicker picker, int value) throws Exception {
        // The old value is read before setValue so the listener is told the real previous value.
        int old = picker.getValue();
        picker.setValue(value);
        // setValue does not notify the change listener, so the private listener field is read by
        // reflection and called by hand; if the picker has no listener, get returns null and the
        // call throws.
        Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) f.get(picker)).onValueChange(picker, old, value);
    }

    /**
     * A user who is not yet an owner is sent through car-owner registration when grabbing a ride;
     * once the plate is saved, a second grab assigns the ride and removes it from the list.
     */
    @Test
    public void becomeAnOwnerAndGrabARide() throws Exception {
        FastCarListActivity list = start(FastCarListActivity.class, open(FastCarListActivity.class));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycleView);
        // Waits until the list has loaded its single ride from the server before reading the row.
        Backend.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("李四|抢单|2026-12-20 8:30|2人|小镇东门|火车东站|20元|", texts(row(rv, 0)));

        // not an owner yet: the grab asks to register the car first
        Backend.tap(row(rv, 0).findViewById(R.id.tx_rob));
        // The negative button of the grab dialog is the one that leads to owner registration, as
        // the next line checks.
        press(DialogAction.NEGATIVE);
        AuthOwnerActivity auth = next(list, AuthOwnerActivity.class);
        assertEquals("小镇科技", text(auth, R.id.tx_company));
        ((EditText) auth.findViewById(R.id.tx_car_num)).setText("浙A88888");
        Backend.tap(auth.findViewById(R.id.tx_save));
        Backend.until(auth::isFinishing);
        // The plate typed on the form is what the server stores on the carOwners record at index
        // 1.
        assertEquals("浙A88888", server.list("carOwners").get(1).getAsJsonObject().get("carNumber").getAsString());
        returnTo(list, auth);

        Backend.tap(row(rv, 0).findViewById(R.id.tx_rob));
        // Waits for the success toast and the emptied list together; checking only one could pass
        // before the other has happened.
        Backend.until(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()) && rv.getAdapter().getItemCount() == 0);
        // The grab is checked on the server: ride 1 now holds ownerId "1" and orderStatus "1".
        assertEquals("1", ride("1").get("ownerId").getAsString());
        assertEquals("1", ride("1").get("orderStatus").getAsString());
    }

    /**
     * Submitting before a departure time is chosen is refused; after the time, a reward text and
     * one photo are set, the stored ride is checked field by field.
     */
    @Test
    public void publishARideForARewardWithAPhoto() throws Exception {
        // a ride leaves today: from 23:45 on there is no time left to pick
        assumeTrue(LocalTime.now().isBefore(LocalTime.of(23, 44)));
        IssueRouteActivity issue = start(IssueRouteActivity.class, open(IssueRouteActivity.class));
        ((EditText) issue.findViewById(R.id.edit_start)).setText("小镇北门");
        ((EditText) issue.findViewById(R.id.edit_end)).setText("城站");
        // One tap of tx_plus; the stored tripsNum is checked as "2" below.
        Backend.tap(issue.findViewById(R.id.tx_plus));
        Backend.tap(issue.findViewById(R.id.tx_submit));
        assertEquals("请选择出发时间", ShadowToast.getTextOfLatestToast());

        // today's last quarter-hour (the dialog offers no past hours)
        Backend.tap(issue.findViewById(R.id.tx_time));
        View dialog = issue.getSupportFragmentManager().findFragmentByTag("number").getView();
        NumberPicker hour = (NumberPicker) dialog.findViewById(R.id.number_hour);
        // The hour picker goes to its maximum and the minute picker to value 3, which together
        // give a departure ending in " 23:45", as asserted below.
        spin(hour, hour.getMaxValue());
        spin((NumberPicker) dialog.findViewById(R.id.number_minute), 3);
        Backend.tap(dialog.findViewById(R.id.tx_sure));
        ((EditText) issue.findViewById(R.id.et_group_publish_content)).setText("一杯咖啡");
        pickPhoto(issue, (GridView) issue.findViewById(R.id.gv_group_publish_photo));
        Backend.tap(issue.findViewById(R.id.tx_submit));
        Backend.until(issue::isFinishing);

        // The publish screen must finish with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(issue).getResultCode());
        // The published ride is expected on the server under carId "4".
        JsonObject ride = ride("4");
        assertEquals("小镇北门", ride.get("depLeave").getAsString());
        assertEquals("0", ride.get("payType").getAsString());
        assertEquals("一杯咖啡", ride.get("remunera").getAsString());
        assertEquals("2", ride.get("tripsNum").getAsString());
        assertTrue(ride.get("depTime").getAsString().endsWith(" 23:45"));
        // pickPhoto attached exactly one image, stored in the ride's annexs array.
        assertEquals(1, ride.getAsJsonArray("annexs").size());
    }

    /**
     * Confirms boarding on one order and cancels another, then checks the photo grid, the message
     * icon and the result on back.
     */
    @Test
    public void aPassengerBoardsOneRideAndCancelsAnother() throws Exception {
        CarOrderActivity orders = start(CarOrderActivity.class, open(CarOrderActivity.class));
        // The list sits in the fragment at page 0 of the ViewPager, reached through the adapter's
        // getItem; its view must already exist, or getView returns null.
        RecyclerView rv = (RecyclerView) ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recycleView);
        Backend.until(() -> rv.getAdapter().getItemCount() == 2);
        // the latest first: ride 3, then ride 2, each with its owner and plate
        assertEquals("李四|浙A12345|2026-12-22 9:00|1人|小镇南门|西湖|确认上车|取消订单|", texts(row(rv, 0)));

        // Confirming on row 1 (ride 2) moves that ride's orderStatus to "2", and the row then
        // shows the completed text.
        Backend.tap(row(rv, 1).findViewById(R.id.tx_order_status));
        press(DialogAction.POSITIVE);
        Backend.until(() -> "2".equals(ride("2").get("orderStatus").getAsString()));
        Backend.until(() -> texts(row(rv, 1)).contains("您的订单已完成"));

        // Cancelling on row 0 (ride 3) moves its orderStatus to "3".
        Backend.tap(row(rv, 0).findViewById(R.id.tx_cancel));
        press(DialogAction.POSITIVE);
        Backend.until(() -> "3".equals(ride("3").get("orderStatus").getAsString()));
        Backend.until(() -> texts(row(rv, 0)).contains("您的订单已取消"));

        // four photos show in a 2x2 grid with a blank third cell
        GridView photos = (GridView) row(rv, 1).findViewById(R.id.gv_innings_item);
        // Position 2 is the blank cell, so nothing is started; position 3 opens the viewer with
        // image_index 2, one less than the position because the blank cell holds no photo.
        photos.performItemClick(null, 2, 0);
        assertEquals(null, shadowOf(orders).getNextStartedActivity());
        photos.performItemClick(null, 3, 0);
        assertEquals(2, shadowOf(orders).getNextStartedActivity().getIntExtra("image_index", -1));

        // The message icon opens ChatActivity with the other user's id, "2", as userId.
        Backend.tap(row(rv, 1).findViewById(R.id.img_sms));
        Intent chat = shadowOf(orders).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("userId"));
        // Leaving the screen with back reports RESULT_OK.
        orders.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(orders).getResultCode());
    }
}
