/*
 * Exercises the funny-time list, its official detail and past-issue screens, and the post form,
 * against a server seeded from neighbour.json with a user logged in by setUp before each test. One
 * test checks the counts and visibility the list screens reach after loading. The other submits
 * the post form again and again to walk through its checks in order (content, then label, then at
 * least one photo) until a valid post finishes the screen and uploads one image.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import static com.belvabex.happinesscommunity.Backend.next;
import static com.belvabex.happinesscommunity.Backend.pickPhoto;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.start;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.NeighbourScreens.logIn;
import static com.belvabex.happinesscommunity.NeighbourScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FunnyTimeTest {

    /**
     * Read only by the post test, to count the images the server received.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("neighbour.json");
        logIn();
    }

    @Test
    public void browseThisIssueAndThePastOnes() throws Exception {
        FunnyTimeListActivity list = start(FunnyTimeListActivity.class, open(FunnyTimeListActivity.class));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_funny_time_list);
        // Asserted without Backend.until, so these checks rely on the list having loaded by the
        // time start returns: the empty view hidden and 11 items in the adapter.
        assertEquals(View.GONE, list.findViewById(R.id.empty_view_mentor).getVisibility());
        assertEquals(11, rv.getAdapter().getItemCount());
        // Row 1 is matched by its start only, since the rest of its text is not fixed here.
        assertTrue(texts(row(rv, 1)).startsWith("张三|轻松一刻|三傻大闹宝莱坞|"));

        Backend.tap(list.findViewById(R.id.ll_funny_time));
        FunnyTimeOfficialDetailActivity official = next(list, FunnyTimeOfficialDetailActivity.class);
        // On the official detail screen, ler_save brings the my_share view into sight.
        Backend.tap(official.findViewById(R.id.ler_save));
        assertEquals(View.VISIBLE, official.findViewById(R.id.my_share).getVisibility());

        // The list's own ler_save opens the past issues, which show 10 items with the loading view
        // hidden.
        Backend.tap(list.findViewById(R.id.ler_save));
        PreviousFunnyTimeActivity previous = next(list, PreviousFunnyTimeActivity.class);
        assertEquals(10, ((RecyclerView) previous.findViewById(R.id.refresh)).getAdapter().getItemCount());
        assertEquals(View.GONE, previous.findViewById(R.id.lv_load).getVisibility());
    }

    @Test
    public void aPostNeedsTextLabelAndAPhotoThatGoesUp() throws Exception {
        FunnyTimeListActivity list = start(FunnyTimeListActivity.class, open(FunnyTimeListActivity.class));
        Backend.tap(list.findViewById(R.id.iv_publish));
        PostMessageActivity post = next(list, PostMessageActivity.class);
        // Each refused submit shows one toast, for the first missing piece in the order content,
        // label, photo.
        Backend.tap(post.findViewById(R.id.submit));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_innings_publish_content)).setText("楼下的猫又胖了");
        Backend.tap(post.findViewById(R.id.submit));
        assertEquals("请输入标签内容", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_innings_publish_label)).setText("萌宠");
        Backend.tap(post.findViewById(R.id.submit));
        assertEquals("请选择至少一张图片", ShadowToast.getTextOfLatestToast());
        // The refused submits leave the form open.
        assertFalse(post.isFinishing());

        pickPhoto(post, (GridView) post.findViewById(R.id.gv_innings_publish_photo));
        Backend.tap(post.findViewById(R.id.submit));
        Backend.until(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The post's photo reached the server's images collection, which holds exactly one entry.
        assertEquals(1, server.list("images").size());
    }
}
