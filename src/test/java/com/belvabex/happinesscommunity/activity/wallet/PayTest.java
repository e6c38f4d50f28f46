/*
 * Runs each payment path of the wallet screens against a server seeded from pay.json: balance
 * payment with a pay password, a wrong password, a user without a pay password or with too little
 * balance, WeChat and Alipay, the result screen's buttons, a recharge, setting a pay password, and
 * scan-to-pay. setUp logs in a first user before every test, and some tests log in a second user
 * on top. Screens are built straight with Robolectric and the extras their callers would pass, and
 * helpers read the latest dialog, check the next started activity and replay WeChat's pay answer.
 * Balances and order states are checked on the server's records, not only on screen.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.order.ScanPayActivity;
import com.belvabex.happinesscommunity.activity.serve.park.ParkingApplyActivity;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.resp.ScanShopInfoResp;
import com.belvabex.happinesscommunity.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("pay.json");
        // Logs in the first user, whose balance the tests read at index 0 of the users list,
        // before every test.
        logIn("13800000001");
    }

    /** Logs in and waits until the home screen that login opens has stored whether the user has a pay password. */
    private static void logIn(String phone) throws Exception {
        HomeActivity home = Backend.next(Backend.logIn(phone, "123456"), HomeActivity.class);
        // The title text appearing is taken as the sign that the home screen has loaded.
        Backend.until(() -> "幸福花园".equals(Backend.text(home, R.id.tv_main_title)));
    }

    /**
     * Returns field name of record i in collection coll as a string; a missing record throws, and
     * a missing field makes getAsString fail on null. Values are compared as strings, so "70.00"
     * and "70" differ.
     */
    private String field(String coll, int i, String name) {
        return server.list(coll).get(i).getAsJsonObject().get(name).getAsString();
    }

    /** The pay screen as an order screen opens it. */
    private static ChoosePayActivity choosePay(String orderId, String money) throws Exception {
        // The PayInfo carries orderCode "SN" plus the id (for "9001", "SN9001"), the order amount
        // and the two pay types 0 and 2 offered on the screen.
        PayInfo info = new PayInfo();
        info.setOrderId(orderId);
        info.setOrderCode("SN" + orderId);
        info.setOrderMoney(money);
        info.setPayType(new ArrayList<>(Arrays.asList(0, 2)));
        info.setThirdPayConfigType("1");
        ChoosePayActivity pay = Robolectric.buildActivity(ChoosePayActivity.class,
                new Intent().putExtra("come", 1).putExtra("payInfo", info)).setup().get();
        // Waits until the balance text is filled, so the balance has come back from the server
        // before any test taps.
        Backend.until(() -> ((TextView) pay.findViewById(R.id.balance)).getText().length() > 0);
        return pay;
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * if the tree holds none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views, which
        // have no children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Types the pay password into the dialog that asks for it. */
    private static void typePassword(String password) throws Exception {
        // Polls until the latest dialog is an AlertDialog holding an EditText, then fills the
        // first one found; no button is pressed afterwards, and the tests rely on the typed text
        // alone to submit.
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(password);
    }

    /** The message of the dialog on top. */
    private static String message() {
        // A MaterialDialog keeps its text in the content view and a platform dialog in
        // android.R.id.message; the result is null when no dialog is shown or it has no message
        // view.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof MaterialDialog) {
            return ((MaterialDialog) d).getContentView().getText().toString();
        }
        TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /**
     * Checks the class of the next activity the screen started and returns its intent so callers
     * can read extras; it fails with a NullPointerException when none was started.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** WeChat starts the screen the manifest declares for its pay result, and the SDK hands it the answer. */
    private static void weChatReports(int errCode) {
        // errCode is passed straight through; the tests use 0 for a reported success.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().onResp(resp);
        // Runs two seconds of main-looper time so the screen's delayed work after the answer
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void anOrderIsPaidFromTheBalanceWithThePayPassword() throws Exception {
        // Paying 30.00 from a 100.00 balance leaves 70.00 on the server and sets the order's
        // payStatus to "1".
        ChoosePayActivity pay = choosePay("9001", "30.00");
        assertEquals("¥100.00", ((TextView) pay.findViewById(R.id.balance)).getText().toString());
        Backend.tap(pay.findViewById(R.id.confirm_pay));
        typePassword("123456");
        Backend.until(pay::isFinishing);
        assertEquals(30.0, next(pay, PaySuccessActivity.class).getDoubleExtra("payMoney", 0), 0);
        assertEquals("70.00", field("users", 0, "balance"));
        assertEquals("1", field("orders", 0, "payStatus"));
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndCounted() throws Exception {
        ChoosePayActivity pay = choosePay("9001", "30.00");
        Backend.tap(pay.findViewById(R.id.confirm_pay));
        typePassword("111111");
        // One wrong password leaves the balance unchanged, raises payPwdWrong to 1 and tells the
        // user how many tries remain.
        Backend.until(() -> "支付密码错误，您还有4次机会".equals(message()));
        assertEquals("100.00", field("users", 0, "balance"));
        assertEquals("1", field("users", 0, "payPwdWrong"));
    }

    @Test
    public void withoutAPayPasswordTheUserIsSentToSetOne() throws Exception {
        // The second user has no pay password, so confirming shows a prompt whose positive button
        // opens SetPayPasswordActivity.
        logIn("13800000003");
        ChoosePayActivity pay = choosePay("9002", "20.00");
        Backend.tap(pay.findViewById(R.id.confirm_pay));
        assertEquals("您尚未设置支付密码，请先去设置", message());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        next(pay, SetPayPasswordActivity.class);
    }

    @Test
    public void aBalanceBelowTheOrderCannotBeChosen() throws Exception {
        logIn("13800000003");
        // The second user holds 50.00 (after paying 20.00 later the balance is 30.00), so an 80.00
        // order cannot be paid from the balance.
        ChoosePayActivity pay = choosePay("9003", "80.00");
        Backend.tap(pay.findViewById(R.id.pay_btn_balance));
        assertEquals("您的账户余额不足，请选择其它支付方式", message());
    }

    @Test
    public void weChatAndAlipayEndUnpaidEvenWhenWeChatReportsSuccess() throws Exception {
        ChoosePayActivity pay = choosePay("9001", "30.00");
        RecyclerView ways = (RecyclerView) pay.findViewById(R.id.rcv_pay_way);
        // Tries the first two pay-way rows in turn; the toast is reset each time so the wait sees
        // this row's failure, not the previous row's.
        for (int row = 0; row < 2; row++) {
            ShadowToast.reset();
            Backend.tap(ways.getChildAt(row));
            Backend.tap(pay.findViewById(R.id.confirm_pay));
            Backend.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Even a success answer from WeChat ends in the order-failed dialog: the balance stays at
        // 100.00 and the order gets no payStatus at all.
        weChatReports(0);
        Backend.until(() -> message() != null && message().startsWith("订单支付失败"));
        assertEquals("100.00", field("users", 0, "balance"));
        assertFalse(server.list("orders").get(0).getAsJsonObject().has("payStatus"));
    }

    @Test
    public void theResultShowsTheAmountAndLeadsToOrdersOrHome() throws Exception {
        // A result screen of type 1 shows 30.0 as "¥30.00"; its orders button starts HomeActivity
        // with mode 27 and its home button sets first to true.
        PaySuccessActivity done = paySuccess(1, 0);
        assertEquals("¥30.00", ((TextView) done.findViewById(R.id.tv_pay_success_money)).getText().toString());
        Backend.tap(done.findViewById(R.id.tv_goto_myorder));
        assertEquals(27, next(done, HomeActivity.class).getIntExtra("mode", 0));
        Backend.tap(done.findViewById(R.id.tv_goto_index));
        assertTrue(next(done, HomeActivity.class).getBooleanExtra("first", false));
    }

    @Test
    public void theOrdersButtonFollowsTheKindOfPayment() throws Exception {
        // The orders button's mode depends on type: 2 gives 30 and 3 gives 29, while paySubCode
        // 115 opens ParkingApplyActivity with paySuccess set, even though its type is 1.
        PaySuccessActivity company = paySuccess(2, 0);
        Backend.tap(company.findViewById(R.id.tv_goto_myorder));
        assertEquals(30, next(company, HomeActivity.class).getIntExtra("mode", 0));
        PaySuccessActivity shop = paySuccess(3, 0);
        Backend.tap(shop.findViewById(R.id.tv_goto_myorder));
        assertEquals(29, next(shop, HomeActivity.class).getIntExtra("mode", 0));
        PaySuccessActivity parking = paySuccess(1, 115);
        Backend.tap(parking.findViewById(R.id.tv_goto_myorder));
        assertTrue(next(parking, ParkingApplyActivity.class).getBooleanExtra("paySuccess", false));
    }

    /**
     * Builds the result screen directly, always with 30.0 as the amount.
     */
    private static PaySuccessActivity paySuccess(int type, int subCode) {
        return Robolectric.buildActivity(PaySuccessActivity.class, new Intent().putExtra("type", type)
                .putExtra("payMoney", 30.0).putExtra("paySubCode", subCode)).setup().get();
    }

    @Test
    public void aRechargeByWeChatStaysUnpaidUntilPaidAndThenShowsItsRedPackets() throws Exception {
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        RecyclerView presets = (RecyclerView) wallet.findViewById(R.id.recyclerView);
        TextView balance = (TextView) wallet.findViewById(R.id.balance);
        // Waits for both the two preset rows and the balance before reading them.
        Backend.until(() -> presets.getChildCount() == 2 && balance.length() > 0);
        assertEquals("100.00", balance.getText().toString());
        ((EditText) wallet.findViewById(R.id.input_money)).setText("150");
        ViewGroup hint = (ViewGroup) wallet.findViewById(R.id.red_packet_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Typing 150 shows the red-packet hint, whose second child reads "10".
        assertEquals("10", ((TextView) hint.getChildAt(1)).getText().toString());
        Backend.tap(presets.getChildAt(1).findViewById(R.id.layout));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tx_submit));
        Backend.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The preset of row 1 wins over the typed 150: the server records a recharge of "200".
        assertEquals("200", field("recharges", 0, "money"));
        // The recharge is marked paid on the server before WeChat's answer, so the check that
        // follows finds it paid and shows a list dialog with two entries.
        server.list("recharges").get(0).getAsJsonObject().addProperty("paid", true);
        weChatReports(0);
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    @Test
    public void aPayPasswordIsSetWithAnSmsCodeAndThenPays() throws Exception {
        logIn("13800000003");
        SetPayPasswordActivity first = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        Backend.tap(first.findViewById(R.id.verification_code_btn));
        // Waits until the server has issued an SMS code for the number, then types that code.
        Backend.until(() -> server.lastCode("13800000003") != null);
        ((EditText) first.findViewById(R.id.verification_code)).setText(server.lastCode("13800000003"));
        Backend.tap(first.findViewById(R.id.protocol_check_layout));
        Backend.tap(first.findViewById(R.id.confirm_pay));
        Backend.until(first::isFinishing);
        // The second step is built from the intent the first step started, so it gets whatever
        // extras that screen passed on.
        SetPayPassword2Activity second = Robolectric.buildActivity(SetPayPassword2Activity.class,
                next(first, SetPayPassword2Activity.class)).setup().get();
        ((EditText) second.findViewById(R.id.password1)).setText("654321");
        Backend.tap(second.findViewById(R.id.submit));
        Backend.until(second::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        ChoosePayActivity pay = choosePay("9002", "20.00");
        Backend.tap(pay.findViewById(R.id.confirm_pay));
        typePassword("654321");
        Backend.until(pay::isFinishing);
        // The new password pays 20.00, taking the second user's balance from 50.00 to 30.00.
        assertEquals("30.00", field("users", 1, "balance"));
    }

    @Test
    public void aShopIsPaidByScanningFromTheBalance() throws Exception {
        // The shop info is parsed by Gson as the scan result would be, offering pay types 0 and 2.
        ScanShopInfoResp.DataBean shop = new Gson().fromJson("{\"shopName\":\"楼下便利店\",\"payType\":[0,2]}",
                ScanShopInfoResp.DataBean.class);
        ScanPayActivity scan = Robolectric.buildActivity(ScanPayActivity.class,
                new Intent().putExtra("scanShopInfo", shop).putExtra("shopId", "S1")).setup().get();
        Backend.until(() -> scan.findViewById(R.id.balance).getVisibility() == View.VISIBLE);
        ((EditText) scan.findViewById(R.id.ed_scan_money)).setText("25");
        Backend.tap(scan.findViewById(R.id.pay_btn_balance));
        Backend.tap(scan.findViewById(R.id.confirm_pay));
        typePassword("123456");
        Backend.until(scan::isFinishing);
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        Intent result = next(scan, PaySuccessActivity.class);
        assertEquals(3, result.getIntExtra("type", 0));
        assertEquals(25.0, result.getDoubleExtra("payMoney", 0), 0);
        // Paying 25 from 100.00 leaves 75.00; the result screen gets type 3 and 25.0 as payMoney.
        assertEquals("75.00", field("users", 0, "balance"));
    }
}
