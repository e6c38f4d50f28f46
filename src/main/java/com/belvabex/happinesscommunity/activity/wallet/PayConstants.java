/*
 * Shared constants: payment menu indexes matched in thirdPay, a currency symbol and string type
 * codes.
 */
package com.belvabex.happinesscommunity.activity.wallet;

public interface PayConstants {
    String RMB = "¥";
    int ZFB = 0;
    int WX = 2;
    int YL = 1;
    int BALANCE = 99;
    int NO_ONE = -1;
    String ORDER = "1";
    String RECHARGE = "2";
    String FLOW = "3";
    String WYJF = "4";
}
