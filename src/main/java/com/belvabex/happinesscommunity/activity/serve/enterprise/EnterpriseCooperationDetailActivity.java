/*
 * Shows one neighborhood post's detail with a paged comment list and lets the user like the post,
 * comment, reply, message authors, and delete their own post or comments. Loading runs as a chain:
 * onRefresh resets curPage to 1 and calls getNeighborDetail. Its success stores neighborhood and
 * calls getJoinList(false), whose success binds the header holder and calls getCommentList for the
 * first page. Later pages come from the list's load-more callback, which reuses curPage, so
 * curPage and commentDataList are shared state that only refresh and a reply result reset to page
 * 1. onViewClicked and the other-user comment menu do nothing until neighborhood is loaded.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.belvabex.happinesscommunity.adapter.viewHolder.RentingDetailViewHolder;
import com.belvabex.happinesscommunity.entity.Comment;
import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.NeighborCommentsResp;
import com.belvabex.happinesscommunity.entity.resp.NeighborDetailResp;
import com.belvabex.happinesscommunity.entity.resp.UserLisResp;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.RentingService;
import com.belvabex.happinesscommunity.utils.CircleManager;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.DialogUtils;
import com.belvabex.happinesscommunity.utils.ImageUtils;
import com.belvabex.happinesscommunity.utils.MessageDialog;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements OnRefreshListener so that both the swipe gesture and init enter the load chain
 * through onRefresh.
 */
public class EnterpriseCooperationDetailActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key under which the caller passes the post id; it is read once in init.
     */
    public static final String COOPERATION = "COOPERATION";
    /**
     * Post id from the intent, used to build the detail and comment requests.
     */
    private String id;

    @Bind(R.id.sdv_circle_detail)
    SwipeRefreshLayout sdvCircleDetail;
    @Bind(R.id.rcv_neighbor_comment)
    RefreshRecyclerView rcvNeighborComment;
    @Bind(R.id.iv_neighbour_bottom_left)
    ImageView ivNeighbourBottomLeft;
    @Bind(R.id.tv_neighbour_bottom_left)
    TextView tvNeighbourBottomLeft;

    @Bind(R.id.ly_neighbor_bottom_group)
    LinearLayout lyNeighborBottomGroup;
    /**
     * Holder for the list header inflated in init; it shows the post, its join list, the comment
     * count and the empty-comment tip.
     */
    private RentingDetailViewHolder neighborDetailViewHolder;

    /**
     * Next comment page to request, starting at 1. getCommentList increments it after each page
     * with non-null data, and refresh or a reply result resets it to 1.
     */
    private int curPage;                            //当前页
    /**
     * Server-reported comment total, decremented locally when the user deletes one of their own
     * comments.
     */
    private int totalComments;
    /**
     * Backing list shared with the adapter built in init; it is changed in place and then
     * notifyData redraws the rows.
     */
    private List<Comment> commentDataList;
    /**
     * Post from the last successful getNeighborDetail; it is null until then, and again after a
     * response with null data.
     */
    private Neighborhood neighborhood;
    /**
     * Right-hand title-bar text view, turned into a delete action when the post belongs to the
     * current user.
     */
    private TextView tvRightMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_renting_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "详情");
        commentDataList = new ArrayList<>();
        tvRightMenu = (TextView) findViewById(R.id.head_right_tv);

        id = StringUtils.newString(getIntent().getStringExtra(COOPERATION));

        sdvCircleDetail.setOnRefreshListener(this);
        // Header inflated with no parent and handed to the adapter as its header view, so the
        // comment rows follow it.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_cooperation_detail, null);
        neighborDetailViewHolder = new RentingDetailViewHolder(this, headView);

        rcvNeighborComment.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvNeighborComment.setHasFixedSize(true);
        // The adapter reads commentDataList directly, and setCommentData binds each row.
        RecycleCommonAdapter<Comment> commentAdapter = new RecycleCommonAdapter<Comment>(this, commentDataList,
                R.layout.renting_comment_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, Comment item, int position) {
                setCommentData(helper, item, position);
            }
        };

        rcvNeighborComment.setAdapter(commentAdapter);

        // Reaching the end of the list requests the page at curPage, continuing where the last
        // successful load stopped.
        rcvNeighborComment.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getCommentList();
            }
        });
        commentAdapter.setHeaderView(headView);

        // The first load takes the same path as a pull-to-refresh.
        showLoading();
        onRefresh();
    }

    /**
     * First step of the load chain. On a null post or an error it stops the spinner, shows the
     * empty tip and calls misLoading, so the later steps never run without neighborhood.
     */
    private void getNeighborDetail(){
        enqueue(createCallService(RentingService.class).getNeighborDetail(StringUtils.newString(id)),
                new RetrofitCallbackListener<NeighborDetailResp>() {
                    @Override
                    public void onSuccess(Call<NeighborDetailResp> call, NeighborDetailResp result) {
                        try {

                            sdvCircleDetail.setRefreshing(false);
                            neighborhood = result.getData();
                            if (neighborhood == null) {
                                neighborDetailViewHolder.setCommentTipStatus(true);
                                misLoading();
                                return;
                            }
                            // Order matters: the title action and the like state both read
                            // neighborhood, and getJoinList(false) carries the chain on toward the
                            // comments.
                            setRightAction();
                            setPraiseStatus();
                            getJoinList(false);
                            // The like and comment bar is shown only once a post exists.
                            lyNeighborBottomGroup.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        try {
                            sdvCircleDetail.setRefreshing(false);
                            neighborDetailViewHolder.setCommentTipStatus(true);
                            misLoading();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests 20 comments for curPage. On success, page 1 replaces the list and later pages
     * append, then curPage advances. After pages 1 to 3 load, curPage is 4: load-more asks for
     * page 4, while a refresh asks for page 1 again and clears the list.
     */
    private void getCommentList() {
        enqueue(createCallService(RentingService.class).getNeighborComments(StringUtils.newString(id),
                curPage, 20),
                new RetrofitCallbackListener<NeighborCommentsResp>() {
                    @Override
                    public void onSuccess(Call<NeighborCommentsResp> call, NeighborCommentsResp result) {
                        // misLoading runs outside the try, so the loading state ends even if
                        // reading the response throws.
                        misLoading();
                        try {
                            sdvCircleDetail.setRefreshing(false);
                            // loadMoreComplete ends the load-more state on success and on error,
                            // so a later scroll can trigger another load.
                            rcvNeighborComment.loadMoreComplete();
                            if (result.getData() != null) {
                                if (curPage == 1) {
                                    commentDataList.clear();
                                }
                                // The server's hasMore flag decides whether scrolling can request
                                // another page.
                                rcvNeighborComment.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                                commentDataList.addAll(result.getData().getResultList());
                                ++curPage;
                                // The tip is based on the combined list, so it shows only when no
                                // page has produced any rows, such as page 1 returning none.
                                if (!CollectionUtils.hasData(commentDataList)) {
                                    neighborDetailViewHolder.setCommentTipStatus(true);
                                } else {
                                    neighborDetailViewHolder.setCommentTipStatus(false);
                                }
                                // The header count uses the server total rather than the list
                                // size, so it includes pages not yet loaded.
                                totalComments = result.getData().getPageInfo().getTotal();
                                neighborDetailViewHolder.setCommentCounts(totalComments);
                                rcvNeighborComment.notifyData();
                            }else {
                                neighborDetailViewHolder.setCommentTipStatus(true);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        try {
                            sdvCircleDetail.setRefreshing(false);
                            rcvNeighborComment.loadMoreComplete();
                            neighborDetailViewHolder.setCommentTipStatus(true);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the first 5 joined users for this post under type "neighbor". With isUpdate false it
     * binds the whole header and then fetches comments; with true it only refreshes the join list.
     * neighborhood must be non-null, because its id is read while the call is built.
     */
    private void getJoinList(final boolean isUpdate) {
        enqueue(createCallService(RentingService.class).getJoinList("neighbor",
                StringUtils.newString(neighborhood.getId()), 1, 5),
                new RetrofitCallbackListener<UserLisResp>() {
                    @Override
                    public void onSuccess(Call<UserLisResp> call, UserLisResp result) {
                        try {
                            if (result.getData() != null) {
                                sdvCircleDetail.setVisibility(View.VISIBLE);
                                if (!isUpdate) {
                                    neighborDetailViewHolder.setData(neighborhood, result.getData(), true);
                                    ViewUtils.setLabelWidth(mContext, neighborDetailViewHolder.tvLabel);
                                    getCommentList();
                                }else {
                                    neighborDetailViewHolder.updateJoinList(result.getData());
                                }
                            } else if (!isUpdate) {
                                misLoading();
                                sdvCircleDetail.setRefreshing(false);
                                neighborDetailViewHolder.setCommentTipStatus(true);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        if (sdvCircleDetail != null) {
                            sdvCircleDetail.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Only the post's author gets a visible delete action, and any other viewer has it hidden. If
     * reading the author throws, the exception is logged and the menu is left as it was.
     */
    private void setRightAction() {
        try {
            if (neighborhood != null) {
                if (isMyself(neighborhood.getUserSimple().getId())) {
                    tvRightMenu.setText(R.string.delete);
                    tvRightMenu.setVisibility(View.VISIBLE);
                    tvRightMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delCircle(StringUtils.newString(neighborhood.getId()));
                        }
                    });
                } else {
                    tvRightMenu.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Compares with the stored user id; a null id never matches.
     */
    private boolean isMyself(String id) {
        return (id != null && id.equals(SePref.getUserId()));
    }


    /**
     * Deletion takes two steps: a confirmation dialog, then CircleManager.delCircle. Only when
     * that succeeds does the activity set result code 1993 for its caller and close.
     */
    private void delCircle(final String id) {
        DialogUtils.deleteConfirm(this, "确定删除？", new SuccessListener() {
            @Override
            public void success() {
                CircleManager.delCircle(mContext, id, new SuccessListener() {
                    @Override
                    public void success() {
                        setResult(1993);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 回复留言
     *
     */
    public void replayMessage(Comment item, int position) {
        // The menu depends on who wrote the comment: own comments get delete and copy, others get
        // copy, private message and reply. getFromUser and its id must be non-null here.
        boolean isMySendMessage = item.getFromUser().getId().equals(SePref.getUserId());
        if (isMySendMessage) {
            setIsMyselfMenu(item, position);
        } else {
            setIsOtherMenu(item);
        }
    }

    /**
     * 本人留言的操作
     *
     * @param item
     */
    private void setIsMyselfMenu(final Comment item, final int position) {
        // Menu labels in display order: delete, then copy.
        String[] pOpertaion = {getString(R.string.delete), getString(R.string.copy)};
        MessageDialog.showBottomMenu(this, pOpertaion, new MessageDialog.MenuDialogOnItemClickListener() {
            @Override
            public void onItemClick(int which) {
                // Case 1 runs the delete flow and case 2 copies the text; any other value does
                // nothing.
                switch (which) {
                    case 1:
                        DialogUtils.deleteConfirm((Activity)mContext, "确定删除该评论？", new SuccessListener() {
                            @Override
                            public void success() {
                                CircleManager.delComment(mContext, item.getId(), new SuccessListener() {
                                    @Override
                                    public void success() {
                                        // After the server deletes the comment, result code 2017
                                        // is set for the caller and the row at the position
                                        // captured at bind time is removed. The count and empty
                                        // tip then follow the smaller list: 5 comments become 4
                                        // and the tip stays hidden, while removing the last one
                                        // shows it.
                                        setResult(2017);
                                        commentDataList.remove(position);
                                        neighborDetailViewHolder.setCommentCounts(--totalComments);
                                        rcvNeighborComment.notifyData();
                                        if (!CollectionUtils.hasData(commentDataList)) {
                                            neighborDetailViewHolder.setCommentTipStatus(true);
                                        } else {
                                            neighborDetailViewHolder.setCommentTipStatus(false);
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    case 2:
                        DeviceUtils.copyToClipBoard((Activity)mContext, StringUtils.newString(item.getContent()));
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 他人留言操作
     *
     * @param item
     */
    private void setIsOtherMenu(final Comment item) {
        try {
            // Nothing is shown unless both the comment and the post are present, since the reply
            // intent needs the post id.
            if (item != null && neighborhood != null) {
                String[] pOpertaion = {getString(R.string.copy),
                        getString(R.string.message_pri_msg), getString(R.string.replay_comment)};

                MessageDialog.showBottomMenu(this, pOpertaion, new MessageDialog.MenuDialogOnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        switch (index) {
                            case 1:
                                DeviceUtils.copyToClipBoard((Activity)mContext, item.getContent());
                                break;
                            case 2:
                                message(item.getFromUser());
                                break;
                            // Reply opens LeaveMessageActivity addressed to the comment's author
                            // and comment id; request code 1991 lets onActivityResult reload the
                            // comments afterwards.
                            case 3:
                                Intent intent = new Intent(mContext, LeaveMessageActivity.class);
                                intent.putExtra("id", neighborhood.getId());
                                intent.putExtra("toUserId", item.getFromUser().getId());
                                intent.putExtra("msgId", item.getId());
                                intent.putExtra("toUserName", item.getFromUser().getNickName());
                                startActivityForResult(intent, 1991);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击发消息时调用
     */
    private void message(User userInfo) {
        try {
            // Opens a chat with the comment author, passing their id and nickname plus msgReason
            // 1. Any exception is logged rather than thrown.
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", userInfo.getId());
            intent.putExtra("userName", userInfo.getNickName());
            intent.putExtra("msgReason", 1);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Redraws the bottom-left like button from neighborhood.isPraise(): liked shows the orange
     * icon and colour, otherwise the plain icon and main font colour. Does nothing before the post
     * has loaded.
     */
    private void setPraiseStatus(){
        if (neighborhood != null) {
            if (neighborhood.isPraise()){
                tvNeighbourBottomLeft.setText("已赞");
                ivNeighbourBottomLeft.setBackgroundResource(R.mipmap.good_icon_orange);
                tvNeighbourBottomLeft.setTextColor(ContextCompat.getColor(this, R.color.orange));
            }else {
                tvNeighbourBottomLeft.setText("点赞");
                ivNeighbourBottomLeft.setBackgroundResource(R.mipmap.good_icon);
                tvNeighbourBottomLeft.setTextColor(ContextCompat.getColor(this, R.color.font_main));
            }
        }
    }

    @OnClick({R.id.lv_neighbor_detail_bottom_left, R.id.lv_neighbor_detail_bottom_right})
    public void onViewClicked(View view) {
        if (neighborhood != null) {
            switch (view.getId()) {
                case R.id.lv_neighbor_detail_bottom_left:       //点击点赞
                    // On top of the binder's debounce, isFastDoubleClick drops repeated taps
                    // before any like request is sent.
                    if (!Utils.isFastDoubleClick()) {
                        try {
                            final int i;
                                // The requested action is the opposite of the current state: 0
                                // when the post is already liked, 1 otherwise.
                                i = neighborhood.isPraise() ? 0 : 1;
                            CircleManager.praise(this,
                                    StringUtils.newString(neighborhood.getId()),
                                    i,
                                    new SuccessListener() {
                                        @Override
                                        public void success() {
                                            // The header and the model change only after the
                                            // server call succeeds; setPraiseStatus then redraws
                                            // the bar from the new flag.
                                            if (i == 0){
                                                neighborDetailViewHolder.praise(false);
                                                neighborhood.setPraise(false);
                                            }else {
                                                neighborDetailViewHolder.praise(true);
                                                neighborhood.setPraise(true);
                                            }
                                            setPraiseStatus();
                                        }
                                    });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.lv_neighbor_detail_bottom_right:
                    // Starts a new comment on the post, using request code 1991 like the reply
                    // path.
                    Intent intent = new Intent(mContext, LeaveMessageActivity.class);
                    intent.putExtra("id", StringUtils.newString(neighborhood.getId()));
                    startActivityForResult(intent, 1991);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 绑定评论列表项
     *
     * @param helper
     * @param item
     * @param position
     */
    private void setCommentData(RecycleCommonViewHolder helper, final Comment item, final int position) {
        // Every row shows the author's small portrait, nickname and time, so getFromUser must be
        // non-null.
        helper.setSimpleDraweeView(R.id.sdv_neighbour_comment_portrait,
                StringUtils.newString(ImageUtils.getSmallUrl(item.getFromUser().getPortraitUrl())));
        helper.setText(R.id.tv_neighbor_comment_name, StringUtils.newString(item.getFromUser().getNickName()));
        helper.setText(R.id.tv_neighbor_comment_time, StringUtils.newString(item.getInTime()));

        // A comment with a target user is shown as a reply. The coloured span covers the nickname
        // after the two-character prefix: with nickname "Ann" and content "hi", the text is the
        // prefix followed by "Ann:hi", and indices 2 to 5 are coloured.
        if (item.getToUser() != null && !TextUtils.isEmpty(item.getToUser().getId())) {
            String replayComment = "回复" + item.getToUser().getNickName() + ":" + StringUtils.newString(item.getContent());
            SpannableStringBuilder style = new SpannableStringBuilder(replayComment);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_theme)),
                    2, item.getToUser().getNickName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvContent = (TextView) helper.getView(R.id.tv_neighbor_comment_content);
            tvContent.setText(style);
        } else {
            helper.setText(R.id.tv_neighbor_comment_content, StringUtils.newString(item.getContent()));
        }

        // Tapping a row opens the menu for that comment, using the position captured when the row
        // was bound.
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                replayMessage(item, position);
            }
        });

    }

    @Override
    public void onRefresh() {
        // After a 100 ms delay it shows the spinner and resets curPage to 1, so the next
        // successful comment load clears the list instead of appending.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                try {
                    sdvCircleDetail.setRefreshing(true);
                    curPage = 1;
                    getNeighborDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1991 is handled. Result 1992 reloads the comments from page 1 without
        // reloading the post, and any other result code changes nothing.
        if (requestCode == 1991) {
            switch (resultCode) {
                case 1992:
                    curPage = 1;
                    getCommentList();
                    break;
                default:
                    break;
            }
        }
    }
}
