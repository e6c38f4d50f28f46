/*
 * Connects ProjectFinancingActivity's view fields to the views in its layout and sends their
 * clicks to one handler. bind looks up each view by resource id in source, casts it to the field's
 * type and stores it on target. Seven of the ten views also get a DebouncingOnClickListener that
 * passes the clicked view to target.onViewClicked, which tells them apart by id. unbind sets all
 * ten fields back to null, so bind must run before the activity reads them.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class ProjectFinancingActivity$$ViewBinder<T extends ProjectFinancingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so a
   * layout that drops any of these ids makes binding fail instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = finder.castView(view, R.id.sdv_banner, "field 'ivBanner'");
    // DebouncingOnClickListener runs doClick for the first click, then ignores further clicks on
    // any such listener until a reset posted to the main thread has run. A fast double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_company_status, "field 'tlCompanyStatus' and method 'onViewClicked'");
    target.tlCompanyStatus = finder.castView(view, R.id.tl_company_status, "field 'tlCompanyStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_project_name, "field 'llProjectName' and method 'onViewClicked'");
    target.llProjectName = finder.castView(view, R.id.ll_project_name, "field 'llProjectName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName, tvSummarize and tvBusinessPlan are bound without a listener, so they take no clicks
    // of their own here.
    view = finder.findRequiredView(source, R.id.tv_project_name_content, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_project_name_content, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tl_which_field, "field 'tlWhichField' and method 'onViewClicked'");
    target.tlWhichField = finder.castView(view, R.id.tl_which_field, "field 'tlWhichField'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_project_type, "field 'tlProjectType' and method 'onViewClicked'");
    target.tlProjectType = finder.castView(view, R.id.tl_project_type, "field 'tlProjectType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_project_summarize, "field 'llProjectSummarize' and method 'onViewClicked'");
    target.llProjectSummarize = finder.castView(view, R.id.ll_project_summarize, "field 'llProjectSummarize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_summarize_content, "field 'tvSummarize'");
    target.tvSummarize = finder.castView(view, R.id.tv_project_summarize_content, "field 'tvSummarize'");
    // tvBusinessPlan is bound only for its text, which the activity fills in after loading the
    // project detail.
    view = finder.findRequiredView(source, R.id.tv_business_plan, "field 'tvBusinessPlan'");
    target.tvBusinessPlan = finder.castView(view, R.id.tv_business_plan, "field 'tvBusinessPlan'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.ivBanner = null;
    target.tlCompanyStatus = null;
    target.llProjectName = null;
    target.tvName = null;
    target.tlWhichField = null;
    target.tlProjectType = null;
    target.llProjectSummarize = null;
    target.tvSummarize = null;
    target.tvBusinessPlan = null;
    target.tvSubmit = null;
  }
}
