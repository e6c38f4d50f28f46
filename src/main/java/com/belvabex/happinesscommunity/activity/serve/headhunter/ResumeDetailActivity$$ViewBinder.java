/*
 * Wires a ResumeDetailActivity to its layout: bind looks up each required view in the source by
 * id, casts it to the field's type and stores it on the target, then gives the call row a
 * debounced click listener that forwards to target.onViewClicked. unbind sets the same twelve
 * fields back to null. bind must run before the activity touches any of these fields, and the
 * fields read as null again once unbind has run.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LRTextView;

/**
 * The bound T extends ResumeDetailActivity, so the binder can assign the activity's
 * package-private fields directly.
 */
public class ResumeDetailActivity$$ViewBinder<T extends ResumeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and puts the quoted
    // description in the error message. So the activity's layout must contain every id listed
    // here.
    view = finder.findRequiredView(source, R.id.lr_resume_name, "field 'lrResumeName'");
    // castView casts the found view to the declared field type, LRTextView here, and reports a
    // mismatch using the same description.
    target.lrResumeName = finder.castView(view, R.id.lr_resume_name, "field 'lrResumeName'");
    view = finder.findRequiredView(source, R.id.lr_resume_sex, "field 'lrResumeSex'");
    target.lrResumeSex = finder.castView(view, R.id.lr_resume_sex, "field 'lrResumeSex'");
    view = finder.findRequiredView(source, R.id.lr_resume_marry, "field 'lrResumeMarry'");
    target.lrResumeMarry = finder.castView(view, R.id.lr_resume_marry, "field 'lrResumeMarry'");
    view = finder.findRequiredView(source, R.id.lr_resume_work_time, "field 'lrResumeWorkTime'");
    target.lrResumeWorkTime = finder.castView(view, R.id.lr_resume_work_time, "field 'lrResumeWorkTime'");
    view = finder.findRequiredView(source, R.id.lr_resume_company, "field 'lrResumeCompany'");
    target.lrResumeCompany = finder.castView(view, R.id.lr_resume_company, "field 'lrResumeCompany'");
    view = finder.findRequiredView(source, R.id.lr_resume_job, "field 'lrResumeJob'");
    target.lrResumeJob = finder.castView(view, R.id.lr_resume_job, "field 'lrResumeJob'");
    view = finder.findRequiredView(source, R.id.lr_resume_graduation_school, "field 'lrResumeGraduationSchool'");
    target.lrResumeGraduationSchool = finder.castView(view, R.id.lr_resume_graduation_school, "field 'lrResumeGraduationSchool'");
    view = finder.findRequiredView(source, R.id.lr_resume_specialty, "field 'lrResumeSpecialty'");
    target.lrResumeSpecialty = finder.castView(view, R.id.lr_resume_specialty, "field 'lrResumeSpecialty'");
    view = finder.findRequiredView(source, R.id.lr_resume_graduation_education, "field 'lrResumeGraduationEducation'");
    target.lrResumeGraduationEducation = finder.castView(view, R.id.lr_resume_graduation_education, "field 'lrResumeGraduationEducation'");
    view = finder.findRequiredView(source, R.id.lr_resume_graduation_phone, "field 'lrResumeGraduationPhone'");
    target.lrResumeGraduationPhone = finder.castView(view, R.id.lr_resume_graduation_phone, "field 'lrResumeGraduationPhone'");
    view = finder.findRequiredView(source, R.id.lr_resume_graduation_email, "field 'lrResumeGraduationEmail'");
    target.lrResumeGraduationEmail = finder.castView(view, R.id.lr_resume_graduation_email, "field 'lrResumeGraduationEmail'");
    // The id is spelled rl_resumen_all while the field is rlResumeAll, so the layout has to use
    // the id exactly as written here.
    view = finder.findRequiredView(source, R.id.rl_resumen_all, "field 'rlResumeAll'");
    target.rlResumeAll = finder.castView(view, R.id.rl_resumen_all, "field 'rlResumeAll'");
    // This view is only looked up to attach a listener and is not stored, so unbind has no field
    // to clear for it.
    view = finder.findRequiredView(source, R.id.lv_job_call, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's references to these views once unbinding
    // happens.
    target.lrResumeName = null;
    target.lrResumeSex = null;
    target.lrResumeMarry = null;
    target.lrResumeWorkTime = null;
    target.lrResumeCompany = null;
    target.lrResumeJob = null;
    target.lrResumeGraduationSchool = null;
    target.lrResumeSpecialty = null;
    target.lrResumeGraduationEducation = null;
    target.lrResumeGraduationPhone = null;
    target.lrResumeGraduationEmail = null;
    target.rlResumeAll = null;
  }
}
