/*
 * Scratch class whose main exercises HashMap and String.length. It also has date helpers:
 * stringToCalendar parses yyyy-MM-dd text, setEndTime shifts a date by n months using
 * stringToCalendar and getCurrentMonthDay, and getMinutes measures the gap between two timestamps
 * in a chosen unit.
 */
package com.braberel.configs.instrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class Test {
	public static double c = 0;

	public static void main(String[] args) {
    new Test();

    Map<String, String> param_map = new HashMap<>();
    param_map.put("a", "b");
    // Putting the same key again replaces "b", leaving one entry with value "cc".
    param_map.put("a", "cc");
		String s = "物业缴费";
		// Prints 4, since the string holds four chars.
		System.out.print(s.length() + "");
	}

	private String removeSpace(String str) {
		str = str.replace(" ", "");
		return str;
	}

	/**
	 * 将字符串类型的日期转为Calendar类型的日期
	 *
	 * @param strTime 格式为 yyyy-MM-dd 的日期
	 */
	Calendar stringToCalendar(String strTime) {
		Calendar calendar = Calendar.getInstance();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date = dateFormat.parse(strTime);
			calendar.setTime(date);
		} catch (ParseException e) {
			// Parse failures become an unchecked IllegalArgumentException, so callers such as
			// setEndTime need no try block.
			throw new IllegalArgumentException(e);
		}
		return calendar;
	}

	/**
	 * 获取结束时间
	 *
	 * @param n 月数
	 */
	private String setEndTime(int n, String time) {
		Calendar calendar = stringToCalendar(time);
		// MONTH is zero-based; adding a year plus n-12 months gives the same shift as adding n
		// months, so both branches move the date by n months.
		int month = calendar.get(Calendar.MONTH);
		int startDay = calendar.get(Calendar.DAY_OF_MONTH);
		int endDays = 0;// n个月后所在月份的天数
		int differ = 0;// 起始日减去n个月后所在月份的天数
		if ((month + n) > 12) {
			calendar.add(Calendar.YEAR, 1);
			calendar.add(Calendar.MONTH, n - 12);
		} else {
			calendar.add(Calendar.MONTH, n);
		}
		endDays = getCurrentMonthDay(new SimpleDateFormat("yyyy-MM-dd")
				.format(calendar.getTime()));
		differ = startDay - endDays;
		// Example: start day 15 into a 30-day month gives differ -15, so the day becomes 14. Start
		// day 31 into a 30-day month: add clamps the day to 30, differ is 1, and day 30 is kept.
		if (differ <= 0) {
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}


	/**
	 * 获取指定日期所在月份的天数
	 */
	private int getCurrentMonthDay(String calendar) {
		Calendar a = stringToCalendar(calendar);

		a.set(Calendar.DATE, 1);
		// roll wraps within the month without changing it, so stepping back from day 1 lands on
		// the month's last day, such as 30 or 31.
		a.roll(Calendar.DATE, -1);
		int maxDate = a.get(Calendar.DATE);
		return maxDate;
	}

	//时间格式："yyyy-MM-dd HH:mm:ss"
	public static final String SECOND = "SECOND";//秒为单位
	public static final String MINUTE = "MINUTE";//分为单位
	public static final String HOUR = "HOUR";//小时为单位
	public static final String DAY = "DAY";//天为单位

	// 计算指定时间差
	private int getMinutes(String timeType, String startTime, String endTime) {
		if (startTime == null || endTime == null) {
			return -1;
		}
		try {

			SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long startTimeL = simpleFormat.parse(startTime).getTime();
			long endTimeL = simpleFormat
					.parse(endTime).getTime();

			// An unknown unit keeps 1000, meaning seconds; a null timeType throws in the switch,
			// which the catch turns into -1.
			int type = 1000;
			switch (timeType) {
				case SECOND:
					type = 1000;
					break;
				case MINUTE:
					type = 1000 * 60;
					break;
				case HOUR:
					type = 1000 * 60 * 60;
					break;
				case DAY:
					type = 1000 * 60 * 60 * 24;
					break;
				default:
					break;
			}
			// Integer division truncates: 10:00:00 to 11:30:00 is 5400000 ms, which gives 90 for
			// MINUTE and 1 for HOUR.
			return (int) ((endTimeL - startTimeL) / type);
		} catch (Exception e) {
			System.out.print(e.getMessage());
		}
		return -1;
	}
}
