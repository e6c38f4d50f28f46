/*
 * Builds two FindPassFragment pages, true for the personal tab and false for the company tab. It
 * hands titles and fragments to CustomFragmentPagerAdapter, paired by index, and links the tab
 * strip to the pager.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 忘记密码: one tab for a personal account and one for a company account, each a FindPassFragment.
 */
public class FindPassFirstActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pass_first;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "忘记密码");
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabsTitle = new ArrayList<>();
        // The boolean picks the account kind for the page. Fragments and titles must be added in
        // the same order so each title stays paired with its page.
        fragmentList.add(FindPassFragment.getInstance(true));
        tabsTitle.add("个人账号");
        fragmentList.add(FindPassFragment.getInstance(false));
        tabsTitle.add("企业账号");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), tabsTitle, fragmentList));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode spreads the two tabs across the full width instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
