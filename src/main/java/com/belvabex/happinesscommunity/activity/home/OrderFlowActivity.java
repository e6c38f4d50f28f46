/*
 * Shows an order's progress from the OrderResp.DataBean passed in the intent extra "orderBean".
 * init fills a summary header: the first product's image, the product count, the order number and
 * a text listing the total and each product with its quantity. It then builds a vertical timeline
 * from the bean's process list, where connector lines and the marker color depend on each row's
 * position.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

public class OrderFlowActivity extends BaseActivity {

    private OrderResp.DataBean orderBean;
    @Bind(R.id.sdv_baokuan)
    SimpleDraweeView sdvBaokuan;
    @Bind(R.id.tx_baokuan)
    TextView txBaokuan;
    @Bind(R.id.tx_info)
    TextView tx_info;
    @Bind(R.id.tx_order_number)
    TextView txOrderNumber;
    @Bind(R.id.scroll_list)
    ListView scrollList;
    /**
     * Kept in a field after setScrollList creates it.
     */
    private ListCommonAdapter listCommonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.order_flow_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "订单流程");
        // If the extra is missing, the bean is null and every view stays as the layout defines it.
        orderBean = (OrderResp.DataBean) getIntent().getSerializableExtra("orderBean");
        if (orderBean != null) {
            // The header and the timeline are filled only when at least one product exists. With
            // an empty product list the screen stays blank, even if process entries exist.
            if (orderBean.getProduct() != null && orderBean.getProduct().size() != 0) {
                // Only the first product's preview image is loaded.
                FrescoUtil.loadNetUrl(sdvBaokuan, orderBean.getProduct().get(0).getPreview());
                txBaokuan.setText(String.format("%s件商品", orderBean.getProduct().size()));
                txOrderNumber.setText(String.format("订单号：%s", orderBean.getOrdersn()));
                StringBuilder sb = new StringBuilder();
                // With payable 59.9 and products A×1 and B×2, the text becomes "订单总价：59.9\nA *1\nB
                // *2".
                sb.append(String.format("订单总价：%s\n", orderBean.getPayable()));
                if (orderBean.getProduct() != null) {
                    for (int i = 0,len = orderBean.getProduct().size(); i < len; i++) {
                        OrderResp.DataBean.ProductBean productBean = orderBean.getProduct().get(i);
                        // A newline is added before every product after the first, so the text
                        // never ends with a newline.
                        if (i > 0) sb.append("\n");
                        sb.append(String.format("%s *%s", productBean.getTitle(), productBean.getNum()));
                    }
                }
                tx_info.setText(sb);
                setScrollList();
            }
        }
    }

    private void setScrollList() {
        // A null process list leaves the timeline without an adapter.
        if (orderBean.getProcess() != null) {
            listCommonAdapter = new ListCommonAdapter<OrderResp.DataBean.ProcessBean>(this, orderBean.getProcess(), R.layout.order_flow_item) {

                @Override
                public void convert(ListCommonViewHolder helper, OrderResp.DataBean.ProcessBean item, int position) {
                    // The first row hides its top connector. The next two lines set that view
                    // directly to INVISIBLE, which keeps its space, and to VISIBLE on every other
                    // row.
                    helper.setViewVisible(R.id.view_line_top, (position != 0));
                    View view_line_top = helper.getView(R.id.view_line_top);
                    view_line_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                    // Only the last row hides its bottom connector. With three entries, rows 0 and
                    // 1 show it and row 2 does not.
                    helper.setViewVisible(R.id.view_line_bottom, (position != orderBean.getProcess().size() - 1));
                    View view_circle = helper.getView(R.id.view_circle);
                    // The last entry's marker is red and every earlier entry's is gray, so the
                    // most recent step stands out.
                    if (position == orderBean.getProcess().size() - 1) {
                        view_circle.setBackgroundResource(R.drawable.bg_circle_red);
                    } else {
                        view_circle.setBackgroundResource(R.drawable.bg_circle_gray);
                    }
                    helper.setText(R.id.tx_order_submit,item.getTitle());
                    helper.setText(R.id.tx_order_time,item.getTime());
                }
            };
            scrollList.setAdapter(listCommonAdapter);
        }
    }
}
