/*
 * Holds the enterprise data a settings screen shows, built in one step by the constructor.
 * Afterwards only the contact phone and the introduction can change; the other five fields stay
 * fixed.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * The base data of an enterprise as its settings screen shows it.
 */
public class CompanyBaseInfo {
    private String id;
    private String companyHead;
    private String companyName;
    private String companyAddress;
    private String companyLinkPhone;
    private String companyPhone;
    private String companyIntro;

    public String getId() {
        return id;
    }

    public String getCompanyHead() {
        return companyHead;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyLinkPhone() {
        return companyLinkPhone;
    }

    public void setCompanyLinkPhone(String companyLinkPhone) {
        this.companyLinkPhone = companyLinkPhone;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }

    /**
     * Arguments are positional: id, head, name, address, link phone, phone, intro. The two phones
     * sit side by side and share a type, so swapping them still compiles but mixes up the contact
     * phone and the account phone.
     */
    public CompanyBaseInfo(String id, String companyHead, String companyName, String companyAddress,
                           String companyLinkPhone, String companyPhone, String companyIntro) {
        this.id = id;
        this.companyHead = companyHead;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.companyLinkPhone = companyLinkPhone;
        this.companyPhone = companyPhone;
        this.companyIntro = companyIntro;
    }
}
