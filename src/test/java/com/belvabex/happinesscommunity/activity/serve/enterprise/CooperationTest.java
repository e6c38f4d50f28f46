/*
 * Drives the enterprise cooperation board under Robolectric with a server session logged in as
 * user "1". A shared helper opens the board either in home-page mode or in company mode, then
 * waits for its list to hold an expected row count. Each test moves from screen to screen with
 * next and returnTo, checking both the visible rows and the records the server stored. The first
 * test covers the home view, the label check on the publish form and a post with one photo. The
 * second adds a comment to a post and then deletes the post through a confirmation.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import static com.belvabex.happinesscommunity.Backend.pickPhoto;
import static com.belvabex.happinesscommunity.Backend.returnTo;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.text;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.Enterprise.next;
import static com.belvabex.happinesscommunity.Enterprise.text;
import static com.belvabex.happinesscommunity.Enterprise.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.Enterprise;
import com.belvabex.happinesscommunity.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The cooperation board: browse, publish, comment, delete. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest {

    /**
     * Set again before each test by setUp; the tests read its stored lists to check what the
     * screens sent.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in as user "1"; the returned server is the one the later
        // assertions read.
        server = Enterprise.logIn("1");
    }

    /** The board as the home page (all companies) or the enterprise services (the user's company) open it. */
    private static EnterpriseCooperationActivity board(boolean fromHome, int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseCooperationActivity.class);
        if (fromHome) {
            // Only the home-page extra is added; without it the board opens in company view, which
            // shows one row here instead of two.
            intent.putExtra(EnterpriseCooperationActivity.FROM_HOME_PAGE_KEY, EnterpriseCooperationActivity.FROM_HOME_PAGE_VALUE);
        }
        EnterpriseCooperationActivity board = Backend.start(EnterpriseCooperationActivity.class, intent);
        RecyclerView list = (RecyclerView) board.findViewById(R.id.refresh_cooperation);
        // The exact row count is the sign that loading is done, so callers pass the count their
        // mode yields: 2 from home and 1 for company "1".
        until(() -> list.getAdapter().getItemCount() == rows);
        return board;
    }

    @Test
    public void theHomeBoardShowsAllAndACompanyPublishesWithALabelAndAPhoto() throws Exception {
        // From home both companies' posts are listed, with the other company's post at row 1, and
        // the header bar stays hidden in this mode.
        EnterpriseCooperationActivity home = board(true, 2);
        assertTrue(texts(row((RecyclerView) home.findViewById(R.id.refresh_cooperation), 1)).startsWith("赵六|资源共享|仓库空间对外出租|"));
        assertFalse(home.findViewById(R.id.head_info).isShown());

        // The same board opened without the extra shows only the logged-in company's single post
        // and offers the publish button ler_save.
        EnterpriseCooperationActivity board = board(false, 1);
        RecyclerView list = (RecyclerView) board.findViewById(R.id.refresh_cooperation);
        Backend.tap(board.findViewById(R.id.ler_save));
        EnterpriseCooperationPublishActivity publish = next(board, EnterpriseCooperationPublishActivity.class);
        RecyclerView labels = (RecyclerView) publish.findViewById(R.id.rcv_innings_publish);
        // The two label suggestions must load before send is tapped, so that the toast below
        // reports the empty label.
        until(() -> labels.getAdapter().getItemCount() == 2);
        Backend.tap(publish.findViewById(R.id.tv_send));
        assertEquals("标签为2到4个字", ShadowToast.getTextOfLatestToast());
        // Tapping suggestion 1 copies its text into the label field.
        Backend.tap(row(labels, 1));
        assertEquals("资源共享", text(publish, R.id.et_innings_publish_label));
        ((EditText) publish.findViewById(R.id.et_innings_publish_content)).setText("共享会议室");
        // Attaches one photo, which later shows up as the single entry of the post's annexs array.
        pickPhoto(publish, (GridView) publish.findViewById(R.id.gv_innings_publish_photo));
        Backend.tap(publish.findViewById(R.id.tv_send));
        until(publish::isFinishing);

        // Index 2 is the new post, stored after the two existing ones, and it must carry the
        // publisher's company id "1".
        JsonObject post = server.list("neighbors").get(2).getAsJsonObject();
        assertEquals("1", post.get("enterpriseId").getAsString());
        assertEquals(1, post.getAsJsonArray("annexs").size());
        // Returning to the board reloads it: the count rises from 1 to 2 and the new post heads
        // the list under the user's name.
        returnTo(board, publish);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).startsWith("张三|资源共享|共享会议室|"));
    }

    @Test
    public void aPostTakesACommentAndItsAuthorDeletesIt() throws Exception {
        EnterpriseCooperationActivity board = board(false, 1);
        RecyclerView list = (RecyclerView) board.findViewById(R.id.refresh_cooperation);
        // Opens the company's only post.
        Backend.tap(row(list, 0));
        EnterpriseCooperationDetailActivity detail = next(board, EnterpriseCooperationDetailActivity.class);
        // The count starts at 1, and waiting for it also makes sure the detail has loaded before
        // its content is read.
        until(() -> "留言 1".equals(text(detail, R.id.tv_neighbor_comment_counts)));
        assertEquals("寻找软件外包伙伴", text(detail, R.id.tv_neighbor_content_item));

        Backend.tap(detail.findViewById(R.id.lv_neighbor_detail_bottom_right));
        LeaveMessageActivity leave = next(detail, LeaveMessageActivity.class);
        ((EditText) leave.findViewById(R.id.et_comment)).setText("欢迎来谈");
        Backend.tap(leave.findViewById(R.id.tv_send));
        until(leave::isFinishing);
        // After the comment is sent, coming back to the detail reloads it and the count rises to
        // 2.
        returnTo(detail, leave);
        until(() -> "留言 2".equals(text(detail, R.id.tv_neighbor_comment_counts)));

        // The delete control in the header appears only after loading, so the test waits until it
        // is shown before tapping it.
        until(() -> detail.findViewById(R.id.head_right_tv).isShown());
        Backend.tap(detail.findViewById(R.id.head_right_tv));
        // Deletion goes through a confirmation dialog, which confirm accepts.
        Enterprise.confirm();
        until(detail::isFinishing);
        returnTo(board, detail);
        until(() -> list.getAdapter().getItemCount() == 0);
        // Of the two stored posts, only the other company's post remains.
        assertEquals(1, server.list("neighbors").size());
    }
}
