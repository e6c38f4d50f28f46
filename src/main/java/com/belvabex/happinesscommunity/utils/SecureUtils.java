/*
 * Hashes the UTF-8 bytes of a text with MD5 or SHA-1 and returns the digest as lower-case hex.
 * getMD5 and getSHA differ only in the algorithm name they pass to digest.
 */
package com.belvabex.happinesscommunity.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of a text as lower-case hex.
 */
public class SecureUtils {

    public static String getMD5(String text) {
        return digest("MD5", text);
    }

    public static String getSHA(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            // Fixing UTF-8 makes the same text give the same hash whatever the device's default
            // charset.
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte becomes two hex digits, high half first. The 0xF mask drops sign bits,
                // so byte -1 gives "ff", and MD5 yields 32 characters while SHA-1 yields 40.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5 and SHA-1.
            throw new IllegalStateException(e);
        }
    }
}
