/*
 * Binds the activity's et_comment EditText to its etComment field in bind and clears the reference
 * in unbind. The view is found with findRequiredView, so the field is set whenever bind returns.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class ProjectNameAndSummarizeActivity$$ViewBinder<T extends ProjectNameAndSummarizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
  }

  @Override
  public void unbind(T target) {
    target.etComment = null;
  }
}
