/*
 * Wires the shop screen's views into the fields of a YouBangShopActivity and routes its click
 * targets to that activity's single onClick method. bind looks up each id under the given source
 * view, assigns the result to the matching field and, for the seven clickable ids, installs a
 * listener that forwards to target.onClick(View), which then branches on the view id. unbind nulls
 * the same twenty-two fields again.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.belvabex.happinesscommunity.R;

/**
 * The type bound means any subclass of YouBangShopActivity can be bound, because only
 * package-visible fields and onClick of that activity are touched.
 */
public class YouBangShopActivity$$ViewBinder<T extends YouBangShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is done with findRequiredView, so a layout that lacks any of these ids makes
   * binding fail at once with the quoted description, rather than leaving a null field to crash
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the text used in the failure message, naming the field or method
    // that needed the view.
    view = finder.findRequiredView(source, R.id.tx_tj, "field 'txTj'");
    target.txTj = finder.castView(view, R.id.tx_tj, "field 'txTj'");
    // This id feeds both a field and the click handler, so one lookup serves both and the
    // description names both.
    view = finder.findRequiredView(source, R.id.rela_inform, "field 'relaInform' and method 'onClick'");
    target.relaInform = finder.castView(view, R.id.rela_inform, "field 'relaInform'");
    // Every clickable view gets its own listener instance, but all of them forward to the same
    // onClick, which tells them apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_price, "field 'txPrice'");
    target.txPrice = finder.castView(view, R.id.tx_price, "field 'txPrice'");
    view = finder.findRequiredView(source, R.id.rela_comment, "field 'relaComment' and method 'onClick'");
    target.relaComment = finder.castView(view, R.id.rela_comment, "field 'relaComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_number, "field 'txNumber'");
    target.txNumber = finder.castView(view, R.id.tx_number, "field 'txNumber'");
    view = finder.findRequiredView(source, R.id.rela_number, "field 'relaNumber' and method 'onClick'");
    target.relaNumber = finder.castView(view, R.id.rela_number, "field 'relaNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_pri_msg, "field 'txPriMsg'");
    target.txPriMsg = finder.castView(view, R.id.tx_pri_msg, "field 'txPriMsg'");
    view = finder.findRequiredView(source, R.id.rela_shaixuan, "field 'relaShaixuan' and method 'onClick'");
    target.relaShaixuan = finder.castView(view, R.id.rela_shaixuan, "field 'relaShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.viewMsgLine, "field 'viewMsgLine'");
    target.viewMsgLine = view;
    view = finder.findRequiredView(source, R.id.view_number, "field 'view_number'");
    target.view_number = view;
    view = finder.findRequiredView(source, R.id.view_price, "field 'view_price'");
    target.view_price = view;
    view = finder.findRequiredView(source, R.id.view_shaixuan, "field 'viewShaixuan'");
    target.viewShaixuan = view;
    view = finder.findRequiredView(source, R.id.tab_line, "field 'tabLine'");
    target.tabLine = finder.castView(view, R.id.tab_line, "field 'tabLine'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.recycle_foot, "field 'recycleFoot'");
    target.recycleFoot = finder.castView(view, R.id.recycle_foot, "field 'recycleFoot'");
    view = finder.findRequiredView(source, R.id.linear_foot, "field 'linearFoot'");
    target.linearFoot = finder.castView(view, R.id.linear_foot, "field 'linearFoot'");
    view = finder.findRequiredView(source, R.id.flexbox_layout_type, "field 'flexboxLayoutType'");
    target.flexboxLayoutType = finder.castView(view, R.id.flexbox_layout_type, "field 'flexboxLayoutType'");
    view = finder.findRequiredView(source, R.id.flexbox_layout_sort, "field 'flexboxLayoutSort'");
    target.flexboxLayoutSort = finder.castView(view, R.id.flexbox_layout_sort, "field 'flexboxLayoutSort'");
    view = finder.findRequiredView(source, R.id.relative_type, "field 'relativeType'");
    target.relativeType = finder.castView(view, R.id.relative_type, "field 'relativeType'");
    view = finder.findRequiredView(source, R.id.head_info, "field 'head_info'");
    target.head_info = finder.castView(view, R.id.head_info, "field 'head_info'");
    view = finder.findRequiredView(source, R.id.draw_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.draw_layout, "field 'drawerLayout'");
    // The drawer and filter buttons from here on are only click targets with no backing field, so
    // they are not cleared in unbind.
    view = finder.findRequiredView(source, R.id.img_foot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shaixuan_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shaixuan_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are released here; the click listeners stay attached to their views and keep a
   * reference to the target until those views are dropped.
   */
  @Override public void unbind(T target) {
    target.txTj = null;
    target.relaInform = null;
    target.txPrice = null;
    target.relaComment = null;
    target.txNumber = null;
    target.relaNumber = null;
    target.txPriMsg = null;
    target.relaShaixuan = null;
    target.linearTab = null;
    target.viewMsgLine = null;
    target.view_number = null;
    target.view_price = null;
    target.viewShaixuan = null;
    target.tabLine = null;
    target.recycleView = null;
    target.recycleFoot = null;
    target.linearFoot = null;
    target.flexboxLayoutType = null;
    target.flexboxLayoutSort = null;
    target.relativeType = null;
    target.head_info = null;
    target.drawerLayout = null;
  }
}
