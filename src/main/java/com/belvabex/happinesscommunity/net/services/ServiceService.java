/*
 * Declares the Retrofit endpoints for community services. They cover parking reservations,
 * meeting-room booking, repair orders with photos, express companies and visitor pass codes,
 * WeChat pay lookups, property-fee ordering and invoices, and service-period queries. Booking
 * flows send structured data either as a form map through @FieldMap or as one serialised orderInfo
 * field. Search and history lists take a query map. Every method returns an unexecuted Call, and a
 * null key or value in any map makes Retrofit reject the request before it is sent.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.ComplaintPraiseResp;
import com.belvabex.happinesscommunity.entity.ExpressBean;
import com.belvabex.happinesscommunity.entity.MeetSureOrderBean;
import com.belvabex.happinesscommunity.entity.PaymentBean;
import com.belvabex.happinesscommunity.entity.RepairFocusBean;
import com.belvabex.happinesscommunity.entity.RepairListBean;
import com.belvabex.happinesscommunity.entity.RepairStandBean;
import com.belvabex.happinesscommunity.entity.SellerBillResp;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.entity.ServicePeriod;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.entity.TenementMonthBean;
import com.belvabex.happinesscommunity.entity.TenementPayOrderBean;
import com.belvabex.happinesscommunity.entity.TenementProductBean;
import com.belvabex.happinesscommunity.entity.VisitorEwmBean;
import com.belvabex.happinesscommunity.entity.VisitorHistoryBean;
import com.belvabex.happinesscommunity.entity.WXEntity;
import com.belvabex.happinesscommunity.entity.resp.AddOrderResp;
import com.belvabex.happinesscommunity.entity.resp.MeetCalendarResp;
import com.belvabex.happinesscommunity.entity.resp.MeetHistoryResp;
import com.belvabex.happinesscommunity.entity.resp.MeetPointResp;
import com.belvabex.happinesscommunity.entity.resp.MeetRoomListResp;
import com.belvabex.happinesscommunity.entity.resp.MeetSessionResp;
import com.belvabex.happinesscommunity.entity.resp.MeetTypeResp;
import com.belvabex.happinesscommunity.entity.resp.ParkHistoryResp;
import com.belvabex.happinesscommunity.entity.resp.ParkOrderDetailResp;
import com.belvabex.happinesscommunity.entity.resp.ParkPlaceOrderResp;
import com.belvabex.happinesscommunity.entity.resp.ParkingResp;
import com.belvabex.happinesscommunity.entity.resp.ReservationPlaceResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state, and each Call built from it is independent and runs once.
 */
public interface ServiceService {

    @FormUrlEncoded
    @POST("v10/carPlace/carPlaceOrder")
    Call<ParkPlaceOrderResp> carPlaceOrder(@FieldMap Map<String, String> map);

    /**
     * 喵镇会议相关接口
     */

    //会议室，用于搜索会议室列表
    @GET("v10/reservationPlace/placeList")
    Call<MeetRoomListResp> getPlaceList(@QueryMap Map<String, String> map);

    @GET("v10/reservationPlace/placeTypeList")
    Call<MeetTypeResp> getPlaceTypeList();

    @GET("v10/reservationPlace/orderCanUse")
    Call<MeetPointResp> getOrderCanUse(@Query("adminId") String adminId);

    /**
     * Returns one room's sessions for one day: placeId fills the path and placeDate goes in the
     * query. getMeetCalendar returns date data for the same placeId.
     */
    @GET("v10/reservationPlace/place/{placeId}")
    Call<MeetSessionResp> getDatePlaceList(@Path("placeId") String placeId, @Query("placeDate") String placeDate);

    /**
     * The whole booking is sent as one form field, orderInfo, so the caller serialises it first.
     * addOrder for parking uses the same shape and the same AddOrderResp type.
     */
    @FormUrlEncoded
    @POST("v10/reservationPlace/addOrder")
    Call<AddOrderResp> addMeetOrder(@Field("orderInfo") String info);

    /**
     * Cancels a room booking with a GET that carries orderId in the query. cancelParkOrder instead
     * sends its orderId as a POST form field.
     */
    @GET("v10/reservationPlace/orderCancel")
    Call<BaseEntity> cancelMeetOrder(@Query("orderId") String orderId);

    /**
     * Posts the chosen booking details as form fields and returns a MeetSureOrderBean.
     */
    @FormUrlEncoded
    @POST("v10/reservationPlace/placeOrder")
    Call<MeetSureOrderBean> getPlaceOrder(@FieldMap Map<String, String> map);

    @GET("v10/reservationPlace/placeDate/{placeId}")
    Call<MeetCalendarResp> getMeetCalendar(@Path("placeId") String placeId);

    //预订详情
    @GET("v10/reservationPlace/orderDetail")
    Call<ReservationPlaceResp> getReservationDetail(@Query("orderId") String orderId);

    /**
     * Pages booking history with filters taken from the map. The parking counterpart is
     * getParkList under the carPlace prefix.
     */
    @GET("v10/reservationPlace/orderRecordUse")
    Call<MeetHistoryResp> getMeetHistory(@QueryMap Map<String, String> map);

    //获取维修类别
    @GET("v10/sr/maintainCategory/{id}")
    Call<RepairListBean> getRepairList(@Path("id") String type);

    //获取维修收费标准
    @GET("v10/sr/feeScale/{id}")
    Call<RepairStandBean> getRepairStand(@Path("id") String type);

    //图片提交
    @Multipart
    @POST("v10/sr/bookOrder")
    Call<BaseEntity> submitOrder(@Part("orderStr") RequestBody info,
                                 @Part List<MultipartBody.Part> list);

    /**
     * Fetches one index focus item by the id in the path into a RepairFocusBean.
     */
    @GET("v10/index/focus/{id}")
    Call<RepairFocusBean> getFocus(@Path("id") String focusId);

    //获取历史停车信息
    @GET("v10/carPlace/orderRecordUse")
    Call<ParkHistoryResp> getParkList(@QueryMap Map<String,String> map);

    //停车详情
    @GET("v10/carPlace/orderDetail")
    Call<ParkOrderDetailResp> getParkOrderDetail(@Query("orderId") String orderId);

    //停车记录下单提交
    @FormUrlEncoded
    @POST("v10/carPlace/addOrder")
    Call<AddOrderResp> addOrder(@Field("orderInfo") String info);

    @FormUrlEncoded
    @POST("v10/carPlace/cancelOrder")
    Call<BaseEntity> cancelParkOrder(@Field("orderId") String orderId);

    //获取停车列表(用于下单)
    @GET("v10/carPlace/getcarPlaceList")
    Call<ParkingResp> getcarPlaceList(@QueryMap Map<String,Object> params);

    //获取快递商列表
    @GET("v10/sr/queryExpressCompany/{subId}")
    Call<ExpressBean> queryExpressCompany(@Path("subId") String subId);

    /**
     * 投诉建议相关接口
     */

    //投诉建议、最佳业主列表
    @GET("v10/sr/queryPraiseUser/{communityId}")
    Call<ComplaintPraiseResp> queryPraiseUser(@Path("communityId") String communityId);

    /**
     * Reads pass-code history from v10/index/passcode/list into a VisitorHistoryBean.
     * createVisitorEwm creates codes by posting to the parent path.
     */
    @GET("v10/index/passcode/list")
    Call<VisitorHistoryBean> queryExpressHistory(@QueryMap Map<String,String> map);

    //生成访客通行码
    @FormUrlEncoded
    @POST("v10/index/passcode")
    Call<VisitorEwmBean> createVisitorEwm(@FieldMap Map<String, String> map);

    //获取微信支付ID
    @GET("v10/sr/payinfo/wechat")
    Call<WXEntity> getServiceWxPayId(@Query("orderId") String orderId,@Query("type") String type);

    //根据楼栋id获取商品类目（喵业物业）
    @GET("UrlConstants.getTenementType")
    Call<TenementProductBean> getTenementType(@QueryMap Map<String, String> map);

    //根据商品类型获取月份时间段
    @GET("v10/estates/list/year")
    Call<TenementMonthBean> getPayMonthInfo(@QueryMap Map<String, String> map);

    //提交喵业物业订单（下单）
    @FormUrlEncoded
    @POST("v10/estates/pay")
    Call<TenementPayOrderBean> commitTenementOrder(@FieldMap Map<String, String> map);

    //提交开具发票
    @FormUrlEncoded
    @POST("v10/estates/invoice")
    Call<StringBean> commitBill(@FieldMap Map<String, Object> map);

    //获取收支记录详情
    @GET("v10/sr/bus/{busId}")
    Call<SellerBillResp> getSellerBillMsg(@Path("busId") String busId);

    //喵缴费相关接口
    //获取缴费信息
    @GET("v10/estates/list")
    Call<PaymentBean> getPaymentInfo(@Query("enterpriseId")String enterpriseId);

    /**
     * Fetches WeChat pay data for an order under the raise prefix. getServiceWxPayId queries the
     * sr prefix and adds a type query value.
     */
    @GET("v10/raise/payinfo/wechat")
    Call<WXEntity> getWxPayId(@Query("orderId") String orderId);

    /**
     * Takes the same subId path value as getServiceStopTime below and returns the service period
     * for it.
     */
    @GET("v10/sr/servicePeriod/{subId}")
    Call<ServicePeriod> getServicePeriod(@Path("subId") String subId);

    /**
     * Reads the pause times for the subId given in the path.
     */
    @GET("v10/sr/serviceTimeOut/{subId}")
    Call<ServicePauseTime> getServiceStopTime(@Path("subId") String subId);
}
