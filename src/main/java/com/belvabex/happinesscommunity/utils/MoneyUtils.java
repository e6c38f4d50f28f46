package com.belvabex.happinesscommunity.utils;

import android.text.SpannableStringBuilder;

/**
 * Money texts. getPriceStyle and withMoney are PriceUtils' and StringUtils' under the names the
 * order screens use.
 */
public class MoneyUtils {

    public static SpannableStringBuilder getPriceStyle(Double price, String unit) {
        return PriceUtils.getPriceStyle(price, unit);
    }

    public static String withMoney(String money) {
        return StringUtils.withMoney(money);
    }

    /**
     * Two decimals: "12.5" gives "12.50"; null or a non-number gives "0.00".
     */
    public static String strToD2(String money) {
        return StringUtils.doubleStringToString(money);
    }

    /**
     * The yen sign, a space and two decimals: 12.5 gives "¥ 12.50".
     */
    public static String withSpaceMoney(double money) {
        return "¥ " + StringUtils.doubleToString(money);
    }

    public static String withSpaceMoney(String money) {
        return "¥ " + strToD2(money);
    }
}
