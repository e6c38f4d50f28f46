/*
 * Lists result codes for the payment flow and the numeric pay-channel types used with them.
 */
package com.belvabex.happinesscommunity.constant;

public class UamaPayCode {

    /**
     * Result codes fill the range 1001 to 1008, with each value used only once.
     */
    public static final int BALANCE_CHANGE = 1008;
    // 密码锁定
    public static final int PWD_CLOCK = 1007;
    // 密码错误
    public static final int PWD_ERROR = 1006;
    // 网络未响应
    public static final int PAY_FAIL_BY_NET = 1005;
    // 支付成功
    public static final int PAY_SUCCESS = 1004;
    // 等待支付
    public static final int PAY_WAIT = 1003;
    // 支付失败
    public static final int PAY_ERROR = 1002;
    // 支付取消
    public static final int PAY_CANCEL = 1001;


    public class PayType{

        /**
         * Channel codes are not consecutive: balance is -2, and the other two channels are 0 and
         * 2.
         */
        public static final int Type_Balance = -2;

        public static final int Type_Aili = 0;

        public static final int Type_WeChat = 2;
    }
}
