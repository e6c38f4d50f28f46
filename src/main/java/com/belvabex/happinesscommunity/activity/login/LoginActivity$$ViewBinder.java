/*
 * Connects LoginActivity to its layout through ButterKnife. bind looks up each required view in
 * the source, stores three of them in the activity's fields, and routes clicks on four views to
 * the activity's single onClick. unbind releases the stored fields, so bind has to run before the
 * activity reads them.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so a layout missing any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.edit_userPass, "field 'editUserPass'");
    target.editUserPass = finder.castView(view, R.id.edit_userPass, "field 'editUserPass'");
    view = finder.findRequiredView(source, R.id.edit_userName, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_userName, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.img_login_seePass, "field 'img_login_seePass' and method 'onClick'");
    target.img_login_seePass = finder.castView(view, R.id.img_login_seePass, "field 'img_login_seePass'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one is
    // dispatched; onClick then tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_login_index, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_forgot_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the three field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.editUserPass = null;
    target.editUserName = null;
    target.img_login_seePass = null;
  }
}
