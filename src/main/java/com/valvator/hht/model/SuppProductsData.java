/*
 * Carries one product record as text fields plus a MapPicMoveData list, with one getter and one
 * setter per field and no logic beyond storing and returning values. Most fields start null.
 * recommendStatus and examine start as "0", prefix as the empty string and mapPicMove as an empty
 * ArrayList, so a fresh instance shows those defaults until a setter overrides them. Because the
 * class is Serializable, an instance with a non-empty list serialises only if the list's elements
 * are serializable too.
 */
package com.valvator.hht.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuppProductsData implements Serializable {

    private String fullAreaName;

    private String grade;

    private String isLine;

    private String isRealName;

    /**
     * Stored as text, so arithmetic or numeric sorting needs explicit parsing, and the caller must
     * handle a null or non-numeric value.
     */
    private String price;

    private String productName;

    /**
     * Separate from unitName below; the two are independent fields, and neither setter touches the
     * other.
     */
    private String unit;

    private String refreshTime;

    private String serviceCertificat;

    private String unitName;

    private String userProductId;

    private String verifyCorp;

    private String vip;

    /**
     * Defaults to "0" instead of null, so string comparisons on a new instance need no null guard
     * unless setRecommendStatus later stores null.
     */
    private String recommendStatus = "0";

    /**
     * Starts as the empty string rather than null, so calling String methods on it does not throw
     * for a new instance.
     */
    private String prefix = "";

    /**
     * Has the same "0" default as recommendStatus; setExamine may replace it with any string,
     * including null.
     */
    private String examine = "0";

    /**
     * Initialised to an empty list. getMapPicMove hands out this same instance, so a caller that
     * adds to it changes this record.
     */
    private List<MapPicMoveData> mapPicMove = new ArrayList<>();

    /**
     * Kept as text alongside price; no code here relates the two fields.
     */
    private String onprice;

    /**
     * Held as a single String, and this class does not interpret any structure inside it.
     */
    private String params;

    private String remainingTime;

    private String productId;

    private String isSeeGoods;

    private String vipLv;

    private String isOGImg;

    private String categoryId;

    private String phone;

    private String isTop;

    private String isOnTheSpot;

    /**
     * A String, not a number, so ordering by this value needs the caller to convert it first.
     */
    private String distance;

    private String startBatch;

    private String companyName;

    private String totalTurnover;

    private String reponseRate;

    private String resultNum;

    private String productTitle;

    private String userId;

    private String scientificName;

    private String nickNames;

    private String activityTitle;

    private String activityNoun;

    private String response;

    /**
     * Stored and returned unchanged; nothing here generates or checks it.
     */
    private String uuid;

    /**
     * Like most getters here, it returns null when the value was never set, so code that displays
     * it must guard for that.
     */
    public String getFullAreaName() {
        return fullAreaName;
    }

    public void setFullAreaName(String fullAreaName) {
        this.fullAreaName = fullAreaName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIsLine() {
        return isLine;
    }

    public void setIsLine(String isLine) {
        this.isLine = isLine;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns "0" until setRecommendStatus changes it.
     */
    public String getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getServiceCertificat() {
        return serviceCertificat;
    }

    public void setServiceCertificat(String serviceCertificat) {
        this.serviceCertificat = serviceCertificat;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUserProductId() {
        return userProductId;
    }

    public void setUserProductId(String userProductId) {
        this.userProductId = userProductId;
    }

    public String getVerifyCorp() {
        return verifyCorp;
    }

    public void setVerifyCorp(String verifyCorp) {
        this.verifyCorp = verifyCorp;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Returns the empty string on a new instance rather than null.
     */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getExamine() {
        return examine;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    /**
     * Returns the stored list reference, not a copy. The list is empty for a new instance but is
     * null after setMapPicMove(null).
     */
    public List<MapPicMoveData> getMapPicMove() {
        return mapPicMove;
    }

    /**
     * Replaces the list reference outright: the previous list is neither cleared nor merged, and
     * later changes to the passed list are visible here.
     */
    public void setMapPicMove(List<MapPicMoveData> mapPicMove) {
        this.mapPicMove = mapPicMove;
    }

    public String getOnprice() {
        return onprice;
    }

    public void setOnprice(String onprice) {
        this.onprice = onprice;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsSeeGoods() {
        return isSeeGoods;
    }

    public void setIsSeeGoods(String isSeeGoods) {
        this.isSeeGoods = isSeeGoods;
    }

    public String getVipLv() {
        return vipLv;
    }

    public void setVipLv(String vipLv) {
        this.vipLv = vipLv;
    }

    public String getIsOGImg() {
        return isOGImg;
    }

    public void setIsOGImg(String isOGImg) {
        this.isOGImg = isOGImg;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIsOnTheSpot() {
        return isOnTheSpot;
    }

    public void setIsOnTheSpot(String isOnTheSpot) {
        this.isOnTheSpot = isOnTheSpot;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStartBatch() {
        return startBatch;
    }

    public void setStartBatch(String startBatch) {
        this.startBatch = startBatch;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTotalTurnover() {
        return totalTurnover;
    }

    public void setTotalTurnover(String totalTurnover) {
        this.totalTurnover = totalTurnover;
    }

    public String getReponseRate() {
        return reponseRate;
    }

    public void setReponseRate(String reponseRate) {
        this.reponseRate = reponseRate;
    }

    public String getResultNum() {
        return resultNum;
    }

    public void setResultNum(String resultNum) {
        this.resultNum = resultNum;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScientificName() {
        return scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }

    public String getNickNames() {
        return nickNames;
    }

    public void setNickNames(String nickNames) {
        this.nickNames = nickNames;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityNoun() {
        return activityNoun;
    }

    public void setActivityNoun(String activityNoun) {
        this.activityNoun = activityNoun;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Returns the value last passed to setUuid, or null if it was never called.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
