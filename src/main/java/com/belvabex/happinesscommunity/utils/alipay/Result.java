/*
 * Scans the raw pay answer for the resultStatus pair and stores its value, without braces, in
 * resultStatus. parseResult must run before resultStatus is read, and the field stays null when
 * raw is null or has no such key.
 */
package com.belvabex.happinesscommunity.utils.alipay;

/**
 * Reads the answer of PayTask.pay, a text of key={value} pairs joined by ';', for example
 * resultStatus={9000};memo={};result={...}.
 */
public class Result {

    private final String raw;
    public String resultStatus;

    public Result(String raw) {
        this.raw = raw;
    }

    public void parseResult() {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            // eq > 0 skips parts that have no '=' or start with one, and the key is trimmed before
            // it is compared.
            if (eq > 0 && "resultStatus".equals(part.substring(0, eq).trim())) {
                String value = part.substring(eq + 1).trim();
                // "resultStatus={9000}" gives "9000". A value without braces is kept as it is, and
                // only the first match counts.
                if (value.startsWith("{") && value.endsWith("}")) {
                    value = value.substring(1, value.length() - 1);
                }
                resultStatus = value;
                return;
            }
        }
    }
}
