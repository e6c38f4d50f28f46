package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.activity.business.stickyHeadersRecycler.ShoppingProductBean;
import com.belvabex.happinesscommunity.entity.BusInfoBySubIdPart;
import com.belvabex.happinesscommunity.entity.CheckGoodsResult;
import com.belvabex.happinesscommunity.entity.OnlineShopInfoResp;
import com.belvabex.happinesscommunity.entity.ProductDetailBean;
import com.belvabex.happinesscommunity.entity.RedRed;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.entity.ServicePeriod;
import com.belvabex.happinesscommunity.entity.UpLoadPicBean;
import com.belvabex.happinesscommunity.entity.resp.AddOrderResp;
import com.belvabex.happinesscommunity.entity.resp.AliInfoResp;
import com.belvabex.happinesscommunity.entity.resp.CanUseRedPacketResp;
import com.belvabex.happinesscommunity.entity.resp.LifeIndexListResp;
import com.belvabex.happinesscommunity.entity.resp.OnLineProductListResp;
import com.belvabex.happinesscommunity.entity.resp.PersonalRentingResp;
import com.belvabex.happinesscommunity.entity.resp.RentingHouseResp;
import com.belvabex.happinesscommunity.entity.resp.ShopCategoryResp;
import com.belvabex.happinesscommunity.entity.resp.ShopCommentListResp;
import com.belvabex.happinesscommunity.entity.resp.SurroundingListResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 生活接口
 */

public interface LifeService {

	/**
	 * 系列
	 *
	 * @param subId
	 * @return
	 */
	@GET("v10/sr/serviceGroup/{id}")
	Call<LifeIndexListResp> lifeSecond(@Path("id") String subId);

	/**
	 * 获取商家部分信息
	 *
	 * @param subId
	 *            商家id
	 * @param id
	 *            商品id
	 * @return
	 */
	@GET("v10/sr/busInfoBySubId")
	Call<BusInfoBySubIdPart> busInfoBySubIdPart(@Query("subId") String subId, @Query("type") String type, @Query("productId") String id, @Query("idType") String idType, @Query("communityId") String communityId);

	/**
	 * 发布个人租聘
	 *
	 * @param topicTag
	 *            类型
	 * @param topicContent
	 *            描述
	 * @param picIds
	 *            图片ids
	 * @return
	 */
	@FormUrlEncoded
	@POST("v10/neighbors/community/lend")
	Call<BaseEntity> publishRenting(@Field("topicTag") String topicTag, @Field("topicContent") String topicContent, @Field("picIds") List<String> picIds);

	/**
	 * 商品详情信息
	 *
	 * @param productId
	 *            商品id
	 * @param type
	 *            1 线上商品 2 线下商品
	 * @return
	 */
	@GET("v10/sr/productDetails")
	Call<ProductDetailBean> productDetails(@Query("productId") String productId, @Query("idType") int type);

	/**
	 * 个人租聘列表
	 *
	 * @param curPage
	 *            当前页
	 * @param pageSize
	 *            size
	 * @return
	 */
	@GET("v10/neighbors/community/lend")
	Call<PersonalRentingResp> getPersonalRentingList(@Query("communityId") String communityId,@Query("curPage") int curPage, @Query("pageSize") int pageSize);

	/**
	 * 官方租赁列表
	 *
	 * @param curPage
	 *            当前页
	 * @param pageSize
	 *            size
	 * @return
	 */
	@GET("v10/settleDown/officialRentInfo")
	Call<RentingHouseResp> getOfficialRentingList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

	/**
	 * 商家列表（周边）
	 *
	 * @param curPage
	 *            当前页
	 * @param pageSize
	 *            size
	 * @return
	 */
	@GET("v10/settleDown/getPremisesInfo")
	Call<SurroundingListResp> getSurroundingList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

	/**
	 * 获取线上商品列表
	 *
	 * @param subId
	 *            商家id
	 * @param classId
	 *            商品类别id(必填)
	 * @param curPage
	 *            当前页(必填)
	 * @param pageSize
	 *            页面大小(必填)
	 * @return
	 */
	@GET("v10/sr/serviceDetails")
	Call<OnLineProductListResp> getOnlineProductList(@Query("subId") String subId, @Query("classId") String classId, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

	/**
	 * 获取所有商品类别
	 *
	 * @param subId
	 *            商家id
	 * @return
	 */
	@GET("v10/sr/categorys/{subId}")
	Call<ShopCategoryResp> getShopCategory(@Path("subId") String subId);

	/**
	 * 获取商家服务信息
	 *
	 * @param subId
	 *            商家id
	 * @param type
	 *            1 线上商品 2 线下体验
	 * @return
	 */
	@GET("v10/sr/busInfoBySubId")
	Call<OnlineShopInfoResp> getOnlineShopInfo(@Query("subId") String subId, @Query("type") int type);
	
	/**
	 * 获取服务时间
	 *
	 * @param subId
	 * @return
	 */
	@GET("v10/sr/serviceTimeOut/{subId}")
	Call<ServicePauseTime> getServiceStopTime(@Path("subId") String subId);

	/**
	 * 获取指定日期的服务时间
	 *
	 * @param subId
	 * @return
	 */
	@GET("v10/sr/servicePeriod/{subId}")
	Call<ServicePeriod> servicePeriod(@Path("subId") String subId);

	/**
	 * 校验商品是否满赠
	 *
	 * @param userId
	 *            用户id
	 * @param subId
	 *            商家id
	 * @param productList
	 *            商品列表
	 * @return
	 */
	@FormUrlEncoded
	@POST("v10/sr/checkGoods")
	Call<CheckGoodsResult> checkGoods(@Field("userId") String userId, @Field("subId") String subId, @Field("specList") String productList);

	/**
	 * 上传图片集合
	 *
	 * @param type
	 *            0.评论图片 1.改口图片 2.头像 9:租赁图片 11:个人租赁
	 * @param parts
	 * @return
	 */
	@Multipart
	@POST("v10/upload/{type}")
	Call<UpLoadPicBean> uploadImages(@Path("type") String type,
			@Part List<MultipartBody.Part> parts);

	/**
	 * 生成订单
	 *
	 * @param orderInfo
	 *            下单信息
	 * @param specList
	 *            商品列表
	 * @return
	 */
	@FormUrlEncoded
	@POST("v10/sr/addOrder")
	Call<AddOrderResp> confirmOrder(@Field("orderInfo") String orderInfo, @Field("specList") String specList);

	/**
	 * 获取可用的红包列表
	 *
	 * @param userId
	 *            用户id
	 * @param subId
	 *            商家id
	 * @param orderMoney
	 *            订单商品总金额
	 * @param currentPage
	 * @param pageSize
	 * @return
	 */
	@GET("v10/sr/myRedPacketList")
	Call<CanUseRedPacketResp> getRedPackets(@Query("userId") String userId, @Query("type") String type,@Query("subId") String subId, @Query("orderMoney") String orderMoney, @Query("communityId") String communityId, @Query("curPage") int currentPage,
			@Query("pageSize") int pageSize);

	/**
	 * 服务号默认红包(原线上商品默认红包)
	 *
	 * @param subId
	 *            商家id
	 * @return
	 */
	@GET("v10/sr/getRedPacketSC")
	Call<RedRed> getRedPacketSC(@Query("subId") String subId);

	/**
	 * Each map entry becomes one query parameter, in the map's iteration order. A null key or
	 * value makes Retrofit throw IllegalArgumentException when the request is built. An empty map
	 * sends the bare path.
	 */
	@GET("v10/sr/shop/appraise")
	Call<ShopCommentListResp> getShopCommentList(@QueryMap Map<String, String> params);

	/**
	 * （服务模块）获取支付宝签名
	 * 
	 * @param orderId
	 *            订单id
	 * @param type
	 *            业务类型 (必填) 5 : 物业费 , 13 充值
	 * @param versionId
	 *            租客ID
	 * @return
	 */
	@GET("v10/sr/payinfo/alia")
	Call<AliInfoResp> getAlipayInfo(@Query("orderId") String orderId, @Query("type") String type, @Query("versionId") String versionId);

	/**
	 * 微邻里请求参观记录
	 *
	 * @param id
	 *            商家的id
	 * @return
	 */
	@GET("v10/sr/serviceVisits")
	Call<ShoppingProductBean> serviceVisits(@Query("subId") String id);
}
