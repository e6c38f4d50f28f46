/*
 * Checks the order list screen, which has one pager tab per order status, against the orders,
 * daybook and goodsComments lists of a server started with the shop data. setUp only logs in.
 * firstOrder builds a fresh OrderListActivity for the wanted tab, stores it in the list field and
 * returns that tab's first order row. open then reads the next screen started by that same
 * activity, so it must follow the firstOrder call whose row was tapped. The status strings in the
 * orders list track each step: paying moves order 0 from "1" to "2", receiving moves order 1 to
 * "4", and reviewing moves it to "5".
 */
package com.belvabex.happinesscommunity.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** My shop orders, one tab per status, as the order rows of the Mine page open them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /**
     * Server whose orders, daybook and goodsComments lists the tests read and edit directly.
     */
    private StandIn server;
    /**
     * The order list screen built by the latest firstOrder call; each call replaces it.
     */
    private OrderListActivity list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("shop.json");
        Backend.logIn("13800000001", "123456");
    }

    /** The first order of the tab that the Mine page's order row of that position opens. */
    private View firstOrder(int position) throws Exception {
        // The position extra selects the tab, and the same position indexes the pager adapter
        // below, so the tab and the fragment read must line up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("position", position);
        list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) list.findViewById(R.id.view_pager);
        RecyclerView orders = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView()
                .findViewById(R.id.recycle_view);
        // Orders load asynchronously, so the wait holds until the tab's list has at least one row.
        Backend.until(() -> orders.getAdapter().getItemCount() > 0);
        return HomePagesTest.row(orders, 0);
    }

    /**
     * Status string of the order at the given index in the server's orders list; index 1 is the
     * order shown first on tabs 2 and 3.
     */
    private String status(int order) {
        return server.list("orders").get(order).getAsJsonObject().get("status").getAsString();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> screen) {
        // Consumes the next intent started by the current list screen, checks that it targets the
        // given class, and builds that screen from it.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theOrderFlowSummaryPutsEachProductOnItsOwnLine() throws Exception {
        // Order 1, shown first on tab 2, gets a second product. The product is a copy of its first
        // one made by reparsing its JSON text, so changing title and num leaves the original
        // untouched.
        JsonArray products = server.list("orders").get(1).getAsJsonObject().getAsJsonArray("product");
        JsonObject chair = new JsonParser().parse(products.get(0).toString()).getAsJsonObject();
        chair.addProperty("title", "餐椅");
        chair.addProperty("num", "4");
        products.add(chair);
        Backend.tap(firstOrder(2).findViewById(R.id.tx_liucheng));
        // The summary puts the total on the first line and then one line per product, written as
        // title, " *" and num, so the copy adds the line ending in "*4".
        assertEquals("订单总价：1200\n实木餐桌 *1\n餐椅 *4",
                ((TextView) open(OrderFlowActivity.class).findViewById(R.id.tx_info)).getText().toString());
    }

    @Test
    public void anOrderIsPaidReceivedReviewedAndDeleted() throws Exception {
        // tx_other on tab 0 pays the order; afterwards the server holds status "2" for order 0 and
        // two daybook entries.
        Backend.tap(firstOrder(0).findViewById(R.id.tx_other));
        Backend.until(() -> "2".equals(status(0)));
        assertEquals(2, server.list("daybook").size());

        // The same row takes three taps: tx_type opens the detail, tx_liucheng opens the flow with
        // three steps, and tx_other confirms receipt, which moves order 1 to status "4".
        View shipped = firstOrder(2);
        Backend.tap(shipped.findViewById(R.id.tx_type));
        assertEquals("已发货", ((TextView) open(OrderDetailActivity.class).findViewById(R.id.tx_order_status)).getText().toString());
        Backend.tap(shipped.findViewById(R.id.tx_liucheng));
        assertEquals(3, ((ListView) open(OrderFlowActivity.class).findViewById(R.id.scroll_list)).getAdapter().getCount());
        Backend.tap(shipped.findViewById(R.id.tx_other));
        Backend.until(() -> "4".equals(status(1)));

        // On tab 3 the same order now offers a review. Saving the text moves it to "5" and stores
        // a comment for goods id "1" at index 1 of goodsComments.
        Backend.tap(firstOrder(3).findViewById(R.id.tx_other));
        CommentActivity review = open(CommentActivity.class);
        ((EditText) review.findViewById(R.id.edit_comment)).setText("很结实");
        Backend.tap(review.findViewById(R.id.ler_save));
        Backend.until(() -> "5".equals(status(1)));
        JsonObject comment = server.list("goodsComments").get(1).getAsJsonObject();
        assertEquals("很结实", comment.get("content").getAsString());
        assertEquals("1", comment.get("goodsId").getAsString());

        // Deleting tab 4's first order is confirmed by the toast and leaves one order on the
        // server.
        Backend.tap(firstOrder(4).findViewById(R.id.tx_other));
        Backend.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("orders").size());
    }

    @Test
    public void aDepositOrderWaitsAndTooSmallADepositCannotPay() throws Exception {
        // Setting the first daybook entry's money to 100 makes the balance too small. Paying then
        // shows the low-balance toast, and order 0 keeps status "1".
        server.list("daybook").get(0).getAsJsonObject().addProperty("money", "100");
        Backend.tap(firstOrder(0).findViewById(R.id.tx_other));
        Backend.until(() -> "押金余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", status(0));
        // Once the order's payType holds the deposit value, the tap shows the waiting toast. It is
        // asserted without a wait, so it must appear at the tap itself.
        server.list("orders").get(0).getAsJsonObject().addProperty("payType", "押金支付");
        Backend.tap(firstOrder(0).findViewById(R.id.tx_other));
        assertEquals("当前支付方式为押金支付，厂家正在确认，请等候厂家确认", ShadowToast.getTextOfLatestToast());
    }
}
