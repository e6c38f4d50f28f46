/*
 * Looks up the three views of the cancel-order screen by id, stores them in the activity's fields,
 * and routes clicks on the reason text and the submit button to the activity's onClick; unbind
 * clears those fields again.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ApplyCancelOrderActivity$$ViewBinder<T extends ApplyCancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'tvCancelReason' and method 'onClick'");
    target.tvCancelReason = finder.castView(view, R.id.tv_cancel_reason, "field 'tvCancelReason'");
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_reasion_detail, "field 'etReasionDetail'");
    target.etReasionDetail = finder.castView(view, R.id.et_reasion_detail, "field 'etReasionDetail'");
    view = finder.findRequiredView(source, R.id.btn_put_back, "field 'btnPutBack' and method 'onClick'");
    target.btnPutBack = finder.castView(view, R.id.btn_put_back, "field 'btnPutBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the references lets the views be freed once the screen is gone; bind must run again
   * before the fields are read.
   */
  @Override public void unbind(T target) {
    target.tvCancelReason = null;
    target.etReasionDetail = null;
    target.btnPutBack = null;
  }
}
