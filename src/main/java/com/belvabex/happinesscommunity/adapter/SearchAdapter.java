/*
 * Shows community search results in the town_item row used for picking a community, filling in the
 * name and hiding the check mark on every row.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.CommunityBean;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.List;

/**
 * 小区搜索结果列表，每行显示小区名称（与选择小区列表同一行布局）
 */
public class SearchAdapter extends ListCommonAdapter<CommunityBean.DataBean> {

    public SearchAdapter(Context context, List<CommunityBean.DataBean> mDatas) {
        super(context, mDatas, R.layout.town_item);
    }

    @Override
    public void convert(ListCommonViewHolder helper, CommunityBean.DataBean item, int position) {
        helper.setText(R.id.tx_houseName, item.getCommunityName());
        // Hidden on each bind, whatever state a reused row had.
        helper.setViewVisible(R.id.img_check, false);
    }
}
