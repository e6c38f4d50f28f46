/*
 * A two-column picker for a date and a time slot, where each column's value is an index into a
 * list of strings shown through setDisplayedValues. The hour column shows timeZeroList while the
 * first date is selected and timeNormalList for any later date. Changes made by the user or
 * through setDateTime and setSelectPosi end in onDateTimeChanged, which maps the indices back to
 * strings for the listener. The lists are held by reference and must not be empty, because each
 * column's maximum is the list size minus one.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.belvabex.happinesscommunity.R;

import java.util.List;

public class DateTimePicker extends FrameLayout {

    private final CustomNumberPicker mDateSpinner;
    private final CustomNumberPicker mHourSpinner;

    private OnDateTimeChangedListener mOnDateTimeChangedListener;

    List<String> dateList;
    List<String> timeZeroList;
    List<String> timeNormalList;

    public DateTimePicker(Context context, List<String> dateList, List<String> timeZeroList, List<String> timeNormalList) {
        super(context);

        this.dateList = dateList;
        this.timeZeroList = timeZeroList;
        this.timeNormalList = timeNormalList;
        inflate(context, R.layout.datedialog, this);
        mDateSpinner = (CustomNumberPicker) findViewById(R.id.np_date);
        mDateSpinner.setFocusable(true);
        mDateSpinner.setFocusableInTouchMode(true);
        mDateSpinner.setMinValue(0);
        // An empty dateList would make the maximum -1, and NumberPicker.setMaxValue rejects
        // negative values with an exception.
        mDateSpinner.setMaxValue(dateList.size() - 1);
        mDateSpinner.setDisplayedValues((String[]) dateList.toArray(new String[dateList.size()]));
        mDateSpinner.setOnValueChangedListener(mOnDateChangedListener);
        mDateSpinner.setNumberPickerDividerColor(mDateSpinner);
        EditText dataInput = findInput(mDateSpinner);
        dataInput.setFocusable(false);

        mHourSpinner = (CustomNumberPicker) findViewById(R.id.np_hour);
        mHourSpinner.setFocusable(true);
        mHourSpinner.setFocusableInTouchMode(true);
        // Date index 0 is selected first, so the hour column starts with timeZeroList.
        mHourSpinner.setMaxValue(timeZeroList.size() - 1);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setDisplayedValues((String[]) timeZeroList.toArray(new String[timeZeroList.size()]));
        mHourSpinner.setOnValueChangedListener(mOnHourChangedListener);
        mHourSpinner.setNumberPickerDividerColor(mHourSpinner);
        EditText hourInput = findInput(mHourSpinner);
        hourInput.setFocusable(false);
    }

    private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onDateTimeChanged();
        }
    };

    // the first date uses timeZeroList, every later date uses timeNormalList
    private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (newVal != 0) {
                // The hour spinner keeps its current index when the list changes, and setMaxValue
                // clamps it. For example, index 5 becomes 2 when switching back to a 3-entry
                // timeZeroList.
                mHourSpinner.setDisplayedValues((String[]) timeNormalList.toArray(new String[timeNormalList.size()]));
                mHourSpinner.setMaxValue(timeNormalList.size() - 1);
                mHourSpinner.setMinValue(0);
            } else {
                mHourSpinner.setMaxValue(timeZeroList.size() - 1);
                mHourSpinner.setMinValue(0);
                mHourSpinner.setDisplayedValues((String[]) timeZeroList.toArray(new String[timeZeroList.size()]));
            }
            onDateTimeChanged();
        }
    };

    /**
     * Returns the first EditText among np's direct children, or null when there is none.
     */
    private EditText findInput(ViewGroup np) {
        int count = np.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = np.getChildAt(i);
            if (child instanceof ViewGroup) {
                findInput((ViewGroup) child);
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    /**
     * Selection changes only when both strings are found: the date in dateList and the time in the
     * list for that date's position. An unknown date or time leaves the picker as it was.
     */
    public void setDateTime(String date, String time) {
        if (dateList == null || timeZeroList == null || timeNormalList == null) {
            return;
        }
        int datePosi = -1;
        for (int i = 0, len = dateList.size(); i < len; i++) {
            if (dateList.get(i).equals(date)) {
                datePosi = i;
                break;
            }
        }
        if (datePosi >= 0) {
            // The time is looked up in the same list the hour column will show for this date, so
            // the index matches what the listener later reads.
            if (datePosi == 0) {
                for (int i = 0, len = timeZeroList.size(); i < len; i++) {
                    int timePosi = i;
                    if (timeZeroList.get(i).equals(time)) {
                        setSelectPosi(datePosi, timePosi);
                        break;
                    }
                }
            } else {
                for (int i = 0, len = timeNormalList.size(); i < len; i++) {
                    int timePosi = i;
                    if (timeNormalList.get(i).equals(time)) {
                        setSelectPosi(datePosi, timePosi);
                        break;
                    }
                }
            }
        }
    }


    /**
     * NumberPicker.setValue does not fire OnValueChangeListener. The date listener is therefore
     * called by hand so the hour column switches lists before the hour index is set. Otherwise a
     * valid index could be clamped by the old list's range.
     */
    public void setSelectPosi(int datePosi, int timePosi) {
        int oldDatePosi = mDateSpinner.getValue();
        mDateSpinner.setValue(datePosi);
        mOnDateChangedListener.onValueChange(mDateSpinner, oldDatePosi, datePosi);
        mHourSpinner.setValue(timePosi);
        // The date listener above already reported once, with the previous hour index. This call
        // reports the final pair.
        onDateTimeChanged();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener callback) {
        mOnDateTimeChangedListener = callback;
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimePicker view, String date, String time);
    }

    /**
     * Chooses the time list by the date index, using the same rule the date listener uses for
     * display.
     */
    private void onDateTimeChanged() {
        if (mOnDateTimeChangedListener != null) {
            if (mDateSpinner.getValue() == 0) {
                mOnDateTimeChangedListener.onDateTimeChanged(this, dateList.get(mDateSpinner.getValue()), timeZeroList.get(mHourSpinner.getValue()));
            } else {
                mOnDateTimeChangedListener.onDateTimeChanged(this, dateList.get(mDateSpinner.getValue()), timeNormalList.get(mHourSpinner.getValue()));
            }
        }
    }
}
