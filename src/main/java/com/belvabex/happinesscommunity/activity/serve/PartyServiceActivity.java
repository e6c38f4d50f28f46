/*
 * Shows a tabbed screen whose tabs are categories fetched from EnterpriseService, with one
 * PartyServiceFragment per tab. init reads a title extra, builds the pager and its adapter over
 * two shared lists, then picks the party-service or town-news request. On success the callback
 * refills the title and fragment lists in place and notifies the adapter; on empty data or error
 * it shows the no-content placeholder. initView has to run before getData because the callback
 * uses the adapter that initView creates.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.entity.resp.PartyWorkResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 类的功能描述：党群服务，此处为通用类型vp+tl
 */
public class PartyServiceActivity extends BaseActivity {
    /**
     * Values accepted in the TITTLE_NEWS extra; init compares the extra against PARTY_SERVICE and
     * TOWN_NEWS to choose the screen title and the request type.
     */
    public static final String PARTY_SERVICE = "PARTY_SERVICE";
    public static final String TOWN_NEWS = "TOWN_NEWS";
    public static final String TITTLE_NEWS = "TITTLE_NEWS";
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.mPager)
    ViewPager mPager;
    @Bind(R.id.lv_load)
    LoadView emptyView;
    /**
     * Parallel lists kept index-aligned: entry i of tittleList is the tab label for the fragment
     * at entry i of contentList.
     */
    private List<String> tittleList = new ArrayList<>();
    private List<Fragment> contentList = new ArrayList<>();
    private FragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_party_member_service;
    }

    @Override
    protected void init() {
        String tittle = StringUtils.newString(getIntent().getStringExtra(TITTLE_NEWS));
        initView();
        // An extra matching neither constant sets no title and sends no request.
        if (tittle.equals(PARTY_SERVICE)) {
            StyleUtil.titleBackKey(this, getString(R.string.party_member_service));
            getData("0");
        } else if (tittle.equals(TOWN_NEWS)) {
            StyleUtil.titleBackKey(this, getString(R.string.town_news));
            getData("1");
        }
    }

    /**
     * The type string selects the endpoint and is also handed to every fragment as its second
     * argument, so "0" tabs later load party items and "1" tabs load town-news items.
     */
    private void getData(final String type) {
        EnterpriseService service = createCallService(EnterpriseService.class);
        Call<PartyWorkResp> call;
        switch (type) {
            case "0":
                call = service.getPartyWorkData();
                break;
            case "1":
                call = service.getTownNewsData();
                break;
            default:
                emptyView.setVisibility(View.VISIBLE);
                return;
        }
        showLoading();
        if (call == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            enqueue(call, new RetrofitCallbackListener<PartyWorkResp>() {
                @Override
                public void onSuccess(Call<PartyWorkResp> call, PartyWorkResp result) {
                    misLoading();
                    try {
                        // When hasData reports no entries, the tabs are left as they are and the
                        // placeholder is shown instead.
                        if (!CollectionUtils.hasData(result.data)) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            tittleList.clear();
                            contentList.clear();
                            // Example: three categories in the response give three tabs, each
                            // fragment created with that category's id and the same type string.
                            for (PartyWorkResp.PartyWorkData data : result.data) {
                                tittleList.add(StringUtils.newString(data.name));
                                contentList.add(PartyServiceFragment.newInstance(StringUtils.newString(data.id), type));
                            }
                            if (tittleList != null && contentList != null) {
                                adapter.notifyDataSetChanged();
                                // The tab bar is shown only after at least one category has
                                // arrived, and the no-data placeholder goes away.
                                mTabLayout.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    emptyView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initView() {
        if (tittleList != null && contentList != null) {
            adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), tittleList, contentList);
            mPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mPager);
            // The placeholder's no-content look is set up front, so later code only toggles its
            // visibility.
            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
        }
    }
}
