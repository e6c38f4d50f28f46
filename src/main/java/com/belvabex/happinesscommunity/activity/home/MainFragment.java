/*
 * Builds the home screen: a banner of focus items, a rotating one-line notice, two product grids,
 * and a set of shortcuts that open other screens. The layout is inflated once and kept in
 * rootView. init wires up the widgets and calls onRefresh, which after a short delay requests the
 * home data and an album; the responses fill the banner, the grids and the title. The notice line
 * cycles through hotList: a java.util.Timer posts messages to mHandler, and each message runs
 * startAnim, which slides the text out, swaps it and slides it back in. onResume and onPause start
 * and stop both the banner's auto-turning and that timer.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.active.ActiveListActivity;
import com.belvabex.happinesscommunity.activity.business.YouBangShopActivity;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseCooperationActivity;
import com.belvabex.happinesscommunity.activity.serve.headhunter.JobListActivity;
import com.belvabex.happinesscommunity.adapter.viewHolder.BannerViewHolder;
import com.belvabex.happinesscommunity.entity.BaokuanEntity;
import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.entity.FocusBean;
import com.belvabex.happinesscommunity.entity.TownHotBean;
import com.belvabex.happinesscommunity.entity.resp.HomeResp;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.utils.permission.CameraUtils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.MySwipeRefreshLayout;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.image.ImagePagerActivity;
import com.zbar.lib.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * newInstance stores its string argument in the fragment's arguments under this key.
     */
    private static final String ARG_PARAM1 = "param";
    /**
     * rootView is kept across onCreateView calls, so for each fragment instance the layout is
     * inflated and init runs once. onDestroyView detaches it from its parent so it can be returned
     * again.
     */
    View rootView;
    @Bind(R.id.tv_main_title)
    TextView tvMainTitle;
    @Bind(R.id.convenientBanner_main)
    ConvenientBanner<FocusBean> convenientBannerMain;
    @Bind(R.id.vertical_switch_textview)
    TextView verticalSwitchTextView;
    @Bind(R.id.sdv_activity)
    SimpleDraweeView sdvActivity;
    @Bind(R.id.sdv_join5)
    SimpleDraweeView sdvJoin5;
    @Bind(R.id.sdv_join4)
    SimpleDraweeView sdvJoin4;
    @Bind(R.id.sdv_join3)
    SimpleDraweeView sdvJoin3;
    @Bind(R.id.sdv_join2)
    SimpleDraweeView sdvJoin2;
    @Bind(R.id.sdv_join1)
    SimpleDraweeView sdvJoin1;
    @Bind(R.id.ly_main_activity_group)
    LinearLayout lyMainActivityGroup;
    @Bind(R.id.rcv_headhunter)
    RecyclerView rcvHeadhunter;
    @Bind(R.id.ly_main_headhunter_group)
    LinearLayout lyMainHeadhunterGroup;
    @Bind(R.id.ly_main_company_group)
    LinearLayout lyMainCompanyGroup;
    @Bind(R.id.srf_home)
    MySwipeRefreshLayout srfHome;
    @Bind(R.id.rl_activity_bottom)
    RelativeLayout rlActivityBottom;
    @Bind(R.id.ly_main_public_group)
    LinearLayout llGroup;
    @Bind(R.id.tx_inform_num)
    TextView txInformNum;
    @Bind(R.id.grid_baokuan)
    NoScrollGridView grid_baokuan;
    @Bind(R.id.grid_cnxh)
    NoScrollGridView grid_cnxh;
    /**
     * setPages receives this same list object, and the banner's click listener also reads it, so
     * setFocus refills it in place rather than replacing it.
     */
    private List<FocusBean> focusBeanList;
    /**
     * These are the notice entries that startAnim cycles through; index points at the next one to
     * show.
     */
    private List<TownHotBean> hotList;
    private List<ChooseItem> priseList;
    private CameraUtils cameraUtils;
    /**
     * This Intent field is shared and overwritten by the banner, scan and several shortcut paths.
     * Each path fills it just before starting it.
     */
    private Intent in;
    private List<BaokuanEntity> baokuanEntityList;
    private ListCommonAdapter baokuanAdapter;
    private List<BaokuanEntity> cnxhEntityList;
    private ListCommonAdapter cnxhAdapter;
    private int baokuanHeight;
    private int cnxhHeight;
    /**
     * imgList stays null until the first successful getAlbum response, so a tap on rl_order_fs
     * before that passes a null image list.
     */
    private List<String> imgList;

    public static MainFragment newInstance(String param) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call, after onDestroyView has unbound the fields, only the bind below runs.
        // It restores the field references to the cached views without inflating again or
        // re-running init.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.main_layout, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Order matters here. setPictureHeightAndWidth needs sdvActivity to be bound already.
     * focusBeanList and hotList must exist before onRefresh and setHotData use them. getHomeData's
     * success handler fills the lists that initBaoKuan and initCNXH create below, and onRefresh
     * defers the fetch through DelayUtils by 100 ms.
     */
    private void init() {
        srfHome.setOnRefreshListener(this);
        cameraUtils = new CameraUtils(getContext());
        setPictureHeightAndWidth();
        focusBeanList = new ArrayList<>();
        hotList = new ArrayList<>();
        priseList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need), -1);
        int[] location1 = new int[2];
        // The second call overwrites the first in the same array, so fromY ends up as the view's y
        // within its window. startAnim uses it as the baseline of both translations.
        verticalSwitchTextView.getLocationOnScreen(location1);
        verticalSwitchTextView.getLocationInWindow(location1);
        fromY = location1[1];
        // While a finger moves, the banner's auto-turning is paused; on release it restarts at
        // ScrollTime. Returning false leaves the event to the refresh layout, so pull-to-refresh
        // still works.
        srfHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (null != convenientBannerMain && !convenientBannerMain.isTurning()) {
                            convenientBannerMain.startTurning(ScrollTime);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (null != convenientBannerMain && convenientBannerMain.isTurning()) {
                            convenientBannerMain.stopTurning();
                        }
                        break;
                }
                return false;
            }
        });
        onRefresh();
        // These three fixed entries replace any notices: with three entries, setHotData takes the
        // timer branch and the line starts rotating.
        List<TownHotBean> newHotList=new ArrayList<>();
        newHotList.add(new TownHotBean("APP更新", "全新体验"));
        newHotList.add(new TownHotBean("新品公告", "产品更新速来围观"));
        newHotList.add(new TownHotBean("厂家公告", "产品商城隆重上线"));
        setHotData(newHotList);
        initBaoKuan();
        initCNXH();
    }

    /**
     * Of these calls, only the activityHeight result is applied. sdvActivity gets full width and
     * the height that ViewUtils.getCompressHeight computes from the 280 and 600 pair and the
     * screen width less a 20 dp margin.
     */
    private void setPictureHeightAndWidth() {
        ViewUtils.getCompressHeight(240f, 600f, (TownApplicationLike.width - DensityUtil.dp2px(getContext(), 20)));
        ViewUtils.getCompressHeight(216f, 292f, (TownApplicationLike.width - DensityUtil.dp2px(getContext(), 28)) / 2);
        float activityHeight = ViewUtils.getCompressHeight(280f, 600f, (TownApplicationLike.width - DensityUtil.dp2px(getContext(), 20)));
        ViewUtils.setLinearLayoutWH(sdvActivity, ViewGroup.LayoutParams.MATCH_PARENT, (int) (activityHeight));
        ViewUtils.getCompressHeight(280f, 600f, (TownApplicationLike.width));
    }

    /**
     * A null or empty list leaves the banner with no pages. With exactly one item, the indicators
     * are hidden and looping and auto-turning are off. With any other count, including zero, the
     * indicators show and the banner loops and turns every ScrollTime ms.
     */
    private void setFocus(List<FocusBean> newFocusList) {
        focusBeanList.clear();
        if (CollectionUtils.hasData(newFocusList)) {
            focusBeanList.addAll(newFocusList);
        }
        convenientBannerMain.setPages(
                new CBViewHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, focusBeanList)
                //设置指示器的方向
                .setPageIndicator(new int[]{R.drawable.white_home_indicator, R.drawable.main_home_indicator})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setScrollDuration(1200);
        if (focusBeanList.size() == 1) {
            convenientBannerMain.setPointViewVisible(false);
            convenientBannerMain.setCanLoop(false);
            convenientBannerMain.stopTurning();
        } else {
            convenientBannerMain.setPointViewVisible(true);
            convenientBannerMain.setCanLoop(true);
            convenientBannerMain.startTurning(ScrollTime);
        }
        convenientBannerMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A type of "0" opens the item's url and title in SimpleHtmlActivity, and "2"
                // opens the url in VideoActivity. "1" and any other type do nothing. Putting the
                // literal first means a null type only skips the branches.
                FocusBean focusBean = focusBeanList.get(position);
                if ("0".equalsIgnoreCase(focusBean.getType())) {
                    in = new Intent(mActivity, SimpleHtmlActivity.class);
                    in.putExtra("url", focusBean.getUrl_content());
                    in.putExtra("title", focusBean.getTitle());
                    qStartActivity(in);
                } else if ("1".equalsIgnoreCase(focusBean.getType())) {
                } else if ("2".equalsIgnoreCase(focusBean.getType())) {
                    in = new Intent(mActivity, VideoActivity.class);
                    in.putExtra("url", focusBean.getUrl_content());
                    qStartActivity(in);
                }
            }
        });
    }

    /**
     * index is reset and any running timer stopped first, because startTimer only creates a timer
     * while mTimer is null. An empty list hides the group. A single entry is shown statically with
     * a full-width colon, whereas rotation uses bracketed type names. Two or more entries start
     * the timer.
     */
    private void setHotData(List<TownHotBean> newHotList) {
        index = 0;
        hotList.clear();
        hotList.addAll(newHotList);
        stopTimer();
        if (!CollectionUtils.hasData(hotList)) {
            llGroup.setVisibility(View.GONE);
        } else if (hotList.size() == 1) {
            llGroup.setVisibility(View.VISIBLE);
            TownHotBean hotBean = hotList.get(0);
            StringBuilder sb = new StringBuilder();
            sb.append(hotBean.getTypeName()).append("：").append(hotBean.getTitle());
            verticalSwitchTextView.setText(sb);
        } else {
            llGroup.setVisibility(View.VISIBLE);
            startTimer();
        }
    }

    private void initBaoKuan() {
        // The grid is treated as three columns. For example, a 1080 px width with 10 dp = 30 px
        // gives (1080 − 30) / 3 = 350 px of image height.
        baokuanHeight = (TownApplicationLike.width - DensityUtil.dp2px(getContext(), 10)) / 3;
        baokuanEntityList = new ArrayList<>();
        baokuanAdapter = new ListCommonAdapter<BaokuanEntity>(getActivity(), baokuanEntityList, R.layout.baokuan_activity) {

            @Override
            public void convert(ListCommonViewHolder viewHolder, final BaokuanEntity baokuanEntity, int position) {
                viewHolder.setText(R.id.tx_baokuan, baokuanEntity.getProductName());
                viewHolder.setText(R.id.tx_xl, String.format("銷量%s", baokuanEntity.getProductNumber()));
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_baokuan);
                viewHolder.setSimpleDraweeView(R.id.sdv_baokuan, baokuanEntity.getImgUrl());
                ViewUtils.setRelativeLayoutWH(simpleDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, baokuanHeight);
            }
        };
        grid_baokuan.setAdapter(baokuanAdapter);
        grid_baokuan.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                // position indexes baokuanEntityList, which is the adapter's own list, so grid
                // positions and list entries line up.
                intent.putExtra("id", baokuanEntityList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    private void initCNXH() {
        // The grid is treated as two columns. For example, 1080 px with 5 dp = 15 px gives 1065 /
        // 2 = 532 px, with integer division dropping the half pixel.
        cnxhHeight = (TownApplicationLike.width - DensityUtil.dp2px(getContext(), 5)) / 2;
        cnxhEntityList = new ArrayList<>();
        cnxhAdapter = new ListCommonAdapter<BaokuanEntity>(getContext(), cnxhEntityList, R.layout.cnxh_item) {
            @Override
            public void convert(ListCommonViewHolder viewHolder, final BaokuanEntity baokuanEntity, int position) {
                viewHolder.setText(R.id.tx_baokuan, baokuanEntity.getProductName());
                viewHolder.setText(R.id.tx_xl, String.format("銷量%s", baokuanEntity.getProductNumber()));
                viewHolder.setText(R.id.tx_price, baokuanEntity.getPrice());
                viewHolder.setText(R.id.tx_have, baokuanEntity.getKucun());
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_baokuan);
                viewHolder.setSimpleDraweeView(R.id.sdv_baokuan, baokuanEntity.getImgUrl());
                ViewUtils.setRelativeLayoutWH(simpleDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, cnxhHeight);
            }
        };
        grid_cnxh.setAdapter(cnxhAdapter);
        grid_cnxh.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("id", cnxhEntityList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Records the refresh time and, after 100 ms, starts both requests and shows the spinner. Only
     * getHomeData's callbacks clear the spinner; getAlbum never touches it.
     */
    @Override
    public void onRefresh() {
        SePref.putHomeRefreshTime();
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                getHomeData();
                getAlbum();
                srfHome.setRefreshing(true);
            }
        });
    }

    /**
     * On success, the spinner stops, and when data is present the banner is rebuilt and both grids
     * are refilled and notified. When user info is present, the title is set, the user is cached
     * and the pay-password flag is stored. On error, only the spinner stops, so the previous
     * content stays on screen.
     */
    private void getHomeData() {
        enqueue(createCallService(HomeService.class).getHomeData(SePref.getToken()), new RetrofitCallbackListener<HomeResp>() {
            @Override
            public void onSuccess(Call<HomeResp> call, HomeResp result) {
                srfHome.setRefreshing(false);
                if (result.getData() != null) {
                    setFocus(result.getData().getFocusInfoList());
                    cnxhEntityList.clear();
                    cnxhEntityList.addAll(result.getData().getCnxhEntityList());
                    cnxhAdapter.notifyDataSetChanged();
                    baokuanEntityList.clear();
                    baokuanEntityList.addAll(result.getData().getBaokuanEntityList());
                    baokuanAdapter.notifyDataSetChanged();
                    if (result.getData().getUserInfo() != null) {
                        tvMainTitle.setText(StringUtils.newString(result.getData().getUserInfo().getCommunityName()));
                        DataCacheManager.getInstance().setUser(result.getData().getUserInfo());
                        SePref.setHasPayPwd(result.getData().getUserInfo().isSetPayPwd());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                srfHome.setRefreshing(false);
            }
        });
    }

    /**
     * Each success builds a new imgList from the album's URLs; an empty or null album yields an
     * empty list. An error leaves the previous imgList in place.
     */
    private void getAlbum() {
        enqueue(createCallService(HomeService.class).getAlbum(SePref.getToken()), new RetrofitCallbackListener<AlbumBean>() {
            @Override
            public void onSuccess(Call<AlbumBean> call, AlbumBean result) {
                imgList = new ArrayList<>();
                if (result.getData() != null && result.getData().size() > 0) {
                    for (AlbumBean.Data data : result.getData()) {
                        imgList.add(data.getUrl());
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * One handler serves every clickable id and dispatches on view.getId().
     * vertical_switch_textview, sdv_activity, rl_activity_bottom and ly_main_public_group have no
     * case, so taps on them do nothing.
     */
    @OnClick({R.id.tv_main_title, R.id.iv_main_scan, R.id.relative_message, R.id.rl_order_need_pay, R.id.rl_order_fs,
            R.id.rl_order_need_sure, R.id.rl_order_complete, R.id.tv_town_activity_more, R.id.tv_headhunter_more, R
            .id.tv_company_more, R.id.rl_order_need_comment, R.id.vertical_switch_textview, R.id.sdv_activity,
            R.id.rl_activity_bottom, R.id.ly_main_public_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_title:
                startActivity(new Intent(getContext(), YouBangShopActivity.class));
                break;
            case R.id.iv_main_scan:
                // CaptureActivity is started only from the success callback, that is, once the
                // camera permission check passes.
                cameraUtils.checkCameraPermission(new SuccessListener() {
                    @Override
                    public void success() {
                        in = new Intent(getContext(), CaptureActivity.class);
                        in.putExtra("strMain", "main");
                        startActivity(in);
                    }
                });
                break;
            case R.id.relative_message:
                new PhoneUtils(getContext()).makeCall("a", "13000000000");
                break;
            case R.id.rl_order_need_pay:
                startActivity(new Intent(getContext(), YouBangShopActivity.class));
                break;
            case R.id.rl_order_fs:
                // The pager opens at the first image and receives imgList as its Serializable URL
                // list.
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_index", 0);
                intent.putExtra("image_urls", (Serializable) imgList);
                mContext.startActivity(intent);
                break;
            case R.id.rl_order_need_sure:
                ((HomeActivity) getActivity()).onTabSelected(1);
                break;
            case R.id.rl_order_need_comment:
                in = new Intent(getContext(), SimpleHtmlActivity.class);
                in.putExtra("url", ProtocolManagers.url("http://www.shop.example/wap/about.asp?i=1"));
                qStartActivity(in);
                break;
            case R.id.rl_order_complete:
                in = new Intent(getContext(), SimpleHtmlActivity.class);
                in.putExtra("url", ProtocolManagers.url("http://www.shop.example/wap/index.asp"));
                qStartActivity(in);
                break;
            case R.id.tv_town_activity_more:
                qStartActivity(ActiveListActivity.class);
                break;
            case R.id.tv_headhunter_more:
                qStartActivity(JobListActivity.class);
                break;
            case R.id.tv_company_more:
                in = new Intent(mActivity, EnterpriseCooperationActivity.class);
                in.putExtra("FROM_HOME_PAGE_KEY", 1234);
                startActivity(in);
                break;
        }
    }

    /**
     * The timer is restarted only if it has run before, because beginStartTimer is set in
     * startTimer and never cleared. startTimer itself still declines when fewer than two notices
     * exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (convenientBannerMain != null) {
            convenientBannerMain.startTurning(ScrollTime);
        }
        if (beginStartTimer)
            startTimer();
    }

    /**
     * Both rotations stop while the fragment is paused, and messages already queued on mHandler
     * are removed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (convenientBannerMain != null) {
            convenientBannerMain.stopTurning();
        }
        stopTimer();
        mHandler.removeMessages(1);
    }

    /**
     * A view that still has a parent cannot be added to another container, so the cached rootView
     * is detached here before the next onCreateView returns it. unbind then nulls the bound
     * fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewGroup) (rootView.getParent())).removeView(rootView);
        ButterKnife.unbind(this);
    }

    /**
     * ScrollTime is the banner's auto-turning interval in milliseconds.
     */
    private static final int ScrollTime = 3000;
    /**
     * fromY is the baseline for the notice line's translations, and height is the slide distance
     * that startAnim computes on each run.
     */
    private int fromY;
    private int height;

    /**
     * Points at the hotList entry the next swap will show; startAnim wraps it back to 0.
     */
    public int index = 0;
    /**
     * startFlag is true while no notice animation is running. startAnim clears it and the end of
     * the move-in sets it again, so a tick that arrives mid-animation is skipped.
     */
    private boolean startFlag = true;
    /**
     * mSwitchTime is the timer period in milliseconds; zero or less stops startTimer from running.
     */
    long mSwitchTime = 3000;
    private boolean beginStartTimer = false;
    private Timer mTimer;

    /**
     * Timer ticks run on a background thread. Posting to this handler, which is bound to the
     * Looper of the thread that creates the fragment, moves startAnim onto that thread. Any
     * message triggers it, whatever its what value.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startAnim();
        }

    };

    /**
     * Does nothing if a timer already exists, if there are fewer than two notices, or if the
     * period is not positive. The immediate message makes the first swap happen at once, and then
     * every mSwitchTime. With three notices and 3000 ms, swaps occur at 0, 3 and 6 seconds, and so
     * on.
     */
    public void startTimer() {
        if (mTimer == null) {
            if (hotList.size() <= 1)
                return;
            if (mSwitchTime <= 0)
                return;
            beginStartTimer = true;
            mTimer = new Timer();
            mHandler.sendMessage(mHandler.obtainMessage(1));
            mTimer.schedule(new TimerTask() {
                public void run() {
                    mHandler.sendMessage(mHandler.obtainMessage(1));
                }
            }, mSwitchTime, mSwitchTime);
        }
    }

    /**
     * Cancelling stops future ticks, but messages already posted stay queued; onPause removes
     * those separately.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Runs in two phases. The text first slides up by height over 250 ms. When that ends, the text
     * is swapped and a 350 ms slide brings it from height below fromY back to fromY. For example,
     * a 60 px tall view at density 3 gives height = 20 + 21 = 41 px.
     */
    private void startAnim() {
        if (startFlag) {
            startFlag = false;
            height = verticalSwitchTextView.getHeight() / 3 + DensityUtil.dp2px(mActivity, 7);
            Animation moveOutAnimation = new TranslateAnimation(0, 0, fromY, fromY - height);
            moveOutAnimation.setDuration(250);
            moveOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // If hotList has shrunk below index, a placeholder text is shown instead of
                    // reading past the end.
                    if (hotList.size() <= index)
                        verticalSwitchTextView.setText("暂无公示公告");
                    else {
                        StringBuilder sb = new StringBuilder();
                        TownHotBean hotBean = hotList.get(index);
                        sb.append("【").append(hotBean.getTypeName()).append("】").append(hotBean.getTitle());
                        verticalSwitchTextView.setText(sb);
                    }
                    // The index advances after the entry is shown and wraps to 0 after the last
                    // entry.
                    index++;
                    if (index >= hotList.size())
                        index = 0;
                    Animation moveInAnimation = new TranslateAnimation(0, 0, fromY + height, fromY);
                    moveInAnimation.setDuration(350);
                    moveInAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // startFlag is cleared only here, at the end of the move-in, so the
                            // next tick can begin a new swap.
                            startFlag = true;
                            verticalSwitchTextView.setVisibility(View.VISIBLE);
                        }
                    });
                    verticalSwitchTextView.startAnimation(moveInAnimation);
                }
            });
            verticalSwitchTextView.startAnimation(moveOutAnimation);
        }
    }
}
