/*
 * Response for a list of bill entries. Each entry has a type, name, picture, amount text, display
 * time and grouping date, plus a helper that turns the payment method into a label through
 * OrderUtils.
 */
package com.belvabex.happinesscommunity.entity;

import android.content.Context;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.OrderUtils;

import java.util.List;

/**
 * One page of the user's bill entries.
 */
public class Bill extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String id;
            /**
             * 1 recharge, 2 consumption, otherwise refund.
             */
            private int type;
            private int specialType;
            private int moneyType;
            private String subName;
            private String subPic;
            /**
             * The amount as text; this class does no arithmetic on it.
             */
            private String moneyChangeStr;
            /**
             * The time shown on the entry.
             */
            private String date1;
            /**
             * The date the entry is grouped under, "yyyyMM..." (at least six digits).
             */
            private String parseDate;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getSpecialType() {
                return specialType;
            }

            public String getSubName() {
                return subName;
            }

            public String getSubPic() {
                return subPic;
            }

            public String getMoneyChangeStr() {
                return moneyChangeStr;
            }

            public String getDate1() {
                return date1;
            }

            /**
             * Callers that take its first six characters need at least six, because a shorter
             * string makes substring(0, 6) throw.
             */
            public String getParseDate() {
                return parseDate;
            }

            /**
             * The label of the way it was paid (moneyType).
             */
            public String getPayType(Context context) {
                // Turns the int into its decimal text, so moneyType 5 becomes "5", and passes it
                // with 1 to OrderUtils.getPayStyle, returning that result as is; moneyType reads 0
                // if never set.
                return OrderUtils.getPayStyle(String.valueOf(moneyType), 1);
            }
        }
    }
}
