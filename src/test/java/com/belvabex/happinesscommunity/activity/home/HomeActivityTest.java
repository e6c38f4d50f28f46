/*
 * Tests the resident home screen reached after login: the bottom tabs switching pages, logging out
 * from the mine page, and a session whose token the server has dropped. shown finds the current
 * page by its user-visible hint, so it relies on the pager marking the current page that way. Both
 * logout and expiry end at the login screen with the stored token emptied.
 */
package com.belvabex.happinesscommunity.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The home screen that login opens. */
    private static HomeActivity logIn() throws Exception {
        return Backend.next(Backend.logIn("13800000001", "123456"), HomeActivity.class);
    }

    /** The page that the pager shows. */
    private static Class<?> shown(HomeActivity home) {
        // Returns the class of the first fragment whose user-visible hint is set, or null when
        // none is, which then fails the page assertions.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void theBottomBarSwitchesTheFourPages() throws Exception {
        Backend.start("account.json");
        HomeActivity home = logIn();
        TextView title = (TextView) home.findViewById(R.id.tv_main_title);
        // Waits for the community title so the pages have data before switching.
        Backend.until(() -> "幸福花园".equals(title.getText().toString()));
        assertEquals(MainFragment.class, shown(home));
        // Tab ids differ from their pages: the life tab shows the news page and the enterprise tab
        // shows the shop page.
        Backend.tap(home.findViewById(R.id.tab_life_btn));
        assertEquals(NewsFragment.class, shown(home));
        Backend.tap(home.findViewById(R.id.tab_enterprise_btn));
        assertEquals(ShopFragment.class, shown(home));
        Backend.tap(home.findViewById(R.id.tab_mine_btn));
        assertEquals(MineFragment.class, shown(home));
        Backend.tap(home.findViewById(R.id.tab_main_btn));
        assertEquals(MainFragment.class, shown(home));
    }

    @Test
    public void logOutFromTheMinePage() throws Exception {
        StandIn server = Backend.start("account.json");
        HomeActivity home = logIn();
        Backend.tap(home.findViewById(R.id.tab_mine_btn));
        Backend.tap(home.findViewById(R.id.rl_info));
        // Several dialogs may have been shown, and the last AlertDialog among them is the logout
        // confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).get();
        Backend.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SePref.getToken());
        // The server must also remove the user's token, checked after the local token is already
        // empty.
        Backend.until(() -> !server.list("users").get(0).getAsJsonObject().has("token"));
    }

    @Test
    public void anExpiredTokenLeadsToLogin() throws Exception {
        StandIn server = Backend.start("account.json");
        LoginActivity login = Backend.logIn("13800000001", "123456");
        // Removing the server token after login but before the home loads makes the home's first
        // request meet an expired session.
        server.list("users").get(0).getAsJsonObject().remove("token");
        HomeActivity home = Backend.next(login, HomeActivity.class);
        Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        // The expiry dialog cannot be dismissed, so its button is the only way on.
        assertFalse(shadowOf(expired).isCancelable());
        Backend.tap(expired.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Masks the flags to check that the login intent clears the task, so no earlier screen
        // stays on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("", SePref.getToken());
    }
}
