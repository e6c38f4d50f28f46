/*
 * Sets up a two-tab pager of room bookings. Both tabs use the same fragment class and differ only
 * in the boolean flag they get.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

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
 * The company's room bookings: those still to be used, and the rest.
 */
public class MeetHistoryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "预订记录");
        List<String> titleList = new ArrayList<>(2);
        List<Fragment> fragmentList = new ArrayList<>(2);
        titleList.add("可使用");
        // true marks the usable-bookings tab and false the expired one, so each flag must stay
        // paired with the title added just before it.
        fragmentList.add(MeetHistoryFragment.getInstance(true));
        titleList.add("已失效");
        fragmentList.add(MeetHistoryFragment.getInstance(false));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
