/*
 * Books a meeting room from start to payment, and uses the booking history to pay for a booking,
 * then cancel it. Serve supplies both the server and the screen starter, and setUp opens the room
 * list with sub id 116, which must come back in every PayInfo. The booking test moves from room
 * list to detail, session picker, calendar and confirmation, relaying each screen result by hand.
 * It then checks the new order on the server against the PayInfo handed to ChoosePayActivity. The
 * history test also opens the company dialog for a taken session straight from an intent.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.common.EditTextActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetCalendarActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetChooseSessionActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetDetailActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetHistoryActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetOrderDetailActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetPartOrderSureActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetRoomListActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetSessionCompanyDialogActivity;
import com.belvabex.happinesscommunity.entity.MeetDateBean;
import com.belvabex.happinesscommunity.entity.MeetSessionItemBean;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** J10: a meeting room is booked, and a booking is paid for or cancelled from the history. */
@RunWith(RobolectricTestRunner.class)
public class MeetTest {

    /**
     * Created fresh in setUp for each test; the meetOrders indices asserted below depend on that.
     */
    private StandIn server;
    private MeetRoomListActivity rooms;

    @Before
    public void setUp() throws Exception {
        server = Serve.start();
        // The extras passed here, and above all subId "116", are what the later PayInfo assertions
        // compare against.
        rooms = Serve.open(MeetRoomListActivity.class, "subId", "116", "busId", "b16", "title", "场地预订");
    }

    @Test
    public void aRoomIsBookedForAMorningPickedFromTheCalendar() throws Exception {
        ViewGroup list = (ViewGroup) rooms.findViewById(R.id.recycle_view);
        // The list may only be filtered once the room-type label reads "会议室".
        Serve.until(() -> "会议室".equals(Backend.text(rooms, R.id.tx_meet_room)));
        Backend.tap(rooms.findViewById(R.id.relative_room));
        // The room-type choices show in a popup window, found through the application shadow's
        // latest popup rather than through the activity.
        ViewGroup types = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.screen_list);
        Serve.tapRow(types, "会议室");
        // Picking "会议室" must leave exactly one room in the list.
        Serve.until(() -> list.getChildCount() == 1);
        Serve.tapRow(list, "大会议室");
        MeetDetailActivity detail = Serve.open(Serve.started(MeetDetailActivity.class));
        Serve.row((ViewGroup) detail.findViewById(R.id.meet_facility_grid), "投影仪");
        Backend.tap(detail.findViewById(R.id.tx_submit));

        MeetChooseSessionActivity sessions = Serve.open(Serve.started(MeetChooseSessionActivity.class));
        Backend.tap(sessions.findViewById(R.id.frame_show_day));
        // The request intent is kept because receiveResult needs it to match the result to the
        // calendar request.
        Intent asked = Serve.started(MeetCalendarActivity.class);
        Activity calendar = Serve.open(asked);
        // Takes the month row that contains "有", then the day cell inside its recycle_data grid
        // that also shows "有".
        ViewGroup month = (ViewGroup) Serve.row((ViewGroup) calendar.findViewById(R.id.meet_recycle_month), "有").findViewById(R.id.recycle_data);
        Backend.tap(Serve.row(month, "有"));
        // Robolectric does not pass results between activities built separately, so the calendar's
        // result intent is read here and handed to the session screen by hand.
        Intent picked = shadowOf(calendar).getResultIntent();
        shadowOf(sessions).receiveResult(asked, shadowOf(calendar).getResultCode(), Serve.sent(picked));
        // tx_tomorrow moves the session screen one day past the picked date, which is why day is
        // the picked date plus one.
        Backend.tap(sessions.findViewById(R.id.tx_tomorrow));
        // LocalDate.parse accepts only ISO year-month-day text, so getFormatDate must return that
        // format or the test throws.
        String day = LocalDate.parse(((MeetDateBean) picked.getSerializableExtra("meetDateBean")).getFormatDate()).plusDays(1).toString();
        Serve.tapRow((ViewGroup) sessions.findViewById(R.id.recycle_session), "08:00-12:00");
        Backend.tap(sessions.findViewById(R.id.tx_next_step));

        Intent sureIntent = Serve.started(MeetPartOrderSureActivity.class);
        MeetPartOrderSureActivity sure = Serve.open(sureIntent);
        assertEquals("场地预订", Backend.text(sure, R.id.tx_type));
        // The confirmation list must show the shifted day together with the chosen "08:00-12:00"
        // session.
        Serve.row((ViewGroup) sure.findViewById(R.id.list_date), day + " 08:00-12:00");
        // One morning session on one day costs ¥100.00.
        assertEquals("¥100.00", Backend.text(sure, R.id.tx_needPay));
        Backend.tap(sure.findViewById(R.id.tv_order_leave_msg));
        Intent remark = Serve.started(EditTextActivity.class);
        // Delivers the remark screen's result with result code 100 and the note under "ECONTENT",
        // as if the user had typed it.
        shadowOf(sure).receiveResult(remark, 100, new Intent().putExtra("ECONTENT", "需要投影"));
        Backend.tap(sure.findViewById(R.id.tx_go));
        // The PayInfo travels as a serializable extra on the intent that starts ChoosePayActivity.
        PayInfo pay = (PayInfo) Serve.started(ChoosePayActivity.class).getSerializableExtra("payInfo");

        // The new booking is record 1, after the seeded booking at index 0 that the other test
        // cancels.
        JsonObject order = server.list("meetOrders").get(1).getAsJsonObject();
        assertEquals("需要投影", order.get("orderRemark").getAsString());
        assertEquals(day, order.getAsJsonArray("scheduleList").get(0).getAsJsonObject().get("date").getAsString());
        // The payment must refer to the same order id the server stored, and carry sub code 116
        // and config type "4".
        assertEquals(order.get("orderId").getAsString(), pay.getOrderId());
        assertEquals(116, pay.getPaySubCode());
        assertEquals("4", pay.getThirdPayConfigType());
    }

    @Test
    public void theHistoryPaysOrCancelsABookingAndATakenSessionNamesItsCompany() throws Exception {
        // Waits for the red marker on the room list before opening the history.
        Serve.until(() -> rooms.findViewById(R.id.view_red).getVisibility() == View.VISIBLE);
        Backend.tap(rooms.findViewById(R.id.right_relative));
        FragmentActivity history = Serve.open(Serve.started(MeetHistoryActivity.class));
        // The first fragment of the history holds the list of bookings in use.
        ViewGroup inUse = (ViewGroup) history.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);
        // tx_pay inside the row goes straight to payment, and the sub code is still 116.
        Backend.tap(Serve.row(inUse, "#大会议室#").findViewById(R.id.tx_pay));
        assertEquals(116, ((PayInfo) Serve.started(ChoosePayActivity.class).getSerializableExtra("payInfo")).getPaySubCode());

        // Tapping the row itself, not its pay button, opens the booking's detail.
        Backend.tap(Serve.row(inUse, "#大会议室#"));
        Activity detail = Serve.open(Serve.started(MeetOrderDetailActivity.class));
        Serve.until(() -> "待付款".equals(Backend.text(detail, R.id.order_state)));
        assertEquals("备注信息：需要茶水", Backend.text(detail, R.id.tx_remark));
        Backend.tap(detail.findViewById(R.id.tx_cancel));
        // The confirmation here is a MaterialDialog, so its positive action button is pressed
        // rather than an AlertDialog button.
        Backend.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Serve.until(() -> "已关闭".equals(Backend.text(detail, R.id.order_state)));
        // "已关闭" on the screen matches status "3" on seeded record 0.
        assertEquals("3", server.list("meetOrders").get(0).getAsJsonObject().get("orderStatus").getAsString());

        // Only the two fields the dialog displays are filled in from JSON.
        MeetSessionItemBean taken = new Gson().fromJson("{\"sessionDurationTime\":\"08:00-12:00\",\"enterpriseName\":\"喵镇科技\"}",
                MeetSessionItemBean.class);
        // The dialog is opened straight from an intent carrying the bean under "sessionBean".
        Activity dialog = Serve.open(new Intent(RuntimeEnvironment.getApplication(), MeetSessionCompanyDialogActivity.class)
                .putExtra("sessionBean", taken));
        assertEquals("喵镇科技", Backend.text(dialog, R.id.tx_company));
        assertEquals("预定时间：08:00-12:00", Backend.text(dialog, R.id.tx_session_time));
    }
}
