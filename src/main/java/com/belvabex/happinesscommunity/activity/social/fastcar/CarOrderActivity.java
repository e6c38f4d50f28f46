/*
 * Hosts two order lists in a view pager, passenger orders on page 0 and owner orders on page 1,
 * and keeps the pager and a tab bar in step in both directions. Each CarOrderFragment reports a
 * cancelled order through InterCancelIssue. Leaving the screen by either back route returns
 * RESULT_OK only if a cancellation happened.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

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

public class CarOrderActivity extends BaseActivity implements CarOrderFragment.InterCancelIssue {
    @Bind(R.id.tabSwitchView)
    TabSwitchView tabSwitchView;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set once a child page cancels an order and never reset, so one cancellation is enough for
     * back() to report RESULT_OK.
     */
    private boolean isCancelOrder = false;

    @Override
    protected int getLayoutId() {
        return R.layout.car_order_activity;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);

        // Insertion order fixes the page index, and TabSwitchView positions must follow the same
        // order.
        List<Fragment> fragmentList = new ArrayList<>(2);
        CarOrderFragment fareFragment = CarOrderFragment.getInstance(true);
        CarOrderFragment ownerFragment = CarOrderFragment.getInstance(false);
        fragmentList.add(fareFragment);
        fragmentList.add(ownerFragment);

        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the highlighted tab, and the tab click listener below moves the
                // pager, so each control follows the other.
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

    @Override
    public void doCancelIssue() {
        isCancelOrder = true;
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        back();
    }

    /**
     * System back skips the default behaviour and takes the same path as the toolbar button, so
     * the result is set before finish().
     */
    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        if (isCancelOrder) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
