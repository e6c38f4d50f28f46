/*
 * Connects OnsiteServiceActivity to its layout. bind looks up each view by resource id through the
 * Finder in source, casts it to the field's declared type and stores it on the target. It also
 * attaches debounced click listeners to the info_mask, info and back_btn views, and each of them
 * forwards to target.onClick. unbind nulls the same sixteen fields. bind must run before the
 * activity touches any of these fields, and each id must resolve to a view of the matching type.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.WrapContentHeightViewPager;

/**
 * T is limited to OnsiteServiceActivity or a subclass so that the fields assigned below exist on
 * the target. Those fields are package-private in the activity, so this class must stay in the
 * same package.
 */
public class OnsiteServiceActivity$$ViewBinder<T extends OnsiteServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the description string when the id is absent,
    // and castView does the same when the view is not of the cast type. A layout change that drops
    // or retypes any of these ids therefore breaks bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.top_content, "field 'topContent'");
    target.topContent = (LinearLayout) finder.castView(view, R.id.top_content, "field 'topContent'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (WrapContentHeightViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.shoppingTrolley, "field 'trolley'");
    target.trolley = (ShoppingTrolley) finder.castView(view, R.id.shoppingTrolley, "field 'trolley'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    // The description names both the field and the onClick method because this one view is stored
    // and also given a listener. The same pattern repeats for info and back_btn.
    view = finder.findRequiredView(source, R.id.info_mask, "field 'infoLayout' and method 'onClick'");
    target.infoLayout = (RelativeLayout) finder.castView(view, R.id.info_mask, "field 'infoLayout'");
    // DebouncingOnClickListener hands a click to doClick only when it is not dropped as a rapid
    // repeat, so a quick second tap does not reach onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.info_content, "field 'infoContent'");
    target.infoContent = (TextView) finder.castView(view, R.id.info_content, "field 'infoContent'");
    view = finder.findRequiredView(source, R.id.info, "field 'info' and method 'onClick'");
    target.info = (TextView) finder.castView(view, R.id.info, "field 'info'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.info_parent, "field 'infoParent'");
    target.infoParent = (RelativeLayout) finder.castView(view, R.id.info_parent, "field 'infoParent'");
    view = finder.findRequiredView(source, R.id.sub_name, "field 'subName'");
    target.subName = (TextView) finder.castView(view, R.id.sub_name, "field 'subName'");
    view = finder.findRequiredView(source, R.id.toolbar_txt, "field 'toolbarTxt'");
    target.toolbarTxt = (TextView) finder.castView(view, R.id.toolbar_txt, "field 'toolbarTxt'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.privilege_info, "field 'privilegeInfo'");
    target.privilegeInfo = (TextView) finder.castView(view, R.id.privilege_info, "field 'privilegeInfo'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (SimpleDraweeView) finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageView) finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The anonymous click listeners stay attached to their views and
    // still capture target until those views are discarded.
    target.topContent = null;
    target.appbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.trolley = null;
    target.mCollapsingToolbarLayout = null;
    target.infoLayout = null;
    target.infoContent = null;
    target.info = null;
    target.infoParent = null;
    target.subName = null;
    target.toolbarTxt = null;
    target.toolbarLayout = null;
    target.privilegeInfo = null;
    target.img = null;
    target.backBtn = null;
  }
}
