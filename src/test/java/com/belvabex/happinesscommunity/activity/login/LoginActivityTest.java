/*
 * Checks the login screen against a server started with the account data. A person lands on home
 * and stores a 32-character token, while a company account lands on the company home. Empty or
 * short input gets a toast at the tap itself, and a wrong password leaves the screen in place.
 * setUp builds a fresh LoginActivity for each test. logIn fills both fields and taps the login
 * button without waiting, so each test chooses what to await.
 */
package com.belvabex.happinesscommunity.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.company.EnterPriseHomeActivity;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Backend.start("account.json");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String name, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edit_userName)).setText(name);
        ((EditText) login.findViewById(R.id.edit_userPass)).setText(password);
        Backend.tap(login.findViewById(R.id.text_login_index));
    }

    @Test
    public void aPersonLogsInAndLandsOnHome() throws Exception {
        logIn("13800000001", "123456");
        Backend.until(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // SePref.getToken reads the stored token, and a successful login leaves one of 32
        // characters.
        assertEquals(32, SePref.getToken().length());
    }

    @Test
    public void aCompanyAccountLandsOnTheCompanyHome() throws Exception {
        logIn("qiye0001", "123456");
        Backend.until(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EnterPriseHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checksTheFieldsBeforeAsking() throws InterruptedException {
        // Both toasts are asserted without a wait, so they must be shown at the tap. The short
        // account gets an error toast, and the stored token stays an empty string.
        logIn("", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        logIn("1380000", "123456");
        assertEquals("账号密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SePref.getToken());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        logIn("13800000001", "654321");
        // The refusal arrives asynchronously as a toast, and no screen is started, so the login
        // screen stays.
        Backend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
