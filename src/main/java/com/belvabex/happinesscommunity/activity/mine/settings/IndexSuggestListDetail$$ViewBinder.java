/*
 * Connects the suggestion-detail screen's fields to the views in its layout. bind looks up each
 * required view by resource id, casts it to the field's type and stores it on the target. unbind
 * sets the same eleven fields back to null. bind must run before the target reads any of these
 * fields.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;

public class IndexSuggestListDetail$$ViewBinder<T extends IndexSuggestListDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id. The quoted text names the field
    // in that failure message, so a missing id in the layout shows up at bind time rather than as
    // a later null.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    // castView converts the found view to the field's declared type, so a view of the wrong class
    // in the layout also fails here, during bind.
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.suggestion, "field 'suggestion'");
    target.suggestion = finder.castView(view, R.id.suggestion, "field 'suggestion'");
    view = finder.findRequiredView(source, R.id.reply_name, "field 'replyName'");
    target.replyName = finder.castView(view, R.id.reply_name, "field 'replyName'");
    view = finder.findRequiredView(source, R.id.reply_content, "field 'replyContent'");
    target.replyContent = finder.castView(view, R.id.reply_content, "field 'replyContent'");
    view = finder.findRequiredView(source, R.id.reply_time, "field 'replyTime'");
    target.replyTime = finder.castView(view, R.id.reply_time, "field 'replyTime'");
    view = finder.findRequiredView(source, R.id.reply_layout, "field 'replyLayout'");
    target.replyLayout = finder.castView(view, R.id.reply_layout, "field 'replyLayout'");
    view = finder.findRequiredView(source, R.id.img_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.img_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.temp, "field 'temp'");
    target.temp = finder.castView(view, R.id.temp, "field 'temp'");
    view = finder.findRequiredView(source, R.id.img_layout2, "field 'imgLayout2'");
    target.imgLayout2 = finder.castView(view, R.id.img_layout2, "field 'imgLayout2'");
    view = finder.findRequiredView(source, R.id.temp2, "field 'temp2'");
    target.temp2 = finder.castView(view, R.id.temp2, "field 'temp2'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them. Any field added to bind needs a matching
    // line here, or the target keeps a reference to the old view.
    target.time = null;
    target.suggestion = null;
    target.replyName = null;
    target.replyContent = null;
    target.replyTime = null;
    target.replyLayout = null;
    target.imgLayout = null;
    target.temp = null;
    target.imgLayout2 = null;
    target.temp2 = null;
    target.line = null;
  }
}
