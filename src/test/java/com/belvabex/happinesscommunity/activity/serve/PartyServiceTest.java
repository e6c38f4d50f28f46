/*
 * Opens the party-service news screen, reads an article in its web detail, and checks the read
 * count before and after. It then calls the page's JavaScript bridge by reflection to check that a
 * picture tap opens the image pager with the right index and addresses. setUp seeds the server
 * from neighbour.json and logs in before any screen opens.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static com.belvabex.happinesscommunity.Backend.next;
import static com.belvabex.happinesscommunity.Backend.returnTo;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.start;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.NeighbourScreens.later;
import static com.belvabex.happinesscommunity.NeighbourScreens.logIn;
import static com.belvabex.happinesscommunity.NeighbourScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ScriptWebView;
import com.belvabex.library.image.ImagePagerActivity;
import com.github.lzyzsd.library.BridgeWebView;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartyServiceTest {

    @Before
    public void setUp() throws Exception {
        Backend.start("neighbour.json");
        logIn();
    }

    @Test
    public void readAnArticleAndSeeItCounted() throws Exception {
        PartyServiceActivity party = start(PartyServiceActivity.class,
                open(PartyServiceActivity.class).putExtra(PartyServiceActivity.TITTLE_NEWS, PartyServiceActivity.PARTY_SERVICE));
        TabLayout tabs = (TabLayout) party.findViewById(R.id.tabs);
        Backend.until(() -> tabs.getTabCount() == 2);
        assertEquals("党员风采", tabs.getTabAt(0).getText());
        // the screen's own placeholder, beside the pager (its pages have one each too)
        assertEquals(View.GONE, ((ViewGroup) party.findViewById(R.id.mPager).getParent()).getChildAt(1).getVisibility());
        later();
        // The refresh list exists only once a page has been built, so the null check must come
        // before the cast and the count.
        Backend.until(() -> party.findViewById(R.id.refresh) != null
                && ((RecyclerView) party.findViewById(R.id.refresh)).getAdapter().getItemCount() == 2);
        View article = row((RecyclerView) party.findViewById(R.id.refresh), 1);
        // The row's texts show a read count of 7 before the article is opened.
        assertEquals("支部学习会|2026-12-01|阅读 |7|", texts(article));

        Backend.tap(article);
        ScriptWebView detail = next(party, ScriptWebView.class);
        BridgeWebView web = (BridgeWebView) detail.findViewById(R.id.webView);
        // The detail renders by loading HTML data, not a URL, so getLastLoadData is polled until
        // it is present.
        Backend.until(() -> shadowOf(web).getLastLoadData() != null);
        String page = shadowOf(web).getLastLoadData().data;
        // Opening the article raises its count by one, from 7 to 8, in the page body.
        assertTrue(page, page.contains("支部学习会") && page.contains("阅读数 8") && page.contains("学习会纪要"));
        returnTo(party, detail);
        // After returning, the same row view already shows 8, without the list being reopened.
        assertEquals("8", ((TextView) article.findViewById(R.id.tv_read_num)).getText().toString());

        // a tap on a picture of the page reaches the app over the bridge and opens the pictures
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        // getMethod finds public methods only; setAccessible lets reflection call this one even if
        // its declaring class is not accessible from this package.
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        // The data field holds the index, then the addresses: "1,first,second" yields image_index
        // 1 and a two-item list.
        post.invoke(bridge, "{\"data\":\"1,http://a/1.png,http://a/2.png\"}");
        // Runs the main-thread work the bridge posted, so the image pager intent exists when read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("image_index", -1));
        assertEquals(Arrays.asList("http://a/1.png", "http://a/2.png"), pictures.getSerializableExtra("image_urls"));
    }
}
