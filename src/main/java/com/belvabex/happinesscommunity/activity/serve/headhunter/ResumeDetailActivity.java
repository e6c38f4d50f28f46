/*
 * Shows one resume fetched from HeadHunterService, using the resume id passed in the launching
 * intent. init reads that id, prepares PhoneUtils and starts the request. A successful response
 * stores the ResumeBean, and setData copies its fields into the LRTextView rows and reveals the
 * container. resumeBean stays null until a successful response arrives, so both setData and the
 * call-row click do nothing before then.
 */
package com.belvabex.happinesscommunity.activity.serve.headhunter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ResumeBean;
import com.belvabex.happinesscommunity.entity.resp.ResumeDetailResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HeadHunterService;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.LRTextView;

import retrofit2.Call;

public class ResumeDetailActivity extends BaseActivity {
    /**
     * Intent extra key: callers put the resume id under it as a String. If the extra is absent,
     * getStringExtra returns null and the request is sent with a null id.
     */
    public static final String ID = "ID";

    @Bind(R.id.lr_resume_name)
    LRTextView lrResumeName;
    @Bind(R.id.lr_resume_sex)
    LRTextView lrResumeSex;
    @Bind(R.id.lr_resume_marry)
    LRTextView lrResumeMarry;
    @Bind(R.id.lr_resume_work_time)
    LRTextView lrResumeWorkTime;
    @Bind(R.id.lr_resume_company)
    LRTextView lrResumeCompany;
    @Bind(R.id.lr_resume_job)
    LRTextView lrResumeJob;
    @Bind(R.id.lr_resume_graduation_school)
    LRTextView lrResumeGraduationSchool;
    @Bind(R.id.lr_resume_specialty)
    LRTextView lrResumeSpecialty;
    @Bind(R.id.lr_resume_graduation_education)
    LRTextView lrResumeGraduationEducation;
    @Bind(R.id.lr_resume_graduation_phone)
    LRTextView lrResumeGraduationPhone;
    @Bind(R.id.lr_resume_graduation_email)
    LRTextView lrResumeGraduationEmail;
    /**
     * This container is switched to VISIBLE by setData only after resume data has arrived.
     */
    @Bind(R.id.rl_resumen_all)
    RelativeLayout rlResumeAll;

    private String resumeId;
    private PhoneUtils phoneUtils;
    /**
     * Set only in onSuccess. Both setData and onViewClicked read it.
     */
    private ResumeBean resumeBean;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the generated binder requires, or binding throws.
        return R.layout.activity_resume_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "简历详情");
        resumeId = getIntent().getStringExtra(ID);
        // PhoneUtils is created here, before any data loads, so onViewClicked always finds it
        // non-null.
        phoneUtils = new PhoneUtils(this);
        // The request is started last, so that resumeId has already been read when the service
        // call is built.
        getResumeDetail();
    }

    /**
     * 获取简历的方法
     */
    private void getResumeDetail() {
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        ProgressDialogUtils.show(this);
        enqueue(createCallService(HeadHunterService.class).getResumeDetail(resumeId), new RetrofitCallbackListener<ResumeDetailResp>() {
            @Override
            public void onSuccess(Call<ResumeDetailResp> call, ResumeDetailResp resp) {
                ProgressDialogUtils.dismiss();
                // getData may return null. setData then leaves the page hidden and unchanged.
                resumeBean = resp.getData();
                setData();
            }

            @Override
            public void onError(String msg) {
                // The message is ignored and resumeBean keeps its previous value, which is null on
                // first load, so the call row stays inert.
                ProgressDialogUtils.dismiss();
            }
        });
    }

    /**
     * 给页面赋值
     */
    private void setData() {
        // Guarding here keeps a null data payload from throwing on the getter calls below.
        if (resumeBean != null) {
            rlResumeAll.setVisibility(View.VISIBLE);
            lrResumeName.setTvRight(resumeBean.getName());
            lrResumeSex.setTvRight(resumeBean.getSexStr());
            lrResumeMarry.setTvRight(resumeBean.getMarriage());
            lrResumeWorkTime.setTvRight(resumeBean.getJobLife());
            lrResumeCompany.setTvRight(resumeBean.getCompany());
            lrResumeJob.setTvRight(resumeBean.getPosition());
            lrResumeGraduationSchool.setTvRight(resumeBean.getSchool());
            lrResumeSpecialty.setTvRight(resumeBean.getMajor());
            lrResumeGraduationEducation.setTvRight(resumeBean.getEducation());
            // The contact value shown in this row is the same one makeCall dials.
            lrResumeGraduationPhone.setTvRight(resumeBean.getConnection());
            lrResumeGraduationEmail.setTvRight(resumeBean.getEmail());
        }
    }

    /**
     * 页面上点击事件
     */
    @OnClick(R.id.lv_job_call)
    public void onViewClicked() {
        // A tap before the resume loads, or after a failed load, does nothing.
        if (resumeBean != null) {
            // The name and contact number are passed on together to PhoneUtils.makeCall.
            phoneUtils.makeCall(resumeBean.getName(),resumeBean.getConnection());
        }
    }
}
