/*
 * Builds the titles and the fragments in one loop, so both lists stay aligned by index. It hands
 * both lists to CustomFragmentPagerAdapter, links the tab strip to the pager and then jumps to the
 * requested page.
 */
package com.belvabex.happinesscommunity.activity.home;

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
 * My shop orders: one OrderFragment tab per status, types "1" to "5" in tab order. The "position"
 * extra (0 to 4, the row tapped in MineFragment) picks the tab shown first.
 */
public class OrderListActivity extends BaseActivity {
    /**
     * Tab index decides the order type: index 0 becomes type "1" and index 4 becomes "5".
     * Reordering this array changes which status each tab asks for.
     */
    private static final String[] TITLES = {"待付款", "待发货", "待确认", "待评价", "已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "我的订单");
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            titleList.add(TITLES[i]);
            fragmentList.add(OrderFragment.getInstance(String.valueOf(i + 1)));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
        // This runs after setupWithViewPager, so the tab strip follows the jump. A missing extra
        // gives 0, the first tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
