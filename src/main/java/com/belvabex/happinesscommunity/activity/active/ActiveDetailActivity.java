/*
 * Shows one activity's detail in a list header, with its paged comments below it, and offers
 * apply, comment, reply, delete and private-chat actions. init builds the header, starts the
 * detail request and the first comment request, and attaches the adapter. getActiveDetail fills
 * the header through setActiveData, while getCommentList updates curPage and the shared
 * dataBeanList that the adapter renders. Pull-to-refresh, results from the comment and apply
 * screens, and comment deletion all re-run these loaders. dataBean stays null until the detail
 * arrives, and onClick ignores every tap until then.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.library.BridgeWebView;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.belvabex.happinesscommunity.adapter.ActivePartAdapter;
import com.belvabex.happinesscommunity.constant.Constant;
import com.belvabex.happinesscommunity.entity.ActiveBean;
import com.belvabex.happinesscommunity.entity.CommentBean;
import com.belvabex.happinesscommunity.entity.resp.ActiveDetailResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ActiveService;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.utils.WebViewUtils;
import com.belvabex.happinesscommunity.widget.LoadMoreListView;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ActiveDetailActivity extends BaseActivity implements CommentDialog.MyClickListener,
        LoadMoreListView.OnLoadMoreListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.lst_comment)
    LoadMoreListView lstComment;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    /**
     * Backing list of the comment adapter; it holds either real comments or one empty placeholder
     * whose null sender marks the no-data row.
     */
    private List<CommentBean.DataBean.ResultListBean> dataBeanList;
    private ListCommonAdapter listCommonAdapter;
    private CommentDialog commentDialog;
    /**
     * The comment tapped last in the list, read later by the dialog callbacks in myOnClick.
     */
    private CommentBean.DataBean.ResultListBean commentDataBean;
    private String userId;
    @Bind(R.id.over_view)
    View overView;

    @Bind(R.id.tx_apply)
    TextView txApply;
    private String activityId;
    private ActiveBean dataBean;

    @Bind(R.id.linear_apply)
    LinearLayout linear_apply;
    /**
     * Joined-user avatars shown in the header grid; the same instance is handed to each
     * ActivePartAdapter, and onClick checks its size before opening the participant list.
     */
    private List<ActiveBean.JoinUserListBean> picList = new ArrayList<>();

    TextView txActiveTitle;
    TextView txActiveDateTime;
    TextView txActiveFinish;

    BridgeWebView webView;
    TextView txApplyNum;
    NoScrollGridView grid_icon;
    RelativeLayout rela_apply_icon;
    TextView txCommentNumber;
    private String state;//1报名未开始 3报名结束

    /**
     * Reused for every outgoing intent, so it no longer holds the launch intent after the first
     * navigation.
     */
    private Intent in;

    /**
     * Last page number reported by the server, starting at 1; a load-more asks for curPage + 1.
     */
    private int curPage = 1;
    private static final String NOT_LINK_HINT = "您尚未关联园区所在企业，请关联后再报名";

    /**
     * Request codes that onActivityResult routes on.
     */
    private static final int Request_Comment = 11;
    private static final int Request_Apply = 12;
    private boolean isFromMsg = false;

    /**
     * Starts this screen with the activity id and the message-origin flag; a BaseActivity context
     * launches through qStartActivity, and any other context uses plain startActivity.
     */
    public static void UnityStartActivityDetail(Context context, String activityId, boolean isFromMsg) {
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        intent.putExtra("activityId", StringUtils.newString(activityId));
        intent.putExtra("isFromMsg", isFromMsg);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).qStartActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getString(R.string.active_title_detail));
        dataBeanList = new ArrayList<>();
        in = getIntent();
        activityId = in.getStringExtra("activityId");
        isFromMsg = in.getBooleanExtra("isFromMsg", false);

        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        initHead();
        getActiveDetail();
        // misLoading hides this indicator in either comment callback.
        showLoading();
        getCommentList(false);
        setAdapter();
        userId = SePref.getUserId();
        lstComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 is the header view, so list positions are one ahead of dataBeanList;
                // for example, position 3 reads dataBeanList.get(2).
                if (position != 0) {
                    commentDataBean = dataBeanList.get(position - 1);
                    // A null sender marks the placeholder row, which opens no dialog.
                    if (commentDataBean.getFromUser() != null) {
                        commentDialog.setMsg(commentDataBean.getMsgContent());
                        // The user's own comments get the dialog with a delete option; other
                        // users' comments get the one with reply and chat actions.
                        if (!TextUtils.isEmpty(commentDataBean.getFromUser().getId()) && commentDataBean.getFromUser().getId().equals(userId)) {
                            commentDialog.setDialogWithDelete(ActiveDetailActivity.this);
                            commentDialog.show();
                        } else {
                            commentDialog.setDialogWithCmd(ActiveDetailActivity.this);
                            commentDialog.show();
                        }
                    }
                }
            }
        });
        commentDialog = new CommentDialog(this);
        refresh_layout.setOnRefreshListener(this);
        lstComment.setOnLoadMoreListener(this);
    }

    /**
     * Inflates the detail header and keeps references to its views; the two avatar areas send
     * their taps to this activity's onClick.
     */
    private void initHead() {
        View headView = LayoutInflater.from(this).inflate(R.layout.active_detail_head, null);
        lstComment.addHeaderView(headView);
        txActiveTitle = (TextView) headView.findViewById(R.id.tx_active_title);
        txActiveDateTime = (TextView) headView.findViewById(R.id.tx_active_date_time);
        txActiveFinish = (TextView) headView.findViewById(R.id.tx_active_finish);
        webView = (BridgeWebView) headView.findViewById(R.id.webView);
        txApplyNum = (TextView) headView.findViewById(R.id.tx_apply_num);
        grid_icon = (NoScrollGridView) headView.findViewById(R.id.grid_icon);
        rela_apply_icon = (RelativeLayout) headView.findViewById(R.id.rela_apply_icon);
        txCommentNumber = (TextView) headView.findViewById(R.id.tx_comment_number);
        rela_apply_icon.setOnClickListener(this);
        headView.findViewById(R.id.linear_header_icon).setOnClickListener(this);
    }

    /**
     * Loads the activity detail; a null data payload leaves the header untouched. On error the
     * overlay stays visible, and a screen opened from a message closes itself.
     */
    private void getActiveDetail() {
        enqueue(createCallService(ActiveService.class).getActiveNeighborDetail(activityId),
                new RetrofitCallbackListener<ActiveDetailResp>() {
                    @Override
                    public void onSuccess(Call<ActiveDetailResp> call, ActiveDetailResp activeDetailBean) {
                        dataBean = activeDetailBean.getData();
                        if (dataBean != null) {
                            setActiveData();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                        fromMsgOut();
                        overView.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setActiveData() {
        // Hides the overlay that covers the screen until a detail has loaded.
        overView.setVisibility(View.GONE);

        txActiveTitle.setText(dataBean.getActivityTitle());

        txActiveDateTime.setText(dataBean.getIntime());
        txActiveFinish.setText(dataBean.getEntime());

        state = dataBean.getApplyStatus();

        // State "3" grays the end time; every other state, including null, colors it orange.
        if ("3".equals(state)) {
            txActiveFinish.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
        } else
            txActiveFinish.setTextColor(ContextCompat.getColor(this, R.color.orange));

        // With no joined users the avatar row is hidden, and picList keeps its earlier contents.
        if (dataBean.getJoinUserList() == null || dataBean.getJoinUserList().size() == 0)
            rela_apply_icon.setVisibility(View.GONE);
        else {
            picList.clear();
            picList.addAll(dataBean.getJoinUserList());
            txApplyNum.setText(dataBean.getApplyUserCount() + "人报名");
            rela_apply_icon.setVisibility(View.VISIBLE);
        }

        // Appending "" turns a null content into the text "null" instead of passing null.
        WebViewUtils.setDataScriptListener2(webView, "", "", dataBean.getContent() + "");
        // A new adapter is built on each load and reads picList, which was filled above.
        final ActivePartAdapter activePartAdapter = new ActivePartAdapter(picList, this);
        grid_icon.setAdapter(activePartAdapter);
        // The grid is made non-clickable and disabled so its items do not respond to taps.
        grid_icon.setClickable(false);
        grid_icon.setPressed(false);
        grid_icon.setEnabled(false);
    }

    /**
     * When the screen was launched from a message, it closes after DelayUtils waits 1000;
     * otherwise nothing happens.
     */
    private void fromMsgOut() {
        if (isFromMsg) {
            DelayUtils.doAfterDelay(1000, new DelayUtils.DelayDoListener() {
                @Override
                public void doAction() {
                    finish();
                }
            });
        }
    }

    /**
     * A fresh load asks for curPage and a load-more asks for curPage + 1; curPage itself changes
     * only from the server's page info. For example, with curPage 2 a load-more requests page 3,
     * and on success curPage becomes 3.
     */
    private void getCommentList(boolean isLoadMore) {
        int page = isLoadMore ? curPage + 1 : curPage;
        Map<String, String> params = Constant.getPagerParams(page);
        enqueue(createCallService(ActiveService.class).getActiveCommentList(activityId, params),
                new RetrofitCallbackListener<CommentBean>() {
                    @Override
                    public void onSuccess(Call<CommentBean> call, CommentBean commentBean) {
                        // The loading, refresh and load-more indicators are stopped before the
                        // payload check, so an empty payload still ends them.
                        misLoading();
                        refresh_layout.setRefreshing(false);
                        lstComment.onLoadMoreComplete();
                        // Missing data, page info or result list leaves the list and the counter
                        // unchanged.
                        if (commentBean.getData() == null || commentBean.getData().getPageInfo() == null || commentBean.getData().getResultList() == null)
                            return;
                        curPage = commentBean.getData().getPageInfo().getCurPage();
                        lstComment.setCanLoadMore(commentBean.getData().getPageInfo().isHasMore());
                        // A page-1 response replaces the list, which also removes any earlier
                        // placeholder; later pages append.
                        if (curPage == 1) {
                            dataBeanList.clear();
                        }
                        if (commentBean.getData().getResultList().size() > 0) {
                            dataBeanList.addAll(commentBean.getData().getResultList());
                            // The pressed-state selector is used only while real comments are
                            // present.
                            lstComment.setSelector(ContextCompat.getDrawable(ActiveDetailActivity.this, R.drawable.item_selector));
                        }
                        if (dataBeanList.size() == 0) {
                            // empty placeholder item shows the "no data" view
                            dataBeanList.add(new CommentBean.DataBean.ResultListBean());
                            // The transparent selector stops the no-data row from highlighting
                            // when it is tapped.
                            lstComment.setSelector(new ColorDrawable(0));
                        }
                        // The header count uses the server's total, not the size of the list.
                        txCommentNumber.setText(String.valueOf(commentBean.getData().getPageInfo().getTotal()));
                        listCommonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                        misLoading();
                        refresh_layout.setRefreshing(false);
                        lstComment.onLoadMoreComplete();
                    }
                });
    }

    /**
     * Each row shows either the no-data view or the comment, chosen by whether the item has a
     * sender. A reply shows its target's nickname in a highlighted span ahead of the text. A
     * comment with no target user, or with an empty target nickname, shows only its text.
     */
    private void setAdapter() {
        listCommonAdapter = new ListCommonAdapter<CommentBean.DataBean.ResultListBean>(this, dataBeanList, R.layout.active_comment_item) {
            @Override
            public void convert(ListCommonViewHolder helper, final CommentBean.DataBean.ResultListBean item, int position) {
                InstrumentedDraweeView img_icon = (InstrumentedDraweeView) helper.getView(R.id.img_icon);
                TextView tx_comment_reply_people = (TextView) helper.getView(R.id.tx_comment_reply_people);

                helper.setViewVisible(R.id.tx_noDate, item.getFromUser() == null);

                helper.setViewVisible(R.id.relative_data, item.getFromUser() != null);
                if (item.getFromUser() != null) {
                    helper.setText(R.id.tx_comment_title, item.getFromUser().getNickname());
                    helper.setText(R.id.tx_comment_time, item.getIntime());
                    FrescoUtil.loadImg(img_icon, item.getFromUser().getHeadPicName());
                    if (item.getToUser() != null && !TextUtils.isEmpty(item.getToUser().getNickname())) {
                        // The text runs as a gray prefix, the highlighted nickname, then a gray
                        // colon before the message.
                        tx_comment_reply_people.setText(Html.fromHtml("<font color=#666666>" + "回复"
                                + "</font><font color=#ffc001>" + item.getToUser().getNickname() +
                                "</font></font>" + "<font color=#666666>: </font>" + item.getMsgContent()));
                    } else {
                        tx_comment_reply_people.setText(item.getMsgContent());
                    }
                }
            }
        };
        lstComment.setAdapter(listCommonAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.active_detail_activity;
    }

    /**
     * Handles the apply and comment rows bound by annotation and the two header avatar areas
     * registered in initHead. Fast repeated taps, and any tap before the detail loads, are
     * ignored.
     */
    @OnClick({R.id.linear_apply, R.id.linear_comment})
    @Override
    public void onClick(View view) {
        if (ViewUtils.isFastDoubleClick() || dataBean == null) return;
        switch (view.getId()) {
            case R.id.linear_apply:
                // The join range decides who may apply: "3" requires a linked company, "2"
                // requires verification and "1" lets anyone through. A failed check shows a dialog
                // and stops here.
                switch (dataBean.getJoinRange()) {
                    case "3":
                        if (UserUtils.isUnLinkCompany()) {
                            UserUtils.showVerifierDialog(this, NOT_LINK_HINT);
                            return;
                        }
                        break;
                    case "2":
                        if (!UserUtils.isVerifier()) {
                            UserUtils.showUnVerifierDialog(this);
                            return;
                        }
                        break;
                    case "1":
                        break;
                }
                // Appending "" turns a null state into "null", which falls to the default branch
                // and opens the apply screen; states "1" and "3" only show a toast.
                switch (state + "") {
                    case "1":
                        ToastUtil.showShort(ActiveDetailActivity.this, "报名未开始");
                        break;
                    case "3":
                        ToastUtil.showShort(ActiveDetailActivity.this, "报名已结束");
                        break;
                    default:
                        goPart();
                        break;
                }

                break;
            case R.id.linear_comment:
                goComment();
                break;
            case R.id.rela_apply_icon:
            case R.id.linear_header_icon:
                // The participant list opens only when at least one joined user is known.
                if (picList != null && picList.size() >= 1) {
                    in = new Intent(this, ActivePeopleActivity.class);
                    in.putExtra("activityId", activityId);
                    in.putExtra("number", "" + dataBean.getApplyUserCount());
                    startActivity(in);
                }
                break;
        }
    }

    /**
     * Opens the apply form with the detail's own id and company flag; a RESULT_OK return reloads
     * the detail.
     */
    private void goPart() {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", dataBean.getId());
        bundle.putBoolean("isCompanyActive", dataBean.isCompanyActive());
        in = new Intent(this, ActivePartActivity.class);
        in.putExtras(bundle);
        startActivityForResult(in, Request_Apply);
    }

    /**
     * A RESULT_OK return from the comment form reloads the comments from page 1.
     */
    private void goComment() {
        in = new Intent(this, ActiveCommentAddActivity.class);
        in.putExtra("id", activityId);
        startActivityForResult(in, Request_Comment);

    }

    /**
     * Dialog callback that acts on commentDataBean from the last row tap; fast repeated taps and
     * the placeholder are ignored.
     */
    @Override
    public void myOnClick(View view) {
        if (ViewUtils.isFastDoubleClick() || commentDataBean.getFromUser() == null)
            return;
        switch (view.getId()) {
            // After a successful delete the list reloads from page 1; on error the list stays as
            // it was.
            case R.id.tx_delete:
                commentDialog.dismiss();
                showLoading();
                enqueue(createCallService(ActiveService.class).deleteComments(commentDataBean.getId()),
                        new RetrofitCallbackListener<BaseEntity>() {
                            @Override
                            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                                misLoading();
                                curPage = 1;
                                getCommentList(false);
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.show(msg);
                                misLoading();
                            }
                        });
                break;
            // Opens the comment form in reply mode and passes the tapped comment's id and sender,
            // so the new comment is addressed to that sender.
            case R.id.cmt_text_btn:
                in = new Intent(this, ActiveCommentAddActivity.class);
                in.putExtra("id", activityId);
                in.putExtra("msgId", commentDataBean.getId());
                in.putExtra("toUserID", commentDataBean.getFromUser().getId());
                in.putExtra("name", commentDataBean.getFromUser().getNickname());
                startActivityForResult(in, Request_Comment);
                commentDialog.dismiss();
                break;
            // Opens a private chat with the comment's sender.
            case R.id.private_text_btn:
                in = new Intent(this, ChatActivity.class);
                in.putExtra("userId", commentDataBean.getFromUser().getId());
                in.putExtra("userName", commentDataBean.getFromUser().getNickname());
                startActivity(in);
                commentDialog.dismiss();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK triggers no reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Request_Comment:
                    curPage = 1;
                    getCommentList(false);
                    break;
                case Request_Apply:
                    getActiveDetail();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the user id so the ownership check in the row-click handler uses the currently
        // stored value.
        userId = SePref.getUserId();
    }

    @Override
    public void onLoadMore() {
        getCommentList(true);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        getActiveDetail();
        getCommentList(false);
    }
}
