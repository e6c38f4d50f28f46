/*
 * Shows a company's paged list of staff records, fetched with status 1, under a header that holds
 * a to-audit count and a contacts switch. init builds the adapter and header, then calls
 * onRefresh, which waits 100 ms, resets curPage to 1 and calls reviewAuthorize. reviewAuthorize
 * fetches one 20-item page into staffBeanList and always finishes by calling staffCheckNumber.
 * staffCheckNumber sets the count, the switch and the empty view, and it stops the refresh
 * spinner. Toggling the switch posts the new status and reverts the switch on error, and a child
 * screen returning result code 2017 reloads from page 1.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.resp.NumberOfAuthorizationResp;
import com.belvabex.happinesscommunity.entity.resp.ReviewAuthorizationResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;
import com.belvabex.library.widget.switch_button.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 企业登记认证
 */

public class RegistryAuthorityActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Filled by the view binder from the activity layout, unlike the header fields below, which
     * addTopView looks up in the inflated header.
     */
    @Bind(R.id.refresh_audit)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.srf_audit)
    SwipeRefreshLayout refreshLayout;
    /**
     * Holds staffBeanList itself, so the list is cleared and appended in place and never replaced.
     */
    RecycleCommonAdapter<ReviewAuthorizationResp.DataBean.ResultListBean> adapter;

    List<ReviewAuthorizationResp.DataBean.ResultListBean> staffBeanList = new ArrayList<>();
    /**
     * Next page to request. onRefresh sets it to 1 and each page that returns data increments it,
     * so load-more always asks for the following page.
     */
    private int curPage;
    @Bind(R.id.empty_view)
    LoadView emptyView;
    TextView tvNumToAudit;
    RelativeLayout rlToAudit;
    /**
     * Used for both child screens started here; onActivityResult reacts only to results carrying
     * this code.
     */
    private final int REQUEST_CODE = 1991;
    SwitchButton switchBtn;
    RelativeLayout rlVisionEnterprise;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_registry_authority;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.enterprise_audit));
        refreshLayout.setOnRefreshListener(this);
        refreshRecyclerView.setLayoutManager(new RefreshLinearLayoutManager(this));
        refreshRecyclerView.setHasFixedSize(true);
        refreshRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecycleCommonAdapter<ReviewAuthorizationResp.DataBean.ResultListBean>(mContext, staffBeanList, R.layout.item_enterprise_audits_management) {

            @Override
            public void convert(RecycleCommonViewHolder helper, final ReviewAuthorizationResp.DataBean.ResultListBean item, final int position) {
                SimpleDraweeView sivHead = helper.getView(R.id.head);
                sivHead.setImageURI(item.headPicName);
                // A sex value of 1 gets the male icon and 2 the female icon; any other value, such
                // as 0, gets the neutral icon.
                if (1 == item.sex) {
                    helper.setBackground(R.id.sex, R.mipmap.male_icon);
                } else if (2 == item.sex) {
                    helper.setBackground(R.id.sex, R.mipmap.female_icon);
                } else {
                    helper.setBackground(R.id.sex, R.mipmap.none_sex);
                }
                helper.setText(R.id.tv_customer_name, item.userName);

                helper.setText(R.id.tv_job_title, item.externalIdentity);
                // The title is hidden when externalContact is 0 or the identity text is empty, and
                // shown when externalContact is 1 and the text is present. Any other
                // externalContact value with text present leaves the visibility as it already was.
                if (0 == item.externalContact || TextUtils.isEmpty(item.externalIdentity)) {
                    helper.setViewVisible(R.id.tv_job_title, false);
                } else if (1 == item.externalContact && !TextUtils.isEmpty(item.externalIdentity)) {
                    helper.setViewVisible(R.id.tv_job_title, true);
                }
                // A represent value of 1 shows the representative label and 0 hides it; other
                // values leave the label unchanged.
                if (1 == item.represent) {
                    helper.setText(R.id.tv_enterprise_present, "企业代表").setViewVisible(R.id.tv_enterprise_present, true);
                } else if (0 == item.represent) {
                    helper.setViewVisible(R.id.tv_enterprise_present, false);
                }
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        Intent intent = new Intent(mContext, AuthorityStaffDetailActivity.class);
                        // The row's bean goes to the detail screen under the key CONTENT. A result
                        // of 2017 from that screen reloads this list.
                        intent.putExtra("CONTENT", item);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            }
        };
        // The header is attached to the adapter before the adapter is attached to the list.
        addTopView();
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.addItemDecoration(new RecyclerDivider(mContext, LinearLayout.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        // Load-more reuses reviewAuthorize without resetting curPage, so it continues from the
        // page after the last one loaded.
        refreshRecyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                reviewAuthorize();
            }
        });
        // Initial load, through the same path as pull-to-refresh.
        onRefresh();
    }

    private void addTopView() {
        View v = View.inflate(mContext, R.layout.top_item_authority, null);
        tvNumToAudit = (TextView) ButterKnife.findById(v, R.id.tv_num_to_audit);
        rlToAudit = (RelativeLayout) ButterKnife.findById(v, R.id.rl_to_audit);
        final LinearLayout ll = (LinearLayout) ButterKnife.findById(v, R.id.ll_to_audit);
        // Runs after layout, when getWidth returns the measured size. If the row is narrower or
        // wider than the display, its width is forced to the display width.
        ll.post(new Runnable() {
            @Override
            public void run() {
                int width = DensityUtil.getDisplayWidth(mContext);
                int llWidth = ll.getWidth();
                if (llWidth != width) {
                    ViewGroup.LayoutParams params = ll.getLayoutParams();
                    params.width = DensityUtil.getDisplayWidth(mContext);
                    ll.setLayoutParams(params);
                }
            }
        });
        switchBtn = (SwitchButton) ButterKnife.findById(v, R.id.switchBtn_vision);
        rlVisionEnterprise = (RelativeLayout) ButterKnife.findById(v, R.id.rl_vision_enterprise);
        rlToAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, RegistryAuthorityListActivity.class);
                startActivityForResult(i, REQUEST_CODE);
            }
        });
        // The header is the adapter's first row, and the staff rows follow it.
        adapter.setHeaderView(v);
    }


    @Override
    public void onRefresh() {
        // Both the spinner and the page reset happen inside the delayed action, so a refresh only
        // takes effect about 100 ms later. Any exception there is printed and swallowed.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    refreshLayout.setRefreshing(true);
                    curPage = 1;
                    reviewAuthorize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 审核列表查询
     */
    private void reviewAuthorize() {
        // The page number is sent as text. The page size is fixed at 20 and the status filter at
        // 1.
        Map<String, String> param = new HashMap<>();
        param.put("curPage", "" + this.curPage);
        param.put("enterpriseId", SePref.getCompanyId());
        param.put("pageSize", "20");
        param.put("status", "1");
        enqueue(createCallService(EnterpriseService.class).reviewAuthorization(param),
                new RetrofitCallbackListener<ReviewAuthorizationResp>() {
                    @Override
                    public void onSuccess(Call<ReviewAuthorizationResp> call, ReviewAuthorizationResp result) {
                        try {
                            // Load-more is marked complete first, so its indicator stops even when
                            // the response carries no data.
                            refreshRecyclerView.loadMoreComplete();
                            if (null != result && null != result.data) {
                                // A refresh replaces the list and later pages append to it. For
                                // example, after refresh curPage is 1, so the list is cleared, 20
                                // items are added and curPage becomes 2; the next load-more
                                // requests page 2.
                                if (RegistryAuthorityActivity.this.curPage == 1) {
                                    staffBeanList.clear();
                                }
                                // Without paging info, no further pages are requested.
                                if (result.data.pageInfo == null) {
                                    refreshRecyclerView.setCanLoadMore(false);
                                }else {
                                    refreshRecyclerView.setCanLoadMore(result.data.pageInfo.hasMore);
                                }
                                staffBeanList.addAll(result.data.resultList);
                                curPage++;
                                refreshRecyclerView.notifyData();
                                // This row is shown only while the list has items, and
                                // onCheckedChanged checks this visibility before it sends
                                // anything.
                                rlVisionEnterprise.setVisibility(!CollectionUtils.hasData(staffBeanList) ? View.GONE : View.VISIBLE);
                            }
                            // Called even when result or data is null, because staffCheckNumber is
                            // where the refresh spinner stops.
                            staffCheckNumber(CollectionUtils.hasData(staffBeanList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        try {
                            refreshRecyclerView.loadMoreComplete();
                            // On failure, the list keeps its current items, and the count is still
                            // fetched to settle the spinner and the empty view.
                            staffCheckNumber(CollectionUtils.hasData(staffBeanList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 认证列表数量
     */
    private void staffCheckNumber(final boolean hasData) {
        enqueue(createCallService(EnterpriseService.class).numberOfAuthorization(SePref.getCompanyId()),
                new RetrofitCallbackListener<NumberOfAuthorizationResp>() {
                    @Override
                    public void onSuccess(Call<NumberOfAuthorizationResp> call, NumberOfAuthorizationResp result) {
                        try {
                            // Both outcomes of this request turn the spinner off, which ends the
                            // refresh started in onRefresh.
                            refreshLayout.setRefreshing(false);
                            // Counts above 99 are capped in the text: 150 shows "99+" and 7 shows
                            // "7".
                            tvNumToAudit.setText(result.data.count > 99 ? "99+" : "" + result.data.count);
                            // The to-audit row, which opens the list screen, is hidden when the
                            // count is zero or negative.
                            rlToAudit.setVisibility(result.data.count <= 0 ? View.GONE : View.VISIBLE);
                            // A status of "1" turns the switch on and "0" turns it off; any other
                            // value leaves the switch as it is.
                            if ("1".equals(result.data.status)) {
                                switchBtn.setChecked(true);
                            } else if ("0".equals(result.data.status)) {
                                switchBtn.setChecked(false);
                            }
                            // The no-data placeholder shows only when the count is zero or less
                            // and the list is also empty; otherwise the loading view is dismissed.
                            if (result.data.count <= 0 && !hasData) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无信息");
                            } else {
                                emptyView.loadComplete();
                            }
                            // The listener is attached only after the switch is set from the
                            // server, so the first sync does not post the same status back.
                            switchBtn.setOnCheckedChangeListener(RegistryAuthorityActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        try {
                            refreshLayout.setRefreshing(false);
                            // Without a count, the choice between the placeholder and the list
                            // rests on the list contents alone.
                            if (!hasData) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无信息");
                            }else {
                                emptyView.loadComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode) {
            switch (resultCode) {
                // Only result code 2017 triggers a reload from page 1; all other results are
                // ignored.
                case 2017:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggles are sent only while the contacts row is visible, which is only when the list has
        // items.
        if (View.VISIBLE == rlVisionEnterprise.getVisibility()) {
            showLoading();
            // The status values "1" and "0" match the ones staffCheckNumber reads back from the
            // server.
            final String status, tip;
            if (isChecked) {
                status = "1";
                tip = "您已开启通讯录功能";
            } else {
                status = "0";
                tip = "您已关闭通讯录功能";
            }
            enqueue(createCallService(EnterpriseService.class).switchContacts(SePref.getCompanyId(), status),
                    new RetrofitCallbackListener<BaseEntity>() {
                        @Override
                        public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                            misLoading();
                            ToastUtil.showLong(mContext, tip);
                        }

                        @Override
                        public void onError(String msg) {
                            misLoading();
                            ToastUtil.showLong(mContext, msg);
                            // The listener is detached around the revert so that setChecked does
                            // not call this method again and send another request. The switch
                            // returns to the opposite of the requested state, so a failed "1" sets
                            // it to off.
                            switchBtn.setOnCheckedChangeListener(null);
                            switchBtn.setChecked(!"1".equals(status));
                            switchBtn.setOnCheckedChangeListener(RegistryAuthorityActivity.this);
                        }
                    });
        }

    }
}
