/*
 * Binds the views of the product detail screen into a GoodDetailActivity and sends clicks from
 * seven views to its single onClick handler. bind finds each view by id in the given source, casts
 * it and stores it in the matching target field, then attaches a debouncing listener wherever a
 * click handler is declared. unbind clears the seven stored fields, and the click listeners stay
 * attached to the views.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn, so each cast or listener call must use it before
    // the next lookup replaces it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.head_info, "field 'headInfo'");
    target.headInfo = finder.<ImageView>castView(view, R.id.head_info, "field 'headInfo'");
    view = finder.findRequiredView(source, R.id.ler_save, "field 'lerSave'");
    target.lerSave = finder.<LinearLayout>castView(view, R.id.ler_save, "field 'lerSave'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'");
    target.linearBottom = finder.<LinearLayout>castView(view, R.id.linear_bottom, "field 'linearBottom'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
    // The join-cart text view is both stored in a field and given a listener, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tx_join_buyCar, "field 'tx_join_buyCar' and method 'onClick'");
    target.tx_join_buyCar = finder.<TextView>castView(view, R.id.tx_join_buyCar, "field 'tx_join_buyCar'");
    // The debouncing listener ignores a click made before the re-enable it posts to the view has
    // run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views are found only to attach listeners; no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.my_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_bug_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_main, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the same seven fields that bind filled drops the activity's references to the views.
    target.ivBack = null;
    target.headInfo = null;
    target.lerSave = null;
    target.tabLayout = null;
    target.linearBottom = null;
    target.viewPager = null;
    target.tx_join_buyCar = null;
  }
}
