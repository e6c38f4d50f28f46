/*
 * Declares the Retrofit endpoints for neighbour-circle posts. They read a post with its paged
 * comments and participant list, post comments or replies, set praise, and delete posts or
 * comments.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.resp.NeighborCommentsResp;
import com.belvabex.happinesscommunity.entity.resp.NeighborDetailResp;
import com.belvabex.happinesscommunity.entity.resp.UserLisResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RentingService {
    //评论
    @FormUrlEncoded
    @POST("v10/message/info/{modelType}/{id}")
    Call<BaseEntity> comment(@Path("modelType") String type, @Path("id") String activityId, @Field("msgId") String msgId, @Field("msgContent") String comment,
                             @Field("toUserId") String toUserId, @Field("type") String commentType);

    //{id}			city/community/neighbor/group表的ID{modelType}	类型，2 邻里相投，3 活动，4 周边，
    @GET("v10/praise/{modelType}/{id}")
    Call<UserLisResp> getJoinList(@Path("modelType") String modelType, @Path("id") String id, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * Praise state is sent through the int form field active. The path fixes the model to
     * neighbor, unlike getJoinList, which takes modelType.
     */
    @FormUrlEncoded
    @POST("v10/praise/neighbor/{id}")
    Call<BaseEntity> praise(@Path("id") String bodyId, @Field("active") int active);

    @GET("v10/neighbors/{id}")
    Call<NeighborDetailResp> getNeighborDetail(@Path("id") String circleId);

    @GET("v10/message/info/neighbor/{id}")
    Call<NeighborCommentsResp> getNeighborComments(@Path("id") String id, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * Shares the v10/neighbors/{id} path with getNeighborDetail and differs only in HTTP method,
     * so the same post id either reads or removes the post.
     */
    @DELETE("v10/neighbors/{id}")
    Call<BaseEntity> delCircle(@Path("id") String id);

    /**
     * Removes a comment by the comment's own id, not the post's. comment creates entries under the
     * same v10/message/info prefix.
     */
    @DELETE("v10/message/info/{id}")
    Call<BaseEntity> delComment(@Path("id") String id);
}
