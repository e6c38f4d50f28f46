package com.belvabex.happinesscommunity.activity.serve.enterprise;

import static com.belvabex.happinesscommunity.Enterprise.next;
import static com.belvabex.happinesscommunity.Enterprise.open;
import static com.belvabex.happinesscommunity.Enterprise.row;
import static com.belvabex.happinesscommunity.Enterprise.text;
import static com.belvabex.happinesscommunity.Enterprise.texts;
import static com.belvabex.happinesscommunity.Enterprise.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.Enterprise;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Enterprise services a company's representative uses: policies, the directory, mentors, financing, loans. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseServicesTest {

    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Enterprise.logIn("1");
    }

    @Test
    public void policiesByTypeThenOnePolicyWithItsFileConditionsAndHotline() throws Exception {
        EnterprisePolicyActivity policies = open(EnterprisePolicyActivity.class);
        TabLayout tabs = (TabLayout) policies.findViewById(R.id.tabs);
        until(() -> tabs.getTabCount() == 2);
        assertEquals("产业政策", tabs.getTabAt(0).getText());
        RecyclerView list = (RecyclerView) policies.findViewById(R.id.refresh);
        until(() -> list.getAdapter().getItemCount() == 2);
        Backend.tap(row(list, 1));
        EnterprisePolicyDetailActivity detail = next(policies, EnterprisePolicyDetailActivity.class);
        until(() -> "小微企业扶持办法".equals(text(detail, R.id.tv_tittle)));
        assertEquals("6", text(detail, R.id.tv_read_number));
        assertEquals(6, server.list("policies").get(0).getAsJsonObject().get("readNum").getAsInt());
        TabLayout pages = (TabLayout) detail.findViewById(R.id.tabs_policy);
        ViewGroup pager = (ViewGroup) detail.findViewById(R.id.mPager);
        until(() -> pages.getTabCount() == 2 && pager.getChildCount() > 0);
        assertEquals("申请条件", pages.getTabAt(1).getText());
        assertEquals("<p>扶持办法全文</p>", shadowOf((WebView) pager.getChildAt(0)).getLastLoadDataWithBaseURL().data);
        Backend.tap(detail.findViewById(R.id.rl_hotline));
        assertEquals("tel:0571-88886666", Enterprise.call(detail));
    }

    @Test
    public void theDirectoryOpensACompanysContactsAndTheStaffBookCallsAndWrites() throws Exception {
        EnterpriseDirectoryActivity dir = open(EnterpriseDirectoryActivity.class);
        RecyclerView list = (RecyclerView) dir.findViewById(R.id.refresh_enterprise_directory);
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("云帆物流|", texts(row(list, 2)));
        Backend.tap(row(list, 2));
        EnterpriseExternalContactsActivity contacts = next(dir, EnterpriseExternalContactsActivity.class);
        assertEquals("云帆物流", text(contacts, R.id.tv_title_bar_title));
        ListView people = (ListView) contacts.findViewById(R.id.lv_enterprise_external_contacts);
        until(() -> people.getAdapter().getCount() == 1);
        View contact = people.getAdapter().getView(0, null, people);
        assertEquals("销售经理|赵六|", texts(contact));
        Backend.tap(contact.findViewById(R.id.iv_message_mail));
        chatWith(contacts, "4", "赵六");

        EnterPriseAddressBookActivity book = open(EnterPriseAddressBookActivity.class,
                EnterPriseAddressBookActivity.ENTERPRISE_ADDRESS_BOOK_ENTERPRISE_ID, "1");
        RecyclerView staff = (RecyclerView) book.findViewById(R.id.refresh);
        until(() -> staff.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, row(staff, 1).findViewById(R.id.iv_customer_phone).getVisibility());
        View li = row(staff, 2);
        assertEquals("李四|", texts(li));
        Backend.tap(li.findViewById(R.id.iv_customer_phone));
        assertEquals("tel:13800000002", Enterprise.call(book));
        Backend.tap(li.findViewById(R.id.iv_message_mail));
        chatWith(book, "2", "李四");
    }

    private static void chatWith(Activity from, String userId, String name) {
        Intent chat = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(userId, chat.getStringExtra("userId"));
        assertEquals(name, chat.getStringExtra("userName"));
    }
}
