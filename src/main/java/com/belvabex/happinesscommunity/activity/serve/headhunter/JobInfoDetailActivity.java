/*
 * Shows the full details of one job posting and lets the user share it. init reads the posting id
 * from the launching intent, builds the code-to-label lists from string-array resources and, if an
 * id is present, requests the details. On success setData fills the views from the returned
 * JobBean and reveals the detail container. Tapping the share button builds a link from the
 * current user and the loaded job and opens the share view, so it relies on that detail request
 * having succeeded first.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.entity.JobBean;
import com.belvabex.happinesscommunity.entity.resp.UserJobDetailResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import uama.share.ShareView;

/**
 * desc:职位详情
 */
public class JobInfoDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the posting id, as the job list does when a
     * row is tapped.
     */
    public final static String ID = "ID";

    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_job_money)
    TextView tvJobMoney;
    @Bind(R.id.tv_job_year)
    TextView tvJobYear;
    @Bind(R.id.tv_job_education)
    TextView tvJobEducation;
    @Bind(R.id.sdv_company)
    SimpleDraweeView sdvCompany;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money_type)
    TextView tvMoneyType;
    @Bind(R.id.tv_job_info_dec)
    TextView tvJobInfoDec;
    @Bind(R.id.lv_job_call)
    LinearLayout lvJobCall;
    @Bind(R.id.rl_job_detail)
    RelativeLayout rlJobDetail;
    @Bind(R.id.tv_welfare)
    TextView tvWelfare;
    @Bind(R.id.share_view)
    ShareView shareView;

    /**
     * Set only by a successful detail response; setData and onViewClicked both read it.
     */
    private JobBean jobBean;
    private String positionId;

    /**
     * Label lists indexed by the numeric codes on JobBean: salary, years of experience, education,
     * company stage and head count each map to a position in one of these lists.
     */
    private List<ChooseItem> yearList;
    private List<ChooseItem> educationList;
    private List<ChooseItem> priseList;
    private List<ChooseItem> levelList;
    private List<ChooseItem> personList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_info_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "职位详情");

        positionId = getIntent().getStringExtra(ID);

        yearList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.year_need), -1);
        educationList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.education_need), -1);
        priseList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.prise_need), -1);
        levelList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.company_stage), -1);
        personList = CollectionUtils.arrayToList(getResources().getStringArray(R.array.company_persons), -1);

        // Without an id no request is made, so rlJobDetail keeps whatever visibility the layout
        // gives it.
        if (positionId != null) {
            getJobDetail();
        }
    }

    private void getJobDetail() {
        showLoading();
        enqueue(createCallService(HeadHunterService.class).getUserJObDetail(positionId), new RetrofitCallbackListener<UserJobDetailResp>() {
            @Override
            public void onSuccess(Call<UserJobDetailResp> call, UserJobDetailResp result) {
                // The loading indicator is dismissed on both outcomes; on error nothing else
                // changes and the details stay unfilled.
                misLoading();
                jobBean = result.getData();
                // A response with null data leaves the screen unfilled and rlJobDetail unrevealed.
                if (jobBean != null) {
                    setData();
                    rlJobDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });
    }

    private void setData() {
        tvJobName.setText(jobBean.getJobName());
        // Each code from the server is used directly as a list index, so it must lie within the
        // range of its resource array; for example, a salary code of 2 shows the third entry built
        // from prise_need.
        tvJobMoney.setText(priseList.get(jobBean.getSalary()).getName());
        tvJobYear.setText(yearList.get(jobBean.getJobLifeRequire()).getName());
        tvJobEducation.setText(educationList.get(jobBean.getEducationRequire()).getName());

        String treatment = "";
        // Joins the treatment names with commas and no trailing comma, so names A, B and C give
        // "A,B,C"; when hasData is false, treatment stays empty.
        if (CollectionUtils.hasData(jobBean.getTreatment())) {
            for (int i = 0; i < jobBean.getTreatment().size(); i++) {
                if (i == jobBean.getTreatment().size() - 1) {
                    treatment += jobBean.getTreatment().get(i).getName();
                } else {
                    treatment += jobBean.getTreatment().get(i).getName() + ",";
                }
            }
        }

        // The welfare line is hidden when there are no treatment names, so the label prefix never
        // appears on its own.
        if (TextUtils.isEmpty(treatment)){
            tvWelfare.setVisibility(View.GONE);
        } else {
            tvWelfare.setVisibility(View.VISIBLE);
            tvWelfare.setText("职位诱惑：" +  treatment);
        }

        FrescoUtil.loadNetUrl(sdvCompany,jobBean.getEnterpriseLogo());
        tvCompanyName.setText(jobBean.getEnterpriseName());
        // The company summary joins the industry text, the stage label and the head-count label
        // with slashes, with the last two looked up by code as above.
        tvCompanyInfo.setText(jobBean.getIndustry() + "/" + levelList.get(jobBean.getLevel()).getName() + "/" + personList.get(jobBean.getCount()).getName());
        tvCompanyAddress.setText(jobBean.getAddress());

        // The reward is passed through StringUtils.doubleToIntegerString before the currency
        // suffix is appended.
        tvMoney.setText(StringUtils.doubleToIntegerString(jobBean.getReward()) + "元");
        tvJobInfoDec.setText(jobBean.getJobDescrip());
    }

    //转发
    @OnClick(R.id.lv_job_call)
    public void onViewClicked() {
        // Query parameters for the shared link are the current user's id as recommendId, the job's
        // id and a fixed mobileType value.
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("mobileType", "20");
        urlParams.put("recommendId", DataCacheManager.getInstance().getUser().getUserId());
        urlParams.put("id", jobBean.getId());

        // Configures the share view with a title, a description, the link built from urlParams and
        // the launcher icon, then shows it.
        shareView.setDefaultLinkWithMsg("这里有一份适合你的工作哦", "请按照提示填写在线简历，并发送详细简历至公司邮箱",
                StringUtils.getUrl("http://h5.example/app//webApp/hybridH5/#/position", urlParams), R.mipmap.ic_launcher);
        shareView.setVisibility(View.VISIBLE);
    }
}
