/*
 * Checks the two lists that open hybrid web pages: an official rental and a surrounding building.
 * After seeding neighbour.json and logging in, each test opens a list, taps its only row, and
 * checks the address its detail loaded. The rental address must carry the row id and the logged-in
 * user's token. The building test calls the page's map-navigation bridge by reflection and picks
 * the first app offered.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static com.belvabex.happinesscommunity.Backend.next;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.start;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.NeighbourScreens.logIn;
import static com.belvabex.happinesscommunity.NeighbourScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RentalsAndBuildingsTest {

    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("neighbour.json");
        logIn();
    }

    /** The address the page's web view was asked to load. */
    private static String loaded(WebView web) {
        // The SDK web view wraps a platform WebView returned by getView, and only that platform
        // view has a Robolectric shadow that records loaded addresses.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void anOfficialRentalOpensItsPage() throws Exception {
        OfficialRentingActivity list = start(OfficialRentingActivity.class, open(OfficialRentingActivity.class));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rcv_official_renting);
        Backend.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("人才公寓A座|合租|2室|2026-11-30|1500元/月|", texts(row(rv, 0)));
        Backend.tap(row(rv, 0));
        OfficialRentingDetailActivity detail = next(list, OfficialRentingDetailActivity.class);
        String url = loaded((WebView) detail.findViewById(R.id.wv_official_renting_detail));
        // The prefix is compared exactly, so it must start with the server's own address.
        assertTrue(url, url.startsWith(server.url() + "/community//webApp/hybridH5/#/rent?"));
        String token = server.list("users").get(0).getAsJsonObject().get("token").getAsString();
        // The token is the one stored for the first user, the one logIn uses.
        assertTrue(url, url.contains("id=1") && url.contains("token=" + token));
    }

    @Test
    public void aBuildingsPageNavigatesWithAMapApp() throws Exception {
        SurroundingActivity list = start(SurroundingActivity.class, open(SurroundingActivity.class));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rcv_surrounding);
        Backend.until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("云栖花园|", texts(row(rv, 0)));
        Backend.tap(row(rv, 0));
        SurroundingDetailActivity detail = next(list, SurroundingDetailActivity.class);
        WebView web = (WebView) detail.findViewById(R.id.wv_official_renting_detail);
        assertTrue(loaded(web).startsWith(server.url() + "/portal//webApp/hybridH5/#/around?"));

        // the page asks for navigation through its bridge, and the user picks the first map app
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("UamaJSBridge");
        // The bridge method takes two coordinate strings, and reflection reaches it as it does for
        // the party page.
        Method nav = bridge.getClass().getMethod("_app_mapNav", String.class, String.class);
        nav.setAccessible(true);
        nav.invoke(bridge, "120.1", "30.2");
        // Lets the posted main-thread work run so that the app-choice dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 picks the first app in the dialog's list.
        menu.getListView().performItemClick(null, 0, 0);
        Intent map = shadowOf(detail).getNextStartedActivity();
        // Picking that app starts an intent whose data uses that app's scheme with the location.
        assertTrue(map.getDataString(), map.getDataString().startsWith("baidumap://map/marker?location="));
    }
}
