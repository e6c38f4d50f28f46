/*
 * Wires MyInfoActivity's layout to its fields and its click handler. bind looks up eleven views by
 * id in the source, casts each one to its field's type and stores it on the target. Nine of them
 * also get a debouncing listener that passes the clicked view to target.onViewClicked, which picks
 * the action by id; headimg and mask are only stored. unbind clears the same eleven fields, so
 * bind must run before the activity touches them and unbind after it is done with its views.
 */
package com.belvabex.happinesscommunity.activity.mine.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;

public class MyInfoActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.mine.personal.MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each listener below is attached to whichever
    // view was found just before it. Each find, cast and setOnClickListener group must therefore
    // stay together and in that order.
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is missing
    // from the layout. castView does the same when the view does not match the field's declared
    // type. A broken layout therefore fails at bind time instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
    target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap on a row opens its screen or dialog once. doClick passes the view on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthDay, "field 'birthDay' and method 'onViewClicked'");
    target.birthDay = finder.castView(view, R.id.birthDay, "field 'birthDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.connect_company, "field 'connectCompany' and method 'onViewClicked'");
    target.connectCompany = finder.castView(view, R.id.connect_company, "field 'connectCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum' and method 'onViewClicked'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'onViewClicked'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password_pay, "field 'passwordPay' and method 'onViewClicked'");
    target.passwordPay = finder.castView(view, R.id.password_pay, "field 'passwordPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quit_account, "field 'quitAccount' and method 'onViewClicked'");
    target.quitAccount = finder.castView(view, R.id.quit_account, "field 'quitAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mask gets no listener and is not in onViewClicked's id list.
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask, "field 'mask'");
  }

  @Override
  public void unbind(T target) {
    target.headimg = null;
    target.rl1 = null;
    target.nickname = null;
    target.sex = null;
    target.birthDay = null;
    target.connectCompany = null;
    target.phonenum = null;
    target.password = null;
    target.passwordPay = null;
    target.quitAccount = null;
    target.mask = null;
  }
}
