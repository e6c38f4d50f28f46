/*
 * Binds the post composer's five view fields and sends taps on submit to the activity's
 * parameterless onViewClicked. The activity must be bound before its init uses mGridView, and
 * unbind clears all five fields.
 */
package com.belvabex.happinesscommunity.activity.social.funnytime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import uama.hangzhou.image.widget.MyGridView;

public class PostMessageActivity$$ViewBinder<T extends PostMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_innings_publish_content, "field 'etInningsPublishContent'");
    target.etInningsPublishContent = finder.castView(view, R.id.et_innings_publish_content, "field 'etInningsPublishContent'");
    // The photo grid is cast to MyGridView, the widget the activity hands to PhotoChoose.
    view = finder.findRequiredView(source, R.id.gv_innings_publish_photo, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_innings_publish_photo, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.et_innings_publish_label, "field 'etInningsPublishLabel'");
    target.etInningsPublishLabel = finder.castView(view, R.id.et_innings_publish_label, "field 'etInningsPublishLabel'");
    // Submit is both stored in a field and given a click listener, which is why the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    // ler_save is bound to the lvSend field only, and no click handler is attached to it in this
    // binder.
    view = finder.findRequiredView(source, R.id.ler_save, "field 'lvSend'");
    target.lvSend = finder.castView(view, R.id.ler_save, "field 'lvSend'");
  }

  @Override
  public void unbind(T target) {
    target.etInningsPublishContent = null;
    target.mGridView = null;
    target.etInningsPublishLabel = null;
    target.submit = null;
    target.lvSend = null;
  }
}
