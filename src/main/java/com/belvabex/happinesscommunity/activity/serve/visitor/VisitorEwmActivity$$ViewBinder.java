/*
 * Binds the pass screen's seven display views into VisitorEwmActivity's fields and links its send
 * view to the activity's no-argument onClick. Each view is required and cast to its field type,
 * and unbind clears every field that bind set.
 */
package com.belvabex.happinesscommunity.activity.serve.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

import uama.share.ShareView;

public class VisitorEwmActivity$$ViewBinder<T extends VisitorEwmActivity> implements ButterKnife.ViewBinder<T> {
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tx_communityName, "field 'txCommunityName'");
		target.txCommunityName = finder.castView(view, R.id.tx_communityName, "field 'txCommunityName'");
		view = finder.findRequiredView(source, R.id.tx_name, "field 'txName'");
		target.txName = finder.castView(view, R.id.tx_name, "field 'txName'");
		view = finder.findRequiredView(source, R.id.tx_carNumber, "field 'txCarNumber'");
		target.txCarNumber = finder.castView(view, R.id.tx_carNumber, "field 'txCarNumber'");
		view = finder.findRequiredView(source, R.id.tx_code, "field 'txCode'");
		target.txCode = finder.castView(view, R.id.tx_code, "field 'txCode'");
		view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
		target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
		view = finder.findRequiredView(source, R.id.tx_comeDate, "field 'txComeDate'");
		target.txComeDate = finder.castView(view, R.id.tx_comeDate, "field 'txComeDate'");
		view = finder.findRequiredView(source, R.id.my_share, "field 'myShare'");
		target.myShare = finder.castView(view, R.id.my_share, "field 'myShare'");
		// tx_send is not kept as a field, only given a debouncing listener that calls
		// target.onClick() without passing the view.
		view = finder.findRequiredView(source, R.id.tx_send, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick();
				}
			});
	}

	/**
	 * Only the stored fields are cleared; the listener on tx_send stays attached.
	 */
	@Override public void unbind(T target) {
		target.txCommunityName = null;
		target.txName = null;
		target.txCarNumber = null;
		target.txCode = null;
		target.imgCode = null;
		target.txComeDate = null;
		target.myShare = null;
	}
}
