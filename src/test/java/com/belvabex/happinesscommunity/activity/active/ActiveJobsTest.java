package com.belvabex.happinesscommunity.activity.active;

import static com.belvabex.happinesscommunity.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The community activities (seed active.json): 张三 (userId 1) of 幸福花园, staff of company 1 with 李四 and 王五. */
@RunWith(RobolectricTestRunner.class)
public class ActiveJobsTest {

    /**
     * Started anew for each test; record reads its collections so that tests can check what the
     * screens wrote.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        // Started before the login, which uses the seed's first account.
        server = Backend.start("active.json");
        logIn("13800000001");
    }

    /** Logs in on LoginActivity with the seed's password; the home screen it starts stays closed. */
    private static void logIn(String account) throws Exception {
        // Reading the next started activity takes the home screen's intent out of the login
        // activity's queue; the home screen itself is never built.
        shadowOf(Backend.logIn(account, "123456")).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() carries the screen through its whole start-up lifecycle, so the returned
        // activity is already resumed and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen that the last one started. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the oldest queued intent, so each call consumes one start; a second call for the
        // same start gets null and fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    private static void returnTo(Activity child, Activity parent) {
        // Takes the parent's oldest start-for-result request, so calls must follow the order in
        // which the parent started its children, or the result goes to the wrong request.
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void pick(ListView list, int position) throws InterruptedException {
        // A little over half a second of real time passes before the click; the main looper is
        // then idled so work the click posts runs before the test reads the screen.
        Thread.sleep(510);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a list row, each followed by "|". */
    private static String row(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so it
        // also works for rows not laid out.
        return Backend.texts(list.getAdapter().getView(position, null, list));
    }

    /** An activity's detail as a notice or the list opens it, once it and its comments are shown. */
    private static ActiveDetailActivity detail(String activityId) throws Exception {
        ActiveDetailActivity detail = start(ActiveDetailActivity.class, open(ActiveDetailActivity.class).putExtra("activityId", activityId));
        ListView comments = (ListView) detail.findViewById(R.id.lst_comment);
        // Entry 0 of the comment list is not a comment: the first one is at position 1, as
        // comment(comments, 1) reads, so the wait needs more than one entry as well as the loading
        // view gone.
        Backend.until(() -> detail.findViewById(R.id.over_view).getVisibility() == View.GONE && comments.getAdapter().getCount() > 1);
        return detail;
    }

    private static String comment(ListView comments, int position) {
        // Reads only the reply-people text view of the row, which holds the comment text, prefixed
        // "回复<name>: " for a reply as the reply test shows.
        return ((TextView) comments.getAdapter().getView(position, null, comments).findViewById(R.id.tx_comment_reply_people)).getText().toString();
    }

    /** The stand-in's first record of a collection whose field has the value, or null. */
    private JsonObject record(String collection, String field, String value) {
        for (JsonElement e : server.list(collection)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void browseReadAndSeeWhoJoined() throws Exception {
        ActiveListActivity list = start(ActiveListActivity.class, open(ActiveListActivity.class));
        ListView activities = (ListView) list.findViewById(R.id.active_lst);
        // Three seeded activities; row 1's only visible text is its date and time, so the row
        // texts carry no title.
        Backend.until(() -> activities.getAdapter().getCount() == 3);
        assertEquals("2024-07-05 18:00|", row(activities, 1));

        pick(activities, 1);
        ActiveDetailActivity detail = next(list, ActiveDetailActivity.class);
        // Both conditions are needed: the title shows the picked row's activity, and a comment
        // count of "2" shows the comments have loaded too.
        Backend.until(() -> "企业篮球赛".equals(text(detail, R.id.tx_active_title)) && "2".equals(text(detail, R.id.tx_comment_number)));
        assertEquals("2024-07-01 14:00", text(detail, R.id.tx_active_date_time));
        assertEquals("2人报名", text(detail, R.id.tx_apply_num));
        // The description goes into the WebView as loaded data, so the shadow's last loaded data
        // holds its text.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadData().data.contains("各企业组队参赛"));
        ListView comments = (ListView) detail.findViewById(R.id.lst_comment);
        assertEquals("我们队报名了", comment(comments, 1));
        // Position 2 reads the commenter's name, the text and further texts, hence startsWith.
        assertTrue(row(comments, 2).startsWith("小李|加油|"));

        // Tapping the sign-up count opens the people list, whose title repeats the count and whose
        // rows hold each member's name.
        Backend.tap(detail.findViewById(R.id.rela_apply_icon));
        ActivePeopleActivity people = next(detail, ActivePeopleActivity.class);
        ListView rows = (ListView) people.findViewById(R.id.lst);
        Backend.until(() -> rows.getAdapter().getCount() == 2);
        assertEquals("2人报名", text(people, R.id.tv_title_bar_title));
        assertEquals("张三|", row(rows, 0));
    }

    @Test
    public void commentReplyAndDeleteOwnComment() throws Exception {
        // Activity 2 starts with two comments, so the count goes from 2 to 3 on adding, to 4 on
        // replying and back to 3 on deleting.
        ActiveDetailActivity detail = detail("2");
        ListView comments = (ListView) detail.findViewById(R.id.lst_comment);
        Backend.tap(detail.findViewById(R.id.linear_comment));
        ActiveCommentAddActivity add = next(detail, ActiveCommentAddActivity.class);
        ((EditText) add.findViewById(R.id.et_comment)).setText("几点集合？");
        Backend.tap(add.findViewById(R.id.tv_send));
        Backend.until(add::isFinishing);
        returnTo(add, detail);
        Backend.until(() -> "3".equals(text(detail, R.id.tx_comment_number)));
        // The new comment takes position 1 and pushes the seeded ones down: the first to 2 and the
        // other user's to 3, which is why position 3 is picked next.
        assertEquals("几点集合？", comment(comments, 1));

        // 小李's comment: reply, no delete
        pick(comments, 3);
        // On another user's comment the dialog hides its delete entry and offers the reply button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tx_delete).getVisibility());
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cmt_text_btn));
        ActiveCommentAddActivity reply = next(detail, ActiveCommentAddActivity.class);
        ((EditText) reply.findViewById(R.id.et_comment)).setText("一起");
        Backend.tap(reply.findViewById(R.id.tv_send));
        Backend.until(reply::isFinishing);
        returnTo(reply, detail);
        Backend.until(() -> "4".equals(text(detail, R.id.tx_comment_number)));
        assertEquals("回复小李: 一起", comment(comments, 1));
        // The stored reply carries the replied-to user's id, 2, which the shown prefix alone does
        // not tell.
        assertEquals("2", record("comments", "msgContent", "一起").get("toUserId").getAsString());

        // The reply now sits at position 1 and is the user's own, so its dialog offers delete;
        // deleting drops the count to 3 and removes the stored record.
        pick(comments, 1);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tx_delete));
        Backend.until(() -> "3".equals(text(detail, R.id.tx_comment_number)));
        assertNull(record("comments", "msgContent", "一起"));
    }

    @Test
    public void signUpChosenStaffForACompanyActivity() throws Exception {
        ActiveDetailActivity detail = detail("2");
        // Activity 2 is a company activity that this verified staff member may enter; the next
        // test shows one who may not.
        Backend.tap(detail.findViewById(R.id.linear_apply));
        ActivePartActivity part = next(detail, ActivePartActivity.class);
        Backend.until(() -> "园区球场".equals(text(part, R.id.tx_part_address)));
        assertEquals("报名审核通过后可获得10积分", text(part, R.id.tx_jifen));

        Backend.tap(part.findViewById(R.id.tx_part_name));
        // The item chooser returns its pick as a result; position 1 is the second item, whose name
        // then fills the sign-up form.
        ActiveProjectActivity project = next(part, ActiveProjectActivity.class);
        pick((ListView) project.findViewById(R.id.lst), 1);
        returnTo(project, part);
        assertEquals("啦啦队", text(part, R.id.tx_part_name));

        Backend.tap(part.findViewById(R.id.relative_add_people));
        ActiveContactActivity contact = next(part, ActiveContactActivity.class);
        ListView members = (ListView) contact.findViewById(R.id.member_list);
        Backend.until(() -> members.getAdapter().getCount() == 3);
        assertEquals("李四|", row(members, 1));
        // Confirming with nobody picked shows a toast and gives no result; row 1 is then picked
        // and confirmed.
        Backend.tap(contact.findViewById(R.id.tx_choose_ok));
        assertEquals("请选择参与人", ShadowToast.getTextOfLatestToast());
        pick(members, 1);
        Backend.tap(contact.findViewById(R.id.tx_choose_ok));
        returnTo(contact, part);

        // Submitting finishes the form on success; the stored sign-up belongs to user 2, with item
        // id 12 and user status 1.
        Backend.tap(part.findViewById(R.id.text_login_index));
        Backend.until(part::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JsonObject signUp = record("activityUsers", "userId", "2");
        assertEquals("12", signUp.get("itemId").getAsString());
        assertEquals("1", signUp.get("userStatus").getAsString());
        returnTo(part, detail);
        // Back on the detail the sign-up count goes from 2 to 3.
        Backend.until(() -> "3人报名".equals(text(detail, R.id.tx_apply_num)));
    }

    @Test
    public void onlyThoseAllowedMaySignUp() throws Exception {
        // 王五: a member of the company not yet verified (represent "1")
        logIn("13800000003");
        // A member not yet verified gets a dialog instead of the sign-up form, and no screen is
        // started.
        ActiveDetailActivity company = detail("2");
        Backend.tap(company.findViewById(R.id.linear_apply));
        assertNull(shadowOf(company).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ActiveDetailActivity closed = detail("3");
        // Activity 3's sign-up has ended: a toast and no screen.
        Backend.tap(closed.findViewById(R.id.linear_apply));
        assertEquals("报名已结束", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(closed).getNextStartedActivity());

        // 张三 is already signed up for activity 1
        logIn("13800000001");
        ActiveDetailActivity personal = detail("1");
        Backend.tap(personal.findViewById(R.id.linear_apply));
        ActivePartActivity part = next(personal, ActivePartActivity.class);
        Backend.until(() -> "包粽子".equals(text(part, R.id.tx_part_name)));
        // Submitting for a user already signed up for activity 1 shows a toast and keeps the form
        // open.
        Backend.tap(part.findViewById(R.id.text_login_index));
        Backend.until(() -> "张三已报名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(part.isFinishing());
    }

    @Test
    public void seeMySignUpShowItsPassAndCancelIt() throws Exception {
        // refId 1 names sign-up record 1; the info lists each member of it, the first with no
        // state text and the second under review.
        ActivePartInfoActivity info = start(ActivePartInfoActivity.class, open(ActivePartInfoActivity.class).putExtra("refId", "1"));
        ListView rows = (ListView) info.findViewById(R.id.lst);
        Backend.until(() -> rows.getAdapter().getCount() == 2);
        assertEquals("企业篮球赛", text(info, R.id.tx_active_name));
        assertEquals("篮球", text(info, R.id.tx_active_part));
        assertEquals("张三|13800000001|", row(rows, 0));
        assertEquals("王五|13800000003|审核中|", row(rows, 1));

        pick(rows, 0);
        // The pass screen shows the code text, a decoded bitmap in its image view and the
        // community name between dashes.
        ActiveEwmActivity pass = next(info, ActiveEwmActivity.class);
        Backend.until(() -> "123-456-789".equals(text(pass, R.id.tx_qCode)));
        assertNotNull(((BitmapDrawable) ((ImageView) pass.findViewById(R.id.img_icon)).getDrawable()).getBitmap());
        assertEquals("—幸福花园—", text(pass, R.id.tx_house));
        assertEquals("取消报名", text(pass, R.id.head_right_tv));

        Backend.tap(pass.findViewById(R.id.ler_save));
        // Confirming the MaterialDialog's positive action cancels the sign-up: the record's
        // userStatus becomes 4, and the returned result makes the info row show it as cancelled.
        Backend.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Backend.until(pass::isFinishing);
        assertEquals("4", record("activityUsers", "activityUserId", "1").get("userStatus").getAsString());
        returnTo(pass, info);
        assertEquals("张三|13800000001|已取消|", row(rows, 0));

        // A pass opened again for the cancelled sign-up shows the cancelled mark and leaves the
        // header's cancel action empty.
        ActiveEwmActivity again = start(ActiveEwmActivity.class, open(ActiveEwmActivity.class).putExtra("refId", "1"));
        Backend.until(() -> text(again, R.id.tx_qCode).length() > 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.has_cancel).getVisibility());
        assertEquals("", text(again, R.id.head_right_tv));
    }
}
