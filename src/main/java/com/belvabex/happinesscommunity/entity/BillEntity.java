/*
 * Turns a flat bill result list into one Parent group per distinct date string, with each group
 * holding the entries that share that date. parse walks bill.getData().getResultList() once, in
 * order. Groups therefore appear in the order their date first occurs, and entries keep their
 * original order inside each group.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class BillEntity extends BaseEntity {
    private List<Parent> list;

    public List<Parent> getList() {
        return list;
    }

    public void setList(List<Parent> list) {
        this.list = list;
    }

    /**
     * One date group: the date string and the entries whose parse date matches it.
     */
    public static class Parent{
        private String date;
        private List<Bill.DataBean.ResultListBean> data;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<Bill.DataBean.ResultListBean> getData() {
            return data;
        }

        public void setData(List<Bill.DataBean.ResultListBean> data) {
            this.data = data;
        }
    }

    /**
     * 按日期将账单条目分组
     */
    public static BillEntity parse(Bill bill) {
        // If the result list is empty, no list is ever created and getList() returns null, not an
        // empty list.
        BillEntity be = new BillEntity();
        // bill, its data and its result list must all be non-null, or this line throws
        // NullPointerException.
        for (Bill.DataBean.ResultListBean rlb : bill.getData().getResultList()) {
            boolean b = false;
            if (be != null && be.getList() != null) {
                for (Parent p : be.getList()) {
                    // Dates match ignoring case. For example, entries dated A, B, A give groups A
                    // with the first and third entries, and B with the second. A group whose date
                    // is null throws here once a later entry is checked against it.
                    if (p.getDate().equalsIgnoreCase(rlb.getParseDate())) {
                        b = true;
                        p.getData().add(rlb);
                    }
                }
            }
            if (!b) {
                Parent pp = new Parent();
                pp.setDate(rlb.getParseDate());

                if (pp.getData() == null) {
                    List<Bill.DataBean.ResultListBean> data = new ArrayList<Bill.DataBean.ResultListBean>();
                    data.add(rlb);
                    pp.setData(data);
                } else {
                    pp.getData().add(rlb);
                }
                if (be.getList() == null) {
                    List<Parent> parent = new ArrayList<>();
                    parent.add(pp);
                    be.setList(parent);
                } else {
                    be.getList().add(pp);
                }
            }
        }
        return be;
    }

}
