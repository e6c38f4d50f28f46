/*
 * Serializable description of one business sub-item: ids, image, code, handling text, service
 * type, ratings, community and authorisation data, price, counts and phone, with getters and
 * setters and no other logic. Two pairs of accessors are aliases: getCode/setCode act on subCode,
 * and getIconUrl/setIconUrl act on subImg. Because of this, the accessor names do not map
 * one-to-one to fields. subId and sub_id are separate fields that nothing keeps in step.
 */
package com.belvabex.happinesscommunity.entity;

import java.io.Serializable;

public class ServerBean implements Serializable {

	/**
	 * Independent of sub_id. Setting one leaves the other unchanged, so callers must read the one
	 * that was filled.
	 */
	private String subId; // 业务子类id
	private String id;
	private String h5Id;
	/**
	 * Shared with getIconUrl/setIconUrl, so writes through either name replace the same value.
	 */
	private String subImg;// 业务子类图片路径
	/**
	 * Shared with getCode/setCode. Like the other int fields, it defaults to 0 when never set.
	 */
	private int subCode;
	private String subHandle;// 业务子类办理流程
	private String subIntroduce;// 业务子类介绍
	private String subQuality;// 业务子类注意事项
	private String serviceType;// 业务子类的服务方式
	private String typeName;
	private String busId;
	private String appraiseSpeed;
	private String appraiseQuality;
	private String introduce; // 业务子类介绍
	private String clientId; // =社区id
	private String usedOauth; // 1完成微信认证 0未完成微信认证
	private String url; // 微信认证链接
	private String customName;
	/**
	 * Primitive ints (subDegree, num, subType, counts) read 0 when never set, so 0 cannot be told
	 * apart from "not provided".
	 */
	private int subDegree; // 业务类型办理深度
	private int num;
	private String subCategory;// 业务子类类别
	private int subType;// 业务子类类型
	private String subUrl;
	/**
	 * A second sub id with its own accessors, separate from subId.
	 */
	private String sub_id;

	/**
	 * Kept as text. Nothing here parses it, so any numeric check or arithmetic is up to the
	 * caller.
	 */
	private String price;
	private int counts;
	private String subPhone;

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public String getSubHandle() {
		return subHandle;
	}

	public void setSubHandle(String subHandle) {
		this.subHandle = subHandle;
	}

	public String getSubIntroduce() {
		return subIntroduce;
	}

	public void setSubIntroduce(String subIntroduce) {
		this.subIntroduce = subIntroduce;
	}

	public String getSubQuality() {
		return subQuality;
	}

	public void setSubQuality(String subQuality) {
		this.subQuality = subQuality;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getSubId() {
		return subId;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getH5Id() {
		return h5Id;
	}

	public void setH5Id(String h5Id) {
		this.h5Id = h5Id;
	}

	public String getSubImg() {
		return subImg;
	}

	public void setSubImg(String subImg) {
		this.subImg = subImg;
	}

	public int getSubCode() {
		return subCode;
	}

	public void setSubCode(int subCode) {
		this.subCode = subCode;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getAppraiseSpeed() {
		return appraiseSpeed;
	}

	public void setAppraiseSpeed(String appraiseSpeed) {
		this.appraiseSpeed = appraiseSpeed;
	}

	public String getAppraiseQuality() {
		return appraiseQuality;
	}

	public void setAppraiseQuality(String appraiseQuality) {
		this.appraiseQuality = appraiseQuality;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getUsedOauth() {
		return usedOauth;
	}

	/**
	 * Stores the argument in usedOauth. The parameter name differs from the field, but there is
	 * only one field.
	 */
	public void setUsedOauth(String isOauth) {
		this.usedOauth = isOauth;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCustomName() {
		return customName;
	}

	/**
	 * Writes customName, which getCustomName returns.
	 */
	public void setCustomName(String name) {
		this.customName = name;
	}

	public int getSubDegree() {
		return subDegree;
	}

	public void setSubDegree(int subDegree) {
		this.subDegree = subDegree;
	}

	/**
	 * Returns subCode, so it always equals getSubCode.
	 */
	public int getCode() {
		return subCode;
	}

	/**
	 * Writes subCode. Whichever of setCode or setSubCode runs last decides the value.
	 */
	public void setCode(int code) {
		this.subCode = code;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * Returns subImg, so it always equals getSubImg.
	 */
	public String getIconUrl() {
		return subImg;
	}

	/**
	 * Writes subImg. Whichever of setIconUrl or setSubImg runs last decides the value.
	 */
	public void setIconUrl(String iconUrl) {
		this.subImg = iconUrl;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public String getSubUrl() {
		return subUrl;
	}

	public void setSubUrl(String subUrl) {
		this.subUrl = subUrl;
	}

	/**
	 * Returns sub_id only. It does not fall back to subId when sub_id is null.
	 */
	public String getSub_id() {
		return sub_id;
	}

	public void setSub_id(String sub_id) {
		this.sub_id = sub_id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getCounts() {
		return counts;
	}

	public void setCounts(int counts) {
		this.counts = counts;
	}

	public String getSubPhone() {
		return subPhone;
	}

	public void setSubPhone(String subPhone) {
		this.subPhone = subPhone;
	}

}
