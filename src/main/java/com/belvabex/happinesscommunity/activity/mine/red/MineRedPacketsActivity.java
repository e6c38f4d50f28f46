/*
 * Builds a three-page tabbed pager of red packet lists. Each tab title is paired with a fragment
 * by list order, and every fragment gets the same flag read from the intent.
 */
package com.belvabex.happinesscommunity.activity.mine.red;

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
 * My red packets in three tabs: usable, used and expired. The "isMinePicket" extra (false for the
 * company account) is handed to each tab.
 */
public class MineRedPacketsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "我的红包");
        // When the caller sends no "isMinePicket" extra, the flag defaults to true, the user's own
        // packets.
        boolean isMinePicket = getIntent().getBooleanExtra("isMinePicket", true);
        List<String> titleList = new ArrayList<>(3);
        List<Fragment> fragmentList = new ArrayList<>(3);
        titleList.add("未使用");
        fragmentList.add(MineRedPackets1Fragment.getInstance(isMinePicket));
        titleList.add("已使用");
        fragmentList.add(MineRedPackets2Fragment.getInstance(isMinePicket));
        titleList.add("已过期");
        fragmentList.add(MineRedPackets3Fragment.getInstance(isMinePicket));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Titles and fragments go in as parallel lists, so the order of the add calls above
        // decides which title labels which page; setupWithViewPager then builds the tabs from this
        // pager's adapter.
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
