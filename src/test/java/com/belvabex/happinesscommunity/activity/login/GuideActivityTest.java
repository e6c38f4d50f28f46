/*
 * Checks the three-page guide. The bottom button shows only on the last page. Tapping it finishes
 * the guide and opens login when no token is stored, or home after a login has stored one.
 * leaveGuide walks the pages and returns the started screen's class name, while shownButton
 * asserts that at most one held page shows the button.
 */
package com.belvabex.happinesscommunity.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** Starts the guide, checks which pages show the button, taps it on the last page and returns the screen it opens. */
    private String leaveGuide() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The pager is the first child of the guide container.
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(R.id.guide)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // On the first page, none of the held pages shows the button.
        assertEquals(null, shownButton(pages));
        pages.setCurrentItem(2);
        // Idling the main looper lets the pager lay out the third page, so its button is among the
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.tap(shownButton(pages));
        assertTrue(guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity().getComponent().getClassName();
    }

    /** The one button shown among the pages the pager holds, or null. */
    private static View shownButton(ViewPager pages) {
        View shown = null;
        // Only pages the pager currently holds are its children, so the scan covers those and not
        // all three pages.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.img_bottom);
            if (button.getVisibility() == View.VISIBLE) {
                // A second visible button fails this assert, so at most one shows.
                assertEquals(null, shown);
                shown = button;
            }
        }
        return shown;
    }

    @Test
    public void theLastPageOpensLoginWithoutAToken() throws Exception {
        // No backend is started and no login is made, so no token exists.
        assertEquals(LoginActivity.class.getName(), leaveGuide());
    }

    @Test
    public void theLastPageOpensHomeWithAToken() throws Exception {
        // Logging in first stores a token, which sends the guide to home.
        Backend.start("account.json");
        Backend.logIn("13800000001", "123456");
        assertEquals(HomeActivity.class.getName(), leaveGuide());
    }
}
