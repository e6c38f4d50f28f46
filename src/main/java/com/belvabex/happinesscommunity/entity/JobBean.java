/*
 * Holds one job offer, both as read for a list and as edited and saved by an enterprise. Most
 * choice fields are ints that index into fixed arrays, so a value only has meaning next to the
 * array it indexes. Treatment is a list of ChooseItem picks. Eight fields have no setter: id,
 * level, count, enterpriseLogo, enterpriseName, industry, address and createTime can only be read.
 */
package com.belvabex.happinesscommunity.entity;

import java.util.List;

/**
 * A job offer of an enterprise (sent with Gson when it is saved).
 */
public class JobBean {
    private String id;
    private String jobName;
    /**
     * Indexes into the salary, years and education arrays.
     */
    private int salary;
    private int jobLifeRequire;
    private int educationRequire;
    /**
     * Indexes into the company stage and size arrays.
     */
    private int level;
    private int count;
    /**
     * 0 not published, 1 published.
     */
    private int status;
    private String remark;
    private String enterpriseId;
    private String enterpriseLogo;
    private String enterpriseName;
    private String industry;
    private String address;
    /**
     * A boxed Double, so it can be null when no reward is given, unlike the int fields, which
     * default to 0; unboxing a null throws.
     */
    private Double reward;
    private String createTime;
    private String jobDescrip;
    /**
     * Each ChooseItem keeps its own selected flag and list index; the list stays null until it is
     * set.
     */
    private List<ChooseItem> treatment;

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getJobLifeRequire() {
        return jobLifeRequire;
    }

    public void setJobLifeRequire(int jobLifeRequire) {
        this.jobLifeRequire = jobLifeRequire;
    }

    public int getEducationRequire() {
        return educationRequire;
    }

    public void setEducationRequire(int educationRequire) {
        this.educationRequire = educationRequire;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseLogo() {
        return enterpriseLogo;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getAddress() {
        return address;
    }

    public Double getReward() {
        return reward;
    }

    public void setReward(Double reward) {
        this.reward = reward;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJobDescrip() {
        return jobDescrip;
    }

    public void setJobDescrip(String jobDescrip) {
        this.jobDescrip = jobDescrip;
    }

    public List<ChooseItem> getTreatment() {
        return treatment;
    }

    public void setTreatment(List<ChooseItem> treatment) {
        this.treatment = treatment;
    }
}
