/*
 * Carries one user's account and profile values as a flat, mutable bean. Every field is a String,
 * and every field has a plain getter and setter that store and return the value unchanged, with no
 * checks or conversion. No method reads another field, so the pairs are independent and can be
 * called in any order. A new instance holds null everywhere except supplyToplimit and buyToplimit,
 * which start at "0". Flags, counts and times are all kept as text, so callers compare codes such
 * as "1" and parse numbers themselves.
 */
package com.valvator.hht.model;

/**
 * Only the implicit no-argument constructor exists, and equals and hashCode are inherited from
 * Object. So two instances with identical values are still unequal, and a filled object is built
 * by calling setters one at a time.
 */
public class UserData {
    /**
     * Each 0/1 flag below is a String. A test written as "1".equals(value) stays false on null,
     * while value.equals("1") throws NullPointerException when the field was never set. Text such
     * as " 1" with a space does not match "1".
     */
    private String clientType;
    private String customerServiceId;
    private String jewelVIP;
    /**
     * Counts such as chatNum and collectNumber are text. Integer.parseInt turns "12" into 12 but
     * throws NumberFormatException for null or for non-digit text.
     */
    private String chatNum;//进入聊币界面次数
    private String collectNumber;//收藏的供应信息个数
    private String credits;//红币数量
    private String signInState;//签到状态
    private String serviceCertificat;//是否是公司 客服 认证的用户 1:是; 0:不是
    private String totalTelNum;//进入电话界面次数
    /**
     * totalViewNum and totalViewNums are two separate fields. Setting one leaves the other as it
     * was, so a reader gets null from whichever one the source never filled.
     */
    private String totalViewNum;//商品被浏览的次数
    private String totalViewNums;//商品被浏览的次数
    private String browernums;//求购被浏览的次数
    private String verifyCorp;//是否通过公司认证 1：通过；0：未通过；
    /**
     * goldVIP, goldTime, jewelVIP and jewelTime are stored independently. Nothing here parses them
     * as dates or keeps them consistent with each other.
     */
    private String goldVIP;//黄金会员到期时间
    private String jewelTime;
    private String goldTime;
    private String isLine;//是否注册环行通 1：已注册；0：未注册
    private String isRealName;//是否实名认证 1：已认证；0：未认证
    /**
     * realName and truthName are distinct fields with distinct accessors, and writing one never
     * updates the other.
     */
    private String realName;//真实姓名
    private String nickName;//昵称
    private String userType;//会员类型
    private String userId;//用户ID
    private String status;//账号状态：1为正常
    private String registerTime;//注册时间
    private String phone;
    private String avatar;//头像地址
    /**
     * token and randomKey are kept exactly as given. This class never generates, refreshes or
     * clears them, so a value stays until its setter is called again.
     */
    private String token;
    private String randomKey;
    private String isShortVideoShow;//是否显示筛选
    private String fristLoginApp;//第一次登陆app
    private String vip;//是否为正式会员
    /**
     * The listed ratings are text codes. The setter accepts any string, so "4" or null is stored
     * just the same.
     */
    private String creditRating;//1:优,2:良,3:一般
    private String companyName;//公司名称
    /**
     * supplyToplimit and buyToplimit are the only fields with an initializer, so a freshly built
     * object reports "0" here instead of null. An explicit setSupplyToplimit(null) still replaces
     * it with null.
     */
    private String supplyToplimit = "0";//限制供应发布信息个数，0：不限制，1：限制
    private String buyToplimit = "0";//限制求购发布信息个数，0：不限制，1：限制
    private String sig;//腾讯云通讯的标识
    private String weixin;
    private String truthName;
    private String vipLv;//会员等级
    private String isTrump;//服务人员（黑马中心：(0:没有（除黑马实习生外），1：有，2:实习（权限不要了，只做指定产品展示））
    private String promoters;//推广人员（0:不是，1:是）
    private String trumpPrice;//黑马中心推选出来的产品价格（服务人员才有价格）
    private String businessType;// 是否为商家，1是、0不是
    private String isSociety;//是否参加商协会 0 没有  1 有
    private String isCloseNotice;//是否关闭提示规划师弹框 0 打开  1 关闭
    private String attentionWeixin;
    private String buyNum;//真实求购数量
    private String supplyNum;//真实商品数量

    /**
     * These accessors sit above the isSeeGoods declaration. Java resolves instance fields
     * regardless of their order in the source, so moving the field changes nothing.
     */
    public String getIsSeeGoods() {
        return isSeeGoods;
    }

    public void setIsSeeGoods(String isSeeGoods) {
        this.isSeeGoods = isSeeGoods;
    }

    /**
     * Starts as null like the other flags; only an explicit setIsSeeGoods call gives it a value.
     */
    private String isSeeGoods;//隐身模式0不开启，1开启

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(String collectNumber) {
        this.collectNumber = collectNumber;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getSignInState() {
        return signInState;
    }

    public void setSignInState(String signInState) {
        this.signInState = signInState;
    }

    public String getServiceCertificat() {
        return serviceCertificat;
    }

    public void setServiceCertificat(String serviceCertificat) {
        this.serviceCertificat = serviceCertificat;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getGoldVIP() {
        return goldVIP;
    }

    public void setGoldVIP(String goldVIP) {
        this.goldVIP = goldVIP;
    }

    public String getBrowernums() {
        return browernums;
    }

    public void setBrowernums(String browernums) {
        this.browernums = browernums;
    }

    public String getTotalViewNums() {
        return totalViewNums;
    }

    public void setTotalViewNums(String totalViewNums) {
        this.totalViewNums = totalViewNums;
    }

    public String getJewelVIP() {
        return jewelVIP;
    }

    public void setJewelVIP(String jewelVIP) {
        this.jewelVIP = jewelVIP;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getIsLine() {
        return isLine;
    }

    public void setIsLine(String isLine) {
        this.isLine = isLine;
    }

    public String getGoldTime() {
        return goldTime;
    }

    public void setGoldTime(String goldTime) {
        this.goldTime = goldTime;
    }

    public String getJewelTime() {
        return jewelTime;
    }

    public void setJewelTime(String jewelTime) {
        this.jewelTime = jewelTime;
    }

    public String getVerifyCorp() {
        return verifyCorp;
    }

    public void setVerifyCorp(String verifyCorp) {
        this.verifyCorp = verifyCorp;
    }

    public String getTotalViewNum() {
        return totalViewNum;
    }

    public void setTotalViewNum(String totalViewNum) {
        this.totalViewNum = totalViewNum;
    }

    public String getTotalTelNum() {
        return totalTelNum;
    }

    public void setTotalTelNum(String totalTelNum) {
        this.totalTelNum = totalTelNum;
    }

    public String getCreditRating() {
        return creditRating;
    }

    public void setCreditRating(String creditRating) {
        this.creditRating = creditRating;
    }

    public String getFristLoginApp() {
        return fristLoginApp;
    }

    public void setFristLoginApp(String fristLoginApp) {
        this.fristLoginApp = fristLoginApp;
    }

    public String getIsShortVideoShow() {
        return isShortVideoShow;
    }

    public void setIsShortVideoShow(String isShortVideoShow) {
        this.isShortVideoShow = isShortVideoShow;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns "0" on a new instance until setSupplyToplimit runs, unlike most getters here, which
     * return null.
     */
    public String getSupplyToplimit() {
        return supplyToplimit;
    }

    /**
     * No check limits the value to "0" or "1"; whatever string arrives, including null, is stored.
     */
    public void setSupplyToplimit(String supplyToplimit) {
        this.supplyToplimit = supplyToplimit;
    }

    public String getBuyToplimit() {
        return buyToplimit;
    }

    public void setBuyToplimit(String buyToplimit) {
        this.buyToplimit = buyToplimit;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getTruthName() {
        return truthName;
    }

    public void setTruthName(String truthName) {
        this.truthName = truthName;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * vipLv is text as well, so comparing levels needs parsing first. As strings,
     * "10".compareTo("9") is negative, which puts level 10 before level 9.
     */
    public String getVipLv() {
        return vipLv;
    }

    public void setVipLv(String vipLv) {
        this.vipLv = vipLv;
    }

    public String getChatNum() {
        return chatNum;
    }

    public void setChatNum(String chatNum) {
        this.chatNum = chatNum;
    }

    public String getIsTrump() {
        return isTrump;
    }

    public void setIsTrump(String isTrump) {
        this.isTrump = isTrump;
    }

    public String getPromoters() {
        return promoters;
    }

    public void setPromoters(String promoters) {
        this.promoters = promoters;
    }

    public String getTrumpPrice() {
        return trumpPrice;
    }

    public void setTrumpPrice(String trumpPrice) {
        this.trumpPrice = trumpPrice;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getIsSociety() {
        return isSociety;
    }

    public void setIsSociety(String isSociety) {
        this.isSociety = isSociety;
    }

    public String getIsCloseNotice() {
        return isCloseNotice;
    }

    public void setIsCloseNotice(String isCloseNotice) {
        this.isCloseNotice = isCloseNotice;
    }

    public String getAttentionWeixin() {
        return attentionWeixin;
    }

    public void setAttentionWeixin(String attentionWeixin) {
        this.attentionWeixin = attentionWeixin;
    }

    public String getSupplyNum() {
        return supplyNum;
    }

    public void setSupplyNum(String supplyNum) {
        this.supplyNum = supplyNum;
    }

    /**
     * buyNum and supplyNum come back as stored text. Summing them needs Integer.parseInt on each:
     * "3" and "4" give 7, while string concatenation would give "34".
     */
    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }
}
