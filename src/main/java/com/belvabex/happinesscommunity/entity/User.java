/*
 * Serializable profile of the signed-in user, holding identity, contact, balance, counters,
 * enterprise links and an optional Address. Several fields are reached under two accessor names:
 * getName and getUserName both read userName, getPortraitUrl and getHeadPicName both read
 * headPicName, and getBirthDay and getBirthday both read birthday. Writing through either name
 * therefore changes what the other returns. Display helpers turn the sex and userType codes into
 * Chinese labels and null-guard a few strings. Two static helpers format prices as two-decimal
 * text, with the integer part enlarged.
 */
package com.belvabex.happinesscommunity.entity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;

import java.io.Serializable;
import java.text.DecimalFormat;

public class User implements Serializable{

	/**
	 * userType codes; isCompanyAccount compares userType against USER_TYPE_COMPANY, ignoring case.
	 */
	public static final String USER_TYPE_COMPANY = "107";
	public static final String USER_TYPE_PERSON = "103";

	private String userName;//姓名
	private String sex;//1男 2女
	private String mobileNum;//手机号
	private String nickName;//昵称
	private String alias;//别名
	private int redPacketNum;//红包记录数量
	private int maillistStatus;//通讯录审核状态
	private int noticeCnt;// 最新公共条数
	private String userId;//用户userId
	private boolean isCertification; //是否认证
	private String money;//余额
	private String userType;//用户类型 1业主 2家属 3租户
	private String id;//用户id
	private String birthday;//生出日期
	private String intCnt;
	//文件路径
	private String headPicName;
	private String flag;//是否是登录前台
	private String isSign;
	private String loginName;//登录名


	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getEnterpriseAdminId() {
		return enterpriseAdminId;
	}

	public void setEnterpriseAdminId(String enterpriseAdminId) {
		this.enterpriseAdminId = enterpriseAdminId;
	}

	private String enterpriseAdminId;
	private boolean isSetPayPwd;

	public boolean isSetPayPwd() {
		return isSetPayPwd;
	}

	public void setSetPayPwd(boolean setPayPwd) {
		isSetPayPwd = setPayPwd;
	}






	private String enterpriseId;//住户所属企业Id(住户才有)
	private String isExamine;//(住户才有)0未建群/1已建群
	private String enterpriseName;//企业名称(企业管理员才有)
	private String represent;
	private String enterpriseHouseId;
	private String enterpriseAddress;
	private String communityName;//部门名字

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getHeadPicName() {
		return headPicName;
	}

	public void setHeadPicName(String headPicName) {
		this.headPicName = headPicName;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getIsSign() {
		return isSign;
	}

	public void setIsSign(String isSign) {
		this.isSign = isSign;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public boolean isCertification() {
		return isCertification;
	}

	public void setCertification(boolean certification) {
		isCertification = certification;
	}

	/**
	 * Maps "1" to 男 and "2" to 女, ignoring case; null, "" and any other code all give "", because
	 * sexStr starts empty.
	 */
	public String getSexStr() {
		String sexStr = "";
		if (sex == null)
			sexStr = "";
		else if(sex.equalsIgnoreCase("1")) {
			sexStr = "男";
		}else if(sex.equalsIgnoreCase("2")) {
			sexStr = "女";
		}else if(sex.equalsIgnoreCase("")) {
			sexStr = "";
		}
		return sexStr;
	}

	/**
	 * Starts from 租户, so any unmatched code such as "107" also reads 租户. userType must be non-null
	 * here, because equalsIgnoreCase is called on it.
	 */
	public String getUserTypeStr() {
		String userTypeStr = "租户";
		if (userType.equalsIgnoreCase("1")) {//业主
			userTypeStr = "业主";
		} else if (userType.equalsIgnoreCase("2")) {//家属
			userTypeStr = "家属";
		} else if (userType.equalsIgnoreCase("3")) {//租户
			userTypeStr = "租户";
		}
		return userTypeStr;
	}

	// 地址存在且有详细地址
	public static boolean isAddressExit(Address mAddress){
		return mAddress!=null&& !TextUtils.isEmpty(mAddress.getAddressDetail());
	}

	/**
	 * Passes the stored field rather than getAddress(), because getAddress() substitutes a new
	 * empty Address for null.
	 */
	public boolean isUserAddressExit(){
		return isAddressExit(address);
	}


	private Address address;

	public String getIntCnt() {
		return intCnt;
	}

	public void setIntCnt(String intCnt) {
		this.intCnt = intCnt;
	}

	public Address getAddress() {
		// Never returns null. When no address is set it hands back a fresh Address on each call,
		// so edits to that object are not kept; call setAddress to store them.
		return address==null?new Address():address;
	}

	public void setAddress(Address data) {
		address = data;
	}

	public String getBirthDay() {
		return birthday;
	}

	public void setBirthDay(String birthDay) {
		this.birthday = birthDay;
	}

	public String getPortraitUrl() {
		return headPicName;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.headPicName = portraitUrl;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public String getName() {
		return userName;
	}

	public void setName(String name) {
		this.userName = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getRedPacketNum() {
		return redPacketNum;
	}

	public void setRedPacketNum(int redPacketNum) {
		this.redPacketNum = redPacketNum;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIsExamine() {
		return isExamine;
	}

	public void setIsExamine(String isExamine) {
		this.isExamine = isExamine;
	}

	public String getEnterpriseId() {
		// Null becomes "", so callers can compare or display the id without a null check.
		return enterpriseId==null?"":enterpriseId;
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

	public String getRepresent() {
		// Same null-to-"" guard as getEnterpriseId.
		return represent==null?"":represent;
	}

	public void setRepresent(String represent) {
		this.represent = represent;
	}

	public String getEnterpriseHouseId() {
		return enterpriseHouseId;
	}

	public void setEnterpriseHouseId(String enterpriseHouseId) {
		this.enterpriseHouseId = enterpriseHouseId;
	}

	/**
	 * Builds "¥" + the two-decimal price + unit, then enlarges 1.5x as many characters from index
	 * 1 as the integer part has digits. For example, 12.5 with "元" gives "¥12.50元" with "12"
	 * enlarged. text must be non-null here, since intValue is called on it, even though
	 * getPriceString accepts null.
	 */
	public static SpannableStringBuilder getPriceStyle(final Double text, String unit) {
		String priceStr = "¥" + getPriceString(text) + unit;
		SpannableStringBuilder style = new SpannableStringBuilder(priceStr);
		CharacterStyle span_1 = new RelativeSizeSpan(1.5f);
		style.setSpan(span_1, 1, String.valueOf(text.intValue()).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	public String getEnterpriseAddress() {
		return enterpriseAddress;
	}

	public void setEnterpriseAddress(String enterpriseAddress) {
		this.enterpriseAddress = enterpriseAddress;
	}

	public static String getPriceString(final Double price) {
		String str = "0.00";
		if (price == null) {
			str = "0.00";
		} else {
			// The # positions allow any number of integer digits without grouping, and 0.00 forces
			// two decimals, rounded in DecimalFormat's default half-even mode: 3 gives "3.00" and
			// 1234.5 gives "1234.50".
			DecimalFormat df = new DecimalFormat("######0.00");
			str = df.format(price);
		}
		return str;
	}
	public boolean isCompanyAccount() {
		// The comparison is called on the constant, so a null userType yields false instead of
		// throwing.
		return User.USER_TYPE_COMPANY.equalsIgnoreCase(userType);
	}
	public int getMaillistStatus() {
		return maillistStatus;
	}

	public void setMaillistStatus(int maillistStatus) {
		this.maillistStatus = maillistStatus;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public int getNoticeCnt() {
		return noticeCnt;
	}

	public void setNoticeCnt(int noticeCnt) {
		this.noticeCnt = noticeCnt;
	}
	
}
