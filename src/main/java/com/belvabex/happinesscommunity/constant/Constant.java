/*
 * Holds numeric codes for service types, item layout sub-types and message direction, plus helpers
 * that build paging request parameters as string maps. Each helper returns a new HashMap, so
 * callers may add further request fields to it.
 */
package com.belvabex.happinesscommunity.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 一些常量
 */
public class Constant {

    public static final String ACTIVE_STATUS_END = "3";

    /**
     * Service type codes run from 101 to 106, and RECEIVE_MESSAGE reuses 101, so a raw number only
     * has meaning together with the group it came from.
     */
    public static final int SERVE_TYPE_COMPANY = 101;
    public static final int SERVE_TYPE_PUBLIC = 102;
    public static final int SERVE_TYPE_REPORT = 103;
    public static final int SERVE_TYPE_COMPLAINT = 104; //投诉建议
    public static final int SERVE_TYPE_PRAISE = 105;
    public static final int SERVE_TYPE_EXPRESS = 106;
    /**
     * Sub-type codes run from 1 to 7, but the H5 form is 3 and the app form is 4, so the
     * declaration order does not follow the numbers.
     */
    public static final int SUB_TYPE_SMALL_IMG = 1;
    public static final int SUB_TYPE_BIG_IMG = 2;
    public static final int SUB_TYPE_APP_FORM = 4;
    public static final int SUB_TYPE_H5_FORM = 3;
    //权限验证的单独h5界面
    public static final int SUB_TYPE_H5_AUTHORITY = 5;
    public static final int SUB_TYPE_H5 = 6;
    public static final int SUB_TYPE_ONE_KEY_SERVER = 7;
    /**
     * SEND_MESSAGE and RECEIVE_MESSAGE mark the direction of a message, 100 for outgoing and 101
     * for incoming.
     */
    public static final int RECEIVE_MESSAGE = 101;
    public static final int SEND_MESSAGE = 100;

    //拼接分页的参数
    public static Map<String, String> getPagerParams(int currentPage, int pageSize) {
        Map<String, String> param = new HashMap<>();
        // Numbers become decimal strings by concatenation, so page 2 with size 20 yields curPage
        // "2" and pageSize "20".
        param.put("curPage", currentPage + "");
        param.put("pageSize", pageSize + "");
        return param;
    }

    public static Map<String, String> getPagerParams(int currentPage) {
        Map<String, String> param = new HashMap<>();
        param.put("curPage", currentPage + "");
        // The page size here is the literal "20", matching AppConfig.PagSize, but it will not
        // follow that field if it changes.
        param.put("pageSize", "20");
        return param;
    }

    public static class AppFunctionName{
        /**
         * These names are not final, so any code can reassign them at run time.
         */
        public static String HEADER_HUNTER = "head_hunter";
        public static String FAST_CAR = "fast_car";
        public static String Company_First_Set_Pwd="company_first_set_pwd";
    }
}
