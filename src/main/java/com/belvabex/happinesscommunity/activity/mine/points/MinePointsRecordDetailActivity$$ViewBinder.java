/*
 * Looks up each view that the points order detail screen fills in, by its layout id, and stores it
 * in the matching field of MinePointsRecordDetailActivity; unbind clears the same fourteen fields.
 * bind must run after the layout holding these ids is in place. Every lookup is required, so
 * ButterKnife fails the whole bind if any one id is absent or its view has the wrong type. The
 * quoted strings name the field only for those error messages.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class MinePointsRecordDetailActivity$$ViewBinder<T extends MinePointsRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup. Each found view is cast and stored before
    // the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = (TextView) finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_detail, "field 'productDetail'");
    target.productDetail = (TextView) finder.castView(view, R.id.product_detail, "field 'productDetail'");
    view = finder.findRequiredView(source, R.id.product_detail2, "field 'productDetail2'");
    target.productDetail2 = (TextView) finder.castView(view, R.id.product_detail2, "field 'productDetail2'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.total_points, "field 'totalPoints'");
    target.totalPoints = (TextView) finder.castView(view, R.id.total_points, "field 'totalPoints'");
    // The two LinearLayout fields are the sections the activity shows or hides by order status;
    // all other fields are TextViews.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = (LinearLayout) finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.finish_layout, "field 'finishLayout'");
    target.finishLayout = (LinearLayout) finder.castView(view, R.id.finish_layout, "field 'finishLayout'");
    // Field and id differ in name here: tv_accept_time goes to getTime. Renaming either side means
    // changing this line, the description string and the @Bind in the activity together.
    view = finder.findRequiredView(source, R.id.tv_accept_time, "field 'getTime'");
    target.getTime = (TextView) finder.castView(view, R.id.tv_accept_time, "field 'getTime'");
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'dealTime'");
    target.dealTime = (TextView) finder.castView(view, R.id.tv_deal_time, "field 'dealTime'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the old view tree. Any code that
    // reads these fields after unbind gets null.
    target.name = null;
    target.phone = null;
    target.address = null;
    target.status = null;
    target.productName = null;
    target.productDetail = null;
    target.productDetail2 = null;
    target.time = null;
    target.totalPoints = null;
    target.bottomLayout = null;
    target.finishLayout = null;
    target.getTime = null;
    target.dealTime = null;
    target.tvText = null;
  }
}
