/*
 * Shows an official funny-time post. A header inflated from item_funny_time_detail sits above a
 * comment list in a pull-to-refresh RecyclerView. init fills the share view first, then sets the
 * title with a share icon that reveals it. It then builds the adapter over dataList, attaches the
 * header and finally calls onRefresh. The bottom bar opens the participant list or the comment
 * composer.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.CommentActivity;
import com.belvabex.happinesscommunity.activity.serve.JoinPersonsListActivity;
import com.belvabex.happinesscommunity.adapter.viewHolder.RentingDetailViewHolder;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import uama.share.ShareView;

/**
 * 轻松一刻官方详情页
 */
public class FunnyTimeOfficialDetailActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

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
    @Bind(R.id.my_share)
    ShareView shareView;

    /**
     * Given to the adapter by reference and starts empty, so only the header shows until entries
     * are added to this same list.
     */
    private List<BaseEntity> dataList;
    /**
     * Wraps the inflated header view together with this activity.
     */
    private RentingDetailViewHolder detailViewHolder;
    /**
     * 分享链接
     */
    private String shareUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_funny_time_official_detail;
    }

    @Override
    protected void init() {
        // Runs before the title is set up, so the ShareView already has its link and message when
        // the share icon makes it visible.
        initShareContent();

        StyleUtil.titleBackKeyWithRightIconListener(this, "轻松一刻", R.mipmap.icon_share_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon only makes the ShareView visible; the sharing itself is left to
                // ShareView.
                shareView.setVisibility(View.VISIBLE);
            }
        });
        dataList = new ArrayList<>();
        sdvCircleDetail.setOnRefreshListener(this);

        View view = LayoutInflater.from(this).inflate(R.layout.item_funny_time_detail, null);
        detailViewHolder = new RentingDetailViewHolder(this, view);
        // The comment list is attached to the same adapter that carries the header view.
        rcvNeighborComment.setLayoutManager(new RefreshLinearLayoutManager(this));
        rcvNeighborComment.setHasFixedSize(true);
        RecycleCommonAdapter<BaseEntity> commonAdapter = new RecycleCommonAdapter<BaseEntity>(this, dataList, R.layout.renting_comment_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, BaseEntity item, int position) {
                setCommentData(helper, item, position);
            }
        };
        rcvNeighborComment.setAdapter(commonAdapter);
        // The load-more callback from RefreshRecyclerView calls getCommentList.
        rcvNeighborComment.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getCommentList();
            }
        });
        // The header is handed to the adapter after setAdapter, so it is shown as part of the list
        // above the comment rows.
        commonAdapter.setHeaderView(view);
        // Calls the same method a pull-to-refresh calls, once, when the screen opens.
        onRefresh();
    }

    private void getCommentList() {
    }

    @OnClick({R.id.lv_neighbor_detail_bottom_left, R.id.lv_neighbor_detail_bottom_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_neighbor_detail_bottom_left:
                // The participant list is started without expecting a result.
                Intent intent = new Intent(mContext, JoinPersonsListActivity.class);
                startActivity(intent);
                break;
            case R.id.lv_neighbor_detail_bottom_right:
                Intent createIntent = new Intent(mContext, CommentActivity.class);
                // Started for a result with request code 1991, which a result handler must compare
                // against to recognise the return from CommentActivity.
                startActivityForResult(createIntent, 1991);
                break;
        }
    }

    private void setCommentData(RecycleCommonViewHolder helper, BaseEntity item, int position) {

    }

    @Override
    public void onRefresh() {

    }

    private void initShareContent() {
        // The link comes from shareUrl as it stands when this runs, and the share icon resource is
        // reused as the share image.
        shareView.setDefaultLinkWithMsg("轻松一刻", "内容内容内容内容内容内容内容内容内容", shareUrl, R.mipmap.icon_share_btn, "smsMsg");
    }

}
