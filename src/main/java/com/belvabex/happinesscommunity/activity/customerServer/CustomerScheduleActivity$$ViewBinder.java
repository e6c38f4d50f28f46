/*
 * Connects the schedule screen's fields to the views in its inflated layout, and later releases
 * them. bind looks up each of seventeen views by resource id through the ButterKnife Finder, casts
 * each one to the field's declared widget type and stores it on the target. unbind sets those same
 * seventeen fields back to null. bind must run before the target touches any of these fields, and
 * after unbind every one of them is null again.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;

/**
 * T is limited to CustomerScheduleActivity so the assignments below can reach that activity's
 * package-visible fields directly, which is why this class sits in the same package.
 */
public class CustomerScheduleActivity$$ViewBinder<T extends CustomerScheduleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of calls first fetches the view from
        // source and then casts it, and the quoted text names the field so that an error message
        // points at the right one. findRequiredView throws rather than returning null when the id
        // is absent, so a layout that lacks any of these ids stops binding at that view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_ems_status_01, "field 'ivEmsStatus01'");
        target.ivEmsStatus01 = (ImageView) finder.castView(view, R.id.iv_ems_status_01, "field 'ivEmsStatus01'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_status01, "field 'tvEmsStatus01'");
        target.tvEmsStatus01 = (TextView) finder.castView(view, R.id.tv_ems_status01, "field 'tvEmsStatus01'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_status_line01, "field 'tvEmsLine01'");
        target.tvEmsLine01 = (TextView) finder.castView(view, R.id.tv_ems_status_line01, "field 'tvEmsLine01'");
        view = (View) finder.findRequiredView(source, R.id.iv_ems_status_02, "field 'ivEmsStatus02'");
        target.ivEmsStatus02 = (ImageView) finder.castView(view, R.id.iv_ems_status_02, "field 'ivEmsStatus02'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_status02, "field 'tvEmsStatus02'");
        target.tvEmsStatus02 = (TextView) finder.castView(view, R.id.tv_ems_status02, "field 'tvEmsStatus02'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_line02, "field 'tvEmsLine02'");
        target.tvEmsLine02 = (TextView) finder.castView(view, R.id.tv_ems_line02, "field 'tvEmsLine02'");
        view = (View) finder.findRequiredView(source, R.id.iv_ems_status_03, "field 'ivEmsStatus03'");
        target.ivEmsStatus03 = (ImageView) finder.castView(view, R.id.iv_ems_status_03, "field 'ivEmsStatus03'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_status03, "field 'tvEmsStatus03'");
        target.tvEmsStatus03 = (TextView) finder.castView(view, R.id.tv_ems_status03, "field 'tvEmsStatus03'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_line03, "field 'tvEmsLine03'");
        target.tvEmsLine03 = (TextView) finder.castView(view, R.id.tv_ems_line03, "field 'tvEmsLine03'");
        view = (View) finder.findRequiredView(source, R.id.iv_ems_status_04, "field 'ivEmsStatus04'");
        target.ivEmsStatus04 = (ImageView) finder.castView(view, R.id.iv_ems_status_04, "field 'ivEmsStatus04'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_status04, "field 'tvEmsStatus04'");
        target.tvEmsStatus04 = (TextView) finder.castView(view, R.id.tv_ems_status04, "field 'tvEmsStatus04'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_line04, "field 'tvEmsLine04'");
        target.tvEmsLine04 = (TextView) finder.castView(view, R.id.tv_ems_line04, "field 'tvEmsLine04'");
        // The fourth step is the only one whose container is bound as well, because the refund
        // layout hides that whole row through this field.
        view = (View) finder.findRequiredView(source, R.id.rl_status_04, "field 'rlStatus04'");
        target.rlStatus04 = (RelativeLayout) finder.castView(view, R.id.rl_status_04, "field 'rlStatus04'");
        // The fifth step binds an icon and a label only; there is no connector-line field for this
        // last step.
        view = (View) finder.findRequiredView(source, R.id.iv_ems_status_05, "field 'ivEmsStatus05'");
        target.ivEmsStatus05 = (ImageView) finder.castView(view, R.id.iv_ems_status_05, "field 'ivEmsStatus05'");
        view = (View) finder.findRequiredView(source, R.id.tv_ems_status05, "field 'tvEmsStatus05'");
        target.tvEmsStatus05 = (TextView) finder.castView(view, R.id.tv_ems_status05, "field 'tvEmsStatus05'");
        // The list and the step group are bound last; the activity sets the list's adapter in init
        // and shows the group once a schedule arrives.
        view = (View) finder.findRequiredView(source, R.id.lv_customer_schedule, "field 'lvCustomerSchedule'");
        target.lvCustomerSchedule = (ListView) finder.castView(view, R.id.lv_customer_schedule, "field 'lvCustomerSchedule'");
        view = (View) finder.findRequiredView(source, R.id.customer_status_group, "field 'customerStatusGroup'");
        target.customerStatusGroup = (LinearLayout) finder.castView(view, R.id.customer_status_group, "field 'customerStatusGroup'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, in the same order, so the views can be
        // released and any later access on the target sees null.
        target.ivEmsStatus01 = null;
        target.tvEmsStatus01 = null;
        target.tvEmsLine01 = null;
        target.ivEmsStatus02 = null;
        target.tvEmsStatus02 = null;
        target.tvEmsLine02 = null;
        target.ivEmsStatus03 = null;
        target.tvEmsStatus03 = null;
        target.tvEmsLine03 = null;
        target.ivEmsStatus04 = null;
        target.tvEmsStatus04 = null;
        target.tvEmsLine04 = null;
        target.rlStatus04 = null;
        target.ivEmsStatus05 = null;
        target.tvEmsStatus05 = null;
        target.lvCustomerSchedule = null;
        target.customerStatusGroup = null;
    }
}
