/*
 * Date helpers for pickers: month lengths, the date three days ahead, formatting picked fields
 * into yyyy-MM-dd HH:mm strings, parsing strings back into Calendars, and lists such as the
 * remaining hours of today or thirty upcoming dates. Many results rest on static fields read from
 * a single Calendar when the class first loads, so year, month, day, hour and minute stay fixed
 * for the life of the process. Months are looked up as the strings "1" to "12" with no leading
 * zero, so a string such as "01" matches neither list and is treated as February.
 */
package com.belvabex.happinesscommunity.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayUtils {
    public static String[] months_big = {"1", "3", "5", "7", "8", "10",
            "12"};
    public static String[] months_little = {"4", "6", "9", "11"};
    final static public List<String> list_big = Arrays.asList(months_big);
    final static public List<String> list_little = Arrays.asList(months_little);

    //设置默认时间
    public static Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so the +1 makes month run from 1 to 12.
     */
    public static final int year = calendar.get(Calendar.YEAR);
    public static final int month = calendar.get(Calendar.MONTH) + 1;
    public static final int day = calendar.get(Calendar.DAY_OF_MONTH);
    public static final int hour = calendar.get(Calendar.HOUR_OF_DAY);
    public static final int minute = calendar.get(Calendar.MINUTE);
    public static  int setYear=2006;
    public static  int setMonth=1;
    public static  int setDay=1;
    public static final int seHhour=calendar.get(Calendar.HOUR_OF_DAY);
    public static final int seMminute=calendar.get(Calendar.MINUTE);
    /**
     * 功能描述：获取某一年份的某一月份的天数
     */
    public static int getDay(int year, String month) {

        // Big months give 31 and small months 30; any other string gives 29 or 28 by the leap rule
        // for the given year. getTheMonthDay below returns the same values.
        if (list_big.contains(month)) {
            return 31;
        } else if (list_little.contains(month)) {
            return 30;
        } else {
            return yearStyle(year) ? 29 : 28;
        }
    }
    //获取这个月的天数
    public static int getTheMonthDay(int year,String month){
        if (list_big.contains(month)) {
            return 31;
        } else if (list_little.contains(month)) {
            return 30;
        } else {
            return yearStyle(year) ? 29 : 28;
        }
    }


    /**
     * @return int 获取当前日期3日后的月份
     */
    public static int getNeighbourMonth() {
       // When fewer than 3 days remain in the month, the date three days on falls in the next
       // month. For example, day 29 of a 31-day month leaves 31-29=2. December wraps to 1, while
       // small months and February just add 1.
       if(list_big.contains(String.valueOf(DayUtils.month))){
    	   if((31 - DayUtils.day)<3){
    		   return DayUtils.month==12?1:DayUtils.month+1;
    	   }else{
    		   return DayUtils.month;
    	   }
       }else if(list_little.contains(String.valueOf(DayUtils.month))){
    	   if((30 - DayUtils.day)<3){
    		   return DayUtils.month+1;
    	   }else{
    		   return DayUtils.month;
    	   }
       }else{
    	   // February uses the leap check on the year loaded at startup: 29 days in a leap year,
    	   // otherwise 28.
    	   if(yearStyle()&&((29-DayUtils.day)<3)){
    		   return DayUtils.month+1;
    	   }else if((!yearStyle())&&((28-DayUtils.day)<3)){
    		   return DayUtils.month+1;
    	   }else{
    		   return DayUtils.month;
    	   }
       }
       
    }
    /**
     * @return int 获取当前日期3日后的日
     */
     public static int getNeighbourDay() {
        if(list_big.contains(String.valueOf(DayUtils.month))){
        	if((31 - DayUtils.day)<3){
        		// Overflow into the next month: on day 30 of a 31-day month, 31-30=1, so the
        		// result is 3-1=2, the 2nd.
        		return 3-(31 - DayUtils.day);
        	}else{
        		return DayUtils.day+3;
        	}
        }else if(list_little.contains(String.valueOf(DayUtils.month))){
        	if((30 - DayUtils.day)<3){
        		return 3-(30 - DayUtils.day);
        	}else{
        		return DayUtils.day+3;
        	}
        }else{
        	if(yearStyle()&&((29-DayUtils.day)<3)){
        		return 3-(29-DayUtils.day);
        	}else if((!yearStyle())&&((28-DayUtils.day)<3)){
        		return 3-(28-DayUtils.day);
        	}else{
        		return DayUtils.day+3;
        	}
        }
      
    } 
   
    /**
     * @return String 按当前年份拼接所选时间，若不晚于当前时间则改用下一年
     */
    public static String getNeighbourEntime(int month,int day,int hours) {
		// The "00" pattern pads each field to two digits, so month 3, day 5, hours 9 become 03-05
		// 09:00 after the loaded year.
		String parten = "00";
		DecimalFormat decimal = new DecimalFormat(parten);
    	String chooseTime = DayUtils.year + "-" +decimal.format(month)+"-"+decimal.format(day)+" " +decimal.format(hours)+":00";
        // When Utils.timeCurrentCompare returns false for the string, the same month, day and hour
        // are used in the following year.
        if(!Utils.timeCurrentCompare(chooseTime)){
            chooseTime =( DayUtils.year+1) + "-" +decimal.format(month)+"-"+decimal.format(day)+" " +decimal.format(hours)+":00";
        }
        return chooseTime;
    }
    /**
     * @return String 获取选择时间的returnEntimeString
     */
    public static String getTime(int year,int month,int day,int hours,int minute) {
		String part = "00";
		DecimalFormat decimal = new DecimalFormat(part);
		String chooseTime = year + "-" +decimal.format(month)+"-"+decimal.format(day)+" " +decimal.format(hours)+":"+decimal.format(minute);
        return chooseTime;
    }
    /**
     * @return String 获取选择时间的returnBirthEntimeString
     */
    public static String getBirthdayEntime(int year,int month,int day) {
		String parten = "00";
		DecimalFormat decimal = new DecimalFormat(parten);
		String chooseTime = year + "-" +decimal.format(month)+"-"+decimal.format(day);
        return chooseTime;
    }
    /**
     * @return int 获取当前的小时
     */
    public static int getNeighbourHour() {

        return hour;
    }
    /**
     * @return int 获取当前的年份
     */
    public static int getNeighbourYear() {

        return year;
    }

    /**
     * 功能描述：获取当前时间是否为闰年
     */
    public static boolean yearStyle() {
        // Gregorian rule: a year is leap when it is divisible by 4 but not by 100, or divisible by
        // 400. So a year divisible by 100 but not by 400 is not leap.
        return ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) ? true
                : false;
    }

    /**
     * 功能描述：根据指定年份获取是否为闰年
     */
    public static boolean yearStyle(int year) {
        return ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) ? true
                : false;
    }

    /**
     * On a parse failure, the stack trace is printed and the returned Calendar still holds the
     * current time, so a bad string looks the same as now.
     */
    public static Calendar stringToCalendar(String str) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = simpleDateFormat.parse(str);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
    /**
     * @return String 获得当前的年份
     */
    public static String getcurrentYear() {
        // Reads the clock on every call, unlike the static year field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String currentYear = format.format(date);
        return currentYear;
    }
    /**
    	 * String转Calendar
    	 */
    	public static Calendar stringToCalendar(String str, String pattern) {
    		Calendar calendar = Calendar.getInstance();
    		try {
    			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
    			Date date = simpleDateFormat.parse(str);
    			calendar.setTime(date);
    		} catch (ParseException e) {
    			e.printStackTrace();
    		}
    		return calendar;
    	}
	/**
	 * long 转  String
	 * */
	public static String longTimeToString(long time){
		SimpleDateFormat format =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
		// time is milliseconds since the epoch; Format.format accepts the boxed Long and treats it
		// as a date.
		return format.format(time);
	}
	public static String[] getEmptyHours() {
    	// Reads the live hour, so at hour 22 the array is {22点, 23点}. It always has at least one
    	// entry, because the hour is at most 23.
    	int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    	String[] hours = new String[24 - hour];
    	for(int i = 0;i < 24-hour;i++){
    		hours[i] = String.valueOf(hour+i + "点");
    		
    	}
    	return hours;
    }

    /**
     * 获取当前的日期(MM-dd)
     */
    public static String getNowDate() {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        String str = df.format(calendar.getTime());
        return str;
    }
    /**
     * 判断所选时间是否已经过了
     * @param chooseDateTime MM-dd HH:mm  如：4月12日 9:42  则04-12 09:42
     */
    public static boolean isBeforeNowTime(String chooseDateTime){
    	boolean isYes = true;
    	try {
        	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
        	// Prepends the current year, so "04-12 09:42" becomes a full timestamp in this year.
        	// Milliseconds are zeroed on now but seconds are not, so a choice in the current
        	// minute counts as past once a second has gone by. A parse error leaves the result
        	// true.
        	Date date = df.parse(String.format("%s-%s",calendar.get(Calendar.YEAR),chooseDateTime));
        	Calendar calendars = Calendar.getInstance();
        	calendars.setTime(date);
        	if(calendars.compareTo(calendar) == -1){
        		isYes = true;
        	}else{
        		isYes = false;
        	}
		} catch (Exception e) {
		}
    	return isYes;
    }

    /**
     * 获取从指定日期起的30天
     *
     * @return String[]
     */
    public static String[] getNextMonthArray(long curDateLong) {
        String[] strings;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Fills 30 consecutive yyyy-MM-dd strings, starting with the given day; Calendar.add
            // carries over into the next month and year.
            strings = new String[30];
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(curDateLong);
            strings[0] = sdf.format(calendar.getTime());
            for (int i = 1; i < 30; i++) {
                calendar.add(Calendar.DATE, 1);
                strings[i] = sdf.format(calendar.getTime());
            }
        } catch (Exception e) {
            // On any exception, the result is a one-element array holding an empty string rather
            // than null.
            strings = new String[]{""};
        }
        return strings;
    }
}
