/*
 * Declares the Retrofit endpoints behind the user's own pages. They cover published posts, notices
 * and sign-ups, profile edits, service addresses, bills, enterprise binding, recharge and balance
 * payment, red packets, the app version check and the points shop. Each method only describes a
 * request: Retrofit builds the implementation from the annotations, and nothing is sent until the
 * returned Call is executed or enqueued. Paths have no leading slash, so they resolve under the
 * base URL set on the Retrofit instance. Paged lists take curPage and pageSize as query
 * parameters, and calls that only report success or failure return BaseEntity.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.Bill;
import com.belvabex.happinesscommunity.entity.BillDetail;
import com.belvabex.happinesscommunity.entity.CommentBean;
import com.belvabex.happinesscommunity.entity.CompanyListResp;
import com.belvabex.happinesscommunity.entity.HeadImgBean;
import com.belvabex.happinesscommunity.entity.MoneyPayResultInfo;
import com.belvabex.happinesscommunity.entity.MyActivityList;
import com.belvabex.happinesscommunity.entity.MyRedPacket;
import com.belvabex.happinesscommunity.entity.MyServiceAddress;
import com.belvabex.happinesscommunity.entity.PayWayBean;
import com.belvabex.happinesscommunity.entity.PointBuyProductResult;
import com.belvabex.happinesscommunity.entity.PointOrderDetail;
import com.belvabex.happinesscommunity.entity.PointProduct;
import com.belvabex.happinesscommunity.entity.PointProductDetail;
import com.belvabex.happinesscommunity.entity.PointRecord;
import com.belvabex.happinesscommunity.entity.RechargeFeedbackBean;
import com.belvabex.happinesscommunity.entity.RechargeRedPacketsInfo;
import com.belvabex.happinesscommunity.entity.RechargeThirdPayResultBean;
import com.belvabex.happinesscommunity.entity.RedPoint;
import com.belvabex.happinesscommunity.entity.ServiceAddressAddResult;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.entity.Suggestion;
import com.belvabex.happinesscommunity.entity.SuggestionDetail;
import com.belvabex.happinesscommunity.entity.UpdateEntity;
import com.belvabex.happinesscommunity.entity.UploadImgResult;
import com.belvabex.happinesscommunity.entity.UserNoticeSet;
import com.belvabex.happinesscommunity.entity.resp.CooperationResp;
import com.belvabex.happinesscommunity.entity.resp.GetAddressResp;
import com.belvabex.happinesscommunity.entity.resp.MyRecommendResp;
import com.belvabex.happinesscommunity.entity.resp.UserInfoResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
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
import retrofit2.http.QueryMap;

/**
 * No state is kept here, and each method call yields a fresh Call that can run only once. Retrying
 * needs clone() or a new call.
 */
public interface MineService {

    //我的发布
    @GET("v10/neighbors/my")
    Call<CooperationResp> myPublishInteraction(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //我的互动
    @GET("v10/message/info/notice")
    Call<CommentBean> myNoticeInteraction(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //我的报名
    @GET("v10/activity/my")
    Call<MyActivityList> myApplyInteraction(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //我的兴趣
    @PUT("v10/userSetting/userNotice/{type}")
    Call<BaseEntity> userNoticeSet(@Path("type") String type);

    /**
     * Returns the current notice settings, while userNoticeSet above changes them one type per
     * PUT. Together they form a read-then-toggle pair.
     */
    @GET("v10/userSetting/myNotice")
    Call<UserNoticeSet> getUserNoticeSet();

    //获取小区区域地址
    @GET("v10/serviceAddress/community/area")
    Call<GetAddressResp> getAddress(@Query("communityId") String communityId);

    //意见建议提交
    @POST("v10/user/advice/{type}")
    Call<BaseEntity> submitSuggestion(@Path("type") String type, @QueryMap Map<String, String> formParams);

    //意见建议图片提交
    @Multipart
    @POST("v10/upload/advice")
    Call<UploadImgResult> submitSuggestionPics(@Part List<MultipartBody.Part> partList);

    //查看意见反馈
    @GET("v10/user/advice/{type}/my")
    Call<Suggestion> getSuggestion(@Path("type") String type, @QueryMap Map<String, String> formParams);

    //意见建议详情获取
    @GET("v10/user/advice/{id}")
    Call<SuggestionDetail> getSuggestionDetail(@Path("id") String id);

    //修改头像
    @Multipart
    @POST("v10/userSetting/pic")
    Call<HeadImgBean> modifyPic(@PartMap Map<String, RequestBody> map);

    //修改昵称
    @PUT("v10/userSetting/nickName/{nickName}")
    Call<BaseEntity> modifyNickName(@Path("nickName") String nickName);

    //修改性别
    @PUT("v10/userSetting/sex/{sex}")
    Call<BaseEntity> modifyUserSex(@Path("sex") String sex);

    //修改生日
    @PUT("v10/userSetting/birthday/{birthday}")
    Call<BaseEntity> modifyUserBirthday(@Path("birthday") String birthday);

    //点击保存修改的用户电话
    @PUT("v10/userSetting/phone")
    Call<BaseEntity> editUserPhone(@QueryMap Map<String, String> params);

    //点击编辑和增加，保存
    @FormUrlEncoded
    @PUT("v10/shippingAddress/my")
    Call<BaseEntity> editServiceAddress(@Field("houseAddress") String houseAddress,
                                        @Field("areaAddress") String areaAddress,
                                        @Field("areaId") String areaId,
                                        @Field("id") String id,
                                        @Field("name") String name,
                                        @Field("phone") String phone);

    //增加服务地址
    @FormUrlEncoded
    @POST("v10/shippingAddress/add")
    Call<ServiceAddressAddResult> addServiceAddress(@Field("houseAddress") String houseAddress,
                                                    @Field("areaAddress") String areaAddress,
                                                    @Field("areaId") String areaId,
                                                    @Field("name") String name,
                                                    @Field("phone") String phone);

    //删除服务地址
    @DELETE("v10/shippingAddress/{id}")
    Call<BaseEntity> delAddress(@Path("id") String id);

    //我的服务地址
    @GET("v10/shippingAddress/my")
    Call<MyServiceAddress> myServiceAddress(@Query("subId") String subId);

    /**
     * Every map entry becomes a query parameter. A null key or value makes Retrofit fail the
     * request before it is sent, so absent filters must be left out of the map rather than mapped
     * to null.
     */
    @GET("v10/userInfo/bill/list")
    Call<Bill> getBillList(@QueryMap Map<String, String> map);

    /**
     * Fetches one bill by the id that fills the path. Retrofit URL-encodes that segment, so a '/'
     * in the id is sent as %2F instead of splitting the path.
     */
    @GET("v10/userInfo/bill/detail/{id}")
    Call<BillDetail> getBillDetail(@Path("id") String id);

    /**
     * Searches a community's enterprises by name, one page at a time. Retrofit drops a null
     * enterpriseName from the query string, while curPage and pageSize are primitives and are
     * always sent.
     */
    @GET("v10/enterprise/list")
    Call<CompanyListResp> getEnterpriseList(@Query("communityId") String communityId, @Query("enterpriseName") String enterpriseName, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @PUT("v10/enterprise/employee/apply")
    @FormUrlEncoded
    Call<BaseEntity> connectCompany(@Field("communityId") String communityId, @Field("enterpriseId") String enterpriseId, @Field("userName") String userName);

    /**
     * Lists recharge activities. recharge below takes a rechargeActivityId query value, and
     * passing null there leaves the parameter off the URL.
     */
    @GET("v10/recharge/rechargeActivity")
    Call<RechargeFeedbackBean> rechargeActivity();

    //    充值类型
    @GET("v10/recharge/types")
    Call<PayWayBean> types();

    //    发起充值
    @POST("v10/recharge/{moneyChange}")
    Call<RechargeThirdPayResultBean> recharge(@Path("moneyChange") String money, @Query("rechargeActivityId") String rechargeActivityId);

    //    查看红包
    @GET("v10/recharge/redPacketByRechargeId/{rechargeId}")
    Call<RechargeRedPacketsInfo> redPacketByRechargeId(@Path("rechargeId") String rechargeId);

    //    设置支付密码
    @FormUrlEncoded
    @PUT("v10/userAccount/payPwd")
    Call<BaseEntity> setPayPwd(@Field("code") String code, @Field("pwd") String pwd, @Field("phone") String phone);

    //    确认验证码是否正确
    @PUT("v10/userAccount/verifyCode/{phone}/{code}")
    Call<BaseEntity> verifyCode(@Path("phone") String phone, @Path("code") String code);

    //    余额支付
    @FormUrlEncoded
    @POST("v10/userAccount/payByBalance")
    Call<MoneyPayResultInfo> payByBalance(@Query("userId") String userId,
                                          @Query("balance") String balance,
                                          @Query("orderId") String orderId,
                                          @Field("password") String password,
                                          @Query("subCode") String subCode);

    //    余额查询
    @GET("v10/userAccount/balance")
    Call<StringBean> balance(@Query("userId") String userId);

    //    支付状态查询
    @GET("v10/userAccount/payStatus/{orderId}/{type}")
    Call<StringBean> payStatus(@Path("orderId") String orderId, @Path("type") String userType);

    //    发送验证码
    @GET("v10/userAccount/sendCode/{phone}")
    Call<BaseEntity> sendPayCode(@Path("phone") String phone);

    //我的红包
    @GET("v10/sr/myRedPacketList")
    Call<MyRedPacket> getMyRedPacketList(@QueryMap Map<String, String> map);

    //最新版本获取
    @GET("v10/getAppVersion/{mtype}")
    Call<UpdateEntity> getAppVersion(@Path("mtype") String mtype);


    //我的推荐
    @GET("v10/headhunter/myRecommend")
    Call<MyRecommendResp> MyRecommendInteraction(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    //获取用户信息
    @GET("v10/userInfo/user")
    Call<UserInfoResp> getBaseUserInfo(@Query("communityId") String communityId);

    //查询订单数
    @GET("v10/sr/queryOrderCount")
    Call<RedPoint> getRedPointNum(@Query("userId") String userId);

    //    积分代码
    @GET("v10/point/product/list/{communityId}")
    Call<PointProduct> getProductList(@Path("communityId") String communityId, @QueryMap Map<String, String> map);

    /**
     * Loads one points-shop product by the productId path segment. getProductList pages the
     * products of a community through its query map.
     */
    @GET("v10/point/product/detail/{productId}")
    Call<PointProductDetail> productDetail(@Path("productId") String productId);

    /**
     * Pages the points log. filter is sent as a plain int whose meaning rests with the server, and
     * all three values are always present because primitives cannot be null.
     */
    @GET("v10/point/list")
    Call<PointRecord> pointLogList(@Query("curPage") int curPage, @Query("pageSize") int pageSize, @Query("filter") int filter);

    /**
     * Reads a points-shop order under the v10/point prefix, apart from the service orders handled
     * in OrderService.
     */
    @GET("v10/point/order/{orderId}")
    Call<PointOrderDetail> orderDetail(@Path("orderId") String orderId);

    /**
     * The purchase is a POST with no request body: every parameter travels in the query string
     * built from the map. Null keys or values make Retrofit reject the request.
     */
    @POST("v10/point/product/buy")
    Call<PointBuyProductResult> productBuy(@QueryMap Map<String, String> map);
}
