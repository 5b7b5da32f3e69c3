/*
 * Carries one supply listing as text fields plus a MapPicMoveData list, each with a plain getter
 * and setter that store and return values without conversion or checks. All fields start null
 * except prefix and gyvoiPrefix, which start as empty strings, and mapPicMove, which starts as an
 * empty ArrayList. Values such as price, num and distance are kept as Strings, so any arithmetic
 * needs the caller to parse them. The class is Serializable, so a filled instance serialises only
 * if its list elements are serializable too.
 */
package com.valvator.hht.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SupplyData implements Serializable {

    private String avatar;

    private String distance;

    private String examine;

    private String fullAreaName;

    private String grade;

    private String isLine;

    private String isRealName;

    private String nickNames;

    private String note;

    /**
     * Text, not an integer, and null until set.
     */
    private String num;

    private String params;

    private String picture;

    /**
     * price, priceFrom and orderPrice are three separate String fields, and no method here derives
     * one from another.
     */
    private String price;

    private String productName;

    private String scientificName;

    private String refreshTime;

    private String serviceCertificat;

    /**
     * Independent of storeStatus below; setting one never changes the other.
     */
    private String status;

    private String storeStatus;

    private String unitName;

    private String userId;

    private String userProductId;

    private String verifyCorp;

    private String vip;

    private String day;

    private String provideService;

    private String startBatch;

    /**
     * Starts as the empty string, unlike most fields, so getPrefix returns "" instead of null on a
     * new instance.
     */
    private String prefix = "";

    /**
     * Has the same empty-string default as prefix; the two are stored separately, and nothing here
     * keeps them in step.
     */
    private String gyvoiPrefix = "";

    /**
     * Defaults to an empty ArrayList, and getMapPicMove returns this same instance.
     */
    private List<MapPicMoveData> mapPicMove = new ArrayList<>();

    private String isSeeGoods;

    private String vipLv;

    /**
     * A single String rather than a collection, and this class never splits it.
     */
    private String addressList;

    /**
     * Held as text, with no date parsing or format check applied.
     */
    private String shootingTime;

    private String isOnlineReceiveOrder;

    private String priceFrom;

    private String isSociety;

    private String realName;

    private String companyName;

    private String isTrump;

    /**
     * trailer and trailerPicture are independent text fields, and setting one leaves the other as
     * it was.
     */
    private String trailer;

    private String trailerPicture;

    private String orderPrice;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getExamine() {
        return examine;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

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

    public String getNickNames() {
        return nickNames;
    }

    public void setNickNames(String nickNames) {
        this.nickNames = nickNames;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public String getScientificName() {
        return scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getProvideService() {
        return provideService;
    }

    public void setProvideService(String provideService) {
        this.provideService = provideService;
    }

    public String getStartBatch() {
        return startBatch;
    }

    public void setStartBatch(String startBatch) {
        this.startBatch = startBatch;
    }

    /**
     * Returns "" on a new instance and null only if setPrefix stored null.
     */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Behaves like getPrefix but reads its own field, which starts as the empty string.
     */
    public String getGyvoiPrefix() {
        return gyvoiPrefix;
    }

    public void setGyvoiPrefix(String gyvoiPrefix) {
        this.gyvoiPrefix = gyvoiPrefix;
    }

    /**
     * Returns the live list, so a caller who adds entries changes this object. The list is empty
     * on a new instance unless setMapPicMove has replaced it.
     */
    public List<MapPicMoveData> getMapPicMove() {
        return mapPicMove;
    }

    public String getIsSeeGoods() {
        return isSeeGoods;
    }

    public void setIsSeeGoods(String isSeeGoods) {
        this.isSeeGoods = isSeeGoods;
    }

    /**
     * Stores the given reference without copying. Passing null drops the empty-list default, and
     * getMapPicMove then returns null.
     */
    public void setMapPicMove(List<MapPicMoveData> mapPicMove) {
        this.mapPicMove = mapPicMove;
    }

    public String getVipLv() {
        return vipLv;
    }

    public void setVipLv(String vipLv) {
        this.vipLv = vipLv;
    }

    public String getAddressList() {
        return addressList;
    }

    public void setAddressList(String addressList) {
        this.addressList = addressList;
    }

    public String getShootingTime() {
        return shootingTime;
    }

    public void setShootingTime(String shootingTime) {
        this.shootingTime = shootingTime;
    }

    public String getIsOnlineReceiveOrder() {
        return isOnlineReceiveOrder;
    }

    public void setIsOnlineReceiveOrder(String isOnlineReceiveOrder) {
        this.isOnlineReceiveOrder = isOnlineReceiveOrder;
    }

    /**
     * Returned as stored; this class never compares it with price or orderPrice.
     */
    public String getPriceFrom() {
        return priceFrom;
    }

    public void setPriceFrom(String priceFrom) {
        this.priceFrom = priceFrom;
    }

    public String getIsSociety() {
        return isSociety;
    }

    public void setIsSociety(String isSociety) {
        this.isSociety = isSociety;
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

    public String getIsTrump() {
        return isTrump;
    }

    public void setIsTrump(String isTrump) {
        this.isTrump = isTrump;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getTrailerPicture() {
        return trailerPicture;
    }

    public void setTrailerPicture(String trailerPicture) {
        this.trailerPicture = trailerPicture;
    }

    /**
     * Returns the text as stored, or null if setOrderPrice was never called.
     */
    public String getOrderPrice() {
        return orderPrice;
    }

    /**
     * Accepts any string, including null or non-numeric text, because no validation happens here.
     */
    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }
}
