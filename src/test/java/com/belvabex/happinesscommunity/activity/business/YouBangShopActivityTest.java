/*
 * Drives the shop catalogue from a logged-in home screen: tapping the home title starts the shop,
 * and the shop screen is built from the intent the home recorded. The test then re-sorts the list,
 * filters it by the first product type and reads the first row's name after each step. Finally it
 * opens the footprint panel and taps its single row, which must start a product screen for id 2.
 */
package com.belvabex.happinesscommunity.activity.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.home.HomePagesTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop's catalogue, as the home page's title opens it. */
@RunWith(RobolectricTestRunner.class)
public class YouBangShopActivityTest {

    /**
     * Reads the name in the list's first row, so the list must already hold a row at position 0.
     */
    private static String firstName(RecyclerView list) {
        return ((TextView) HomePagesTest.row(list, 0).findViewById(R.id.tx_good_name)).getText().toString();
    }

    @Test
    public void sortsFiltersByTypeShowsFootprintsAndOpensAProduct() throws Exception {
        Backend.start("shop.json");
        HomeActivity home = Backend.next(Backend.logIn("13800000001", "123456"), HomeActivity.class);
        Backend.tap(home.findViewById(R.id.tv_main_title));
        // Robolectric records started activities instead of launching them, so the shop is built
        // by hand from the intent the title tap recorded.
        YouBangShopActivity shop = Robolectric.buildActivity(YouBangShopActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.recycleView);
        // Waits for the shop's two products to arrive before any row is read.
        Backend.until(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("实木餐桌", firstName(goods));
        // Tapping the comment header changes the sort order, so the other product moves to the
        // top.
        Backend.tap(shop.findViewById(R.id.rela_comment));
        Backend.until(() -> "办公椅".equals(firstName(goods)));

        // Opens the filter panel, selects the first type in the flexbox and confirms it, which
        // should narrow the list to one product.
        Backend.tap(shop.findViewById(R.id.rela_shaixuan));
        ViewGroup types = (ViewGroup) shop.findViewById(R.id.flexbox_layout_type);
        Backend.tap(types.getChildAt(0));
        Backend.tap(shop.findViewById(R.id.shaixuan_sure));
        Backend.until(() -> goods.getAdapter().getItemCount() == 1);
        // The product left after filtering is the one that headed the default order.
        assertEquals("实木餐桌", firstName(goods));

        Backend.tap(shop.findViewById(R.id.img_foot));
        // Runs the main-looper tasks due within the next second, so whatever the footprint tap
        // scheduled has run before the panel's list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView footprints = (RecyclerView) shop.findViewById(R.id.recycle_foot);
        assertEquals(1, footprints.getAdapter().getItemCount());
        Backend.tap(HomePagesTest.row(footprints, 0));
        // The product screen receives the id as a string extra, so it is compared as "2" and not
        // as a number.
        assertEquals("2", shadowOf(shop).getNextStartedActivity().getStringExtra("id"));
    }
}
