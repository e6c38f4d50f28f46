/*
 * Checks under Robolectric that the app's own resources resolve: the base layout inflates with its
 * container and title-bar views, and the app name string is found.
 */
package com.belvabex.happinesscommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host runs the project: a layout of the app's own, from its resources, with its strings. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    @Test
    public void inflatesTheAppsOwnLayout() {
        // Inflating with a null parent gives a tree without a root's layout params, which is
        // enough for looking up ids in it.
        View base = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_base, null);
        assertNotNull(base.findViewById(R.id.base_container));
        assertNotNull((TextView) base.findViewById(R.id.tv_title_bar_title));
        assertEquals("幸福社区", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
