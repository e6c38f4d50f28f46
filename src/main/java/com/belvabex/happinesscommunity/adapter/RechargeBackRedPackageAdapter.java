/*
 * Lists recharge red packets in a plain ListView adapter: each row inflates
 * recharge_back_red_package, caches a ButterKnife-bound holder in the view tag, and fills the
 * amount, type label and usage note from one DataBean. The list is kept by reference, so the count
 * always follows its current size.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.RechargeRedPacketsInfo;

import java.util.List;

public class RechargeBackRedPackageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RechargeRedPacketsInfo.DataBean> infos;
    Context context;//上下文

    public RechargeBackRedPackageAdapter(Context contex, List<RechargeRedPacketsInfo.DataBean> list) {
        this.context = contex;
        inflater = LayoutInflater.from(contex);
        this.infos = list;
    }

    /**
     * A null list passed to the constructor would throw here on the first count.
     */
    public int getCount() {
        return infos.size();
    }

    /**
     * Returns null for every position, so callers must read rows from the list they passed in.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeRedPacketsInfo.DataBean info = infos.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the list does not apply the row root's layout
            // attributes; the holder is then stored as the tag so recycled views skip the lookups.
            convertView = inflater.inflate(R.layout.recharge_back_red_package, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The amount is prefixed with the yuan sign, so a money value of 5 shows as ￥5.
        viewHolder.tvRedPackageCounts.setText("￥" + info.getRedPacketMoney());
        // getType must not be null. Type "1" is a general packet, "2" is limited to the merchant
        // from getSubName, and any other type clears both texts.
        if (info.getType().equals("1")) {
            viewHolder.tvType.setText("通用红包");
            viewHolder.tvIntroduce.setText("任意抵扣");
        } else if (info.getType().equals("2")) {
            viewHolder.tvType.setText("商家红包");
            viewHolder.tvIntroduce.setText("限" + info.getSubName() + "使用");

        } else {
            viewHolder.tvType.setText("");
            viewHolder.tvIntroduce.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_red_package_counts)
        TextView tvRedPackageCounts;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_introduce)
        TextView tvIntroduce;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
