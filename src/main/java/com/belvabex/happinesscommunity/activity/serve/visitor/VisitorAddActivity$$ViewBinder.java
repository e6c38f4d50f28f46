/*
 * Wires the visitor registration screen's layout views into the matching VisitorAddActivity fields
 * and routes its clickable views to the activity. bind runs once per inflated layout. For each id
 * it looks up the view, casts it to the field's declared type and stores it. unbind later clears
 * the same fields.
 */
package com.belvabex.happinesscommunity.activity.serve.visitor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;
import com.belvabex.library.widget.switch_button.SwitchButton;

public class VisitorAddActivity$$ViewBinder<T extends VisitorAddActivity> implements ButterKnife.ViewBinder<T> {
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tx_userName, "field 'txUserName'");
		target.txUserName = finder.castView(view, R.id.tx_userName, "field 'txUserName'");
		view = finder.findRequiredView(source, R.id.tx_userTel, "field 'txUserTel'");
		target.txUserTel = finder.castView(view, R.id.tx_userTel, "field 'txUserTel'");
		view = finder.findRequiredView(source, R.id.tx_company, "field 'tx_company'");
		target.tx_company = finder.castView(view, R.id.tx_company, "field 'tx_company'");
		view = finder.findRequiredView(source, R.id.tx_address, "field 'txAddress'");
		target.txAddress = finder.castView(view, R.id.tx_address, "field 'txAddress'");
		view = finder.findRequiredView(source, R.id.edit_visitor_name, "field 'editVisitorName'");
		target.editVisitorName = finder.castView(view, R.id.edit_visitor_name, "field 'editVisitorName'");
		// The female, male, arrival-time and add-card views each get a ButterKnife
		// DebouncingOnClickListener, which suppresses rapid repeat clicks. All four forward to the
		// same target.onClick(View), which then switches on the view id.
		view = finder.findRequiredView(source, R.id.tx_sex_women, "field 'txSexWomen' and method 'onClick'");
		target.txSexWomen = finder.castView(view, R.id.tx_sex_women, "field 'txSexWomen'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.tx_sex_man, "field 'txSexMan' and method 'onClick'");
		target.txSexMan = finder.castView(view, R.id.tx_sex_man, "field 'txSexMan'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.switchBtn, "field 'switchBtn'");
		target.switchBtn = finder.castView(view, R.id.switchBtn, "field 'switchBtn'");
		view = finder.findRequiredView(source, R.id.edit_visitor_car_num, "field 'editVisitorCarNum'");
		target.editVisitorCarNum = finder.castView(view, R.id.edit_visitor_car_num, "field 'editVisitorCarNum'");
		view = finder.findRequiredView(source, R.id.rela_carNum, "field 'relaCarNum'");
		target.relaCarNum = finder.castView(view, R.id.rela_carNum, "field 'relaCarNum'");
		view = finder.findRequiredView(source, R.id.tx_arriveTime, "field 'tx_arriveTime' and method 'onClick'");
		target.tx_arriveTime = finder.castView(view, R.id.tx_arriveTime, "field 'tx_arriveTime'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.rela_layout, "field 'rela_layout'");
		target.rela_layout = finder.castView(view, R.id.rela_layout, "field 'rela_layout'");
		// tx_addCard is looked up only to attach the click listener, so it has no field to assign
		// here and none to clear in unbind.
		view = finder.findRequiredView(source, R.id.tx_addCard, "method 'onClick'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
	}

	/**
	 * unbind nulls exactly the twelve fields that bind assigned, so the activity drops its view
	 * references. The click listeners set in bind are left on the views.
	 */
	@Override public void unbind(T target) {
		target.txUserName = null;
		target.txUserTel = null;
		target.tx_company = null;
		target.txAddress = null;
		target.editVisitorName = null;
		target.txSexWomen = null;
		target.txSexMan = null;
		target.switchBtn = null;
		target.editVisitorCarNum = null;
		target.relaCarNum = null;
		target.tx_arriveTime = null;
		target.rela_layout = null;
	}
}
