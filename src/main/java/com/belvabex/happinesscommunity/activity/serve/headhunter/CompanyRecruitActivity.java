/*
 * Shows two swipeable pages, résumés first and the job list second, with a tab bar kept in step
 * with the pager in both directions. Swiping focuses the matching tab, and tapping a tab moves the
 * pager to the index the tab reports. After setting up the pages it calls a utility with the
 * head-hunter function name and a string resource.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.view.TabSwitchView;
import com.belvabex.happinesscommunity.adapter.CustomPagerAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CompanyRecruitActivity extends BaseActivity {

    @Bind(R.id.tabSwitchView)
    TabSwitchView tabSwitchView;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragmentList;
    private ResumeFragment resumeFragment;
    private JobListFragment jobListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_recruit;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);

        // List order defines the page indices: 0 is the résumé fragment and 1 the job list, and
        // the tab ids passed to the tab click listener must follow the same order.
        fragmentList = new ArrayList<>(2);
        resumeFragment = ResumeFragment.newInstance();
        jobListFragment = JobListFragment.newInstance();
        fragmentList.add(resumeFragment);
        fragmentList.add(jobListFragment);

        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), fragmentList));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the page the user swiped to.
                tabSwitchView.setFocus(mContext, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabSwitchView.addTabSwitchClickListener(new TabSwitchView.TabSwitchClickListener() {
            @Override
            public void addTabSwitchClickListener(int id) {
                // The tab id is used directly as the pager index.
                viewPager.setCurrentItem(id);
            }
        });

        //启用猎头
        Utils.doFunctionIsOpen(this, Constant.AppFunctionName.HEADER_HUNTER, R.string.first_in_header);
    }

    @OnClick({R.id.back, R.id.iv_connecter_info})
    public void onViewClicked(View view) {
        // Back closes the screen, and the contact-info icon opens JobConnecterEditActivity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_connecter_info:
                qStartActivity(JobConnecterEditActivity.class);
                break;
        }
    }
}
