/*
 * Computes a request signature and attaches it as the sign header. It starts from the fixed app
 * and device fields that the interceptor also sends as headers, then lays URL query parameters and
 * form fields over them. For a multipart body, it only changes the values of keys already present.
 * The map is written out with keys in ascending order as k=v& pairs, a fixed key pair is appended,
 * and the string is hashed with SHA-1 into lowercase hex.
 */
package com.belvabex.happinesscommunity.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.constant.AppConfig;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

import okio.Buffer;

/**
 * 根据请求参数生成sign
 */
public class SignBuilder {

    public static Request newBuilder(Request.Builder builder, String time) throws IOException {


        // Built once only to read the URL and body. The sign header is then added to the builder,
        // and a second build returns the signed request.
        Request request = builder.build();
        Map<String, String> rootMap = getBaseMap(time);
        HttpUrl mHttpUrl = request.url();
        mHttpUrl.queryParameterNames();
        int i;
        for (i = 0; i < mHttpUrl.querySize(); i++) {
            // Query parameters overwrite base fields of the same name, and a repeated name keeps
            // its last value. A parameter with no value is stored as null and signs as name=null.
            rootMap.put(mHttpUrl.queryParameterName(i), mHttpUrl.queryParameterValue(i));
        }
        if (request.body() instanceof FormBody) {
            FormBody requestBody = (FormBody) request.body();
            for (i = 0; i < requestBody.size(); i++) {
                rootMap.put(requestBody.name(i), requestBody.value(i));
            }
        } else if (request.body() instanceof MultipartBody) {
            MultipartBody requestBody = (MultipartBody) request.body();
            Buffer buffer = new Buffer();
            // Writes the whole multipart body into memory so it can be read as text.
            requestBody.writeTo(buffer);
            String jsonParams = buffer.readUtf8();
            Gson gson = new Gson();
            Map<String, String> jsonParamsMap = null;
            try {
                jsonParamsMap = gson.fromJson(jsonParams, HashMap.class);
            } catch (JsonSyntaxException e) {
                // a multipart body that is not JSON adds nothing to the sign
            }
            if (jsonParamsMap != null) {
                for (Map.Entry<String, String> entry : jsonParamsMap.entrySet()) {
                    // Only keys already in the map are replaced; keys that appear only in the body
                    // are ignored.
                    if (rootMap.containsKey(entry.getKey())) {
                        rootMap.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }

        // 拼接参数字符串生成Sign
        String encryptedSign = encryptToSHA(getSign(rootMap));
        // Uses addHeader, so any sign header already on the request stays alongside this one.
        builder.addHeader("sign", encryptedSign);
        return builder.build();
    }

    public static String encryptToSHA(String info) {
        byte[] digesta = null;
        try {
            MessageDigest alga = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so non-ASCII values hash according to
            // that charset.
            alga.update(info.getBytes());
            digesta = alga.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byte2hex(digesta);
    }

    public static String byte2hex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，不足两位时补0
            String hv = Integer.toHexString(src[i] & 0xFF);
            // Example: byte -1 masks to 255 and gives "ff", while byte 10 gives "a", padded to
            // "0a". Each byte therefore yields two characters, so a SHA-1 digest becomes 40.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();

    }

    private static String sort(Map<String, String> params) {
        List<String> list = new ArrayList<>();
        for (String key : params.keySet()) {
            list.add(key);
        }
        // HashMap order is unspecified, so keys are sorted in natural String order to give a
        // stable string; for example, {b=2, a=1} yields "a=1&b=2&".
        Collections.sort(list);
        StringBuilder sortAsc = new StringBuilder("");
        for (String key : list) {
            sortAsc.append(key + "=" + params.get(key) + "&");
        }

        return sortAsc.toString();
    }

    private static String getSign(Map<String, String> params) {
        // The trailing & left by sort joins directly onto the appended key pair.
        return sort(params) + "key=SIGN_KEY_PLACEHOLDER";
    }

    private static Map<String, String> getBaseMap(String time) {
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", AppConfig.getAppVersion(TownApplicationLike.getInstance()));
        params.put("companyCode", "tw");
        params.put("mobileName", AppConfig.getMobileName());
        params.put("mobileNo", AppConfig.getAndroidId(TownApplicationLike.getInstance()));
        params.put("mobileType", "20");
        params.put("mobileVersion", AppConfig.getOSVersion());
        params.put("time", time);
        params.put("version", "2");
        // Matches the interceptor, which sends token only when it is non-empty, so the signed
        // fields equal the sent headers.
        if (!TextUtils.isEmpty(SePref.getToken())) {
            params.put("token", SePref.getToken());
        }
        return params;
    }
}
