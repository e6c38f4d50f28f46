/*
 * Runs the visitor pass flow from start to end: a pass is made on the add screen, checked on the
 * server and on the code screen, and a past visitor picked from the history screen refills the add
 * form. The add screen is built with its own ActivityController so that the Intent the history
 * screen sends back can be delivered to it with newIntent. list reads one tab's list from the
 * history screen by the tab's index.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.visitor.VisitorAddActivity;
import com.belvabex.happinesscommunity.activity.serve.visitor.VisitorEwmActivity;
import com.belvabex.happinesscommunity.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** J7: a visitor pass is made, shown, listed and sent again. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {

    @Test
    public void aPassIsMadeShownListedAndRenewed() throws Exception {
        StandIn server = Serve.start();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VisitorAddActivity.class)
                .putExtra("subId", "104").putExtra("title", "访客邀请");
        // The controller is kept because the same add screen must receive a new Intent at the end.
        ActivityController<VisitorAddActivity> controller = Robolectric.buildActivity(VisitorAddActivity.class, in).setup();
        VisitorAddActivity add = controller.get();
        assertEquals("喵镇科技", Backend.text(add, R.id.tx_company));
        Backend.tap(add.findViewById(R.id.tx_addCard));
        // Adding with no name is refused with a toast.
        assertEquals("请输入2-8位访客姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_visitor_name)).setText("陈小明");
        Backend.tap(add.findViewById(R.id.tx_sex_women));
        Backend.tap(add.findViewById(R.id.switchBtn));
        ((EditText) add.findViewById(R.id.edit_visitor_car_num)).setText("浙A88888");
        Backend.tap(add.findViewById(R.id.tx_arriveTime));
        AlertDialog day = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) Serve.find(day.getWindow().getDecorView(), NumberPicker.class)).setValue(2);
        Backend.tap(day.getButton(AlertDialog.BUTTON_POSITIVE));
        Backend.tap(add.findViewById(R.id.tx_addCard));
        Serve.until(() -> shadowOf(add).peekNextStartedActivity() != null);

        // The new pass is read as the third passes record on the server.
        JsonObject pass = server.list("passes").get(2).getAsJsonObject();
        assertEquals(Utils.getWeekDates()[2], pass.get("scheduleAt").getAsString());
        assertEquals("2", pass.get("hasCar").getAsString());
        assertEquals(2, pass.get("gender").getAsInt());
        VisitorEwmActivity shown = Serve.open(Serve.next(add));
        String code = pass.get("passCode").getAsString();
        // The code is shown split after its third and sixth characters, for example "123456789" as
        // "123-456-789".
        assertEquals(code.substring(0, 3) + "-" + code.substring(3, 6) + "-" + code.substring(6), Backend.text(shown, R.id.tx_code));
        assertEquals("尊敬的 陈小明女士", Backend.text(shown, R.id.tx_name));
        assertNotNull(((ImageView) shown.findViewById(R.id.img_code)).getDrawable());
        Backend.tap(shown.findViewById(R.id.tx_send));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.my_share).getVisibility());

        // Saving on the add screen opens the pass history.
        Backend.tap(add.findViewById(R.id.ler_save));
        FragmentActivity history = Serve.open(Serve.next(add));
        // Tab 1 lists visitors who came and tab 0 those not come yet, which now includes the pass
        // just made.
        Serve.row(list(history, 1), "李四先生");
        Serve.row(list(history, 0), "陈小明女士");
        Serve.tapRow(list(history, 0), "老朋友先生");
        // Picking a past visitor finishes the history screen and starts the add screen again;
        // newIntent delivers that Intent to the existing add screen, which refills the name and
        // plate.
        assertTrue(history.isFinishing());
        controller.newIntent(Serve.sent(Serve.next(history)));
        assertEquals("老朋友", ((EditText) add.findViewById(R.id.edit_visitor_name)).getText().toString());
        assertEquals("浙B12345", ((EditText) add.findViewById(R.id.edit_visitor_car_num)).getText().toString());
    }

    /** The list of a tab: 0 not come yet, 1 came. */
    private static ViewGroup list(FragmentActivity history, int tab) {
        // The tab index is used directly as the index into the fragment manager's list of
        // fragments.
        Fragment page = history.getSupportFragmentManager().getFragments().get(tab);
        return (ViewGroup) page.getView().findViewById(R.id.lst);
    }
}
