/*
 * Declares the Retrofit endpoints for community activities. These cover activity lists and detail,
 * comments and other reactions on an activity, participant and registration lists, late
 * registration for past activities, activity news items and one registration's detail. Each method
 * returns an unexecuted Call that the caller must execute or enqueue, and Retrofit's converter
 * decodes the body into the declared response type. Filters travel as string maps. For the GET
 * calls they become query parameters; for the two form POSTs they become a form-encoded body. Ids
 * are substituted into the URL template as path segments.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.ActiveApplyDetail;
import com.belvabex.happinesscommunity.entity.ActiveInfoBean;
import com.belvabex.happinesscommunity.entity.ActiveMemberListBean;
import com.belvabex.happinesscommunity.entity.CommentBean;
import com.belvabex.happinesscommunity.entity.resp.ActiveContactResp;
import com.belvabex.happinesscommunity.entity.resp.ActiveDetailResp;
import com.belvabex.happinesscommunity.entity.resp.ActiveListResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The comment endpoints share one base path. neighbourComments POSTs to
 * v10/message/info/{modelType}/{id} and deleteComments DELETEs v10/message/info/{id}, while the
 * comment list is read from v10/message/info/neighbor/{id}. Because modelType is a String path
 * segment, the caller passes the code as text, for example "1" for a like. Which keys
 * addActivityMembers and activityMemberList need depends on the modelType entry the caller puts in
 * the map itself.
 */
public interface ActiveService {

    /**
     * 获取活动列表
     *
     * @param params 查询参数
     */
    @GET("v10/activity/list")
    Call<ActiveListResp> getActiveNeighborList(@QueryMap Map<String, String> params);

    /**
     * 获取活动详情
     */
    @GET("v10/activity/detail/{id}")
    Call<ActiveDetailResp> getActiveNeighborDetail(@Path("id") String id);


    /**
     * 获取活动评论列表
     */
    @GET("v10/message/info/neighbor/{id}")
    Call<CommentBean> getActiveCommentList(@Path("id") String id, @QueryMap Map<String, String> params);


    /**
     * 邻里评论接口
     *
     * @param modelType 0:评论 1:点赞  2:转发 3:收藏
     * @param id        业务id：评论传工单id 点赞转发...传邻里（信息）主表ID（recordId）
     * @param params    查询参数
     */
    @FormUrlEncoded
    @POST("v10/message/info/{modelType}/{id}")
    Call<BaseEntity> neighbourComments(@Path("modelType") String modelType, @Path("id") String id, @FieldMap Map<String, String> params);

    /**
     * 删除评论
     */
    @DELETE("v10/message/info/{id}")
    Call<BaseEntity> deleteComments(@Path("id") String id);

    /**
     * 获取活动参与人员列表
     */
    @GET("v10/activity/enterprise/member/list")
    Call<ActiveContactResp> getActivePartPeopleList(@QueryMap Map<String, String> params);

    /**
     * 历史活动补报名
     *
     * @param params 查询参数
     * @see 如果modelType = 1 ,就要传roomId,和userIds，否则手填
     */
    @FormUrlEncoded
    @POST("v10/activity/apply")
    Call<BaseEntity> addActivityMembers(@FieldMap Map<String, String> params);

    /**
     * 历史活动报名列表
     *
     * @param params 查询参数
     * @see 如果modelType = 1 ,就要传roomId 否则传(activityId)
     */
    @GET("v10/activity/apply/list")
    Call<ActiveMemberListBean> activityMemberList(@QueryMap Map<String, String> params);

    /**
     * 获取活动资讯
     */
    @GET("v10/activity/item/{activeId}")
    Call<ActiveInfoBean> getActiveInfoMationList(@Path("activeId") String activeId);

    /**
     * 获取活动报名详情
     */
    @GET("v10/activity/apply/detail/{activityUserId}")
    Call<ActiveApplyDetail> getActivityApplyDetail(@Path("activityUserId") String activityUserId);
}
