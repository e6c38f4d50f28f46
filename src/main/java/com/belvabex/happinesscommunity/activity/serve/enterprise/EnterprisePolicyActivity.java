/*
 * Shows enterprise policy categories as tabs over a pager, with one fragment per category, plus a
 * popup that lists the same categories for jumping straight to one. init builds the adapter on
 * empty lists first; getData then fetches the categories, refills those same lists in place and
 * notifies the adapter. The adapter must therefore exist before the response arrives.
 * selectPosition is kept current both by the popup and by page swipes, and isShow records whether
 * the popup is open so the icon click can toggle it.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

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
import com.belvabex.happinesscommunity.entity.resp.PartyWorkResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.TypePopupWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EnterprisePolicyActivity extends BaseActivity {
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

    /**
     * Titles and fragments are parallel lists: index i of each describes the same tab.
     */
    List<String> tittleList = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private List<Fragment> contentList = new ArrayList<>();
    private boolean isShow = false;
    /**
     * Popup entries, rebuilt from tittleList after each load in the same order, so a popup
     * position maps directly to a pager index.
     */
    private List<OrderTypeInfo> typeInfos = new ArrayList<>();
    /**
     * Index of the visible page, passed to the popup so it opens with that entry chosen.
     */
    private int selectPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_policy;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "企业政策");
        // initView must run before getData, because the success callback calls
        // notifyDataSetChanged on the adapter that initView creates.
        initView();
        getData();
    }

    @OnClick(R.id.iv_select)
    public void onViewClicked() {
        // The popup's dismiss callback also resets isShow and the icon, so closing it any other
        // way keeps this toggle in step.
        if (isShow) {
            isShow = false;
            ivSelect.setImageResource(R.mipmap.pop_down);
            TypePopupWindow.getInstance().dismissPop();
        } else {
            isShow = true;
            ivSelect.setImageResource(R.mipmap.icon_menu_close);
            TypePopupWindow.getInstance().showTabTypePopupWindow(enterprisePolicyTabLayout, mContext, typeInfos, new TypePopupWindow.DataChangeListener() {
                @Override
                public void change(int position) {
                    // Popup positions equal pager indices because typeInfos follows tittleList
                    // order; for example, choosing the third entry (position 2) shows the third
                    // fragment.
                    selectPosition = position;
                    enterprisePolicyPager.setCurrentItem(position);
                }

                @Override
                public void dismiss() {
                    isShow = false;
                    ivSelect.setImageResource(R.mipmap.pop_down);
                }
            }, selectPosition);
        }
    }

    private void getData() {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).getPolicyType(), new RetrofitCallbackListener<PartyWorkResp>() {
            @Override
            public void onSuccess(Call<PartyWorkResp> call, PartyWorkResp result) {
                misLoading();
                // Any exception while filling the lists is printed and swallowed, leaving whatever
                // state had been reached.
                try {
                    // A null list shows the empty view, while an empty non-null list takes the
                    // else branch and yields zero tabs.
                    if (null == result.data) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        // The lists are cleared and refilled in place, not replaced, so the
                        // adapter built in initView sees the new entries and a repeated load does
                        // not duplicate tabs.
                        tittleList.clear();
                        contentList.clear();
                        for (PartyWorkResp.PartyWorkData data : result.data) {
                            tittleList.add(StringUtils.newString(data.name));
                            contentList.add(EnterprisePolicyFragment.newInstance(StringUtils.newString(data.id)));
                        }
                        if (null != tittleList && null != contentList) {
                            emptyView.setVisibility(View.GONE);
                            llTabs.setVisibility(View.VISIBLE);
                            // Notified only after both lists are complete, so titles and fragments
                            // have matching sizes.
                            adapter.notifyDataSetChanged();
                            // Swipes update selectPosition so the next popup opens on the visible
                            // tab; each successful load sets a new listener, replacing the
                            // previous one.
                            enterprisePolicyPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    selectPosition = position;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                        // Rebuilt from the titles just loaded, so popup order matches tab order.
                        typeInfos.clear();
                        for (String typeStr : tittleList) {
                            OrderTypeInfo info = new OrderTypeInfo();
                            info.setTypeName(StringUtils.newString(typeStr));
                            typeInfos.add(info);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure only the empty view changes; llTabs keeps its current visibility.
                misLoading();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {

        if (null != tittleList && null != contentList) {
            // Built on the still-empty lists; getData later fills these same list objects and
            // notifies this adapter.
            adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), tittleList, contentList);
            enterprisePolicyPager.setAdapter(adapter);
            // setupWithViewPager makes the tab strip take its titles from the adapter and follow
            // the pager's page changes.
            enterprisePolicyTabLayout.setupWithViewPager(enterprisePolicyPager);
            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
        }

    }
}
