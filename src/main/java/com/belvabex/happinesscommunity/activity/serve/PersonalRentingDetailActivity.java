/*
 * Shows one renting post with its participants and a paged comment list, and lets the user praise
 * the post, comment, reply, message a commenter, or delete their own post or comments. Loading is
 * a chain: onRefresh resets the page and calls getNeighborDetail, whose success calls getJoinList,
 * whose success fills the header and calls getCommentList. Later pages come from the list's
 * load-more hook. The loaded post, the comment list, the page counter and the comment total are
 * shared by the network callbacks and the menu handlers. Comment and reply screens are started
 * with request code 1991, and a 1992 result reloads the comments.
 */
package com.belvabex.happinesscommunity.activity.serve;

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
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PersonalRentingDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key under which the caller passes the post id that init reads.
     */
    public static final String ID = "ID";
    @Bind(R.id.rcv_neighbor_comment)
    RefreshRecyclerView rcvNeighborComment;
    @Bind(R.id.sdv_circle_detail)
    SwipeRefreshLayout sdvCircleDetail;
    @Bind(R.id.iv_neighbour_bottom_left)
    ImageView ivNeighbourBottomLeft;
    @Bind(R.id.tv_neighbour_bottom_left)
    TextView tvNeighbourBottomLeft;
    @Bind(R.id.ly_neighbor_bottom_group)
    LinearLayout lyNeighborBottomGroup;
    /**
     * Detail set by getNeighborDetail; it stays null until that request succeeds, and later
     * handlers read its id and praise flag.
     */
    private Neighborhood neighborhood;
    private TextView tvRightMenu;
    /**
     * Backing list shared with the adapter built in init; it is cleared and appended in place, so
     * the adapter shows the changes after notifyData.
     */
    private List<Comment> commentDataList;
    private RentingDetailViewHolder neighborDetailViewHolder;
    private String id;
    /**
     * Next comment page to request, starting at 1; onRefresh and a posted comment reset it, and
     * each successful page load advances it.
     */
    private int curPage;
    /**
     * Server-reported comment total, shown in the header and lowered locally when the user deletes
     * one of their comments.
     */
    private int totalComments;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_renting_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "详情");
        commentDataList = new ArrayList<>();
        tvRightMenu = (TextView) findViewById(R.id.head_right_tv);
        id = getIntent().getStringExtra(ID);
        sdvCircleDetail.setOnRefreshListener(this);
        // The detail header is inflated separately and attached as the adapter's header view, so
        // it scrolls above the comments; its holder is filled later by getJoinList.
        View view = LayoutInflater.from(this).inflate(R.layout.renting_detail, null);
        neighborDetailViewHolder = new RentingDetailViewHolder(this, view);
        rcvNeighborComment.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvNeighborComment.setHasFixedSize(true);
        RecycleCommonAdapter<Comment> commonAdapter = new RecycleCommonAdapter<Comment>(this, commentDataList, R.layout.renting_comment_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, Comment item, int position) {
                setCommentData(helper, item, position);
            }
        };
        rcvNeighborComment.setAdapter(commonAdapter);
        // Scrolling to the end fetches whichever page curPage currently holds.
        rcvNeighborComment.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getCommentList();
            }
        });
        commonAdapter.setHeaderView(view);
        // Starts the first load chain: detail, then participants, then the first comment page.
        onRefresh();
    }


    /**
     * Loads the post detail. On success it stores the detail, updates the title-bar delete action
     * and the praise bar, then continues with getJoinList(false), which in turn loads the
     * comments.
     */
    private void getNeighborDetail() {
        enqueue(createCallService(RentingService.class).getNeighborDetail(id), new RetrofitCallbackListener<NeighborDetailResp>() {
            @Override
            public void onSuccess(Call<NeighborDetailResp> call, NeighborDetailResp result) {
                sdvCircleDetail.setRefreshing(false);
                neighborhood = result.getData();
                setRightAction();
                setPraiseStatus();
                getJoinList(false);
            }

            @Override
            public void onError(String msg) {
                sdvCircleDetail.setRefreshing(false);
                //获取详情失败后，不去获取评论列表
                neighborDetailViewHolder.setCommentTipStatus(true);
            }
        });
    }

    /**
     * Requests page curPage with a page size of 20 and merges it into commentDataList: page 1
     * replaces the list and later pages append. For example, after a refresh, page 1 loads,
     * curPage becomes 2, and the next onLoadMore asks for page 2.
     */
    private void getCommentList() {
        enqueue(createCallService(RentingService.class).getNeighborComments(id, curPage, 20), new RetrofitCallbackListener<NeighborCommentsResp>() {
            @Override
            public void onSuccess(Call<NeighborCommentsResp> call, NeighborCommentsResp result) {
                // The list and the bottom bar are made visible only once a comment page arrives.
                sdvCircleDetail.setVisibility(View.VISIBLE);
                lyNeighborBottomGroup.setVisibility(View.VISIBLE);
                sdvCircleDetail.setRefreshing(false);
                rcvNeighborComment.loadMoreComplete();
                if (result.getData() != null) {
                    if (curPage == 1) {
                        commentDataList.clear();
                    }
                    // The server's hasMore flag decides whether scrolling further triggers
                    // onLoadMore again.
                    rcvNeighborComment.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    commentDataList.addAll(result.getData().getResultList());
                    curPage++;
                    // The empty-comment tip follows the whole merged list, not only the page just
                    // received.
                    if (!CollectionUtils.hasData(commentDataList)) {
                        neighborDetailViewHolder.setCommentTipStatus(true);
                    } else {
                        neighborDetailViewHolder.setCommentTipStatus(false);
                    }
                    totalComments = result.getData().getPageInfo().getTotal();
                    neighborDetailViewHolder.setCommentCounts(totalComments);
                    rcvNeighborComment.notifyData();
                } else {
                    neighborDetailViewHolder.setCommentTipStatus(true);
                }
            }

            @Override
            public void onError(String msg) {
                sdvCircleDetail.setRefreshing(false);
                rcvNeighborComment.loadMoreComplete();
                //获取评论失败
                neighborDetailViewHolder.setCommentTipStatus(true);
            }
        });
    }

    /**
     * Fetches page 1 with a page size of 5 of participants for the "neighbor" type and this post,
     * so neighborhood must already be set. With isUpdate false it fills the whole header with the
     * post and participants, then loads comments; with true it only refreshes the participant
     * list. A null data body does neither, so the comment load is skipped.
     */
    private void getJoinList(final boolean isUpdate) {
        enqueue(createCallService(RentingService.class).getJoinList("neighbor", neighborhood.getId(), 1, 5), new RetrofitCallbackListener<UserLisResp>() {
            @Override
            public void onSuccess(Call<UserLisResp> call, UserLisResp result) {
                if (result.getData() != null) {
                    if (!isUpdate) {
                        neighborDetailViewHolder.setData(neighborhood, result.getData(), false);
                        getCommentList();
                    } else {
                        neighborDetailViewHolder.updateJoinList(result.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // An error here only stops the refresh spinner.
                sdvCircleDetail.setRefreshing(false);
            }
        });
    }

    /**
     * Shows a Delete text action in the title bar only when the poster's id matches the signed-in
     * user's id.
     */
    private void setRightAction() {
        if (isMyself(neighborhood.getUserSimple().getId())) {
            tvRightMenu.setText(R.string.delete);
            tvRightMenu.setVisibility(View.VISIBLE);
            tvRightMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delCircle(neighborhood.getId());
                }
            });
        } else {
            tvRightMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for a null id, so a poster without an id never counts as the current user.
     */
    private boolean isMyself(String id) {
        return id != null && id.equals(SePref.getUserId());
    }

    /**
     * Deletion asks for confirmation first; after CircleManager reports success, the activity
     * returns result code 1993 to its caller and closes.
     */
    private void delCircle(final String id) {
        DialogUtils.deleteConfirm(this, "确定删除？", new SuccessListener() {
            @Override
            public void success() {
                CircleManager.delCircle(PersonalRentingDetailActivity.this, id, new SuccessListener() {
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
     * 弹出评论操作菜单
     */
    public void replayMessage(final Comment item, final int position) {
        // Own comments get a delete and copy menu, and others' comments get copy, message and
        // reply, decided by comparing the sender id with the stored user id.
        boolean isMySendMessage = item.getFromUser().getId().equals(SePref.getUserId());
        if (isMySendMessage) {
            setIsMyselfMenu(item, position);
        } else {
            setIsOtherMenu(item);
        }
    }

    private void setIsMyselfMenu(final Comment item, final int position) {
        String[] strArray = new String[]{getString(R.string.delete), getString(R.string.copy)};
        MessageDialog.showBottomMenu(this, strArray, new MessageDialog.MenuDialogOnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Index 1 runs the delete flow and index 2 copies the comment text; other values
                // do nothing.
                switch (index) {
                    case 1:
                        DialogUtils.deleteConfirm(PersonalRentingDetailActivity.this, "确定删除该评论？", new SuccessListener() {
                            @Override
                            public void success() {
                                CircleManager.delComment(PersonalRentingDetailActivity.this, item.getId(), new SuccessListener() {
                                    @Override
                                    public void success() {
                                        // Removes the row at the position captured when it was
                                        // bound and lowers the shown total by one, for example
                                        // from 12 to 11, without reloading from the server.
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
                        DeviceUtils.copyToClipBoard(PersonalRentingDetailActivity.this, item.getContent());
                        break;
                }
            }
        });
    }

    private void setIsOtherMenu(final Comment item) {
        if (item != null) {
            // Index 1 copies the text, 2 opens a private chat with the commenter, and 3 opens
            // CommentActivity as a reply carrying the post id, the replied comment's id, and its
            // author's id and nickname.
            String[] strArray = new String[]{getString(R.string.copy), getString(R.string.message_pri_msg), getString(R.string.replay_comment)};
            MessageDialog.showBottomMenu(this, strArray, new MessageDialog.MenuDialogOnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    switch (index) {
                        case 1:
                            DeviceUtils.copyToClipBoard(PersonalRentingDetailActivity.this, item.getContent());
                            break;
                        case 2:
                            message(item.getFromUser());
                            break;
                        case 3:
                            Intent intent = new Intent(PersonalRentingDetailActivity.this, CommentActivity.class);
                            intent.putExtra("id", neighborhood.getId());
                            intent.putExtra("toUserId", item.getFromUser().getId());
                            intent.putExtra("msgId", item.getId());
                            intent.putExtra("toUserName", item.getFromUser().getNickName());
                            // Request code 1991 lets onActivityResult reload the comments after a
                            // reply is posted.
                            startActivityForResult(intent, 1991);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Opens ChatActivity with the given user's id and nickname and a msgReason of 1.
     */
    private void message(User userInfo) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", userInfo.getId());
        intent.putExtra("userName", userInfo.getNickName());
        intent.putExtra("msgReason", 1);
        startActivity(intent);
    }

    /**
     * Sets the praise label, icon and text colour in the bottom bar from neighborhood.isPraise().
     */
    private void setPraiseStatus() {
        if (neighborhood.isPraise()) {
            tvNeighbourBottomLeft.setText("已赞");
            ivNeighbourBottomLeft.setBackgroundResource(R.mipmap.good_icon_orange);
            tvNeighbourBottomLeft.setTextColor(ContextCompat.getColor(this, R.color.orange));
        } else {
            tvNeighbourBottomLeft.setText("点赞");
            ivNeighbourBottomLeft.setBackgroundResource(R.mipmap.good_icon);
            tvNeighbourBottomLeft.setTextColor(ContextCompat.getColor(this, R.color.font_main));
        }
    }

    @OnClick({R.id.lv_neighbor_detail_bottom_left, R.id.lv_neighbor_detail_bottom_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_neighbor_detail_bottom_left:
                // 0 取消点赞，1 点赞
                final int actionType = neighborhood.isPraise() ? 0 : 1;
                CircleManager.praise(this, neighborhood.getId(), actionType, new SuccessListener() {
                    @Override
                    public void success() {
                        if (actionType == 0) {
                            neighborDetailViewHolder.praise(false);
                            neighborhood.setPraise(false);
                        } else {
                            neighborDetailViewHolder.praise(true);
                            neighborhood.setPraise(true);
                        }
                        setPraiseStatus();
                    }
                });
                break;
            case R.id.lv_neighbor_detail_bottom_right:
                // Commenting needs a loaded post; before the detail arrives, this click does
                // nothing.
                if (neighborhood != null) {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("id", StringUtils.newString(neighborhood.getId()));
                    startActivityForResult(intent, 1991);
                }
                break;
        }
    }

    /**
     * Fills one comment row with a small portrait, the name, the time and the text; a click on the
     * row opens the action menu for that comment and its position.
     */
    private void setCommentData(RecycleCommonViewHolder helper, final Comment comment, final int position) {
        helper.setSimpleDraweeView(R.id.sdv_neighbour_comment_portrait, StringUtils.newString(ImageUtils.getSmallUrl(comment.getFromUser().getPortraitUrl())));
        helper.setText(R.id.tv_neighbor_comment_name, StringUtils.newString(comment.getFromUser().getNickName()));
        helper.setText(R.id.tv_neighbor_comment_time, StringUtils.newString(comment.getInTime()));
        if (comment.getToUser() != null && !TextUtils.isEmpty(comment.getToUser().getId())) {
            //需要判断是否需要显示 “回复***
            String content = "回复" + comment.getToUser().getNickName() + ":" + StringUtils.newString(comment.getContent());
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // The span covers the nickname right after the two-character prefix. For nickname
            // "Ann" the text starts "回复Ann:", and indices 2 to 5 get the theme colour.
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_theme)), 2, comment.getToUser().getNickName().length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.tv_neighbor_comment_content)).setText(style);
        } else {
            helper.setText(R.id.tv_neighbor_comment_content, StringUtils.newString(comment.getContent()));
        }
        helper.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void itemClick() {
                replayMessage(comment, position);
            }
        });
    }

    @Override
    public void onRefresh() {
        // After a delay of 100 it shows the spinner, restarts from page 1 and sends the detail
        // request, so every pull reloads the whole chain.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                sdvCircleDetail.setRefreshing(true);
                curPage = 1;
                getNeighborDetail();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 1992 for request 1991 reloads the comments from page 1; other results leave
        // the list as it is.
        if (requestCode == 1991) {
            switch (resultCode) {
                case 1992://发布评论后需要刷新评论列表
                    curPage = 1;
                    getCommentList();
                    break;
            }
        }
    }

}
