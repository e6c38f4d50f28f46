/*
 * Tests after-sale flows on orders served by MerchantShopTest.life: cancelling a paid order and
 * withdrawing the request, returning an item with a photo, following a request to add a return
 * waybill, and paging the request list. Screens come from Robolectric.buildActivity or from next,
 * which takes the screen an earlier one started, and reason pickers are driven through the latest
 * dialog. After each submit the test waits for the screen to finish, then reads the server records
 * that record returns by collection and index.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import static com.belvabex.happinesscommunity.activity.business.MerchantShopTest.life;
import static com.belvabex.happinesscommunity.activity.business.MerchantShopTest.shown;
import static com.belvabex.happinesscommunity.activity.business.MerchantShopTest.text;
import static com.belvabex.happinesscommunity.activity.order.ServiceOrderTest.confirmDialog;
import static com.belvabex.happinesscommunity.activity.order.ServiceOrderTest.next;
import static com.belvabex.happinesscommunity.activity.order.ServiceOrderTest.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.order.OrderDetailActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    private StandIn server;

    /**
     * Runs before every test and assigns the server that its assertions read.
     */
    @Before
    public void setUp() throws Exception {
        server = life();
    }

    /**
     * Opens the detail of an order and waits for a given text, so callers get a screen whose data
     * has arrived.
     */
    private static OrderDetailActivity detail(String orderId, final String shows) throws Exception {
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.OrderId, orderId)).setup().get();
        Backend.until(() -> shown(detail, shows) != null);
        return detail;
    }

    /** Picks an entry of the reason list that the screen opened. */
    private static void pickReason(int i) {
        // The reason picker is the latest dialog, an AlertDialog whose list view holds the
        // reasons.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The index is passed as both position and id, and getChildAt needs the row to be laid
        // out.
        list.performItemClick(list.getChildAt(i), i, i);
    }

    @Test
    public void aPaidOrderIsCancelledAndTheRequestWithdrawn() throws Exception {
        // Order 2 is a paid order whose detail offers a cancel request.
        OrderDetailActivity detail = detail("2", "申请取消");
        Backend.tap(shown(detail, "申请取消"));
        final ApplyCancelOrderActivity cancel = next(detail, ApplyCancelOrderActivity.class);
        // Submitting before a reason is picked must add nothing, so afterSales keeps its single
        // record.
        Backend.tap(cancel.findViewById(R.id.btn_put_back));
        assertEquals(1, server.list("afterSales").size());
        Backend.tap(cancel.findViewById(R.id.tv_cancel_reason));
        pickReason(0);
        Backend.tap(cancel.findViewById(R.id.btn_put_back));
        Backend.until(cancel::isFinishing);
        // The new request at index 1 is of type 1, and the order is flagged as in after-sale.
        assertEquals(1, record(server, "afterSales", 1).get("type").getAsInt());
        assertEquals(1, record(server, "serviceOrders", 1).get("isAftersalesIng").getAsInt());

        // customerId 2 addresses the request just made, and its stored reason proves the form
        // shows it.
        final ApplyFormActivity form = Robolectric.buildActivity(ApplyFormActivity.class,
                new Intent().putExtra("customerId", "2")).setup().get();
        Backend.until(() -> "不想要了".equals(text(form, R.id.tv_apply_form_reason)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_apply_left).getVisibility());
        // Withdrawing through the left button and its confirmation sets the request's stage to 6
        // and clears the order's flag back to 0.
        Backend.tap(form.findViewById(R.id.btn_apply_left));
        confirmDialog();
        Backend.until(form::isFinishing);
        assertEquals(6, record(server, "afterSales", 1).get("stage").getAsInt());
        assertEquals(0, record(server, "serviceOrders", 1).get("isAftersalesIng").getAsInt());
    }

    @Test
    public void anItemIsReturnedWithAPhoto() throws Exception {
        OrderDetailActivity detail = detail("1", "香蕉");
        // The item's own after-sale button sits in the row that holds its title, reached through
        // the title's parent.
        Backend.tap(((View) shown(detail, "香蕉").getParent()).findViewById(R.id.btn_apply_after_sale));
        final ReturnGoodsActivity back = next(detail, ReturnGoodsActivity.class);
        Backend.tap(back.findViewById(R.id.rl_choose_return_goods));
        // Picks the second return reason.
        pickReason(1);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        // Creates an empty file so the picked photo URI points at a file that exists.
        new FileOutputStream(photo).close();
        Backend.tap(back.findViewById(R.id.order_homerepair_img1));
        // Answers the image request the tap started with the file's URI, as a gallery would.
        shadowOf(back).receiveResult(shadowOf(back).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Backend.tap(back.findViewById(R.id.btn_commit));
        Backend.until(back::isFinishing);
        JsonObject request = record(server, "afterSales", 1);
        assertEquals("商品与描述不符", request.get("reason").getAsString());
        assertEquals(1, request.getAsJsonArray("pics").size());
        // The returned item is the second line of the first order, and its serviceStatus becomes
        // 1.
        assertEquals(1, record(server, "serviceOrders", 0).getAsJsonArray("orderItem").get(1).getAsJsonObject().get("serviceStatus").getAsInt());
    }

    @Test
    public void theProgressIsFollowedAndAReturnWaybillAdded() throws Exception {
        final SingleCustomerListActivity list = Robolectric.buildActivity(SingleCustomerListActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        Backend.until(() -> shown(list, "AS00000001") != null);
        // Each serial text's parent is the clickable row that opens the request's progress.
        Backend.tap((View) shown(list, "AS00000001").getParent());
        final CustomerScheduleActivity schedule = next(list, CustomerScheduleActivity.class);
        Backend.until(() -> shown(schedule, "商家同意退货，请寄回商品") != null);
        Backend.tap(shown(schedule, "填写物流单号"));
        final AddEmsActivity ems = next(schedule, AddEmsActivity.class);
        Backend.until(() -> "王店长".equals(text(ems, R.id.tv_customer_name)));
        Backend.tap(ems.findViewById(R.id.rl_choose_ems_group));
        final ExpressFirmActivity firms = next(ems, ExpressFirmActivity.class);
        Backend.until(() -> shown(firms, "中通快递") != null);
        ListView companies = (ListView) firms.findViewById(R.id.express_list);
        // Clicks the firm row at position 1; the picker only sets its result here.
        companies.performItemClick((View) shown(firms, "中通快递").getParent(), 1, 1);
        // Hands the picker's result code and intent back to the waybill screen, as the system
        // would when the picker closes.
        shadowOf(ems).receiveResult(new Intent(ems, ExpressFirmActivity.class), shadowOf(firms).getResultCode(), shadowOf(firms).getResultIntent());
        assertEquals("中通快递", text(ems, R.id.tv_ems_company));
        ((EditText) ems.findViewById(R.id.et_ems_code)).setText("ZT123");
        // The short number is tried first, and only the longer one must reach the server.
        Backend.tap(ems.findViewById(R.id.btn_add_ems_submit));
        ((EditText) ems.findViewById(R.id.et_ems_code)).setText("ZT0012345678");
        Backend.tap(ems.findViewById(R.id.btn_add_ems_submit));
        Backend.until(ems::isFinishing);
        assertEquals("ZT0012345678", record(server, "afterSales", 0).get("expNo").getAsString());
        // The firm's display name is stored as a firm code.
        assertEquals("zhongtong", record(server, "afterSales", 0).get("expCode").getAsString());
    }

    @Test
    public void theNextPageOfRecordsLoadsWhenTheListIsScrolledToItsEndAndARefreshReplacesIt() throws Exception {
        // Adds 20 copies of the first record, ids 2 to 21, for 21 requests in all: one page of 20
        // plus one more.
        for (int i = 2; i <= 21; i++) {
            // deepCopy keeps each copy separate from the original record, so changing its id
            // leaves the original alone.
            JsonObject later = record(server, "afterSales", 0).deepCopy();
            later.addProperty("id", String.valueOf(i));
            // Serials run from AS00000012 for i = 2 to AS00000031 for i = 21, leaving the
            // original's AS00000001 as the one sought after paging.
            later.addProperty("serialNumber", "AS000000" + (10 + i));
            server.list("afterSales").add(later);
        }
        final SingleCustomerListActivity list = Backend.start(SingleCustomerListActivity.class, new Intent().putExtra("id", "1"));
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_single);
        Backend.until(() -> rows.getAdapter().getItemCount() == 20);
        // A refresh is fired while the next page is loading, and the list must end with exactly
        // one page of 20 once refreshing stops.
        Backend.refreshWhileNextPageLoads(rows, list::onRefresh);
        Backend.until(() -> rows.getAdapter().getItemCount() >= 20 && !((SwipeRefreshLayout) list.findViewById(R.id.swf_single)).isRefreshing());
        assertEquals(20, rows.getAdapter().getItemCount());
        // Runs main-looper tasks due within 100 ms before the list is scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolls far past the end so the list loads the next page, which adds the 21st row.
        rows.scrollBy(0, 100000);
        Backend.until(() -> rows.getAdapter().getItemCount() == 21);
        // Brings the last row into view so its serial can be found on screen.
        rows.scrollToPosition(20);
        Backend.until(() -> shown(list, "AS00000001") != null);
    }
}
