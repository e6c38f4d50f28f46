/*
 * Binds the mentor detail screen's photo, name, job title, company, container, phone label and web
 * view into the activity's fields, and makes a tap on the phone label call the activity's
 * onViewClicked. A missing id or a view of the wrong type makes bind fail with the quoted field
 * description. unbind sets the same seven fields to null, leaving the activity with no view
 * references.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class EnterpriseMentorIntroduceActivity$$ViewBinder<T extends EnterpriseMentorIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_icon, "field 'sdvIcon'");
    target.sdvIcon = finder.castView(view, R.id.sdv_icon, "field 'sdvIcon'");
    view = finder.findRequiredView(source, R.id.tv_mentor_name, "field 'tvMentorName'");
    target.tvMentorName = finder.castView(view, R.id.tv_mentor_name, "field 'tvMentorName'");
    view = finder.findRequiredView(source, R.id.tv_job_tittle, "field 'tvJobTittle'");
    target.tvJobTittle = finder.castView(view, R.id.tv_job_tittle, "field 'tvJobTittle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.rl_enterprise, "field 'rlEnterprise'");
    target.rlEnterprise = finder.castView(view, R.id.rl_enterprise, "field 'rlEnterprise'");
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // Debounced, so taps repeated before the previous click has been posted through start only one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.wv_mentor, "field 'wvMentor'");
    target.wvMentor = finder.castView(view, R.id.wv_mentor, "field 'wvMentor'");
  }

  @Override
  public void unbind(T target) {
    target.sdvIcon = null;
    target.tvMentorName = null;
    target.tvJobTittle = null;
    target.tvCompany = null;
    target.rlEnterprise = null;
    target.tvPhone = null;
    target.wvMentor = null;
  }
}
