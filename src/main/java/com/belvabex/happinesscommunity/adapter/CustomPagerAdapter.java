/*
 * Untitled variant of the fragment pager: it passes null titles, so every page title comes back
 * null.
 */
package com.belvabex.happinesscommunity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 不带标题的 Fragment 页面适配器
 */
public class CustomPagerAdapter extends CustomFragmentPagerAdapter {

    public CustomPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, null, fragments);
    }
}
