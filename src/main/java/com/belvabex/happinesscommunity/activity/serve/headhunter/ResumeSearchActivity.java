/*
 * Lets a user search resumes by keyword, page through the results and act on each row, either
 * marking it as not matching or paying its reward from the account balance. init wires the
 * adapter, the load-more callback and the keyboard search action; the last two call search, which
 * fetches pages of 20 for the cached user's enterprise and appends them to dataList, the list the
 * adapter renders. setData draws each row from its orderStatus and actionType and attaches the
 * handlers that lead to disable or requestBalance. A successful disable or payment sets isEdited,
 * so leaving the screen returns result code 1992.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BasePayActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.ResumeBean;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.pay.BalancePayBean;
import com.belvabex.happinesscommunity.entity.resp.ResumeListResp;
import com.belvabex.happinesscommunity.listen.PayListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DialogUtils;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.SimpleDividerItemDecoration;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ResumeSearchActivity extends BasePayActivity {

    @Bind(R.id.iv_search_hint)
    ImageView ivSearchHint;

    @Bind(R.id.et_job_search)
    EditText etJobSearch;

    @Bind(R.id.rcv_job_search)
    RefreshRecyclerView rcvJobSearch;

    @Bind(R.id.empty_view)
    LoadView emptyView;

    /**
     * The adapter holds this same list, and search clears and appends to it in place, so it must
     * not be reassigned after init.
     */
    private List<ResumeBean> dataList;

    /**
     * Keyword of the last submitted search; load-more reuses it instead of re-reading the edit
     * text, so typing without submitting does not change later pages.
     */
    private String key;

    /**
     * Next page to request: reset to 1 by each new search and advanced only after a response with
     * a non-null result list.
     */
    private int curPage;

    private boolean isEdited;

    /**
     * Row whose pay button was tapped last; requestBalance and its callbacks read this field, so a
     * later tap changes the target.
     */
    private ResumeBean resumeBean;

    /**
     * Last fetched balance; 0 when the request fails or the value does not parse.
     */
    private double balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_search;
    }

    @Override
    protected void init() {
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.search_gray));
        setTitleVisibility(false);

        dataList = new ArrayList<>();
        rcvJobSearch.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvJobSearch.setAdapter(new RecycleCommonAdapter<ResumeBean>(this, dataList, R.layout.resume_valid_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final ResumeBean item, final int position) {
                setData(helper, item, position);
            }
        });
        // Reaching the end of the list calls search with the current key and curPage, which
        // fetches the next page.
        rcvJobSearch.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                search();
            }
        });
        etJobSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false means the event is not
                // reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting to page 1 makes the success handler clear the old rows before
                    // adding the new ones.
                    curPage = 1;
                    key = etJobSearch.getText().toString();
                    search();
                }
                return false;
            }
        });
        rcvJobSearch.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }

    private void search() {
        // With an empty key or no cached user nothing is requested, and neither the loading
        // indicator nor the empty view changes.
        if (!TextUtils.isEmpty(key)) {
            User user = DataCacheManager.getInstance().getUser();
            if (user != null) {
                showLoading();
                // Example: a new search sends page 1 with size 20; on success curPage becomes 2,
                // so the next load-more asks for page 2.
                enqueue(createCallService(HeadHunterService.class)
                                .getResumeList(key, user.getEnterpriseId(), curPage, 20)
                        , new RetrofitCallbackListener<ResumeListResp>() {
                            @Override
                            public void onSuccess(Call<ResumeListResp> call, ResumeListResp result) {
                                misLoading();
                                rcvJobSearch.loadMoreComplete();
                                // A response without data or without a result list changes neither
                                // the rows nor curPage, but the empty view below is still updated
                                // from what dataList holds.
                                if (result.getData() != null && result.getData().getResultList() != null) {
                                    if (curPage == 1) {
                                        dataList.clear();
                                    }
                                    // Without page info load-more is switched off; otherwise it
                                    // follows the server's hasMore flag.
                                    if (result.getData().getPageInfo() == null) {
                                        rcvJobSearch.setCanLoadMore(false);
                                    } else {
                                        rcvJobSearch.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                                    }
                                    dataList.addAll(result.getData().getResultList());
                                    curPage++;
                                    rcvJobSearch.notifyData();
                                }
                                if (!CollectionUtils.hasData(dataList)) {
                                    emptyView.loadCompleteNoData(R.mipmap.holder_no_resume, R.string.search_none);
                                } else {
                                    emptyView.loadComplete();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                misLoading();
                                rcvJobSearch.loadMoreComplete();
                                // On error the rows are kept and curPage is not advanced, so the
                                // next load-more requests the same page again.
                                if (!CollectionUtils.hasData(dataList)) {
                                    emptyView.loadCompleteNoData(R.mipmap.holder_no_resume, R.string.search_none);
                                } else {
                                    emptyView.loadComplete();
                                }
                            }
                        });
            }
        }
    }

    /**
     * orderStatus 0 fills the valid layout and 1 or 2 fills the invalid one; any other status
     * changes no text or group visibility. Listeners are attached again on every bind and capture
     * this item and position.
     */
    private void setData(RecycleCommonViewHolder helper, final ResumeBean item, final int position) {
        if (item.getOrderStatus() == 0) {
            helper.setText(R.id.resume_valid_name, item.getPositionName())
                    .setText(R.id.resume_valid_money, item.getSalary())
                    .setText(R.id.resume_valid_candidate, item.getName())
                    .setText(R.id.resume_valid_work, item.getJobLife())
                    .setText(R.id.resume_valid_major, item.getMajor())
                    .setText(R.id.resume_valid_referrer, "推荐人：" + item.getRecommendName())
                    .setText(R.id.resume_valid_referrer_money, "奖励金额：" + item.getReward() + "元")
                    .setViewVisible(R.id.ll_invalid_group, false)
                    .setViewVisible(R.id.rl_valid_group, true);
            // For valid rows, actionType 0 and any unknown value show the action buttons; 1 and 2
            // make them INVISIBLE, so they keep their space, and show a status image.
            switch (item.getActionType()) {
                case 0:
                    helper.getView(R.id.rl_action_group).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_resume_status).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.rl_action_group).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.iv_resume_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_resume_status).setBackgroundResource(R.mipmap.resume_un_match);
                    break;
                case 2:
                    helper.getView(R.id.rl_action_group).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.iv_resume_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_resume_status).setBackgroundResource(R.mipmap.resume_pay);
                    break;
                default:
                    helper.getView(R.id.rl_action_group).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_resume_status).setVisibility(View.GONE);
                    break;
            }
        } else if (item.getOrderStatus() == 1 || item.getOrderStatus() == 2) {
            helper.setText(R.id.resume_invalid_referrer, item.getRecommendName())
                    .setText(R.id.resume_invalid_candidate, item.getName())
                    .setText(R.id.resume_invalid_money, item.getReward() + "元")
                    .setViewVisible(R.id.ll_invalid_group, true)
                    .setViewVisible(R.id.rl_valid_group, false);
            // The hint header is shown only above the first invalid item
            if (position == 0) {
                helper.setViewVisible(R.id.rl_invalid_hint_group, true);
            } else {
                // Example: statuses [0, 0, 1, 2] show the hint at position 2 only, because
                // position 2 follows a 0 and position 3 follows a 1.
                if (dataList.get(position - 1).getOrderStatus() == 0) {
                    helper.setViewVisible(R.id.rl_invalid_hint_group, true);
                } else {
                    helper.setViewVisible(R.id.rl_invalid_hint_group, false);
                }
            }
        }
        // Only a valid row whose actionType is still 0 opens the detail screen. Its "ID" extra
        // comes from getResumeId, while disable and payment use getId.
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                if (item.getOrderStatus() == 1 || item.getOrderStatus() == 2) {
                    return;
                }
                if (item.getActionType() != 0) {
                    return;
                }
                Intent intent = new Intent(ResumeSearchActivity.this, ResumeDetailActivity.class);
                intent.putExtra("ID", item.getResumeId());
                qStartActivity(intent);
            }
        });
        // Not-matching asks for confirmation first, and disable runs only from the dialog's
        // success callback.
        helper.getView(R.id.tv_un_matching).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.deleteConfirm(ResumeSearchActivity.this, "确定该简历不匹配？", new SuccessListener() {
                    @Override
                    public void success() {
                        disable(item, position);
                    }
                });
            }
        });
        helper.getView(R.id.tv_valid_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is stored before the balance is fetched because the asynchronous
                // callbacks read resumeBean, not this captured item.
                resumeBean = item;
                requestBalance();
            }
        });
    }

    /**
     * The parameter shadows the field, so disabling a row does not change which row the payment
     * flow targets.
     */
    private void disable(final ResumeBean resumeBean, final int position) {
        ProgressDialogUtils.show(getContext(), "");
        enqueue(createCallService(HeadHunterService.class)
                        .disableResume(resumeBean.getId())
                , new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        ProgressDialogUtils.dismiss();
                        // Only the local item becomes actionType 1; on the next bind setData hides
                        // its buttons, shows the unmatched image and blocks its click.
                        resumeBean.setActionType(1);
                        rcvJobSearch.notifyData();
                        isEdited = true;
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure only the progress dialog closes and the row stays as it was.
                        ProgressDialogUtils.dismiss();
                    }
                });
    }

    /**
     * Fetches the enterprise admin's balance, then pays resumeBean's reward from it if the balance
     * covers that reward.
     */
    public void requestBalance() {
        enqueue(createCallService(MineService.class)
                .balance(DataCacheManager.getInstance().getUser().getEnterpriseAdminId()), new RetrofitCallbackListener<StringBean>() {

            @Override
            public void onSuccess(Call<StringBean> call, StringBean result) {
                // Example: a data string of "35.5" against a reward of 50 shows the low-balance
                // toast; text that does not parse counts as 0.
                try {
                    balance = Double.parseDouble(result.getData());
                } catch (NumberFormatException e) {
                    balance = 0;
                }
                if (balance < resumeBean.getReward()) {
                    ToastUtil.show("余额不足，请充值。");
                } else {
                    // The request carries the formatted balance, type 2, the row's getId as the
                    // order id, the admin id as the user id and sub-code 117; payByBalance reports
                    // back through payResult.
                    BalancePayBean balancePayBean = new BalancePayBean();
                    balancePayBean.setBalance(StringUtils.doubleToString(balance));
                    balancePayBean.setType(2);
                    balancePayBean.setOrderId(resumeBean.getId());
                    balancePayBean.setUserId(DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
                    balancePayBean.setPaySubCode(StringUtils.toString(117));
                    payByBalance(balancePayBean, new PayListener() {
                        @Override
                        public void payResult(int resultCode, String msg) {
                            // Code 1004 marks the row paid (actionType 2) and sets isEdited; 1002
                            // and 1008 only show a toast, and any other code does nothing here.
                            switch (resultCode) {
                                case 1004:
                                    isEdited = true;
                                    resumeBean.setActionType(2);
                                    rcvJobSearch.notifyData();
                                    break;
                                case 1002:
                                    ToastUtil.show("支付失败");
                                    break;
                                case 1008:
                                    ToastUtil.show(TownApplicationLike.getInstance(), "订单支付失败，您的账户可能存在多人操作，导致余额变动，请重新支付。");
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                // On error no payment starts and no message is shown.
                balance = 0;
            }
        });
    }

    /**
     * Goes through onBackPressed, so the result code is set the same way as with the back key.
     */
    @OnClick(R.id.tv_cancel_search)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Result 1992 is set only after an edit; otherwise the activity finishes without setting a
        // result.
        if (isEdited) {
            setResult(1992);
        }
        finish();
    }
}
