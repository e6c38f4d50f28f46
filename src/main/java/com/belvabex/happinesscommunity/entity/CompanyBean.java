/*
 * Holds a company's name and id plus a choose flag, and is Serializable so it can be passed whole;
 * only the two-argument constructor normalises its inputs.
 */
package com.belvabex.happinesscommunity.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class CompanyBean implements Serializable {
    private String companyName;
    private String companyId;
    private boolean isChoose;

    public CompanyBean() {
    }

    /**
     * Null or empty arguments become "", so beans built here never return null names or ids; the
     * no-arg constructor and the setters store values unchanged, null included.
     */
    public CompanyBean(String mCompanyName, String mCompanyId) {
        this.companyName = TextUtils.isEmpty(mCompanyName) ? "" : mCompanyName;
        this.companyId = TextUtils.isEmpty(mCompanyId) ? "" : mCompanyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
