/*
 * Shows each GoodsBean.Child in a setting_item row as a label whose look follows its chosen flag:
 * red background with white text when chosen, gray background with black text otherwise.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.List;

public class SettiongAdapter extends ListCommonAdapter<GoodsBean.Child> {

    public SettiongAdapter(Context context, List mDatas) {
        super(context, mDatas, R.layout.setting_item);
    }


    @Override
    public void convert(final ListCommonViewHolder helper, GoodsBean.Child item, final int position) {
        TextView txSet = (TextView) helper.getView(R.id.tx_set);

        txSet.setText(item.getName());
        // The flag is read each time a row is bound, so a changed isChoose shows only when that
        // row is bound again.
        txSet.setBackground(ContextCompat.getDrawable(mContext, item.isChoose() ? R.drawable.bg_cancel_red : R.drawable.bg_cancel_gray));
        txSet.setTextColor(ContextCompat.getColor(mContext, item.isChoose() ? R.color.white : R.color.font_color_black));
    }
}
