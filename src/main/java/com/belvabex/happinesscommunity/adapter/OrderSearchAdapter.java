/*
 * Lists order search results in rows built in code, three text lines per row, and opens the
 * matching order's detail screen when a row is tapped. Rows are recycled: the first call builds
 * the row and stores its TextViews as the tag. Later calls fetch them back and only rebind the
 * text and the click handler.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.order.OrderDetailActivity;
import com.belvabex.happinesscommunity.entity.OrderSearchResult;

import java.util.List;

/**
 * 订单搜索结果：每行显示服务名称、订单编号和下单时间，点击打开订单详情
 */
public class OrderSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderSearchResult> mDatas;

    public OrderSearchAdapter(Context context, List<OrderSearchResult> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public OrderSearchResult getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView[] lines;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts 15 dp to pixels by the screen density; at density 2.0 this gives 30 px of
            // padding on each side.
            int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            lines = new TextView[3];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = new TextView(mContext);
                lines[i].setTextColor(ContextCompat.getColor(mContext,
                        i == 0 ? R.color.font_color_black : R.color.font_color_gray));
                row.addView(lines[i]);
            }
            row.setTag(lines);
            convertView = row;
        } else {
            lines = (TextView[]) convertView.getTag();
        }
        final OrderSearchResult item = getItem(position);
        lines[0].setText(item.getServiceName());
        lines[1].setText("订单编号：" + item.getSerialNumber());
        lines[2].setText(item.getOrderTime());
        // Set again on every bind, capturing this position's item, so a recycled row opens the
        // order it now shows rather than the one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra(OrderDetailActivity.OrderId, item.getId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
