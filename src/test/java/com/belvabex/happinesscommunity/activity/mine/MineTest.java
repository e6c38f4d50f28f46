/*
 * Checks the person's own list screens against the mine seed: bills grouped by month with a month
 * filter, the interaction pager, a points exchange, and red packets split over three pages. Each
 * test logs a seed user in and opens the screen from an Intent. It then waits for rows with
 * Mine.shown and taps them with tapRow. After that it checks either the started Intent's target
 * and extras or the opened screen's fields. The points test also checks that the server charged
 * the exchange and that the order appears in the points records.
 */
package com.belvabex.happinesscommunity.activity.mine;

import static com.belvabex.happinesscommunity.activity.mine.Mine.intent;
import static com.belvabex.happinesscommunity.activity.mine.Mine.next;
import static com.belvabex.happinesscommunity.activity.mine.Mine.open;
import static com.belvabex.happinesscommunity.activity.mine.Mine.shown;
import static com.belvabex.happinesscommunity.activity.mine.Mine.tapRow;
import static com.belvabex.happinesscommunity.activity.mine.Mine.text;
import static com.belvabex.happinesscommunity.activity.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.active.ActivePartInfoActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.belvabex.happinesscommunity.activity.mine.bill.BillDetailActivity;
import com.belvabex.happinesscommunity.activity.mine.bill.MineBillActivity;
import com.belvabex.happinesscommunity.activity.mine.interaction.MineInteractionActivity;
import com.belvabex.happinesscommunity.activity.mine.points.MinePointsActivity;
import com.belvabex.happinesscommunity.activity.mine.points.MinePointsRecordDetailActivity;
import com.belvabex.happinesscommunity.activity.mine.red.MineRedPackets3Fragment;
import com.belvabex.happinesscommunity.activity.mine.red.MineRedPacketsActivity;
import com.belvabex.happinesscommunity.activity.serve.PersonalRentingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The person's own lists: bills, interactions, points and red packets. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Reads the right-hand text of the left-right row found by id on the activity.
     */
    private static String right(Activity a, int id) {
        return text(a.findViewById(id), R.id.tv_lr_right);
    }

    @Test
    public void billsShowByMonthAndOpenTheirDetail() throws Exception {
        Mine.start(0);
        // The title shown on the bill screen comes from the BILL_TITLE extra.
        MineBillActivity bills = open(intent(MineBillActivity.class)
                .putExtra("BILL_TITLE", RuntimeEnvironment.getApplication().getString(R.string.mine_bill)));
        View root = bills.getWindow().getDecorView();
        // Both month headers and an income amount must be shown before a row is tapped.
        shown(root, "2024-05");
        shown(root, "2024-04");
        shown(root, "+100.00");
        tapRow(root, "消费-楼下便利店");
        BillDetailActivity detail = next(bills);
        // Detail fields load from the server, so the type is awaited before the other fields are
        // read.
        until(() -> "消费".equals(right(detail, R.id.lr_bill_type)));
        assertEquals("-30.00", text(detail.getWindow().getDecorView(), R.id.tv_change_money));
        assertEquals("SO9001", right(detail, R.id.lr_bill_order_id));
        // The product line holds the name, then a newline, then unit price and quantity.
        assertEquals("苹果\n￥15/斤 x2", right(detail, R.id.lr_bill_product_detail));

        // the month filter: this month has no bills; "全部" brings them back
        Backend.tap(bills.findViewById(R.id.tx_month));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(root, "暂无账单");
        // ler_save on the bill screen clears the month filter, after which the expense row is
        // shown again.
        Backend.tap(bills.findViewById(R.id.ler_save));
        shown(root, "-30.00");
    }

    @Test
    public void interactionsListMyPostsSignUpsAndRecommendations() throws Exception {
        Mine.start(0);
        MineInteractionActivity mine = open(intent(MineInteractionActivity.class));
        View root = mine.getWindow().getDecorView();
        // The first page lists the user's posts; tapping one starts the rental detail with its ID.
        tapRow(root, "次卧出租，拎包入住");
        Intent post = shadowOf(mine).getNextStartedActivity();
        assertEquals(PersonalRentingDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("N1", post.getStringExtra("ID"));

        ViewPager pager = (ViewPager) mine.findViewById(R.id.viewPager);
        // The title's right text switches the pager to the second page, the sign-ups.
        Backend.tap(mine.findViewById(R.id.rightText));
        assertEquals(1, pager.getCurrentItem());
        shown(root, "通过");
        // The sign-up row is found by its time text and starts the sign-up info with refId AU1.
        tapRow(root, "2024-06-10 17:00");
        Intent signUp = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActivePartInfoActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("AU1", signUp.getStringExtra("refId"));

        // The third page's recommendation must show its person, payment state, amount and company.
        pager.setCurrentItem(2);
        shown(root, "王五");
        shown(root, "已支付");
        shown(root, "300元");
        shown(root, "星河科技");
    }

    @Test
    public void pointsBuyAProductAndTheExchangeOpensItsOrder() throws Exception {
        StandIn server = Mine.start(0);
        MinePointsActivity points = open(intent(MinePointsActivity.class));
        View root = points.getWindow().getDecorView();
        // The seed balance of 500 must load before the page is read.
        until(() -> "500".equals(text(root, R.id.points)));
        shown(root, "每日签到");
        shown(root, "+10");
        Backend.tap(points.findViewById(R.id.points_more));
        Activity products = next(points);
        tapRow(products.getWindow().getDecorView(), "保温杯");
        Activity detail = next(products);
        // The product costs 200 points.
        until(() -> "200".equals(text(detail.getWindow().getDecorView(), R.id.product_detail_point)));
        Backend.tap(detail.findViewById(R.id.convert_now_btn));
        Activity buy = next(detail);

        // the address comes from the picker
        Backend.tap(buy.findViewById(R.id.rl1));
        Intent pick = shadowOf(buy).getNextStartedActivity();
        MineAddressActivity addresses = open(pick);
        shown(addresses.getWindow().getDecorView(), "张三");
        Backend.tap(addresses.findViewById(R.id.rl1));
        // The picker's rl1 row is tapped to choose an address, and the picker's result is passed
        // back to the buy screen by hand.
        shadowOf(buy).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        shown(buy.findViewById(R.id.address), "文三路100号");

        Backend.tap(buy.findViewById(R.id.num_add));
        Backend.tap(buy.findViewById(R.id.num_add));
        // The quantity starts at 1. The first add makes it 2; the second is refused with the limit
        // toast, so the count stays at 2.
        assertEquals("已到达兑换上限", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(buy.getWindow().getDecorView(), R.id.num));
        Backend.tap(buy.findViewById(R.id.point_product_detail_buy_submit));
        until(() -> "订单提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two items at 200 take 400 of the 500 points, leaving 100 stored on the user.
        assertEquals("100", server.list("users").get(0).getAsJsonObject().get("intCnt").getAsString());

        // After the order the buy screen opens the points screen again, which must load the lower
        // balance.
        MinePointsActivity after = next(buy);
        View afterRoot = after.getWindow().getDecorView();
        until(() -> "100".equals(text(afterRoot, R.id.points)));
        ((ViewPager) after.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second page lists point records; the -400 row opens its order detail.
        tapRow(afterRoot, "-400");
        Activity order = next(after);
        assertEquals(MinePointsRecordDetailActivity.class, order.getClass());
        shown(order.getWindow().getDecorView(), "400积分");
    }

    @Test
    public void redPacketsSplitIntoUsableUsedAndExpired() throws Exception {
        Mine.start(2);
        MineRedPacketsActivity packets = open(intent(MineRedPacketsActivity.class).putExtra("isMinePicket", false));
        View root = packets.getWindow().getDecorView();
        shown(root, "满减红包");
        shown(root, "有效期 :2099-12-31");
        ViewPager pager = (ViewPager) packets.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        shown(root, "通用红包");
        pager.setCurrentItem(2);
        View expired = null;
        // Keeps the view of the last expired-page fragment found; the loop leaves expired null if
        // there is none.
        for (Fragment f : packets.getSupportFragmentManager().getFragments()) {
            expired = f instanceof MineRedPackets3Fragment ? f.getView() : expired;
        }
        shown(expired, "过期红包");
        // The expired page must not show the usable packet.
        assertNull(Mine.find(expired, "满减红包"));
    }
}
