/*
 * An AlertDialog that wraps a BirthdayDateTimePicker in full-date mode. The constructor writes
 * each positive argument into the static DayUtils fields, and the picker reads its starting values
 * from those fields. Every picker change goes to setDate, which caches the values and shows them,
 * formatted by DayUtils.getBirthdayEntime, in the title. The confirm button passes the cached
 * year, month and day to the OnBirthDateTimeSetListener.
 */
package com.belvabex.happinesscommunity.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belvabex.happinesscommunity.utils.DayUtils;

public class BirthdayDateTimePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener {

    private BirthdayDateTimePicker mDateTimePicker;
    private OnBirthDateTimeSetListener mOnDateTimeSetListener;
    int year;
    int month;
    int day;

    public static interface OnBirthDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    public BirthdayDateTimePickerDialog(Context context, int year, int month, int day) {
        super(context);
        // Zero or negative arguments keep whatever was last stored in the shared static fields.
        // For example, (0, 5, 0) updates only the month and reuses the previous year and day.
        if (year > 0) {
            DayUtils.setYear = year;
        }
        if (month > 0) {
            DayUtils.setMonth = month;
        }
        if (day > 0) {
            DayUtils.setDay = day;
        }
        // The picker is built after the static fields are updated, so its spinners start at the
        // values just stored.
        mDateTimePicker = new BirthdayDateTimePicker(context, 0, DayUtils.setYear, DayUtils.setMonth, DayUtils.setDay);
        setView(mDateTimePicker);
        mDateTimePicker
                .setOnYearChangedListener(new BirthdayDateTimePicker.OnYearChangedListener() {

                    @Override
                    public void onDateTimeChanged(BirthdayDateTimePicker view,
                                                  int year, int monthOfYear, int dayOfMonth) {
                        setDate(year, monthOfYear, dayOfMonth);
                    }
                });
        setButton("确定", this);
        setButton2("取消", (OnClickListener) null);
        setTitle("出生日期");
        // This call runs right after the plain title is set and replaces it with the title showing
        // the formatted starting date. It also fills the cache, so confirming without scrolling
        // returns the starting values.
        setDate(DayUtils.setYear, DayUtils.setMonth, DayUtils.setDay);
    }

    private void setDate(int year, int month, int day) {
        this.month = month;
        this.day = day;
        this.year = year;
        setTitle("出生日期: " + DayUtils.getBirthdayEntime(year, month, day));
    }

    public void setOnDateTimeSetListener(OnBirthDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    /**
     * Only the positive button uses this handler. The negative button has a null listener, so it
     * just dismisses the dialog.
     */
    public void onClick(DialogInterface arg0, int arg1) {
        if (mOnDateTimeSetListener != null) {
            mOnDateTimeSetListener.OnDateTimeSet(this, year, month, day);
        }
    }

}
