/*
 * Exercises enterprise-service screens for user "1" under Robolectric: policies, the company
 * directory with its contacts and staff book, mentors, project financing, and bank loans and
 * wealth products. Each test opens a screen and waits for a view state that signals loaded data.
 * It then taps through to follow-on screens with next and checks texts, WebView content, dial
 * intents or chat intents. The choose and write helpers open a chooser or a text-entry screen, act
 * in it and bring the result back with returnTo, while chatWith checks the next started intent.
 * The server returned at login is read to confirm what was stored, and one test adds records to it
 * first.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import static com.belvabex.happinesscommunity.Backend.returnTo;
import static com.belvabex.happinesscommunity.Backend.row;
import static com.belvabex.happinesscommunity.Backend.text;
import static com.belvabex.happinesscommunity.Backend.texts;
import static com.belvabex.happinesscommunity.Enterprise.next;
import static com.belvabex.happinesscommunity.Enterprise.open;
import static com.belvabex.happinesscommunity.Enterprise.text;
import static com.belvabex.happinesscommunity.Enterprise.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.Enterprise;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Enterprise services a company's representative uses: policies, the directory, mentors, financing, loans. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseServicesTest {

    /**
     * Set by setUp before each test; it holds the server-side lists that the assertions read and
     * one test extends.
     */
    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Enterprise.logIn("1");
    }

    @Test
    public void policiesByTypeThenOnePolicyWithItsFileConditionsAndHotline() throws Exception {
        EnterprisePolicyActivity policies = open(EnterprisePolicyActivity.class);
        TabLayout tabs = (TabLayout) policies.findViewById(R.id.tabs);
        // The tabs come from the server's policy types, so both must be present before the first
        // title is read.
        until(() -> tabs.getTabCount() == 2);
        assertEquals("产业政策", tabs.getTabAt(0).getText());
        RecyclerView list = (RecyclerView) policies.findViewById(R.id.refresh);
        until(() -> list.getAdapter().getItemCount() == 2);
        Backend.tap(row(list, 1));
        EnterprisePolicyDetailActivity detail = next(policies, EnterprisePolicyDetailActivity.class);
        until(() -> "小微企业扶持办法".equals(text(detail, R.id.tv_tittle)));
        // The detail's read count and the stored readNum of the first policy must both be 6.
        assertEquals("6", text(detail, R.id.tv_read_number));
        assertEquals(6, server.list("policies").get(0).getAsJsonObject().get("readNum").getAsInt());
        TabLayout pages = (TabLayout) detail.findViewById(R.id.tabs_policy);
        ViewGroup pager = (ViewGroup) detail.findViewById(R.id.mPager);
        // The pager fills its pages separately from the tabs, so the test waits for a second tab
        // and at least one child before reading page 0.
        until(() -> pages.getTabCount() == 2 && pager.getChildCount() > 0);
        assertEquals("申请条件", pages.getTabAt(1).getText());
        // The first page loads the policy as HTML with a base URL, which is why
        // getLastLoadDataWithBaseURL is read.
        assertEquals("<p>扶持办法全文</p>", shadowOf((WebView) pager.getChildAt(0)).getLastLoadDataWithBaseURL().data);
        Backend.tap(detail.findViewById(R.id.rl_hotline));
        // Tapping the hotline row must start a dial with the tel: URI of the policy's phone
        // number.
        assertEquals("tel:0571-88886666", Enterprise.call(detail));
    }

    @Test
    public void theDirectoryOpensACompanysContactsAndTheStaffBookCallsAndWrites() throws Exception {
        EnterpriseDirectoryActivity dir = open(EnterpriseDirectoryActivity.class);
        RecyclerView list = (RecyclerView) dir.findViewById(R.id.refresh_enterprise_directory);
        // Three companies are listed, and row 2 is the one whose contacts are checked.
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("云帆物流|", texts(row(list, 2)));
        Backend.tap(row(list, 2));
        EnterpriseExternalContactsActivity contacts = next(dir, EnterpriseExternalContactsActivity.class);
        assertEquals("云帆物流", text(contacts, R.id.tv_title_bar_title));
        ListView people = (ListView) contacts.findViewById(R.id.lv_enterprise_external_contacts);
        until(() -> people.getAdapter().getCount() == 1);
        // The ListView row is built straight from the adapter rather than taken from the screen.
        View contact = people.getAdapter().getView(0, null, people);
        assertEquals("销售经理|赵六|", texts(contact));
        Backend.tap(contact.findViewById(R.id.iv_message_mail));
        // The mail icon on a contact starts a chat carrying that contact's user id and name.
        chatWith(contacts, "4", "赵六");

        // The staff book needs a company id extra; "1" is the logged-in user's own company.
        EnterPriseAddressBookActivity book = open(EnterPriseAddressBookActivity.class,
                EnterPriseAddressBookActivity.ENTERPRISE_ADDRESS_BOOK_ENTERPRISE_ID, "1");
        RecyclerView staff = (RecyclerView) book.findViewById(R.id.refresh);
        until(() -> staff.getAdapter().getItemCount() == 3);
        // Row 1 hides its phone icon, while row 2 shows one that dials the number checked below.
        assertEquals(View.GONE, row(staff, 1).findViewById(R.id.iv_customer_phone).getVisibility());
        View li = row(staff, 2);
        assertEquals("李四|", texts(li));
        Backend.tap(li.findViewById(R.id.iv_customer_phone));
        assertEquals("tel:13800000002", Enterprise.call(book));
        Backend.tap(li.findViewById(R.id.iv_message_mail));
        chatWith(book, "2", "李四");
    }

    @Test
    public void aRefreshWhileTheNextPageLoadsKeepsTheFirstPageInOrder() throws Exception {
        // Adds companies 3 through 25 to the same community, which makes the directory long enough
        // that its first load shows 21 rows.
        for (int i = 3; i <= 25; i++) {
            JsonObject company = new JsonObject();
            company.addProperty("companyId", String.valueOf(i));
            company.addProperty("companyName", "企业" + i);
            company.addProperty("communityId", "1");
            server.list("companies").add(company);
        }
        EnterpriseDirectoryActivity dir = open(EnterpriseDirectoryActivity.class);
        RecyclerView list = (RecyclerView) dir.findViewById(R.id.refresh_enterprise_directory);
        until(() -> list.getAdapter().getItemCount() == 21);
        // Starts a refresh while the next page is still loading, so that the two loads overlap.
        Backend.refreshWhileNextPageLoads(list, dir::onRefresh);
        // Waits until the refresh spinner stops with at least 21 rows; exactly 21 must remain, so
        // the overlap added no extra rows.
        until(() -> list.getAdapter().getItemCount() >= 21 && !((SwipeRefreshLayout) dir.findViewById(R.id.srf_enterprise_directory)).isRefreshing());
        assertEquals(21, list.getAdapter().getItemCount());
        // Row 1 still reading 小镇科技 shows the first page kept its order.
        assertEquals("小镇科技|", texts(row(list, 1)));
    }

    @Test
    public void aMentorsIntroductionAndCall() throws Exception {
        EnterpriseMentorActivity mentors = open(EnterpriseMentorActivity.class);
        RecyclerView list = (RecyclerView) mentors.findViewById(R.id.refresh_enterprise_mentor);
        until(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 shows the mentor's name, title and firm joined in order.
        assertEquals("陈老师|合伙人|小镇创投|", texts(row(list, 1)));
        Backend.tap(row(list, 1));
        EnterpriseMentorIntroduceActivity mentor = next(mentors, EnterpriseMentorIntroduceActivity.class);
        // The phone button shows only once the mentor's data has loaded, so it serves as the
        // readiness signal.
        until(() -> mentor.findViewById(R.id.tv_phone).isShown());
        assertEquals("陈老师", text(mentor, R.id.tv_mentor_name));
        // Unlike the policy pages, the introduction is loaded without a base URL, so
        // getLastLoadData is read.
        assertTrue(shadowOf((WebView) mentor.findViewById(R.id.wv_mentor)).getLastLoadData().data.contains("十年投资经验"));
        Backend.tap(mentor.findViewById(R.id.tv_phone));
        assertEquals("tel:13600000001", Enterprise.call(mentor));
    }

    @Test
    public void aProjectIsSubmittedForFinancingOnceAndThenShownAsSent() throws Exception {
        ProjectFinancingActivity form = open(ProjectFinancingActivity.class);
        // Waiting for the email hint makes sure the form's settings are loaded before submit is
        // tried.
        until(() -> text(form, R.id.tv_business_plan).equals("请将商业计划书发送至邮箱，bp@xz.example我们会尽快与您联系"));
        // Submitting the empty form must be refused with a toast.
        Backend.tap(form.findViewById(R.id.tv_submit));
        assertEquals("请完善信息后再提交", ShadowToast.getTextOfLatestToast());
        // Each choice row opens a chooser and each text row opens an input screen; the chosen
        // indices appear as ids in the JSON checked below.
        choose(form, R.id.tl_company_status, 1);
        write(form, R.id.ll_project_name, "智慧园区");
        choose(form, R.id.tl_which_field, 0);
        choose(form, R.id.tl_project_type, 0);
        write(form, R.id.ll_project_summarize, "园区管理平台");
        Backend.tap(form.findViewById(R.id.tv_submit));
        until(form::isFinishing);
        assertEquals("提交成功，请将商业计划书发送至指定邮箱", ShadowToast.getTextOfLatestToast());
        // The exact stored JSON is compared, field order included: choice index 1 became levelId
        // "2", and index 0 became domainId and projectTypeId "1".
        assertEquals("{\"userId\":\"1\",\"levelId\":\"2\",\"domainId\":\"1\",\"projectTypeId\":\"1\",\"projectName\":\"智慧园区\","
                + "\"introduce\":\"园区管理平台\"}", server.list("projects").get(0).toString());

        // Reopening the form after a submission shows the project already sent.
        ProjectFinancingActivity sent = open(ProjectFinancingActivity.class);
        until(() -> "智慧园区".equals(text(sent, R.id.tv_project_name_content)));
        // The regex keeps only the middle part of a row text shaped like label|value| >|, so
        // "x|A轮| >|" becomes "A轮|".
        assertEquals("A轮|", texts(sent.findViewById(R.id.tl_company_status)).replaceAll("^.*?\\|(.*?)\\| >\\|$", "$1|"));
        // Submit stays disabled, so the project cannot be sent a second time from this screen.
        assertFalse(sent.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void bankLoansAndWealthProductsOfTheParkAndOthersWithTheirDetails() throws Exception {
        BankLendActivity lend = open(BankLendActivity.class);
        RecyclerView park = (RecyclerView) lend.findViewById(R.id.recycle_park);
        RecyclerView other = (RecyclerView) lend.findViewById(R.id.recycle_other);
        // The park list and the other list load separately, so the test waits for both.
        until(() -> park.getAdapter().getItemCount() == 2 && other.getAdapter().getItemCount() == 2);
        assertEquals("小镇银行|小镇支行|50万起购, 利率最低4.35%|", texts(row(park, 1)));
        // The empty-state banner starts a web screen, and its url extra is read from the next
        // started intent.
        Backend.tap(lend.findViewById(R.id.sdv_with_empty));
        assertEquals("http://127.0.0.1/lend", shadowOf(lend).getNextStartedActivity().getStringExtra("url"));
        // The header row of the other list opens the full list of loan departments.
        Backend.tap(other.findViewById(R.id.tl_park_business_department));
        LendDepartmentListActivity others = next(lend, LendDepartmentListActivity.class);
        RecyclerView list = (RecyclerView) others.findViewById(R.id.refresh_business_department);
        until(() -> list.getAdapter().getItemCount() == 1);
        Backend.tap(row(list, 0));
        BankLendDetailActivity loan = next(others, BankLendDetailActivity.class);
        until(() -> loan.findViewById(R.id.tv_phone).isShown());
        // The detail shows the number with an uppercase TEL: prefix, while the dial intent uses
        // the lowercase tel: scheme.
        assertEquals("TEL:0571-88882222", text(loan, R.id.tv_tel));
        assertEquals("抵押贷款", ((TabLayout) loan.findViewById(R.id.tabs_loan)).getTabAt(1).getText());
        Backend.tap(loan.findViewById(R.id.tv_phone));
        assertEquals("tel:0571-88882222", Enterprise.call(loan));

        EnterpriseFinancialActivity wealth = open(EnterpriseFinancialActivity.class);
        RecyclerView products = (RecyclerView) wealth.findViewById(R.id.recycle_park);
        until(() -> products.getAdapter().getItemCount() == 2);
        // The wealth screen reuses the loan screen's list ids: recycle_park holds 2 products and
        // recycle_other holds 1.
        assertEquals(1, ((RecyclerView) wealth.findViewById(R.id.recycle_other)).getAdapter().getItemCount());
        // The header row is found inside the product list; tapping it opens the park's product
        // departments.
        Backend.tap(products.findViewById(R.id.tl_park_business_department));
        FinancialDepartmentListActivity parks = next(wealth, FinancialDepartmentListActivity.class);
        RecyclerView all = (RecyclerView) parks.findViewById(R.id.refresh_business_department);
        until(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("小镇银行|小镇支行|5万起购, 利率最高4.1%|", texts(row(all, 0)));
        Backend.tap(row(all, 0));
        EnterpriseFinancialDetailActivity product = next(parks, EnterpriseFinancialDetailActivity.class);
        ViewGroup pager = (ViewGroup) product.findViewById(R.id.vp_loan);
        until(() -> pager.getChildCount() > 0);
        // Like the policy page, the product page loads HTML with a base URL.
        assertEquals("<p>稳健理财</p>", shadowOf((WebView) pager.getChildAt(0)).getLastLoadDataWithBaseURL().data);
    }

    /** Taps a row of the form, picks the choice of the index in the list it opens and hands it back. */
    private static void choose(Activity form, int row, int index) throws Exception {
        Backend.tap(form.findViewById(row));
        // The chooser must be the next screen started from the form; returnTo then hands its
        // result back.
        ChooseListForProjectFinancialActivity chooser = next(form, ChooseListForProjectFinancialActivity.class);
        ListView choices = (ListView) chooser.findViewById(R.id.lv_choose);
        // The row view is built from the adapter at the given index, so index 0 is the first
        // choice.
        Backend.tap(choices.getAdapter().getView(index, null, choices));
        returnTo(form, chooser);
    }

    /** Taps a row of the form, types the text in the screen it opens and sends it back. */
    private static void write(Activity form, int row, String text) throws Exception {
        Backend.tap(form.findViewById(row));
        ProjectNameAndSummarizeActivity input = next(form, ProjectNameAndSummarizeActivity.class);
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        // ler_save confirms the typed text, and returnTo delivers it to the form.
        Backend.tap(input.findViewById(R.id.ler_save));
        returnTo(form, input);
    }

    /**
     * Checks that the next intent started from the given activity targets ChatActivity and carries
     * the expected userId and userName extras; it takes that intent from the queue, so call it
     * once for each chat tap.
     */
    private static void chatWith(Activity from, String userId, String name) {
        Intent chat = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(userId, chat.getStringExtra("userId"));
        assertEquals(name, chat.getStringExtra("userName"));
    }
}
