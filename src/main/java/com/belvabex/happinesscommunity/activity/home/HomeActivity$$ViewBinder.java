/*
 * Connects HomeActivity's annotated view fields and tab-click handler to the inflated layout for
 * the ButterKnife library. bind looks up each id in the source and casts it into the matching
 * field. It then attaches a click listener to each of the four tab buttons, and all four forward
 * to onViewClicked. unbind clears the fields afterwards so the activity no longer holds those
 * views.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.UnScrollViewPager;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id here must exist in the activity's layout. castView converts the view to
    // the field's declared type, inferred from the assignment.
    view = finder.findRequiredView(source, R.id.tab_main_img, "field 'tabMainImg'");
    target.tabMainImg = finder.castView(view, R.id.tab_main_img, "field 'tabMainImg'");
    view = finder.findRequiredView(source, R.id.tab_main, "field 'tabMain'");
    target.tabMain = finder.castView(view, R.id.tab_main, "field 'tabMain'");
    view = finder.findRequiredView(source, R.id.tab_life_img, "field 'tabLifeImg'");
    target.tabLifeImg = finder.castView(view, R.id.tab_life_img, "field 'tabLifeImg'");
    view = finder.findRequiredView(source, R.id.tab_life, "field 'tabLife'");
    target.tabLife = finder.castView(view, R.id.tab_life, "field 'tabLife'");
    view = finder.findRequiredView(source, R.id.tab_neighbour_img, "field 'tabNeighbourImg'");
    target.tabNeighbourImg = finder.castView(view, R.id.tab_neighbour_img, "field 'tabNeighbourImg'");
    // The field tabNeighbour is filled from the tab_enterprise id, matching its @Bind annotation
    // in HomeActivity, so renaming either side means changing both.
    view = finder.findRequiredView(source, R.id.tab_enterprise, "field 'tabNeighbour'");
    target.tabNeighbour = finder.castView(view, R.id.tab_enterprise, "field 'tabNeighbour'");
    view = finder.findRequiredView(source, R.id.tab_mine_img, "field 'tabMineImg'");
    target.tabMineImg = finder.castView(view, R.id.tab_mine_img, "field 'tabMineImg'");
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'tabMine'");
    target.tabMine = finder.castView(view, R.id.tab_mine, "field 'tabMine'");
    view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.red_point, "field 'redPoint'");
    view = finder.findRequiredView(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
    target.bottomNavigationBar = finder.castView(view, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'");
    view = finder.findRequiredView(source, R.id.vp_main_content, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_main_content, "field 'mViewPager'");
    // The four button ids are separate from the icon and label ids above. Each listener passes the
    // clicked view so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.tab_main_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap selects a tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_life_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_enterprise_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_mine_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eleven view fields are cleared; the click listeners set in bind are left on their
   * views.
   */
  @Override public void unbind(T target) {
    target.tabMainImg = null;
    target.tabMain = null;
    target.tabLifeImg = null;
    target.tabLife = null;
    target.tabNeighbourImg = null;
    target.tabNeighbour = null;
    target.tabMineImg = null;
    target.tabMine = null;
    target.redPoint = null;
    target.bottomNavigationBar = null;
    target.mViewPager = null;
  }
}
