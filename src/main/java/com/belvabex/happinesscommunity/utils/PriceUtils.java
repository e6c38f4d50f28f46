/*
 * Formats prices as text: getPriceString drops the decimals of whole amounts, and getPriceStyle
 * builds a "¥" label from it with the integer digits enlarged.
 */
package com.belvabex.happinesscommunity.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;

public class PriceUtils {
    /**
     * @param price     原价
     * @param textStyle 价格单位
     */
    public static SpannableStringBuilder getPriceStyle(Double price, String textStyle) {
        // null becomes "0" here, which matches the one-character span used for null below.
        String valueStr = getPriceString(price);
        String priceText = "\u00A5" + valueStr + textStyle;
        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        //设置文本大小
        RelativeSizeSpan span_1 = new RelativeSizeSpan(1.3f);
        // The span covers the characters of the integer part right after the "¥" sign. For 12.5
        // with unit "元" the text is "¥12.50元", "12" has length 2, and indices 1 to 3 ("12") are
        // enlarged 1.3 times.
        builder.setSpan(span_1, 1, (price == null ? 1 : String.valueOf(price.intValue()).length())+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String getPriceString(Double price) {
        String valueStr = "";
        if (price == null) {
            valueStr = "0";
        } else if ((int) price.doubleValue() == price.doubleValue()) {
            valueStr = String.valueOf((int) price.doubleValue());
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            valueStr = df.format(price);
        }
        return valueStr;
    }


}
