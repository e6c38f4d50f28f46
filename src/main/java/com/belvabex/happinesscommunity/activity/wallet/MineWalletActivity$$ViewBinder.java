/*
 * Binds MineWalletActivity's eight view fields by id and routes clicks on the submit and xie_yi
 * views to the activity's onClick. Every lookup is required, so a layout missing any of these ids
 * fails when bind runs. unbind nulls the eight fields and leaves the click listeners attached.
 */
package com.belvabex.happinesscommunity.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.SuperText;
import com.hangzhou.jin.customview.TailsTextView;
import com.hangzhou.jin.customview.TitleView;
import com.belvabex.happinesscommunity.R;

public class MineWalletActivity$$ViewBinder<T extends MineWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.input_money, "field 'mInputMoney'");
    target.mInputMoney = finder.castView(view, R.id.input_money, "field 'mInputMoney'");
    view = finder.findRequiredView(source, R.id.red_packet_hint, "field 'mRedPacketHint'");
    target.mRedPacketHint = finder.castView(view, R.id.red_packet_hint, "field 'mRedPacketHint'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // One lookup serves both purposes: the submit view is stored in mSubmit and also gets the
    // click listener.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on submit
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance, "field 'balanceView'");
    target.balanceView = finder.castView(view, R.id.balance, "field 'balanceView'");
    view = finder.findRequiredView(source, R.id.mask, "field 'successMask'");
    target.successMask = finder.castView(view, R.id.mask, "field 'successMask'");
    view = finder.findRequiredView(source, R.id.ok, "field 'successOK'");
    target.successOK = finder.castView(view, R.id.ok, "field 'successOK'");
    // xie_yi is looked up only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.xie_yi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.mInputMoney = null;
    target.mRedPacketHint = null;
    target.recyclerView = null;
    target.mSubmit = null;
    target.balanceView = null;
    target.successMask = null;
    target.successOK = null;
  }
}
