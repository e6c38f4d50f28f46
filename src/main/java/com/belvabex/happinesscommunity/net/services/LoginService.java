/*
 * Declares the account endpoints as a Retrofit interface: SMS codes, login, registration, code
 * checks, logout, the community list and password reset. Callers supply most inputs as String maps
 * that Retrofit expands into query or form fields, so the key names sent are exactly those the
 * caller puts in. The code check instead puts phone and code into path segments, and logout
 * carries the token as an HTTP header.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.CommunityBean;
import com.belvabex.happinesscommunity.entity.LoginBean;
import com.belvabex.happinesscommunity.entity.RegisterBean;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.tinker.TinkerUamaBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface LoginService {
    /**
     * Interface fields are implicitly public static final, and as Strings they can go straight
     * into the Map<String, String> that sendCode and sendCompanyCode take.
     */
    public final static String TYPE_FORGET_SEND_REGISTER = "1";
    public final static String TYPE_REGiST_SEND_REGISTER = "4";

    /**
     * Shares the v10/logout prefix with logOut, but is a GET with tinkerId as an extra path
     * segment, whereas logOut is a PUT with no segment and a token header.
     */
    @GET("v10/logout/{tinkerId}")
    Call<TinkerUamaBean> getTinkerMessage(@Path("tinkerId") String tinkerId);

    /**
     * 发送验证码方法
     * @return
     */
    @GET("v10/sms")
    Call<BaseEntity> sendCode(@QueryMap Map<String, String> params);

    /**
     * 发送验证码方法
     * @return
     */
    @GET("v10/sms/account")
    Call<StringBean> sendCompanyCode(@QueryMap Map<String, String> params);

    /**
     * 登录方法
     * @return
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginBean> login(@FieldMap Map<String, String> parmas);

    /**
     * 校验注册验证码
     * @return
     */
    @GET("v10/register/{phone}/{verCode}")
    Call<BaseEntity> testVerification(@Path("phone") String phone, @Path("verCode") String verCode);

    /**
     * 退出登录
     * @return
     */
    @PUT("v10/logout")
    Call<BaseEntity> logOut(@Header("token") String token);

    /**
     * 注册方法
     * @return
     */
    @FormUrlEncoded
    @POST("v10/register")
    Call<RegisterBean> registerUser(@FieldMap Map<String, String> parmas);

    /**
     * 获取选择社区列表
     * @return
     */
    @GET("v10/login/community")
    Call<CommunityBean> getCommunityList();

    /**
     * PUT with every parameter as a form field in the body. A null map value throws before sending.
     */
    @FormUrlEncoded
    @PUT("v10/userSetting/pwd")
    Call<BaseEntity> forgetPasswprd(@FieldMap Map<String, String> params);
}
