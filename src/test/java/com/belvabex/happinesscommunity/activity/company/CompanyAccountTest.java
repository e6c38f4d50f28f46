/*
 * Exercises the company account against a JSON-backed server: its login and home, the forced
 * password change, each home menu target, profile editing, staff review and closing the address
 * book. Each test gets its server object from Backend.start or Enterprise.logIn and, after UI
 * actions, reads that server's "users" and "companies" lists to check what was stored. Screens are
 * chained with next, which takes the screen that an earlier one started, and returnTo, which hands
 * control back to the earlier screen once the later one finishes, so the earlier screen can show
 * the change.
 */
package com.belvabex.happinesscommunity.activity.company;

import static com.belvabex.happinesscommunity.Backend.returnTo;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.text;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.Enterprise.next;
import static com.belvabex.happinesscommunity.Enterprise.open;
import static com.belvabex.happinesscommunity.Enterprise.text;
import static com.belvabex.happinesscommunity.Enterprise.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.Enterprise;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.login.LoginActivity;
import com.belvabex.happinesscommunity.activity.message.MessageActivity;
import com.belvabex.happinesscommunity.activity.mine.bill.MineBillActivity;
import com.belvabex.happinesscommunity.activity.mine.image.SelectUpPopupWindow;
import com.belvabex.happinesscommunity.activity.mine.red.MineRedPacketsActivity;
import com.belvabex.happinesscommunity.activity.mine.settings.InvoiceActivity;
import com.belvabex.happinesscommunity.activity.order.MyOrderActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterPriseAddressBookActivity;
import com.belvabex.happinesscommunity.activity.wallet.MineWalletActivity;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The company account: its home, its profile and the review of its staff. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAccountTest {

    /**
     * Checks the home's figures and badges, then the password change that the home asks for, then
     * each menu target and finally logout, all on one logged-in home.
     */
    @Test
    public void theHomeShowsTheCompanyAsksForANewPasswordAndOpensItsMenu() throws Exception {
        StandIn server = Backend.start("enterprise.json");
        EnterPriseHomeActivity home = home();
        // Joins the two address views with bars so one assertion covers both, and an empty view
        // still shows up as an empty slot between bars.
        assertEquals("幸福小镇|A座1201|", text(home, R.id.tv_enterprise_home) + "|" + text(home, R.id.tv_enterprise_room) + "|");
        assertEquals("¥5000.00|1|", text(home, R.id.tv_balance) + "|" + text(home, R.id.tv_red_packet) + "|");
        // The audit and message entries each show a count in their right-hand dot view, expected
        // to be 1 and 2.
        assertEquals("1", text(home.findViewById(R.id.menu_enterprise_audit), R.id.tv_common_menu_dot_right));
        assertEquals("2", text(home.findViewById(R.id.menu_enterprise_message), R.id.tv_common_menu_dot_right));
        // Login must also store the company id in preferences.
        assertEquals("1", SePref.getCompanyId());

        // Accepts the dialog the home raises about the password, which starts the change-password
        // screen.
        Enterprise.confirm();
        EnterPriseChangeLoginPassActivity change = next(home, EnterPriseChangeLoginPassActivity.class);
        ((EditText) change.findViewById(R.id.edit_userPass_old)).setText("111111");
        ((EditText) change.findViewById(R.id.edit_userPass_new)).setText("654321");
        // A wrong old password is answered with a toast and the screen stays open, so the second
        // attempt below reuses it.
        Backend.tap(change.findViewById(R.id.tx_save));
        until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.edit_userPass_old)).setText("123456");
        Backend.tap(change.findViewById(R.id.tx_save));
        // The screen finishing is the sign that the server accepted the change.
        until(change::isFinishing);
        JsonObject account = server.list("users").get(0).getAsJsonObject();
        // The new password is checked on the server record rather than on screen, and changePwd
        // must read 1 afterwards.
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", account.get("password").getAsString());
        assertEquals("1", account.get("changePwd").getAsString());

        // Pairs each clickable home view with the screen it must start; the array is untyped, so
        // both entries are cast back in the loop.
        Object[][] menu = {{R.id.rlv_balance, MineWalletActivity.class}, {R.id.rlv_red_packet, MineRedPacketsActivity.class},
                {R.id.menu_enterprise_info, EnterPriseSettingsActivity.class}, {R.id.menu_enterprise_audit, RegistryAuthorityActivity.class},
                {R.id.menu_enterprise_message, MessageActivity.class}, {R.id.menu_enterprise_order, MyOrderActivity.class},
                {R.id.menu_enterprise_bill, MineBillActivity.class}, {R.id.menu_enterprise_kaipiao_setting, InvoiceActivity.class}};
        for (Object[] item : menu) {
            Backend.tap(home.findViewById((Integer) item[0]));
            // getNextStartedActivity removes the intent it returns, so each iteration reads only
            // the intent its own tap produced.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), opened.getComponent().getClassName());
            // The wallet and order screens must also get from = 1; the default of 0 passed to
            // getIntExtra would show up a missing extra.
            if (item[1] == MineWalletActivity.class || item[1] == MyOrderActivity.class) {
                assertEquals(1, opened.getIntExtra("from", 0));
            }
        }
        // Logging out needs a confirmation, then starts the login screen and leaves an empty
        // stored token.
        Backend.tap(home.findViewById(R.id.tv_enterprise_out));
        Enterprise.confirm();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SePref.getToken());
    }

    /**
     * Edits the contact phone, the introduction and the logo through their own screens, and checks
     * each change on the settings rows and in the server records.
     */
    @Test
    public void theProfileChangesTheContactPhoneTheIntroductionAndTheLogo() throws Exception {
        StandIn server = Enterprise.logIn("100");
        // The assertions below read this same JsonObject again after each save, so they rely on
        // the server changing the record in place.
        JsonObject company = server.list("companies").get(0).getAsJsonObject();
        EnterPriseSettingsActivity settings = open(EnterPriseSettingsActivity.class);
        // Waits for the company name so the rows below have loaded.
        until(() -> "小镇科技".equals(text(settings, R.id.nickname)));
        // texts puts a bar after each text of the row, so the label, the value and the trailing
        // marker are compared in one string.
        assertEquals("联系电话|0571-88880001| >|", texts(settings.findViewById(R.id.phone_link)));
        // An empty introduction shows a prompt instead of any text.
        assertEquals("企业简介|请填写| >|", texts(settings.findViewById(R.id.introduce)));

        Backend.tap(settings.findViewById(R.id.phone_link));
        EnterPriseLinkPhoneActivity phone = next(settings, EnterPriseLinkPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.edit_link_phone)).setText("0571-88889999");
        Backend.tap(phone.findViewById(R.id.ler_save));
        until(phone::isFinishing);
        // Brings the settings screen back so it can show the saved phone.
        returnTo(settings, phone);
        assertEquals("联系电话|0571-88889999| >|", texts(settings.findViewById(R.id.phone_link)));
        assertEquals("0571-88889999", company.get("telephone").getAsString());

        Backend.tap(settings.findViewById(R.id.introduce));
        EnterpriseIntroduceActivity intro = next(settings, EnterpriseIntroduceActivity.class);
        ((EditText) intro.findViewById(R.id.edit_introduce)).setText("专注智慧园区");
        Backend.tap(intro.findViewById(R.id.ler_save));
        until(intro::isFinishing);
        returnTo(settings, intro);
        // Once filled, the row shows a filled marker and not the introduction itself.
        assertEquals("企业简介|已填写| >|", texts(settings.findViewById(R.id.introduce)));
        assertEquals("专注智慧园区", company.get("introduce").getAsString());

        // The logo goes through the picker window: choosing the album starts an activity for
        // result, answered below with a real image file.
        Backend.tap(settings.findViewById(R.id.rl1));
        SelectUpPopupWindow picker = next(settings, SelectUpPopupWindow.class);
        Backend.tap(picker.findViewById(R.id.tx_album));
        File png = File.createTempFile("logo", ".png");
        // Writes a blank 40 by 30 RGB image as a valid PNG, so the upload has real image data to
        // send.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        returnTo(settings, picker);
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload updates the first user's headPicName, not a company field, and only the
        // name's ending is fixed.
        assertTrue(server.list("users").get(0).getAsJsonObject().get("headPicName").getAsString().endsWith("/vhead.png"));
    }

    /**
     * Covers staff review: admitting the waiting applicant, changing one member's rights, contact
     * flag and title, removing that member, and closing the address book so a resident is refused.
     */
    @Test
    public void theCompanyAdmitsStaffGrantsRightsTitlesRemovesAndClosesItsAddressBook() throws Exception {
        StandIn server = Backend.start("enterprise.json");
        EnterPriseHomeActivity home = home();
        Backend.tap(home.findViewById(R.id.menu_enterprise_audit));
        RegistryAuthorityActivity staff = next(home, RegistryAuthorityActivity.class);
        RecyclerView list = (RecyclerView) staff.findViewById(R.id.refresh_audit);
        // Waits for three members and for the banner that leads to the waiting list.
        until(() -> list.getAdapter().getItemCount() == 3 && staff.findViewById(R.id.rl_to_audit).isShown());
        assertEquals("1", text(staff, R.id.tv_num_to_audit));
        // Row 1 lists a member's name, title and representative role.
        assertEquals("张三|CEO 首席执行官|企业代表|", texts(row(list, 1)));

        Backend.tap(staff.findViewById(R.id.rl_to_audit));
        RegistryAuthorityListActivity waiting = next(staff, RegistryAuthorityListActivity.class);
        RecyclerView people = (RecyclerView) waiting.findViewById(R.id.refresh_enterprise_check);
        until(() -> people.getAdapter().getItemCount() == 1);
        // Keeps the row view so its status can be watched after the tap.
        android.view.View wang = row(people, 0);
        Backend.tap(wang.findViewById(R.id.tv_pass));
        // The row changes its own status text rather than leaving the list.
        until(() -> "已通过".equals(text(wang, R.id.tv_status)));
        returnTo(staff, waiting);
        // Admitting adds a fourth member to the list, and the server record at index 3 gets
        // represent 1.
        until(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("1", user(server, 3).get("represent").getAsString());

        Backend.tap(row(list, 2));
        AuthorityStaffDetailActivity li = next(staff, AuthorityStaffDetailActivity.class);
        assertEquals("李四", text(li, R.id.tv_name));
        // Turning the permission switch asks for confirmation and then sets represent to 2 on the
        // user at index 2.
        Backend.tap(li.findViewById(R.id.switchBtn_permission));
        Enterprise.confirm();
        until(() -> "2".equals(user(server, 2).get("represent").getAsString()));
        // The external-contact switch adds externalIdentity, filled with the member's current
        // title.
        Backend.tap(li.findViewById(R.id.switchBtn_external_contact));
        until(() -> user(server, 2).has("externalIdentity"));
        assertEquals("CEO 首席执行官", user(server, 2).get("externalIdentity").getAsString());
        Backend.tap(li.findViewById(R.id.rl_job_tittle));
        ChooseListForPositionTittleActivity titles = next(li, ChooseListForPositionTittleActivity.class);
        ListView choices = (ListView) titles.findViewById(R.id.lv_choose);
        until(() -> choices.getAdapter().getCount() == 3);
        // Taps the third title from the adapter's own view; the server must then store it as the
        // member's externalIdentity.
        Backend.tap(choices.getAdapter().getView(2, null, choices));
        returnTo(li, titles);
        until(() -> "人事经理".equals(user(server, 2).get("externalIdentity").getAsString()));
        // The save button here removes the member after a confirmation, so the user loses
        // enterpriseId and the list drops back to three.
        Backend.tap(li.findViewById(R.id.ler_save));
        Enterprise.confirm();
        until(li::isFinishing);
        assertFalse(user(server, 2).has("enterpriseId"));
        returnTo(staff, li);
        until(() -> list.getAdapter().getItemCount() == 3);

        // Switching the address book off shows a toast and stores mailList 0 on the company.
        Backend.tap(staff.findViewById(R.id.switchBtn_vision));
        until(() -> "您已关闭通讯录功能".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.list("companies").get(0).getAsJsonObject().get("mailList").getAsString());
        // A resident who then opens the book for company 1 is refused with a toast.
        Backend.logIn("13800000001", "123456");
        open(EnterPriseAddressBookActivity.class, EnterPriseAddressBookActivity.ENTERPRISE_ADDRESS_BOOK_ENTERPRISE_ID, "1");
        until(() -> "企业通讯录未开放".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs the company account in and opens the company home that login starts, once it shows the company. */
    private static EnterPriseHomeActivity home() throws Exception {
        // Company login leads to the company home, and the name check ensures its data has loaded
        // before the caller reads it.
        EnterPriseHomeActivity home = next(Backend.logIn("qiye0001", "123456"), EnterPriseHomeActivity.class);
        until(() -> "小镇科技".equals(text(home, R.id.tv_enterprise_name)));
        return home;
    }

    /**
     * Reads the user at the given position of the server's users list, so the indexes follow the
     * order of the loaded data.
     */
    private static JsonObject user(StandIn server, int index) {
        return server.list("users").get(index).getAsJsonObject();
    }
}
