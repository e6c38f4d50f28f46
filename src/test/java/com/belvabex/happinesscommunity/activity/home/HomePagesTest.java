/*
 * Drives the logged-in home screen through its tabs under Robolectric and checks what each page
 * shows and which screen a tap starts. Before each test, setUp starts the backend with the shop
 * data and keeps both the returned server and the home activity in fields. Assertions read the
 * server's lists to see what the app changed there. Waits go through Backend.until because list
 * contents arrive asynchronously. Started screens are read back from the home activity's shadow
 * with next. The static row helper is also used by the order and checkout tests in this package.
 */
package com.belvabex.happinesscommunity.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.active.ActiveListActivity;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.activity.mine.HuiyuanActivity;
import com.belvabex.happinesscommunity.activity.mine.ProductInActivity;
import com.zbar.lib.CaptureActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** The shop's pages of Home, as a logged-in user sees them. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    /**
     * Server started with the shop data; the tests read its named lists to check what the app
     * stored.
     */
    private StandIn server;
    /**
     * Home screen reached after logging in; every view lookup and started intent in the tests goes
     * through it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("shop.json");
        home = Backend.next(Backend.logIn("13800000001", "123456"), HomeActivity.class);
    }

    /**
     * Pops the next intent the home activity started, so each call returns a later one; it is null
     * when no further screen was started.
     */
    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Looks up the view of the first attached fragment of the given class, which scopes lookups to
     * one page when several pages share an id (grid_cnxh is on both the main and mine pages). It
     * throws an AssertionError naming the class when no such fragment is attached.
     */
    private View page(Class<?> fragment) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(fragment);
    }

    /** The row of a list at a position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout; idling the main looper runs it, so the view holder for
        // an off-screen position exists before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theHomePageShowsTheShopAndOpensItsParts() throws Exception {
        // grid_baokuan fills after the shop data loads, so the test waits for its single item
        // before tapping it.
        GridView hot = (GridView) page(MainFragment.class).findViewById(R.id.grid_baokuan);
        Backend.until(() -> hot.getAdapter().getCount() == 1);
        assertEquals("幸福花园", ((TextView) home.findViewById(R.id.tv_main_title)).getText().toString());
        // performItemClick with a null view and position 0 fires the grid's item listener for the
        // first item. The started intent carries the product id, which is "1" here and "2" for
        // grid_cnxh below.
        hot.performItemClick(null, 0, 0);
        assertEquals("1", next().getStringExtra("id"));
        GridView like = (GridView) page(MainFragment.class).findViewById(R.id.grid_cnxh);
        like.performItemClick(null, 0, 0);
        assertEquals("2", next().getStringExtra("id"));
        Backend.tap(home.findViewById(R.id.tv_town_activity_more));
        assertEquals(ActiveListActivity.class.getName(), next().getComponent().getClassName());
        // The camera permission is granted before the scan tap; the test expects the tap to start
        // the capture screen with strMain set to "main".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Backend.tap(home.findViewById(R.id.iv_main_scan));
        Intent scan = next();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("main", scan.getStringExtra("strMain"));
    }

    @Test
    public void theNewsPageOpensAnArticleAndAVideo() throws Exception {
        // Switching to tab_life_btn shows the news list, and its two rows load asynchronously, so
        // the count is awaited before any row is fetched.
        Backend.tap(home.findViewById(R.id.tab_life_btn));
        RecyclerView news = (RecyclerView) home.findViewById(R.id.recycle_news);
        Backend.until(() -> news.getAdapter().getItemCount() == 2);
        // Row 0 opens as a web page titled with the article's title, while row 1 opens the video
        // screen with its url. Both rows are tapped through the same liner_view id.
        Backend.tap(row(news, 0).findViewById(R.id.liner_view));
        Intent page = next();
        assertEquals(SimpleHtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("久邦商城上线", page.getStringExtra("title"));
        Backend.tap(row(news, 1).findViewById(R.id.liner_view));
        Intent video = next();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://media.example/line.mp4", video.getStringExtra("url"));
    }

    @Test
    public void theCartChangesCountsDeletesTotalsAndChecksOut() throws Exception {
        // The cart is on tab_enterprise_btn and holds two lines in the shop data.
        Backend.tap(home.findViewById(R.id.tab_enterprise_btn));
        ListView lines = (ListView) home.findViewById(R.id.listView);
        Backend.until(() -> lines.getAdapter().getCount() == 2);
        Backend.tap(home.findViewById(R.id.tx_edit));
        Backend.tap(lines.getChildAt(0).findViewById(R.id.btn_parking_plus));
        Backend.until(() -> "3".equals(server.list("cart").get(0).getAsJsonObject().get("num").getAsString()));
        // Deleting asks for confirmation in a MaterialDialog, and pressing its positive button
        // sends the delete. The wait then covers both the server list and the adapter shrinking to
        // one line.
        Backend.tap(lines.getChildAt(1).findViewById(R.id.tx_delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Backend.until(() -> server.list("cart").size() == 1 && lines.getAdapter().getCount() == 1);
        Backend.tap(home.findViewById(R.id.tx_edit));
        Backend.tap(lines.getChildAt(0).findViewById(R.id.img_check));
        // With only the remaining line checked, the total text reads 780.0.
        assertEquals("780.0", ((TextView) home.findViewById(R.id.tx_allMoney)).getText().toString());
        Backend.tap(home.findViewById(R.id.tx_jiesuan));
        Intent pay = next();
        assertEquals(PayGoodActivity.class.getName(), pay.getComponent().getClassName());
        // Only the checked line is passed on to checkout, as a serializable list under beanList.
        assertEquals(1, ((List<?>) pay.getSerializableExtra("beanList")).size());
    }

    @Test
    public void theMinePageShowsTheUserAndOpensMemberCentreAndFavourites() throws Exception {
        Backend.tap(home.findViewById(R.id.tab_mine_btn));
        // The mine page shows the logged-in account in tv_connect_company_status. Its products
        // grid count is asserted without waiting, so it must already be filled once the tab is
        // shown.
        assertEquals("13800000001", ((TextView) home.findViewById(R.id.tv_connect_company_status)).getText().toString());
        GridView products = (GridView) page(MineFragment.class).findViewById(R.id.grid_cnxh);
        assertEquals(2, products.getAdapter().getCount());
        Backend.tap(home.findViewById(R.id.rl_huiyuan));
        // The member screen is built from the intent home started, and setup runs its create,
        // start and resume steps. Its deposit list fills asynchronously.
        RecyclerView deposits = (RecyclerView) Robolectric.buildActivity(HuiyuanActivity.class, next()).setup().get()
                .findViewById(R.id.recycle_yajin);
        Backend.until(() -> deposits.getAdapter().getItemCount() == 1);
        assertEquals("押金存入", ((TextView) row(deposits, 0).findViewById(R.id.tx_order_get)).getText().toString());
        Backend.tap(home.findViewById(R.id.rl_product));
        ProductInActivity favourites = Robolectric.buildActivity(ProductInActivity.class, next()).setup().get();
        RecyclerView saved = (RecyclerView) favourites.findViewById(R.id.recycle_view);
        Backend.until(() -> saved.getAdapter().getItemCount() == 1);
        // The saved row starts its screen from the favourites activity, not from home, so that
        // activity's shadow is asked for the intent, which carries product id "2".
        Backend.tap(row(saved, 0));
        assertEquals("2", shadowOf(favourites).getNextStartedActivity().getStringExtra("id"));
    }
}
