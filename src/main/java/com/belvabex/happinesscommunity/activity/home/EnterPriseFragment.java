/*
 * Runs a home tab that shows enterprise services. It builds a fixed grid of service entries from a
 * string array and an icon array, shows a banner of focus items, and displays the balance, the
 * red-packet count and, for verifiers, an orders entry with an unread badge. The layout is
 * inflated and set up once per fragment instance and cached in rootView, while ButterKnife binding
 * is repeated on every onCreateView. Data is loaded by getEnterpriseData, called from onResume
 * when tab 2 is selected or from a pull-to-refresh. A successful load flows into setData, which
 * calls setFocus for the banner and getUnReadNum for the badge. Banner auto-scrolling is started
 * in onResume and stopped in onPause.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.active.ActiveListActivity;
import com.belvabex.happinesscommunity.activity.order.MyOrderActivity;
import com.belvabex.happinesscommunity.activity.serve.FocusNewActivity;
import com.belvabex.happinesscommunity.activity.serve.PartyServiceActivity;
import com.belvabex.happinesscommunity.activity.serve.ServerListPageActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.BankLendActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseCooperationActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseDirectoryActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseFinancialActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseMentorActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterprisePolicyActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.LogisticsActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.ProjectFinancingActivity;
import com.belvabex.happinesscommunity.activity.serve.headhunter.CompanyRecruitActivity;
import com.belvabex.happinesscommunity.adapter.viewHolder.BannerViewHolder;
import com.belvabex.happinesscommunity.entity.CompanyServerBean;
import com.belvabex.happinesscommunity.entity.FocusBean;
import com.belvabex.happinesscommunity.entity.RedPoint;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.CheckCompanyResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.MySwipeRefreshLayout;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EnterPriseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores its single argument.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Kept across onCreateView calls so the layout, grid and banner sizes are built only once per
     * fragment instance.
     */
    View rootView;
    @Bind(R.id.convenientBanner_enterprise)
    ConvenientBanner<FocusBean> convenientBannerMain;
    @Bind(R.id.gv_enterprise_service_items)
    MyGridView myGridView;
    @Bind(R.id.tv_balance_num)
    TextView tvBalance;
    @Bind(R.id.tv_red_packet_num)
    TextView tvRedPacket;
    @Bind(R.id.rl_enterprise_order)
    RelativeLayout rlEnterpriseOrder;
    @Bind(R.id.srf_enterprise)
    MySwipeRefreshLayout srfEnterprise;
    @Bind(R.id.view_main_theme1)
    View viewMainTheme1;
    @Bind(R.id.view_main_theme2)
    View viewMainTheme2;
    @Bind(R.id.lv_enterprise_group)
    LinearLayout lvEnterpriseGroup;
    @Bind(R.id.tv_enter_dot_right)
    TextView tvEnterDotRight;
    @Bind(R.id.fr_banner)
    FrameLayout frBanner;

    /**
     * Service labels loaded from resources. The index of each label pairs it with imageId at the
     * same index and also becomes the service id that goService switches on.
     */
    String[] tittle;
    List<CompanyServerBean> servers;
    ListCommonAdapter<CompanyServerBean> mAdapter;
    List<FocusBean> focusBeenList;
    /**
     * Auto-turn period in milliseconds, passed to startTurning in both setFocus and onResume.
     */
    private static final int scroll_time = 5000;
    /**
     * Most recent enterprise payload; null until the first successful request.
     */
    private EnterpriseResp.DataBean enterprise;

    /**
     * Icons in grid order, 14 entries. init reads imageId[i] for every label, so a label array
     * longer than this throws ArrayIndexOutOfBoundsException. A shorter array just leaves the
     * trailing icons unused.
     */
    int[] imageId = new int[]{R.mipmap.town_activities, R.mipmap.enterprises_policies, R.mipmap.park_service,
            R.mipmap.administration_logistics, R.mipmap.agent_service,R.mipmap.policy_service_gray,R.mipmap.enterprise_directory,
            R.mipmap.enterprise_cooperation, R.mipmap.enterprise_recruitment, R.mipmap.news,
            R.mipmap.enterprise_mentor, R.mipmap.project_financing, R.mipmap.bank_loan,R.mipmap.enterprise_financing,};

    public EnterPriseFragment() {
        // Required empty public constructor
    }

    public static EnterPriseFragment newInstance(String param1) {
        EnterPriseFragment fragment = new EnterPriseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and initialises; later calls reuse the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.enter_prise, container, false);
            // The labels must be loaded before init, because init loops over their length.
            tittle = getResources().getStringArray(R.array.enterprise_service_items);
            // Binding must come before init and the sizing step, because both use bound fields
            // such as srfEnterprise, myGridView and frBanner.
            ButterKnife.bind(this, rootView);
            init();
            setPictureHeightAndWidth();
        }
        // Rebinding on every call restores the fields that ButterKnife.unbind cleared in
        // onDestroyView when the cached rootView is returned again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void init() {
        focusBeenList = new ArrayList<>();
        srfEnterprise.setOnRefreshListener(this);
        // The service list is built only when it is null or empty, so an existing list is kept as
        // is.
        if (!CollectionUtils.hasData(servers)) {
            servers = new ArrayList<>();
            for (int i = 0; i < tittle.length; i++) {
                CompanyServerBean serverBean = new CompanyServerBean();
                serverBean.setId(i);
                serverBean.setName(tittle[i]);
                serverBean.setImageId(imageId[i]);
                servers.add(serverBean);
            }
        }
        // The grid is made non-focusable so that it does not take focus when the layout is shown.
        myGridView.setFocusable(false);
        mAdapter = new ListCommonAdapter<CompanyServerBean>(getContext(), servers, R.layout.item_enterprise_service) {
            @Override
            public void convert(ListCommonViewHolder helper, final CompanyServerBean item, int position) {
                ((ImageView) helper.getView(R.id.iv_enterprise_item)).setImageResource(item.getImageId());
                helper.setText(R.id.tv_enterprise_item, item.getName());
                // Position 5 gets the hint colour; goService answers id 5 with a "function is
                // building" toast.
                if (position == 5) {
                    helper.setTextColor(mContext, R.id.tv_enterprise_item, R.color.font_hint);
                }
                // The click uses item.getId(), which is the label index set in the loop above, not
                // the listener's position argument.
                helper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        goService(item.getId());
                    }
                });
            }
        };
        myGridView.setAdapter(mAdapter);
    }

    /**
     * 获取企业数据
     */
    public void getEnterpriseData() {
        String adminId = DataCacheManager.getInstance().getUser().getEnterpriseAdminId();
        // The request sends the community id from SePref and the enterprise admin id of the cached
        // user.
        enqueue(createCallService(EnterpriseService.class).getEnterprise(SePref.getCommunityId(), adminId), new RetrofitCallbackListener<EnterpriseResp>() {
            @Override
            public void onSuccess(Call<EnterpriseResp> call, EnterpriseResp result) {
                // A null field means the view was unbound before the reply arrived, so the result
                // is dropped and enterprise stays unchanged.
                if (srfEnterprise != null) {
                    srfEnterprise.setRefreshing(false);
                    enterprise = result.getData();
                    setData();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the spinner stops and the verifier-only order views are hidden,
                // whatever they showed before.
                if (srfEnterprise != null) {
                    srfEnterprise.setRefreshing(false);
                    rlEnterpriseOrder.setVisibility(View.GONE);
                    lvEnterpriseGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setData() {
        // With a null payload nothing is updated, so the previous values stay on screen.
        if (enterprise != null) {
            tvBalance.setText(User.getPriceStyle(enterprise.getMoney(), ""));
            tvRedPacket.setText(enterprise.getRedPacketNum());
            setFocus(enterprise.getFocusInfoList());
            // Only verifiers see the orders entry and group. Only for them is the unread count
            // requested, so the badge is never fetched for anyone else.
            if (UserUtils.isVerifier()) {
                rlEnterpriseOrder.setVisibility(View.VISIBLE);
                lvEnterpriseGroup.setVisibility(View.VISIBLE);
                getUnReadNum();
            } else {
                rlEnterpriseOrder.setVisibility(View.GONE);
                lvEnterpriseGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The banner height comes from ViewUtils.getCompressHeight with 240f, 600f and the screen
     * width minus 20dp. Each theme view gets half of that height, and the second one is 1dp
     * taller. The cast happens before the division: with cbHeight 400.7, (int) 400.7 / 2 gives
     * 200, and at a density of 3 the second view gets 200 + 3 = 203.
     */
    private void setPictureHeightAndWidth() {
        float cbHeight = ViewUtils.getCompressHeight(240f, 600f, TownApplicationLike.width -
                DensityUtil.dp2px(getContext(),20));

        ViewUtils.setRelativeLayoutWH(frBanner, RelativeLayout.LayoutParams.MATCH_PARENT, (int) cbHeight);
        ViewUtils.setRelativeLayoutWH(viewMainTheme1, RelativeLayout.LayoutParams.MATCH_PARENT, (int) cbHeight / 2);
        ViewUtils.setRelativeLayoutWH(viewMainTheme2, RelativeLayout.LayoutParams.MATCH_PARENT,(int) cbHeight / 2+ DensityUtil.dp2px(getContext(),1));
    }

    /**
     * 设置焦点图的方法
     * 设置首页焦点图
     */
    private void setFocus(List<FocusBean> newFocusList) {
        // The list is cleared and refilled in place rather than replaced, so the banner and the
        // click listener below always read the same current list; a null or empty input leaves it
        // empty.
        focusBeenList.clear();
        if (CollectionUtils.hasData(newFocusList)) {
            focusBeenList.addAll(newFocusList);
        }
        convenientBannerMain.setPages(
                new CBViewHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, focusBeenList)
                .setPageIndicator(new int[]{R.drawable.white_home_indicator, R.drawable.main_home_indicator})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setScrollDuration(1200);
        //设置两个点图片作为翻页指示器，不设置则没有指示器
        if (focusBeenList.size() == 1) {
            convenientBannerMain.setPointViewVisible(false);
            convenientBannerMain.setCanLoop(false);
            convenientBannerMain.stopTurning();
        } else {
            convenientBannerMain.setPointViewVisible(true);
            convenientBannerMain.setCanLoop(true);
            convenientBannerMain.startTurning(scroll_time);
        }
        // The listener reads focusBeenList at click time, so position indexes whatever list the
        // last setFocus call left in place.
        convenientBannerMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(mActivity, FocusNewActivity.class);
                i.putExtra("id", StringUtils.newString(focusBeenList.get(position).getId()));
                startActivity(i);
            }
        });
    }

    /**
     * Dispatches on the grid id (0 to 13); any other id does nothing. Ids 6, 7, 8 and 11 open only
     * when UserUtils.checkIsCompetent() returns true. Id 9 uses startActivity directly, while the
     * others go through qStartActivity.
     */
    private void goService(int id) {
        if (id == 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCompanyActive", true);
            qStartActivity(ActiveListActivity.class, bundle);
        } else if (id == 1) {
            qStartActivity(EnterprisePolicyActivity.class);
        } else if (id == 2) {
            Intent intent = new Intent(getContext(), ServerListPageActivity.class);
            intent.putExtra("TITLE","小镇服务");
            intent.putExtra("Section","xzfw");
            qStartActivity(intent);
        } else if (id == 3) {
            Intent intent = new Intent(getContext(), LogisticsActivity.class);
            intent.putExtra("TITLE","行政后勤");
            qStartActivity(intent);
        } else if (id == 4) {
            Intent intent = new Intent(getContext(), ServerListPageActivity.class);
            intent.putExtra("TITLE","代办服务");
            intent.putExtra("Section","dbfw");
            qStartActivity(intent);
        } else if (id == 5) {
            ToastUtil.show(getString(R.string.function_is_building));
        } else if (id == 6) {
            if (UserUtils.checkIsCompetent()){
                qStartActivity(EnterpriseDirectoryActivity.class);
            }
        }else if (id == 7) {
            if (UserUtils.checkIsCompetent()){
                qStartActivity(EnterpriseCooperationActivity.class);
            }
        }else if (id == 8) {
            if (UserUtils.checkIsCompetent()){
                // A progress dialog covers the status check. Both callbacks dismiss it, so it
                // cannot stay on screen after a reply or an error.
                ProgressDialogUtils.show(getContext(), "");
                enqueue(createCallService(EnterpriseService.class).checkCompanyStatus(DataCacheManager.getInstance().getUser().getEnterpriseId()), new RetrofitCallbackListener<CheckCompanyResp>() {
                    @Override
                    public void onSuccess(Call<CheckCompanyResp> call, CheckCompanyResp result) {
                        ProgressDialogUtils.dismiss();
                        // When the reply has no data, the dialog is dismissed and nothing opens.
                        // Recruitment opens only when isInblack() returns 0; any other value shows
                        // a toast instead.
                        if (result.getData()!=null){
                            if (result.getData().isInblack()==0){
                                qStartActivity(CompanyRecruitActivity.class);
                            }else {
                                ToastUtil.show(getContext(),"您所在的企业在黑名单中，无法进入企业招聘模块");
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ProgressDialogUtils.dismiss();
                    }
                });
            }
        }else if (id==9){
            //跳转资讯新闻
            Intent in = new Intent(mContext, PartyServiceActivity.class);
            in.putExtra("TITTLE_NEWS", "TOWN_NEWS");
            startActivity(in);
        }else if (id == 10) {
            qStartActivity(EnterpriseMentorActivity.class);
        }else if (id == 11) {
            if (UserUtils.checkIsCompetent()){
                qStartActivity(ProjectFinancingActivity.class);
            }
        }else if (id == 12) {
            qStartActivity(BankLendActivity.class);
        }else if (id == 13) {
            qStartActivity(EnterpriseFinancialActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on resume only when the host is HomeActivity with tab 2 selected.
        // Otherwise the tab's data is loaded only by pull-to-refresh.
        if (getContext() instanceof HomeActivity
                && ((HomeActivity) getContext()).getSelectTab() == 2) {
           getEnterpriseData();
        }
        // Restarts the auto-scroll that onPause stopped. The null check covers a resume that
        // happens while the fields are unbound.
        if (convenientBannerMain != null) {
            convenientBannerMain.startTurning(scroll_time);
        }
    }


    @OnClick({R.id.ll_left,R.id.rl_enterprise_order, R.id.ll_right})
    public void onViewClicked(View view) {
        // Only the orders entry has a case. Non-verifiers get a toast and return early; verifiers
        // open the order list with the admin id and from set to 1.
        switch (view.getId()) {
            case R.id.rl_enterprise_order:
                if (!UserUtils.isVerifier()) {
                    ToastUtil.show(getString(R.string.unVerifier));
                    return;
                }
                // 跳转到订单列表界面
                Intent intent = new Intent(getContext(), MyOrderActivity.class);
                intent.putExtra("userId", DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
                // 用户判断员工是从什么入口跳转到我的订单界面的
                intent.putExtra("from",1);
                qStartActivity(intent);
        }
    }

    private void getUnReadNum() {
        // Asks for the red-point counts of the enterprise admin account.
        enqueue(createCallService(MineService.class).getRedPointNum(DataCacheManager.getInstance().getUser().getEnterpriseAdminId()),
                new RetrofitCallbackListener<RedPoint>() {
                    @Override
                    public void onSuccess(Call<RedPoint> call, RedPoint result) {
                        // tvEnterDotRight is null once the view is unbound, and the data is null
                        // on an empty reply; either case skips the update.
                        if (result.getData() != null && tvEnterDotRight != null) {
                            try {
                                // The three counts are summed, for example 2 + 0 + 1 = 3, and the
                                // total is passed to StringUtils.getRedNum. Only a result equal to
                                // "0" hides the badge.
                                String allUnReadNum = StringUtils.getRedNum(result.getData().getNoPayCount() + result.getData().getNoAppraiseCount() + result.getData().getNoExpressCount());
                                if ("0".equals(allUnReadNum)) {
                                    tvEnterDotRight.setVisibility(View.GONE);
                                } else {
                                    tvEnterDotRight.setVisibility(View.VISIBLE);
                                    tvEnterDotRight.setText(allUnReadNum);
                                }
                            } catch (Exception e) {
                                tvEnterDotRight.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On error the badge is hidden, so a stale count never stays visible.
                        if (tvEnterDotRight != null) {
                            tvEnterDotRight.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A swipe gesture normally sets the spinner already, so the refreshing state is set only
        // when it is off. Both paths then fetch, and the request callbacks turn the spinner off.
        if (srfEnterprise != null && !srfEnterprise.isRefreshing()) {
            srfEnterprise.setRefreshing(true);
        }
        getEnterpriseData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scrolling while the fragment is not visible; onResume starts it again.
        if (convenientBannerMain != null) {
            convenientBannerMain.stopTurning();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. rootView is kept, so the next onCreateView returns the same
        // view and rebinds; pending callbacks see null fields and skip their UI updates.
        ButterKnife.unbind(this);
    }
}
