/*
 * Declares the messaging endpoints as a Retrofit interface: activity sign-up cancel and QR code,
 * unread counts, business notices, private letters and comment notices. Most requests take a
 * caller-built String map that is expanded into query or form fields, so the caller fully decides
 * which keys are sent.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.ActiveEwmBean;
import com.belvabex.happinesscommunity.entity.CommentCountBean;
import com.belvabex.happinesscommunity.entity.InfoListResp;
import com.belvabex.happinesscommunity.entity.MessageCommentListBean;
import com.belvabex.happinesscommunity.entity.MessageNoticeNumberBean;
import com.belvabex.happinesscommunity.entity.MessagePrivateListBean;
import com.belvabex.happinesscommunity.entity.PrivateMessageDetail;
import com.belvabex.happinesscommunity.entity.PrivateMessageSend;
import com.belvabex.happinesscommunity.entity.resp.InfoMessageResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MessageService {

    /**
     * The Java parameter activityId fills the activityUserId path segment. The extra map entries
     * go in the query string, since this DELETE carries no body.
     */
    @DELETE("v10/activity/apply/{activityUserId}")
    Call<BaseEntity> cancelApply(@Path("activityUserId") String activityId, @QueryMap Map<String, String> params);


    /**
     * 消息推送接口（未读标记）
     * @return
     */
    @GET("v10/notice/getCommentCnt")
    Call<CommentCountBean> commentUnRed();

    /**
     * 获取业务消息接口
     * @param token
     * @return
     */
    @GET("v10/message/person/getMessageTopicList")
    Call<InfoMessageResp> noticeUnRed(@Query("classify") String token, @Query("appType") String appType);

    /**
     * 获取业务消息接口
     * @param params
     * @return
     */
    @GET("v10/message/person/getNotifyListPage")
    Call<InfoListResp> getNoticeList(@QueryMap Map<String, String> params);

    @GET("v10/message/list")
    Call<MessagePrivateListBean> getMessagePriLetterList(@QueryMap Map<String, String> params);

    @GET("v10/message/detail")
    Call<PrivateMessageDetail> getMessagePriLetterDetail(@QueryMap Map<String, String> params);

    /**
     * The map entries become form fields, and msgReason is added as one more field with its int
     * written as decimal text, e.g. 2 becomes msgReason=2.
     */
    @FormUrlEncoded
    @POST("v10/message")
    Call<PrivateMessageSend> sndPriLetter(@FieldMap Map<String, String> params, @Field("msgReason")int msgReason);
    

    /**
     * Takes the same classify and appType pair as noticeUnRed, with the argument named token sent
     * as classify. Since it has no body parameter, this PUT goes out with an empty request body.
     */
    @PUT("v10/message/person/doAllReadNotify")
    Call<BaseEntity> allReadMsg(@Query("classify") String token, @Query("appType") String appType);
    /**
     * 获取留言from社区动态
     * @param map
     * @return
     */
    @GET("v10/message/info/notice")
    Call<MessageCommentListBean> getMessageCommentList(@QueryMap Map<String, String> map);
    
    /**
     * Fills the same activityUserId path segment as cancelApply, here from the argument named
     * params.
     */
    @GET("v10/activity/apply/code/{activityUserId}")
    Call<ActiveEwmBean> getActiveEwm(@Path("activityUserId") String params);

    /**
     * The argument named token is sent as the appType query parameter.
     */
    @GET("v10/message/person/getTotalNum")
    Call<MessageNoticeNumberBean> getMessageNoticeNum(@Query("appType") String token);
}
