/*
 * Connects the layout's views to the fields of a BuyCarActivity and sends clicks on three of them
 * to its single onClick method. bind looks up each view by id in source, casts it to the field's
 * type and stores it on the target. unbind later clears the same eight fields so the activity
 * stops holding its views. bind needs the layout to be in place already, because every lookup is
 * required.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class BuyCarActivity$$ViewBinder<T extends BuyCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the given description, when the id is absent, so a layout
    // missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tx_edit, "field 'txEdit' and method 'onClick'");
    target.txEdit = finder.castView(view, R.id.tx_edit, "field 'txEdit'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tx_jiesuan, "field 'txJiesuan' and method 'onClick'");
    target.txJiesuan = finder.castView(view, R.id.tx_jiesuan, "field 'txJiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_button, "field 'relativeButton'");
    target.relativeButton = finder.castView(view, R.id.relative_button, "field 'relativeButton'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tx_allMoney, "field 'tx_allMoney'");
    target.tx_allMoney = finder.castView(view, R.id.tx_allMoney, "field 'tx_allMoney'");
    view = finder.findRequiredView(source, R.id.tx_choose_all, "field 'tx_choose_all' and method 'onClick'");
    target.tx_choose_all = finder.castView(view, R.id.tx_choose_all, "field 'tx_choose_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
  }

  @Override
  public void unbind(T target) {
    // After this, any use of these fields in the activity hits null, so unbind must come only when
    // the views are no longer touched.
    target.txEdit = null;
    target.relativeTitle = null;
    target.txJiesuan = null;
    target.relativeButton = null;
    target.listView = null;
    target.tx_allMoney = null;
    target.tx_choose_all = null;
    target.swipe_refresh = null;
  }
}
