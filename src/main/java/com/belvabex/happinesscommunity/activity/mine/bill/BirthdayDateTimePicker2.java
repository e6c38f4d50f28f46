/*
 * Builds a year, month and day picker from three NumberPickers in an inflated layout, in a mode
 * set by the from argument. With from 1 only year and month show, years start at 2016, and in the
 * current year months after the current one are cut off. Any other value shows all three, starts
 * at 1900 and is seeded from DayUtils' static set fields. A year change rebounds the month range
 * and then the day range, and a month change rebounds the day range. Each change ends by sending
 * all three current values to the one registered OnYearChangedListener.
 */
package com.belvabex.happinesscommunity.activity.mine.bill;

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

public class BirthdayDateTimePicker2 extends FrameLayout {

    private final NumberPicker mDaySpinner;
    /**
     * Constructor arguments kept for setup. A year of 0 means no preset, and fromCheck is read
     * again by the year listener to choose the month minimum.
     */
    private int yearCheck = 0;
    private int monthCheck = 0;
    private int fromCheck = 0;

    private final NumberPicker.OnValueChangeListener mOnMonthTimeChangedListener =
            new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The day range is rebuilt from the selected year and the new month. NumberPicker
                    // clamps the current day into the new range, so a day past the new maximum
                    // drops to it.
                    mDaySpinner.setMaxValue(DayUtils.getDay(mYearSpinner.getValue(), newVal + ""));
                    mDaySpinner.setMinValue(1);
                    onDateTimeChanged();
                }
            };
    private final NumberPicker.OnValueChangeListener mOnDayChangedListener =
            new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onDateTimeChanged();
                }
            };

    private final NumberPicker.OnValueChangeListener mOnYearChangedListener =
            new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // yearMonth has the form "yyyy-MM". If its year part equals the new year, its
                    // month part becomes the month maximum, and Integer.valueOf drops a leading
                    // zero, so "07" gives 7. Any other year gets 12.
                    if ((newVal + "").equalsIgnoreCase(yearMonth.split("-")[0]))
                        mMonthSpinner.setMaxValue(Integer.valueOf(yearMonth.split("-")[1]));
                    else
                        mMonthSpinner.setMaxValue(12);
                    // In month mode (from == 1), year 2016 raises the month minimum to 9.
                    // NumberPicker clamps the current month whenever either bound moves.
                    if (fromCheck == 1 && (newVal) == 2016) mMonthSpinner.setMinValue(9);
                    else mMonthSpinner.setMinValue(1);
                    // The day range is rebuilt after the month bounds, so it uses the month value
                    // after any clamping. The day minimum stays at 1 from setup.
                    mDaySpinner.setMaxValue(DayUtils.getDay(newVal, mMonthSpinner.getValue() + ""));
                    onDateTimeChanged();
                }
            };
    private final NumberPicker mYearSpinner;
    private final NumberPicker mMonthSpinner;
    /**
     * Field initializers run before the constructor body, so the constructor can already split
     * this value. It is read only once, so a picker left open into a new month keeps the older
     * cap.
     */
    private String yearMonth = getCurrentDate();
    private OnYearChangedListener onYearChangedListener;

    public BirthdayDateTimePicker2(Context context, int from, int year, int month, int day) {
        super(context);
        yearCheck = year;
        monthCheck = month;
        fromCheck = from;
        // With no preset year, both year and month fall back to the current year-month, and any
        // month passed in is ignored.
        if (yearCheck == 0) {
            yearCheck = Integer.valueOf(yearMonth.split("-")[0]);
            monthCheck = Integer.valueOf(yearMonth.split("-")[1]);
        }
        inflate(context, R.layout.birthdaydatedialog, this);

        mMonthSpinner = (NumberPicker) findViewById(R.id.np_month);
        mMonthSpinner.setFocusable(true);
        mMonthSpinner.setFocusableInTouchMode(true);
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setOnValueChangedListener(mOnMonthTimeChangedListener);
        // Takes focus away from the picker's inner text field, so values can be scrolled but not
        // typed.
        EditText txtMonth = findInput(mMonthSpinner);
        txtMonth.setFocusable(false);


        mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
        mDaySpinner.setFocusable(true);
        mDaySpinner.setFocusableInTouchMode(true);
        // The day range comes from DayUtils' static set fields, not from the constructor's day
        // argument. In month mode the day spinner is hidden below anyway.
        mDaySpinner.setMaxValue(DayUtils.getDay(DayUtils.setYear, DayUtils.setMonth + ""));
        mDaySpinner.setMinValue(1);
        mDaySpinner.setValue(DayUtils.setDay);
        mDaySpinner.setOnValueChangedListener(mOnDayChangedListener);
        EditText txtDay = findInput(mDaySpinner);
        txtDay.setFocusable(false);


        mYearSpinner = (NumberPicker) findViewById(R.id.np_year);
        mYearSpinner.setFocusable(true);
        mYearSpinner.setFocusableInTouchMode(true);
        mYearSpinner.setMaxValue(DayUtils.year);
        // Values are set before the bounds are narrowed. NumberPicker clamps the current value
        // whenever a bound moves, so a preset year below 2016 ends at 2016, and a month outside
        // the final range ends at its nearest bound.
        if (from == 1) {
            mYearSpinner.setValue(yearCheck);
            mYearSpinner.setMinValue(2016);

            mMonthSpinner.setValue(monthCheck);

            if ((yearCheck + "").equalsIgnoreCase(yearMonth.split("-")[0]))
                mMonthSpinner.setMaxValue(Integer
                        .valueOf(yearMonth.split("-")[1]));
            else
                mMonthSpinner.setMaxValue(12);
            // These are the same month bounds the year listener applies, so the opening state
            // matches what a later year change would give.
            if (yearCheck == 2016) mMonthSpinner.setMinValue(9);
            else mMonthSpinner.setMinValue(1);

        } else {
            mYearSpinner.setValue(DayUtils.setYear);
            mYearSpinner.setMinValue(1900);

            mMonthSpinner.setValue(DayUtils.setMonth);
        }
        // The year listener is attached only after every initial value and bound has been set.
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        EditText txtYear = findInput(mYearSpinner);
        txtYear.setFocusable(false);

        if (from == 1) mDaySpinner.setVisibility(View.GONE);

    }

    @SuppressLint("SimpleDateFormat")
    public String getCurrentDate() {
        Date date = new Date();//获取当前的日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String newDate = sdf.format(date);
        return newDate;
    }

    /**
     * Returns the first direct child of the picker that is an EditText, or null when there is
     * none.
     */
    private EditText findInput(ViewGroup np) {
        int count = np.getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = np.getChildAt(i);
            if (child instanceof ViewGroup) {
                findInput((ViewGroup) child);
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }

        return null;
    }

    public void setOnYearChangedListener(
            OnYearChangedListener callback) {
        onYearChangedListener = callback;
    }

    /**
     * Sends the spinners' current values rather than the listener arguments, so any clamping done
     * just before is already included.
     */
    private void onDateTimeChanged() {
        if (onYearChangedListener != null) {
            onYearChangedListener.onDateTimeChanged(this,
                    mYearSpinner.getValue(), mMonthSpinner.getValue(),
                    mDaySpinner.getValue());
        }
    }

    public interface OnYearChangedListener {
        void onDateTimeChanged(BirthdayDateTimePicker2 view, int year, int month,
                               int day);
    }


}
