/*
 * Declares the Retrofit endpoints for an enterprise's own account. They read its home page data
 * and base info, update its introduction and contact phone, and change the login password. Each
 * call is returned unexecuted for the caller to run.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.CompanyBaseInfoBean;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseHomeResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The introduction and phone updates are PUTs with no body: enterpriseId and the new value ride in
 * the URL query string. The password change instead sends oldPwd and newPwd as a form-encoded
 * body.
 */
public interface CompanyService {
    /**
     * 获取公司首页信息
     */
    @GET("v10/enterprise/index")
    Call<EnterpriseHomeResp> getEnterpriseHome();

    /**
     * 修改企业简介
     *
     * @param introduce    简介
     */
    @PUT("v10/enterprise/introduce")
    Call<BaseEntity> putCompanyIntro(@Query("enterpriseId") String enterpriseId, @Query("introduce") String introduce);

    /**
     * 企业管理修改联系方式
     *
     * @param telephone    电话
     */
    @PUT("v10/enterprise/telephone")
    Call<BaseEntity> putCompanyLink(@Query("enterpriseId") String enterpriseId, @Query("telephone") String telephone);

    /**
     * 获取企业基础信息
     */
    @GET("v10/enterprise/info")
    Call<CompanyBaseInfoBean> getCompanyBaseInfo();

    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @PUT("v10/userSetting/password")
    Call<BaseEntity> changeCompanyPassword(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);
}
