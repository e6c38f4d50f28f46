/*
 * Butter Knife binder for CanUseRedPacketActivity. bind looks up each view under source by id,
 * casts it into the matching activity field, and routes taps on lv_not_use to target.onClick.
 * unbind clears those fields.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;

public class CanUseRedPacketActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.business.CanUseRedPacketActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is absent, and the description string names the field
		// and method in that error.
		view = finder.findRequiredView(source, R.id.lv_not_use,
				"field 'lvNotUse' and method 'onClick'");
		target.lvNotUse = (LinearLayout) finder.castView(view, R.id.lv_not_use, "field 'lvNotUse'");
		// DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
		// double tap does not call onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.rv_red_list,
				"field 'rvRedList'");
		target.rvRedList = (RefreshRecyclerView) finder.castView(view, R.id.rv_red_list, "field 'rvRedList'");
		view = finder.findRequiredView(source, R.id.sdv_red_packet,
				"field 'sdvRedPacket'");
		target.sdvRedPacket = (SwipeRefreshLayout) finder.castView(view, R.id.sdv_red_packet,
				"field 'sdvRedPacket'");
		view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
		target.emptyView = (LoadView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
		view = finder.findRequiredView(source, R.id.iv_can_use_red_all,
				"field 'ivCanUseRedAll'");
		target.ivCanUseRedAll = (ImageView) finder.castView(view, R.id.iv_can_use_red_all,
				"field 'ivCanUseRedAll'");
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the click listener stays on the lv_not_use view.
		target.lvNotUse = null;
		target.rvRedList = null;
		target.sdvRedPacket = null;
		target.emptyView = null;
		target.ivCanUseRedAll = null;
	}
}
