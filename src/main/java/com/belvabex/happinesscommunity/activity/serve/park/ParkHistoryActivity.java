/*
 * Sets up a two-tab pager of parking applications. Each tab is the same fragment type, given a
 * validity flag and the person-or-company flag read from the intent.
 */
package com.belvabex.happinesscommunity.activity.serve.park;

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
 * Parking applications: places in use, and the rest. "isPersonPark" picks the person's or the
 * company's applications.
 */
public class ParkHistoryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "申请记录");
        // A missing extra defaults to false, which shows the company's applications.
        boolean isPersonPark = getIntent().getBooleanExtra("isPersonPark", false);
        List<String> titleList = new ArrayList<>(2);
        List<Fragment> fragmentList = new ArrayList<>(2);
        titleList.add("可使用");
        // The first argument is true for the usable tab and false for the expired one, matching
        // the title added just before each.
        fragmentList.add(ParkHistoryFragment.getInstance(true, isPersonPark));
        titleList.add("已失效");
        fragmentList.add(ParkHistoryFragment.getInstance(false, isPersonPark));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
