/*
 * Lists entries from myPublishInteraction, 20 per page, kept in dataList. dataList backs the
 * recycler adapter and is changed in place before each notifyData. The first load and
 * pull-to-refresh both go through onRefresh, which resets curPage to 1 and raises requestSeq;
 * load-more calls getMyPublishList with the current curPage. Each request remembers its page and
 * sequence number and drops its response if requestSeq has changed since, so an old page cannot
 * land on a refreshed list. Tapping a row, an image, or blank space in its image grid opens the
 * detail screen, and a matching result removes that row.
 */
package com.belvabex.happinesscommunity.activity.mine.interaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.PersonalRentingDetailActivity;
import com.belvabex.happinesscommunity.adapter.PictureGroupAdapter;
import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.resp.CooperationResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.BlankClickGridView;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MinePublishFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.rv_fragment_circle_mine_publish)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.sdv_fragment_mine_publish)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.loadView)
    LoadView loadView;

    /**
     * Kept across onCreateView calls, so the layout is inflated, bound and set up only once per
     * fragment instance; later calls return the same view.
     */
    View rootView;

    private List<Neighborhood> dataList;
    /**
     * Next page to request: onRefresh sets it to 1, and each successful response sets it to page +
     * 1.
     */
    private int curPage;
    private int requestSeq;

    public static MinePublishFragment newInstance(String param1) {
        MinePublishFragment fragment = new MinePublishFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public MinePublishFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine_publish, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    private void init() {
        // dataList is given to the adapter here. After that it is only cleared, added to or
        // removed from, never reassigned.
        dataList = new ArrayList<>();
        curPage = 1;
        swipeRefreshLayout.setOnRefreshListener(this);
        refreshRecyclerView.setLayoutManager(new RefreshLinearLayoutManager(getActivity()));
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.setAdapter(new RecycleCommonAdapter<Neighborhood>(getActivity(), dataList, R.layout.item_enterprise_cooperation) {
            @Override
            public void convert(RecycleCommonViewHolder helper, Neighborhood item, int position) {
                setData(helper, item, position);
            }
        });
        refreshRecyclerView.addItemDecoration(new RecyclerDivider(mContext, 1, 1,
                ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        // 进入时刷新
        onRefresh();
        // onRefresh puts off its fetch by 100 ms, so the list is still empty when this runs.
        refreshRecyclerView.notifyData();
        refreshRecyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // The fetch runs after 300 ms and uses whatever curPage holds at that moment.
                DelayUtils.doAfterDelay(300, new DelayUtils.DelayDoListener() {
                    @Override
                    public void doAction() {
                        getMyPublishList();
                    }
                });
            }
        });
    }

    private void getMyPublishList() {
        // page and seq are copied when the request is sent, so the callbacks check against this
        // request's values, not the fields as they are when the response arrives.
        final int page = curPage;
        final int seq = requestSeq;
        enqueue(createCallService(MineService.class).myPublishInteraction(page, 20), new RetrofitCallbackListener<CooperationResp>() {
            @Override
            public void onSuccess(Call<CooperationResp> call, CooperationResp result) {
                try {
                    // Runs before the sequence check so the load-more state is released even when
                    // the response is thrown away.
                    refreshRecyclerView.loadMoreComplete();
                    // Example: a load-more for page 3 is sent with seq 0; the user refreshes and
                    // requestSeq becomes 1; the page-3 response is then ignored instead of being
                    // added after the new page 1.
                    if (seq != requestSeq) {
                        return;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    if (result.data != null) {
                        if (page == 1) {
                            // A first-page response replaces the list instead of extending it.
                            dataList.clear();
                        }
                        // With no pageInfo, load-more is turned off; otherwise isHasMore decides.
                        if (result.data.pageInfo == null) {
                            refreshRecyclerView.setCanLoadMore(false);
                        } else {
                            refreshRecyclerView.setCanLoadMore(result.data.pageInfo.isHasMore());
                        }
                        dataList.addAll(result.data.resultList);
                        // curPage moves forward only on success, so after page 2 arrives it
                        // becomes 3. Failures leave it as it is, and the same page is asked for
                        // again.
                        curPage = page + 1;
                        refreshRecyclerView.notifyData();
                    }
                    // The placeholder depends on the whole collected list, so an empty later page
                    // leaves the existing rows on screen.
                    if (!CollectionUtils.hasData(dataList)) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                    } else {
                        loadView.loadComplete();
                    }
                } catch (Exception e) {
                    // An exception while handling the response is printed and not rethrown, so the
                    // list and views stay as far as they had got.
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String msg) {
                try {
                    refreshRecyclerView.loadMoreComplete();
                    if (seq != requestSeq) {
                        return;
                    }
                    // For a current request, the spinner stops and the placeholder shows only if
                    // nothing is listed; curPage and dataList stay as they were.
                    swipeRefreshLayout.setRefreshing(false);
                    if (!CollectionUtils.hasData(dataList)) {
                        loadView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                    } else {
                        loadView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData(final RecycleCommonViewHolder helper, final Neighborhood item, final int position) {
        // If anything throws here, for example a NullPointerException from a null userSimple, it
        // is printed and the row keeps whatever had been set before that point.
        try {
            helper.setSimpleDraweeView(R.id.sdv_innings_portrait_item, StringUtils.newString(item.getUserSimple().getPortraitUrl()))
                    .setText(R.id.tv_innings_name_item, item.getUserSimple().getNickName())
                    .setText(R.id.tv_innings_type_item, item.getLabel())
                    .setText(R.id.tv_innings_content, item.getTopicContent())
                    .setText(R.id.tv_innings_list_publish_time, item.getIntime())
                    .setText(R.id.tv_good_item, item.getTopicPraise() + "")
                    .setText(R.id.tv_comment_item, item.getTopicMsgcnt() + "");
            UserUtils.setSexImage(item.getUserSimple(), (ImageView) helper.getView(R.id.iv_sex));
            ViewUtils.setLabelWidth(mContext, (TextView) helper.getView(R.id.tv_innings_type_item));
            setImageList((BlankClickGridView) helper.getView(R.id.gv_innings_item), item, position);
            helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                @Override
                public void itemClick() {
                    gotoDetailPage(item, position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A new grid adapter is built from the item's annexs on every bind. Taps on an image and on
     * blank grid space both open the row's detail page.
     */
    private void setImageList(BlankClickGridView gridView, final Neighborhood item, final int mPosition) {
        gridView.setVisibility(View.VISIBLE);
        PictureGroupAdapter gridAdapter = new PictureGroupAdapter(getContext(),
                item.getAnnexs(), 80, 3);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoDetailPage(item, mPosition);
            }
        });
        gridView.setOnTouchBlankPositionListener(new BlankClickGridView.OnTouchBlankPositionListener() {

            @Override
            public void onTouchBlank(MotionEvent event) {
                gotoDetailPage(item, mPosition);
            }
        });
    }


    /**
     * Row index of the last detail page opened, -1 until one is opened; onActivityResult removes
     * the row at this index.
     */
    private int clickItemPosition = -1;

    private void gotoDetailPage(Neighborhood item, int position) {
        clickItemPosition = position;
        Intent intent = new Intent(getActivity(), PersonalRentingDetailActivity.class);
        intent.putExtra("ID", StringUtils.newString(item.getId()));
        startActivityForResult(intent, 1991);
    }

    @Override
    public void onRefresh() {
        // The work runs after 100 ms, and the null check skips it if the layout field is unset by
        // then.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    curPage = 1;
                    // Raising requestSeq before fetching makes every request already in flight
                    // drop its response, so only this page-1 request can change the list.
                    requestSeq++;
                    getMyPublishList();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1993 for request 1991 removes the row. dataList.remove gets an int, so
        // it removes by index: index 4 drops the fifth row.
        if (requestCode == 1991 && resultCode == 1993) {
            dataList.remove(clickItemPosition);
            refreshRecyclerView.notifyData();
        }
    }
}
