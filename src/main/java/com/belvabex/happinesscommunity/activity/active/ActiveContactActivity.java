/*
 * Lets the user pick activity participants from a paged member list and returns the chosen members
 * to the caller. init reads the members the caller had already chosen and loads page 1. Swipe
 * refresh reloads page 1, and scrolling to the end loads the next page. Each loaded page is
 * appended to the list shared with the adapter and checked against the earlier choices to pre-mark
 * matching items. Taps on items toggle their selection and update the counter shown in
 * haveChoosed. Confirming gathers every selected item and returns them under MEMBER_LIST with
 * RESULT_OK.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.ApplyActiveMembersAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.ActiveApplyMemberList;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.entity.resp.ActiveContactResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ActiveService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ActiveContactActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    @Bind(R.id.member_list)
    LoadMoreListView memberList;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.have_choosed)
    TextView haveChoosed;

    private ApplyActiveMembersAdapter mAdapter;
    /**
     * Members the caller passed in; they are used only to pre-mark matching items as pages arrive.
     */
    private List<ActiveApplyMemberList.DataBean> inBeans;
    /**
     * Filled only when the user confirms, then passed back to the caller.
     */
    private List<ActiveApplyMemberList.DataBean> chooseBeans;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ActiveApplyMemberList.DataBean> dataBeans;
    private int selectPeople = 0; //选择的人员个数
    private int curPage = 1;//当前页
    /**
     * Index in dataBeans where the latest page begins, so setChooseBean checks only the newly
     * added items.
     */
    private int scanFrom = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.active_contact_edit_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(ActiveContactActivity.this, "选择参与人");
        inBeans = (ArrayList<ActiveApplyMemberList.DataBean>) getIntent().getSerializableExtra("selectMemberList");
        chooseBeans = new ArrayList<>();
        dataBeans = new ArrayList<>();
        mAdapter = new ApplyActiveMembersAdapter(this, dataBeans);
        memberList.setAdapter(mAdapter);
        showLoading();
        curPage = 1;
        getContactList(false);
        memberList.setOnItemClickListener(this);
        memberList.setOnLoadMoreListener(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter is reset before the reload. When page 1 arrives it replaces the
                // list, and setChooseBean counts the pre-marked members again from zero.
                curPage = 1;
                selectPeople = 0;
                setSelectPeoNum();
                getContactList(false);
            }
        });
    }

    private void getContactList(boolean isLoadMore) {
        // A load-more request asks for curPage + 1 but does not change curPage. curPage is then
        // taken from the server's pageInfo, so at page 2 the request is for page 3 and the
        // response sets curPage to 3.
        Map<String, String> params = Constant.getPagerParams(isLoadMore ? (curPage + 1) : curPage);
        params.put("enterpriseId", DataCacheManager.getInstance().getUser().getEnterpriseId());
        params.put("status", "1");
        enqueue(createCallService(ActiveService.class).getActivePartPeopleList(params), new RetrofitCallbackListener<ActiveContactResp>() {

            @Override
            public void onSuccess(Call<ActiveContactResp> call, ActiveContactResp result) {
                misLoading();
                memberList.onLoadMoreComplete();
                swipeRefresh.setRefreshing(false);
                // If any part of the response is null, the list stays unchanged, but the loading,
                // load-more and refresh indicators have already been stopped above.
                if (result.getData() != null && result.getData().getResultList() != null && result.getData().getPageInfo() != null) {
                    PageInfo pageInfo = result.getData().getPageInfo();
                    curPage = pageInfo.getCurPage();
                    memberList.setCanLoadMore(pageInfo.isHasMore());
                    // A first-page response replaces the whole list rather than appending to it.
                    if (curPage == 1) {
                        dataBeans.clear();
                    }
                    // scanFrom is set before the addAll. With 20 items already loaded and a second
                    // page of 20, it is 20, and only indices 20 to 39 are checked.
                    scanFrom = dataBeans.size();
                    dataBeans.addAll(result.getData().transform());
                    setChooseBean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                misLoading();
                memberList.onLoadMoreComplete();
                swipeRefresh.setRefreshing(false);
                memberList.setCanLoadMore(false);
            }
        });

    }

    /**
     * Marks every loaded item whose activityUserId matches a member in inBeans. Ids are compared
     * as strings through + "", so null ids compare as the text "null". Only the items added by
     * the latest page are scanned.
     */
    private void setChooseBean() {
        int len = inBeans.size();
        for (int i = 0; i < len; i++) {
            int lens = dataBeans.size();
            for (int j = scanFrom; j < lens; j++) {
                // items already marked on an earlier page stay counted once
                if (!dataBeans.get(j).isSelect()
                        && (inBeans.get(i).getActivityUserId() + "").equals(dataBeans.get(j).getActivityUserId() + "")) {
                    selectPeople++;
                    dataBeans.get(j).setSelect(true);
                }
            }
        }
        setSelectPeoNum();
    }

    @OnClick(R.id.tx_choose_ok)
    public void onClick(View view) {
        if (Utils.isFastDoubleClick()) return;
        // The counter, not the list, decides whether anything is selected.
        if (selectPeople <= 0) {
            ToastUtil.showShort(ActiveContactActivity.this, "请选择参与人");
        } else {
            // Selected items are collected from every page loaded so far.
            int len = dataBeans.size();
            for (int i = 0; i < len; i++) {
                if (dataBeans.get(i).isSelect()) {
                    chooseBeans.add(dataBeans.get(i));
                }
            }
            // The intent only carries the result extras back through setResult; ActivePartActivity
            // is not started here.
            Intent it = new Intent(ActiveContactActivity.this, ActivePartActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MEMBER_LIST", (Serializable) chooseBeans);
            it.putExtras(bundle);
            setResult(Activity.RESULT_OK, it);
            finish();
        }
    }

    /**
     * The count is drawn in the app's main color between white text. With three people chosen, the
     * count 3 appears between the two white phrases.
     */
    private void setSelectPeoNum() {
        if (selectPeople > 0) {
            haveChoosed.setVisibility(View.VISIBLE);
            haveChoosed.setText(Html.fromHtml("<font color=#ffffff>已选择</font>" +
                    String.format("<font color=%s>", getString(R.string.app_main_color)) + selectPeople + "</font>" +
                    "</font><font color=#ffffff>个参与人 </font>"));
        } else
            haveChoosed.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isFastDoubleClick()) {
            ActiveApplyMemberList.DataBean info = dataBeans.get(position);
            // Items whose state is "0" cannot be toggled.
            if ("0".equalsIgnoreCase(info.getState())) {
                return;
            }
            info.setSelect(!info.isSelect());
            mAdapter.notifyDataSetChanged();
            counts(position, info.isSelect());
        }
    }

    /**
     * Re-applies the selection flag, then increments the counter on select and decrements it on
     * deselect. The counter never drops below zero.
     */
    public void counts(int position, boolean isSelect) {
        dataBeans.get(position).setSelect(isSelect);
        if (dataBeans.get(position).isSelect()) {
            selectPeople++;
        } else {
            if (selectPeople >= 1) {
                selectPeople--;
            }
        }
        setSelectPeoNum();
    }

    @Override
    public void onLoadMore() {
        // Passing true makes getContactList request the page after curPage.
        getContactList(true);
    }
}
