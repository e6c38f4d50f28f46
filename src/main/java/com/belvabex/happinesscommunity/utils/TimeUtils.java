package com.belvabex.happinesscommunity.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Times as the app stores them ("yyyy/MM/dd HH:mm:ss", as SePref's refresh times).
 */
public class TimeUtils {

    private static final String FORMAT = "yyyy/MM/dd HH:mm:ss";

    public static String getSystemTime() {
        return new SimpleDateFormat(FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * Whole units (unit is "SECOND", "MINUTE", "HOUR" or "DAY") from start to end. A time that
     * can't be read (none stored yet) gives 0.
     */
    public static long getTimeDifference(String unit, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.getDefault());
        try {
            long millis = format.parse(end).getTime() - format.parse(start).getTime();
            return TimeUnit.valueOf(unit + "S").convert(millis, TimeUnit.MILLISECONDS);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
