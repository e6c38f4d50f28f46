/*
 * Shows a tabbed screen of five web pages about the town, with a drop-down menu as a second way to
 * switch between them. init builds matching lists of tab titles and page fragments and hands them
 * to a pager adapter that the tab strip follows. It also turns the titles into menu entries.
 * selectPosition is shared by the pager's page listener and the menu callback, so the menu opens
 * with the current page marked. isShow tracks whether the menu is open; a second icon tap resets
 * it, and so does the menu's dismiss callback.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.entity.OrderTypeInfo;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.TypePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TownIntroduceActivity extends BaseActivity {


    @Bind(R.id.lv_load)
    LoadView emptyView;
    @Bind(R.id.tabs)
    TabLayout enterprisePolicyTabLayout;
    @Bind(R.id.mPager)
    ViewPager enterprisePolicyPager;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.ll_tabs)
    LinearLayout llTabs;

    private FragmentPagerAdapter adapter;
    private List<Fragment> contentList = new ArrayList<>();
    /**
     * True while the type menu is showing; it decides whether the next icon tap opens or closes
     * the menu and which icon is shown.
     */
    private boolean isShow = false;

    private List<OrderTypeInfo> typeInfos = new ArrayList<>();
    /**
     * Index of the page on screen, kept in sync both ways: swiping updates it, and picking an
     * entry from the menu sets it and moves the pager.
     */
    private int selectPosition = 0;//ViewPager滑动位置


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_policy;
    }

    @Override
    protected void init() {
        llTabs.setVisibility(View.VISIBLE);
        StyleUtil.titleBackKey(this, "小镇介绍");

        // Order matters here: title i labels fragment i in the adapter and also becomes menu entry
        // i, so a menu index and a pager index always name the same page.
        List<String> tittleList = new ArrayList<>();
        tittleList.add("小镇地图");
        tittleList.add("基本概况");
        tittleList.add("小镇位置");
        tittleList.add("入驻企业");
        tittleList.add("联系我们");

        contentList = new ArrayList<>();
        contentList.add(
                TownIntroduceH5Fragment.newInstance(ProtocolManagers.url("http://app.town.example/app//webApp/hybridH5/#/map")));
        contentList.add(
                TownIntroduceH5Fragment.newInstance(ProtocolManagers.url("http://app.town.example/app//webApp/hybridH5/#/base")));
        contentList.add(
                TownIntroduceH5Fragment.newInstance(ProtocolManagers.url("http://app.town.example/app//webApp/hybridH5/#/location")));
        contentList.add(
                TownIntroduceH5Fragment.newInstance(ProtocolManagers.url("http://app.town.example/app//webApp/hybridH5/#/company")));
        contentList.add(
                TownIntroduceH5Fragment.newInstance(ProtocolManagers.url("http://app.town.example/app//webApp/hybridH5/#/contact")));

        adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), tittleList,
                contentList);
        enterprisePolicyPager.setAdapter(adapter);


        enterprisePolicyPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tabs take their labels from the adapter's titles and then follow the pager's current
        // page.
        enterprisePolicyTabLayout.setupWithViewPager(enterprisePolicyPager);

        // Sets the no-data image and text on the placeholder, which the following lines then hide.
        emptyView.loadCompleteNoData(R.mipmap.holder_no_common,
                R.string.no_content);
        // the pages are all there from the start, so the placeholder stays hidden
        emptyView.setVisibility(View.GONE);
        // the pages are all there from the start, so the placeholder stays hidden
        emptyView.setVisibility(View.GONE);
        // the pages are all there from the start, so the placeholder stays hidden
        emptyView.setVisibility(View.GONE);

        // Wraps each title in an OrderTypeInfo so the popup gets one entry per page, in tab order.
        for (String typeStr : tittleList) {
            OrderTypeInfo info = new OrderTypeInfo();
            info.setTypeName(StringUtils.newString(typeStr));
            typeInfos.add(info);
        }
    }


    @OnClick(R.id.iv_select)
    public void onViewClicked() {
        // A second tap closes the menu and restores the down-arrow icon.
        if (isShow) {
            isShow = false;
            ivSelect.setImageResource(R.mipmap.pop_down);
            TypePopupWindow.getInstance().dismissPop();
        } else {
            isShow = true;
            ivSelect.setImageResource(R.mipmap.icon_menu_close);
            // Opens the menu anchored to the tab strip, passing selectPosition so that the current
            // page is marked.
            TypePopupWindow.getInstance()
                    .showTabTypePopupWindow(enterprisePolicyTabLayout, mContext,
                            typeInfos, new TypePopupWindow.DataChangeListener() {
                                @Override
                                public void change(int selectPosition) {
                                    // The field is qualified with the class name because the
                                    // parameter shadows it. Without the qualifier only the local
                                    // value would change, and the next open would mark the old
                                    // page.
                                    TownIntroduceActivity.this.selectPosition = selectPosition;
                                    enterprisePolicyPager.setCurrentItem(selectPosition);
                                }

                                @Override
                                public void dismiss() {
                                    // Runs when the popup reports it was dismissed, so the next
                                    // icon tap reopens the menu instead of trying to close it.
                                    isShow = false;
                                    ivSelect.setImageResource(R.mipmap.pop_down);
                                }
                            }, selectPosition);
        }
    }

}
