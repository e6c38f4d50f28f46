/*
 * Invoice settings screen with two tabs. init creates two InvoiceFragment pages, with first
 * arguments "0" and "1", both for the userId from the intent. It pairs them with the common and
 * added-value invoice titles and passes both lists to a pager adapter that the tab layout mirrors.
 * Each page change closes the keyboard.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends BaseActivity {
    @Bind(R.id.tabs_invoice)
    TabLayout tabLayout;

    @Bind(R.id.mPager)
    ViewPager mPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void init() {
        String userId = StringUtils.newString(getIntent().getStringExtra("userId"));
        List<String> tittleList = new ArrayList<>();
        List<Fragment> contentList = new ArrayList<>();
        // The two lists are filled in the same order, so index 0 pairs page "0" with the common
        // invoice title and index 1 pairs page "1" with the added-value title. Reordering one list
        // without the other puts the wrong title on a page.
        contentList.add(InvoiceFragment.newInstance("0", userId));
        contentList.add(InvoiceFragment.newInstance("1", userId));
        tittleList.add(getString(R.string.common_invoice));
        tittleList.add(getString(R.string.added_value_invoice));

        StyleUtil.titleBackKey(this, "开票设置");
        FragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), tittleList, contentList);

        mPager.setAdapter(adapter);

        // Runs after setAdapter so the tab layout can build its tabs from the pager's adapter and
        // stay in sync with swipes and tab taps.
        tabLayout.setupWithViewPager(mPager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called on every page change, whether it comes from a swipe or a tab tap.
                closeKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
