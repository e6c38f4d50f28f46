/*
 * A year/month/day picker made of three NumberPickers inflated from a layout. With from == 1 it
 * becomes a year-month picker: it starts at the current month, years run from 2013 to
 * DayUtils.year, and the day column is hidden. Any other value starts from the DayUtils.setYear,
 * setMonth and setDay values, with years from 1900. Changing the year or month recomputes the day
 * column's maximum through DayUtils.getDay. Every change then reports all three current values to
 * the OnYearChangedListener.
 */
package com.belvabex.happinesscommunity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.DayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdayDateTimePicker extends FrameLayout {

    private final NumberPicker mYearSpinner;
    private final NumberPicker mMonthSpinner;
    private final NumberPicker mDaySpinner;

    private OnYearChangedListener onYearChangedListener;


    public BirthdayDateTimePicker(Context context, int from, int year, int month, int day) {
        super(context);

        // The result has the form "yyyy-MM". Integer.valueOf turns its two-digit month such as
        // "03" into 3 when the month spinner is set later.
        String yearMonth = getCurrentDate();
        inflate(context, R.layout.birthdaydatedialog, this);
        mMonthSpinner = (NumberPicker) findViewById(R.id.np_month);
        mMonthSpinner.setFocusable(true);
        mMonthSpinner.setFocusableInTouchMode(true);
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setOnValueChangedListener(mOnMonthTimeChangedListener);

        // The picker's inner EditText is made unfocusable, so the month can only be changed by
        // scrolling, not by typing.
        EditText dataInput = findInput(mMonthSpinner);
        dataInput.setFocusable(false);

        mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
        mDaySpinner.setFocusable(true);
        mDaySpinner.setFocusableInTouchMode(true);
        // The initial day count comes from the year and month arguments, with the month passed as
        // a string. The selected day is then taken from DayUtils.setDay, not from the day
        // argument.
        mDaySpinner.setMaxValue(DayUtils.getDay(year, "" + month));
        mDaySpinner.setMinValue(1);
        mDaySpinner.setValue(DayUtils.setDay);
        mDaySpinner.setOnValueChangedListener(mOnDayChangedListener);
        EditText dayInput = findInput(mDaySpinner);
        dayInput.setFocusable(false);

        mYearSpinner = (NumberPicker) findViewById(R.id.np_year);
        mYearSpinner.setFocusable(true);
        mYearSpinner.setFocusableInTouchMode(true);
        // NumberPicker.setValue clamps to the current range, so the maximum is set before the
        // value. The minimum is applied afterwards in each branch.
        mYearSpinner.setMaxValue(DayUtils.year);
        // from == 1: year/month only, starting at the current month
        if (from == 1) {
            mYearSpinner.setValue(Integer.valueOf(yearMonth.split("-")[0]));
            mYearSpinner.setMinValue(2013);
            mMonthSpinner.setValue(Integer.valueOf(yearMonth.split("-")[1]));
        } else {
            mYearSpinner.setValue(DayUtils.setYear);
            mYearSpinner.setMinValue(1900);
            mMonthSpinner.setValue(DayUtils.setMonth);
        }
        // The year listener is attached only after the initial value is set, so the setup itself
        // triggers no change report.
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        EditText hourInput = findInput(mYearSpinner);
        hourInput.setFocusable(false);
        // In year-month mode the day spinner is hidden. It still holds a value, and that value is
        // included in every change report.
        if (from == 1) {
            mDaySpinner.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public String getCurrentDate() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String newDate = sdf.format(date);
        return newDate;
    }

    private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Both the year and the month are read from the spinners, so the day range matches the
            // newly chosen year with the current month. setValue clamps a day above the new
            // maximum down to it.
            mDaySpinner.setMaxValue(DayUtils.getDay(mYearSpinner.getValue(), String.valueOf(mMonthSpinner.getValue())));
            mDaySpinner.setMinValue(1);
            onDateTimeChanged();
        }

    };

    private NumberPicker.OnValueChangeListener mOnDayChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener mOnMonthTimeChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // newVal is the month just chosen and equals mMonthSpinner's value at this point.
            mDaySpinner.setMaxValue(DayUtils.getDay(mYearSpinner.getValue(), "" + newVal));
            mDaySpinner.setMinValue(1);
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


    //改变监听
    public void setOnYearChangedListener(OnYearChangedListener callback) {
        onYearChangedListener = callback;
    }

    public interface OnYearChangedListener {
        void onDateTimeChanged(BirthdayDateTimePicker view, int year,
                               int monthOfYear, int dayOfMonth);
    }

    /**
     * Reads the values straight from the spinners, so the listener always gets a consistent year,
     * month and day after any column changes.
     */
    private void onDateTimeChanged() {

        if (onYearChangedListener != null) {
            onYearChangedListener.onDateTimeChanged(this, mYearSpinner.getValue(),
                    mMonthSpinner.getValue(),
                    mDaySpinner.getValue());
        }
    }


}
