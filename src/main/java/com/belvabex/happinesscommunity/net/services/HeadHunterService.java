/*
 * Declares the Retrofit endpoints for recruiting. The enterprise side lists, edits, saves, deletes
 * and changes the status of positions. It also lists, reads, disables and pays for resumes,
 * manages the contact person, and reads, adds and deletes welfare tags. The job-seeker side lists
 * positions and reads one position. The enterprise position and resume lists and the seeker list
 * share a condition string plus curPage/pageSize paging. saveCompanyJob and saveLinkManInfo each
 * send a whole record as one form field string, positionInfo or linkmanInfo, so the caller must
 * serialize that record before calling. Each call is returned unexecuted for the caller to run.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.MoneyPayResultInfo;
import com.belvabex.happinesscommunity.entity.resp.AddTreatmentNameResp;
import com.belvabex.happinesscommunity.entity.resp.JobDetailResp;
import com.belvabex.happinesscommunity.entity.resp.JobListResp;
import com.belvabex.happinesscommunity.entity.resp.LinkManResp;
import com.belvabex.happinesscommunity.entity.resp.ResumeDetailResp;
import com.belvabex.happinesscommunity.entity.resp.ResumeListResp;
import com.belvabex.happinesscommunity.entity.resp.UserJobDetailResp;
import com.belvabex.happinesscommunity.entity.resp.UserJobListResp;
import com.belvabex.happinesscommunity.entity.resp.WelfareTagsResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * addWelfareTag places both enterpriseId and treatmentName in the URL path. Retrofit URL-encodes
 * path values by default, so a name containing spaces or slashes is encoded rather than splitting
 * the path. payReward sends balance, adminId, orderId and password as form fields in the POST body
 * rather than in the URL. updateJob sends its int status as its decimal text, and
 * deleteCompanyJob's id argument fills the positionId segment. disableResume is a GET keyed only
 * by the orderId path segment.
 */
public interface HeadHunterService {
    /**
     * 企业招聘岗位列表
     */
    @GET("v10/headhunter/enterprise/positionList")
    Call<JobListResp> getCompanyJobList(@Query("condition") String condition, @Query("enterpriseId") String enterpriseId, @Query("curPage") int page, @Query("pageSize") int pageSize);
    /**
     * 企业获取简历详细内容
     */
    @GET("v10/headhunter/enterprise/resumeDetail/{resumeId}")
    Call<ResumeDetailResp> getResumeDetail(@Path("resumeId") String resumeId);
    /**
     * 企业简历列表
     */
    @GET("v10/headhunter/enterprise/resumeList")
    Call<ResumeListResp> getResumeList(@Query("condition") String condition, @Query("enterpriseId") String enterpriseId,            @Query("curPage") int page, @Query("pageSize") int pageSize );

    /**
     * 企业获取招聘详细内容
     */
    @GET("v10/headhunter/enterprise/positionEdit")
    Call<JobDetailResp> getCompanyJobDetail(@Query("positionId") String positionId);


    /**
     * 企业保存岗位信息
     */
    @FormUrlEncoded
    @PUT("v10/headhunter/enterprise/positionSave")
    Call<BaseEntity> saveCompanyJob(@Field("positionInfo") String positionInfo);

    /**
     * 企业删除岗位信息
     */
    @DELETE("v10/headhunter/enterprise/positionDel/{positionId}")
    Call<BaseEntity> deleteCompanyJob(@Path("positionId") String id);


    /**
     * 企业获取联系人信息
     */
    @GET("v10/headhunter/enterprise/linkmanEdit")
    Call<LinkManResp> getLinkManInfo(@Query("enterpriseId") String enterpriseId);

    /**
     * 企业保存联系人信息
     */
    @FormUrlEncoded
    @POST("v10/headhunter/enterprise/linkmanSave")
    Call<BaseEntity> saveLinkManInfo(@Field("linkmanInfo") String linkmanInfo);

    /**
     * 企业禁用简历
     */
    @GET("v10/headhunter/enterprise/resumeDisable/{orderId}")
    Call<BaseEntity> disableResume(@Path("orderId") String orderId);

    /**
     * 企业查询福利待遇
     */
    @GET("v10/headhunter/enterprise/treatmentget/{enterpriseId}")
    Call<WelfareTagsResp> getWelfareTags(@Path("enterpriseId") String enterpriseId);

    /**
     * 企业删除福利待遇
     */
    @DELETE("v10/headhunter/enterprise/treatmentdel/{treatmentId}")
    Call<BaseEntity> delWelfareTag(@Path("treatmentId") String treatmentId);

    /**
     * 企业添加福利待遇
     */
    @POST("v10/headhunter/enterprise/treatmentadd/{enterpriseId}/{treatmentName}")
    Call<AddTreatmentNameResp> addWelfareTag(@Path("enterpriseId") String enterpriseId, @Path("treatmentName") String treatmentName);

    /**
     * 企业更新岗位状态
     */
    @FormUrlEncoded
    @POST("v10/headhunter/enterprise/positionStatusUpdate")
    Call<BaseEntity> updateJob(@Field("positionId") String id, @Field("status") int status);

    /**
     * 企业支付简历费用
     */
    @FormUrlEncoded
    @POST("v10/headhunter/enterprise/resumePay")
    Call<MoneyPayResultInfo> payReward(@Field("balance") String balance, @Field("adminId") String adminId, @Field("orderId") String orderId, @Field("password") String password);

    /**
     * 获取求职岗位列表
     */
    @GET("v10/headhunter/user/positionList")
    Call<UserJobListResp> getUserJobList(@Query("condition") String condition, @Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * 获取岗位详细内容
     */
    @GET("v10/headhunter/user/positionDetail/{positionId}")
    Call<UserJobDetailResp> getUserJObDetail(@Path("positionId") String positionId);
}
