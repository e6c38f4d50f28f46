/*
 * Tests the service directory screens against a server seeded from serve.json, with the user
 * logged in before each test by Serve.start. Each test opens a screen with Serve.open and waits
 * for the server's data to reach its lists or views. It then taps through Serve's helpers and
 * checks the Intent the screen started next, a toast, or a record on the server. The server handle
 * kept by setUp lets a test read back what the app changed there, such as a banner's read count.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.AllServerActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.LogisticsActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.OneKeyServiceActivity;
import com.belvabex.happinesscommunity.activity.serve.repair.RepairActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** J1 the service directory and J2 a one-key service. */
@RunWith(RobolectricTestRunner.class)
public class ServeDirectoryTest {

    /**
     * Kept so a test can read the records the app changed on the server.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins with the seeded server started and the serve
        // user logged in.
        server = Serve.start();
    }

    @Test
    public void theDirectoryShowsTheCommunitysServicesAndATileOpensOne() throws Exception {
        // The Intent is built from the class alone, so the directory gets no extras.
        AllServerActivity all = Serve.open(AllServerActivity.class);
        RecyclerView other = (RecyclerView) all.findViewById(R.id.rcv_other);
        // Serve.row waits until the eat list has laid out the row with this text, so the
        // directory's data has arrived before the other list's count is checked.
        Serve.row((RecyclerView) all.findViewById(R.id.rcv_eat), "员工食堂");
        assertEquals(9, other.getAdapter().getItemCount());
        // The list is a RecyclerView, so tapRow taps the row view through Backend.tap rather than
        // calling performItemClick.
        Serve.tapRow(other, "报修");
        // Serve.next returns the last Intent the directory started, which here is the repair
        // screen opened by the tap.
        Intent next = Serve.next(all);
        assertEquals(RepairActivity.class.getName(), next.getComponent().getClassName());
        // The tile's sub id, business id and title travel to the repair screen as string extras
        // taken from the seeded service.
        assertEquals("101", next.getStringExtra("subId"));
        assertEquals("b1", next.getStringExtra("busId"));
        assertEquals("报修", next.getStringExtra("title"));
    }

    @Test
    public void aDirectoryPageListsItsSectionAndLogisticsNeedsAVerifier() throws Exception {
        // The section key passed as an extra picks which services the page lists, and only one row
        // is expected for it.
        ServerListPageActivity page = Serve.open(ServerListPageActivity.class,
                ServerListPageActivity.TITLE, "代办服务", ServerListPageActivity.Section, "dbfw");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rcv_server);
        Serve.tapRow(list, "一键开锁");
        // The count is read after tapRow, which already waited for the row, so the adapter holds
        // the loaded data by then.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("7", Serve.next(page).getStringExtra(OneKeyServiceActivity.ONE_KEY_SUB_ID));

        // The logistics screen checks whether the user may act for the enterprise; this seeded
        // user may not, so the tap shows a toast.
        LogisticsActivity logistics = Serve.open(LogisticsActivity.class, LogisticsActivity.TITLE, "行政后勤");
        Serve.tapRow((RecyclerView) logistics.findViewById(R.id.rcv_server), "保洁绿化");
        assertEquals("您不是企业认证人，无权操作", ShadowToast.getTextOfLatestToast());
        // Null means the tap started no screen at all.
        assertNull(Serve.next(logistics));
    }

    @Test
    public void aBannerDetailCountsTheReadAndOpensItsService() throws Exception {
        FocusNewActivity focus = Serve.open(FocusNewActivity.class, "id", "9");
        View go = focus.findViewById(R.id.btn_go);
        // The go button only becomes visible once the detail for id 9 has loaded, so the test
        // waits for it before reading the server.
        Serve.until(() -> go.getVisibility() == View.VISIBLE);
        // Opening the detail must have raised the read count of the first focus record on the
        // server to 4.
        assertEquals(4, server.list("focus").get(0).getAsJsonObject().get("readnum").getAsInt());
        Backend.tap(go);
        assertEquals(RepairActivity.class.getName(), Serve.next(focus).getComponent().getClassName());
    }

    @Test
    public void aOneKeyServiceShowsItsCardAndCallsItsNumber() throws Exception {
        // Granted up front so that confirming the dialog can start an ACTION_CALL Intent, which
        // the test reads at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OneKeyServiceActivity one = Serve.open(OneKeyServiceActivity.class,
                OneKeyServiceActivity.ONE_KEY_SUB_ID, "7", OneKeyServiceActivity.ONE_KEY_SERVICE_NAME, "一键开锁");
        // Waits until the card fetched for sub id 7 shows its enterprise name; the service time is
        // checked only after that.
        Serve.until(() -> "平安开锁".equals(Backend.text(one, R.id.tv_enterprise_name)));
        assertEquals("服务时间: 08:00-20:00", Backend.text(one, R.id.tv_enterprise_time));
        Backend.tap(one.findViewById(R.id.tv_phone));
        // The latest dialog is the confirmation shown by tapping the phone number.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打电话?", confirm.getContentView().getText().toString());
        // Only the positive action places the call; the Intent's data is a tel: Uri built from the
        // card's number.
        Backend.tap(confirm.getActionButton(DialogAction.POSITIVE));
        Intent call = Serve.next(one);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88886666", call.getDataString());
    }
}
