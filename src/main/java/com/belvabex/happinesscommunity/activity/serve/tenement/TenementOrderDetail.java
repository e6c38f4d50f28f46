/*
 * Shows the details of one monthly property bill passed in by the starting Intent. init sets the
 * title and reads the serialized bill under "bean" and the label under "item". It fills the bound
 * text views from the bill and from the cached user's enterprise address. When no bill is passed,
 * every view keeps its layout text.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.TenementMonthBean;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.text.DecimalFormat;

public class TenementOrderDetail extends BaseActivity {

    @Bind(R.id.tx_part)
    TextView txPart;
    @Bind(R.id.tx_address)
    TextView txAddres;
    @Bind(R.id.tx_yearMonth)
    TextView txYearMonth;
    @Bind(R.id.tx_payMoney)
    TextView txPayMoney;
    @Bind(R.id.tx_period)
    TextView txPeriod;
    @Bind(R.id.tx_unitPrice)
    TextView txUnitPrice;
    @Bind(R.id.tx_count)
    TextView txCount;

    private TenementMonthBean.DataBean.BillMonthListBean billMonthBean;
    private DecimalFormat decimalFormat;


    @Override
    protected int getLayoutId() {
        return R.layout.tenement_order_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "账单详情");

        // "#0.00" prints exactly two decimals and at least one integer digit, so 12.5 becomes
        // "12.50" and 0.5 becomes "0.50".
        decimalFormat = new DecimalFormat("#0.00");

        Intent in = getIntent();
        billMonthBean = (TenementMonthBean.DataBean.BillMonthListBean) in.getSerializableExtra("bean");

        if (billMonthBean != null) {
            txPart.setText(in.getStringExtra("item") + "");

            String address = DataCacheManager.getInstance().getUser().getEnterpriseAddress();
            txAddres.setText(address);

            txYearMonth.setText(billMonthBean.getBillMonth() + "");

            // The amount shown is the rmb string resource followed by the formatted total price of
            // the bill.
            txPayMoney.setText(getResources().getString(R.string.rmb) + decimalFormat.format(billMonthBean.getTotalPrice()));

            txPeriod.setText(billMonthBean.getPeriod() + "");

            // Joins the rmb text, the formatted price and the unit, so a price of 2.5 with unit u
            // reads as the rmb text followed by "2.50/u".
            txUnitPrice.setText(getResources().getString(R.string.rmb) + decimalFormat.format(billMonthBean.getPrice()) + "/" + billMonthBean.getUnit());

            txCount.setText(billMonthBean.getCount() + "");
        }
    }
}
