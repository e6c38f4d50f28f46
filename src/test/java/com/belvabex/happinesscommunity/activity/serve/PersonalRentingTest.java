/*
 * Covers the personal renting board: publishing a room with a photo, the form's checks, liking,
 * commenting and deleting one's own post. setUp seeds neighbour.json and logs in as the user whose
 * name appears on new posts and likes. The helper list opens the board and waits for an exact row
 * count. Each test checks the screens and the server's "neighbors" collection, which starts with
 * three records.
 */
package com.belvabex.happinesscommunity.activity.serve;

import static com.belvabex.happinesscommunity.Backend.next;
import static com.belvabex.happinesscommunity.Backend.pickPhoto;
import static com.belvabex.happinesscommunity.Backend.returnTo;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.start;
import static com.belvabex.happinesscommunity.Backend.text;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.NeighbourScreens.answer;
import static com.belvabex.happinesscommunity.NeighbourScreens.logIn;
import static com.belvabex.happinesscommunity.NeighbourScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PersonalRentingTest {

    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("neighbour.json");
        logIn();
    }

    /**
     * Waits for exactly rows items, so a wrong seed count stalls here rather than failing later.
     */
    private static PersonalRentingActivity list(int rows) throws Exception {
        PersonalRentingActivity list = start(PersonalRentingActivity.class, open(PersonalRentingActivity.class));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rcv_innings);
        Backend.until(() -> rv.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void publishARoomWithAPhoto() throws Exception {
        // The board shows two rows, though "neighbors" holds three records.
        PersonalRentingActivity list = list(2);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rcv_innings);
        assertTrue(texts(row(rv, 0)).contains("一室一厅转租"));
        Backend.tap(list.findViewById(R.id.ler_save));
        RentingPublishActivity publish = next(list, RentingPublishActivity.class);
        // tv_renting_only is the choice that sets topicTag "合租".
        Backend.tap(publish.findViewById(R.id.tv_renting_only));
        ((EditText) publish.findViewById(R.id.et_group_publish_content)).setText("两室合租，近地铁");
        // Attaches a single photo, which becomes the one entry in annexs.
        pickPhoto(publish, (GridView) publish.findViewById(R.id.gv_group_publish_photo));
        Backend.tap(publish.findViewById(R.id.tv_renting_send));
        Backend.until(publish::isFinishing);

        // The new post is record 3, after the three seeded ones.
        JsonObject post = server.list("neighbors").get(3).getAsJsonObject();
        assertEquals("合租", post.get("topicTag").getAsString());
        assertEquals(1, post.getAsJsonArray("annexs").size());
        returnTo(list, publish);
        Backend.until(() -> rv.getAdapter().getItemCount() == 3);
        // The new post comes first, and its author 小张 is the same user who appears in the likes
        // list.
        assertTrue(texts(row(rv, 0)).startsWith("小张|合租|两室合租，近地铁|"));
    }

    @Test
    public void theFormAsksForTypeTextAndPhoto() throws Exception {
        RentingPublishActivity publish = start(RentingPublishActivity.class, open(RentingPublishActivity.class));
        Backend.tap(publish.findViewById(R.id.tv_renting_send));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        Backend.tap(publish.findViewById(R.id.tv_renting_all));
        Backend.tap(publish.findViewById(R.id.tv_renting_send));
        assertEquals("请输入房间描述", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_group_publish_content)).setText("一室");
        Backend.tap(publish.findViewById(R.id.tv_renting_send));
        assertEquals("请上传房间图片", ShadowToast.getTextOfLatestToast());
        // None of the three failed sends reaches the server, so the count stays at 3.
        assertEquals(3, server.list("neighbors").size());
    }

    @Test
    public void likeSeeWhoLikedAndComment() throws Exception {
        PersonalRentingDetailActivity detail = start(PersonalRentingDetailActivity.class,
                open(PersonalRentingDetailActivity.class).putExtra(PersonalRentingDetailActivity.ID, "1"));
        Backend.until(() -> detail.findViewById(R.id.ly_neighbor_bottom_group).getVisibility() == View.VISIBLE);
        RecyclerView rv = (RecyclerView) detail.findViewById(R.id.rcv_neighbor_comment);
        assertEquals("朝南次卧出租", text(detail, R.id.tv_neighbor_content_item));
        assertEquals("留言 1", text(detail, R.id.tv_neighbor_comment_counts));
        // With a single comment ("留言 1"), that comment sits at row 1 of the list.
        assertTrue(texts(row(rv, 1)).contains("还在吗"));
        assertFalse(detail.findViewById(R.id.head_right_tv).isShown());

        Backend.tap(detail.findViewById(R.id.lv_neighbor_detail_bottom_left));
        // Liking changes the label to "已赞", and the count reads "1人点赞".
        Backend.until(() -> "已赞".equals(text(detail, R.id.tv_neighbour_bottom_left)));
        assertEquals("1人点赞", text(detail, R.id.tv_neighbor_detail_join));
        Backend.tap(detail.findViewById(R.id.rl_neighbor_join_group));
        JoinPersonsListActivity liked = next(detail, JoinPersonsListActivity.class);
        RecyclerView people = (RecyclerView) liked.findViewById(R.id.lv_persons_list);
        Backend.until(() -> people.getAdapter().getItemCount() == 1);
        assertEquals("1人点赞", text(liked, R.id.tv_title_bar_title));
        // The likes screen lists one person, the user who is logged in.
        assertTrue(texts(row(people, 0)).contains("小张"));

        Backend.tap(detail.findViewById(R.id.lv_neighbor_detail_bottom_right));
        CommentActivity comment = next(detail, CommentActivity.class);
        ((EditText) comment.findViewById(R.id.et_comment)).setText("周末能看房吗");
        Backend.tap(comment.findViewById(R.id.tv_send));
        Backend.until(comment::isFinishing);
        returnTo(detail, comment);
        // After the new comment the list holds 3 items and the new comment takes row 1, above the
        // older one; one of the 3 items is not a comment.
        Backend.until(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(rv, 1)).contains("周末能看房吗"));
    }

    @Test
    public void deleteOnesOwnPost() throws Exception {
        PersonalRentingActivity list = list(2);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rcv_innings);
        Backend.tap(row(rv, 0));
        PersonalRentingDetailActivity detail = next(list, PersonalRentingDetailActivity.class);
        // Row 0 is the user's own post, so the header action shows "删除".
        Backend.until(() -> "删除".equals(text(detail, R.id.head_right_tv)) && detail.findViewById(R.id.head_right_tv).isShown());
        Backend.tap(detail.findViewById(R.id.head_right_tv));
        // The positive answer confirms the delete; the screen then finishes.
        answer(DialogInterface.BUTTON_POSITIVE);
        Backend.until(detail::isFinishing);
        returnTo(list, detail);
        assertEquals(1, rv.getAdapter().getItemCount());
        // One row is left on the board, and the server holds 2 records out of the 3.
        assertEquals(2, server.list("neighbors").size());
    }
}
