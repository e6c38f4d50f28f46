/*
 * Shows a paged list of resumes for the signed-in user's enterprise, with swipe-to-refresh and
 * load-more. Both paths go through getResumeList, which reads and advances curPage and fills
 * dataList in place; the adapter renders from that same list. Rows with order status 0 show full
 * details and two actions. "Not matching" calls disable, which marks the row action type 1. "Pay"
 * calls requestBalance, which checks the enterprise balance against the reward, pays from it, and
 * marks the row action type 2. The search screen reports back through onActivityResult, which
 * triggers a full refresh.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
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
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DialogUtils;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UamaPayUtils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.SimpleDividerItemDecoration;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 简历列表
 */
public class ResumeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are filled by the generated ViewBinder and set back to null by
     * ButterKnife.unbind.
     */
    @Bind(R.id.fl_search) FrameLayout flSearch;
    @Bind(R.id.rcv_resume) RefreshRecyclerView rcvResume;
    @Bind(R.id.swf_resume) SwipeRefreshLayout swfResume;
    @Bind(R.id.empty_view) LoadView emptyView;

    /**
     * This is the same list instance the adapter was built with, so it must be changed in place
     * (clear and addAll), never replaced.
     */
    private List<ResumeBean> dataList;
    /**
     * Holds the next page to request. onRefresh resets it to 1, and a successful response with
     * data advances it. For example, a refresh loads page 1 and sets it to 2, so the next
     * load-more asks for page 2.
     */
    private int curPage;
    /**
     * Holds the last balance parsed from the server. It becomes 0 when parsing fails or the
     * request errors.
     */
    private double balance;
    /**
     * Holds the row whose pay button was tapped last; requestBalance reads it.
     */
    private ResumeBean resumeBean;

    /**
     * The inflated view is cached so a recreated view hierarchy reuses it, and init runs once per
     * fragment instance.
     */
    View rootView;

    public static ResumeFragment newInstance() {
        ResumeFragment fragment = new ResumeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and initialises. Later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_resume, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }

        // The binding is redone on every call because onDestroyView unbinds the fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void init() {
        dataList = new ArrayList<>();
        swfResume.setOnRefreshListener(this);
        rcvResume.setLayoutManager(new RefreshLinearLayoutManager(getContext()));
        // Each row is rendered by setData with its position, which setData also uses to look at
        // the previous row.
        rcvResume.setAdapter(new RecycleCommonAdapter<ResumeBean>(getContext(), dataList, R.layout.resume_valid_item) {
            @Override
            public void convert(final RecycleCommonViewHolder helper, final ResumeBean item, final int position) {
                setData(helper, item, position);
            }
        });

        // Load-more continues from curPage, so it appends the page after the last one loaded.
        rcvResume.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getResumeList();
            }
        });

        rcvResume.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // The first load goes through onRefresh, so it shows the spinner and resets the page
        // exactly as a pull-to-refresh does.
        onRefresh();
    }

    /**
     * Renders one row. Order status 0 shows the full layout with its actions or status stamp.
     * Status 1 or 2 shows the compact layout and may show a section header. Click listeners are
     * set again on every bind, so a recycled view always acts on its current item.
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

            // Action type 0 (or any unknown value) shows the action buttons. Type 1 shows the
            // "unmatched" stamp and type 2 shows the "paid" stamp; both hide the buttons.
            switch (item.getActionType()) {
                case 0:
                    helper.getView(R.id.rl_action_group).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_resume_status).setVisibility(View.GONE);
                    break;
                case 1:
                    // INVISIBLE rather than GONE keeps the action area's space, so the row height
                    // stays the same.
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

            // The hint header is shown only on the first invalid item
            if (position == 0) {
                helper.setViewVisible(R.id.rl_invalid_hint_group, true);
            } else if (dataList.get(position - 1).getOrderStatus() == 0) {
                helper.setViewVisible(R.id.rl_invalid_hint_group, true);
            } else {
                helper.setViewVisible(R.id.rl_invalid_hint_group, false);
            }
        }

        // Tapping opens the detail screen only for a status 0 row with action type 0. Compact,
        // unmatched and paid rows ignore the tap.
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                if (item.getOrderStatus() == 1 || item.getOrderStatus() == 2) {
                    return;
                }

                if (item.getActionType() == 0) {
                    Intent intent = new Intent(getContext(), ResumeDetailActivity.class);
                    // The detail screen gets the resume id, while disable and payment use getId.
                    intent.putExtra("ID", item.getResumeId());
                    qStartActivity(intent);
                }
            }
        });

        helper.getView(R.id.tv_un_matching).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.deleteConfirm(getActivity(), "确定该简历不匹配？", new SuccessListener() {
                    @Override
                    public void success() {
                        // The row is disabled only after the user confirms the dialog.
                        disable(item, position);
                    }
                });
            }
        });

        helper.getView(R.id.tv_valid_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestBalance takes this field when it is called, so each tap pays for its own
                // row.
                resumeBean = item;
                requestBalance();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Search starts with request code 1991, which onActivityResult checks for.
     */
    @OnClick(R.id.fl_search)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ResumeSearchActivity.class);
        startActivityForResult(intent, 1991);
    }

    @Override
    public void onRefresh() {
        // Resetting the page and showing the spinner wait 100 ms, and this holds for both
        // pull-to-refresh and calls from code.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                swfResume.setRefreshing(true);
                curPage = 1;
                getResumeList();
            }
        });
    }

    private void getResumeList() {
        // A cached user is required; without one, no request is sent.
        User user = DataCacheManager.getInstance().getUser();

        if (user == null) {
            return;
        }

        // Requests page curPage with a page size of 20, passing null as the first argument.
        enqueue(createCallService(HeadHunterService.class)
                .getResumeList(null, user.getEnterpriseId(), curPage, 20), new RetrofitCallbackListener<ResumeListResp>() {

            @Override
            public void onSuccess(Call<ResumeListResp> call, ResumeListResp result) {
                // Both the refresh spinner and the load-more indicator are stopped before the data
                // is checked.
                swfResume.setRefreshing(false);
                rcvResume.loadMoreComplete();
                if (result.getData() != null && result.getData().getResultList() != null) {
                    // Only page 1 clears the list, so a refresh replaces the rows and later pages
                    // append to them.
                    if (curPage == 1) {
                        dataList.clear();
                    }
                    if (result.getData().getPageInfo() == null) {
                        // Without page info, load-more is turned off.
                        rcvResume.setCanLoadMore(false);
                    } else {
                        rcvResume.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    }
                    dataList.addAll(result.getData().getResultList());
                    // The page counter advances only when data arrived, so an empty or malformed
                    // response leaves the same page to request next time.
                    curPage++;
                    rcvResume.notifyData();
                }

                // The empty view follows the merged list, so a failed later page still shows the
                // rows already loaded.
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_resume, "暂无简历");
                } else {
                    emptyView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                // An error leaves curPage and dataList unchanged, so the next load-more retries
                // the same page.
                swfResume.setRefreshing(false);
                rcvResume.loadMoreComplete();

                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_resume, "暂无简历");
                } else {
                    emptyView.loadComplete();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refresh when the search screen reports a change
        if (requestCode == 1991 && resultCode == 1992) {
            onRefresh();
        }
    }

    /**
     * Marks the row unmatched on the server. On success, it sets action type 1 locally and
     * redraws, which hides the buttons and shows the unmatched stamp without reloading the list.
     */
    private void disable(final ResumeBean resumeBean, int position) {
        ProgressDialogUtils.show(getContext(), "");
        enqueue(createCallService(HeadHunterService.class)
                .disableResume(resumeBean.getId()), new RetrofitCallbackListener<BaseEntity>() {

            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                ProgressDialogUtils.dismiss();
                resumeBean.setActionType(1);
                rcvResume.notifyData();
            }

            @Override
            public void onError(String msg) {
                // On failure, only the progress dialog is closed and the row stays as it was.
                ProgressDialogUtils.dismiss();
            }
        });
    }

    /**
     * Fetches the enterprise admin's balance, compares it with the row's reward and, if the
     * balance is enough, starts a balance payment. It returns without any message when the user
     * has no enterprise admin id.
     */
    public void requestBalance() {
        if (DataCacheManager.getInstance().getUser().getEnterpriseAdminId() == null) {
            return;
        }

        // The callbacks below use this local copy, so later changes to the field cannot redirect a
        // payment that is already in progress.
        final ResumeBean payResumeBean = resumeBean;
        enqueue(createCallService(MineService.class).
                balance(DataCacheManager.getInstance().getUser().getEnterpriseAdminId()), new RetrofitCallbackListener<StringBean>() {

            @Override
            public void onSuccess(Call<StringBean> call, StringBean result) {
                try {
                    // If the balance text is unparsable it counts as 0, which fails the check
                    // below for any positive reward.
                    balance = Double.parseDouble(result.getData());
                } catch (NumberFormatException e) {
                    balance = 0;
                }

                // For example, a balance of "50.5" against a reward of 60 shows the
                // insufficient-funds toast, and no payment starts.
                if (balance < payResumeBean.getReward()) {
                    ToastUtil.show(getString(R.string.company_money_unenough));
                } else {
                    // The payment request carries the formatted balance, with the row's id as the
                    // order id and the enterprise admin as the payer.
                    BalancePayBean balancePayBean = new BalancePayBean();
                    balancePayBean.setBalance(StringUtils.doubleToString(balance));
                    balancePayBean.setType(2);
                    balancePayBean.setOrderId(payResumeBean.getId());
                    balancePayBean.setUserId(DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
                    balancePayBean.setPaySubCode(StringUtils.toString(117));

                    UamaPayUtils.payByBalance(getActivity(), balancePayBean, new PayListener() {

                        @Override
                        public void payResult(int messageCode, String errorMessage) {
                            // Pay result codes reported by the cashier
                            switch (messageCode) {
                                case 1002:
                                    ToastUtil.show("支付失败");
                                    break;
                                case 1004:
                                    // Code 1004 marks the row paid locally: action type 2 hides
                                    // the buttons and shows the paid stamp.
                                    payResumeBean.setActionType(2);
                                    rcvResume.notifyData();
                                    break;
                                case 1008:
                                    ToastUtil.show(TownApplicationLike.getInstance(), "订单支付失败，您的账户可能存在多人操作，导致余额变动，请重新支付。");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                // An error only resets the balance. No payment starts and no message is shown.
                balance = 0;
            }
        });
    }
}
