/*
 * Hashes a byte array with the platform MessageDigest and writes the 16-byte result out as hex
 * text.
 */
package com.belvabex.happinesscommunity.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * 32 位小写十六进制的 MD5 摘要；没有 MD5 算法时返回 null
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first, and masking with 0xf drops the
                // sign extension, so byte -1 (0xff) gives ff.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
