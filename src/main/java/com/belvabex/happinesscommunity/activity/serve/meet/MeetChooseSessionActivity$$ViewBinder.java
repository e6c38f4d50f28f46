/*
 * Connects MeetChooseSessionActivity to its layout. Each view is found by id as a required view,
 * and the five text, list and loading views are stored in the activity's fields. Clicks on the
 * yesterday, tomorrow, day-display and next-step views all go to the single onViewClicked method,
 * which tells them apart by view id. unbind nulls the five fields but leaves the click listeners
 * attached to the views.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.R;

public class MeetChooseSessionActivity$$ViewBinder<T extends MeetChooseSessionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tx_yesterday, "field 'txYesterday' and method 'onViewClicked'");
        target.txYesterday = finder.castView(view, R.id.tx_yesterday, "field 'txYesterday'");
        // DebouncingOnClickListener ignores a click that closely follows one already dispatched,
        // so a quick double tap on an arrow reaches onViewClicked once instead of starting two
        // loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_tomorrow, "field 'txTomorrow' and method 'onViewClicked'");
        target.txTomorrow = finder.castView(view, R.id.tx_tomorrow, "field 'txTomorrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_show_day, "field 'txShowDay'");
        target.txShowDay = finder.castView(view, R.id.tx_show_day, "field 'txShowDay'");
        view = finder.findRequiredView(source, R.id.recycle_session, "field 'recycleSession'");
        target.recycleSession = finder.castView(view, R.id.recycle_session, "field 'recycleSession'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
        target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
        // frame_show_day and tx_next_step are only click targets with no field. They are found and
        // given listeners but nothing is stored, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.frame_show_day, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_next_step, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.txYesterday = null;
        target.txTomorrow = null;
        target.txShowDay = null;
        target.recycleSession = null;
        target.loadView = null;
    }
}
