/*
 * Declares the home, product, cart, order, address, album and parcel-lookup HTTP endpoints as a
 * Retrofit interface, whose implementation Retrofit generates at runtime. Each method only builds
 * a Call, and no request goes out until the caller executes or enqueues it. The unversioned
 * endpoints mostly identify the user with a token query or form parameter. The v10 endpoints are
 * keyed by community, service or registration ids instead. Responses are converted into the
 * declared types, except myShopCart and myOrder, which are left as raw JsonObject for the caller
 * to read.
 */
package com.belvabex.happinesscommunity.net.services;

import com.google.gson.JsonObject;
import com.belvabex.happinesscommunity.activity.home.AlbumBean;
import com.belvabex.happinesscommunity.activity.home.CityResp;
import com.belvabex.happinesscommunity.activity.home.ColtResp;
import com.belvabex.happinesscommunity.activity.home.GoodsBean;
import com.belvabex.happinesscommunity.activity.home.NewsResp;
import com.belvabex.happinesscommunity.activity.home.ProductBean;
import com.belvabex.happinesscommunity.activity.mine.HuiyuanBean;
import com.belvabex.happinesscommunity.entity.MyServiceAddress;
import com.belvabex.happinesscommunity.entity.resp.AllServerListResp;
import com.belvabex.happinesscommunity.entity.resp.EmsBeanResp;
import com.belvabex.happinesscommunity.entity.resp.HomeResp;
import com.belvabex.happinesscommunity.entity.resp.ServerResp;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;
import com.belvabex.happinesscommunity.entity.resp.UnitRoomResp;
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
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths without a leading slash are resolved against the base URL of the Retrofit instance that
 * creates this interface. A returned Call can be executed or enqueued only once, so clone it to
 * send the same request again.
 */
public interface HomeService {

    /**
     * communityId fills one path segment and is URL-encoded. For example, "12" gives
     * v10/index/allsub/12, while a value containing a slash is sent as %2F instead of adding
     * another segment.
     */
    @GET("v10/index/allsub/{communityId}")
    Call<AllServerListResp> getAllServer(@Path("communityId") String communityId);

    /**
     * 首页最新和热门接口
     * @param token
     * @return
     */
    @GET("home")
    Call<HomeResp> getHomeData(@Query("token") String token);

    /**
     * 新闻资讯接口
     * @return
     */
    @GET("news")
    Call<NewsResp> getNews(@Query("token") String token);

    /**
     * 社区信息公告接口
     * @return
     */
    @GET("v10/login/communityInfo")
    Call<UnitRoomResp> getCommunityInfoByNo(@Query("registNo") String registNo);

    /**
     * 获取商品列表接口 type 1 热门 , 2 最新 , 3 下架商品
     *               sort 1 新品 ，2 价格 , 3 名称
     * @return
     */
    @GET("product")
    Call<ProductBean> getProduct(@Query("token") String token, @Query("type") String type, @Query("sort") String sort);
    
    /**
     * 商品详情接口
     * @param token
     * @return
     */
    @GET("product_detail")
    Call<GoodsBean> getProductDetail(@Query("token") String token, @Query("id") String id, @Query("detail") String detail);
    
    /**
     * 获取系列商品接口
     * @param token
     * @return
     */
    @GET("getchildren")
    Call<CityResp> city(@Query("key") String token);
    
    /**
     * Uses the same getchildren endpoint as city, plus an id query, and both send their first
     * argument as key despite the parameter name token. Retrofit drops a null query value from the
     * URL, so shi(k, null) issues exactly the request that city(k) does.
     */
    @GET("getchildren")
    Call<CityResp> shi(@Query("key") String token, @Query("id") String id);
    
    /**
     * 收藏商品
     * @param token
     * @param id 商品id
     * @return
     */
    @GET("collect")
    Call<BaseEntity> collect(@Query("token") String token, @Query("id") String id);

    /**
     * Both ids travel as query parameters, e.g. subId "5" and communityId "12" give
     * v10/index/getServiceInfo?subId=5&communityId=12.
     */
    @GET("v10/index/getServiceInfo")
    Call<ServerResp> getServerInfo(@Query("subId") String subId, @Query("communityId") String communityId);
    
    /**
     * 收藏记录
     * @param token
     * @return
     */
    @GET("collectList")
    Call<ColtResp> collectList(@Query("token") String token);

    /**
     * 浏览记录
     * @param token
     * @return
     */
    @GET("history")
    Call<ColtResp> history(@Query("token") String token);
    /**
     * 购物车商品
     * @param token
     * @return
     */
    @GET("myShopCart")
    Call<JsonObject> myShopCart(@Query("token") String token);
    
    /**
     * 新增到购物车
     * @param params
     * @return
     */
    @GET("joinShopCart")
    Call<BaseEntity> joinShopCart(@QueryMap Map<String, String> params);
    
    /**
     * 编辑购物车
     * @param token
     * @return
     */
    @GET("ShopCartEdit")
    Call<BaseEntity> ShopCartEdit(@Query("token") String token, @Query("id") String id,
                                  @Query("num") String num, @Query("delete") int delete);
    /**
     * 我的订单
     * @param token
     * @param status 1 待付款订单 2 待使用订单 3 待评价订单 4 订单取消 5 已完成订单
     * @return
     */
    @GET("myOrder")
    Call<JsonObject> myOrder(@Query("token") String token, @Query("type") String status);
    /**
     * 地址接口
     * @param token
     * @return
     */
    @GET("addressList")
    Call<MyServiceAddress> addressList(@Query("token") String token);
    
    /**
     * 编辑地址
     * @param params
     * @return
     */
    @GET("addressEdit")
    Call<BaseEntity> addressEdit(@QueryMap Map<String, String> params);
    
    /**
     * 流水明细
     * @param token
     * @return
     */
    @GET("daybook")
    Call<HuiyuanBean> daybook(@Query("token") String token);

    /**
     * 订单提交
     * @return
     */
    @FormUrlEncoded
    @POST("orderSubmit")
    Call<BaseEntity> orderSubmit(@Field("token") String token, @Field("order") String order);

    /**
     * 订单操作
     * @return
     */
    @FormUrlEncoded
    @POST("orderActive")
    Call<BaseEntity> orderActive(@Field("token") String token, @Field("type") String type,
                                 @Field("ordersn") String ordersn, @FieldMap Map<String, String> params);
    /**
     * 订单操作（带文件上传）
     * @return
     */
    @Multipart
    @POST("orderActive")
    Call<BaseEntity> orderActive(@Part("token") RequestBody token, @Part("type") RequestBody type,
                                 @Part("ordersn") RequestBody ordersn, @PartMap Map<String, RequestBody> params,
                                 @Part List<MultipartBody.Part> files);
    /**
     * 相册接口
     * @return
     */
    @GET("album")
    Call<AlbumBean> getAlbum(@Query("token") String token);

    /**
     * The argument called token is sent under the query name param, so the server sees
     * ?param=<value> and no token parameter.
     */
    @GET("v10/index/ownerPassage")
    Call<SimpleResp> ownerPassage(@Query("param") String token);

    /**
     * The tracking number goes out as the number query parameter, and no session token is sent
     * with it.
     */
    @GET("v10/express/autoExpInfo")
    Call<EmsBeanResp> queryEmsByNo(@Query("number") String number);
}
