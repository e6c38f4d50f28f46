/*
 * Shows the comments for one product: a grid of counts per category and a list of individual
 * comments. onCreateView inflates the layout once and binds the views. It then builds the grid
 * adapter in init and the list adapter in initViews, and requests the product detail for the id
 * passed in the fragment arguments. On success, the comment section of the response refills both
 * backing lists in place and both adapters are refreshed.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.OnlineShoppingCommentAdapter;
import com.belvabex.happinesscommunity.entity.OnlineShoppingCommentBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CommentFragment extends BaseFragment {
    @Bind(R.id.tx_good_number)
    TextView txGoodNumber;
    @Bind(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @Bind(R.id.tx_good_icon)
    TextView txGoodIcon;
    @Bind(R.id.relative_good_right)
    RelativeLayout relativeGoodRight;
    @Bind(R.id.comment_number_grid)
    NoScrollGridView commentNumberGrid;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private View rootView;
    OnlineShoppingCommentAdapter adapter;
    private List<OnlineShoppingCommentBean> data;
    private ListCommonAdapter listCommonAdapter;
    /**
     * Backing list of the category grid; it is filled only after a successful detail response.
     */
    private List<CommentBean> goodDetailBeanList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across calls, so a later onCreateView reuses it and binds and
        // initialises again against the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.comment_view, container, false);
        }
        ButterKnife.bind(this, rootView);
        init();
        initViews();
        // Runs after init and initViews because the callback writes into the lists and adapters
        // they create; it relies on the arguments carrying an "id" string.
        getGoodDetail(getArguments().getString("id"));
        return rootView;
    }


    private void getGoodDetail(String pId) {
        // Sends the stored token from SePref with the product id; onError ignores failures,
        // leaving the grid and list empty.
        enqueue(createCallService(HomeService.class).getProductDetail(SePref.getToken(), pId, ""), new RetrofitCallbackListener<GoodsBean>() {
            @Override
            public void onSuccess(Call<GoodsBean> call, GoodsBean result) {
                // The response is used only when data, its info and its comment section are all
                // present; otherwise the views keep their current contents.
                if (result.getData() != null && result.getData().getInfo() != null && result.getData().getComment() != null) {
                    GoodsBean.Comment comment = result.getData().getComment();
                    goodDetailBeanList.clear();
                    // Five fixed categories, each label paired with the counts type1 to type5 in
                    // order. The grid renders each as label(count), e.g. a count of "12" for the
                    // first shows as 好评(12).
                    goodDetailBeanList.add(new CommentBean("好评", comment.getType1()));
                    goodDetailBeanList.add(new CommentBean("中评", comment.getType2()));
                    goodDetailBeanList.add(new CommentBean("差评", comment.getType3()));
                    goodDetailBeanList.add(new CommentBean("五星", comment.getType4()));
                    goodDetailBeanList.add(new CommentBean("四星", comment.getType5()));
                    listCommonAdapter.notifyDataSetChanged();
                    data.clear();
                    // The comment section's item list replaces the previous comments as a whole.
                    data.addAll(comment.getItem());
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void init() {
        goodDetailBeanList = new ArrayList<>();


        listCommonAdapter = new ListCommonAdapter<CommentBean>(getActivity(), goodDetailBeanList, R.layout.comment_text_item) {
            @Override
            public void convert(ListCommonViewHolder helper, CommentBean item, int position) {

                helper.setText(R.id.tx_comment_number, item.getCommentName() + "(" + item.getCommentNumber() + ")");
            }
        };
        commentNumberGrid.setAdapter(listCommonAdapter);
    }


    private void initViews() {
        recycleView.setLayoutManager(new RefreshLinearLayoutManager(getActivity()));
        data = new ArrayList<>();
        adapter = new OnlineShoppingCommentAdapter(getActivity(), data);
        recycleView.setAdapter(adapter);
    }
}
