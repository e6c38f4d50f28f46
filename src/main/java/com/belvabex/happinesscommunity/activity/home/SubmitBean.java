/*
 * Plain mutable holder grouping an Address, three strings and a list of product entries. Each
 * entry extends GoodBuyBean.Data with a list of Gson JsonObject options. There is no logic or
 * validation, and every field stays null until its setter is called.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.google.gson.JsonObject;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.GoodBuyBean;

import java.util.List;

public class SubmitBean {

    private Address address;
    private String payType;
    private String transit;
    private String note;
    private List<SubmitDataBean> product;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTransit() {
        return transit;
    }

    public void setTransit(String transit) {
        this.transit = transit;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<SubmitDataBean> getProduct() {
        return product;
    }

    public void setProduct(List<SubmitDataBean> product) {
        this.product = product;
    }

    public static class SubmitDataBean extends GoodBuyBean.Data {
        /**
         * Exposed through getOptionJson and setOptionJson rather than accessors named after the
         * field, so anything that maps fields by name sees the key option.
         */
        private List<JsonObject> option;

        public void setOptionJson(List<JsonObject> option) {
            this.option = option;
        }

        public List<JsonObject> getOptionJson() {
            return option;
        }
    }
}
