/*
 * Serializable order detail record: buyer, enterprise, community, invoice, money, status,
 * after-sales, logistics, red packet and timing data, mostly stored and returned as strings
 * unchanged. A few getters derive values instead of returning the field. The online-pay discount
 * is parsed from text with 10 as the fallback and scaled by 0.1 into a multiplier. Some getters
 * swap null for fixed defaults: "-1" for invoice type, "" for type label and subject code, and "1"
 * for order class. Section type and logistics flag go through StringUtils.toInt. The appraisal
 * object sits in one field reached through two accessor pairs.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：订单详情
 */

public class ServerOrderInfo implements Serializable {

	/**
	 * A fixed value means Java serialization does not compute an id from the class shape, so
	 * adding or removing fields does not by itself change it.
	 */
	private static final long serialVersionUID = 1L;
	//开票抬头
	private String invoiceTitle;
	//0-不开发票，1-个人，2-单位
	private String invoiceType;

	private String createUserMobile;
	private String createUserName;

	private String enterpriseAddress;

	private String enterpriseHouseId;

	private String enterpriseId;

	private String enterpriseName;

	/**
	 * Raw text behind four accessors. setOnlinePayDiscount writes it, getOnlinePayDiscountString
	 * returns it as is, and the two getOnlinePayDiscount methods parse it.
	 */
	private String discountPercent;  //联动，获取在线支付折扣字符串
	/**
	 * An int, so an order whose status was never set reads 0.
	 */
	private int grantTimeoutStatus;//(保安服务状态：0-默认值，1-接单，2-计划终止，3-保安发布确认完工中，4-保安发布确认完工同意，5-保安发布确认完工不同意)
	private String accepterNickname;//（保安名字）
	private String servicePhoneNumber;
	private String givingStatus;//联动订单状态（1-赠送中，2-已传送，3-已被续用 4-过期失效）
	private String communityName;//小区名称


	/**
	 * Never-set orders read 0 here, since the field is a primitive int.
	 */
	private int closeType; // 订单关闭类型：0：未关闭 1：没人接单 2：超时未付款 3：取消订单
	private String communityId; // 小区ID
	/**
	 * Separate from payType: this is one string, while payType is a list of ints.
	 */
	private String order_onlinepay_type; //订单支付的方式

	public String getOrder_onlinepay_type() {
		return order_onlinepay_type;
	}

	public void setOrder_onlinepay_type(String order_onlinepay_type) {
		this.order_onlinepay_type = order_onlinepay_type;
	}

	private String discountNum; // 优惠数量
	private String orderRemark; // 订单备注
	private String itemRemark; // 用户应答
	private String userId; // 用户ID
	private String userName; // 用户名
	private String userPhone; // 用户电话
	private String userAddress; // 用户地址
	private String priceTicket; // 用户优惠码

	public String getPriceTicket() {
		return priceTicket;
	}

	public void setPriceTicket(String priceTicket) {
		this.priceTicket = priceTicket;
	}

	private String feedOrderTag; // 订单标签值：0-普通 订单，1-试吃活动订单
	private String orderFeedback; // 订单反馈
	/**
	 * The single appraisal field. getAssessInfo/setAssessInfo and getAppraise/setAppraise all read
	 * and write it, so either pair sees the other's writes.
	 */
	private AssessInfo appraise; // 订单评价
	private String subjectId;
	private String subjectCode;
	private String subjectName;
	private String freightMoney; // 运费
	/**
	 * Primitive int flags (isPay, isAftersalesIng, isAfterSales, hasAfterSalesLog) default to 0
	 * when never set.
	 */
	private int isPay;
	private String id; // id
	private String acceptTime; // 接单时间
	private String referTime; // 提交日期
	private List<MyOrderInfo> orderItem;
	private int isAftersalesIng; // 是否正在售后
	private int isAfterSales; // 是否可以售后
	private String storePhone; // 商家联系号码
	private int hasAfterSalesLog; // 是否有售后记录
	/**
	 * Stored as text, but getHasLogistics returns an int.
	 */
	private String hasLogistics; // 是否有物流

	/**
	 * @return 折扣，为空或无法解析时为10
	 */
	public double getOnlinePayDiscount() {
		// Starts from 10.0 in both branches, so a null or unparseable string returns 10.0. For
		// example, null gives 10.0, "abc" gives 10.0 and "8.5" gives 8.5. Double.parseDouble
		// ignores leading and trailing whitespace, so " 9 " gives 9.0.
		double d;
		if (discountPercent == null) {
			d = 10.0;
		} else {
			d = 10.0;
			try {
				// The NumberFormatException is swallowed, leaving d at its 10.0 default instead of
				// failing the caller.
				d = Double.parseDouble(discountPercent);
			} catch (NumberFormatException e) {
			}
		}
		return d;
	}

	/**
	 * @return 获取折扣数值
	 */
	public double getOnlinePayDiscountNum() {
		// Scales the discount by 0.1 into a price multiplier. For example, "8.5" gives about 0.85,
		// and null or unparseable text gives 1.0, meaning no reduction.
		return 0.1 * getOnlinePayDiscount();
	}

	/**
	 * @return 获取折扣
	 */
	public String getOnlinePayDiscountString() {
		// Unlike getOnlinePayDiscount, this returns null or unparsed text unchanged.
		return discountPercent;
	}

	/**
	 * @param onlinePayDiscount 折扣
	 */
	public void setOnlinePayDiscount(String onlinePayDiscount) {
		// Takes a String although the matching getter returns a double. Parsing happens on each
		// read, not here.
		discountPercent = onlinePayDiscount;
	}

	public int getGrantTimeoutStatus() {
		return grantTimeoutStatus;
	}

	public void setGrantTimeoutStatus(int grantTimeoutStatus) {
		this.grantTimeoutStatus = grantTimeoutStatus;
	}

	public String getAccepterNickname() {
		return accepterNickname;
	}

	public void setAccepterNickname(String accepterNickname) {
		this.accepterNickname = accepterNickname;
	}

	public String getServicePhoneNumber() {
		return servicePhoneNumber;
	}

	public void setServicePhoneNumber(String servicePhoneNumber) {
		this.servicePhoneNumber = servicePhoneNumber;
	}

	public String getGivingStatus() {
		return givingStatus;
	}

	public void setGivingStatus(String givingStatus) {
		this.givingStatus = givingStatus;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getStartDealTime() {
		return startDealTime;
	}

	public void setStartDealTime(String startDealTime) {
		this.startDealTime = startDealTime;
	}

	public String getLastTimeDur() {
		return lastTimeDur;
	}

	public void setLastTimeDur(String lastTimeDur) {
		this.lastTimeDur = lastTimeDur;
	}

	public String getInceptTimeHour() {
		return inceptTimeHour;
	}

	public void setInceptTimeHour(String inceptTimeHour) {
		this.inceptTimeHour = inceptTimeHour;
	}

	/**
	 * Declared after their accessors. Field order does not matter to Java, so these behave like
	 * the fields above.
	 */
	private String startDealTime;//处理起始时间
	private String lastTimeDur;//持续时间
	private String inceptTimeHour;//多少小时

	public String getOrderFeedback() {
		return orderFeedback;
	}

	public void setOrderFeedback(String orderFeedback) {
		this.orderFeedback = orderFeedback;
	}

	public String getInceptTime() {
		return inceptTime;
	}

	public void setInceptTime(String inceptTime) {
		this.inceptTime = inceptTime;
	}

	/**
	 * A separate field from acceptTime, with its own accessors.
	 */
	private String inceptTime;//接单时间

	/**
	 * 服务项目和口腔医院
	 * 服务项目里面：
	 * <p>
	 * 待评价(0),待接单(1),待服务(2),服务中(3),完成(4),关闭(5),待付款(6),已识别(7),
	 * 待开方(8),待开发票(9),申请车险(10),待付款(11),待签收
	 */
	private String orderStatus;

	/**
	 * Stored as given. setSerialNumber's differently named parameter writes this same field.
	 */
	private String serialNumber;
	private String sectionType;
	private String typeLabel;//所选服务（口腔医院服务）
	private String moneyType; // 费用类型
	private String orderMoneyTotal;
	private String orderMoneyDiscount;
	private String orderMoneyExpenses;
	private String orderMoneyReal;
	private String orderDate;
	private String orderMoney;
	private String orderNumber;
	private List<AnnexBean> picList;
	private ArrayList<Integer> payType;
	private String redPacketId;
	private String redPacketTypeName;
	private String iconUrl;
	private String payRemainingTime;
	private String payRemainingTimeStr;
	private String subIsOnlinepay;

	private String orderTime;

	private String orderCreateClassfiy;//订单类型，默认为"1"

	/**
	 * 获取发票抬头
	 */
	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	/**
	 * 获取发票类型，返回0-不开发票，1-个人，2-单位，默认为-1。
	 */
	public String getInvoiceType() {
		// Null becomes "-1", so callers can compare strings without a null check. An unset order
		// reads "-1"; a set value such as "2" is returned unchanged.
		return invoiceType == null ? "-1" : invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getCreateUserMobile() {
		return createUserMobile;
	}

	public void setCreateUserMobile(String createUserMobile) {
		this.createUserMobile = createUserMobile;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public String getEnterpriseAddress() {
		return enterpriseAddress;
	}

	public void setEnterpriseAddress(String enterpriseAddress) {
		this.enterpriseAddress = enterpriseAddress;
	}

	public String getEnterpriseHouseId() {
		return enterpriseHouseId;
	}

	public void setEnterpriseHouseId(String enterpriseHouseId) {
		this.enterpriseHouseId = enterpriseHouseId;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getTypeLabel() {
		// Null becomes "", so the result can be shown or concatenated directly.
		return typeLabel == null ? "" : typeLabel;
	}

	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}

	public String getPayRemainingTimeStr() {
		return payRemainingTimeStr;
	}

	public void setPayRemainingTimeStr(String payRemainingTimeStr) {
		this.payRemainingTimeStr = payRemainingTimeStr;
	}

	public String getPayRemainingTime() {
		return payRemainingTime;
	}

	public void setPayRemainingTime(String payRemainingTime) {
		this.payRemainingTime = payRemainingTime;
	}

	public String getRedPacketId() {
		return redPacketId;
	}

	public void setRedPacketId(String redPacketId) {
		this.redPacketId = redPacketId;
	}

	public String getRedPacketTypeName() {
		return redPacketTypeName;
	}

	public void setRedPacketTypeName(String redPacketTypeName) {
		this.redPacketTypeName = redPacketTypeName;
	}

	public String getSubIsOnlinepay() {
		return subIsOnlinepay;
	}

	public void setSubIsOnlinepay(String subIsOnlinepay) {
		this.subIsOnlinepay = subIsOnlinepay;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getOrderCreateClassfiy() {
		// Null becomes "1", so an order that never had this set is treated as class "1".
		return orderCreateClassfiy == null ? "1" : orderCreateClassfiy;
	}

	public void setOrderCreateClassfiy(String orderCreateClassfiy) {
		this.orderCreateClassfiy = orderCreateClassfiy;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serial_number) {
		this.serialNumber = serial_number;
	}

	public int getSectionType() {
		// Converts the stored string with StringUtils.toInt, passing 1 as the second argument. The
		// setter takes a String while this getter returns an int.
		return StringUtils.toInt(sectionType, 1);
	}

	public void setSectionType(String sectionType) {
		this.sectionType = sectionType;
	}

	public String getCommunityId() {
		return communityId;
	}

	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getIsAfterSales() {
		return isAfterSales;
	}

	public void setIsAfterSales(int isAfterSales) {
		this.isAfterSales = isAfterSales;
	}

	public int getIsPay() {
		return isPay;
	}

	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}

	public List<MyOrderInfo> getOrderItem() {
		return orderItem;
	}

	public void setOrderItem(List<MyOrderInfo> orderItem) {
		this.orderItem = orderItem;
	}

	public void setStorePhone(String storePhone) {
		this.storePhone = storePhone;
	}

	public String getStorePhone() {
		return storePhone;
	}

	public int getHasAfterSalesLog() {
		return hasAfterSalesLog;
	}

	public void setHasAfterSalesLog(int hasAfterSalesLog) {
		this.hasAfterSalesLog = hasAfterSalesLog;
	}

	public int getIsAftersalesIng() {
		return isAftersalesIng;
	}

	public void setIsAftersalesIng(int isAftersalesIng) {
		this.isAftersalesIng = isAftersalesIng;
	}

	public int getHasLogistics() {
		// Converts hasLogistics through StringUtils.toInt with -1 as the second argument, so the
		// getter and setter types differ.
		return StringUtils.toInt(hasLogistics, -1);
	}

	public void setHasLogistics(String hasLogistics) {
		this.hasLogistics = hasLogistics;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getOrderMoneyTotal() {
		return orderMoneyTotal;
	}

	public void setOrderMoneyTotal(String orderMoneyTotal) {
		this.orderMoneyTotal = orderMoneyTotal;
	}

	public String getOrderMoneyDiscount() {
		return orderMoneyDiscount;
	}

	public void setOrderMoneyDiscount(String orderMoneyDiscount) {
		this.orderMoneyDiscount = orderMoneyDiscount;
	}

	public String getOrderMoneyExpenses() {
		return orderMoneyExpenses;
	}

	public void setOrderMoneyExpenses(String orderMoneyExpenses) {
		this.orderMoneyExpenses = orderMoneyExpenses;
	}

	public String getOrderMoneyReal() {
		return orderMoneyReal;
	}

	public void setOrderMoneyReal(String orderMoneyReal) {
		this.orderMoneyReal = orderMoneyReal;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	public String getItemRemark() {
		return itemRemark;
	}

	public void setItemRemark(String itemRemark) {
		this.itemRemark = itemRemark;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSubjectCode() {
		// Null becomes "", unlike getSubjectId and getSubjectName, which return null as stored.
		return subjectCode == null ? "" : subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public List<AnnexBean> getPicList() {
		return picList;
	}

	public void setPicList(List<AnnexBean> picList) {
		this.picList = picList;
	}

	public ArrayList<Integer> getPayType() {
		return payType;
	}

	public void setPayType(ArrayList<Integer> payType) {
		this.payType = payType;
	}

	/**
	 * Reads the same appraise field as getAppraise.
	 */
	public AssessInfo getAssessInfo() {
		return appraise;
	}

	/**
	 * Replaces the appraise field, which getAppraise then returns too.
	 */
	public void setAssessInfo(AssessInfo assessInfo) {
		appraise = assessInfo;
	}

	public String getFreightMoney() {
		return freightMoney;
	}

	public void setFreightMoney(String freightMoney) {
		this.freightMoney = freightMoney;
	}

	public int getCloseType() {
		return closeType;
	}

	public void setCloseType(int closeType) {
		this.closeType = closeType;
	}

	public String getDiscountNum() {
		return discountNum;
	}

	public void setDiscountNum(String discountNum) {
		this.discountNum = discountNum;
	}

	public String getFeedOrderTag() {
		return feedOrderTag;
	}

	public void setFeedOrderTag(String feedOrderTag) {
		this.feedOrderTag = feedOrderTag;
	}

	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}

	public String getReferTime() {
		return referTime;
	}

	public void setReferTime(String referTime) {
		this.referTime = referTime;
	}

	public AssessInfo getAppraise() {
		return appraise;
	}

	public void setAppraise(AssessInfo appraise) {
		this.appraise = appraise;
	}
}
