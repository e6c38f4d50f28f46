/*
 * Shows a news feed from HomeService.getNews in a RecyclerView with pull-to-refresh. onCreateView
 * inflates the layout once and keeps it, binds the views, and builds the list and adapter in
 * initRecycleView before the first fetch, since the fetch callback fills that list. Pulling to
 * refresh repeats the same fetch. Each row's type decides which of three sections is shown and
 * what a tap opens: "0" opens the content as a web page, "2" plays it in VideoActivity, and "1"
 * does nothing.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.entity.NewsFragmentBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewsFragment extends BaseFragment {


    /**
     * Kept across view re-creation, so a returning fragment reuses the same inflated layout.
     */
    View rootView;


    private List<NewsFragmentBean> newsFragmentBeanList;


    @Bind(R.id.recycle_news)
    RecyclerView recycleView;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    private BaseQuickAdapter mAdapter;

    private SpaceItemDecoration spaceDecoration;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.news_fragment, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Runs on every call, including when rootView was reused, so the fields point at the
        // cached layout's views again.
        ButterKnife.bind(this, rootView);

        // Creates a new list and adapter each time the view is built. getNesData therefore always
        // fills the list that the current adapter shows.
        initRecycleView();
        getNesData();
        rootView.findViewById(R.id.img_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PhoneUtils(getContext()).makeCall("a","13000000000");
            }
        });
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNesData();
            }
        });
        return rootView;
    }


    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Added only once per fragment instance, since spaceDecoration outlives the view. The
        // cached layout keeps the same RecyclerView, and adding the decoration again would stack
        // extra spacing.
        if (spaceDecoration == null) {
            spaceDecoration = new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 1f));
            recycleView.addItemDecoration(spaceDecoration);
        }
        newsFragmentBeanList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<NewsFragmentBean>(R.layout.news_tab_fragment, newsFragmentBeanList) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final NewsFragmentBean item) {

                // Exactly one section is visible for type "0", "1" or "2". Any other type,
                // including null, hides all three, since equalsIgnoreCase returns false for them.
                baseViewHolder.setVisible(R.id.rela_shiping,"2".equalsIgnoreCase(item.getType()));//视频

                baseViewHolder.setVisible(R.id.rela_xinwen,"0".equalsIgnoreCase(item.getType()));//新闻

                baseViewHolder.setVisible(R.id.rela_product,"1".equalsIgnoreCase(item.getType()));//产品

                if("2".equalsIgnoreCase(item.getType())){
                    baseViewHolder.setText(R.id.tx_shiping_title,item.getTitle());
                    SimpleDraweeView shipingSDV = (SimpleDraweeView) baseViewHolder.getView(R.id.sdv_shiping);
                    // Appending "" turns a null URL into the text "null" before parsing, so
                    // Uri.parse never receives null.
                    shipingSDV.setImageURI(Uri.parse(item.getImgUrl()+""));
                    baseViewHolder.setText(R.id.tx_shiping_time,item.getInTime());

                }
                if("0".equalsIgnoreCase(item.getType())){
                    baseViewHolder.setText(R.id.tx_xinwen,item.getTitle());
                    InstrumentedDraweeView  shipingXW = (InstrumentedDraweeView) baseViewHolder.getView(R.id.sdv_xinwen);
                    // skip loading when the url is the default placeholder image
                    if(item.getImgUrl() != null && !"http://media.example/resource/upload/2017/1031/43ca6d3593e2dc3581fd4c15873cbffb.png".contains(item.getImgUrl())){
                        FrescoUtil.loadImg(shipingXW,item.getImgUrl());
                    }

                    baseViewHolder.setText(R.id.tx_news_time,item.getInTime());
                }

                // Product title and time are written for every row, but their section is visible
                // only for type "1".
                baseViewHolder.setText(R.id.tx_product_title,item.getTitle());
                baseViewHolder.setText(R.id.tx_product_time,item.getInTime());

                // Tapping a row chooses its target by type: "0" sends the content as the page URL
                // together with the title, "2" sends the content as the video URL, and "1" starts
                // nothing.
                baseViewHolder.setOnClickListener(R.id.liner_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if("0".equalsIgnoreCase(item.getType())){
                            Intent in = new Intent(mActivity, SimpleHtmlActivity.class);
                            in.putExtra("url",item.getContent());
                            in.putExtra("title",item.getTitle());
                            qStartActivity(in);
                        }
                        else if ("1".equalsIgnoreCase(item.getType())){

                        }
                        else if("2".equalsIgnoreCase(item.getType())){
                            Intent in = new Intent(mActivity, VideoActivity.class);
                            in.putExtra("url",item.getContent());
                            qStartActivity(in);
                        }
                    }
                });
            }
        };
        recycleView.setAdapter(mAdapter);
    }

    // 获取News

    private void getNesData(){
        // Sends only the stored token. Both callbacks stop the refresh spinner, so a failed pull
        // does not leave it spinning.
        enqueue(createCallService(HomeService.class).getNews(SePref.getToken()), new RetrofitCallbackListener<NewsResp>() {
            @Override
            public void onSuccess(Call<NewsResp> call, NewsResp result) {
                swipe_refresh.setRefreshing(false);
                // Refills the list in place, because the adapter holds this list object. Clearing
                // it first makes each refresh replace the rows rather than add to them.
                newsFragmentBeanList.clear();
                newsFragmentBeanList.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                swipe_refresh.setRefreshing(false);
            }
        });
    }

}
