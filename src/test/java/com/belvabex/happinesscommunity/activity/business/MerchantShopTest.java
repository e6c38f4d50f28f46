package com.belvabex.happinesscommunity.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.order.MyOrderActivity;
import com.belvabex.happinesscommunity.activity.order.ServiceOrderTest;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MerchantShopTest {

    private StandIn server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a newly seeded server and a fresh login.
        server = life();
    }

    /** Loads life.json and logs in its user; the home screen that the login opens is left aside. */
    public static StandIn life() throws Exception {
        StandIn server = Backend.start("life.json");
        // The login screen's queued home intent is taken and dropped, so later queue reads on
        // other screens start clean.
        shadowOf(Backend.logIn("13800000001", "123456")).getNextStartedActivity();
        return server;
    }

    /** The text a view shows (all the texts of a group such as TailsTextView, joined). */
    public static String text(Activity a, int id) {
        // A missing id gives a null view, which the View overload turns into an empty string
        // instead of an exception.
        return text(a.findViewById(id));
    }

    public static String text(View v) {
        // A TextView gives its own text; a group gives its children's texts joined depth first in
        // child order; any other view, or null, gives "". For example, a group holding "￥" and
        // "20.00" reads "￥20.00".
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first view of the screen showing the text (after letting it lay out), or null. */
    public static View shown(Activity a, String text) {
        // Advances the main looper's clock by 50 ms first, so posted layout and adapter work has
        // run before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return withText(a.getWindow().getDecorView(), text);
    }

    private static View withText(View root, String text) {
        // Pre-order and depth first: a view is checked before its children, and the first child
        // subtree with a match wins, so a later duplicate is never returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private OnlineShoppingActivity shop() throws Exception {
        // Subject 11 is the online shop; waiting for a product row to show means its product list
        // has loaded.
        final OnlineShoppingActivity shop = Robolectric.buildActivity(OnlineShoppingActivity.class,
                new Intent().putExtra("subjectId", "11")).setup().get();
        Backend.until(() -> shown(shop, "苹果") != null);
        return shop;
    }

    @Test
    public void aShopperFillsTheCartOfAnOnlineShop() throws Exception {
        OnlineShoppingActivity shop = shop();
        assertEquals("鲜果小铺", text(shop, R.id.tv_shopper_name));
        assertEquals("满50元免5元运费", text(shop, R.id.tv_freight));
        assertEquals("￥20.00起", text(shop, R.id.pay));
        View row = (View) shown(shop, "苹果").getParent();
        Backend.tap(row.findViewById(R.id.iv_add_icon));
        // The minimum is 20.00, and one apple leaves 7.50 short, so one apple counts 12.50; the
        // second brings the cart to 25.00, which clears the minimum and turns the button to "选好了".
        assertEquals("还差￥7.50", text(shop, R.id.pay));
        Backend.tap(row.findViewById(R.id.iv_add_icon));
        assertEquals("选好了", text(shop, R.id.pay));
        assertEquals("2", text(shop, R.id.product_num));
        // With the minimum reached, the red-packet line offers a 5 yuan packet.
        assertEquals("可用5元红包", text(shop, R.id.red_packet));
        Backend.tap(shop.findViewById(R.id.tv_about));
        // ServiceOrderTest.next takes the shop's started intent and builds the about page from it.
        final OnlineShoppingAboutActivity about = ServiceOrderTest.next(shop, OnlineShoppingAboutActivity.class);
        Backend.until(() -> shown(about, "幸福花园1号") != null);
        assertEquals("运费（满50免）", text(about, R.id.tv_free_limit));
    }

    @Test
    public void theCartKeepsToTheStockWhenCountsChangeInItsList() throws Exception {
        OnlineShoppingActivity shop = shop();
        View add = ((View) shown(shop, "香蕉").getParent()).findViewById(R.id.iv_add_icon);
        // The third tap raises the limit toast, so two units is the most the cart takes of this
        // product.
        Backend.tap(add);
        Backend.tap(add);
        Backend.tap(add);
        assertEquals("已到达选购上限", ShadowToast.getTextOfLatestToast());
        // Opens the cart dialog; after its complete button is tapped, decrease lowers the count
        // from 2 to 1.
        Backend.tap(shop.findViewById(R.id.icon));
        Dialog list = ShadowDialog.getLatestDialog();
        Backend.tap(list.findViewById(R.id.tv_shop_dialog_complete));
        Backend.tap(list.findViewById(R.id.btn_decrease));
        assertEquals("1", text(shop, R.id.product_num));
        // Clearing the toast record means the last assertion can only pass on a toast raised after
        // this point.
        ShadowToast.reset();
        Backend.tap(add);
        Backend.tap(add);
        // From one unit, the first tap reaches the limit of two and the second raises the toast
        // again, so the cart count follows the dialog's decrease.
        assertEquals("2", text(shop, R.id.product_num));
        assertEquals("已到达选购上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptiedCountInTheCartListIsNotConfirmedAsZero() throws Exception {
        OnlineShoppingActivity shop = shop();
        Backend.tap(((View) shown(shop, "苹果").getParent()).findViewById(R.id.iv_add_icon));
        Backend.tap(shop.findViewById(R.id.icon));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_counts));
        Dialog counts = ShadowDialog.getLatestDialog();
        ((TextView) counts.findViewById(R.id.tv_counts_dialog)).setText("");
        Backend.tap(counts.findViewById(R.id.tv_true_false_sure));
        assertEquals("1", text(shop, R.id.product_num));
    }

    @Test
    public void theProductPageShowsTheProductAndAddsToTheShopsCart() throws Exception {
        OnlineShoppingActivity shop = shop();
        // Tapping the row itself, not its add button, opens the product page; the started intent
        // is then reused as the request when the result comes back.
        Backend.tap((View) shown(shop, "苹果").getParent());
        Intent open = shadowOf(shop).getNextStartedActivity();
        final ProductDetail detail = Robolectric.buildActivity(ProductDetail.class, open).setup().get();
        Backend.until(() -> shown(detail, "产地：烟台") != null);
        assertEquals("苹果", text(detail, R.id.product_title));
        Backend.tap(detail.findViewById(R.id.num_add));
        assertEquals("1", text(detail, R.id.product_num));
        Backend.tap(detail.findViewById(R.id.back_btn));
        // The back button sets the product page's result; handing it to the shop adds the one unit
        // to the shop's cart, with the same 7.50 shortfall as one add tap.
        shadowOf(shop).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("1", text(shop, R.id.product_num));
        assertEquals("还差￥7.50", text(shop, R.id.pay));
    }

    @Test
    public void aResidentBooksAnOnSiteServiceAndReadsTheShopAndItsReviews() throws Exception {
        // Subject 12 is the on-site service; the wait covers both its service list and its
        // reviews.
        final OnsiteServiceActivity service = Robolectric.buildActivity(OnsiteServiceActivity.class,
                new Intent().putExtra("subjectId", "12")).setup().get();
        Backend.until(() -> shown(service, "两小时保洁") != null && shown(service, "打扫得很干净") != null);
        assertEquals("到家保洁", text(service, R.id.sub_name));
        assertEquals("免运费", text(service, R.id.privilege_info));
        assertEquals("0571-7654321", text(service, R.id.tv_phone));
        View row = (View) shown(service, "两小时保洁").getParent();
        Backend.tap(row.findViewById(R.id.num_add));
        assertEquals("1", text(service, R.id.product_num));
        assertEquals("选好了", text(service, R.id.pay));
        // A second add tap leaves the count at 1: this service takes one unit per order.
        Backend.tap(row.findViewById(R.id.num_add));
        assertEquals("1", text(service, R.id.product_num));
    }

    @Test
    public void aCategoryPageListsItsShopsProductsAndHotline() throws Exception {
        final LifeIndexAfterListActivity page = Robolectric.buildActivity(LifeIndexAfterListActivity.class,
                new Intent().putExtra("name", "生活服务").putExtra("id", "5")).setup().get();
        Backend.until(() -> shown(page, "到家保洁") != null);
        assertEquals("400-800-1234", text(page, R.id.phone));
        Backend.tap((View) shown(page, "鲜果小铺").getParent());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OnlineShoppingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("subjectId"));
        Backend.tap((View) shown(page, "苹果").getParent());
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("productId"));
    }

    /** The confirm page the goods check opens from the cart, with a chosen address. */
    private static OrderConfirmActivity openConfirm(final Activity from) throws Exception {
        // The confirm page may start after the tap has returned, so the queue is peeked until an
        // intent is there before it is taken.
        Backend.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        // Gson reads this lenient JSON, with single quotes and bare names, into the Address that
        // the picker would return.
        Address home = new Gson().fromJson("{id: '7', name: '张三', mobile: '13800000001', city: '杭州', address: '幸福花园3幢'}", Address.class);
        Backend.tap(confirm.findViewById(R.id.order_sure_address_layout));
        // The tap queues the picker's intent, which is answered directly with RESULT_OK; the
        // address line then shows city and street joined with no separator.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("bean", home));
        assertEquals("杭州幸福花园3幢", text(confirm, R.id.address));
        return confirm;
    }

    @Test
    public void anOnlineOrderWithARedPacketIsStoredAndGoesOnToPayment() throws Exception {
        OnlineShoppingActivity shop = shop();
        View row = (View) shown(shop, "苹果").getParent();
        Backend.tap(row.findViewById(R.id.iv_add_icon));
        Backend.tap(row.findViewById(R.id.iv_add_icon));
        Backend.tap(shop.findViewById(R.id.pay));
        final OrderConfirmActivity confirm = openConfirm(shop);
        // The confirm page shows a 30.00 total and 25.00 to pay; the red-packet chooser gets the
        // payable 25.00 as its orderMoney.
        assertEquals("¥30.00", text(confirm, R.id.tv_allPrice));
        assertEquals("¥25.00", text(confirm, R.id.tv_need_money));
        Backend.tap(confirm.findViewById(R.id.ly_red_packet_group));
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        assertEquals("25.00", pick.getStringExtra("orderMoney"));
        final CanUseRedPacketActivity packets = Robolectric.buildActivity(CanUseRedPacketActivity.class, pick).setup().get();
        Backend.until(() -> shown(packets, "满减红包") != null);
        Backend.tap((View) shown(packets, "满减红包").getParent());
        // Tapping the packet row sets the chooser's result, which is handed back to the confirm
        // page as the picked packet.
        shadowOf(confirm).receiveResult(pick, shadowOf(packets).getResultCode(), shadowOf(packets).getResultIntent());
        Backend.tap(confirm.findViewById(R.id.tv_submit));
        Backend.until(confirm::isFinishing);
        // The invoice switch is not shown for an online order.
        assertFalse(confirm.findViewById(R.id.switchBtn_bill).isShown());
        // Index 3 is the fourth stored order, the one this test adds; its id 4 is the one the
        // payment intent carries, and its status is 0.
        JsonObject order = server.list("serviceOrders").get(3).getAsJsonObject();
        assertEquals("30.00", order.get("orderMoneyTotal").getAsString());
        assertEquals("25.00", order.get("orderMoney").getAsString());
        assertEquals("0", order.get("orderStatus").getAsString());
        // The first product record's stock is expected at 48 once the two-unit order is stored.
        assertEquals(48, server.list("products").get(0).getAsJsonObject().get("productStock").getAsInt());
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ChoosePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("come", 0));
        assertEquals("4", ((PayInfo) pay.getSerializableExtra("payInfo")).getOrderId());
        // The same order shows in the order list under its number, and its row button starts
        // payment for the same id.
        final MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Backend.until(() -> shown(orders, "(SR00000004)") != null);
        Backend.tap(((View) shown(orders, "(SR00000004)").getParent()).findViewById(R.id.tv_btn));
        pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(ChoosePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("4", ((PayInfo) pay.getSerializableExtra("payInfo")).getOrderId());
    }

    @Test
    public void anOfflineServiceOrderKeepsThePickedTimeAndNoteAndEndsAtHome() throws Exception {
        final OnsiteServiceActivity service = Robolectric.buildActivity(OnsiteServiceActivity.class,
                new Intent().putExtra("subjectId", "12")).setup().get();
        Backend.until(() -> shown(service, "两小时保洁") != null);
        Backend.tap(((View) shown(service, "两小时保洁").getParent()).findViewById(R.id.num_add));
        Backend.tap(service.findViewById(R.id.pay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final OrderConfirmActivity confirm = openConfirm(service);
        // Date and time range are joined by two spaces; the stored orderDate keeps only the date.
        assertEquals("2030-01-01  09:00-11:00", text(confirm, R.id.tv_order_service_time));
        Backend.tap(confirm.findViewById(R.id.tv_order_leave_msg));
        // The leave-message screen is answered with result code 100 and the note under ECONTENT.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), 100, new Intent().putExtra("ECONTENT", "请带工具"));
        // The invoice title field fills with the user's name, and checking the switch then stores
        // it as the order's invoiceTitle.
        Backend.until(() -> "张三".equals(text(confirm, R.id.tx_bill_company)));
        ((CompoundButton) confirm.findViewById(R.id.switchBtn_bill)).setChecked(true);
        Backend.tap(confirm.findViewById(R.id.tv_submit));
        Backend.until(confirm::isFinishing);
        JsonObject order = server.list("serviceOrders").get(3).getAsJsonObject();
        // This offline order is stored with status 1, not the online order's 0, and the confirm
        // page starts the home screen instead of payment.
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("2030-01-01", order.get("orderDate").getAsString());
        assertEquals("请带工具", order.get("orderRemark").getAsString());
        assertEquals("张三", order.get("invoiceTitle").getAsString());
        assertEquals(HomeActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }
}
