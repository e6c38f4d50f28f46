/*
 * Extends BaseEntity with two lists of ExpressBean, one under companyList and one under
 * alwaysList; the getters hand back the stored lists themselves, which are null until set.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.entity.resp.ExpressBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.ArrayList;

public class ExpressEntity extends BaseEntity {
    /**
     * A fixed serialization id keeps streams written by one build readable by another as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 6757920167617385098L;
    private ArrayList<ExpressBean> companyList;
    private ArrayList<ExpressBean> alwaysList;

    public ArrayList<ExpressBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ArrayList<ExpressBean> companyList) {
        this.companyList = companyList;
    }

    public ArrayList<ExpressBean> getAlwaysList() {
        return alwaysList;
    }

    public void setAlwaysList(ArrayList<ExpressBean> alwaysList) {
        this.alwaysList = alwaysList;
    }
}
