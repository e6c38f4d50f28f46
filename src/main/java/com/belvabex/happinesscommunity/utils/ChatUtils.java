/*
 * Decides when chat messages get a time label and turns a timestamp string into a relative label
 * in Chinese.
 */
package com.belvabex.happinesscommunity.utils;

import cn.jpush.im.android.api.model.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChatUtils {

	public static final int Interval = 5;

	/**
	 * A first message (lastMsg null) always shows its time. Otherwise the gap is counted in whole
	 * minutes, since integer division drops the seconds, and must exceed Interval. For example, 5
	 * min 59 s gives 5 and returns false, while 6 min returns true.
	 */
	public static boolean showTime(Message lastMsg, Message thisMsg) {
		if (lastMsg == null) {
			return true;
		}

		long lastTime = lastMsg.getCreateTime();
		long thisTime = thisMsg.getCreateTime();
		long interval = (thisTime - lastTime) / 1000 / 60;

		if (interval > Interval) {
			return true;
		}

		return false;
	}

	/**
	 * Parses yyyy-MM-dd HH:mm:ss and buckets the age in minutes: under 10 is "just now", under 60
	 * gives minutes, under 1440 gives hours (150 gives 2), up to 5 days gives days, and beyond
	 * that the plain date. An unparsable string returns empty.
	 */
	public static String getShowTime(String szDateTime) {
		String szRet = "";
		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = sdfFormat.parse(szDateTime);
			Date curDate = new Date(System.currentTimeMillis());
			long spanTime = (curDate.getTime() - date.getTime()) / 1000 / 60;
			if (spanTime < (Interval * 2)) {
				szRet = "刚刚";
			} else if (spanTime < 60) {
				szRet = spanTime + "分钟前";
			} else if (spanTime < 24 * 60) {
				long nValue = spanTime / 60;
				szRet = nValue + "小时前";
			} else {
				spanTime = (spanTime) / (60 * 24);
				if (spanTime > 5) {
					szRet = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
				} else {
					szRet = spanTime + "天前";
				}
			}
		} catch (ParseException e) {

		}

		return szRet;
	}
}
