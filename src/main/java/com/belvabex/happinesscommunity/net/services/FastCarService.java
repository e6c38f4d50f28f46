/*
 * Declares the Retrofit endpoints for carpooling. They fetch the ride home page and the owner's
 * and passenger's order lists, publish a trip, take an order, confirm boarding or cancel, submit
 * owner certification, check the blacklist and upload reward pictures. The list calls send a
 * string map as query parameters. issueRoute and authOwner send their maps as a form-encoded body.
 * The order-state calls are PUTs that carry only ids in the query string. Each call is returned
 * unexecuted for the caller to run.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.UpLoadPicBean;
import com.belvabex.happinesscommunity.entity.resp.FastCarListResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FastCarService {

    /**
     * 拼车首页信息
     */
    @GET("v10/carRental/getRideHomeInfo")
    Call<FastCarListResp> getRideHomeInfo(@QueryMap Map<String, String> params);

    /**
     * 车主订单列表
     */
    @GET("v10/carRental/getOwnerOrderList")
    Call<FastCarListResp> getOwnerOrderList(@QueryMap Map<String, String> params);

    /**
     * 乘客订单列表
     */
    @GET("v10/carRental/getPassengerOrderList")
    Call<FastCarListResp> getPassengerOrderList(@QueryMap Map<String, String> params);


    /**
     * 发布拼车行程
     *
     * @param params originProvince对应出发地省份
     *               originCity    对应出发地市
     *               originArea    对应出发地区
     *               destinationProvince 对应目的地省份
     *               destinationCity     对应目的地市
     *               destinationArea     对应目的地区
     *               originAddress 对应出发地详细地址
     *               destinationAddress对应目的地详细地址
     *               peopleNumber 对应人数
     *               rewardFees 对应打赏费用
     *               description对应说明/描述
     *               orderType  (类型 1:车主、0:快车)
     *               rewardPictures  对应图片
     */
    @FormUrlEncoded
    @POST("v10/carRental/doSaveItineraryInfo")
    Call<BaseEntity> issueRoute(@FieldMap Map<String, Object> params);

    /**
     * 接单
     *
     * @param baseOwnerId 抢单的人的id
     */
    @PUT("v10/carRental/doUpdateOwnerId")
    Call<BaseEntity> robOrder(@Query("id") String userId, @Query("ownerId") String baseOwnerId);

    /**
     * 确认乘坐
     *
     * @param orderId 订单号
     */
    @PUT("v10/carRental/doUpdateOrderStatus")
    Call<BaseEntity> sureGetOn(@Query("id") String orderId);


    /**
     * 取消订单
     *
     * @param orderId 订单号
     */
    @PUT("v10/carRental/doUpdateIfOrder")
    Call<BaseEntity> cancelOrder(@Query("id") String orderId);


    /**
     * 车主认证个人信息
     */
    @FormUrlEncoded
    @POST("v10/carRental/doInsertCertificaInfo")
    Call<BaseEntity> authOwner(@FieldMap Map<String, String> params);


    /**
     * 查询用户是否在黑名单中
     */
    @GET("v10/carRental/getIsInblackById")
    Call<BaseEntity> checkUserIsInBlackList(@Query("userId") String userId);

    /**
     * 上传图片
     */
    @Multipart
    @POST("v10/carRental/rewardPicturesUploads")
    Call<UpLoadPicBean> uploadFastCarImages(@Part List<MultipartBody.Part> part);
}
