/*
 * Binds the company row, the note EditText, the four photo ImageViews, the confirm button and
 * linear_view of InputExpressActivity to their fields. It also routes clicks on the company row
 * and the confirm button to the activity's onClick. Each view is found with findRequiredView, so a
 * missing id fails during bind and does not leave a null field. Both click handlers use
 * DebouncingOnClickListener, which drops rapid repeat clicks before they reach onClick. That
 * matters here because onClick starts another activity or a network request. unbind only sets the
 * eight field references back to null.
 */
package com.belvabex.happinesscommunity.activity.serve.express;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;

public class InputExpressActivity$$ViewBinder<T extends InputExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view serves as a field and
    // as a click source.
    view = finder.findRequiredView(source, R.id.tx_company, "field 'tx_company' and method 'onClick'");
    target.tx_company = finder.castView(view, R.id.tx_company, "field 'tx_company'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured when bind runs, so the listener calls onClick on that same activity
        // instance.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_repair, "field 'editRepair'");
    target.editRepair = finder.castView(view, R.id.edit_repair, "field 'editRepair'");
    // The four photo views are bound one by one. The activity then puts them into a SparseArray
    // under keys 0 to 3 in this order.
    view = finder.findRequiredView(source, R.id.order_homerepair_img1, "field 'orderHomerepairImg1'");
    target.orderHomerepairImg1 = finder.castView(view, R.id.order_homerepair_img1, "field 'orderHomerepairImg1'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img2, "field 'orderHomerepairImg2'");
    target.orderHomerepairImg2 = finder.castView(view, R.id.order_homerepair_img2, "field 'orderHomerepairImg2'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img3, "field 'orderHomerepairImg3'");
    target.orderHomerepairImg3 = finder.castView(view, R.id.order_homerepair_img3, "field 'orderHomerepairImg3'");
    view = finder.findRequiredView(source, R.id.order_homerepair_img4, "field 'orderHomerepairImg4'");
    target.orderHomerepairImg4 = finder.castView(view, R.id.order_homerepair_img4, "field 'orderHomerepairImg4'");
    // The confirm button shares the same onClick as the company row; onClick tells the two apart
    // by view id.
    view = finder.findRequiredView(source, R.id.tx_ok, "field 'txOk' and method 'onClick'");
    target.txOk = finder.castView(view, R.id.tx_ok, "field 'txOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_view, "field 'linear_view'");
    target.linear_view = finder.castView(view, R.id.linear_view, "field 'linear_view'");
  }

  /**
   * The click listeners set in bind stay on the views; only the field references are dropped here.
   */
  @Override
  public void unbind(T target) {
    target.tx_company = null;
    target.editRepair = null;
    target.orderHomerepairImg1 = null;
    target.orderHomerepairImg2 = null;
    target.orderHomerepairImg3 = null;
    target.orderHomerepairImg4 = null;
    target.txOk = null;
    target.linear_view = null;
  }
}
