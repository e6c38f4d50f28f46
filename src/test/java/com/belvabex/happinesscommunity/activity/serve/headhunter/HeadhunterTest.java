/*
 * Tests the job search and company recruiting screens under Robolectric. A seeker logged in as
 * user "2" browses, searches and shares a job. A company logged in as user "1" publishes a draft,
 * adds a job with a new welfare tag, handles recommended resumes and runs into its form and
 * contact checks. The recruiting page keeps its job and resume lists in fragments, which list
 * finds by class. choose drives the common choice list and returns its result with returnTo, and
 * input searches a dialog's view tree for its text field. Assertions read both the screens and the
 * server's stored lists.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import static com.belvabex.happinesscommunity.Backend.returnTo;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.text;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.Enterprise.next;
import static com.belvabex.happinesscommunity.Enterprise.open;
import static com.belvabex.happinesscommunity.Enterprise.text;
import static com.belvabex.happinesscommunity.Enterprise.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.Enterprise;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.common.ChooseListActivity;
import com.belvabex.happinesscommunity.activity.common.EditTextActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Job search and a company's recruiting: jobs, welfare tags and the resumes recommended to it. */
@RunWith(RobolectricTestRunner.class)
public class HeadhunterTest {

    @Test
    public void aSeekerFindsAJobAndRecommendsSomeoneForIt() throws Exception {
        // Logs in as user "2", whose id becomes the recommendId in the shared link.
        Enterprise.logIn("2");
        JobListActivity jobs = open(JobListActivity.class);
        RecyclerView list = (RecyclerView) jobs.findViewById(R.id.rcv_job);
        until(() -> list.getAdapter().getItemCount() == 2);
        // The row text joins every visible field in order; row 1 is the job opened further down.
        assertEquals("Java工程师|8千-1.2万|小镇科技|1-3年 本科|2000元|2026-12-01|", texts(row(list, 1)));

        Backend.tap(jobs.findViewById(R.id.fl_search));
        JobListSearchActivity search = next(jobs, JobListSearchActivity.class);
        EditText key = (EditText) search.findViewById(R.id.et_job_search);
        key.setText("仓库");
        // Firing the IME search action runs the query, and only the warehouse job matches.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rcv_job_search);
        until(() -> found.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(found, 0)).startsWith("仓库管理员|3千-5千|云帆物流|"));

        // The tap goes to the original list, and next(jobs, …) picks up the detail screen it
        // starts.
        Backend.tap(row(list, 1));
        JobInfoDetailActivity detail = next(jobs, JobInfoDetailActivity.class);
        until(() -> detail.findViewById(R.id.rl_job_detail).isShown());
        assertEquals("职位诱惑：双休", text(detail, R.id.tv_welfare));
        assertEquals("软件/A轮/20-99人", text(detail, R.id.tv_company_info));
        // The recommend button fills the share view with a link holding the recommender id, the
        // job id and the position route.
        Backend.tap(detail.findViewById(R.id.lv_job_call));
        String shared = texts(detail.findViewById(R.id.share_view));
        assertTrue(shared, shared.contains("recommendId=2") && shared.contains("id=1") && shared.contains("#/position"));
    }

    @Test
    public void aSharedJobLinkCarriesNoSessionToken() throws Exception {
        Enterprise.logIn("2");
        // Opens the detail directly with the job id extra, without going through the list.
        JobInfoDetailActivity detail = open(JobInfoDetailActivity.class, JobInfoDetailActivity.ID, "1");
        until(() -> detail.findViewById(R.id.rl_job_detail).isShown());
        Backend.tap(detail.findViewById(R.id.lv_job_call));
        String shared = texts(detail.findViewById(R.id.share_view));
        // The link must carry the recommender but no token= parameter.
        assertTrue(shared, shared.contains("recommendId=2") && !shared.contains("token="));
    }

    @Test
    public void aCompanyShelvesAJobAndAddsOneWithANewWelfareTag() throws Exception {
        StandIn server = Enterprise.logIn("1");
        CompanyRecruitActivity recruit = open(CompanyRecruitActivity.class);
        // rightText switches the recruiting page to the job fragment, whose list is then found by
        // class.
        Backend.tap(recruit.findViewById(R.id.rightText));
        RecyclerView jobs = list(recruit, JobListFragment.class);
        until(() -> jobs.getAdapter().getItemCount() == 2);
        View draft = row(jobs, 0);
        assertTrue(texts(draft).startsWith("测试工程师|未发布|5千-8千|"));
        // Publishing the draft row needs confirmation; afterwards the button offers to take the
        // job down, and the stored job at index 2 gets status 1.
        Backend.tap(draft.findViewById(R.id.tv_company_job_action));
        Enterprise.confirm();
        until(() -> "下架职位".equals(text(row(jobs, 0), R.id.tv_company_job_action)));
        assertEquals(1, server.list("jobs").get(2).getAsJsonObject().get("status").getAsInt());

        Backend.tap(recruit.findViewById(R.id.lv_add_job));
        AddJobInfoActivity add = next(recruit, AddJobInfoActivity.class);
        RecyclerView tags = (RecyclerView) add.findViewById(R.id.rcv_welfare_tag);
        // Three tag rows load: the two stored tags and, in row 2, the entry for adding a tag.
        until(() -> tags.getAdapter().getItemCount() == 3);
        ((EditText) add.findViewById(R.id.et_job_name)).setText("产品经理");
        // The choices are picked by index; pay index 5 is the one later shown as 1.2万以上.
        choose(add, R.id.tl_need_year, 3);
        choose(add, R.id.tl_need_education, 3);
        choose(add, R.id.tl_need_prise, 5);
        Backend.tap(add.findViewById(R.id.tl_job_desc));
        EditTextActivity desc = next(add, EditTextActivity.class);
        ((EditText) desc.findViewById(R.id.et_input)).setText("负责产品规划");
        Backend.tap(desc.findViewById(R.id.tv_send));
        returnTo(add, desc);
        ((EditText) add.findViewById(R.id.et_job_money)).setText("3000");

        // Row 2 opens the tag input, and saving adds 弹性工作 as a fourth row.
        Backend.tap(row(tags, 2));
        ((EditText) add.findViewById(R.id.write_room_tag)).setText("弹性工作");
        Backend.tap(add.findViewById(R.id.save_btn));
        until(() -> tags.getAdapter().getItemCount() == 4);
        // Rows 0 and 2 select 双休 and the new tag, which are stored as the treatment array with ids
        // 1 and 3.
        Backend.tap(row(tags, 0));
        Backend.tap(row(tags, 2));
        // Save-and-publish stores the job at index 3 with status 1, with no confirmation step.
        Backend.tap(add.findViewById(R.id.tv_save_publish));
        until(add::isFinishing);

        JsonObject job = server.list("jobs").get(3).getAsJsonObject();
        assertEquals("产品经理", job.get("jobName").getAsString());
        assertEquals(1, job.get("status").getAsInt());
        assertEquals("[{\"id\":\"1\",\"name\":\"双休\"},{\"id\":\"3\",\"name\":\"弹性工作\"}]", job.get("treatment").toString());
        // Back on the recruiting page the list reloads to three jobs, with the new one first and
        // marked as recruiting.
        returnTo(recruit, add);
        until(() -> jobs.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(jobs, 0)).startsWith("产品经理|正在招聘|1.2万以上|"));
    }

    @Test
    public void aCompanyReadsARecommendedResumePaysItsRewardAndTurnsOneDown() throws Exception {
        StandIn server = Enterprise.logIn("1");
        CompanyRecruitActivity recruit = open(CompanyRecruitActivity.class);
        RecyclerView resumes = list(recruit, ResumeFragment.class);
        until(() -> resumes.getAdapter().getItemCount() == 3);
        // Row 0 is a pending recommendation showing the mismatch and pay buttons, while row 2 is
        // an expired one.
        assertEquals("Java工程师|8千-1.2万|孙七|3年|计算机|推荐人：李四|奖励金额：2000.0元|不匹配|付费查看|", texts(row(resumes, 0)));
        assertEquals("已失效的推荐|周八|李四|2000.0元|", texts(row(resumes, 2)));

        Backend.tap(row(resumes, 0));
        ResumeDetailActivity detail = next(recruit, ResumeDetailActivity.class);
        until(() -> detail.findViewById(R.id.rl_resumen_all).isShown());
        assertTrue(texts(detail.findViewById(R.id.lr_resume_graduation_school)).contains("浙江大学"));
        Backend.tap(detail.findViewById(R.id.lv_job_call));
        assertEquals("tel:13700000007", Enterprise.call(detail));

        // Paying opens a dialog; the code goes into its first EditText, found by input, and the
        // row then shows its status icon.
        Backend.tap(row(resumes, 0).findViewById(R.id.tv_valid_pay));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        input(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("123456");
        until(() -> row(resumes, 0).findViewById(R.id.iv_resume_status).getVisibility() == View.VISIBLE);
        // The first stored user's balance must read 3000.00 after the payment.
        assertEquals("3000.00", server.list("users").get(0).getAsJsonObject().get("balance").getAsString());

        // Turning down row 1 also needs confirmation; afterwards its buttons are hidden and the
        // stored order at index 2 gets actionType 1.
        Backend.tap(row(resumes, 1).findViewById(R.id.tv_un_matching));
        Enterprise.confirm();
        until(() -> row(resumes, 1).findViewById(R.id.rl_action_group).getVisibility() == View.INVISIBLE);
        assertEquals(1, server.list("resumeOrders").get(2).getAsJsonObject().get("actionType").getAsInt());
    }

    @Test
    public void recruitingAsksForTheContactFirstAndTheJobFormForEachField() throws Exception {
        StandIn server = Enterprise.logIn("1");
        // With the first stored linkman removed, adding a job shows a dialog, and confirming it
        // leads to the contact editor.
        server.list("linkmen").remove(0);
        CompanyRecruitActivity recruit = open(CompanyRecruitActivity.class);
        Backend.tap(recruit.findViewById(R.id.rightText));
        Backend.tap(recruit.findViewById(R.id.lv_add_job));
        until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        Enterprise.confirm();
        next(recruit, JobConnecterEditActivity.class);

        // The job form is then opened on its own to test its field checks.
        AddJobInfoActivity add = open(AddJobInfoActivity.class);
        RecyclerView tags = (RecyclerView) add.findViewById(R.id.rcv_welfare_tag);
        until(() -> tags.getAdapter().getItemCount() == 3);
        // Each save reports the first missing field, so the name is asked for first and the years
        // after it.
        Backend.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入岗位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_job_name)).setText("运营");
        Backend.tap(add.findViewById(R.id.tv_save));
        assertEquals("请选择年限要求", ShadowToast.getTextOfLatestToast());
        Backend.tap(row(tags, 2));
        EditText tag = (EditText) add.findViewById(R.id.write_room_tag);
        tag.setText("双休");
        // The DONE action submits the tag; a name that already exists is refused with a toast and
        // the tag panel closes.
        tag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("该标签已存在！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.show_dialog).getVisibility());
        // Still two tags on the server, so the duplicate was not saved.
        assertEquals(2, server.list("welfareTags").size());
    }

    /** The list of the recruiting page's fragment of the class (both call it rcv_resume). */
    private static RecyclerView list(CompanyRecruitActivity recruit, Class<?> page) {
        // Returns the list of the first attached fragment of the class; both pages use rcv_resume,
        // so the class is what tells them apart.
        for (Fragment f : recruit.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.rcv_resume);
            }
        }
        // Fails the test if no fragment of that class is attached.
        throw new AssertionError("no page " + page);
    }

    /** Taps a row of the form, picks the choice of the index in the list it opens and hands it back. */
    private static void choose(Activity form, int row, int index) throws Exception {
        Backend.tap(form.findViewById(row));
        // Same flow as the financing form's chooser, but using the common ChooseListActivity.
        ChooseListActivity chooser = next(form, ChooseListActivity.class);
        ListView choices = (ListView) chooser.findViewById(R.id.lv_choose);
        Backend.tap(choices.getAdapter().getView(index, null, choices));
        returnTo(form, chooser);
    }

    /**
     * Returns the first EditText in a depth-first walk that includes the view itself, or null if
     * there is none; a view that is not a group ends the loop at once.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }
}
