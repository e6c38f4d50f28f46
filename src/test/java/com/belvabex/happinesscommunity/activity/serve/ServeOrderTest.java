/*
 * Runs each ordering flow — repair, report, complaint and express — from its service screen to
 * ServeSureOrderActivity, then reads the order the server stored under bookOrders. A screen
 * started for a result is opened separately with Serve.open, and its answer goes back through
 * answer, which passes the data through a Parcel as the system would. confirm holds the steps that
 * several flows share on the confirmation screen: an optional invoice, submit, waiting for the
 * screen to finish, the success toast and the return to the home screen. The last test opens the
 * confirmation screen directly with a prepared ServeSubmitBean.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.serve.express.InputExpressActivity;
import com.belvabex.happinesscommunity.activity.serve.praise.ComplainPraiseAddActivity;
import com.belvabex.happinesscommunity.activity.serve.repair.AddRepairActivity;
import com.belvabex.happinesscommunity.activity.serve.repair.RepairActivity;
import com.belvabex.happinesscommunity.activity.serve.report.AddReportActivity;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.ServeSubmitBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** J3 repair, J4 report, J5 complain or praise and J6 express: each ends with an order the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class ServeOrderTest {

    /**
     * Kept so a test can read back the orders the app submitted.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the seeded server with the serve user logged in.
        server = Serve.start();
    }

    /** The screen started for a result answers it with data. */
    private static void answer(Activity from, int resultCode, Intent data) {
        // The request is taken first so that its Intent can later be matched to its request code
        // by receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // Also takes the same start off the plain started list, so a later Serve.next on this
        // screen returns the screen started after it.
        Serve.next(from);
        // The data goes through Serve.sent, so the screen gets a parceled copy of the extras, as
        // it would from another process.
        shadowOf(from).receiveResult(asked.intent, resultCode, Serve.sent(data));
    }

    /** Confirms the order on the confirmation screen (asking for an invoice where one is offered). */
    private JsonObject confirm(Intent sure, boolean invoice) throws Exception {
        // The confirmation screen is opened from the Intent the flow started, with a parceled copy
        // of its extras.
        ServeSureOrderActivity order = Serve.open(sure);
        if (invoice) {
            // The invoice block only appears once the invoice data has loaded, so the test waits
            // for it before reading the company and switching the invoice on.
            Serve.until(() -> order.findViewById(R.id.choose_bill_view).getVisibility() == View.VISIBLE);
            assertEquals("喵镇科技有限公司", Backend.text(order, R.id.tx_bill_company));
            Backend.tap(order.findViewById(R.id.switchBtn_bill));
        }
        // The screen finishes only after the order is accepted, so waiting for isFinishing also
        // waits for the network round trip.
        Backend.tap(order.findViewById(R.id.tx_submitOrder));
        Serve.until(order::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), Serve.next(order).getComponent().getClassName());
        // The first bookOrders record is read as the order this flow placed.
        return server.list("bookOrders").get(0).getAsJsonObject();
    }

    @Test
    public void aRepairWithAPhotoIsBooked() throws Exception {
        // The extras match those the directory sends for the repair tile.
        RepairActivity repair = Serve.open(RepairActivity.class, "subId", "101", "title", "报修", "busId", "b1");
        // Waiting for a row in the public grid makes sure the categories have loaded before a row
        // in the company grid is tapped.
        Serve.row((ViewGroup) repair.findViewById(R.id.grid_public_service), "公共照明");
        Serve.tapRow((ViewGroup) repair.findViewById(R.id.grid_company_service), "水电维修");
        // The tap started the add screen; it is opened from that Intent.
        AddRepairActivity add = Serve.open(Serve.next(repair));

        // Saving here opens a fee page; the test waits until a screen was started, then checks
        // that its web view was loaded with the fee text.
        Backend.tap(add.findViewById(R.id.ler_save));
        Serve.until(() -> shadowOf(add).peekNextStartedActivity() != null);
        Activity fee = Serve.open(Serve.next(add));
        assertTrue(shadowOf((WebView) fee.findViewById(R.id.webView)).getLastLoadData().data.contains("上门费20元"));

        ((EditText) add.findViewById(R.id.edit_describe)).setText("水管漏水");
        // Tapping the first photo slot asks for a picture; an 8x8 PNG is written to the cache
        // directory and handed back as the answer's file Uri.
        Backend.tap(add.findViewById(R.id.order_homerepair_img1));
        File photo = new File(add.getCacheDir(), "leak.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(add, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.tap(add.findViewById(R.id.tx_submit));
        // Submitting starts the confirmation screen, possibly after some network work, so the test
        // waits until a start is recorded.
        Serve.until(() -> shadowOf(add).peekNextStartedActivity() != null);

        // Passing true makes confirm switch the invoice on, which the order then records as
        // invoiceType 1.
        JsonObject order = confirm(Serve.next(add), true);
        // The remark joins the chosen category and the typed description, for example
        // "#居家维修-水电维修#水管漏水".
        assertEquals("#居家维修-水电维修#水管漏水", order.get("orderRemark").getAsString());
        assertEquals("1", order.get("invoiceType").getAsString());
        assertEquals("r1", order.get("repairId").getAsString());
        // The order records 1 for photos, the single picture answered above.
        assertEquals(1, order.get("photos").getAsInt());
        assertEquals(2, order.get("orderCreateClassfiy").getAsInt());
    }

    @Test
    public void aPersonalReportNeedsTheAddressTheUserPicks() throws Exception {
        // Built by hand because type and isPersonReport are an int and a boolean, which
        // Serve.open(Class, String...) cannot carry.
        AddReportActivity report = Serve.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddReportActivity.class)
                .putExtra("type", 1).putExtra("subId", "102").putExtra("title", "报事").putExtra("isPersonReport", true));
        TextView pause = (TextView) report.findViewById(R.id.tx_serviceStop_explain);
        // The pause notice appears only after the service's data loads, so the test waits before
        // reading its text.
        Serve.until(() -> pause.getVisibility() == View.VISIBLE);
        assertEquals("春节暂停服务", pause.getText().toString());

        Backend.tap(report.findViewById(R.id.tx_submit));
        // Submitting before choosing a type only shows a toast and opens nothing.
        assertEquals("请选择一种类型", ShadowToast.getTextOfLatestToast());
        Serve.tapRow((ViewGroup) report.findViewById(R.id.grid_type), "环境卫生");
        EditText text = (EditText) report.findViewById(R.id.edit_describe);
        // The hint names the chosen type, so it changes with each tap in the type grid.
        assertEquals("请描述环境卫生的问题", text.getHint().toString());
        text.setText("楼道有垃圾");
        Backend.tap(report.findViewById(R.id.tx_submit));

        // confirm is not used here: a personal report needs an address, so the address has to be
        // picked between opening and submitting.
        ServeSureOrderActivity sure = Serve.open(Serve.next(report));
        Backend.tap(sure.findViewById(R.id.tx_submitOrder));
        // Submitting without an address is refused with a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        Backend.tap(sure.findViewById(R.id.relative_address));
        // The address is built from JSON and sent back under "bean", as the address picker would
        // answer.
        Address picked = new Gson().fromJson("{\"id\":\"a1\",\"address\":\"幸福花园3幢201\"}", Address.class);
        answer(sure, Activity.RESULT_OK, new Intent().putExtra("bean", picked));
        assertEquals("幸福花园3幢201", Backend.text(sure, R.id.address));
        Backend.tap(sure.findViewById(R.id.tx_submitOrder));
        Serve.until(sure::isFinishing);

        JsonObject order = server.list("bookOrders").get(0).getAsJsonObject();
        assertEquals("a1", order.get("addressId").getAsString());
        // A report records repairId "2" and orderCreateClassfiy 1, unlike the repair flow's "r1"
        // and 2.
        assertEquals("2", order.get("repairId").getAsString());
        assertEquals(1, order.get("orderCreateClassfiy").getAsInt());
    }

    @Test
    public void aComplaintNamesThePeopleTheUserTicks() throws Exception {
        ComplainPraiseAddActivity add = Serve.open(ComplainPraiseAddActivity.class, "subId", "100", "title", "投诉表扬");
        // Choosing the complaint side may show a loading dialog, so settled waits for every dialog
        // to close before the type grid is tapped.
        Backend.tap(add.findViewById(R.id.tx_bad));
        View toUser = add.findViewById(R.id.tx_toUser);
        Serve.settled();
        Serve.tapRow((ViewGroup) add.findViewById(R.id.grid_type), "物业服务");
        // The people picker link shows once this type is chosen.
        assertEquals(View.VISIBLE, toUser.getVisibility());
        Backend.tap(toUser);

        // The picker's request is only peeked, so answer can still take it below.
        Activity people = Serve.open(shadowOf(add).peekNextStartedActivityForResult().intent);
        assertEquals("投诉对象", Backend.text(people, R.id.tv_title_bar_title));
        Serve.tapRow((ViewGroup) people.findViewById(R.id.lv_people), "赵师傅");
        // Saving finishes the picker with its result code and Intent, which answer hands back to
        // the add screen.
        Backend.tap(people.findViewById(R.id.ler_save));
        answer(add, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());

        ((EditText) add.findViewById(R.id.edit_describe)).setText("维修不及时");
        Backend.tap(add.findViewById(R.id.tx_submit));
        JsonObject order = confirm(Serve.next(add), false);
        assertEquals("#投诉-物业服务-赵师傅#维修不及时", order.get("orderRemark").getAsString());
        // userIds holds the id of the one person ticked in the picker.
        assertEquals("[\"s2\"]", order.get("userIds").toString());
        assertEquals("7", order.get("repairId").getAsString());
    }

    @Test
    public void anExpressPickupTakesTheFirmItsNumberAndATime() throws Exception {
        InputExpressActivity express = Serve.open(InputExpressActivity.class, "subId", "106", "title", "快递");
        // The form is shown only after its data loads, so the test waits before tapping OK.
        Serve.until(() -> express.findViewById(R.id.linear_view).getVisibility() == View.VISIBLE);
        Backend.tap(express.findViewById(R.id.tx_ok));
        // OK without a firm is refused with a toast.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());

        Backend.tap(express.findViewById(R.id.tx_company));
        // The firm list is opened from the peeked request so answer can take that request
        // afterwards.
        Activity firms = Serve.open(shadowOf(express).peekNextStartedActivityForResult().intent);
        Serve.tapRow((ViewGroup) firms.findViewById(R.id.lst), "圆通快递");
        // Tapping a firm finishes the list at once, without a save button.
        assertTrue(firms.isFinishing());
        answer(express, shadowOf(firms).getResultCode(), shadowOf(firms).getResultIntent());

        Backend.tap(express.findViewById(R.id.tx_ok));
        // The second OK shows a time dialog; accepting it with its preset choice continues to the
        // confirmation screen.
        Serve.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Backend.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));

        JsonObject order = confirm(Serve.next(express), false);
        assertEquals("圆通快递", order.get("expFirm").getAsString());
        assertEquals("YTO", order.get("expNo").getAsString());
        // A non-empty orderDate shows the accepted time reached the order, and no invoiceType is
        // sent because none was asked for.
        assertFalse(order.get("orderDate").getAsString().isEmpty());
        assertNull(order.get("invoiceType"));
    }

    @Test
    public void aPickedLaterTimeStaysWhenItsPickerIsConfirmedAgain() throws Exception {
        // an express pickup for which the user picked the second day and its later slot
        ServeSubmitBean bean = new ServeSubmitBean();
        bean.setType(106);
        bean.setSubId("106");
        bean.setTitle("快递");
        bean.setItemName("圆通快递");
        bean.setExpFirm("圆通快递");
        bean.setExpNo("YTO");
        bean.setPhotos(new java.util.ArrayList<String>());
        // The day and slot are set as if already picked; reopening the picker and confirming it
        // must keep them.
        bean.setServiceDay("2099-01-02");
        bean.setServiceTime("14:00-18:00");
        ServeSureOrderActivity order = Serve.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ServeSureOrderActivity.class).putExtra("serveSubmitBean", bean));
        Backend.tap(order.findViewById(R.id.tx_serviceTime));
        Serve.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Backend.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // Backend.texts gathers the view's text, which must still hold the picked day and slot
        // followed by "|".
        assertTrue(Backend.texts(order.findViewById(R.id.tx_serviceTime)).contains("2099-01-02 14:00-18:00|"));
    }
}
