/*
 * Static string helpers for null-tolerant defaults, number parsing and formatting, asset reading,
 * URL query building and display labels. Most of them turn null or bad input into a fallback value
 * instead of throwing.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class StringUtils {

    public static String newString(String str) {
        return str == null ? "" : str;
    }

    /**
     * Rounds with DecimalFormat's default half-even mode, so 2.5 gives "2" and 3.5 gives "4"; null
     * gives an empty string.
     */
    public static String doubleToIntegerString(Double dou) {
        String valueStr = "";
        if (dou == null) {
            valueStr = "";
        } else {
            DecimalFormat df = new DecimalFormat("######0");
            valueStr = df.format(dou);
        }
        return valueStr;
    }

    public static String doubleToString(Double dou) {
        String valueStr = "";
        if (dou == null) {
            valueStr = "0.00";
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            valueStr = df.format(dou);
        }
        return valueStr;
    }

    /**
     * Any parse failure, including a null argument, returns 0.
     */
    public static float toFloat(String obj) {
        try {
            return Float.parseFloat(obj);
        } catch (Exception e) {
        }
        return 0;
    }

    public static double toDouble(String obj) {
        try {
            return Double.parseDouble(obj);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns the first character uppercased if it is an ASCII letter. Anything else, including an
     * empty or null string, maps to the fixed "热" group.
     */
    public static String getAlpha(String str) {
        if (str == null || str.length() == 0) {
            return "热";
        } else {
            char c = str.substring(0, 1).charAt(0);
            // 正则表达式，判断首字母是不是A-Z
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(String.valueOf(c)).matches()) {
                return String.valueOf(c).toUpperCase(Locale.getDefault());
            } else {
                return "热";
            }
        }
    }

    /**
     * Lines are joined without separators, so a multi-line asset comes back as one line. On any
     * failure the text read so far is returned, which may be "".
     */
    public static String getFromAssets(Context context, String fileName) {
        String Result = "";
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            inputReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputReader != null) {
                    inputReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Result;
    }

    public static String parseNullToZero(String str) {
        if (TextUtils.isEmpty(str)) return "0";
        return str;
    }

    public static String parseOrderToZero(String str) {
        if (TextUtils.isEmpty(str)) return "0.00";
        return str;
    }

    /**
     * Treats null, the literal text "null" and whitespace-only strings alike as empty.
     */
    public static boolean isNull(String str) {
        if (str == null || str.equals("null") || str.trim().equals(""))
            return true;
        else
            return false;
    }

    /**
     * Unparseable input becomes 0.0, so "abc" gives "0.00".
     */
    public static String doubleStringToString(String dou) {
        return doubleToString(stringToDouble(dou));
    }

    public static Double stringToDouble(String string) {
        Double sResult = 0.0;
        try {
            sResult = Double.parseDouble(string);
        } catch (Exception e) {
        }
        return sResult;
    }

    /**
     * Parses obj.toString(), so an Integer 5 gives 5, but "5.0" cannot be parsed as an int and
     * gives 0.
     */
    public static int toInt(Object obj) {
        if (obj != null) {
            return toInt(obj.toString(), 0);
        }
        return 0;
    }

    public static int toInt(String str, int defValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static String getPhoneStr(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        } else {
            return phone.replace("-", "");
        }
    }

    public static String toString(int value) {
        try {
            return String.valueOf(value);
        } catch (Exception e) {
        }
        return "";
    }

    public static String withMoney(String money) {
        if (money == null) {
            return "¥";
        }
        return "¥" + money;
    }

    /**
     * Appends "?k=v&k=v" in the HashMap's iteration order, which is not guaranteed. Keys and
     * values are added exactly as given. A null or empty map leaves the URL unchanged, because the
     * buffer is only created for the first entry.
     */
    public static String getUrl(String url, HashMap<String, String> param) {
        String newUrl = url;
        StringBuffer buffer = null;
        if (param != null) {
            Set<String> set = param.keySet();
            Iterator<String> iterable = set.iterator();
            while (iterable.hasNext()) {
                String key = iterable.next();
                String value = param.get(key);
                if (buffer == null) {
                    buffer = new StringBuffer();
                    buffer.append("?");
                } else {
                    buffer.append("&");
                }
                buffer.append(key);
                buffer.append("=");
                buffer.append(value);
            }
            if (buffer != null) {
                String append = buffer.toString();
                newUrl += append;
            }
        }
        return newUrl;
    }

    /**
     * 删除字符串中的所有的空格
     */
    public static String removeAllSpace(String str) {
        // Removes only the ASCII space character; tabs and other whitespace stay.
        return str == null ? "" : str.replace(" ", "");
    }
    /**
     * 获取发票类型
     */
    public static String getInvoiceTypeStr(String invoiceType) {
        if (TextUtils.isEmpty(invoiceType)) return "";
        if (invoiceType.equalsIgnoreCase("1")) {
            return "增值税普通发票";
        }else if (invoiceType.equalsIgnoreCase("2")){
            return "增值税专用发票";
        }
        return "";
    }
    /**
     * Same formatting as PriceUtils.getPriceString, except that null gives "" instead of "0".
     */
    public static String getDoubleToNatureString(Double number) {
        String valueStr = "";
        if (number == null) {
            valueStr = "";
        } else if ((int) number.doubleValue() == number.doubleValue()) {
            valueStr = String.valueOf((int) number.doubleValue());
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            valueStr = df.format(number);
        }
        return valueStr;
    }
    /**
     * 数量展示格式
     */
    public static String getRedNum(int number){
        // Caps the badge count: 150 gives "99+", while 0 and negative values give "0".
        return number > 99 ? "99+" : number <= 0 ? "0" : StringUtils.toString(number);
    }


}
