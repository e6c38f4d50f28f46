/*
 * Hosts the order screen: a six-page ViewPager whose page can be chosen from a sliding tab strip
 * or a drop-down popup, where pages 0 to 4 are MyOrderFragment lists and page 5 is the after-sale
 * list. init reads userId from the Intent, then builds the tab data, the pager and the tabs in
 * that order, because the adapter counts pages from typeInfos and the tab strip needs the pager's
 * adapter. selectPosition tracks the shown page, so returning from another screen refreshes only
 * that page and reloads the counts that put dots on tabs 1 and 4.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.OrderTypeInfo;
import com.belvabex.happinesscommunity.entity.resp.OrderCountResp;
import com.belvabex.happinesscommunity.listen.MyOnClickListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.SlidingTabLayout;
import com.belvabex.happinesscommunity.widget.TypePopupWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ler_back)
    LinearLayout ler_back;
    @Bind(R.id.iv_menu_down)
    ImageView ivMenuDown;
    @Bind(R.id.ll_type_select)
    LinearLayout llTypeSelect;
    @Bind(R.id.title_text)
    TextView title;

    private ViewPager mPager;
    SlidingTabLayout slidingTabLayout;
    private ArrayList<Fragment> fragmentsList;

    /**
     * Tab labels in page order; getOrderCount marks indexes 1 and 4, and index 5 is the after-sale
     * page.
     */
    private String[] typeStrs = new String[]{"全部", "待付款", "待处理", "处理中", "待评价", "售后记录"};
    private List<OrderTypeInfo> typeInfos;

    /**
     * 用户ID
     */
    private String userId;
    /**
     * Launch source from the Intent; 1 selects the enterprise title, and any other value,
     * including a missing extra, selects the personal one.
     */
    private int from;

    int noPayCount = 0;
    int noAppraiseCount = 0;

    /**
     * Index of the shown page, updated both by swiping and by the popup; it picks which fragment
     * to refresh and which popup item to highlight.
     */
    public int selectPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.my_order;
    }

    @Override
    protected void init() {
        // The search screen gets the same userId; isFastDoubleClick drops a second quick tap so
        // the screen is not opened twice.
        StyleUtil.titleBackKeyWithRightIconListener(this, "", R.mipmap.icon_order_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(MyOrderActivity.this, OrderSearchActivity.class);
                    intent.putExtra("userId", userId);
                    qStartActivity(intent);
                }
            }
        });

        userId = getIntent().getStringExtra("userId");
        from = getIntent().getIntExtra("from", 0);

        if (from == 1) {
            title.setText("企业服务订单");
        } else {
            title.setText("我的服务订单");
        }


        // Both this button and the hardware back key broadcast action.refreshList before
        // finishing, so receivers elsewhere can reload.
        ler_back.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    intent.setAction("action.refreshList");
                    mContext.sendBroadcast(intent);
                    finish();
                }
            }
        });

        initTypeData();
        InitViewPager();
        InitTabView();
    }

    public void getOrderCount() {
        enqueue(createCallService(OrderService.class).getOrderCount(userId), new RetrofitCallbackListener<OrderCountResp>() {
            @Override
            public void onSuccess(Call<OrderCountResp> call, OrderCountResp result) {
                noPayCount = result.getData().getNoPayCount();
                noAppraiseCount = result.getData().getNoAppraiseCount();
                // A dot shows on the unpaid tab (index 1) or the to-review tab (index 4) only when
                // its count is above zero; for example, noPayCount 2 and noAppraiseCount 0 mark
                // only tab 1.
                typeInfos.get(1).setHasNoDeal(noPayCount > 0);
                typeInfos.get(4).setHasNoDeal(noAppraiseCount > 0);
                // Setting the pager again makes the tab strip rebuild its tabs from typeInfos so
                // the new dot flags appear.
                slidingTabLayout.setViewPager(mPager, typeInfos);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * One OrderTypeInfo per label in the same order, so a tab index, a page index and a typeInfos
     * index all refer to the same type.
     */
    private void initTypeData() {
        typeInfos = new ArrayList<>();
        for (String str : typeStrs) {
            OrderTypeInfo typeInfo = new OrderTypeInfo();
            typeInfo.setTypeName(str);
            typeInfos.add(typeInfo);
        }
    }

    /**
     * 初始化弹框选择数据所需要的TabView
     */
    private void InitTabView() {
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        assert slidingTabLayout != null;

        // 设置自定义tab布局，并指定其中的文字控件和提示点控件
        slidingTabLayout.setCustomTabView(R.layout.tab_indicators, R.id.tv_type, R.id.iv_point);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.main_theme));
        slidingTabLayout.setDistributeEvenly(true);
        // This needs mPager to already have its adapter, which is why InitViewPager runs first.
        slidingTabLayout.setViewPager(mPager, typeInfos);
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MyOrderActivity.this.selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ivMenuDown.setOnClickListener(this);
        llTypeSelect.setOnClickListener(this);
    }

    /**
     * 初始化viewPager，即添加fragment
     */
    private void InitViewPager() {
        fragmentsList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Fragment fragment;
            // Only the last page is the after-sale list; each other page receives its own index as
            // its type.
            if (i == 5) {
                fragment = AfterSaleOrderFragment.newInstance(i, userId);
            } else {
                fragment = MyOrderFragment.newInstance(i, userId);
            }
            fragmentsList.add(fragment);
        }
        mPager = (ViewPager) findViewById(R.id.vPager);
        // 设置适配器
        NavigationAdapter mPagerAdapter = new NavigationAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu_down:
                // The overlay is shown while the popup is open; tapping it dismisses the popup,
                // and the dismiss callback hides the overlay again.
                llTypeSelect.setVisibility(View.VISIBLE);
                TypePopupWindow.getInstance().showTabTypePopupWindow(slidingTabLayout, mContext, typeInfos, new TypePopupWindow.DataChangeListener() {
                    @Override
                    public void change(int position) {
                        MyOrderActivity.this.selectPosition = position;
                        // Moving the pager also fires onPageSelected, which sets selectPosition to
                        // the same value.
                        mPager.setCurrentItem(position);
                    }

                    @Override
                    public void dismiss() {
                        llTypeSelect.setVisibility(View.GONE);
                    }
                }, selectPosition);
                break;
            case R.id.ll_type_select:
                TypePopupWindow.getInstance().dismissPop();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 handles only the first event of a held back key, so the broadcast is
        // sent once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.setAction("action.refreshList");
            mContext.sendBroadcast(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent to the running screen reloads only the visible page and the tab counts;
        // userId and from are not read again.
        refreshSelectedFragment();
        getOrderCount();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either result code triggers the same reload of the visible page and the counts; any
        // other code only reaches super.
        switch (resultCode) {
            case Activity.RESULT_OK:
            case 1992:
                refreshSelectedFragment();
                getOrderCount();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 刷新当前选中的页面，售后记录页不是MyOrderFragment
     */
    private void refreshSelectedFragment() {
        // Ask the adapter, which holds the fragments the pager actually shows (restored ones too).
        Fragment fragment = ((NavigationAdapter) mPager.getAdapter()).getItemAt(selectPosition);
        // instanceof is false for null, so a page the adapter has not created yet is skipped.
        if (fragment instanceof MyOrderFragment) {
            ((MyOrderFragment) fragment).onRefresh();
        } else if (fragment instanceof AfterSaleOrderFragment) {
            ((AfterSaleOrderFragment) fragment).onRefresh();
        }
    }

    /**
     * 加载Fragment类数据的适配器
     */
    private class NavigationAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * createItem hands out the prebuilt instances; after a re-creation the pager shows restored
         * ones instead, which getItemAt returns.
         */
        NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // Returns the instances built in InitViewPager, so each position maps to one fixed
            // fragment.
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows typeInfos, so typeInfos and fragmentsList must both hold the
            // same six entries.
            return typeInfos.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeInfos.get(position).getTypeName();
        }

        /**
         * There is no super call, so pages the user scrolls away from keep their fragments and
         * views instead of being removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已缓存的fragment
        }
    }
}
