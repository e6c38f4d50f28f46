/*
 * Binds the line items of one ServerOrderInfo to product rows in an order detail list, and decides
 * for each row whether it shows an after-sale button or a status label. The constructors take the
 * item list, order id and, in the four-argument form, the after-sales flag from the passed order.
 * getView reuses rows through ViewHolder, fills in name, price, count and picture, and wires the
 * button to open ReturnGoodsActivity. Which of the two views shows depends first on orderType and,
 * for types 3 and 4, on each item's service status and the order-level isAfterSales flag.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.customerServer.ReturnGoodsActivity;
import com.belvabex.happinesscommunity.activity.order.OrderDetailActivity;
import com.belvabex.happinesscommunity.entity.MyOrderInfo;
import com.belvabex.happinesscommunity.entity.ServerOrderInfo;
import com.belvabex.happinesscommunity.utils.OrderUtils;

import java.util.List;

public class OrderDealAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Stays 0 when the adapter is built with the two-argument constructor, and 0 makes getView
     * hide both the label and the button on every row.
     */
    private int orderType = 0;
    private List<MyOrderInfo> subList;
    private String serverOrderId;
    /**
     * Only the four-argument constructor sets this, so it is 0 otherwise. A value of 0 lets items
     * with service status 0 show the after-sale button.
     */
    int isAfterSales;

    public OrderDealAdapter(Context context, int orderType, ServerOrderInfo passList) {
        inflater = LayoutInflater.from(context);
        this.subList = passList.getOrderItem();
        this.orderType = orderType;
        this.context = context;
        this.serverOrderId = passList.getId();
        this.isAfterSales = passList.getIsAfterSales();
    }

    public OrderDealAdapter(Context context, ServerOrderInfo passList) {
        inflater = LayoutInflater.from(context);
        this.subList = passList.getOrderItem();
        this.context = context;
        this.serverOrderId = passList.getId();
    }

    @Override
    public int getCount() {
        // A null item list counts as zero rows, so getView is never asked for a row in that case.
        return subList == null ? 0 : subList.size();
    }

    @Override
    public Object getItem(int position) {
        return subList == null ? null : subList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the parent does not apply the layout params
            // declared on the row's root.
            convertView = inflater.inflate(R.layout.my_order_product_item, null);
            holder.order_item_name = (TextView) convertView.findViewById(R.id.order_item_name);
            holder.order_item_price = (TextView) convertView.findViewById(R.id.order_item_price);
            holder.order_item_count = (TextView) convertView.findViewById(R.id.order_item_count);
            holder.tv_wait_deal = (TextView) convertView.findViewById(R.id.tv_wait_deal);
            holder.sdView_product_img = (SimpleDraweeView) convertView.findViewById(R.id.sdView_product_img);
            holder.btnApplyAfterSale = (Button) convertView.findViewById(R.id.btn_apply_after_sale);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item may be null. Its text fields then keep whatever the recycled row held, while
        // the picture below is cleared.
        final MyOrderInfo specInfo = subList.get(position);
        if (specInfo != null) {
            holder.order_item_name.setText(specInfo.getProducName());
            // The price is the raw value followed directly by the unit. For example, price 12.5
            // with unit "kg" shows "¥12.5kg".
            holder.order_item_price.setText("¥" + specInfo.getItemPrice() + specInfo.getProductUnit());
            holder.order_item_count.setText("x" + specInfo.getItemNum());
        }
        holder.sdView_product_img.setImageURI(specInfo == null || specInfo.getPic() == null ? null : Uri.parse(specInfo.getPic()));
        // A new listener is set on every bind, so a recycled button always sends this row's item.
        // The cast requires the adapter's context to be an OrderDetailActivity, which gets the
        // result back under request code 40.
        holder.btnApplyAfterSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReturnGoodsActivity.class);
                intent.putExtra("goodsInfo", specInfo);
                intent.putExtra("serverOrderId", serverOrderId);
                ((OrderDetailActivity) context).startActivityForResult(intent, 40);
            }
        });
        // Order type 0 hides both views, and types 3 and 4 follow the item's service status. Any
        // other type leaves both views as the layout or the recycled row last set them.
        if (orderType == 0) {
            holder.tv_wait_deal.setVisibility(View.GONE);
            holder.btnApplyAfterSale.setVisibility(View.GONE);
        } else if (specInfo != null && (orderType == 3 || orderType == 4)) {
            // Status 0 shows the button only when the order's isAfterSales is 0. Statuses 1 to 5
            // show the label, 6 and 7 show the button again, and any other value hides both.
            if (specInfo.getServiceStatus() == 0) {
                if (isAfterSales == 0) {
                    holder.btnApplyAfterSale.setVisibility(View.VISIBLE);
                } else {
                    holder.btnApplyAfterSale.setVisibility(View.GONE);
                }
                holder.tv_wait_deal.setVisibility(View.GONE);
            } else if (specInfo.getServiceStatus() == 1) {
                holder.btnApplyAfterSale.setVisibility(View.GONE);
                holder.tv_wait_deal.setVisibility(View.VISIBLE);
            } else if (specInfo.getServiceStatus() == 2) {
                holder.btnApplyAfterSale.setVisibility(View.GONE);
                holder.tv_wait_deal.setVisibility(View.VISIBLE);
            } else if (specInfo.getServiceStatus() == 3) {
                holder.btnApplyAfterSale.setVisibility(View.GONE);
                holder.tv_wait_deal.setVisibility(View.VISIBLE);
            } else if (specInfo.getServiceStatus() == 4) {
                holder.btnApplyAfterSale.setVisibility(View.GONE);
                holder.tv_wait_deal.setVisibility(View.VISIBLE);
            } else if (specInfo.getServiceStatus() == 5) {
                holder.btnApplyAfterSale.setVisibility(View.GONE);
                holder.tv_wait_deal.setVisibility(View.VISIBLE);
            } else if (specInfo.getServiceStatus() == 6) {
                holder.btnApplyAfterSale.setVisibility(View.VISIBLE);
                holder.tv_wait_deal.setVisibility(View.GONE);
            } else if (specInfo.getServiceStatus() == 7) {
                holder.btnApplyAfterSale.setVisibility(View.VISIBLE);
                holder.tv_wait_deal.setVisibility(View.GONE);
            } else {
                holder.btnApplyAfterSale.setVisibility(View.GONE);
                holder.tv_wait_deal.setVisibility(View.GONE);
            }
            // The label text is set for every status, even when the label is hidden, using
            // OrderUtils' mapping of the status code.
            holder.tv_wait_deal.setText(OrderUtils.getAfterSale(specInfo.getServiceStatus()));
        }
        return convertView;
    }

    class ViewHolder {
        TextView order_item_name, order_item_price, order_item_count, tv_wait_deal;
        SimpleDraweeView sdView_product_img;
        Button btnApplyAfterSale;
    }
}
