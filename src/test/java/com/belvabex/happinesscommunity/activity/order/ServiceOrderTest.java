/*
 * Walks through the order screens under Robolectric against the server object that life() seeds,
 * then reads that server's collections to check what the app wrote. The public static helpers
 * record, next and confirmDialog carry no state of their own, so other tests can reuse them.
 * ordersToRate takes two of the tests to the list of orders awaiting a rating. Each test checks
 * one path: rating an order, searching by its number, cancelling an unpaid order, and opening a
 * shipment's delivery.
 */
package com.belvabex.happinesscommunity.activity.order;

import static com.belvabex.happinesscommunity.activity.business.MerchantShopTest.life;
import static com.belvabex.happinesscommunity.activity.business.MerchantShopTest.shown;
import static com.belvabex.happinesscommunity.activity.business.MerchantShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.customerServer.DeliveryDetailActivity;
import com.belvabex.happinesscommunity.activity.customerServer.MyOrderDealDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    /**
     * Replaced before every test, so record indices always refer to the seeded data plus whatever
     * the current test added.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = life();
    }

    /** The i-th record of a collection that the stand-in holds. */
    public static JsonObject record(StandIn server, String coll, int i) {
        // Gson's JsonArray.get throws IndexOutOfBoundsException for an index past the end, and
        // getAsJsonObject throws if that element is not an object.
        return server.list(coll).get(i).getAsJsonObject();
    }

    /** Starts the screen the last one started, as the app would. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken once; if nothing was started, the call on null fails here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps every extra the app put on it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Casts the newest dialog, so this fails with ClassCastException if that dialog is not a
     * support AlertDialog.
     */
    public static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** My orders, newest first, then the tab of the orders waiting for a rating. */
    private MyOrderActivity ordersToRate() throws Exception {
        final MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // SR00000003 is awaited first and its status is checked as "待付款", which confirms the list
        // has loaded before the tab changes.
        Backend.until(() -> shown(orders, "(SR00000003)") != null);
        assertEquals("待付款", text(((View) shown(orders, "(SR00000003)").getParent()).findViewById(R.id.tv_order_status)));
        // The tap goes to the parent of the "待评价" label rather than to the label itself.
        Backend.tap((View) shown(orders, "待评价").getParent());
        Backend.until(() -> shown(orders, "(SR00000001)") != null);
        return orders;
    }

    @Test
    public void myOrdersShowTheirStateDetailAndStepsAndAreRated() throws Exception {
        final MyOrderActivity orders = ordersToRate();
        // The row is the parent of the order-number label, and the status is read from inside that
        // same row.
        View row = (View) shown(orders, "(SR00000001)").getParent();
        assertEquals("待评价", text(row.findViewById(R.id.tv_order_status)));
        Backend.tap(row);
        final OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        Backend.until(() -> shown(detail, "幸福花园3幢") != null);
        assertEquals("订单状态待评价", text(detail, R.id.lr_order_status));
        Backend.tap(detail.findViewById(R.id.tv_deal_detail));
        final MyOrderDealDetailActivity steps = next(detail, MyOrderDealDetailActivity.class);
        Backend.until(() -> shown(steps, "商家已发货") != null);
        // On an order awaiting a rating, btn_left opens the rating screen, while on an unpaid
        // order the cancelling test shows the same button cancelling.
        Backend.tap(detail.findViewById(R.id.btn_left));
        OrderAssessActivity assess = next(detail, OrderAssessActivity.class);
        ((RatingBar) assess.findViewById(R.id.ratingbar_quality)).setRating(4);
        ((RatingBar) assess.findViewById(R.id.ratingbar_speed)).setRating(5);
        ((EditText) assess.findViewById(R.id.content)).setText("很新鲜");
        Backend.tap(assess.findViewById(R.id.btn_submit));
        // The server is read only after the rating screen finishes, so the submission is complete
        // by then.
        Backend.until(assess::isFinishing);
        // The rated SR00000001 order is record 0, and its status must now be "4".
        assertEquals("4", record(server, "serviceOrders", 0).get("orderStatus").getAsString());
        // The new appraisal is expected at index 1 of "appraises".
        assertEquals("很新鲜", record(server, "appraises", 1).get("content").getAsString());
    }

    @Test
    public void anOrderIsFoundByItsNumber() throws Exception {
        final OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        EditText key = (EditText) search.findViewById(R.id.et_search_comm);
        key.setText("SR00000002");
        // Fires the keyboard's search action directly, the way the search key would, without any
        // button.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.until(() -> shown(search, "SR00000002") != null);
        // The absence of SR00000001 shows that the list was filtered, not just scrolled.
        assertNull(shown(search, "SR00000001"));
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetail() throws Exception {
        // Opens the detail screen straight from an intent with OrderId "3", skipping the list;
        // that order is record 2 on the server.
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.OrderId, "3")).setup().get();
        Backend.until(() -> "订单状态待付款".equals(text(detail, R.id.lr_order_status)));
        Backend.tap(detail.findViewById(R.id.btn_left));
        confirmDialog();
        Backend.until(detail::isFinishing);
        // Cancelling moves the order's status to "5".
        assertEquals("5", record(server, "serviceOrders", 2).get("orderStatus").getAsString());
        // The screen must finish with RESULT_OK so that the screen which started it receives a
        // success result.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aShippedOrderShowsItsDelivery() throws Exception {
        final MyOrderActivity orders = ordersToRate();
        Backend.tap(((View) shown(orders, "(SR00000001)").getParent()).findViewById(R.id.tv_query_delivery));
        // peekNextStartedActivity leaves the intent queued, so next() can still consume it
        // afterwards.
        Backend.until(() -> shadowOf(orders).peekNextStartedActivity() != null);
        final DeliveryDetailActivity delivery = next(orders, DeliveryDetailActivity.class);
        Backend.until(() -> shown(delivery, "已签收") != null);
        assertEquals("物流公司：顺丰速运", text(delivery, R.id.tv_delivery_name));
        assertEquals("运单编号：SF1234567890", text(delivery, R.id.tv_delivery_no));
    }
}
