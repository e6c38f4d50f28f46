/*
 * Follows the property fee flow across the year, month, bill detail and pay screens, with the
 * server seeded and the user logged in by Serve.start. The year screen starts the month screen for
 * a result; the test opens that screen on its own, ticks one month, and feeds its result back with
 * receiveResult on the Intent Serve.started returned, so the year list shows the choice. Paying
 * then creates an order on the server whose total and number the pay screen must show. The second
 * test opens the pay screen with an order that has no pay items and expects a refusal toast.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.tenement.TenementMonthActivity;
import com.belvabex.happinesscommunity.activity.serve.tenement.TenementOrderDetail;
import com.belvabex.happinesscommunity.activity.serve.tenement.TenementPayActivity;
import com.belvabex.happinesscommunity.activity.serve.tenement.TenementYearActivity;
import com.belvabex.happinesscommunity.entity.TenementPayOrderBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** J8: the fees of a year, one month of them chosen, ordered and shown on the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class TenementTest {

    @Test
    public void aChosenMonthIsOrderedAndShownForPayment() throws Exception {
        StandIn server = Serve.start();
        TenementYearActivity years = Serve.open(TenementYearActivity.class, "subId", "105", "title", "物业缴费", "busId", "b5");
        ViewGroup list = (ViewGroup) years.findViewById(R.id.recycler_view);
        // Waiting for a paid-up row makes sure the year list has loaded before the address is
        // read.
        Serve.row(list, "已缴清");
        assertEquals("幸福大厦1201室", Backend.text(years, R.id.tx_address));
        Backend.tap(years.findViewById(R.id.tx_goPay));
        // Paying with no month chosen is refused with a toast.
        assertEquals("请选择缴费项目", ShadowToast.getTextOfLatestToast());

        // Tapping the detail area of the row with pending items starts the month screen;
        // Serve.started skips any other started screens until one of that class appears.
        Backend.tap(Serve.row(list, "待缴：3项").findViewById(R.id.rela_detail));
        Intent asked = Serve.started(TenementMonthActivity.class);
        Activity months = Serve.open(asked);
        // Each fee row holds its own month list, so rows are looked up inside that nested list.
        ViewGroup fee = (ViewGroup) Serve.row((ViewGroup) months.findViewById(R.id.lst), "物业费").findViewById(R.id.lst_average);
        // Tapping a month's check box selects it, whereas tapping the whole row, as for water
        // below, opens that month's bill detail instead.
        Backend.tap(Serve.row(fee, "11").findViewById(R.id.img_check));
        assertEquals("已选1项", Backend.text(months, R.id.tx_chooseChild));
        ViewGroup water = (ViewGroup) Serve.row((ViewGroup) months.findViewById(R.id.lst), "水费").findViewById(R.id.lst_average);
        Serve.tapRow(water, "12");
        Activity bill = Serve.open(Serve.started(TenementOrderDetail.class));
        assertEquals("¥5.00/吨", Backend.text(bill, R.id.tx_unitPrice));
        Backend.tap(months.findViewById(R.id.tx_goPay));
        // The year screen gets the month screen's result through the Intent it asked with, so it
        // can match the request; the data is parceled first.
        shadowOf(years).receiveResult(asked, shadowOf(months).getResultCode(), Serve.sent(shadowOf(months).getResultIntent()));

        // The row now adds the selected count to its pending count.
        Serve.row(list, "待缴：3项  已选：1项");
        Backend.tap(years.findViewById(R.id.tx_goPay));
        Activity screen = Serve.open(Serve.started(TenementPayActivity.class));
        // Paying creates the first tenementOrders record, whose total of 300.5 the pay screen
        // shows with two decimals as ¥300.50.
        JsonObject order = server.list("tenementOrders").get(0).getAsJsonObject();
        assertEquals(300.5, order.get("orderMoneyTotal").getAsDouble(), 0);
        assertEquals("付款单号：" + order.get("orderNo").getAsString(), Backend.text(screen, R.id.tx_orderNum));
        assertEquals("待缴金额：¥300.50", Backend.text(screen, R.id.tx_payMoney));
        // The pay screen lists the month that was ordered.
        Serve.row((ViewGroup) screen.findViewById(R.id.lst), "2026年11月");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tx_surePay).getVisibility());
    }

    @Test
    public void anOrderWithoutPayItemsIsRefusedWithAMessage() throws Exception {
        Serve.start();
        // The order carries a number and a total but no pay items, which the pay screen refuses.
        TenementPayOrderBean.DataBean bean = new Gson().fromJson("{\"orderNo\":\"T1\",\"totalPrice\":300.5}",
                TenementPayOrderBean.DataBean.class);
        Serve.open(new Intent(RuntimeEnvironment.getApplication(), TenementPayActivity.class)
                .putExtra("bean", bean).putExtra("busId", "b5"));
        assertEquals("支付参数有误", ShadowToast.getTextOfLatestToast());
    }
}
