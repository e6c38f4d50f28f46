/*
 * init builds the tab list, whose size depends on hasCompany, gives every tab a custom view with a
 * badge and then asks for the counts. onTabMessageRefresh fetches the counts and writes each one
 * into its tab through setTabNumber and MessageManager. The same method serves both the first load
 * and every later refresh through OnTabRefreshParent.
 */
package com.belvabex.happinesscommunity.activity.message;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.entity.MessageNoticeNumberBean;
import com.belvabex.happinesscommunity.listen.OnTabRefreshParent;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MessageService;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Messages: personal notices, company notices (when the user has a company) and private letters,
 * one tab each with its unread count. The tabs ask for a new count after each refresh.
 */
public class MessageActivity extends BaseActivity implements OnTabRefreshParent {
    private TabLayout tabLayout;
    /**
     * This is fixed at init and decides whether index 1 is the company tab, so the tab count and
     * the badge indexes depend on it.
     */
    private boolean hasCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "消息");
        hasCompany = !TextUtils.isEmpty(SePref.getCompanyId());
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("个人通知");
        fragmentList.add(InfoFragment.newInstance(InfoFragment.TYPE_INFO_PERSON));
        if (hasCompany) {
            titleList.add("企业通知");
            fragmentList.add(InfoFragment.newInstance(InfoFragment.TYPE_INFO_COMPANY));
        }
        titleList.add("私信");
        fragmentList.add(ChatFragment.newInstance());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit of size - 1 keeps every tab alive: 2 with a company (3 tabs) and 1 without (2
        // tabs).
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab shows its title beside an unread badge.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // setupWithViewPager creates the tabs, so the custom views can only be set after it.
            // The title is then written into the custom view, where the tab shows its text.
            tab.setCustomView(R.layout.message_tab_item);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(titleList.get(i));
        }
        onTabMessageRefresh();
    }

    @Override
    public void onTabMessageRefresh() {
        enqueue(createCallService(MessageService.class).getMessageNoticeNum("7"), new RetrofitCallbackListener<MessageNoticeNumberBean>() {
            @Override
            public void onSuccess(Call<MessageNoticeNumberBean> call, MessageNoticeNumberBean result) {
                MessageNoticeNumberBean.DataBean data = result.getData();
                // Without data, the badges keep their last values.
                if (data == null) return;
                setTabNumber(0, data.getPersonNotice());
                // Index 1 is the company tab only when there is a company. Without one, index 1 is
                // the letters tab, which gets its count on the next line.
                if (hasCompany) setTabNumber(1, data.getEnterpriseNotice());
                // The last tab is always the letters tab: index 2 with a company and 1 without.
                setTabNumber(tabLayout.getTabCount() - 1, data.getChatNotice());
            }

            // Errors are ignored, and the badges keep what they showed.
            @Override
            public void onError(String msg) {
            }
        });
    }

    private void setTabNumber(int index, int number) {
        // The badge is looked up inside the custom view set in init, so this works only after init
        // has replaced the tab views.
        MessageManager.setRedNumber((TextView) tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tx_info_num), number);
    }
}
