/*
 * Lists applied members with their name, avatar and a selection mark. The mark reflects each
 * DataBean's isSelect flag; this adapter only reads that flag and never changes it. setList swaps
 * the backing list, and the last row hides its bottom view.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ActiveApplyMemberList;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

/**
 * Description: 已申请用户选择列表
 */
public class ApplyActiveMembersAdapter extends BaseAdapter {

    // 填充数据的list
    List<ActiveApplyMemberList.DataBean> infos;
    // 用来导入布局
    private LayoutInflater inflater;
    Context context;
    public ApplyActiveMembersAdapter(Context context, List<ActiveApplyMemberList.DataBean> infos ) {
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.infos = infos;

    }

    /**
     * Only replaces the reference and does not call notifyDataSetChanged, so callers must refresh
     * the list themselves.
     */
    public void setList(List<ActiveApplyMemberList.DataBean> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows, so getView is never asked for a row that does not exist.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos == null ? null : infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are cached in a holder stored in the tag. Recycled
        // rows read the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_select_apply_members, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.layout_icon_select = (LinearLayout) convertView.findViewById(R.id.layout_icon_select);
            holder.head_pho = (InstrumentedDraweeView) convertView.findViewById(R.id.head_pho);
            holder.icon_select = (ImageView) convertView.findViewById(R.id.icon_select);
            holder.view_bottom = convertView.findViewById(R.id.view_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActiveApplyMemberList.DataBean info = infos.get(position);
        holder.name.setText(info.getUserName());
        FrescoUtil.loadImg( holder.head_pho, info.getHeadPicName());
        // Only the final row hides its bottom view; for example, with 4 members position 3 hides
        // it. Both branches set visibility because rows are recycled.
        if (infos.size() - 1 == position) {
            holder.view_bottom.setVisibility(View.GONE);
        } else {
            holder.view_bottom.setVisibility(View.VISIBLE);
        }
        // 选中状态
        if (info.isSelect()) {
            // Both branches set the background, so a recycled row never keeps another member's
            // mark.
            holder.icon_select.setBackgroundResource(R.mipmap.check_theme);
        } else {
            holder.icon_select.setBackgroundResource(R.mipmap.uncheck_icon);
        }
        return convertView;
    }

    static class ViewHolder {
        InstrumentedDraweeView head_pho;
        TextView name;
        LinearLayout layout_icon_select;
        ImageView icon_select;
        View view_bottom;

    }


}
