/*
 * Sets up a two-tab pager of visitor passes. Both tabs use one fragment class and differ only in a
 * visited flag.
 */
package com.belvabex.happinesscommunity.activity.serve.visitor;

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
 * Visitor passes I have made: visitors yet to come, and those who came.
 */
public class VisitorHistoryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "访客记录");
        List<String> titleList = new ArrayList<>(2);
        List<Fragment> fragmentList = new ArrayList<>(2);
        titleList.add("未到访");
        // The first tab, not yet visited, gets false and the second gets true, so swapping the
        // titles without swapping the flags would mislabel the pages.
        fragmentList.add(VisitorHistoryFragment.getInstance(false));
        titleList.add("已到访");
        fragmentList.add(VisitorHistoryFragment.getInstance(true));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
