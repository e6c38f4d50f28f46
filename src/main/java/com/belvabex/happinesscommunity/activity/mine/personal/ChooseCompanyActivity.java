/*
 * Lets the user search companies by keyword within a community and hands the picked one back to
 * the caller. A search-key press resets curPage to 1 and records the keyword. Reaching the list
 * end calls searchCompany again with that keyword and the next page. searchCompany fills
 * companyBeanList, which the adapter displays, and tapping a row returns that CompanyBean with
 * RESULT_OK and closes the screen.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.CompanyBean;
import com.belvabex.happinesscommunity.entity.CompanyListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChooseCompanyActivity extends BaseActivity {

    @Bind(R.id.rcv_company)
    RefreshRecyclerView rcvCompany;
    @Bind(R.id.et_company_search)
    EditText etCompanySearch;
    @Bind(R.id.empty_view)
    LoadView emptyView;

    /**
     * The adapter displays this same list, so it is cleared and appended in place and never
     * replaced.
     */
    private List<CompanyBean> companyBeanList;
    /**
     * Next page to request; it is incremented after each accepted page that carries a result list.
     */
    private int curPage;
    private RecycleCommonAdapter recycleCommonAdapter;
    /**
     * Keyword of the current search. While it is empty, searchCompany sends nothing, so no request
     * runs until the user searches.
     */
    private String keyWords = "";
    //小鎮ID
    private String communityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "选择企业");
        curPage = 1;
        // The caller may omit communityId; searchCompany then falls back to the stored community
        // id.
        communityId = getIntent().getStringExtra("communityId");
        companyBeanList = new ArrayList<>();
        rcvCompany.setLayoutManager(new RefreshLinearLayoutManager(this));
        recycleCommonAdapter = new RecycleCommonAdapter<CompanyBean>(this, companyBeanList, R.layout.choose_list_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final CompanyBean item, int position) {
                // The check mark is shown only for items whose isChoose is true.
                helper.setViewVisible(R.id.iv_choose, item.isChoose());
                helper.setText(R.id.tv_choose_name, item.getCompanyName());
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        onChooseCompany(item);
                    }
                });
            }
        };
		rcvCompany.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 1)));
        rcvCompany.setAdapter(recycleCommonAdapter);
        Utils.setFilter(etCompanySearch);
        etCompanySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a new search. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    curPage = 1;
                    keyWords = etCompanySearch.getText().toString();
                    searchCompany();

                }
                return false;
            }
        });
        // Load-more continues the current search, using the same keyWords and the already advanced
        // curPage.
        rcvCompany.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                searchCompany();
            }
        });
    }

    /**
     * The caller reads the chosen company back from the result intent under the key companyBean.
     */
    private void onChooseCompany(CompanyBean companyBean){
        Intent in = new Intent();
        in.putExtra("companyBean", companyBean);
        setResult(RESULT_OK, in);
        finish();
    }

    private void searchCompany() {
        // With an empty keyword nothing happens, neither the loading state nor a request.
        if (!TextUtils.isEmpty(keyWords)){
            showLoading();
            // The fallback is stored in the field, so later pages of this search reuse the same
            // community id.
            if (TextUtils.isEmpty(communityId)) {
                communityId = SePref.getCommunityId();
            }
            // These snapshots are what onSuccess compares against the current fields. For example,
            // a page-2 response that arrives after a new search has reset curPage to 1 no longer
            // matches.
            final String requestKeyWords = keyWords;
            final int requestPage = curPage;
            // Pages are requested 20 companies at a time.
            enqueue(createCallService(MineService.class).getEnterpriseList(communityId,
                    keyWords, curPage, 20), new RetrofitCallbackListener<CompanyListResp>() {
                @Override
                public void onSuccess(Call<CompanyListResp> call, CompanyListResp result) {
                    // A response for a keyword or page that is no longer current is dropped.
                    if (requestPage != curPage || !requestKeyWords.equals(keyWords)) {
                        return;
                    }
                    // The loading state is hidden only for a response that is kept.
                    misLoading();
                    if (result.getData() != null) {
                        if (result.getData().getResultList() != null) {
                            // Page 1 replaces the list and later pages append to it. curPage
                            // advances only when resultList is non-null, so a response without a
                            // list leaves the page number unchanged.
                            if (curPage == 1) {
                                companyBeanList.clear();
                            }
                            // Without pageInfo, load-more is switched off.
                            if (result.getData().getPageInfo() == null) {
                                rcvCompany.setCanLoadMore(false);
                            } else {
                                rcvCompany.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                            }
                            companyBeanList.addAll(result.getData().transform());
                            curPage++;
                            rcvCompany.notifyData();
                        }
                        // The empty-state view is updated from the full accumulated list, not from
                        // this page alone.
                        if (!CollectionUtils.hasData(companyBeanList)) {
                            emptyView.loadCompleteNoData(R.mipmap.holder_no_common,"未搜索到信息，请重新搜索!");
                        } else {
                            emptyView.loadComplete();
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                    // After a failed request, any companies already loaded stay listed; the
                    // placeholder appears only when the list is empty.
                    if (!CollectionUtils.hasData(companyBeanList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common,"未搜索到信息，请重新搜索!");
                    } else {
                        emptyView.loadComplete();
                    }
                }
            });
        }
    }
}
