package com.belvabex.happinesscommunity.utils;

import android.util.Base64;

import com.belvabex.happinesscommunity.constant.AppConfig;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the values the backend sends encrypted (the Alipay keys and seller data): Base64 text
 * of AES/ECB/PKCS5Padding ciphertext under the key AppConfig.KEY, whose UTF-8 bytes must be 16, 24
 * or 32 long. With the placeholder key decrypt throws, and the payment does not start.
 */
public class AESOperator {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static AESOperator instance;

    private AESOperator() {
    }

    public static synchronized AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    public String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AppConfig.KEY.getBytes(UTF8), "AES"));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), UTF8);
    }
}
