/*
 * Shows the user's point balance above two tabbed lists of point records, and leads to the redeem
 * screen or an explanation page. init builds the title bar, the two MinePointsFragment pages and
 * the tab strip. onResume then fetches user info each time the screen comes back, fills the
 * balance text and caches the number in SePref. The last fetched balance string is kept in
 * pointsStr and handed to MinePointsProductActivity when points_more is tapped.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.entity.resp.UserInfoResp;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的积分
 */
public class MinePointsActivity extends BaseActivity {
    @Bind(R.id.points)
    TextView points;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragmentList;
    private List<String> tabsTitle;

    /**
     * Raw balance text from the latest user-info reply that carried data; it stays null until such
     * a reply arrives.
     */
    private String pointsStr;
    @Override
    protected int getLayoutId() {
        return R.layout.mine_points;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithRightTextViewListener(this, "我的积分", "积分说明", new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // The page address and title reach SimpleHtmlActivity as the "url" and "title"
                // extras.
                b.putString("url", ProtocolManagers.url("http://app.community.example/webApp/H5/test.html"));
                b.putString("title", "积分说明");
                qBackToActivity(SimpleHtmlActivity.class, b);
            }
        });
        // The argument 0 or 1 ends up as pointLogList's last parameter, giving the "全部" (all) and
        // "已兑换" (redeemed) tabs; fragment list, title list and pager position must stay in the
        // same order.
        Fragment minePointsFragment1 = MinePointsFragment.newInstance(0);
        Fragment minePointsFragment2 = MinePointsFragment.newInstance(1);

        fragmentList = new ArrayList<>(2);
        tabsTitle = new ArrayList<>(2);

        fragmentList.add(minePointsFragment1);
        tabsTitle.add("全部");
        fragmentList.add(minePointsFragment2);
        tabsTitle.add("已兑换");

        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(),tabsTitle,fragmentList));
        // setupWithViewPager fills the tabs from the pager's adapter, so it has to follow
        // setAdapter; fixed mode with fill gravity spreads the two tabs across the full width.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        enqueue(createCallService(MineService.class).getBaseUserInfo(SePref.getCommunityId()),
                new RetrofitCallbackListener<UserInfoResp>() {
                    @Override
                    public void onSuccess(Call<UserInfoResp> call, UserInfoResp result) {
                        // A reply without data leaves both the shown balance and the cached value
                        // as they were.
                        if (result.getData() != null){
                            pointsStr = result.getData().getIntCnt();
                            points.setText(pointsStr);
                            SePref.putUserPoints(Utils.getIntByStr(pointsStr));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    @OnClick(R.id.points_more)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.points_more:
                Bundle b = new Bundle();
                // If no balance has loaded yet this puts null, and the redeem screen starts out
                // showing 0.
                b.putString("points", pointsStr);
                qStartActivity(MinePointsProductActivity.class, b);
                break;
        }
    }
}
