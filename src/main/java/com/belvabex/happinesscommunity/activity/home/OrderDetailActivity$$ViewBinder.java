/*
 * Connects the order-detail layout to OrderDetailActivity's fields for ButterKnife. bind looks up
 * each view by id in the source, casts it to the field's type and stores it on the target
 * activity. The status text view also gets a click listener that calls the activity's onClick.
 * unbind sets the same fields back to null, so bind must run before the activity reads any of
 * them.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.NoScrollListView;

public class OrderDetailActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.home.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is not in the layout, and the description string
    // names the field and method in that error. The same view then gets both the field and the
    // click listener.
    view = finder.findRequiredView(source, R.id.tx_order_status, "field 'txOrderStatus' and method 'onClick'");
    target.txOrderStatus = finder.castView(view, R.id.tx_order_status, "field 'txOrderStatus'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap on the status opens the flow screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining view follows the same find-then-cast pair, and castView fails if the view is
    // not of the field's declared type.
    view = finder.findRequiredView(source, R.id.tx_order_number, "field 'txOrderNumber'");
    target.txOrderNumber = finder.castView(view, R.id.tx_order_number, "field 'txOrderNumber'");
    view = finder.findRequiredView(source, R.id.linear_order_do, "field 'linearOrderDo'");
    target.linearOrderDo = finder.castView(view, R.id.linear_order_do, "field 'linearOrderDo'");
    view = finder.findRequiredView(source, R.id.tx_jf, "field 'txJf'");
    target.txJf = finder.castView(view, R.id.tx_jf, "field 'txJf'");
    view = finder.findRequiredView(source, R.id.list_no_scroll, "field 'listNoScroll'");
    target.listNoScroll = finder.castView(view, R.id.list_no_scroll, "field 'listNoScroll'");
    view = finder.findRequiredView(source, R.id.tx_remark, "field 'txRemark'");
    target.txRemark = finder.castView(view, R.id.tx_remark, "field 'txRemark'");
    view = finder.findRequiredView(source, R.id.tx_money_type, "field 'txMoneyType'");
    target.txMoneyType = finder.castView(view, R.id.tx_money_type, "field 'txMoneyType'");
    view = finder.findRequiredView(source, R.id.tx_pay_type, "field 'txPayType'");
    target.txPayType = finder.castView(view, R.id.tx_pay_type, "field 'txPayType'");
    view = finder.findRequiredView(source, R.id.tx_yunshu, "field 'txYunshu'");
    target.txYunshu = finder.castView(view, R.id.tx_yunshu, "field 'txYunshu'");
    view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
    target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.tx_link, "field 'txLink'");
    target.txLink = finder.castView(view, R.id.tx_link, "field 'txLink'");
    view = finder.findRequiredView(source, R.id.tx_remark_detail, "field 'txRemarkDetail'");
    target.txRemarkDetail = finder.castView(view, R.id.tx_remark_detail, "field 'txRemarkDetail'");
    view = finder.findRequiredView(source, R.id.tx_real_money, "field 'txRealMoney'");
    target.txRealMoney = finder.castView(view, R.id.tx_real_money, "field 'txRealMoney'");
  }

  /**
   * Clears exactly the fourteen fields that bind set, so the activity no longer holds its views
   * through them. The listener attached to the status view is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.txOrderStatus = null;
    target.txOrderNumber = null;
    target.linearOrderDo = null;
    target.txJf = null;
    target.listNoScroll = null;
    target.txRemark = null;
    target.txMoneyType = null;
    target.txPayType = null;
    target.txYunshu = null;
    target.txAddress = null;
    target.textView4 = null;
    target.txLink = null;
    target.txRemarkDetail = null;
    target.txRealMoney = null;
  }
}
