/*
 * Lists the people registered for an activity, page by page, with avatar, name and a sex icon.
 * init reads the activity id and headcount from the intent, sets a provisional title, requests
 * page 1 and builds the adapter. Pull-to-refresh asks for page 1 again, and load-more asks for
 * curPage + 1. Each response updates the title total, curPage and the can-load-more flag,
 * replacing the list on page 1 and appending otherwise. Both callbacks stop the refresh and
 * load-more indicators.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.ActiveMemberListBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ActiveService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ActivePeopleActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private ListCommonAdapter listCommonAdapter;
    private List<ActiveMemberListBean.DataBean.ResultListBean> resultListBeanList;
    private String activityId;
    /**
     * The last page number the server reported; it drives the next load-more request.
     */
    private int curPage = 1;
    @Bind(R.id.lst)
    LoadMoreListView lst;
    @Bind(R.id.refresh_layotut)
    SwipeRefreshLayout refresh_layotut;

    @Override
    protected void init() {
        Intent in = getIntent();
        activityId = in.getStringExtra("activityId");
        String number = in.getStringExtra("number");
        // This title uses the passed count until the first response replaces it with the server's
        // total; a missing extra shows "null".
        StyleUtil.titleBackKey(this, number + "人报名");
        showLoading();
        getPeopleIconList(false);
        resultListBeanList = new ArrayList<ActiveMemberListBean.DataBean.ResultListBean>();
        listCommonAdapter = new ListCommonAdapter<ActiveMemberListBean.DataBean.ResultListBean>(this, resultListBeanList, R.layout.active_people_item) {
            @Override
            public void convert(ListCommonViewHolder helper, ActiveMemberListBean.DataBean.ResultListBean item, int position) {
                TextView name = (TextView) helper.getView(R.id.name);
                InstrumentedDraweeView img_check = (InstrumentedDraweeView) helper.getView(R.id.head_pho);
                ImageView icon_sex = (ImageView) helper.getView(R.id.icon_sex);
                FrescoUtil.loadImg(img_check, item.getJoinUserPhoto());
                name.setText("" + item.getJoinUserName());
                // Concatenating with "" turns the sex value into a string whatever its type; a
                // null becomes "null" and falls to the default icon.
                switch ("" + item.getJoinUserSex()) {
                    case "1":
                        icon_sex.setImageResource(R.mipmap.male_icon);
                        break;
                    case "2":
                        icon_sex.setImageResource(R.mipmap.female_icon);
                        break;
                    default:
                        icon_sex.setImageResource(R.mipmap.none_sex);
                }
            }
        };
        lst.setAdapter(listCommonAdapter);
        lst.setOnLoadMoreListener(this);
        refresh_layotut.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.active_people_list;
    }

    /**
     * 获取报名人头像列表
     */
    private void getPeopleIconList(boolean isLoadMore) {
        // Load more asks for the next page: after page 2, it requests page 3. A refresh requests
        // page 1.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? (curPage + 1) : 1);
        params.put("activityId", activityId);
        enqueue(createCallService(ActiveService.class).activityMemberList(params),
                new RetrofitCallbackListener<ActiveMemberListBean>() {
                    @Override
                    public void onSuccess(Call<ActiveMemberListBean> call, ActiveMemberListBean result) {
                        // The indicators are stopped before parsing, so they end even if the
                        // response is rejected below.
                        refresh_layotut.setRefreshing(false);
                        lst.onLoadMoreComplete();
                        misLoading();
                        try {
                            ActiveMemberListBean.DataBean activeMemberListBean = result.getData();
                            // An incomplete response returns early, leaving the rows and curPage
                            // untouched.
                            if (activeMemberListBean == null || activeMemberListBean.getPageInfo() == null || activeMemberListBean.getResultList() == null) {
                                return;
                            }
                            StyleUtil.titleBackKey(ActivePeopleActivity.this, activeMemberListBean.getPageInfo().getTotal() + "人报名");
                            // curPage is taken from the server, not counted locally: if a
                            // load-more request for page 3 comes back reporting page 3, the next
                            // load-more asks for page 4.
                            curPage = activeMemberListBean.getPageInfo().getCurPage();
                            lst.setCanLoadMore(activeMemberListBean.getPageInfo().isHasMore());
                            // Page 1 means a first load or a refresh, so old rows are dropped;
                            // later pages are appended.
                            if (curPage == 1) {
                                resultListBeanList.clear();
                            }
                            resultListBeanList.addAll(activeMemberListBean.getResultList());
                            listCommonAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On error curPage is unchanged, so the next load-more requests the same
                        // page again.
                        misLoading();
                        ToastUtil.show(msg);
                        refresh_layotut.setRefreshing(false);
                        lst.onLoadMoreComplete();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        getPeopleIconList(true);
    }

    @Override
    public void onRefresh() {
        getPeopleIconList(false);
    }
}
