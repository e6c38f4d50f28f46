/*
 * Connects the activity's view fields to their layout views and sends their clicks to its shared
 * click handler. bind finds each view by id in the source, casts it to the field's type and stores
 * it on the target. The four picker rows and both save buttons also get a debouncing listener that
 * calls onViewClicked. unbind clears the field references afterward.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;

public class AddJobInfoActivity$$ViewBinder<T extends AddJobInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so binding fails if the layout lacks any of these ids.
     * The quoted text names the field or method in that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
        target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
        view = finder.findRequiredView(source, R.id.et_job_name, "field 'etJobName'");
        target.etJobName = finder.castView(view, R.id.et_job_name, "field 'etJobName'");
        // Picker rows get both a field and a click listener. The listener is attached to the view
        // just looked up, so it must be set before view is reassigned to the next lookup.
        view = finder.findRequiredView(source, R.id.tl_need_year, "field 'tlNeedYear' and method 'onViewClicked'");
        target.tlNeedYear = finder.castView(view, R.id.tl_need_year, "field 'tlNeedYear'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so rapid taps open one picker, not several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tl_need_education, "field 'tlNeedEducation' and method 'onViewClicked'");
        target.tlNeedEducation = finder.castView(view, R.id.tl_need_education, "field 'tlNeedEducation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tl_job_desc, "field 'tlJobDesc' and method 'onViewClicked'");
        target.tlJobDesc = finder.castView(view, R.id.tl_job_desc, "field 'tlJobDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_job_mark, "field 'etJobMark'");
        target.etJobMark = finder.castView(view, R.id.et_job_mark, "field 'etJobMark'");
        view = finder.findRequiredView(source, R.id.et_job_money, "field 'etJobMoney'");
        target.etJobMoney = finder.castView(view, R.id.et_job_money, "field 'etJobMoney'");
        view = finder.findRequiredView(source, R.id.rcv_welfare_tag, "field 'rcvWelfareTag'");
        target.rcvWelfareTag = finder.castView(view, R.id.rcv_welfare_tag, "field 'rcvWelfareTag'");
        view = finder.findRequiredView(source, R.id.tl_need_prise, "field 'tlNeedPrise' and method 'onViewClicked'");
        target.tlNeedPrise = finder.castView(view, R.id.tl_need_prise, "field 'tlNeedPrise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_job_all, "field 'rlJobAll'");
        target.rlJobAll = finder.castView(view, R.id.rl_job_all, "field 'rlJobAll'");
        // The two save buttons have no field on the activity; only their click listener is
        // attached to the view.
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulls the ten view fields so the activity stops referencing its views. Click listeners set
     * in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvJobName = null;
        target.etJobName = null;
        target.tlNeedYear = null;
        target.tlNeedEducation = null;
        target.tlJobDesc = null;
        target.etJobMark = null;
        target.etJobMoney = null;
        target.rcvWelfareTag = null;
        target.tlNeedPrise = null;
        target.rlJobAll = null;
    }
}
