/*
 * Walks the account screens under Robolectric against a server started with the account data. The
 * tests cover registering through community choice and search, resetting passwords for a person
 * and for a company, and where passwords go in built requests. Screens are chained by reading the
 * intent a screen started from its shadow and building the next screen from it, mostly through
 * tapOpen. Verification codes are read back from the server with lastCode. The logIn helper
 * reports either the screen opened or the toast, so outcomes are compared as strings.
 */
package com.belvabex.happinesscommunity.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.activity.company.EnterPriseHomeActivity;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.net.services.CompanyService;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Call;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import server.StandIn;

/** Registering and resetting a forgotten password, from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Server with the account data; the tests read its users list and the codes it last sent.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("account.json");
    }

    /**
     * Sets text on an EditText found under the given root, which can be a window's decor view or a
     * fragment's view.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view of the screen and opens the screen that it starts. */
    private static <T extends Activity> T tapOpen(Activity from, int id, Class<T> next) throws Exception {
        // Consumes the next started intent, fails unless it targets the expected class, and builds
        // that screen through setup.
        Backend.tap(from.findViewById(id));
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(next, in).setup().get();
    }

    /** Logs in on a new login screen; returns the screen opened, or the toast. */
    private static String logIn(String name, String password) throws Exception {
        // A fresh login screen is built on each call, so several logins in one test share no
        // screen state.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        type(screen, R.id.edit_userName, name);
        type(screen, R.id.edit_userPass, password);
        // Clearing toasts first stops a toast from an earlier login from ending the wait below at
        // once.
        ShadowToast.reset();
        Backend.tap(login.findViewById(R.id.text_login_index));
        Backend.until(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // A finishing screen means the login succeeded, and the started screen's class name is
        // returned. Otherwise the latest toast text is returned, such as the wrong-password
        // message.
        return login.isFinishing() ? shadowOf(login).getNextStartedActivity().getComponent().getClassName()
                : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewResidentRegistersAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ChooseHousesActivity houses = tapOpen(login, R.id.tx_register, ChooseHousesActivity.class);
        StickyListHeadersListView towns = (StickyListHeadersListView) houses.findViewById(R.id.list_town);
        // The town list loads asynchronously with two entries, so it is awaited before searching.
        Backend.until(() -> towns.getAdapter().getCount() == 2);

        CommSearchActivity search = tapOpen(houses, R.id.tx_search, CommSearchActivity.class);
        // Typing in the search box filters synchronously, so the single matching community is
        // asserted without a wait.
        type(search.getWindow().getDecorView(), R.id.et_search_comm, "阳光");
        ListView hits = (ListView) search.findViewById(R.id.lv_search_list);
        assertEquals(1, hits.getAdapter().getCount());
        hits.performItemClick(null, 0, 0);
        // The search screen set its result on the item click. Passing the search screen's own
        // intent as the request delivers that result to the houses screen, which then starts
        // registration for the chosen community.
        shadowOf(houses).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent in = shadowOf(houses).getNextStartedActivity();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, in).setup().get();
        assertEquals("阳光小区", ((TextView) regist.findViewById(R.id.tx_house_part)).getText().toString());

        View form = regist.getWindow().getDecorView();
        type(form, R.id.edit_tel, "13900000003");
        Backend.tap(regist.findViewById(R.id.tx_send_verification));
        // Sending the code is asynchronous, so the code is read from the server once it has
        // recorded one for the number.
        Backend.until(() -> server.lastCode("13900000003") != null);
        type(form, R.id.edit_code, server.lastCode("13900000003"));
        type(form, R.id.edit_nickname, "王五");
        type(form, R.id.edit_pass, "abc123");
        Backend.tap(regist.findViewById(R.id.tx_sex_nan));
        Backend.tap(regist.findViewById(R.id.tx_user_agreement));
        Intent page = shadowOf(regist).getNextStartedActivity();
        assertEquals(SimpleHtmlActivity.class.getName(), page.getComponent().getClassName());
        // The agreement page url is built from the server's base url, so the expectation holds
        // whatever address the server runs on.
        assertEquals(server.url() + "/webApp/H5/test.html", page.getStringExtra("url"));
        // Registering finishes the form and returns to login. The new user is the third entry in
        // users, tied to community id "2", and can then log in to home.
        Backend.tap(regist.findViewById(R.id.tx_register));
        Backend.until(regist::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());

        JsonObject user = server.list("users").get(2).getAsJsonObject();
        assertEquals("13900000003", user.get("mobileNum").getAsString());
        assertEquals("2", user.get("communityId").getAsString());
        assertEquals(HomeActivity.class.getName(), logIn("13900000003", "abc123"));
    }

    /** Resets the password of the account on the tab: code, check, new password, back to login. */
    private void reset(int tab, String account, String password) throws Exception {
        // Tab 0 resets a person's account and tab 1 a company's. The fragment list is indexed by
        // tab, so the fragments must be added in tab order.
        FindPassFirstActivity first = Robolectric.buildActivity(FindPassFirstActivity.class).setup().get();
        ((TabLayout) first.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Idling the main looper lets the tab selection and its fragment transaction complete
        // before the fragment's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = first.getSupportFragmentManager().getFragments().get(tab);
        View form = page.getView();
        type(form, R.id.edit_tel, account);
        Backend.tap(form.findViewById(R.id.tx_send_verification));
        Backend.until(() -> server.lastCode(account) != null);
        type(form, R.id.edit_verification, server.lastCode(account));
        Backend.tap(form.findViewById(R.id.tx_next));
        // Checking the code is asynchronous, so the wait uses peek, which leaves the intent in
        // place for the get below.
        Backend.until(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent in = shadowOf(first).getNextStartedActivity();
        assertEquals(FindPassLastActivity.class.getName(), in.getComponent().getClassName());
        FindPassLastActivity last = Robolectric.buildActivity(FindPassLastActivity.class, in).setup().get();
        type(last.getWindow().getDecorView(), R.id.edit_pass, password);
        type(last.getWindow().getDecorView(), R.id.edit_pass_again, password);
        Backend.tap(last.findViewById(R.id.tx_sure));
        // Saving the new password finishes the screen and returns to login.
        Backend.until(last::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPersonAndACompanyResetTheirPasswords() throws Exception {
        // Both accounts are reset before any login. The old person password is then refused, and
        // each new password opens its own home screen.
        reset(0, "13800000001", "newpass1");
        reset(1, "qiye0001", "newpass2");
        assertEquals("账号或密码错误", logIn("13800000001", "123456"));
        assertEquals(HomeActivity.class.getName(), logIn("13800000001", "newpass1"));
        assertEquals(EnterPriseHomeActivity.class.getName(), logIn("qiye0001", "newpass2"));
    }

    @Test
    public void passwordsTravelInTheRequestBodyNotInTheAddress() throws Exception {
        // The login screen only supplies createCallService. The calls are built but never
        // executed, and request() gives the HTTP request each one would send.
        LoginActivity app = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Map<String, String> reset = new HashMap<>();
        reset.put("password", "secret");
        List<Call<?>> calls = Arrays.asList(app.createCallService(LoginService.class).forgetPasswprd(reset),
                app.createCallService(CompanyService.class).changeCompanyPassword("secret", "secret"),
                app.createCallService(MineService.class).setPayPwd("1234", "secret", "13800000001"),
                app.createCallService(MineService.class).payByBalance("1", "9.00", "1", "secret", null),
                app.createCallService(HeadHunterService.class).payReward("9.00", "1", "1", "secret"));
        for (Call<?> call : calls) {
            String address = call.request().url().toString();
            assertFalse(address, address.contains("secret"));
            Buffer body = new Buffer();
            call.request().body().writeTo(body);
            // In each of the five calls, across four services, the password must appear in the
            // body as a form value, "=secret", and never in the url. The body is written to an
            // okio Buffer so it can be read as text.
            assertTrue(address, body.readUtf8().contains("=secret"));
        }
    }
}
