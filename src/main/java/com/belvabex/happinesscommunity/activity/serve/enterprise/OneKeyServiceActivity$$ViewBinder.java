/*
 * Looks up each bound view of a OneKeyServiceActivity in the given source, casts it to the field's
 * type and stores it on the target. It also wires the phone text view's click to the activity's
 * onViewClicked. bind has to run before the activity reads any of these fields, and unbind sets
 * them all back to null.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.R;

public class OneKeyServiceActivity$$ViewBinder<T extends OneKeyServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in its error message.
    view = finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'");
    target.mTvEnterpriseName = finder.castView(view, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'");
    view = finder.findRequiredView(source, R.id.tv_enterprise_time, "field 'mTvEnterpriseTime'");
    target.mTvEnterpriseTime = finder.castView(view, R.id.tv_enterprise_time, "field 'mTvEnterpriseTime'");
    view = finder.findRequiredView(source, R.id.rl_enterprise, "field 'mRlEnterprise'");
    target.mRlEnterprise = finder.castView(view, R.id.rl_enterprise, "field 'mRlEnterprise'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    // A debouncing listener drops clicks that follow closely on the previous one, so a quick
    // double tap does not start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'mTvServiceContent'");
    target.mTvServiceContent = finder.castView(view, R.id.tv_service_content, "field 'mTvServiceContent'");
    view = finder.findRequiredView(source, R.id.wv_mentor, "field 'mWvMentor'");
    target.mWvMentor = finder.castView(view, R.id.wv_mentor, "field 'mWvMentor'");
  }

  @Override
  public void unbind(T target) {
    // These are the same six fields set in bind, so after unbind any of them read later is null.
    target.mTvEnterpriseName = null;
    target.mTvEnterpriseTime = null;
    target.mRlEnterprise = null;
    target.mTvPhone = null;
    target.mTvServiceContent = null;
    target.mWvMentor = null;
  }
}
