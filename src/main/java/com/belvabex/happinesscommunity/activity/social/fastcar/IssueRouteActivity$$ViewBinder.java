/*
 * Connects the route-publishing screen's layout views to the activity's fields and sends taps on
 * six of them to its single onViewClicked handler. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. The description string passed
 * with each lookup names the field or method, and the finder reports it if the view is absent or
 * of the wrong type. Clicks go through DebouncingOnClickListener, so the handler receives the
 * tapped view and switches on its id. unbind clears the twelve view fields and leaves the click
 * listeners on the views as they are.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class IssueRouteActivity$$ViewBinder<T extends IssueRouteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup must succeed for binding to finish, so every id listed here has to exist
   * in the layout the activity inflates.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_start, "field 'editStart'");
    target.editStart = finder.castView(view, R.id.edit_start, "field 'editStart'");
    view = finder.findRequiredView(source, R.id.edit_end, "field 'editEnd'");
    target.editEnd = finder.castView(view, R.id.edit_end, "field 'editEnd'");
    // txTime is both kept as a field and given a click listener; the shared local view holds it
    // only until the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.tx_time, "field 'txTime' and method 'onViewClicked'");
    target.txTime = finder.castView(view, R.id.tx_time, "field 'txTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_group_publish_content, "field 'etGroupPublishContent'");
    target.etGroupPublishContent = finder.castView(view, R.id.et_group_publish_content, "field 'etGroupPublishContent'");
    view = finder.findRequiredView(source, R.id.gv_group_publish_photo, "field 'gvGroupPublishPhoto'");
    target.gvGroupPublishPhoto = finder.castView(view, R.id.gv_group_publish_photo, "field 'gvGroupPublishPhoto'");
    view = finder.findRequiredView(source, R.id.edit_pay, "field 'editPay'");
    target.editPay = finder.castView(view, R.id.edit_pay, "field 'editPay'");
    view = finder.findRequiredView(source, R.id.tx_pay_money, "field 'txPayMoney' and method 'onViewClicked'");
    target.txPayMoney = finder.castView(view, R.id.tx_pay_money, "field 'txPayMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_pay_other, "field 'txPayOther' and method 'onViewClicked'");
    target.txPayOther = finder.castView(view, R.id.tx_pay_other, "field 'txPayOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_submit, "field 'txSubmit' and method 'onViewClicked'");
    target.txSubmit = finder.castView(view, R.id.tx_submit, "field 'txSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_money, "field 'relativeMoney'");
    target.relativeMoney = finder.castView(view, R.id.relative_money, "field 'relativeMoney'");
    view = finder.findRequiredView(source, R.id.linear_un_pay, "field 'linearUnPay'");
    target.linearUnPay = finder.castView(view, R.id.linear_un_pay, "field 'linearUnPay'");
    // The field txCount is paired with the id tv_parking_count; the two names differ, so renaming
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_parking_count, "field 'txCount'");
    target.txCount = finder.castView(view, R.id.tv_parking_count, "field 'txCount'");
    // tx_decrease and tx_plus are bound for clicks only; no field keeps them, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tx_decrease, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_plus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the activity's references to its bound views; the views themselves and their listeners
   * are not touched.
   */
  @Override public void unbind(T target) {
    target.editStart = null;
    target.editEnd = null;
    target.txTime = null;
    target.etGroupPublishContent = null;
    target.gvGroupPublishPhoto = null;
    target.editPay = null;
    target.txPayMoney = null;
    target.txPayOther = null;
    target.txSubmit = null;
    target.relativeMoney = null;
    target.linearUnPay = null;
    target.txCount = null;
  }
}
