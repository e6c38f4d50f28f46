/*
 * Looks up each registration-screen view in the source by resource id and casts it into the
 * matching RegistActivity field. It also attaches click listeners that all forward to the single
 * target.onClick, which then switches on the view id. bind has to run before the activity touches
 * any of the eleven bound fields, and unbind sets those same fields to null. Because
 * findRequiredView is used throughout, a layout lacking any of these ids fails at bind time with a
 * message built from the description string, instead of leaving a field null.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view just long enough to cast it and, where needed,
    // to hook a listener onto that same instance.
    View view;
    view = finder.findRequiredView(source, R.id.tx_house_part, "field 'txHousePart' and method 'onClick'");
    target.txHousePart = finder.castView(view, R.id.tx_house_part, "field 'txHousePart'");
    // DebouncingOnClickListener passes a click on to doClick only if it does not filter it as a
    // rapid repeat, so a fast double tap does not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four text inputs are bound as fields only and get no click listener, so onClick never
    // receives their ids.
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'editNickname'");
    target.editNickname = finder.castView(view, R.id.edit_nickname, "field 'editNickname'");
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'editPass'");
    target.editPass = finder.castView(view, R.id.edit_pass, "field 'editPass'");
    view = finder.findRequiredView(source, R.id.img_login_seePass, "field 'imgLoginSeePass' and method 'onClick'");
    target.imgLoginSeePass = finder.castView(view, R.id.img_login_seePass, "field 'imgLoginSeePass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_sex_nv, "field 'txSexNv' and method 'onClick'");
    target.txSexNv = finder.castView(view, R.id.tx_sex_nv, "field 'txSexNv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_sex_nan, "field 'txSexNan' and method 'onClick'");
    target.txSexNan = finder.castView(view, R.id.tx_sex_nan, "field 'txSexNan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_agreement, "field 'imgAgreement' and method 'onClick'");
    target.imgAgreement = finder.castView(view, R.id.img_agreement, "field 'imgAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_send_verification, "field 'txSendVerification' and method 'onClick'");
    target.txSendVerification = finder.castView(view, R.id.tx_send_verification, "field 'txSendVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_company, "field 'txCompany' and method 'onClick'");
    target.txCompany = finder.castView(view, R.id.tx_company, "field 'txCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, register and user-agreement views are looked up only to attach listeners. No field
    // receives them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ler_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null exactly the eleven fields assigned in bind. The listeners attached in bind stay
   * on the views, because nothing here removes them.
   */
  @Override
  public void unbind(T target) {
    target.txHousePart = null;
    target.editTel = null;
    target.editCode = null;
    target.editNickname = null;
    target.editPass = null;
    target.imgLoginSeePass = null;
    target.txSexNv = null;
    target.txSexNan = null;
    target.imgAgreement = null;
    target.txSendVerification = null;
    target.txCompany = null;
  }
}
