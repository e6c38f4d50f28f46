/*
 * Wraps a message-list response: BaseEntity plus a DataBean holding page info and raw result rows.
 * DataBean.transform walks the rows in order and calls each row's transform, which copies its
 * seven fields through StringUtils.newString into a new InfoBean, yielding a List<InfoBean>. Page
 * info is not carried into the mapped list.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */

public class InfoListResp extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Mapper without a type argument, so callers going through the interface see
     * transform() as returning Object; calling it on DataBean directly gives List<InfoBean>.
     */
    public static class DataBean implements Mapper {

        private PageInfo pageInfo;
        private List<ResultListBean> resultList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        @Override
        public List<InfoBean> transform() {
            // Always returns a list, empty when resultList is null or empty and never null; a null
            // element inside resultList would throw a NullPointerException on its transform call.
            List<InfoBean> infoBeanList = new ArrayList<>();
            if (resultList != null && resultList.size() > 0) {
                for (ResultListBean resultListBean : resultList) {
                    InfoBean infoBean = resultListBean.transform();
                    infoBeanList.add(infoBean);
                }
            }
            return infoBeanList;
        }

        public static class ResultListBean implements Mapper {
            /**
             * dealHtmlContent : 通过信息1:
             * noticeContent : com.belvabex.yishouhui.inform.model.InformAuditEntity@395
             * noticeId : 9E6ABB72A8C945B9AA7194F93C834ACC
             * noticeTitle : 审核通知
             * intime : 1487313682000
             * resCode: GRXXLB
             * refId:自己的userId
             */

            private String dealHtmlContent;
            private String noticeContent;
            private String noticeId;
            private String noticeTitle;
            private String intime;
            private String resCode;
            private String refId;

            @Override
            public InfoBean transform() {
                // Field mapping: noticeTitle to title, dealHtmlContent to content, noticeContent
                // to detail message, noticeId to id, intime to time, resCode to active type, refId
                // to refId.
                InfoBean infoBean = new InfoBean();
                infoBean.setInfoTitle(StringUtils.newString(noticeTitle));
                infoBean.setInfoContent(StringUtils.newString(dealHtmlContent));
                infoBean.setDetailMsg(StringUtils.newString(noticeContent));
                infoBean.setId(StringUtils.newString(noticeId));
                infoBean.setInfoTime(StringUtils.newString(intime));
                infoBean.setActiveType(StringUtils.newString(resCode));
                infoBean.setRefId(StringUtils.newString(refId));
                return infoBean;
            }
        }
    }
}
