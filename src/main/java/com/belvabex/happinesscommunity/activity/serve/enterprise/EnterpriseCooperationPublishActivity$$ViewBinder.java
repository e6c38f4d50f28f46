/*
 * Connects the publish screen's layout to its activity. bind looks up four views by id and stores
 * them in the activity's fields. It then puts click handlers on the cancel and send views, and
 * both handlers forward to onViewClicked, which tells the two apart by view id. unbind clears only
 * the four fields and leaves the click listeners on their views. bind has to run after the layout
 * is inflated and before the activity reads those fields.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import uama.hangzhou.image.widget.MyGridView;

public class EnterpriseCooperationPublishActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.enterprise.EnterpriseCooperationPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is not found in the
    // inflated views, so a renamed or removed id fails at binding time rather than at first use.
    view = finder.findRequiredView(source, R.id.rcv_innings_publish, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rcv_innings_publish, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_innings_publish_label, "field 'etInningsPublishLabel'");
    target.etInningsPublishLabel = finder.castView(view, R.id.et_innings_publish_label, "field 'etInningsPublishLabel'");
    view = finder.findRequiredView(source, R.id.et_innings_publish_content, "field 'etInningsPublishContent'");
    target.etInningsPublishContent = finder.castView(view, R.id.et_innings_publish_content, "field 'etInningsPublishContent'");
    view = finder.findRequiredView(source, R.id.gv_innings_publish_photo, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_innings_publish_photo, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // The debouncing listener ignores further taps until its reset runs, so a quick double tap on
    // cancel or send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.etInningsPublishLabel = null;
    target.etInningsPublishContent = null;
    target.mGridView = null;
  }
}
