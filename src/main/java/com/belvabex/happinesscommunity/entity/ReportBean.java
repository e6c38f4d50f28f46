/*
 * Holds one report reason with a hint message and a chosen flag, and is Serializable.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class ReportBean implements Serializable {
    private String reportName;
    private boolean isChoose;
    private String reportHintMsg;

    public ReportBean(){}
    /**
     * Arguments come as name, hint, chosen, which differs from the field order, and swapping the
     * two strings compiles without error.
     */
    public ReportBean(String reportName,String reportHintMsg, boolean isChoose) {
        this.reportName = reportName;
        this.isChoose = isChoose;
        this.reportHintMsg=reportHintMsg;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getReportHintMsg() {
        return reportHintMsg;
    }

    public void setReportHintMsg(String reportHintMsg) {
        this.reportHintMsg = reportHintMsg;
    }
}
