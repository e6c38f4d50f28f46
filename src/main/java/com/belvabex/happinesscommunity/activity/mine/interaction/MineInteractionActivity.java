/*
 * Hosts a pager of three list fragments under a tab bar and keeps the two in step both ways:
 * swiping to a page moves the tab focus, and tapping a tab moves the pager. The back view,
 * connected by the generated binder, closes the screen.
 */
package com.belvabex.happinesscommunity.activity.mine.interaction;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.view.TabSwitchView;
import com.belvabex.happinesscommunity.adapter.CustomPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述
 * 我的活动
 */
public class MineInteractionActivity extends BaseActivity {
    @Bind(R.id.tabSwitchView)
    TabSwitchView tabSwitchView;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_interaction;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        // List order sets the page index: 0 is the published list and 1 is the joined list.
        // TabSwitchView positions must follow this order. Page 2, the recommendations, is reached by
        // swiping.
        fragmentList = new ArrayList<>(3);

        MinePublishFragment fragment1 = new MinePublishFragment();
        Fragment fragment2 = new MineInteraction3Fragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(new RecommendFragment());
        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in the tab listener also fires this callback when the position
                // changes, so a tab tap ends with setFocus for that same position.
                tabSwitchView.setFocus(mContext, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabSwitchView.addTabSwitchClickListener(new TabSwitchView.TabSwitchClickListener() {
            @Override
            public void addTabSwitchClickListener(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

}
