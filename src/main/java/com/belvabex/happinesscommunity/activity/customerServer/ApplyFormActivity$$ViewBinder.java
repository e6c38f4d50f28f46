/*
 * Connects ApplyFormActivity's view fields to the inflated layout. bind looks up each id in source
 * through the Finder, casts the view to the field's type and stores it on the target. It also
 * gives the two bottom buttons debounced click listeners that both route to target.onClick. unbind
 * later clears the same fields.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;

/**
 * The type parameter lets one binder serve ApplyFormActivity and any subclass, since every
 * assignment goes through fields declared on ApplyFormActivity.
 */
public class ApplyFormActivity$$ViewBinder<T extends ApplyFormActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Lookups run in a fixed order, and findRequiredView throws when an id is missing from source.
	 * The quoted description is what that error names, and any fields after the failing lookup
	 * stay unassigned.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single scratch variable is reused for every lookup; the click listeners are attached
		// to this raw View, not to the cast field.
		View view;
		view = finder.findRequiredView(source, R.id.sdView_product_img, "field 'sdViewProductImg'");
		// castView converts the found View to the field's declared type, here SimpleDraweeView,
		// and reports the same id and description if the view is of another type.
		target.sdViewProductImg = finder.castView(view, R.id.sdView_product_img, "field 'sdViewProductImg'");
		view = finder.findRequiredView(source, R.id.order_item_name, "field 'orderItemName'");
		target.orderItemName = finder.castView(view, R.id.order_item_name, "field 'orderItemName'");
		view = finder.findRequiredView(source, R.id.order_item_price, "field 'orderItemPrice'");
		target.orderItemPrice = finder.castView(view, R.id.order_item_price, "field 'orderItemPrice'");
		view = finder.findRequiredView(source, R.id.order_item_count, "field 'orderItemCount'");
		target.orderItemCount = finder.castView(view, R.id.order_item_count, "field 'orderItemCount'");
		view = finder.findRequiredView(source, R.id.tv_wait_deal, "field 'tvWaitDeal'");
		target.tvWaitDeal = finder.castView(view, R.id.tv_wait_deal, "field 'tvWaitDeal'");
		view = finder.findRequiredView(source, R.id.btn_apply_after_sale, "field 'btnApplyAfterSale'");
		target.btnApplyAfterSale = finder.castView(view, R.id.btn_apply_after_sale, "field 'btnApplyAfterSale'");
		view = finder.findRequiredView(source, R.id.gv_apply_pic, "field 'gvApplyPic'");
		target.gvApplyPic = finder.castView(view, R.id.gv_apply_pic, "field 'gvApplyPic'");
		view = finder.findRequiredView(source, R.id.ly_reason_group, "field 'lyReasonGroup'");
		target.lyReasonGroup = finder.castView(view, R.id.ly_reason_group, "field 'lyReasonGroup'");
		// The description names both the field and onClick because a missing btn_apply_left would
		// break the binding of each.
		view = finder.findRequiredView(source, R.id.btn_apply_left, "field 'btnApplyLeft' and method 'onClick'");
		target.btnApplyLeft = finder.castView(view, R.id.btn_apply_left, "field 'btnApplyLeft'");
		// DebouncingOnClickListener ignores clicks arriving right after one it has passed on, so a
		// fast double tap reaches onClick once and opens one dialog, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// target is final so this anonymous listener can capture it; the activity's
				// onClick tells the two buttons apart by view id.
				target.onClick(p0);
			}
		});
		// Same routing as the left button: both listeners call the one onClick, which switches on
		// R.id.btn_apply_right.
		view = finder.findRequiredView(source, R.id.btn_apply_right, "field 'btnApplyRight' and method 'onClick'");
		target.btnApplyRight = finder.castView(view, R.id.btn_apply_right, "field 'btnApplyRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.apply_form_bottom, "field 'applyFormBottom'");
		target.applyFormBottom = finder.castView(view, R.id.apply_form_bottom, "field 'applyFormBottom'");
		view = finder.findRequiredView(source, R.id.tv_apply_form_time, "field 'tvApplyFormTime'");
		target.tvApplyFormTime = finder.castView(view, R.id.tv_apply_form_time, "field 'tvApplyFormTime'");
		view = finder.findRequiredView(source, R.id.tv_apply_form_id, "field 'tvApplyFormId'");
		target.tvApplyFormId = finder.castView(view, R.id.tv_apply_form_id, "field 'tvApplyFormId'");
		view = finder.findRequiredView(source, R.id.tv_apply_form_apply_id, "field 'tvApplyFormApplyId'");
		target.tvApplyFormApplyId = finder.castView(view, R.id.tv_apply_form_apply_id, "field 'tvApplyFormApplyId'");
		view = finder.findRequiredView(source, R.id.tv_apply_form_reason, "field 'tvApplyFormReason'");
		target.tvApplyFormReason = finder.castView(view, R.id.tv_apply_form_reason, "field 'tvApplyFormReason'");
		view = finder.findRequiredView(source, R.id.tv_apply_form_reason_detail, "field 'tvApplyFormReasonDetail'");
		target.tvApplyFormReasonDetail = finder.castView(view, R.id.tv_apply_form_reason_detail, "field 'tvApplyFormReasonDetail'");
		view = finder.findRequiredView(source, R.id.tv_ems_time_item, "field 'tvEmsTimeItem'");
		target.tvEmsTimeItem = finder.castView(view, R.id.tv_ems_time_item, "field 'tvEmsTimeItem'");
		view = finder.findRequiredView(source, R.id.tv_ems_content_item, "field 'tvEmsContentItem'");
		target.tvEmsContentItem = finder.castView(view, R.id.tv_ems_content_item, "field 'tvEmsContentItem'");
		view = finder.findRequiredView(source, R.id.tv_apply_form_type_name, "field 'tvApplyFormTypeName'");
		target.tvApplyFormTypeName = finder.castView(view, R.id.tv_apply_form_type_name, "field 'tvApplyFormTypeName'");
		view = finder.findRequiredView(source, R.id.lv_tv_type, "field 'lvTvType'");
		target.lvTvType = finder.castView(view, R.id.lv_tv_type, "field 'lvTvType'");
		view = finder.findRequiredView(source, R.id.lv_apply_reason, "field 'lvApplyReason'");
		target.lvApplyReason = finder.castView(view, R.id.lv_apply_reason, "field 'lvApplyReason'");
		view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
		target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
		view = finder.findRequiredView(source, R.id.tv_reason_hint, "field 'tvReasonHint'");
		target.tvReasonHint = finder.castView(view, R.id.tv_reason_hint, "field 'tvReasonHint'");
		view = finder.findRequiredView(source, R.id.tv_apply_form_reason_detail_hint, "field 'tvApplyFormReasonDetailHint'");
		target.tvApplyFormReasonDetailHint = finder.castView(view, R.id.tv_apply_form_reason_detail_hint, "field 'tvApplyFormReasonDetailHint'");
		// The id is iv_arrows while the field is ivArrow; the description follows the field name,
		// so an error message points at ivArrow.
		view = finder.findRequiredView(source, R.id.iv_arrows, "field 'ivArrow'");
		target.ivArrow = finder.castView(view, R.id.iv_arrows, "field 'ivArrow'");
	}

	/**
	 * Clears each of the twenty-five fields that bind assigned, in the same order, so the activity
	 * keeps no references to views of a torn-down layout.
	 */
	@Override
	public void unbind(T target) {
		target.sdViewProductImg = null;
		target.orderItemName = null;
		target.orderItemPrice = null;
		target.orderItemCount = null;
		target.tvWaitDeal = null;
		target.btnApplyAfterSale = null;
		target.gvApplyPic = null;
		target.lyReasonGroup = null;
		target.btnApplyLeft = null;
		target.btnApplyRight = null;
		target.applyFormBottom = null;
		target.tvApplyFormTime = null;
		target.tvApplyFormId = null;
		target.tvApplyFormApplyId = null;
		target.tvApplyFormReason = null;
		target.tvApplyFormReasonDetail = null;
		target.tvEmsTimeItem = null;
		target.tvEmsContentItem = null;
		target.tvApplyFormTypeName = null;
		target.lvTvType = null;
		target.lvApplyReason = null;
		target.tvLine = null;
		target.tvReasonHint = null;
		target.tvApplyFormReasonDetailHint = null;
		target.ivArrow = null;
	}
}
