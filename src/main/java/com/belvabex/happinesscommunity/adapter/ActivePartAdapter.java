/*
 * Supplies up to five avatar cells for an activity's participants from the list passed to the
 * constructor. getCount caps the count at five. getView inflates a new cell or reuses one, loads
 * the participant's photo through FrescoUtil, and always hides the cell's title, so only avatars
 * show.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ActiveBean;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

/**
 * Description: 活动参与用户头像列表展示（最多5个）
 */
public class ActivePartAdapter extends BaseAdapter {
    // 填充数据的list
    private List<ActiveBean.JoinUserListBean> infos;
    // 用来导入布局
    private LayoutInflater inflater;

    public ActivePartAdapter(List<ActiveBean.JoinUserListBean> iconBeans, Context context) {
        inflater = LayoutInflater.from(context);
        this.infos = iconBeans;
    }

    @Override
    public int getCount() {
        // A null list gives 0 cells. Otherwise the size is capped at 5, so 3 gives 3 and 8 gives
        // 5.
        int index = 0;
        if (infos != null) {
            index = infos.size() > 5 ? 5 : infos.size();
        }
        return index;
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder;
        if (convertView == null) {
            // A new cell is inflated and its holder is stored in the tag. Recycled cells get the
            // holder back from the tag instead of searching for the views again.
            convertView = inflater.inflate(R.layout.members_gridview_item, null);
            viewHolder = new ViewHolder1();
            viewHolder.image = (InstrumentedDraweeView) convertView.findViewById(R.id.item_iv);
            viewHolder.item_title = (TextView) convertView.findViewById(R.id.item_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder1) convertView.getTag();
        }
        // Both branches load the photo at position. Because getCount never goes above the size or
        // above five, position is always in range here: with size 3, positions 0 to 2 are below 3,
        // and with size 8, positions 0 to 4 are below 5.
        if (infos.size() > 0 && infos.size() <= 5) {// 参与人数在5人以内
            if (position < infos.size()) {
                FrescoUtil.loadImg(viewHolder.image, infos.get(position).getJoinUserPhoto());
            }
        } else {
            if (position < 5) {
                FrescoUtil.loadImg(viewHolder.image, infos.get(position).getJoinUserPhoto());
            }
        }
        viewHolder.item_title.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Caches the two views found once for each inflated cell.
     */
    static class ViewHolder1 {
        public InstrumentedDraweeView image;
        public TextView item_title;
    }
}
