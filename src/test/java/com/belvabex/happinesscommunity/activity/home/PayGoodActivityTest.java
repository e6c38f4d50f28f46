package com.belvabex.happinesscommunity.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.company.EnterpriseIntroduceActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Checking out the chosen cart lines, as the cart page opens it. */
@RunWith(RobolectricTestRunner.class)
public class PayGoodActivityTest {

    /**
     * Server whose orders, cart and addresses lists the tests check or edit.
     */
    private StandIn server;
    private PayGoodActivity pay;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("shop.json");
        HomeActivity home = Backend.next(Backend.logIn("13800000001", "123456"), HomeActivity.class);
        Backend.tap(home.findViewById(R.id.tab_enterprise_btn));
        ListView lines = (ListView) home.findViewById(R.id.listView);
        Backend.until(() -> lines.getAdapter().getCount() == 2);
        Backend.tap(lines.getChildAt(1).findViewById(R.id.img_check));
        Backend.tap(home.findViewById(R.id.tx_jiesuan));
        pay = Robolectric.buildActivity(PayGoodActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Hands the result of the picker back to the checkout that started it. */
    private void handBack(Activity picker) {
        // Pops the pending for-result request so the result is matched to it. Pickers are built
        // from a peeked request beforehand, which leaves this request in place to pop.
        Intent asked = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void submitsTheOrderWithThePickedAddressAndCarrier() throws Exception {
        TextView address = (TextView) pay.findViewById(R.id.tx_address);
        // The default address loads asynchronously, so the test waits for its street before
        // reading the address text.
        Backend.until(() -> address.getText().toString().contains("文三路100号"));
        assertEquals("¥ 1200.0", ((TextView) pay.findViewById(R.id.tx_pay_money)).getText().toString());

        Backend.tap(pay.findViewById(R.id.linear_address));
        // peek leaves the request in place for handBack to consume after the picker sets its
        // result.
        Intent asked = shadowOf(pay).peekNextStartedActivityForResult().intent;
        MineAddressActivity addresses = Robolectric.buildActivity(MineAddressActivity.class, asked).setup().get();
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.recyclerView);
        Backend.until(() -> list.getAdapter().getItemCount() == 2);
        // Tapping rl1 on the second address makes it the picker's result. The checkout then shows
        // the province, city and district on one line and the street on the next.
        Backend.tap(HomePagesTest.row(list, 1).findViewById(R.id.rl1));
        handBack(addresses);
        assertEquals("浙江杭州滨江区\n江南大道1号", address.getText().toString());
        Backend.tap(pay.findViewById(R.id.tx_yunshu));
        // The carrier picker is built without the started intent, yet handBack still consumes the
        // request made by the tx_yunshu tap, keeping the queue in step.
        ChooseWuliuActivity carriers = Robolectric.buildActivity(ChooseWuliuActivity.class).setup().get();
        Backend.tap(carriers.findViewById(R.id.tx_wx));
        Backend.tap(carriers.findViewById(R.id.tx_sure_pay));
        handBack(carriers);
        Backend.tap(pay.findViewById(R.id.tx_introduce));
        EnterpriseIntroduceActivity note = Robolectric.buildActivity(EnterpriseIntroduceActivity.class,
                shadowOf(pay).peekNextStartedActivityForResult().intent).setup().get();
        ((EditText) note.findViewById(R.id.edit_introduce)).setText("工作日送货");
        Backend.tap(note.findViewById(R.id.ler_save));
        handBack(note);
        // Submitting finishes the checkout once the server accepts. The new order at index 2 holds
        // the payable, carrier, note and picked street, and the checked line leaves the cart.
        Backend.tap(pay.findViewById(R.id.tx_pay));
        Backend.until(pay::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.list("orders").get(2).getAsJsonObject();
        assertEquals("1200", order.get("payable").getAsString());
        assertEquals("德邦物流", order.get("transit").getAsString());
        assertEquals("工作日送货", order.get("note").getAsString());
        assertEquals("江南大道1号", order.getAsJsonObject("info").get("address").getAsString());
        assertEquals(1, server.list("cart").size());
    }

    @Test
    public void anOrderToAnAddressThatIsGoneIsRefusedAndTheCartStays() throws Exception {
        TextView address = (TextView) pay.findViewById(R.id.tx_address);
        Backend.until(() -> address.getText().toString().contains("文三路100号"));
        // Removing the first address, which is the default already shown, makes the server refuse
        // the order with the missing-address toast.
        server.list("addresses").remove(0);
        Backend.tap(pay.findViewById(R.id.tx_pay));
        Backend.until(() -> "收货地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused order keeps the checkout open and leaves both lists at their shop-data sizes:
        // two orders and two cart lines.
        assertFalse(pay.isFinishing());
        assertEquals(2, server.list("orders").size());
        assertEquals(2, server.list("cart").size());
    }
}
