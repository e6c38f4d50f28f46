/*
 * Binds the views of the job detail screen to the fields of a JobInfoDetailActivity and wires its
 * share button, then clears those fields again on unbind. bind looks up each view by resource id
 * in the given source, casts it to the field's type and stores it on the target. unbind sets the
 * same fields to null, so it must stay in step with bind whenever a field is added or removed.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;

import uama.share.ShareView;

/**
 * T is bounded by JobInfoDetailActivity so that the package-private view fields and onViewClicked
 * can be written and called directly on the target.
 */
public class JobInfoDetailActivity$$ViewBinder<T extends JobInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout lacking any of these ids fails at bind time
    // with the quoted field description in the message instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tv_job_money, "field 'tvJobMoney'");
    target.tvJobMoney = finder.castView(view, R.id.tv_job_money, "field 'tvJobMoney'");
    view = finder.findRequiredView(source, R.id.tv_job_year, "field 'tvJobYear'");
    target.tvJobYear = finder.castView(view, R.id.tv_job_year, "field 'tvJobYear'");
    view = finder.findRequiredView(source, R.id.tv_job_education, "field 'tvJobEducation'");
    target.tvJobEducation = finder.castView(view, R.id.tv_job_education, "field 'tvJobEducation'");
    view = finder.findRequiredView(source, R.id.sdv_company, "field 'sdvCompany'");
    target.sdvCompany = finder.castView(view, R.id.sdv_company, "field 'sdvCompany'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_info, "field 'tvCompanyInfo'");
    target.tvCompanyInfo = finder.castView(view, R.id.tv_company_info, "field 'tvCompanyInfo'");
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
    target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'");
    target.tvMoneyType = finder.castView(view, R.id.tv_money_type, "field 'tvMoneyType'");
    view = finder.findRequiredView(source, R.id.tv_job_info_dec, "field 'tvJobInfoDec'");
    target.tvJobInfoDec = finder.castView(view, R.id.tv_job_info_dec, "field 'tvJobInfoDec'");
    // The description names both the field and the click method because this one view is stored as
    // lvJobCall and is also the click target.
    view = finder.findRequiredView(source, R.id.lv_job_call, "field 'lvJobCall' and method 'onViewClicked'");
    target.lvJobCall = finder.castView(view, R.id.lv_job_call, "field 'lvJobCall'");
    // DebouncingOnClickListener ignores repeated taps until it re-enables, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job_detail, "field 'rlJobDetail'");
    target.rlJobDetail = finder.castView(view, R.id.rl_job_detail, "field 'rlJobDetail'");
    view = finder.findRequiredView(source, R.id.tv_welfare, "field 'tvWelfare'");
    target.tvWelfare = finder.castView(view, R.id.tv_welfare, "field 'tvWelfare'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
  }

  /**
   * Clears every field that bind assigned, releasing the view references; the click listener stays
   * attached to the view itself.
   */
  @Override
  public void unbind(T target) {
    target.tvJobName = null;
    target.tvJobMoney = null;
    target.tvJobYear = null;
    target.tvJobEducation = null;
    target.sdvCompany = null;
    target.tvCompanyName = null;
    target.tvCompanyInfo = null;
    target.tvCompanyAddress = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
    target.tvJobInfoDec = null;
    target.lvJobCall = null;
    target.rlJobDetail = null;
    target.tvWelfare = null;
    target.shareView = null;
  }
}
