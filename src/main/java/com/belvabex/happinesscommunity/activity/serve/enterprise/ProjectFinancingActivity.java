/*
 * Lets the user fill in and submit a project financing form: company stage, field, project type,
 * name and summary. init creates the service, sizes the banner and fetches the project detail. If
 * a project already exists its values fill the form and the controls stay disabled; otherwise they
 * are enabled. Stage, field and type open a chooser fed with fetched, cached id-name lists, while
 * name and summary open a text editor, all answering through onActivityResult into fields. submit
 * sends the stored ids and texts with the user id and closes the screen on success.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.entity.ProjectFinancialItem;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseFieldResp;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseStageResp;
import com.belvabex.happinesscommunity.entity.resp.ProjectFinancialDetailResp;
import com.belvabex.happinesscommunity.entity.resp.ProjectTypeResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 名称:ProjectFinancingActivity
 * 简述:项目融资
 */
public class ProjectFinancingActivity extends BaseActivity {

    @Bind(R.id.sdv_banner)
    SimpleDraweeView ivBanner;//轮播图
    @Bind(R.id.tl_company_status)
    TextMoreLayout tlCompanyStatus;//公司所处阶段
    @Bind(R.id.ll_project_name)
    LinearLayout llProjectName;//项目名称布局
    @Bind(R.id.tv_project_name_content)
    TextView tvName;//项目名称
    @Bind(R.id.tl_which_field)
    TextMoreLayout tlWhichField;//所属领域
    @Bind(R.id.tl_project_type)
    TextMoreLayout tlProjectType;//项目类型
    @Bind(R.id.ll_project_summarize)
    LinearLayout llProjectSummarize;//项目概述布局
    @Bind(R.id.tv_project_summarize_content)
    TextView tvSummarize;//项目概述
    @Bind(R.id.tv_business_plan)
    TextView tvBusinessPlan;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    
    //请求码
    private final int STAGE_REQUEST = 100;//公司所处阶段的请求码
    /**
     * These request codes, together with STAGE_REQUEST above, are the only thing onActivityResult
     * uses to route a result, so each must stay distinct from the others.
     */
    private final int TYPE_REQUEST = 101;//项目类型的请求码
    private final int FIELD_REQUEST = 102;//所属领域的请求码
    private final int NAME_REQUEST = 103;//项目名称的请求码
    private final int SUMMARIZE_REQUEST = 104;//项目概述的请求码

    /**
     * Each picked item keeps an id and its display text. The ids go into submit's request, while
     * the texts are what the submit check tests and what is passed back to the chooser as the
     * current choice.
     */
    private String stageId;
    private String stageContent;
    private String typeId;
    private String typeContent;
    private String fieldId;
    private String fieldContent;
    /**
     * nameContent starts as an empty string instead of null, so the name editor receives "" as
     * CONTENT on first open. summarizeContent starts null and is passed as it is.
     */
    private String nameContent = "";
    private String summarizeContent;
    private EnterpriseService service;
    /**
     * Each fetch replaces the raw response lists wholesale. The id-name lists built from them are
     * what the choosers receive, and they also act as a cache that lets a later click skip the
     * network.
     */
    private List<EnterpriseStageResp.DataBean> stageList;//公司阶段集合
    private List<EnterpriseFieldResp.DataBean> domainList;//公司领域集合
    private List<ProjectTypeResp.DataBean> typeList;//所选类型集合
    private ArrayList<ProjectFinancialItem> stageIdNameList;//公司阶段id-name集合
    private ArrayList<ProjectFinancialItem> domainIdNameList;//领域id-name集合
    private ArrayList<ProjectFinancialItem> typeIdNameList;//类型id-name集合
    private String email;//收方邮箱
    private String picSuperLink;//图片超链接

    /**
     * All six lists are created here so the cache checks and clear() calls in the fetch callbacks
     * always have a list to work on.
     */
    public ProjectFinancingActivity() {
        stageList = new ArrayList<>();
        domainList = new ArrayList<>();
        typeList = new ArrayList<>();
        stageIdNameList = new ArrayList<>();
        domainIdNameList = new ArrayList<>();
        typeIdNameList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_finance;
    }

    /**
     * service must exist before getProjectDetail enqueues a call on it. The banner is sized first,
     * so the placeholder already has its final height while the detail loads.
     */
    @Override
    protected void init() {
        service = createCallService(EnterpriseService.class);
        StyleUtil.titleBackKey(this, getResources().getString(R.string.project_financing));
        setBanner();
        getProjectDetail();
    }

    /**
     * 设置轮播图的比例为：宽：高=8:3
     */
    private void setBanner() {
        // Height is three eighths of the screen width, giving an 8:3 banner. On a display 1080
        // pixels wide it becomes 1080 * 0.375 = 405, truncated to int.
        ViewGroup.LayoutParams params = ivBanner.getLayoutParams();
        params.height = (int) (DensityUtil.getDisplayWidth(mContext) * (3.0 / 8.0));
        ivBanner.setLayoutParams(params);
        ivBanner.getHierarchy().setPlaceholderImage(R.mipmap.banner_project_financing);
    }

    /**
     * Inserts the email address into the business-plan string just before the first occurrence of
     * 我们. It relies on email having been set first; getProjectDetail, its only caller, does that.
     */
    private void setEmail() {
        String emailAddress = getResources().getString(R.string.business_plan);
        StringBuilder sb = new StringBuilder(emailAddress);
        sb.insert(sb.indexOf("我们"), email);
        tvBusinessPlan.setText(sb);
    }

    /**
     * A single handler serves all clickable views and dispatches by view id. The chooser and
     * editor cases start activities for a result that comes back in onActivityResult.
     */
    @OnClick({R.id.tl_company_status, R.id.ll_project_name, R.id.tl_which_field,
            R.id.tl_project_type, R.id.ll_project_summarize, R.id.tv_submit, R.id.sdv_banner})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sdv_banner:
                // The banner opens the web page only when the detail request supplied a non-empty
                // link. Before the detail arrives, or without a link, a tap does nothing.
                if(!TextUtils.isEmpty(picSuperLink)){
                    intent = new Intent(mContext, SimpleHtmlActivity.class);
                    intent.putExtra("url", picSuperLink);
                    intent.putExtra("title", "详情");
                    qStartActivity(intent);
                }
                break;
            case R.id.tl_company_status:
                getEnterpriseStage();
                break;
            case R.id.ll_project_name:
                // Name and summary share ProjectNameAndSummarizeActivity. The TITLE_FINANCIAL
                // extra selects which of the two is edited, and CONTENT carries the current text.
                intent = new Intent(this, ProjectNameAndSummarizeActivity.class);
                intent.putExtra("TITLE_FINANCIAL", "项目名称");
                intent.putExtra("CONTENT", nameContent);
                startActivityForResult(intent, NAME_REQUEST);
                break;
            case R.id.tl_which_field:
                getEnterpriseDomain();
                break;
            case R.id.tl_project_type:
                getEnterpriseProjectType();
                break;
            case R.id.ll_project_summarize:
                intent = new Intent(this, ProjectNameAndSummarizeActivity.class);
                intent.putExtra("TITLE_FINANCIAL", "项目概述");
                intent.putExtra("CONTENT", summarizeContent);
                startActivityForResult(intent, SUMMARIZE_REQUEST);
                break;
            case R.id.tv_submit:
                // Submission is allowed only when all five display texts are non-empty. The ids
                // sent by submit are set alongside the stage, field and type texts in
                // onActivityResult.
                if (!TextUtils.isEmpty(stageContent) && !TextUtils.isEmpty(nameContent)
                        && !TextUtils.isEmpty(fieldContent) && !TextUtils.isEmpty(typeContent)
                        && !TextUtils.isEmpty(summarizeContent)) {
                    submit();
                } else {
                    ToastUtil.show(mContext, R.string.complete_the_information_and_submit);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when resultCode equals the chooser's
        // RESULT_CODE_PROJECT_FINANCIAL, including results from the name and summary editor, so
        // that editor must answer with the same code. A cancelled or different result leaves every
        // field unchanged.
        if (resultCode == ChooseListForProjectFinancialActivity.RESULT_CODE_PROJECT_FINANCIAL) {
            ProjectFinancialItem chooseItem;
            switch (requestCode) {
                case STAGE_REQUEST:
                    if (data != null) {
                        // The chooser returns a serialized ProjectFinancialItem under
                        // CHOOSE_FINANCIAL. Its id and name are copied to stageId and
                        // stageContent, and the name is shown on the row.
                        chooseItem = (ProjectFinancialItem) data.getSerializableExtra("CHOOSE_FINANCIAL");
                        tlCompanyStatus.setRightText(StringUtils.newString(chooseItem.name));
                        stageId = StringUtils.newString(chooseItem.id);
                        stageContent = StringUtils.newString(chooseItem.name);
                    }
                    break;
                case TYPE_REQUEST:
                    if (data != null) {
                        chooseItem = (ProjectFinancialItem) data.getSerializableExtra("CHOOSE_FINANCIAL");
                        tlProjectType.setRightText(StringUtils.newString(chooseItem.name));
                        typeId = StringUtils.newString(chooseItem.id);
                        typeContent = StringUtils.newString(chooseItem.name);
                    }
                    break;
                case FIELD_REQUEST:
                    if (data != null) {
                        chooseItem = (ProjectFinancialItem) data.getSerializableExtra("CHOOSE_FINANCIAL");
                        tlWhichField.setRightText(StringUtils.newString(chooseItem.name));
                        fieldId = StringUtils.newString(chooseItem.id);
                        fieldContent = StringUtils.newString(chooseItem.name);
                    }
                    break;
                case NAME_REQUEST:
                    if (data != null) {
                        // The editor returns plain text under the same CHOOSE_FINANCIAL key, so
                        // only the content field and its TextView change. Name and summary have no
                        // id.
                        String content = StringUtils.newString(data.getStringExtra("CHOOSE_FINANCIAL"));
                        tvName.setText(content);
                        nameContent = content;
                    }
                    break;
                case SUMMARIZE_REQUEST:
                    if (data != null) {
                        String content = StringUtils.newString(data.getStringExtra("CHOOSE_FINANCIAL"));
                        tvSummarize.setText(content);
                        summarizeContent = content;
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 所处阶段标题
     */
    private void getEnterpriseStage() {
        // With a cached list the chooser opens at once, with the current stage text as its preset.
        // Otherwise the stages are fetched, turned into items, and the chooser is opened from the
        // callback.
        if (CollectionUtils.hasData(stageIdNameList)) {
            Intent intent = new Intent(mContext, ChooseListForProjectFinancialActivity.class);
            intent.putExtra("TITLE_FINANCIAL", "公司所处阶段");
            intent.putExtra("CHOOSE_FINANCIAL", stageIdNameList);
            intent.putExtra("CONTENT_FINANCIAL", StringUtils.newString(stageContent));
            startActivityForResult(intent, STAGE_REQUEST);
        } else {
            showLoading();
            enqueue(service.getEnterpriseStage(), new RetrofitCallbackListener<EnterpriseStageResp>() {
                @Override
                public void onSuccess(Call<EnterpriseStageResp> call, EnterpriseStageResp result) {
                    misLoading();
                    try {
                        // Clearing first keeps a refetch from appending duplicates to the cached
                        // list. If the response has no entries, the list stays empty.
                        stageIdNameList.clear();
                        stageList = result.data;
                        for (EnterpriseStageResp.DataBean bean : stageList) {
                            ProjectFinancialItem item = new ProjectFinancialItem(bean.levelId, bean.levelName);
                            stageIdNameList.add(item);
                        }
                        Intent intent = new Intent(mContext, ChooseListForProjectFinancialActivity.class);
                        intent.putExtra("TITLE_FINANCIAL", "公司所处阶段");
                        intent.putExtra("CHOOSE_FINANCIAL", stageIdNameList);
                        intent.putExtra("CONTENT_FINANCIAL", StringUtils.newString(stageContent));
                        startActivityForResult(intent, STAGE_REQUEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    // On failure only the loading state is ended. The list stays as it was, so the
                    // next click tries the request again.
                    misLoading();
                }
            });
        }
    }

    /**
     * 所处领域标题
     */
    private void getEnterpriseDomain() {
        // Same cache-or-fetch flow as getEnterpriseStage, built from domain ids and names and
        // answered under FIELD_REQUEST.
        if (CollectionUtils.hasData(domainIdNameList)) {
            Intent intent = new Intent(mContext, ChooseListForProjectFinancialActivity.class);
            intent.putExtra("TITLE_FINANCIAL", "所属领域");
            intent.putExtra("CHOOSE_FINANCIAL", domainIdNameList);
            intent.putExtra("CONTENT_FINANCIAL", StringUtils.newString(fieldContent));
            startActivityForResult(intent, FIELD_REQUEST);
        } else {
            showLoading();
            enqueue(service.getEnterpriseDomain(), new RetrofitCallbackListener<EnterpriseFieldResp>() {
                @Override
                public void onSuccess(Call<EnterpriseFieldResp> call, EnterpriseFieldResp result) {
                    misLoading();
                    try {
                        domainIdNameList.clear();
                        domainList = result.data;
                        for (EnterpriseFieldResp.DataBean bean : domainList) {
                            ProjectFinancialItem item = new ProjectFinancialItem(bean.domainId, bean.domainName);
                            domainIdNameList.add(item);
                        }
                        Intent intent = new Intent(mContext, ChooseListForProjectFinancialActivity.class);
                        intent.putExtra("TITLE_FINANCIAL", "所属领域");
                        intent.putExtra("CHOOSE_FINANCIAL", domainIdNameList);
                        intent.putExtra("CONTENT_FINANCIAL", StringUtils.newString(fieldContent));
                        startActivityForResult(intent, FIELD_REQUEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                }
            });
        }
    }

    /**
     * 项目类型标题
     */
    private void getEnterpriseProjectType() {

        // Same cache-or-fetch flow, built from project type ids and names and answered under
        // TYPE_REQUEST.
        if (CollectionUtils.hasData(typeIdNameList)) {
            Intent intent = new Intent(mContext, ChooseListForProjectFinancialActivity.class);
            intent.putExtra("TITLE_FINANCIAL", "项目类型");
            intent.putExtra("CHOOSE_FINANCIAL", typeIdNameList);
            intent.putExtra("CONTENT_FINANCIAL", StringUtils.newString(typeContent));
            startActivityForResult(intent, TYPE_REQUEST);
        } else {
            showLoading();
            enqueue(service.getEnterpriseProjectType(), new RetrofitCallbackListener<ProjectTypeResp>() {
                @Override
                public void onSuccess(Call<ProjectTypeResp> call, ProjectTypeResp result) {
                    misLoading();
                    try {
                        typeList = result.data;
                        typeIdNameList.clear();
                        for (ProjectTypeResp.DataBean bean : typeList) {
                            ProjectFinancialItem item = new ProjectFinancialItem(bean.projectTypeId, bean.projectTypeName);
                            typeIdNameList.add(item);
                        }
                        Intent intent = new Intent(mContext, ChooseListForProjectFinancialActivity.class);
                        intent.putExtra("TITLE_FINANCIAL", "项目类型");
                        intent.putExtra("CHOOSE_FINANCIAL", typeIdNameList);
                        intent.putExtra("CONTENT_FINANCIAL", StringUtils.newString(typeContent));
                        startActivityForResult(intent, TYPE_REQUEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    misLoading();
                }
            });
        }
    }

    /**
     * 获取项目详情
     */
    private void getProjectDetail() {
        // Controls stay disabled until the detail arrives, so nothing can be picked or submitted
        // meanwhile. If the request fails, they remain disabled.
        setEnable(false);
        showLoading();
        enqueue(service.getProjectDetail(), new RetrofitCallbackListener<ProjectFinancialDetailResp>() {
            @Override
            public void onSuccess(Call<ProjectFinancialDetailResp> call, ProjectFinancialDetailResp result) {
                misLoading();
                try {
                    // The email, banner image and link are read before the projectDetail branch,
                    // so they are set whether or not a project exists.
                    email = StringUtils.newString(result.data.email);
                    ivBanner.setImageURI(StringUtils.newString(result.data.focusPic));
                    picSuperLink = StringUtils.newString(result.data.picSuperLink);
                    setEmail();
                    // No stored project means the form is new, so editing and submit are enabled.
                    // An existing project is shown read-only with only its display texts filled
                    // in, which is enough because submit stays disabled.
                    if (result.data.projectDetail == null) {
                        setEnable(true);
                    } else {
                        setEnable(false);
                        tlCompanyStatus.setRightText(result.data.projectDetail.companyLevelName);
                        stageContent = StringUtils.newString(result.data.projectDetail.companyLevelName);
                        tvName.setText(result.data.projectDetail.projectName);
                        nameContent = StringUtils.newString(result.data.projectDetail.projectName);
                        tlWhichField.setRightText(result.data.projectDetail.domainName);
                        fieldContent = StringUtils.newString(result.data.projectDetail.domainName);
                        tlProjectType.setRightText(result.data.projectDetail.projectTypeName);
                        typeContent = StringUtils.newString(result.data.projectDetail.projectTypeName);
                        tvSummarize.setText(result.data.projectDetail.introduce);
                        summarizeContent = StringUtils.newString(result.data.projectDetail.introduce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });
    }

    private void submit() {
        showLoading();
        // The parameters use the ids from the choosers plus the typed name and summary. The user
        // id comes from SePref.
        Map<String, String> params = new HashMap<>();
        params.put("domainId", fieldId);
        params.put("introduce", summarizeContent);
        params.put("levelId", stageId);
        params.put("projectName", nameContent);
        params.put("projectTypeId", typeId);
        params.put("userId", SePref.getUserId());
        enqueue(service.submitProjectFinancial(params), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                ToastUtil.show(mContext, R.string.submit_completed_send_plan_to_email);
                // finish runs only on success. On error the screen stays open with its entries
                // intact, so the user can submit again.
                finish();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(mContext, "提交失败");
            }
        });
    }

    /**
     * Toggles the five input rows and the submit button together. The banner stays clickable in
     * both states.
     */
    private void setEnable(boolean isEnable) {
        tlCompanyStatus.setEnabled(isEnable);
        llProjectName.setEnabled(isEnable);
        tlWhichField.setEnabled(isEnable);
        tlProjectType.setEnabled(isEnable);
        llProjectSummarize.setEnabled(isEnable);
        tvSubmit.setEnabled(isEnable);
    }
}
