/*
 * Drives the company parking flow: apply for a place, confirm, and reach payment, then cancel and
 * renew orders from the parking history. setUp opens ParkingApplyActivity for a company
 * (isPersonPark false, sub id 115) and keeps its controller. The renewal test needs that
 * controller to hand a new intent to the same screen. Results are checked both on screen and in
 * the server's parkOrders collection, against the PayInfo sent to ChoosePayActivity.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetPartOrderSureActivity;
import com.belvabex.happinesscommunity.activity.serve.park.ParkHistoryActivity;
import com.belvabex.happinesscommunity.activity.serve.park.ParkOrderDetailActivity;
import com.belvabex.happinesscommunity.activity.serve.park.ParkingApplyActivity;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.utils.Utils;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** J9: a company applies for a parking place, then cancels an unpaid order and renews one in force. */
@RunWith(RobolectricTestRunner.class)
public class ParkTest {

    private StandIn server;
    /**
     * Kept alongside the activity so renewal can call newIntent on the existing screen instead of
     * building a new one.
     */
    private ActivityController<ParkingApplyActivity> controller;
    private ParkingApplyActivity apply;

    @Before
    public void setUp() throws Exception {
        server = Serve.start();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ParkingApplyActivity.class)
                .putExtra("subId", "115").putExtra("busId", "b15").putExtra("title", "停车").putExtra("isPersonPark", false);
        controller = Robolectric.buildActivity(ParkingApplyActivity.class, in).setup();
        apply = controller.get();
        // The tests start only after the car application section becomes visible.
        Serve.until(() -> apply.findViewById(R.id.linear_car_apply).getVisibility() == View.VISIBLE);
    }

    @Test
    public void twoMonthsOfAPlaceAreOrderedAndGoToPayment() throws Exception {
        // Monthly price 300 and yearly 3000; the order total below is built from the monthly
        // figure.
        assertEquals("300元/月", Backend.text(apply, R.id.tv_parking_first_money));
        assertEquals("3000元/年", Backend.text(apply, R.id.tv_parking_second_money));
        // One tap on plus takes the term to two months, which is why the confirmation shows "x2"
        // and 2 × 300 = ¥600.00.
        Backend.tap(apply.findViewById(R.id.btn_parking_plus));
        Backend.tap(apply.findViewById(R.id.relative_start_time));
        // The start-day picker is a DialogFragment found under the tag "number".
        View days = ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("number")).getView();
        ((NumberPicker) days.findViewById(R.id.number_date)).setValue(3);
        Backend.tap(days.findViewById(R.id.tx_sure));
        String start = LocalDate.now().plusDays(3).toString();
        assertEquals(start, Backend.text(apply, R.id.tx_start_time));
        ((EditText) apply.findViewById(R.id.et_parking)).setText("浙A66666");
        Backend.tap(apply.findViewById(R.id.tv_next));

        // Parking reuses the meeting confirmation screen and shows its type as "停车申请".
        MeetPartOrderSureActivity sure = Serve.open(Serve.started(MeetPartOrderSureActivity.class));
        assertEquals("停车申请", Backend.text(sure, R.id.tx_type));
        Serve.row((ViewGroup) sure.findViewById(R.id.list_date), "x2");
        assertEquals("¥600.00", Backend.text(sure, R.id.tx_needPay));
        Backend.tap(sure.findViewById(R.id.tx_go));
        PayInfo pay = (PayInfo) Serve.started(ChoosePayActivity.class).getSerializableExtra("payInfo");

        // The new order is record 2, after the two seeded ones, and starts unpaid with status "1".
        JsonObject order = server.list("parkOrders").get(2).getAsJsonObject();
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals(600, order.get("orderMoneyTotal").getAsInt());
        // The end time is checked with the app's own Utils.setEndTime for 2 months from the start,
        // not a hard-coded value.
        assertEquals(Utils.setEndTime(2, start), order.get("endTime").getAsString());
        assertEquals(order.get("orderId").getAsString(), pay.getOrderId());
        assertEquals(115, pay.getPaySubCode());
        // Parking payments use config type "5", where meeting bookings use "4".
        assertEquals("5", pay.getThirdPayConfigType());
    }

    @Test
    public void theHistoryCancelsAnUnpaidOrderAndRenewsOneInForce() throws Exception {
        // ler_save on the apply screen opens the parking history.
        Backend.tap(apply.findViewById(R.id.ler_save));
        FragmentActivity history = Serve.open(Serve.started(ParkHistoryActivity.class));
        // The first history fragment lists the orders in force, which include both plates used
        // below.
        ViewGroup inForce = (ViewGroup) history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);
        Backend.tap(Serve.row(inForce, "浙A54321"));
        Activity detail = Serve.open(Serve.started(ParkOrderDetailActivity.class));
        Serve.until(() -> "待付款".equals(Backend.text(detail, R.id.order_state)));
        Backend.tap(detail.findViewById(R.id.tx_cancel));
        Backend.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Serve.until(() -> "已关闭".equals(Backend.text(detail, R.id.order_state)));
        // Cancelling the 浙A54321 order shows "已关闭" and sets seeded record 1 to status "3".
        assertEquals("3", server.list("parkOrders").get(1).getAsJsonObject().get("orderStatus").getAsString());

        // On an order in force, tx_pay starts ParkingApplyActivity again to renew it.
        Backend.tap(Serve.row(inForce, "浙A12345").findViewById(R.id.tx_pay));
        // The intent goes to the existing screen through newIntent, so apply still refers to the
        // live activity.
        controller.newIntent(Serve.sent(Serve.started(ParkingApplyActivity.class)));
        Serve.until(() -> "2099-02-01".equals(Backend.text(apply, R.id.tx_start_time)));
        // Renewal changes the title, fills in the order's plate and locks the plate field.
        assertEquals("停车申请续约", Backend.text(apply, R.id.tv_title_bar_title));
        assertEquals("浙A12345", ((EditText) apply.findViewById(R.id.et_parking)).getText().toString());
        assertFalse(apply.findViewById(R.id.et_parking).isEnabled());
    }
}
