/*
 * Drives the message screen under Robolectric against the mine seed and checks two things: that
 * notices and comments open the screens they point to, and that a private reply reaches the
 * server. Each test logs in, reaches a tab's fragment view through page, then steps from screen to
 * screen with the Mine helpers. Those helpers open each started Intent and poll the main looper
 * until the expected text is shown. Assertions check both the target and extras of started Intents
 * and the records the server stored, so they cover navigation and writes together.
 */
package com.belvabex.happinesscommunity.activity.message;

import static com.belvabex.happinesscommunity.activity.mine.Mine.intent;
import static com.belvabex.happinesscommunity.activity.mine.Mine.next;
import static com.belvabex.happinesscommunity.activity.mine.Mine.open;
import static com.belvabex.happinesscommunity.activity.mine.Mine.shown;
import static com.belvabex.happinesscommunity.activity.mine.Mine.tapRow;
import static com.belvabex.happinesscommunity.activity.mine.Mine.text;
import static com.belvabex.happinesscommunity.activity.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.active.ActivePartInfoActivity;
import com.belvabex.happinesscommunity.activity.company.EnterPriseHomeActivity;
import com.belvabex.happinesscommunity.activity.mine.Mine;
import com.belvabex.happinesscommunity.activity.serve.PersonalRentingDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Notices, private letters and the comment inbox, as the company home opens them. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Returns the view of the first attached fragment that is an instance of type. If none matches
     * it throws an AssertionError carrying the class, so a missing page fails at once instead of
     * as a null view later.
     */
    private static View page(MessageActivity messages, Class<?> type) {
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void aNoticeOpensWhatItIsAbout() throws Exception {
        // Logs in directly with a company account's credentials; next then opens whatever screen
        // the login started, which the test uses as the company home.
        StandIn server = Backend.start("mine.json");
        EnterPriseHomeActivity home = next(Backend.logIn("qiye0001", "123456"));
        // Waits for the home to load the company profile before the message menu is tapped.
        until(() -> "星河科技".equals(text(home.getWindow().getDecorView(), R.id.tv_enterprise_name)));
        Backend.tap(home.findViewById(R.id.menu_enterprise_message));
        MessageActivity messages = next(home);
        TabLayout tabs = (TabLayout) messages.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The first tab's custom view carries an unread count. Waiting for it to read 1 ensures
        // the notice data has arrived before the page is searched.
        until(() -> "1".equals(text(tabs.getTabAt(0).getCustomView(), R.id.tx_info_num)));
        View own = page(messages, InfoFragment.class);
        shown(own, "您报名的活动已通过审核");
        tapRow(own, "活动通知");
        InfoActivity list = next(messages);
        tapRow(list.getWindow().getDecorView(), "您报名的活动已通过审核");
        // The notice's target is only inspected, not opened, since just its class and refId extra
        // are checked.
        Intent target = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivePartInfoActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("AU1", target.getStringExtra("refId"));
        // Opening the notice is expected to mark it read, so the first stored notice must now have
        // isRead true.
        assertTrue(server.list("notices").get(0).getAsJsonObject().get("isRead").getAsBoolean());
    }

    @Test
    public void lettersAreAnsweredAndCommentsOpenTheirPost() throws Exception {
        // Logs in seed user 0, a person, and opens the message screen straight from an Intent
        // rather than through a home screen.
        StandIn server = Mine.start(0);
        MessageActivity messages = open(intent(MessageActivity.class));
        ((ViewPager) messages.findViewById(R.id.view_pager)).setCurrentItem(1);
        View letters = page(messages, ChatFragment.class);
        shown(letters, "你好，房子还租吗？");
        tapRow(letters, "李四");
        ChatActivity chat = next(messages);
        shown(chat.getWindow().getDecorView(), "你好，房子还租吗？");
        ((EditText) chat.findViewById(R.id.chat_editmessage)).setText("还在，欢迎来看");
        Backend.tap(chat.findViewById(R.id.chat_send));
        // A successful send raises the stored letters from one to two; only then is the reply
        // expected in the chat list.
        until(() -> server.list("letters").size() == 2);
        shown(chat.findViewById(R.id.listview), "还在，欢迎来看");
        JsonObject sent = server.list("letters").get(1).getAsJsonObject();
        // The reply must be addressed to user id 2.
        assertEquals("2", sent.get("toUserId").getAsString());

        shown(letters, "1");
        tapRow(letters, "评论");
        CommentActivity comments = next(messages);
        shown(comments.getWindow().getDecorView(), "次卧出租，拎包入住");
        tapRow(comments.getWindow().getDecorView(), "房子还在吗");
        Intent post = shadowOf(comments).getNextStartedActivity();
        assertEquals(PersonalRentingDetailActivity.class.getName(), post.getComponent().getClassName());
        // Tapping a comment opens the commented post with its ID extra, and the server records
        // comment M1 first in the user's readComments array.
        assertEquals("N1", post.getStringExtra("ID"));
        assertEquals("M1", server.list("users").get(0).getAsJsonObject().getAsJsonArray("readComments").get(0).getAsString());
    }
}
