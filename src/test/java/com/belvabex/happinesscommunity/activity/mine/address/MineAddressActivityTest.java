/*
 * Tests the delivery address list as the home Mine tab opens it, using the shop seed. One test
 * adds a default address through a three-level region picker; the other edits and then deletes an
 * existing one. setUp logs in, builds the address screen from the Intent the home screen started,
 * and waits for the two seed addresses to load. Each test then builds every following screen from
 * the Intent its parent started, and checks the server's addresses list after each submit.
 */
package com.belvabex.happinesscommunity.activity.mine.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.home.HomePagesTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** My delivery addresses, as the Mine page opens them. */
@RunWith(RobolectricTestRunner.class)
public class MineAddressActivityTest {

    /**
     * Each test gets these fields fresh from setUp.
     */
    private StandIn server;
    private MineAddressActivity addresses;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("shop.json");
        // Backend.next opens the screen the login started, as a HomeActivity.
        HomeActivity home = Backend.next(Backend.logIn("13800000001", "123456"), HomeActivity.class);
        Backend.tap(home.findViewById(R.id.tab_mine_btn));
        Backend.tap(home.findViewById(R.id.rl_address));
        addresses = Robolectric.buildActivity(MineAddressActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        list = (RecyclerView) addresses.findViewById(R.id.recyclerView);
        // The two seed addresses must load before any test touches the list.
        Backend.until(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Starts the screen that the given one started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Unlike Mine.next, passes the started Intent itself, with no parcel copy of its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /**
     * Waits until the region list has more than position rows, then clicks that row with a null
     * view, using position as its id as well.
     */
    private static void choose(Activity level, int position) throws Exception {
        ListView regions = (ListView) level.findViewById(R.id.list_address);
        Backend.until(() -> regions.getAdapter().getCount() > position);
        regions.performItemClick(null, position, position);
    }

    private JsonObject address(int i) {
        return server.list("addresses").get(i).getAsJsonObject();
    }

    @Test
    public void addsADefaultAddressInARegionPickedLevelByLevel() throws Exception {
        assertEquals("我的地址", ((TextView) addresses.findViewById(R.id.tv_title_bar_title)).getText().toString());
        Backend.tap(addresses.findViewById(R.id.mine_address_add));
        ActivityController<MineAddressAddActivity> form = Robolectric.buildActivity(MineAddressAddActivity.class,
                shadowOf(addresses).getNextStartedActivity()).setup();
        ((EditText) form.get().findViewById(R.id.input_box)).setText("王五");
        ((EditText) form.get().findViewById(R.id.input_box2)).setText("13900000009");
        ((EditText) form.get().findViewById(R.id.input_box3)).setText("学院路28号");
        Backend.tap(form.get().findViewById(R.id.rl3));
        Activity provinces = next(form.get());
        choose(provinces, 0);
        Activity cities = next(provinces);
        choose(cities, 0);
        Activity districts = next(cities);
        choose(districts, 1);
        // The district level starts an Intent aimed back at the form; newIntent delivers it to the
        // running form so the typed fields stay filled.
        form.newIntent(shadowOf(districts).getNextStartedActivity());
        assertEquals("浙江杭州滨江区", ((TextView) form.get().findViewById(R.id.address)).getText().toString());
        Backend.tap(form.get().findViewById(R.id.address_default));
        Backend.tap(form.get().findViewById(R.id.mine_address_submit));
        Backend.until(form.get()::isFinishing);
        // The new address is stored third. Marking it default gives it use 1 and sets use 0 on the
        // earlier default at index 0.
        assertEquals("浙江杭州滨江区", address(2).get("city").getAsString());
        assertEquals("1", address(2).get("use").getAsString());
        assertEquals("0", address(0).get("use").getAsString());
    }

    @Test
    public void editingTheDefaultKeepsItAndDeletingRemovesIt() throws Exception {
        // Row 0 is the default address.
        Backend.tap(HomePagesTest.row(list, 0).findViewById(R.id.mine_address_edit_btn));
        Intent editIntent = shadowOf(addresses).getNextStartedActivity();
        MineAddressEditActivity edit = Robolectric.buildActivity(MineAddressEditActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.input_box3)).setText("文三路200号");
        Backend.tap(edit.findViewById(R.id.mine_address_submit));
        Backend.until(edit::isFinishing);
        assertEquals("文三路200号", address(0).get("address").getAsString());
        // Editing the default address keeps its use at 1.
        assertEquals("1", address(0).get("use").getAsString());

        // The same edit Intent builds a fresh edit screen. ler_save there opens a confirmation
        // dialog, and confirming it leaves one stored address.
        edit = Robolectric.buildActivity(MineAddressEditActivity.class, editIntent).setup().get();
        Backend.tap(edit.findViewById(R.id.ler_save));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.until(edit::isFinishing);
        assertEquals(1, server.list("addresses").size());
    }
}
