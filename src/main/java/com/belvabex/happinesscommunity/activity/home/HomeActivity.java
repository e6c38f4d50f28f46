/*
 * Hosts the app's main screen: a pager of four fragments switched by a bottom bar of four tabs.
 * init builds the fragments and the adapter and selects the first tab. Every tab change goes
 * through onTabSelected, whether it comes from a button click or an incoming intent; onTabSelected
 * moves the pager and calls changeState to record selectTab and restyle the bar. onNewIntent also
 * reads extras to jump to a tab and open a follow-up screen, and the back key needs two presses
 * within two seconds to leave the app.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.login.LoginActivity;
import com.belvabex.happinesscommunity.activity.mine.bill.MineBillActivity;
import com.belvabex.happinesscommunity.activity.order.MyOrderActivity;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.UnScrollViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity {


    @Bind(R.id.tab_main_img)
    ImageView tabMainImg;
    @Bind(R.id.tab_main)
    TextView tabMain;
    @Bind(R.id.tab_life_img)
    ImageView tabLifeImg;
    @Bind(R.id.tab_life)
    TextView tabLife;
    @Bind(R.id.tab_neighbour_img)
    ImageView tabNeighbourImg;
    @Bind(R.id.tab_enterprise)
    TextView tabNeighbour;
    @Bind(R.id.tab_mine_img)
    ImageView tabMineImg;
    @Bind(R.id.tab_mine)
    TextView tabMine;
    @Bind(R.id.red_point)
    ImageView redPoint;
    @Bind(R.id.bottom_navigation_bar)
    LinearLayout bottomNavigationBar;
    /**
     * These indices double as pager positions in getItem and as the values stored in selectTab;
     * the adapter orders its fragments main, news, shop, mine to match.
     */
    public static final int TAB_MAIN = 0, TAB_SOCIAL = 1, TAB_ENTERPRISE = 2,  TAB_MINE = 3;
    /**
     * Intent extra key read in onNewIntent; its int value chooses which tab and follow-up screen
     * to open.
     */
    public static final String MODE = "mode";
    @Bind(R.id.vp_main_content)
    UnScrollViewPager mViewPager;
    private MainFragment mainFragment;//主页面
    private NewsFragment socialIntercourseFragment;
    private ShopFragment enterPriseFragment;
    private MineFragment mineFragment;//我的

    /**
     * Index of the tab last applied by changeState, starting at TAB_MAIN; read through
     * getSelectTab.
     */
    private int selectTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "first" flag is checked before the mode, so an intent carrying both can switch tabs
        // twice. For example, first=true with mode 27 ends on the mine tab with the order screen
        // opened.
        boolean isGoFirst = intent.getBooleanExtra("first", false);
        if (isGoFirst) {
            onTabSelected(TAB_MAIN);
        }
        // A missing mode yields the default 99, which matches none of the branches, so only the
        // "first" flag can act. The extra is read again for each comparison.
        if (intent.getIntExtra(MODE, 99) == 27) {
            onTabSelected(TAB_MINE);
            Intent i = new Intent(mContext, MyOrderActivity.class);
            startActivity(i);
        } else if(intent.getIntExtra(MODE, 99) == 30){
            onTabSelected(TAB_ENTERPRISE);
            Intent i = new Intent(mContext, MyOrderActivity.class);
            i.putExtra("userId", DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
            startActivity(i);
        } else if (intent.getIntExtra(MODE, 99) == 28) {
            // This branch selects no tab: it opens the login screen and finishes this activity.
            Intent i = new Intent(mContext, LoginActivity.class);
            startActivity(i);
            finish();
        } else if (intent.getIntExtra(MODE, 99) == 29) {
            onTabSelected(TAB_MINE);
            Intent i = new Intent(mContext, MineBillActivity.class);
            i.putExtra("BILL_TITLE", getString(R.string.mine_bill));
            startActivity(i);
        }
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        // Push is resumed only when a token is stored and the push service reports it is stopped;
        // without a stored token the push state is left as it is.
        if(!TextUtils.isEmpty(SePref.getToken()) && JPushInterface.isPushStopped(this)){
            JPushInterface.resumePush(this);
        }
        // The main theme colour set here is replaced right away, since the onTabSelected call at
        // the end of init applies blue.
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.main_theme));
        // All four fragments are created once here and kept in fields, so getItem hands back these
        // same instances.
        mainFragment = MainFragment.newInstance("1");
        socialIntercourseFragment = new NewsFragment();
        enterPriseFragment =new ShopFragment() ;
        mineFragment = MineFragment.newInstance("1");

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                BaseFragment fragment;
                switch (position) {
                    case 0:
                        fragment = mainFragment;
                        break;
                    case 1:
                        fragment = socialIntercourseFragment;//新闻
                        break;
                    case 2:
                        fragment = enterPriseFragment;
                        break;
                    case 3:
                        fragment = mineFragment;//我的
                        break;
                    default:
                        fragment = mainFragment;
                        break;
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return 4;
            }
        };
        // A limit of 3 pages on each side reaches every other page from any of the 4 positions;
        // for example, from position 0 pages 1 to 3 all stay attached.
        mViewPager.setOffscreenPageLimit(3);//保留全部4个页面
        mViewPager.setAdapter(fragmentPagerAdapter);
        onTabSelected(TAB_MAIN);//主页
    }


    public void onTabSelected(int position) {
        switch (position) {
            case TAB_MAIN://蓝主页
                StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.blue));
                // Passing false switches the page without the smooth-scroll animation.
                mViewPager.setCurrentItem(TAB_MAIN, false);
                changeState(TAB_MAIN);
                break;
            case TAB_SOCIAL://蓝生活
                StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.blue));
                mViewPager.setCurrentItem(TAB_SOCIAL, false);
                changeState(TAB_SOCIAL);
                break;
            case TAB_ENTERPRISE://邻里交往
                StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.blue));
                mViewPager.setCurrentItem(TAB_ENTERPRISE, false);
                changeState(TAB_ENTERPRISE);
                break;
            case TAB_MINE://我的
                if (selectTab != TAB_MINE && null != mineFragment) {
                }
                StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.blue));
                mViewPager.setCurrentItem(TAB_MINE, false);
                changeState(TAB_MINE);
                break;
            // Any unknown index falls back to the main tab, so changeState receives one of the
            // four constants from every branch.
            default:
                StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.blue));
                mViewPager.setCurrentItem(TAB_MAIN, false);
                changeState(TAB_MAIN);
                break;
        }
    }


    /**
     * Every tab is restyled on each call. The selected one gets its animated drawable and the
     * highlight text colour, and the other three get their static icon and grey text.
     */
    private void changeState(int selectIndex) {
        selectTab = selectIndex;
        tabMainImg.setImageResource(selectIndex == TAB_MAIN ? R.drawable.tab_main_anim : R.mipmap.tab_home);
        tabLifeImg.setImageResource(selectIndex == TAB_SOCIAL ? R.drawable.tab_life_anim : R.mipmap.tab_life);
        tabNeighbourImg.setImageResource(selectIndex == TAB_ENTERPRISE ? R.drawable.tab_enterprise_anim : R.mipmap.tab_enterprise);
        tabMineImg.setImageResource(selectIndex == TAB_MINE ? R.drawable.tab_mine_anim : R.mipmap.tab_mine);

        tabMain.setTextColor(ContextCompat.getColor(this, selectIndex == TAB_MAIN ? R.color.font_tab_default_color : R.color.font_color_gray));
        tabLife.setTextColor(ContextCompat.getColor(this, selectIndex == TAB_SOCIAL ? R.color.font_tab_default_color : R.color.font_color_gray));
        tabNeighbour.setTextColor(ContextCompat.getColor(this, selectIndex == TAB_ENTERPRISE ? R.color.font_tab_default_color : R.color.font_color_gray));
        tabMine.setTextColor(ContextCompat.getColor(this, selectIndex == TAB_MINE ? R.color.font_tab_default_color : R.color.font_color_gray));

        // The cast relies on the selected tab's image having just been set to its *_anim resource
        // above. That resource must inflate to an AnimationDrawable or the cast throws, and start
        // plays it each time a tab is chosen.
        switch (selectIndex) {
            case TAB_MAIN:
                AnimationDrawable animationDrawable = (AnimationDrawable) tabMainImg.getDrawable();
                animationDrawable.start();
                break;
            case TAB_SOCIAL:
                animationDrawable = (AnimationDrawable) tabLifeImg.getDrawable();
                animationDrawable.start();
                break;
            case TAB_ENTERPRISE:
                animationDrawable = (AnimationDrawable) tabNeighbourImg.getDrawable();
                animationDrawable.start();
                break;
            case TAB_MINE:
                animationDrawable = (AnimationDrawable) tabMineImg.getDrawable();
                animationDrawable.start();
                break;
            default:
                animationDrawable = (AnimationDrawable) tabMainImg.getDrawable();
                animationDrawable.start();
                break;
        }
    }

    @OnClick({R.id.tab_main_btn, R.id.tab_life_btn, R.id.tab_enterprise_btn, R.id.tab_mine_btn})
    public void onViewClicked(View view) {
        // Clicks arrive here from the four listeners that the ViewBinder attaches, and each button
        // id maps to its tab constant.
        switch (view.getId()) {
            case R.id.tab_main_btn://蓝主页按钮
                onTabSelected(TAB_MAIN);
                break;
            case R.id.tab_life_btn://蓝生活按钮
                onTabSelected(TAB_SOCIAL);
                break;
            case R.id.tab_enterprise_btn://邻里交往按钮
                onTabSelected(TAB_ENTERPRISE);
                break;
            case R.id.tab_mine_btn://我的按钮
                onTabSelected(TAB_MINE);
                break;
            default://默认页面
                onTabSelected(TAB_MAIN);
                break;
        }
    }

    /**
     * The flag is static, so every HomeActivity instance shares it and it outlives this one. The
     * Timer thread writes it while the UI thread reads it.
     */
    private static Boolean isExit = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers the exit check, and the method returns false for every key,
        // back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }


    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // Example: a back press at 0 s shows the toast and sets the flag. A second press at 1.5 s
        // finishes and exits the process, while one at 2.5 s finds the flag cleared by the timer
        // and shows the toast again.
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtil.show(this, "再按一次退出");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own thread after 2000 ms. Cancelling the Timer ends
                    // that thread, and each first press creates a new one.
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 2秒后取消退出状态

        } else {
            finish();
            System.exit(0);
        }


    }

    /**
     * Tells callers which tab is showing; the value changes only through changeState.
     */
    public int getSelectTab() {
        return selectTab;
    }
}
