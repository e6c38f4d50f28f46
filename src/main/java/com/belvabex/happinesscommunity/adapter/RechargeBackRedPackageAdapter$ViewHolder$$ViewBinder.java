/*
 * Wires the three TextViews of a recharge red-packet row holder: bind looks up each id in the
 * source view, casts it and stores it in the holder's matching field, and unbind sets those same
 * fields back to null so the holder drops its view references.
 */
package com.belvabex.happinesscommunity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

public class RechargeBackRedPackageAdapter$ViewHolder$$ViewBinder<T extends RechargeBackRedPackageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout, so
    // all three ids must exist in the row.
    view = finder.findRequiredView(source, R.id.tv_red_package_counts, "field 'tvRedPackageCounts'");
    target.tvRedPackageCounts = finder.castView(view, R.id.tv_red_package_counts, "field 'tvRedPackageCounts'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
  }

  @Override public void unbind(T target) {
    target.tvRedPackageCounts = null;
    target.tvType = null;
    target.tvIntroduce = null;
  }
}
