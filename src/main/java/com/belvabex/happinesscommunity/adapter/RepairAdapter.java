/*
 * Shows repair service entries in a list: each row loads its icon from the item's image path
 * through Fresco and sets the service name as its title.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.RepairBean;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class RepairAdapter extends ListCommonAdapter<RepairBean> {

    public RepairAdapter(Context context, List<RepairBean> mDatas) {
        super(context, mDatas, R.layout.repair_item);
    }

    public void convert(ListCommonViewHolder helper, RepairBean item, int position) {
        // The cast holds only if img_icon in repair_item is an InstrumentedDraweeView; any other
        // view type throws ClassCastException here.
        InstrumentedDraweeView img_icon = (InstrumentedDraweeView) helper.getView(R.id.img_icon);
        FrescoUtil.loadImg(img_icon, item.getImgPath());
        helper.setText(R.id.tx_title, item.getServiceName());
    }
}
