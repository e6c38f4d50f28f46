/*
 * Shows the funny-time list: a pull-to-refresh RecyclerView with a tappable header and one row per
 * entry of servers, each row carrying a grid of pictures. init builds everything and relies on the
 * bound fields, so view binding has to happen before it runs. The title's right text opens
 * PreviousFunnyTimeActivity, and the publish icon opens PostMessageActivity. The header opens the
 * official detail page, and rows and pictures open PersonalRentingDetailActivity.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.PersonalRentingDetailActivity;
import com.belvabex.happinesscommunity.adapter.PictureGroupAdapter;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.BlankClickGridView;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.belvabex.library.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 轻松一刻列表
 */
public class FunnyTimeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.empty_view_mentor)
    LoadView emptyViewMentor;
    @Bind(R.id.iv_publish)
    ImageView ivPublish;
    @Bind(R.id.refresh_funny_time_list)
    RefreshRecyclerView refresh;
    @Bind(R.id.srf_funny_time_list)
    SwipeRefreshLayout srf;

    /**
     * The backing list for mAdapter. init fills it with ten empty BaseEntity objects, so ten rows
     * are drawn, and their text does not come from the item.
     */
    List<BaseEntity> servers;
    RecycleCommonAdapter<BaseEntity> mAdapter;
    /**
     * A single list shared by every row's picture grid. It holds the same AnnexBean seven times,
     * so each grid shows seven copies of one image.
     */
    List<AnnexBean> pictureList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_funny_time_list;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithRightTextViewListener(this, "轻松一刻", "往期", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qStartActivity(PreviousFunnyTimeActivity.class);
            }
        });
        // The list is filled before the adapter is created over it, so the first layout already
        // has all ten rows.
        servers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BaseEntity baseEntity = new BaseEntity();
            servers.add(baseEntity);
        }
        pictureList = new ArrayList<>();
        AnnexBean annexBean = new AnnexBean();
        annexBean.setUrlPath("http://www.qq1234.org/uploads/allimg/150107/1552222407-8.jpg");
        for (int i = 0; i < 7; i++) {
            pictureList.add(annexBean);
        }
        // A pull on srf calls onRefresh in this class.
        srf.setOnRefreshListener(this);
        // 线性纵向显示
        refresh.setLayoutManager(new RefreshLinearLayoutManager(this));
        refresh.setHasFixedSize(true);
        refresh.setItemAnimator(new DefaultItemAnimator());
        // convert runs for each row as it is bound, filling the three text views and rebuilding
        // the picture grid for that row.
        mAdapter = new RecycleCommonAdapter<BaseEntity>(mContext, servers, R.layout.item_enterprise_cooperation) {
            @Override
            public void convert(RecycleCommonViewHolder helper, BaseEntity item, int position) {
                helper.setText(R.id.tv_innings_name_item,"张三").setText(R.id.tv_innings_type_item,"轻松一刻").setText(R.id.tv_innings_content,"三傻大闹宝莱坞");
                // Each bind creates a new PictureGroupAdapter for the row's grid, so a recycled
                // row never keeps the adapter from its previous position.
                setImageList((BlankClickGridView) helper.getView(R.id.gv_innings_item), pictureList, position);
                // A tap on the row itself leads to the same detail page as a tap on one of its
                // pictures.
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        qStartActivity(PersonalRentingDetailActivity.class);
                    }
                });
            }
        };
        refresh.setAdapter(mAdapter);
        // 设置header
        View topHeadView = View.inflate(mContext, R.layout.item_head_top, null);
        LinearLayout llFunnyTime = (LinearLayout) topHeadView.findViewById(R.id.ll_funny_time);
        // Only the ll_funny_time area inside the header reacts to taps; other parts of the header
        // have no listener here.
        llFunnyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qStartActivity(FunnyTimeOfficialDetailActivity.class);
            }
        });
        mAdapter.setHeaderView(topHeadView);
        // 添加分割线
        refresh.addItemDecoration(new RecyclerDivider(mContext, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.shallow_divider)));
        refresh.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The ViewBinder turns this annotation into a debounced listener on iv_publish. The switch on
     * the id lets more ids share this handler later.
     */
    @OnClick(R.id.iv_publish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                qStartActivity(PostMessageActivity.class);
                break;
        }
    }

    /**
     * Shows the grid, attaches a new PictureGroupAdapter over beanList with the arguments 80 and
     * 3, and makes any picture tap open PersonalRentingDetailActivity.
     */
    private void setImageList(BlankClickGridView gridView, List<AnnexBean> beanList, int mPosition) {
        gridView.setVisibility(View.VISIBLE);
        PictureGroupAdapter gridAdapter = new PictureGroupAdapter(getContext(), beanList, 80, 3);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                qStartActivity(PersonalRentingDetailActivity.class);
            }
        });
    }
}
