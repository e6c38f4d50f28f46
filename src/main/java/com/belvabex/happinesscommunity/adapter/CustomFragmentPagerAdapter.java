/*
 * Pages a ViewPager through a list of fragments, page i being fragments.get(i). The page count
 * follows the fragment list alone, and titles are an optional parallel list.
 */
package com.belvabex.happinesscommunity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页面适配器：第 i 页显示 fragments.get(i)，标题为 titles.get(i)
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public CustomFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null rather than throwing when there are no titles or too few; with 3 fragments
        // and 2 titles, page 2 has no title.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
