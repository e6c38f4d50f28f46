/*
 * Feeds a pinned-header sectioned list of bill entries. Each BillEntity.Parent is one section: its
 * header shows its date as year-month, and its children are the entries in its data list. Children
 * show the pay type, the date, a label derived from the entry type, the money change and a
 * picture. Both view kinds cache their child views in the view tag so recycled rows skip the
 * lookups. getItem and getItemId return fixed placeholder values, so rows can't be looked up
 * through the adapter.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.bill.pinnedheaderlistview.SectionedBaseAdapter;
import com.belvabex.happinesscommunity.entity.Bill;
import com.belvabex.happinesscommunity.entity.BillEntity;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class MineBillAdapter extends SectionedBaseAdapter {

    private Context context;
    /**
     * Held by reference, and every count and bind reads it directly, so changes to it show once
     * the list view refreshes.
     */
    private List<BillEntity.Parent> list;

    public MineBillAdapter(Context context, List<BillEntity.Parent> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        // Section count is the number of parents. A null list would throw here.
        return list.size();
    }

    @Override
    public int getCountForSection(int section) {
        // Rows in a section equal the size of that parent's data list.
        return list.get(section).getData().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ChildView childView;
        // The first use inflates the row and stores a ChildView holder in its tag. Recycled rows
        // read the holder back instead of calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.mine_bill_child_content, null);
            childView = new ChildView();
            childView.date1 = (TextView) convertView.findViewById(R.id.date1);
            childView.date2 = (TextView) convertView.findViewById(R.id.date2);
            childView.content1 = (TailsTextView) convertView.findViewById(R.id.content1);
            childView.content2 = (TextView) convertView.findViewById(R.id.content2);
            childView.img = (SimpleDraweeView) convertView.findViewById(R.id.img);
            convertView.setTag(childView);
        } else {
            childView = (ChildView) convertView.getTag();
        }

        // A section index past the list end leaves the recycled row's old content in place.
        if (list.size() > section) {
            Bill.DataBean.ResultListBean rlb = list.get(section).getData().get(position);
            childView.date1.setText(rlb.getPayType(context));
            childView.date2.setText(rlb.getDate1());
            // Type 2 is a purchase labelled through getTypeStr, type 1 is a top-up, and every
            // other type is labelled as a refund with the sub name.
            if(rlb.getType() == 2){
                childView.content2.setText(getTypeStr(rlb));
            }else if(rlb.getType() == 1){
                childView.content2.setText("充值");
            }else{
                childView.content2.setText("退款-"+rlb.getSubName());
            }
            childView.content1.setText(rlb.getMoneyChangeStr());
            // Without a picture, a fixed string is passed in place of a URL, so the loader is
            // still called on every bind.
            if (rlb.getSubPic() != null) {
                FrescoUtil.loadNetUrl(childView.img, rlb.getSubPic());
            } else {
                FrescoUtil.loadNetUrl(childView.img, "w");
            }
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        TextView title;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.mine_bill_child_title, null);
            title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(title);
        } else {
            title = (TextView) convertView.getTag();
        }
        if (list.size() > section) {
            String date = list.get(section).getDate();
            // Characters 0–3 become the year and 4–5 the month, joined by a hyphen. A date shorter
            // than six characters throws StringIndexOutOfBoundsException.
            title.setText(date.substring(0, 4) + "-" + date.substring(4, 6));
        }
        return convertView;
    }

    /**
     * View holder kept in each child row's tag.
     */
    class ChildView {
        TextView date1;
        TextView date2;
        TailsTextView content1;
        TextView content2;
        SimpleDraweeView img;
    }

    /**
     * Maps five specialType codes to fixed purchase labels. Any other code falls back to the same
     * purchase prefix followed by the entry's sub name.
     */
    private String getTypeStr(Bill.DataBean.ResultListBean rlb) {
        String str = "";
        switch (rlb.getSpecialType()) {
            case 23:
                str = "消费-猎头佣金";
                break;
            case 24:
                str = "消费-扫码付款";
                break;
            case 43:
                str = "消费-物业缴费";
                break;
            case 45:
                str = "消费-停车申请";
                break;
            case 54:
                str = "消费-场地预订";
                break;
            default:
                str = "消费-"+rlb.getSubName();
                break;
        }
        return str;
    }
}
