/*
 * Looks up the calendar widget by its id in the bound source and stores it in the activity's
 * meetCalender field. The lookup fails with the quoted field description if the layout lacks that
 * id, and unbind sets the field back to null.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.MeetCalendar;

public class MeetCalendarActivity$$ViewBinder<T extends MeetCalendarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.meet_calender, "field 'meetCalender'");
        target.meetCalender = finder.castView(view, R.id.meet_calender, "field 'meetCalender'");
    }

    @Override
    public void unbind(T target) {
        target.meetCalender = null;
    }
}
