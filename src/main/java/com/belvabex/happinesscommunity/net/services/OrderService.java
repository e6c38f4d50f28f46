/*
 * Declares the Retrofit endpoints for service orders and after-sales. They list, count, search,
 * cancel and rate orders, read an order's operation history and logistics, file and track
 * after-sales applications with courier details, and look up scanned shops for payment. Orders are
 * keyed by orderId strings, and after-sales records by their own id. List calls page through
 * curPage and pageSize. Form and multipart methods put their data in the body, and the rest use
 * the query string or path.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.AfterSaleLists;
import com.belvabex.happinesscommunity.entity.ApplyFormBean;
import com.belvabex.happinesscommunity.entity.ApplyScheduleBean;
import com.belvabex.happinesscommunity.entity.LogisticsInfo;
import com.belvabex.happinesscommunity.entity.OrderDealDetailInfo;
import com.belvabex.happinesscommunity.entity.resp.LogisticsListResp;
import com.belvabex.happinesscommunity.entity.resp.OrderCountResp;
import com.belvabex.happinesscommunity.entity.resp.OrderListResp;
import com.belvabex.happinesscommunity.entity.resp.OrderSearchResultResp;
import com.belvabex.happinesscommunity.entity.resp.ScanPayInfoResp;
import com.belvabex.happinesscommunity.entity.resp.ScanShopInfoResp;
import com.belvabex.happinesscommunity.entity.resp.ServerOrderInfoResp;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no state. Each returned Call runs once, and clone() gives a fresh one for a retry.
 */
public interface OrderService {
    /**
     * 取消订单
     */
    @FormUrlEncoded
    @PUT("v10/sr/updateOrderStatus")
    Call<SimpleResp> cancelOrder(@Field("orderId") String orderId);

    /**
     * Lists a user's orders filtered by orderStatus and paged. A null orderStatus is left out of
     * the URL entirely.
     */
    @GET("v10/sr/getMyOrderList")
    Call<OrderListResp> getMyOrderList(@Query("userId") String userId, @Query("orderStatus") String orderStatus, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * Returns the handling steps recorded for one order. The orderId is placed as a URL-encoded
     * path segment.
     */
    @GET("v10/sr/queryOperateList/{orderId}")
    Call<OrderDealDetailInfo> getOperateList(@Path("orderId") String orderId);

    //搜索订单
    @GET("v10/sr/queryOrderBySer")
    Call<OrderSearchResultResp> orderSearch(@Query("userId") String userId, @Query("searchValue") String searchValue);

    /**
     * The whole rating goes in a single form field, appraiseInfo, so the caller must serialise all
     * rating data into that one string first.
     */
    @FormUrlEncoded
    @POST("v10/sr/serviceRating")
    Call<SimpleResp> orderAssess(@Field("appraiseInfo") String info);

    //查询订单数
    @GET("v10/sr/queryOrderCount")
    Call<OrderCountResp> getOrderCount(@Query("userId") String userId);

    //ems信息检验
    @GET("v10/express/autoExpInfoByCode")
    Call<SimpleResp> checkEmsNub(@Query("comCode") String comCode, @Query("number") String number);

    //ems信息添加
    @FormUrlEncoded
    @POST("v10/sale/addLogistics")
    Call<SimpleResp> addEmsInfo(@Field("id") String id,@Field("expressCompany") String expressCompany,
                                @Field("expressNo") String expressNo, @Field("expressCode") String expressCode);

    //撤销售后申请
    @POST("v10/sale/cancel/{id}")
    Call<SimpleResp> cancelSaleOrder(@Path("id") String orderId);

    //售后类型，可以是，维修0退货1退款2.
    @Multipart
    @POST("v10/sale/order")
    Call<SimpleResp> returnGoods(@Part("detailId") RequestBody detailId, @Part("explain") RequestBody explain, @Part("orderId") RequestBody orderId,
                                 @Part("reason") RequestBody reason, @Part("type") RequestBody type, @PartMap Map<String, RequestBody> params);

    /**
     * Posts to the same v10/sale/order path as returnGoods, but as a plain form body with no
     * detailId and no image parts. Its type field shares its name with the one in returnGoods.
     */
    @FormUrlEncoded
    @POST("v10/sale/order")
    Call<SimpleResp> cancelApplyFrom(@Field("explain") String explain, @Field("orderId") String orderId,
                                     @Field("reason") String reason, @Field("type") String type);

    /**
     * 售后列表
     */
    @GET("v10/sale/list")
    Call<AfterSaleLists> getAfterSaleList(@Query("userId") String userId, @Query("curPage") int curPage,
                                          @Query("pageSize") int pageSize, @Query("orderId") String orderId);

    //申请表单详情
    @GET("v10/sale/submitOrderDetail/{id}")
    Call<ApplyFormBean> getApplyFormDetail(@Path("id") String id);

    /**
     * Reads the full detail of one service order by the orderId query value. getLogistics below
     * takes the same key.
     */
    @GET("v10/sr/readOrder")
    Call<ServerOrderInfoResp> getOrderDetail(@Query("orderId") String orderId);

    /**
     * Lists the shipments of an order. queryEmsDetail is the after-sales counterpart and also
     * needs a courier code and the after-sale id.
     */
    @GET("v10/sr/logistics/list")
    Call<LogisticsListResp> getLogistics(@Query("orderId") String orderId);

    //售后物流详情
    @GET("v10/sale/logistics/detail")
    Call<LogisticsInfo> queryEmsDetail(@Query("code") String code,@Query("id") String id,@Query("orderId") String orderId);

    //售后进度
    @GET("v10/sale/detail/{id}")
    Call<ApplyScheduleBean> getScheduleDetail(@Path("id") String id);


    //喵铺扫码接口
    @GET("v10/index/getShopInfo")
    Call<ScanShopInfoResp> getShopInfo(@Query("shopId") String shopId);

    //喵铺扫码接口
    @GET("v10/transfer")
    Call<ScanPayInfoResp> getPayInfo(@Query("moneyChange") String moneyChange, @Query("shopId") String shopId);

}
