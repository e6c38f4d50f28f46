/*
 * Reads a seller's invoice settings from the response and decides whether an invoice can be
 * issued, using the current user's state from UserUtils.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.UserUtils;

public class SellerBillResp extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * invoiceRule : 1
         * invoiceTarget : 1
         */

        private String invoiceRule;
        private String invoiceTarget;

        public String getInvoiceRule() {
            return invoiceRule;
        }

        public void setInvoiceRule(String invoiceRule) {
            this.invoiceRule = invoiceRule;
        }

        public String getInvoiceTarget() {
            return invoiceTarget;
        }

        public void setInvoiceTarget(String invoiceTarget) {
            this.invoiceTarget = invoiceTarget;
        }

        public boolean hasBill() {
            // Three rules must all pass: the rule is not "0", target "2" is allowed only when
            // UserUtils.isVerifier() is true, and target "3" is blocked when
            // UserUtils.isUnLinkCompany() is true. A null rule passes the first check, because
            // "0".equalsIgnoreCase(null) is false.
            return !"0".equalsIgnoreCase(invoiceRule)
                    && !("2".equalsIgnoreCase(invoiceTarget) && !UserUtils.isVerifier())
                    && !("3".equalsIgnoreCase(invoiceTarget) && UserUtils.isUnLinkCompany());
        }

        public String getOpenBillType() {
            // Returns "0" when hasBill fails and the rule otherwise. For example, rule "1" with
            // target "2" and a non-verifier user gives "0".
            return !hasBill() ? "0" : invoiceRule;
        }
    }
}
