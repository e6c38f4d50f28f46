/*
 * Connects a MineFragment to the views of its layout. bind finds each required view by id in
 * source and casts it into the matching target field. It then gives ten clickable ids a debouncing
 * listener, and each listener forwards the clicked view to target.onViewClicked. unbind reverses
 * only the field half of bind, so bind must run before the fragment reads its view fields.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it to the field's type. The
    // quoted description is the text ButterKnife puts in its error when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.sdv_enterprise_portrait, "field 'sdvEnterprisePortrait'");
    target.sdvEnterprisePortrait = finder.castView(view, R.id.sdv_enterprise_portrait, "field 'sdvEnterprisePortrait'");
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName'");
    target.tvMineName = finder.castView(view, R.id.tv_mine_name, "field 'tvMineName'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.grid_cnxh, "field 'grid_cnxh'");
    target.grid_cnxh = finder.castView(view, R.id.grid_cnxh, "field 'grid_cnxh'");
    view = finder.findRequiredView(source, R.id.tv_connect_company_status, "field 'tv_connect_company_status'");
    target.tv_connect_company_status = finder.castView(view, R.id.tv_connect_company_status, "field 'tv_connect_company_status'");
    // All ten listeners below call the same onViewClicked, which tells the rows apart by view id.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // activities.
    view = finder.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_huiyuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_product, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_need_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_fs, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_need_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_need_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_complete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five view fields are cleared. The click listeners stay set on their views and go away
   * with the layout itself. Nothing in this method touches the fragment's data fields.
   */
  @Override public void unbind(T target) {
    target.sdvEnterprisePortrait = null;
    target.tvMineName = null;
    target.scrollView = null;
    target.grid_cnxh = null;
    target.tv_connect_company_status = null;
  }
}
