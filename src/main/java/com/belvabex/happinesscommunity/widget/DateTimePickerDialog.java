/*
 * An AlertDialog around a DateTimePicker that caches the latest date and time strings the picker
 * reports. When the confirm button is pressed, the cached strings go to the OnDateTimeSetListener.
 * The cache starts at the first entries of dateList and timeZeroList, matching the picker's
 * starting index 0, so both lists need at least one entry. setDateTime and setSelectPosi forward
 * to the picker, whose change callback refreshes the cache.
 */
package com.belvabex.happinesscommunity.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public class DateTimePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener {

    private DateTimePicker mDateTimePicker;
    private OnDateTimeSetListener mOnDateTimeSetListener;
    String date;
    String hours;

    public static interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, String date, String hours);
    }

    public DateTimePickerDialog(Context context, List<String> dateList, List<String> timeZeroList, List<String> timeNormalList) {
        super(context);

        mDateTimePicker = new DateTimePicker(context, dateList, timeZeroList, timeNormalList);
        setView(mDateTimePicker);
        mDateTimePicker
                .setOnDateTimeChangedListener(new DateTimePicker.OnDateTimeChangedListener() {

                    @Override
                    public void onDateTimeChanged(DateTimePicker view,
                                                  String date, String hours) {
                        setDate(date, hours);
                    }
                });
        setButton("确定", this);
        setButton2("取消", (OnClickListener) null);
        setTitle("请选择服务时间");
        // The cache is seeded from the first entries so that confirming without scrolling returns
        // the picker's initial selection.
        setDate(dateList.get(0), timeZeroList.get(0));
    }

    private void setDate(String date, String hours) {
        this.date = date;
        this.hours = hours;
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    /**
     * This handler is registered only for the positive button, so cancelling never reaches the
     * listener.
     */
    public void onClick(DialogInterface arg0, int arg1) {
        if (mOnDateTimeSetListener != null) {
            mOnDateTimeSetListener.OnDateTimeSet(this, date, hours);
        }
    }

    /**
     * If date or time is not found, the picker reports no change and the cached values stay as
     * they were.
     */
    public void setDateTime(String date, String time) {
        mDateTimePicker.setDateTime(date, time);
    }

    public void setSelectPosi(int datePosi, int timePosi) {
        mDateTimePicker.setSelectPosi(datePosi, timePosi);
    }
}
