/*
 * Exercises the person's profile and settings screens on Robolectric against the mine seed:
 * profile edits, linking a company, changing the phone by code, settings rows, feedback with a
 * photo, and invoice details. Each test logs a seed user in with Mine.start and opens the screen
 * from an Intent. Activities built this way do not deliver results to one another, so when a child
 * screen finishes, the test passes the child's result code and Intent back to the parent with
 * receiveResult. Checks read both the shown text and the user records stored on the server.
 */
package com.belvabex.happinesscommunity.activity.mine;

import static com.belvabex.happinesscommunity.activity.mine.Mine.intent;
import static com.belvabex.happinesscommunity.activity.mine.Mine.next;
import static com.belvabex.happinesscommunity.activity.mine.Mine.open;
import static com.belvabex.happinesscommunity.activity.mine.Mine.shown;
import static com.belvabex.happinesscommunity.activity.mine.Mine.tapRow;
import static com.belvabex.happinesscommunity.activity.mine.Mine.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.personal.MinePersonalSettingsEditPhoneNumActivity;
import com.belvabex.happinesscommunity.activity.mine.personal.MyInfoActivity;
import com.belvabex.happinesscommunity.activity.mine.settings.InvoiceActivity;
import com.belvabex.happinesscommunity.activity.mine.settings.MineSettingsActivity;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The person's profile, settings, feedback, invitation and invoice details. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    /**
     * Reads user i from the server's current users list, so every call sees the latest stored
     * fields.
     */
    private static JsonObject user(StandIn server, int i) {
        return server.list("users").get(i).getAsJsonObject();
    }

    /** A small picture as the device's picker hands it back. */
    private static Intent picked() throws Exception {
        // Writes an 8 by 8 PNG into the app cache directory; the returned Intent carries only the
        // file Uri as its data, the shape a picker result has.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    /** The text box inside a ValidatedEditText (which shares the box's id). */
    private static EditText box(Activity a) {
        // The ValidatedEditText and its inner text box share the inputBox id, so the activity's
        // lookup returns the outer view; searching again from its first child reaches the
        // EditText.
        return (EditText) ((ViewGroup) a.findViewById(R.id.inputBox)).getChildAt(0).findViewById(R.id.inputBox);
    }

    @Test
    public void profileChangesTheNicknameAvatarAndSex() throws Exception {
        StandIn server = Mine.start(0);
        // The profile screen takes the logged-in user as an extra, read from the cache that login
        // filled.
        MyInfoActivity info = open(intent(MyInfoActivity.class).putExtra("user", DataCacheManager.getInstance().getUser()));
        View root = info.getWindow().getDecorView();
        shown(root, "小张");

        Backend.tap(info.findViewById(R.id.nickname));
        Intent edit = shadowOf(info).getNextStartedActivity();
        Activity editor = open(edit);
        box(editor).setText("阿张");
        Backend.tap(editor.findViewById(R.id.save));
        // The editor's result code and Intent are set only once it finishes, so the test waits for
        // that before handing them to the profile.
        until(editor::isFinishing);
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shown(root, "阿张");
        assertEquals("阿张", user(server, 0).get("nickName").getAsString());

        Backend.tap(info.findViewById(R.id.rl1));
        Intent choose = shadowOf(info).getNextStartedActivity();
        Activity popup = open(choose);
        Backend.tap(popup.findViewById(R.id.tx_album));
        // Choosing the album starts a picker for result, answered here with the small picture. The
        // popup's own result is then passed up to the profile, which uploads the picture and shows
        // the success toast.
        shadowOf(popup).receiveResult(shadowOf(popup).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked());
        shadowOf(info).receiveResult(choose, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the uploaded avatar under a name ending in /vhead.png.
        assertTrue(user(server, 0).get("headPicName").getAsString().endsWith("/vhead.png"));

        Backend.tap(info.findViewById(R.id.sex));
        MaterialDialog sex = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Choosing index 1 in the sex dialog is expected to be stored as 2 and shown as the
        // matching label.
        sex.setSelectedIndex(1);
        sex.getActionButton(DialogAction.POSITIVE).performClick();
        shown(root, "女");
        assertEquals("2", user(server, 0).get("sex").getAsString());
    }

    @Test
    public void profileLinksACompanyForReview() throws Exception {
        StandIn server = Mine.start(0);
        MyInfoActivity info = open(intent(MyInfoActivity.class).putExtra("user", DataCacheManager.getInstance().getUser()));
        shown(info.getWindow().getDecorView(), "未关联");
        Backend.tap(info.findViewById(R.id.connect_company));
        Intent linkIntent = shadowOf(info).getNextStartedActivity();
        Activity link = open(linkIntent);
        Backend.tap(link.findViewById(R.id.rl_choose_company));
        Intent pickIntent = shadowOf(link).getNextStartedActivity();
        Activity pick = open(pickIntent);
        EditText search = (EditText) pick.findViewById(R.id.et_company_search);
        search.setText("云端");
        // Setting the text alone does not search; the IME search action runs the company query,
        // and the matching row is then tapped.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapRow(pick.getWindow().getDecorView(), "云端网络");
        shadowOf(link).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Backend.tap(link.findViewById(R.id.connect_company_confirm));
        until(link::isFinishing);
        // Confirming stores represent 3 and the chosen company's id E2 on the user; the profile
        // then shows the under-review label.
        assertEquals("3", user(server, 0).get("represent").getAsString());
        assertEquals("E2", user(server, 0).get("enterpriseId").getAsString());
        // The link screen's result is passed with no Intent, only its result code.
        shadowOf(info).receiveResult(linkIntent, shadowOf(link).getResultCode(), null);
        shown(info.getWindow().getDecorView(), "审核中");
    }

    @Test
    public void thePhoneChangesWithTheCodeSentToTheNewNumber() throws Exception {
        // Uses seed user 2, a company account.
        StandIn server = Mine.start(2);
        Activity phone = open(intent(MinePersonalSettingsEditPhoneNumActivity.class).putExtra("FromType", 302));
        ((EditText) phone.findViewById(R.id.inputBox)).setText("13900000003");
        ((EditText) phone.findViewById(R.id.inputBox2)).setText("13900000009");
        Backend.tap(phone.findViewById(R.id.send_code));
        // Waits until the server has recorded a code for the new number.
        until(() -> server.lastCode("13900000009") != null);
        ((EditText) phone.findViewById(R.id.inputBox3)).setText("000000".equals(server.lastCode("13900000009")) ? "111111" : "000000");
        Backend.tap(phone.findViewById(R.id.save));
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.inputBox3)).setText(server.lastCode("13900000009"));
        Backend.tap(phone.findViewById(R.id.save));
        until(phone::isFinishing);
        assertEquals("13900000009", shadowOf(phone).getResultIntent().getStringExtra("phone"));
        assertEquals("13900000009", user(server, 2).get("mobileNum").getAsString());
    }

    @Test
    public void settingsSwitchNoticesCleanTheCacheAndOpenTheirPages() throws Exception {
        StandIn server = Mine.start(0);
        MineSettingsActivity settings = open(intent(MineSettingsActivity.class));
        View root = settings.getWindow().getDecorView();
        CompoundButton notices = (CompoundButton) settings.findViewById(R.id.switchBtn);
        // The switch is checked once the user's settings load; tapping it is expected to store
        // isAccept as 0.
        until(notices::isChecked);
        Backend.tap(notices);
        until(() -> "0".equals(user(server, 0).get("isAccept").getAsString()));

        Backend.tap(settings.findViewById(R.id.mTextMoreLayout3));
        // After the cache-cleaning row is tapped, the shown cache size must read 0M.
        shown(root, "0M");

        Backend.tap(settings.findViewById(R.id.mTextMoreLayout1));
        // This row's started Intent carries a url built from the server base and a fixed path,
        // with the doubled slash kept exactly.
        assertEquals(server.url() + "/demo//webApp/H5/test.html", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        Backend.tap(settings.findViewById(R.id.mTextMoreLayout2));
        Activity invite = next(settings);
        // Only a non-null drawable is checked on the invitation screen's image.
        assertNotNull(((ImageView) invite.findViewById(R.id.img_code)).getDrawable());
    }

    @Test
    public void feedbackWithAPhotoShowsInTheHistory() throws Exception {
        StandIn server = Mine.start(0);
        MineSettingsActivity settings = open(intent(MineSettingsActivity.class));
        Backend.tap(settings.findViewById(R.id.mTextMoreLayout6));
        Activity feedback = next(settings);
        ((EditText) feedback.findViewById(R.id.input_box)).setText("小区东门的路灯坏了，请尽快修理");
        GridView photos = (GridView) feedback.findViewById(R.id.gv_innings_publish_photo);
        // Clicking the first grid item with a null view starts a picker for result, answered with
        // the small picture.
        photos.performItemClick(null, 0, 0);
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked());
        Backend.tap(feedback.findViewById(R.id.submit));
        until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new suggestion is the second stored entry and must carry exactly one picture id.
        JsonObject sent = server.list("suggestions").get(1).getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("picIds").size());

        // ler_save on the feedback screen opens the history, where a reply label is shown. The new
        // suggestion's detail hides reply_layout and shows img_layout for its picture.
        Backend.tap(feedback.findViewById(R.id.ler_save));
        Activity history = next(feedback);
        shown(history.getWindow().getDecorView(), "物业 回复 :");
        tapRow(history.getWindow().getDecorView(), "小区东门的路灯坏了，请尽快修理");
        Activity detail = next(history);
        until(() -> detail.findViewById(R.id.reply_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_layout).getVisibility());
    }

    @Test
    public void invoiceDetailsAreCheckedAndSaved() throws Exception {
        StandIn server = Mine.start(2);
        InvoiceActivity invoice = open(intent(InvoiceActivity.class));
        ((EditText) invoice.findViewById(R.id.et_enterprise_name)).setText("星河科技有限公司");
        EditText taxNo = (EditText) invoice.findViewById(R.id.et_enterprise_tax_number);
        // A 17-character tax number is refused with the tax-number error toast, and no invoice is
        // stored; the 18-character one then passes.
        taxNo.setText("91330100ABCDEFGH1");
        Backend.tap(invoice.findViewById(R.id.submit));
        assertEquals(invoice.getString(R.string.error_tip_enterprise_tax_number), ShadowToast.getTextOfLatestToast());
        assertFalse(user(server, 2).has("invoice"));
        taxNo.setText("91330100ABCDEFGH12");
        Backend.tap(invoice.findViewById(R.id.submit));
        until(invoice::isFinishing);
        JsonObject saved = user(server, 2).getAsJsonObject("invoice");
        assertEquals("91330100ABCDEFGH12", saved.get("enterpriseNoNormal").getAsString());

        // Reopening the screen must load the saved company name back into its field.
        InvoiceActivity again = open(intent(InvoiceActivity.class));
        until(() -> "星河科技有限公司".equals(((EditText) again.findViewById(R.id.et_enterprise_name)).getText().toString()));
    }
}
