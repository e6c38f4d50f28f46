/*
 * Holds one recommended resume together with the order that pays for it, as the list and detail
 * screens read it. Every field except actionType is read-only here, so the values come from the
 * parsed answer. The orderStatus values tell whether the order is still to be paid.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * A resume recommended for a job (and the order that pays for it).
 */
public class ResumeBean {
    /**
     * The order's id.
     */
    private String id;
    /**
     * This is the resume's own id and is separate from id, which is the order's id, so a call
     * about the resume must pass this value and not id.
     */
    private String resumeId;
    /**
     * 0 to pay, 1 and 2 paid.
     */
    private int orderStatus;
    /**
     * actionType is the only field with a setter, so it is the only value the app can change after
     * parsing. If the answer does not have it, it starts at 0.
     */
    private int actionType;
    private String positionName;
    private String salary;
    private String name;
    private String sexStr;
    private String marriage;
    private String jobLife;
    private String major;
    private String school;
    private String education;
    private String company;
    private String position;
    private String connection;
    private String email;
    private String recommendName;
    /**
     * The reward is a double, so it is shown as a number and is not formatted here.
     */
    private double reward;

    public String getId() {
        return id;
    }

    public String getResumeId() {
        return resumeId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSalary() {
        return salary;
    }

    public String getName() {
        return name;
    }

    public String getSexStr() {
        return sexStr;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getJobLife() {
        return jobLife;
    }

    public String getMajor() {
        return major;
    }

    public String getSchool() {
        return school;
    }

    public String getEducation() {
        return education;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getConnection() {
        return connection;
    }

    public String getEmail() {
        return email;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public double getReward() {
        return reward;
    }
}
