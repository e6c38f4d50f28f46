/*
 * Response carrying one page of Neighborhood results with its PageInfo, exposed as public fields
 * with no accessors, so readers must allow for a null data.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.entity.Neighborhood;
import com.belvabex.happinesscommunity.entity.PageInfo;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class CooperationResp extends BaseEntity {

    public CooperationDataBean data;

   public static  class CooperationDataBean{

        public List<Neighborhood> resultList;
        public PageInfo pageInfo;
    }
}
