/*
 * Looks up fourteen views of the staff detail screen by resource id, casts each one to the type of
 * the matching field on the target activity and stores it there. Four of them, the phone text,
 * both switches and the job title row, also get a click listener that forwards to the activity's
 * onViewClicked. bind must run after the activity's layout is set, because every lookup is a
 * required one. unbind later sets the same fourteen fields to null, so the activity no longer
 * holds its views.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.library.widget.switch_button.SwitchButton;

public class AuthorityStaffDetailActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.company.AuthorityStaffDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // DebouncingOnClickListener ignores a click that comes too soon after the one before, so a
    // fast double tap on the phone number is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_top_detail, "field 'rlTopDetail'");
    target.rlTopDetail = finder.castView(view, R.id.rl_top_detail, "field 'rlTopDetail'");
    view = finder.findRequiredView(source, R.id.tv_authority_enterprise_permission, "field 'tvAuthorityEnterprisePermission'");
    target.tvAuthorityEnterprisePermission = finder.castView(view, R.id.tv_authority_enterprise_permission, "field 'tvAuthorityEnterprisePermission'");
    view = finder.findRequiredView(source, R.id.switchBtn_permission, "field 'switchBtnPermission' and method 'onViewClicked'");
    target.switchBtnPermission = finder.castView(view, R.id.switchBtn_permission, "field 'switchBtnPermission'");
    // Clicks on this switch also reach onViewClicked, which has no case for its id. The switch's
    // real work happens in the activity's OnCheckedChangeListener, which runs separately from this
    // listener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tip_authority_enterprise_permission, "field 'tvTipAuthorityEnterprisePermission'");
    target.tvTipAuthorityEnterprisePermission = finder.castView(view, R.id.tv_tip_authority_enterprise_permission, "field 'tvTipAuthorityEnterprisePermission'");
    view = finder.findRequiredView(source, R.id.tv_authority_external_contact, "field 'tvAuthorityExternalContact'");
    target.tvAuthorityExternalContact = finder.castView(view, R.id.tv_authority_external_contact, "field 'tvAuthorityExternalContact'");
    view = finder.findRequiredView(source, R.id.switchBtn_external_contact, "field 'switchBtnExternalContact' and method 'onViewClicked'");
    target.switchBtnExternalContact = finder.castView(view, R.id.switchBtn_external_contact, "field 'switchBtnExternalContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tip_authority_external_contact, "field 'tvTipAuthorityExternalContact'");
    target.tvTipAuthorityExternalContact = finder.castView(view, R.id.tv_tip_authority_external_contact, "field 'tvTipAuthorityExternalContact'");
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTittle'");
    target.tvJobTittle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTittle'");
    view = finder.findRequiredView(source, R.id.rl_job_tittle, "field 'rlJobTittle' and method 'onViewClicked'");
    target.rlJobTittle = finder.castView(view, R.id.rl_job_tittle, "field 'rlJobTittle'");
    // The whole job title row is the click target that opens the title picker, not just its text.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.head = null;
    target.ivSex = null;
    target.headLayout = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlTopDetail = null;
    target.tvAuthorityEnterprisePermission = null;
    target.switchBtnPermission = null;
    target.tvTipAuthorityEnterprisePermission = null;
    target.tvAuthorityExternalContact = null;
    target.switchBtnExternalContact = null;
    target.tvTipAuthorityExternalContact = null;
    target.tvJobTittle = null;
    target.rlJobTittle = null;
  }
}
