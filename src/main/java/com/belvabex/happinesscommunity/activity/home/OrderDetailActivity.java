/*
 * Shows one order's details from an OrderResp.DataBean passed in the intent extra "orderBean".
 * init sets the title bar, reads that bean, attaches the product list adapter, then fills the
 * status, number, amount, payment, delivery, address and contact text views from it. The bean is
 * kept in a field so that a tap on the status text can pass the same object to OrderFlowActivity
 * under the same key.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.GoodBuyBean;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.tx_order_status)
    TextView txOrderStatus;
    @Bind(R.id.tx_order_number)
    TextView txOrderNumber;
    @Bind(R.id.linear_order_do)
    LinearLayout linearOrderDo;
    @Bind(R.id.tx_jf)
    TextView txJf;
    @Bind(R.id.list_no_scroll)
    NoScrollListView listNoScroll;
    @Bind(R.id.tx_remark)
    TextView txRemark;
    @Bind(R.id.tx_money_type)
    TextView txMoneyType;
    @Bind(R.id.tx_pay_type)
    TextView txPayType;
    @Bind(R.id.tx_yunshu)
    TextView txYunshu;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.tx_link)
    TextView txLink;
    @Bind(R.id.tx_remark_detail)
    TextView txRemarkDetail;
    @Bind(R.id.tx_real_money)
    TextView txRealMoney;
    /**
     * Set once in init and later read by the list adapter's rows and by onClick.
     */
    private OrderResp.DataBean orderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithRightIconListener(this, "订单详情", R.mipmap.icon_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The caller must put a Serializable OrderResp.DataBean under "orderBean". The lines below
        // dereference it with no null check.
        orderBean = (OrderResp.DataBean) getIntent().getSerializableExtra("orderBean");
        // Attaches the product list before any text is set. It needs orderBean to be loaded
        // already.
        setListViewAdapter();
        // The status text is the title of the first process entry, so process must be non-null and
        // non-empty here.
        txOrderStatus.setText(orderBean.getProcess().get(0).getTitle());
        txOrderNumber.setText(String.format("订单号：%s", orderBean.getOrdersn()));
        // With num 2 and payable 59.90, this shows "2件  ¥59.90".
        txMoneyType.setText(String.format("%s件  ¥%s", orderBean.getNum(), orderBean.getPayable()));
        txPayType.setText(orderBean.getPayType());
        txYunshu.setText(orderBean.getTransit());
        OrderResp.DataBean.InfoBean infoBean = orderBean.getInfo();
        // Puts city on the first line and street address on the second.
        txAddress.setText(String.format("%s\n%s", infoBean.getCity(), infoBean.getAddress()));
        txLink.setText(infoBean.getUserName() + " " + infoBean.getMobile());
        txRealMoney.setText("¥" + orderBean.getPayable());
    }

    /**
     * If the product list is null, no adapter is set and the list stays empty. Otherwise each
     * product becomes a row with its title, a hidden time field, price times quantity, and a
     * nested grid of its chosen options.
     */
    private void setListViewAdapter() {
        if (orderBean.getProduct() != null) {
            listNoScroll.setAdapter(new ListCommonAdapter<OrderResp.DataBean.ProductBean>(this, orderBean.getProduct(), R.layout.order_fragment_list_item) {
                @Override
                public void convert(ListCommonViewHolder helper, OrderResp.DataBean.ProductBean item, int position) {
                    helper.setText(R.id.tx_order_code, item.getTitle());
                    helper.setViewVisible(R.id.tx_time, false);
                    // With price 19.9 and quantity 3, this shows "¥19.9   *3".
                    helper.setText(R.id.tx_price_number, String.format("¥%s   *%s", item.getPrice(), item.getNum()));
                    NoScrollGridView grid_good_ms = helper.getView(R.id.grid_good_ms);
                    // Stops the nested grid from taking focus inside the list row.
                    grid_good_ms.setFocusable(false);
                    // The outer class is named here because plain this refers to the enclosing
                    // anonymous adapter, not a Context.
                    grid_good_ms.setAdapter(new ListCommonAdapter<GoodBuyBean.Data.OptionBean>(OrderDetailActivity.this, item.getOption(), R.layout.shop_type_item) {
                        @Override
                        public void convert(ListCommonViewHolder helper, GoodBuyBean.Data.OptionBean item, int position) {
                            // Each option is shown as key and name joined by a slash, for example
                            // "Size/L".
                            helper.setText(R.id.tx_type, String.format("%s/%s", item.getOptionKey(), item.getName()));

                        }
                    });
                }

            });
        }
    }

    /**
     * Runs through the listener the binder attaches to the status view. It forwards the same bean
     * so the flow screen can show the full process.
     */
    @OnClick(R.id.tx_order_status)
    public void onClick() {
        Intent in = new Intent(this, OrderFlowActivity.class);
        in.putExtra("orderBean", orderBean);
        startActivity(in);
    }
}
