/*
 * Shows an online shop's details in two tabs. Each tab's fragment is built from intent extras, and
 * its title is added at the same index. Both lists go to one CustomFragmentPagerAdapter, and the
 * TabLayout is then tied to the pager.
 */
package com.belvabex.happinesscommunity.activity.business;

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
 * About an online shop: the shop's info ("subId") and its reviews ("busId", "rating"), in two tabs
 * as on the on-site service page.
 */
public class OnlineShoppingAboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "商家信息");
        // The two lists must stay equal in length and order: index 0 is the shop, index 1 the
        // reviews.
        List<Fragment> fragmentList = new ArrayList<>(2);
        List<String> tabsTitle = new ArrayList<>(2);
        fragmentList.add(OnlineShoppingAboutShopFragment.newInstance(getIntent().getStringExtra("subId")));
        tabsTitle.add("商家");
        fragmentList.add(OnlineShoppingAboutCommentFragment.newInstance(getIntent().getStringExtra("busId"),
                getIntent().getFloatExtra("rating", 0), true));
        tabsTitle.add("评价");
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is set before setupWithViewPager so the tabs are built from its titles.
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), tabsTitle, fragmentList));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
