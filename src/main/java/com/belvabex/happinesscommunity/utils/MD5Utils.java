package com.belvabex.happinesscommunity.utils;

/**
 * The pay password's hash: SecureUtils.getMD5 under the name the wallet code uses.
 */
public class MD5Utils {

    public static String md5(String text) {
        return SecureUtils.getMD5(text);
    }
}
