/*
 * Shows the members of one enterprise as a paged contact list with pull-to-refresh and load-more.
 * onRefresh, also used for the first load, resets curPage to 1 after a short delay and calls
 * getData; load-more calls getData with whatever page curPage holds. getData asks
 * EnterpriseService.reviewAuthorization for 20 entries with status 1. On success it clears
 * dataList for page 1, appends the page, advances curPage and lets pageInfo.hasMore decide whether
 * more can load. setData renders each row with sex icon, avatar and name, plus call and chat
 * buttons that are hidden on the logged-in user's own row.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.belvabex.happinesscommunity.entity.resp.ReviewAuthorizationResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class EnterPriseAddressBookActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key for the enterprise whose contacts are listed; its value is sent as the
     * enterpriseId request parameter on every page.
     */
    public static final String ENTERPRISE_ADDRESS_BOOK_ENTERPRISE_ID = "ENTERPRISE_ADDRESS_BOOK_ENTERPRISE_ID";
    @Bind(R.id.refresh)
    RefreshRecyclerView refresh;
    @Bind(R.id.sfl)
    SwipeRefreshLayout sfl;
    @Bind(R.id.empty_view)
    LoadView emptyView;
    RecycleCommonAdapter<ReviewAuthorizationResp.DataBean.ResultListBean> mAdapter;
    private int clickItemPosition = -1;
    /**
     * The adapter is built on this same list, so getData changes it in place and then calls
     * refresh.notifyData to redraw the rows.
     */
    List<ReviewAuthorizationResp.DataBean.ResultListBean> dataList = new ArrayList<>();
    /**
     * Next page to request: onRefresh sets it to 1, and each successful page that has a resultList
     * adds one.
     */
    private int curPage;
    private String enterpriseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_prise_address_book;
    }

    @Override
    protected void init() {
        this.enterpriseId = StringUtils.newString(getIntent().getStringExtra(ENTERPRISE_ADDRESS_BOOK_ENTERPRISE_ID));
        this.sfl.setOnRefreshListener(this);
        StyleUtil.titleBackKey(this, "企业通讯录");
        this.refresh.setLayoutManager(new RefreshLinearLayoutManager(this));
        this.refresh.setHasFixedSize(true);

        mAdapter = new RecycleCommonAdapter<ReviewAuthorizationResp.DataBean.ResultListBean>(this, dataList, R.layout.item_address_book) {
            @Override
            public void convert(RecycleCommonViewHolder helper, ReviewAuthorizationResp.DataBean.ResultListBean item, int position) {
                setData(helper, item, position);
            }
        };

        //添加顶部间距
        View v = new View(mContext);
        // A full-width spacer 15 dp tall, added as the adapter's header to give a gap above the
        // first contact.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dp2px(mContext, 15.0F));
        v.setLayoutParams(params);
        mAdapter.setHeaderView(v);

        refresh.setAdapter(mAdapter);
        // Load-more posts getData to the UI thread, where the success callback then touches the
        // views and dataList.
        refresh.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {//加载更多
            @Override
            public void onLoadMore() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                });
            }
        });
        refresh.addItemDecoration(new RecyclerDivider(mContext, 1, 3, ContextCompat.getColor(this, R.color.shallow_divider)));
        // The first load goes through onRefresh, so it starts at page 1 and shows the refresh
        // spinner.
        onRefresh();
    }

    private void getData() {
        // All values are sent as strings; a curPage of 3 becomes "3".
        Map<String, String> param = new HashMap();
        param.put("curPage", "" + curPage);
        param.put("enterpriseId", enterpriseId);
        param.put("pageSize", "20");
        param.put("status", "1");

        enqueue(createCallService(EnterpriseService.class).reviewAuthorization(param), new RetrofitCallbackListener<ReviewAuthorizationResp>() {
            @Override
            public void onSuccess(Call<ReviewAuthorizationResp> call, ReviewAuthorizationResp result) {
                try {
                    // Both spinners are stopped first, so they end even when the body throws later
                    // on.
                    sfl.setRefreshing(false);
                    refresh.loadMoreComplete();
                    if (result.data != null) {
                        // Example: a refresh sets curPage to 1, so this clears the old rows, page
                        // 1 is added and curPage becomes 2. The next load-more then requests page
                        // 2 and appends it.
                        if (curPage == 1) {
                            dataList.clear();
                        }
                        // Without page info, no further pages are requested.
                        if (result.data.pageInfo == null) {
                            refresh.setCanLoadMore(false);
                        } else {
                            refresh.setCanLoadMore(result.data.pageInfo.hasMore);
                        }
                        // A null resultList adds nothing and skips curPage++, so the next load asks
                        // for the same page again.
                        if (result.data.resultList != null) {
                            dataList.addAll(result.data.resultList);
                            curPage++;
                        }
                        refresh.notifyData();
                    }

                    // The empty view follows the whole list, not this page, so an empty later page
                    // keeps the rows already shown.
                    if (!CollectionUtils.hasData(dataList)) {
                        emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_data);
                    } else {
                        emptyView.loadComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On error curPage and dataList are left as they were, so a later load-more asks
                // for the same page. The empty text here is no_content, whereas success uses
                // no_data.
                sfl.setRefreshing(false);
                refresh.loadMoreComplete();
                if (!CollectionUtils.hasData(dataList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                } else {
                    emptyView.loadComplete();
                }
            }
        });
    }

    /**
     * Called by the adapter's convert for each row. The holder may still carry a previous row's
     * state, so each setting below is applied in every case.
     */
    private void setData(RecycleCommonViewHolder helper, final ReviewAuthorizationResp.DataBean.ResultListBean item, int position) {
        // Only sex values 1 and 2 set an icon. Any other value clears the background.
        if (1 == item.sex) {
            helper.setBackground(R.id.sex, R.mipmap.male_icon);
        } else if (2 == item.sex) {
            helper.setBackground(R.id.sex, R.mipmap.female_icon);
        } else {
            helper.getView(R.id.sex).setBackgroundResource(0);
        }


        helper.setSimpleDraweeView(R.id.head, StringUtils.newString(item.headPicName))
                .setText(R.id.tv_customer_name, item.userName)
                .getView(R.id.iv_message_mail);
        helper.getView(R.id.iv_customer_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils phoneUtils = new PhoneUtils(mContext);
                phoneUtils.makeCall("" + item.userName, "" + item.mobileNum);
            }
        });
        // Compares the row's userId with the cached logged-in user's id. On a match both the chat
        // and call buttons are hidden, otherwise both are shown, so a recycled row never keeps the
        // other case's visibility.
        if (StringUtils.newString(item.userId).equals(StringUtils.newString(DataCacheManager.getInstance().getUser().getUserId()))) {
            helper.setViewVisible(R.id.iv_message_mail, false)
                    .setViewVisible(R.id.iv_customer_phone, false);
        } else {
            helper.setViewVisible(R.id.iv_message_mail, true)
                    .setViewVisible(R.id.iv_customer_phone, true);
        }
        // Opens the chat with this contact, passing userId and userName through
        // StringUtils.newString and a msgReason of 1.
        helper.getView(R.id.iv_message_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ChatActivity.class);
                i.putExtra("userId", StringUtils.newString(item.userId));
                i.putExtra("userName", StringUtils.newString(item.userName));
                i.putExtra("msgReason", 1);
                qStartActivity(i);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Waits 100 ms, then shows the spinner itself, so it appears on the first load from init
        // as well as on a pull.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    sfl.setRefreshing(true);
                    // Resetting to page 1 makes the success callback clear the old rows before
                    // adding the fresh page.
                    curPage = 1;
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
