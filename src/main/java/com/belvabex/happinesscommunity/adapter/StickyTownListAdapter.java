/*
 * Lists communities grouped under sticky city headers and marks the selected one. Rows and headers
 * both read from one list by position: getHeaderId returns the row's group number, so the header
 * library starts a new city header wherever that number changes between neighbouring rows, and
 * getPositionForSection finds the first row of a group. Row clicks go to the listener by position
 * after a fast double-click filter, and updateListView swaps the whole list and refreshes.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.CommunityBean;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyTownListAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private List<CommunityBean.DataBean> mPlanDetails;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Called directly on every accepted click, so it must not be null.
     */
    private OnItemViewClickListener onItemViewClickListener;

    public StickyTownListAdapter(Context context, List<CommunityBean.DataBean> planDetails, OnItemViewClickListener onItemViewClickListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.mPlanDetails = planDetails;
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 替换数据并刷新列表
     *
     * @param planDetails 新的数据
     */
    public void updateListView(List<CommunityBean.DataBean> planDetails) {
        // Kept by reference rather than copied, so later changes to the same list show only after
        // another refresh.
        this.mPlanDetails = planDetails;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mPlanDetails.size();
    }

    public Object getItem(int position) {
        return mPlanDetails.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.town_item, parent, false);
            holder.tvName = (TextView) view.findViewById(R.id.tx_houseName);
            holder.ivSelect = (ImageView) view.findViewById(R.id.img_check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommunityBean.DataBean planDetail = mPlanDetails.get(position);
        if (planDetail != null) {
            holder.tvName.setText(planDetail.getCommunityName());
        }

        // A null or unchecked row hides the check icon with GONE, so a recycled view never shows a
        // stale mark.
        if (planDetail != null && planDetail.isChecked()) {
            holder.ivSelect.setImageResource(R.mipmap.check_house);
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so the captured position matches the row now shown;
        // isFastDoubleClick drops a quick repeat tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    onItemViewClickListener.click(position);
                }
            }
        });
        return view;
    }

    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_header_stick, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.tx_city);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        //set header text to the city name
        String headerText = mPlanDetails.get(position).getCityName();
        holder.text.setText(headerText);
        return convertView;
    }

    /**
     * Rows must be ordered so equal group numbers sit next to each other, or the same city header
     * appears more than once.
     */
    public long getHeaderId(int position) {
        return mPlanDetails.get(position).getGroupNo();
    }

    public Object[] getSections() {
        return null;
    }

    public int getPositionForSection(int sectionIndex) {
        // A linear scan returns the first row whose group number equals the section index, or -1
        // if there is none; for group numbers 0, 0, 1, 2 and section 1 it returns 2.
        for (int i = 0; i < getCount(); i++) {
            if (mPlanDetails.get(i).getGroupNo() == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        return 0;
    }

    class HeaderViewHolder {
        TextView text;
    }

    class ViewHolder {
        TextView tvName;
        ImageView ivSelect;
    }

    public interface OnItemViewClickListener {
        void click(int position);
    }
}
