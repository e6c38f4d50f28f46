/*
 * Shows applied users as a fixed row of five cells whenever the list is non-empty. getView fills
 * cells with a name and avatar up to the list size and blanks the rest. When more than four users
 * exist, it turns the fifth cell into a "更多" entry with a small icon. The image size is reset on
 * every bind because recycled cells may still carry the other size.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ActiveApplyMemberList;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

/**
 * Description: 已申请用户头像列表展示，第5个位置显示“更多”
 */
public class AddMembersAdapter extends BaseAdapter {
    // 填充数据的list
    private List<ActiveApplyMemberList.DataBean> infos;
    /**
     * Kept only for the dp-to-px conversions in getView.
     */
    private Context context;
    // 用来导入布局
    private LayoutInflater inflater;

    public AddMembersAdapter(List<ActiveApplyMemberList.DataBean> iconBeans, Context context) {
        inflater = LayoutInflater.from(context);
        this.infos = iconBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        int index = 0;
        if (infos != null) {
            // An empty list gives 0 cells. Any other size gives exactly 5 cells. For example,
            // 0 gives 0, 3 gives 5 (two empty cells), 7 gives 5, and 10 gives
            // 5.
            index = infos.size() == 0 ? 0 : 5;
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
            convertView = inflater.inflate(R.layout.members_gridview_item, null);
            viewHolder = new ViewHolder1();
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.image = (InstrumentedDraweeView) convertView.findViewById(R.id.item_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder1) convertView.getTag();
        }
        // An empty list binds nothing, which matches getCount returning 0 for it.
        if (infos.size() > 0) {
            if (position < infos.size()) {
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.title.setText(infos.get(position).getUserName());
                FrescoUtil.loadImg(viewHolder.image, infos.get(position).getHeadPicName());
            } else {
                viewHolder.title.setText("");
                viewHolder.image.setVisibility(View.INVISIBLE);
            }

            // With five or more users, position 4 replaces the name and photo set above with "更多",
            // the more icon and a 10dp size. So 7 users show four avatars plus "更多", and exactly 5
            // users also lose the fifth user's avatar.
            if (infos.size() > 4 && position == 4) {
                viewHolder.title.setText("更多");
                viewHolder.image.setImageResource(R.mipmap.server_more);
                int value = Utils.dp2px(context, 10);
                viewHolder.image.setLayoutParams(new LinearLayout.LayoutParams(value, value));
            }else {
                // Every other cell is set back to 30dp, which undoes the 10dp size a recycled
                // "more" cell may still have.
                int value = Utils.dp2px(context, 30);
                viewHolder.image.setLayoutParams(new LinearLayout.LayoutParams(value, value));
            }
        }
        return convertView;
    }

    static class ViewHolder1 {
        public InstrumentedDraweeView image;
        public TextView title;
    }
}
