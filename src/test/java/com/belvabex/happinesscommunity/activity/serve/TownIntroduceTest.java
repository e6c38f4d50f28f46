/*
 * Checks that the town introduction screen shows one tab for each page of the neighbour.json seed
 * and that each tab's fragment loads its own web address from the server. page reads the last URL
 * loaded into the web view that the pager's fragment at a position uses as its view.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static com.belvabex.happinesscommunity.Backend.start;
import static com.belvabex.happinesscommunity.NeighbourScreens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TownIntroduceTest {

    /**
     * The fragment's root view is cast to a WebView, so this only works for fragments that are a
     * bare web view.
     */
    private static String page(ViewPager pager, int position) {
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return shadowOf((WebView) f.getView()).getLastLoadedUrl();
    }

    @Test
    public void eachTabShowsItsPageFromTheServer() throws Exception {
        StandIn server = Backend.start("neighbour.json");
        // Started through the neighbour helpers rather than Serve, so no user is logged in for
        // this test.
        TownIntroduceActivity town = start(TownIntroduceActivity.class, open(TownIntroduceActivity.class));
        TabLayout tabs = (TabLayout) town.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) town.findViewById(R.id.mPager);
        assertEquals(5, tabs.getTabCount());
        // The loading view is gone once the page list has arrived.
        assertEquals(View.GONE, town.findViewById(R.id.lv_load).getVisibility());
        assertEquals(server.url() + "/app//webApp/hybridH5/#/map", page(pager, 0));
        tabs.getTabAt(4).select();
        // Selecting a tab moves the pager, so the test waits until the pager reaches item 4 before
        // reading that page.
        Backend.until(() -> pager.getCurrentItem() == 4);
        assertEquals("联系我们", tabs.getTabAt(4).getText());
        assertEquals(server.url() + "/app//webApp/hybridH5/#/contact", page(pager, 4));
    }
}
