/*
 * Serializable, so an entry can be put in an Intent or Bundle. Its three strings have getters only
 * and are filled by parsing the JSON.
 */
package com.belvabex.happinesscommunity.entity.resp;

import java.io.Serializable;

/**
 * 快递公司（assets/express_data.json 的一项）：名称、编码、拼音首字母（常用快递为"热"）
 */
public class ExpressBean implements Serializable {

    private String name;
    private String number;
    private String shortPin;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getShortPin() {
        return shortPin;
    }
}
