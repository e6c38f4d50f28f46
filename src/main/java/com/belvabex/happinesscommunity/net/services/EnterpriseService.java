/*
 * Declares the Retrofit endpoints for the enterprise side of the community app. They cover the
 * enterprise home, employee removal, authorization and review, external contacts and the address
 * book, cooperation posts and their labels, mentors, life-service sections, park finance and loan
 * products, project financing, invoices, and party-building, town and policy news. Every method
 * returns an unexecuted Call that the caller executes or enqueues, typed to the response class the
 * converter should produce. Paged lists take curPage and pageSize integers. The three news areas
 * follow the same shape: a type-list call that returns PartyWorkResp, a paged item list keyed by a
 * typeId path segment, and a detail call keyed by an item id.
 */
package com.belvabex.happinesscommunity.net.services;

import com.belvabex.happinesscommunity.entity.resp.CheckCompanyResp;
import com.belvabex.happinesscommunity.entity.resp.CooperationResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseContactsResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseDirResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseFieldResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseFinancialListResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseLendListResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseMentorListResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseStageResp;
import com.belvabex.happinesscommunity.entity.resp.ExternalListRep;
import com.belvabex.happinesscommunity.entity.resp.FinancialDetailsResp;
import com.belvabex.happinesscommunity.entity.resp.FinancialFirstPageResp;
import com.belvabex.happinesscommunity.entity.resp.InvoiceResp;
import com.belvabex.happinesscommunity.entity.resp.LabelsResp;
import com.belvabex.happinesscommunity.entity.resp.LendFirstPageResp;
import com.belvabex.happinesscommunity.entity.resp.LoanDetailsResp;
import com.belvabex.happinesscommunity.entity.resp.LogisticsResp;
import com.belvabex.happinesscommunity.entity.resp.MentorIntroduceResp;
import com.belvabex.happinesscommunity.entity.resp.NewsDetailResp;
import com.belvabex.happinesscommunity.entity.resp.NumberOfAuthorizationResp;
import com.belvabex.happinesscommunity.entity.resp.OneKeyServiceResp;
import com.belvabex.happinesscommunity.entity.resp.PartyItemListResp;
import com.belvabex.happinesscommunity.entity.resp.PartyWorkResp;
import com.belvabex.happinesscommunity.entity.resp.PolicyDetailResp;
import com.belvabex.happinesscommunity.entity.resp.PolicyItemListResp;
import com.belvabex.happinesscommunity.entity.resp.ProjectFinancialDetailResp;
import com.belvabex.happinesscommunity.entity.resp.ProjectTypeResp;
import com.belvabex.happinesscommunity.entity.resp.ReviewAuthorizationResp;
import com.belvabex.happinesscommunity.entity.resp.ServerListResp;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface EnterpriseService {

    /**
     * 获取企业首页信息
     */
    @GET("v10/index/index/enterprise")
    Call<EnterpriseResp> getEnterprise(@Query("communityId") String communityId, @Query("userId") String userId);


    /**
     * 删除员工
     */
    @DELETE("v10/enterprise/employee/{id}")
    Call<BaseEntity> deleteStaff(@Path("id") String id);


    /**
     * 获取企业领域类型
     */
    @GET("v10/financial/companyDomain")
    Call<EnterpriseFieldResp> getEnterpriseDomain();

    /**
     * 获取项目类型
     */
    @GET("v10/financial/projectType")
    Call<ProjectTypeResp> getEnterpriseProjectType();

    /**
     * 授权企业权限
     */
    @PUT("v10/enterprise/employee/represent")
    Call<BaseEntity> authorizeEnterprisePermission(@Query("id") String id, @Query("represent") String represent);

    /**
     * 发布企业合作信息
     */
    @FormUrlEncoded
    @POST("v10/neighbors/community/cooperation")
    Call<BaseEntity> publishEnterpriseCooperation(@Field("communityId") String communityId, @Field("enterpriseId") String enterpriseId, @Field("picIds") List<String> picIds, @Field("topicContent") String topicContent, @Field("topicTag") String topicTag);

    /**
     * 授权对外联系人
     */
    @PUT("v10/enterprise/employee/external")
    Call<BaseEntity> authorizeExternalContacts(@Query("externalContact") String externalId, @Query("externalIdentity") String externalIdentity, @Query("id") String id);

    /**
     * 企业合作资讯
     */
    @GET("v10/neighbors/community/cooperation")
    Call<CooperationResp> enterpriseCooperation(@QueryMap Map<String, String> params);

    /**
     * 查询企业是否在黑名单中
     */
    @GET("v10/headhunter/enterprise/inblack/{enterpriseId}")
    Call<CheckCompanyResp> checkCompanyStatus(@Path("enterpriseId") String enterpriseId);

    /**
     * 审核员工授权
     *
     * @param enterpriseId 企业id
     * @param id           员工id
     * @param status       1=审核,2=取消校验
     */
    @PUT("v10/enterprise/employee/verify")
    Call<BaseEntity> checkStaff(@Query("enterpriseId") String enterpriseId, @Query("id") String id, @Query("status") String status);

    /**
     * 获取员工授权数
     *
     * @param enterpriseId 企业id
     */
    @GET("v10/enterprise/employee")
    Call<NumberOfAuthorizationResp> numberOfAuthorization(@Query("enterpriseId") String enterpriseId);


    /**
     * 对外联系人列表
     */
    @GET("v10/enterprise/external/identity/list")
    Call<ExternalListRep> externalList();


    /**
     * 企业通讯录
     */
    @GET("v10/enterprise/external")
    Call<EnterpriseDirResp> getEnterpriseDir(@Query("communityId") String communityId, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * 审核员工授权列表
     *
     * @param params 企业id
     */
    @GET("v10/enterprise/employee/list")
    Call<ReviewAuthorizationResp> reviewAuthorization(@QueryMap Map<String, String> params);


    /**
     * 切换开放/屏蔽 通讯录状态
     */
    @PUT("v10/enterprise/maillist")
    Call<BaseEntity> switchContacts(@Query("enterpriseId") String id, @Query("status") String status);

    /**
     * 获取导师详情
     */
    @GET("v10/enterpriseGuider/guider/{id}")
    Call<MentorIntroduceResp> getMentorById(@Path("id") String id);

    /**
     * 获取企业导师表
     *
     * @param curPage  页数
     * @param pageSize 条目
     */
    @GET("v10/enterpriseGuider/guiderList")
    Call<EnterpriseMentorListResp> getMentorList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * 获取生活服务列表
     */
    @GET("v10/index/sub/{section}/list")
    Call<LogisticsResp> getLogisticsList(@Path("section") String section);


    /**
     * 获取生活服务 item 类别列表
     */
    @GET("v10/index/sub/{communityId}/{section}")
    Call<ServerListResp> getServerList(@Path("communityId") String communityId, @Path("section") String section);


    /**
     * 获取一键服务、获取项目列表
     */
    @GET("v10/sr/subInfoBySubId")
    Call<OneKeyServiceResp> getOneKeyService(@Query("subId") String subId);

    /**
     * 获取园区金融列表
     */
    @GET("v10/financial/manage/communityManageList")
    Call<EnterpriseFinancialListResp> getParkFinancialList(@Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * 获取其他理财列表
     */
    @GET("v10/financial/manage/otherManageList")
    Call<EnterpriseFinancialListResp> getOtherFinancialList(@Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * 园区金融首页
     */
    @GET("v10/financial/manage/firstPage")
    Call<FinancialFirstPageResp> getFinancialFirstPage();

    /**
     * 理财产品明细
     */
    @GET("v10/financial/manage/communityManageDetail/{manageProductId}")
    Call<FinancialDetailsResp> getFinanceProduct(@Path("manageProductId") String manageProductId);

    /**
     * 获取入园企业阶段
     */
    @GET("v10/financial/companyLevel")
    Call<EnterpriseStageResp> getEnterpriseStage();

    /**
     * 提交项目融资
     */
    @PUT("v10/financial/project")
    Call<BaseEntity> submitProjectFinancial(@QueryMap Map<String, String> map);

    /**
     * 获取项目融资详情
     */
    @GET("v10/financial/getProjectDetail")
    Call<ProjectFinancialDetailResp> getProjectDetail();

    /**
     * 对外联系信息标签
     * */
    @GET("v10/neighbors/type/cooperation")
    Call<LabelsResp> getLabels();

    /**
     * 获取发票信息
     */
    @GET("v10/userSetting/invoice/")
    Call<InvoiceResp> myInvoice(@Query("userId") String userId);


    /**
     * 获取园区借款列表
     */
    @GET("v10/financial/lend/communityLendList")
    Call<EnterpriseLendListResp> getParkLendList(@Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * 获取其他借款列表
     */
    @GET("v10/financial/lend/otherLendList")
    Call<EnterpriseLendListResp> getOtherLendList(@Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * 修改普通发票信息
     */
    @PUT("v10/userSetting/invoice/normal")
    Call<BaseEntity> normalInvoice(@QueryMap Map<String, String> params);

    /**
     * 修改专用发票信息
     */
    @PUT("v10/userSetting/invoice/special")
    Call<BaseEntity> specialInvoice(@QueryMap Map<String, String> params);

    /**
     * 借款首页列表
     */
    @GET("v10/financial/lend/firstPage")
    Call<LendFirstPageResp> getLendFirstPage();

    /**
     * 借款详情
     */
    @GET("v10/financial/lend/communityLendDetail/{lendProductId}")
    Call<LoanDetailsResp> getLendProduct(@Path("lendProductId") String lendProductId);

    /**
     * 获取党建列表
     */
    @GET("v10/partywork/getPartyworkList/{typeId}")
    Call<PartyItemListResp> getPartyItemList(@Path("typeId") String typeId, @Query("curPage") int curPage, @Query("pageSize") int pageSize);


    /**
     * 获取党建item 类别列表
     */
    @GET("v10/partywork/queryTypeList")
    Call<PartyWorkResp> getPartyWorkData();


    /**
     * 获取党建新闻详情
     */
    @GET("v10/partywork/getPartyworkInfo/{id}")
    Call<NewsDetailResp> getPartyNewsDetail(@Path("id") String id);

    /**
     * 获取乡镇post数据集合
     */
    @GET("v10/townpoint/queryTypeList")
    Call<PartyWorkResp> getTownNewsData();

    /**
     * 获取乡镇新闻详情
     */
    @GET("v10/townpoint/getTownpointInfo/{id}")
    Call<NewsDetailResp> getTownNewsDetail(@Path("id") String id);

    /**
     * 获取乡镇新闻 item 类别列表
     */
    @GET("v10/townpoint/getTownpointList/{typeId}")
    Call<PartyItemListResp> getTownNewsItemList(@Path("typeId") String typeId, @Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * 根据 typeid 获取政策item数据集
     */
    @GET("v10/policy/getPolicyListByPage/{typeId}")
    Call<PolicyItemListResp> getPolicyListByPage(@Path("typeId") String typeId, @Query("curPage") int page, @Query("pageSize") int pageSize);

    /**
     * 政策详情
     */
    @GET("v10/policy/getPolicyDetailsInfo/{id}")
    Call<PolicyDetailResp> getPolicyDetailsInfo(@Path("id") String id);

    /**
     * 政策post 列表
     */
    @GET("v10/policy/getPolicyType")
    Call<PartyWorkResp> getPolicyType();

    /**
     * 企业对外联系人列表
     */
    @GET("v10/enterprise/external/list")
    Call<EnterpriseContactsResp> getEnterpriseExternalList(@Query("enterpriseId") String enterpriseId);

}
