/*
 * Gathers app-wide constants: home-screen service codes, cache and album file paths, order and
 * after-sale status values, pay-type codes, request and result codes, and mutable payment
 * settings. Most fields are compile-time constants, but the album path is fixed when the class
 * loads. The payment fields, mMode and caPath can be reassigned by any code. The one method turns
 * a sub pay type into the online or offline marker defined here.
 */
package com.belvabex.happinesscommunity.constant;

import android.os.Environment;

import java.io.File;

/**
 * @Description: 一些常量
 */
public class Constants {

    //首页服务代码定义
    public static final int POUR_CODE = 100;
    //维修业务代码
    public static final int REPAIR_CODE = 101;
    //缴物业费业务代码
    public static final int TENEMENT_PAY_CODE = 105;
    /**
     * Home service codes use the 100 to 126 range, and each value appears only once within this
     * group.
     */
    public static final int VISITOR_CODE = 104;
    public static final int EMS_CODE = 103;
    public static final int RESPONSE_CODE = 102;
    /**
     * PROPRIETORAUTONOMY and the four category codes from 1 to 4 form a separate small-number
     * range from the service codes.
     */
    public static final int PROPRIETORAUTONOMY = 5;
    public static final int AUTONOMY_RULE_CODE = 106;

    public static final int AUTHORITY_CODE = 107;

    public static final int PROCEDURE_VOTE_CODE = 110;

    public static final int VOLUNTEER_CODE = 109;

    public static final int AUTONOMY_VOTE_CODE = 108;

    //智能门禁
    public static final int SMART_DOOR_CODE = 112;
    public static final int EAGLE_EYE_CODE = 111;

    public static final int FLOW_CODE = 114;

    public static final int WISDOMBUTLER = 4;
    public static final int ONSITESERVICE = 1;
    public static final int ONLINEBOOKING = 2;
    public static final int ONLINESHOPPING = 3;

    public static final int HeadHunter_Code = 117;

    //早餐
    public static final int Breakfast_Code = 118;

    //下午茶
    public static final int Afternoon_Tea_Code = 119;

    //零食
    public static final int Snacks_Code = 120;

    public static final int Official_Renting_Code = 121;

    public static final int Renting_Code = 122;

    public static final int Surrounding_Build_Code = 123;

    public static final int Party_Member_Code = 124;

    public final static int Fast_Car_code = 125;

    public final static int Scan_Pay_code = 126;

    //停车
    public static final int PARKING_CODE = 115;

    public static final int MEET_CODE = 116;

    //返回参数对应的key值
    public static final String RESPONSE_DATA = "data";
    // 压缩后拍摄取得的图片（图片再储存卡暂时放置的地址）
    public static final String CACHE_FILE_FIRST = "community";
    /**
     * Relative cache path built from the platform separator, which on Android gives
     * "community/cache".
     */
    public static final String CACHE_FILE_SECOND = CACHE_FILE_FIRST + File.separator + "cache";
    public static final String IMAGE_FILE_HEAD = "vhead.png";
    /**
     * Resolves to "community/cache/vhead.png" on Android, and it is still relative, so callers
     * must join it to a base directory.
     */
    public static final String IMAGE_FILE_LOCATION = CACHE_FILE_SECOND + File.separator + IMAGE_FILE_HEAD;
    /**
     * This path is absolute and computed once when the class loads, for example external storage
     * plus "/community/lcapp/", ending with a separator.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + File.separator + "community" + File.separator + "lcapp" + File.separator;
    /**
     * OFF_LINE is "0" and ON_LINE is "9", and these are the only two values
     * getMoneyPayTypeBySubPayType returns.
     */
    public static final String OFF_LINE = "0";
    public static final String ON_LINE = "9";
    /**
     * Starts as null and is not final, so it stays null until some code assigns it.
     */
    public static String caPath = null;
    public static final int Customer_Not_Apply = 0;
    public static final int Customer_Waiting = 1;
    public static final int Customer_Return_Good = 2;
    /**
     * Shopper_Cancel and Customer_Waiting_Receive both equal 3, so a status of 3 alone cannot tell
     * them apart.
     */
    public static final int Shopper_Cancel = 3;
    public static final int Customer_Waiting_Receive = 3;
    public static final int Customer_Waiting_Refund = 4;
    public static final int Customer_Refund_Complete = 5;
    public static final int Customer_Cancel_By_user = 6;
    public static final int Customer_Closed = 7;
    /**
     * ORDER_WAIT_DEAL shares the value 6 with Customer_Cancel_By_user, so order codes and
     * after-sale codes must be read within their own group.
     */
    public static final int ORDER_WAIT_DEAL = 6;
    // 申请表单的类型 1取消申请 2退货
    public final static String cancelApplyForm = "1";
    public final static int cancelApplyFormType = 1;
    public final static String returnGoods = "2";
    public final static int returnGoodsType = 2;

    public static final String X_Z_H_Q = "xzhq"; //小站海区
    public static final String Z_W_F_W = "zwfw"; //周围服务
    public static final String X_Z_F_W = "xzfw"; //小站服务
    public static final String D_B_F_W = "dbfw"; //党邦服务
    /**
     * Order list states run from 0 to 5, in order: to pay, not received, received, in process,
     * complete and closed.
     */
    public static final int ORDER_PAY = 0;
    public static final int ORDER_UNRECIEVE = 1;
    public static final int ORDER_RECIEVE = 2;
    public static final int ORDER_DEAL = 3;
    public static final int ORDER_COMPLETE = 4;
    public static final int ORDER_CLOSE = 5;

    /**
     * Payment-category codes run from "1" to "7" as strings, and because the fields are static
     * constants they can be read without an outer instance.
     */
    public class PayType {

        public static final String Type_Order = "1";

        public static final String Type_Recharge = "2";

        public static final String Type_Flow_Recharge = "3";

        public static final String Type_Meet = "4";

        public static final String Type_Parking = "5";

        public static final String Type_Scan_pay = "6";

        public static final String Type_WYJF = "7";
    }

    /**
     * Sub pay type codes: "1" is offline, "2" is online and "3" allows both.
     */
    public static final String PayType_All = "3";

    public static final String PayType_OnLine = "2";

    public static final String PayType_OutLine = "1";

    /**
     * REQUEST_SIMPLE is a request code, and the RESULT_OK codes (105, 106, 107) mark which kind of
     * screen returned a result.
     */
    public static final int REQUEST_SIMPLE = 191;

    public static final int RESULT_OK_SIMPLE = 107;

    //网络请求之后的详情列表的结果标记
    public static final int RESULT_OK_DETAIL = 105;
    //网络请求之后的普通列表的结果标记
    public static final int RESULT_OK_LIST = 106;

    //每页展示的数量
    public static final int pageSize = 20;

    /**
     * The payment settings below are mutable statics, and the partner, seller and key fields start
     * empty.
     */
    public static String mMode = "00";
    public static String NOTIFY_URL = "";
    public static String PARTNER = "";
    public static String SELLER = "";
    public static String RSA_PRIVATE ="";
    public static String RSA_PUBLIC =  "";

    /**
     * "2" and "1" are matched exactly, so "1" gives OFF_LINE ("0"), while "2", "3", null or
     * anything else gives ON_LINE ("9"). A null input does not throw, because the literal is the
     * receiver of equalsIgnoreCase.
     */
    public static String getMoneyPayTypeBySubPayType(String payType) {
        if ("2".equalsIgnoreCase(payType)) {
            //在线支付
            return ON_LINE;
        } else if ("1".equalsIgnoreCase(payType)) {
            //线下支付
            return OFF_LINE;
        } else {
            //线上支付
            return ON_LINE;
        }
    }
}
