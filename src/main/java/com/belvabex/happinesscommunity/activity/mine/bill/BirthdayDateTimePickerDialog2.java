/*
 * Wraps BirthdayDateTimePicker2 in an AlertDialog with two buttons. The positive button passes the
 * last picked year, month and day to an OnBirthDateTimeSetListener, and the negative button has no
 * listener. The three-argument constructor opens day mode: it first writes any positive argument
 * into DayUtils' static set fields, so the picker and later dialogs start from them, and it shows
 * the picked date in the title. The two-argument constructor opens month mode with a fixed title
 * and day set to 0.
 */
package com.belvabex.happinesscommunity.activity.mine.bill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.DayUtils;

public class BirthdayDateTimePickerDialog2 extends AlertDialog implements
        DialogInterface.OnClickListener {

    private BirthdayDateTimePicker2 mDateTimePicker;
    private OnBirthDateTimeSetListener mOnDateTimeSetListener;
    /**
     * Last values reported by the picker, or the starting values; onClick reads them.
     */
    int month;
    int year;
    int day;

    /**
     * 性质 0:出生日期，1月份
     **/
    public BirthdayDateTimePickerDialog2(Context context, int year, int month,
                                         int day) {
        super(context);
        // Zero or negative arguments leave the static fields unchanged, so the values stored
        // earlier are reused.
        if (year > 0)
            DayUtils.setYear = year;
        if (month > 0)
            DayUtils.setMonth = month;
        if (day > 0)
            DayUtils.setDay = day;
        mDateTimePicker = new BirthdayDateTimePicker2(context, 0, DayUtils.setYear,
                DayUtils.setMonth, DayUtils.setDay);

        setView(mDateTimePicker);
        mDateTimePicker
                .setOnYearChangedListener(new BirthdayDateTimePicker2.OnYearChangedListener() {
                    @Override
                    public void onDateTimeChanged(BirthdayDateTimePicker2 view,
                                                  int year, int month, int day) {
                        setDate(year, month, day);
                    }
                });

        setButton("确定", this);
        setButton2("取消", (OnClickListener) null);

        setTitle("出生日期");
        // Seeds the fields and title before any scrolling, so confirming straight away returns the
        // starting values.
        setDate(DayUtils.setYear, DayUtils.setMonth, DayUtils.setDay);


    }

    /**
     * 性质 1:选择月份
     **/
    public BirthdayDateTimePickerDialog2(Context context, int years, int months) {
        super(context);

        mDateTimePicker = new BirthdayDateTimePicker2(context, 1, years,
                months, 0);
        setView(mDateTimePicker);
        mDateTimePicker
                .setOnYearChangedListener(new BirthdayDateTimePicker2.OnYearChangedListener() {
                    @Override
                    public void onDateTimeChanged(BirthdayDateTimePicker2 view,
                                                  int year, int month, int day) {
                        setDate1(year, month, day);
                    }
                });

        setButton("确定", this);
        setButton2("取消", (OnClickListener) null);

        setTitle("请选择");
        // The picker may have replaced a year of 0 or clamped the values: take what it shows.
        setDate1(((NumberPicker) mDateTimePicker.findViewById(R.id.np_year)).getValue(),
                ((NumberPicker) mDateTimePicker.findViewById(R.id.np_month)).getValue(), 0);

    }

    /**
     * Unlike setDate, it leaves the title unchanged.
     */
    private void setDate1(int year, int month, int day) {
        this.month = month;
        this.day = day;
        this.year = year;
    }

    private void setDate(int year, int month, int day) {

        this.month = month;
        this.day = day;
        this.year = year;
        // The title text comes from DayUtils.getBirthdayEntime and is redrawn on every change.
        setTitle("出生日期: " + DayUtils.getBirthdayEntime(year, month, day));

    }

    public void setOnDateTimeSetListener(OnBirthDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (mOnDateTimeSetListener != null) {
            mOnDateTimeSetListener.OnDateTimeSet(this, year, month, day);
        }
    }

    public interface OnBirthDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, int year, int month, int day);
    }
}
