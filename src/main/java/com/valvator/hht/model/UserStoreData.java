/*
 * Holds one store's profile as a Serializable bean of String fields, each with a getter and setter
 * that store and return values unchanged. Values that a trailing comment types as Integer are
 * still declared String, so counts, levels and 0/1 flags all arrive as text for callers to parse
 * or compare. Nothing is initialised, so every getter returns null until its setter runs, and no
 * accessor touches another field.
 */
package com.valvator.hht.model;

import java.io.Serializable;

/**
 * The class relies on the serialVersionUID that the JVM computes from the class shape. Adding,
 * removing or retyping a field changes that id, and copies serialized before the change then fail
 * to read back with InvalidClassException.
 */
public class UserStoreData implements Serializable {
    private String userId;//	String	店铺ID
    /**
     * truthName and realName are separate fields; setting one leaves the other unchanged.
     */
    private String truthName;//	String	真实名称
    private String realName;//	String	真实名称
    private String companyName;//	String	公司名称
    private String companyIntroduce;//	String	公司介绍
    private String avatar;//	String	图片地址
    private String mainProduct;//	String	主营产品
    private String address;//	String	地址
    private String goldVip;//	String	 黄金会员
    private String jewelVip;//	String	 非会员
    private String isTrump;//	Integer	 不是黑马中心厂商
    private String vipLv;//	Integer	 1
    /**
     * grade holds whatever string is set, and gradeStr is a separate field. No code here derives
     * one from the other, so both must be filled if both are read.
     */
    private String grade;//	String	等级 ：\r\n普通商户\r\n高级商户\r\n精品商户\r\n豪华商户\r\n至尊商户
    /**
     * isRealName, verifyCorp, serviceVerify and isLine are text flags. "1".equals(isLine) is false
     * for null, whereas isLine.equals("1") throws NullPointerException on an unset field.
     */
    private String isRealName;//	Integer	 0
    private String verifyCorp;//	Integer	 0
    private String serviceVerify;//	Integer	 0
    private String isLine;//	Integer	 0
    private String isSeeGoods;//	String	隐身模式0不开启，1开启
    private String status;//	String	1
    private String isFollow;//	String	是否关注 1关注 0未关注
    /**
     * accessCount, fansCount and contactCount are text counts. "9".compareTo("10") is positive, so
     * sorting them as strings puts 9 after 10; parse them to int before comparing.
     */
    private String accessCount;//	String	被访问量
    private String fansCount;//	String	粉丝量
    private String contactCount;//	String	被联系量
    private String trailer;//	String	视频片头\r\n摇一摇图片（规格：680*320）
    private String isOnTheSpot;//	Intege	是否可现场查看 1可以, 0 不可
    private String productCount;//	String	 可测试
    private String buyCount;//	String	商家的--->求购信息数量
    private String videoCount;//	String	 4
    private String orderCount;//	String	 20
    /**
     * The sample value "200元" shows a unit can travel with the amount. Integer.parseInt("200元")
     * throws NumberFormatException, so numeric use needs the unit removed first.
     */
    private String orderTotalMoney;//	String	 200元
    private String evaluateInfo;//	String	 好评率
    private String gradeStr;
    private String strengthPicture;//		String	个人实力介绍图片
    private String isSociety;//是否参加商协会 0 没有  1 有
    private String societyName;//商协会名称
    private String societyPost;//商协会职位
    /**
     * day is kept as text, separate from registerTime; nothing here computes one from the other.
     */
    private String day;//注册天数

    /**
     * Accessors return the stored reference and setters assign without validation, so null or any
     * text passes through as given.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getIsSociety() {
        return isSociety;
    }

    public void setIsSociety(String isSociety) {
        this.isSociety = isSociety;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public String getSocietyPost() {
        return societyPost;
    }

    public void setSocietyPost(String societyPost) {
        this.societyPost = societyPost;
    }

    public String getGradeStr() {
        return gradeStr;
    }

    public void setGradeStr(String gradeStr) {
        this.gradeStr = gradeStr;
    }

    public String getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public String getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public void setOrderTotalMoney(String orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getStrengthPicture() {
        return strengthPicture;
    }

    public void setStrengthPicture(String strengthPicture) {
        this.strengthPicture = strengthPicture;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getIsOnTheSpot() {
        return isOnTheSpot;
    }

    public void setIsOnTheSpot(String isOnTheSpot) {
        this.isOnTheSpot = isOnTheSpot;
    }

    /**
     * trailer is a single String, and the dimensions in its trailing note are not checked anywhere
     * here.
     */
    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTruthName() {
        return truthName;
    }

    public void setTruthName(String truthName) {
        this.truthName = truthName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public void setCompanyIntroduce(String companyIntroduce) {
        this.companyIntroduce = companyIntroduce;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(String mainProduct) {
        this.mainProduct = mainProduct;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoldVip() {
        return goldVip;
    }

    public void setGoldVip(String goldVip) {
        this.goldVip = goldVip;
    }

    public String getJewelVip() {
        return jewelVip;
    }

    public void setJewelVip(String jewelVip) {
        this.jewelVip = jewelVip;
    }

    public String getIsTrump() {
        return isTrump;
    }

    public void setIsTrump(String isTrump) {
        this.isTrump = isTrump;
    }

    public String getVipLv() {
        return vipLv;
    }

    public void setVipLv(String vipLv) {
        this.vipLv = vipLv;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getVerifyCorp() {
        return verifyCorp;
    }

    public void setVerifyCorp(String verifyCorp) {
        this.verifyCorp = verifyCorp;
    }

    public String getServiceVerify() {
        return serviceVerify;
    }

    public void setServiceVerify(String serviceVerify) {
        this.serviceVerify = serviceVerify;
    }

    public String getIsLine() {
        return isLine;
    }

    public void setIsLine(String isLine) {
        this.isLine = isLine;
    }

    public String getIsSeeGoods() {
        return isSeeGoods;
    }

    public void setIsSeeGoods(String isSeeGoods) {
        this.isSeeGoods = isSeeGoods;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * isFollow is read exactly as stored. Toggling it means calling setIsFollow with the other
     * code, since no method flips it.
     */
    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(String accessCount) {
        this.accessCount = accessCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getContactCount() {
        return contactCount;
    }

    public void setContactCount(String contactCount) {
        this.contactCount = contactCount;
    }

    /**
     * registerTime's accessors precede its declaration at the end of the class. Source order does
     * not affect Java field resolution or default serialization.
     */
    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * Starts as null like every other field here and is serialized along with them.
     */
    private String registerTime;//	String	注册时间
}
