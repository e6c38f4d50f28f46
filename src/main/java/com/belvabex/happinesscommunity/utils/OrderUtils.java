/*
 * Maps the numeric or string codes of orders, after-sale requests, payment methods, refund types,
 * ratings and meeting orders to fixed display labels. Each mapper is independent and returns an
 * empty string for a code it does not list, except getPayStyle, which falls back to the
 * account-balance label. Two helpers go further: getOrderContent colours a leading '#…#' tag in
 * order text, and isGoodsOrder classifies an order by its subject code.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.belvabex.happinesscommunity.R;

public class OrderUtils {
    /**
     * Order status codes 0 to 6; any other value leaves the label empty.
     */
    public static String getStatus(int status) {
        String statusStr = "";
        switch (status) {
            case 0:
                statusStr = "待付款";
                break;
            case 1:
                statusStr = "待接收";
                break;
            case 2:
                statusStr = "处理中";
                break;
            case 3:
                statusStr = "待评价";
                break;
            case 4:
                statusStr = "已完成";
                break;
            case 5:
                statusStr = "已关闭";
                break;
            case 6:
                statusStr = "待处理";
                break;
        }
        return statusStr;
    }

    /**
     * The orange span starts at index 0 and ends just after the first '#' found from index 1 on,
     * so for "#tag#rest" it colours "#tag#" and leaves "rest" in the default colour.
     */
    public static SpannableStringBuilder getOrderContent(Context context, String orderContent){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(orderContent);
        //设置文本颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.orange));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, orderContent.indexOf("#",1)+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }


    /**
     * Returns false for a null code, which is only logged, and false for the four codes 100 to
     * 103. Every other value returns true, including text that StringUtils.toInt cannot parse:
     * "abc" becomes 0, which is not in the excluded set.
     */
    public static boolean isGoodsOrder(String subjectCode) {
        boolean isGoodsOrder = false;
        if (subjectCode == null){
            Log.i("devtag","Utils.isGoodsOrder 里面有null值");
        }else if (StringUtils.toInt(subjectCode) != 101 && StringUtils.toInt(subjectCode) != 100
                && StringUtils.toInt(subjectCode) != 102 && StringUtils.toInt(subjectCode) != 103) {
            isGoodsOrder = true;
        }

        return isGoodsOrder;
    }

    /**
     * After-sale progress codes 1 to 7; 0 and out-of-range values give an empty string.
     */
    public static String getAfterSale(int status) {
        String statusStr = "";
        switch (status) {
            case 1:
                statusStr = "等待受理";
                break;
            case 2:
                statusStr = "寄回商品";
                break;
            case 3:
                statusStr = "客服收货";
                break;
            case 4:
                statusStr = "等待退款";
                break;
            case 5:
                statusStr = "完成退款";
                break;
            case 6:
                statusStr = "已经取消";
                break;
            case 7:
                statusStr = "已经关闭";
                break;
        }
        return statusStr;
    }

    /**
     * Code 0 is offline payment, and status 1 adds the "paid" marker. Codes 1 to 5 and 9 have
     * their own labels. Any other parsed value, for example 7, returns the same account-balance
     * label as code 5.
     */
    public static String getPayStyle(String style, int status) {
        int payStyle = Utils.getIntByStr(style);
        if (payStyle == 0) {
            if (status == 1) {
                return "线下支付（已付款）";
            } else {
                return "线下支付";
            }
        }
        if (payStyle == 1) {
            return "支付宝";
        } else if (payStyle == 2) {
            return "银联";
        } else if (payStyle == 3) {
            return "微信";
        } else if (payStyle == 4) {
            return "一网通";
        } else if (payStyle == 5) {
            return "账户余额";
        } else if (payStyle == 9) {
            return "线上支付";
        }
        return "账户余额";
    }

    /**
     * Parses the status text with the same helper as the style before delegating, so "1" marks an
     * offline payment as paid.
     */
    public static String getPayStyle(String style, String status) {
        return getPayStyle(style, Utils.getIntByStr(status));
    }

    /**
     * Same codes and wording as getAfterSale, but with a newline between the two halves so each
     * label wraps onto two lines of a button.
     */
    public static String getAfterSaleBtnText(int status) {
        String statusStr = "";
        switch (status) {
            case 1:
                statusStr = "等待\n受理";
                break;
            case 2:
                statusStr = "寄回\n商品";
                break;
            case 3:
                statusStr = "客服\n收货";
                break;
            case 4:
                statusStr = "等待\n退款";
                break;
            case 5:
                statusStr = "完成\n退款";
                break;
            case 6:
                statusStr = "已经\n取消";
                break;
            case 7:
                statusStr = "已经\n关闭";
                break;
        }
        return statusStr;
    }

    /**
     * The string switch throws NullPointerException on a null argument; codes other than "1" or
     * "2" give an empty string.
     */
    public static String getCustomerType(String customertype) {
        String statusStr = "";
        switch (customertype) {
            case "1":
                statusStr = "申请取消订单";
                break;
            case "2":
                statusStr = "申请退货";
                break;
        }
        return statusStr;
    }

    /**
     * Compares the float exactly against whole numbers 1 to 5, so a fractional rating such as 3.5
     * matches nothing and yields an empty string.
     */
    public static String getFeel(float feel) {
        String feelStr = "";
        if (feel == 1) {
            feelStr = "失望";
        } else if (feel == 2) {
            feelStr = "不满";
        } else if (feel == 3) {
            feelStr = "一般";
        } else if (feel == 4) {
            feelStr = "满意";
        } else if (feel == 5) {
            feelStr = "惊喜";
        }
        return feelStr;
    }

    /**
     * Meeting orders use their own string codes "1" to "3", which differ from getStatus (there "1"
     * is not the unpaid state). A null argument throws NullPointerException in the switch.
     */
    public static String getMeetOrderStatus(String status) {
        String statusStr = "";
        switch (status) {
            case "1":
                statusStr = "待付款";
                break;
            case "2":
                statusStr = "已完成";
                break;
            case "3":
                statusStr = "已关闭";
                break;
        }
        return statusStr;
    }
}
