/*
 * Mutable event object: a Type tag chosen at construction or later, plus loose payload fields such
 * as ids, tokens, a bitmap, a count and flags, each read and written through plain getters and
 * setters with no validation. Nothing in the class ties a field to a particular Type, so the code
 * that creates an event and the code that reads it must agree on which fields a given Type fills
 * in. Unset String fields stay null, except addressId.
 */
package com.valvator.hht.util;

import android.graphics.Bitmap;

public class BaseEvent {

    /**
     * Public as well as wrapped by getEventType and setEventType, so code may read or change it
     * either way; it is null after the no-arg constructor until set.
     */
    public Type eventType;

    public boolean isMainRed() {
        return mainRed;
    }

    public void setMainRed(boolean mainRed) {
        this.mainRed = mainRed;
    }

    /**
     * Defaults to false and is read through isMainRed.
     */
    private boolean mainRed;

    public String getChatRemark() {
        return chatRemark;
    }

    public void setChatRemark(String chatRemark) {
        this.chatRemark = chatRemark;
    }

    /**
     * Returns the public dowmloadBitmap field, which callers can also assign directly without this
     * setter.
     */
    public Bitmap getDowmloadBitmap() {
        return dowmloadBitmap;
    }

    public void setDowmloadBitmap(Bitmap dowmloadBitmap) {
        this.dowmloadBitmap = dowmloadBitmap;
    }

    private String chatRemark;

    public Bitmap dowmloadBitmap;

    public Type getEventType() {
        return eventType;
    }

    public void setEventType(Type eventType) {
        this.eventType = eventType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Starts as an empty string, so getAddressId returns "" rather than null when it was never
     * set.
     */
    private String addressId = "";

    /**
     * Uses a get prefix for a boolean, unlike isFlag and isMainRed.
     */
    public boolean getVersionShow() {
        return versionShow;
    }

    public void setVersionShow(boolean versionShow) {
        this.versionShow = versionShow;
    }

    private boolean versionShow;

    /**
     * The count is kept as a String and is neither parsed nor checked here.
     */
    public String getComunityNewNum() {
        return comunityNewNum;
    }

    public void setComunityNewNum(String comunityNewNum) {
        this.comunityNewNum = comunityNewNum;
    }

    private String comunityNewNum;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Set explicitly to false, which matches the default for a boolean field.
     */
    private boolean flag = false;
    /**
     * Leaves eventType null, so callers using this constructor must call setEventType before
     * anything reads the event's type.
     */
    public BaseEvent() {

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    /**
     * Plain int that is 0 until set; no range is enforced.
     */
    public int getAttationStatus() {
        return attationStatus;
    }

    public void setAttationStatus(int attationStatus) {
        this.attationStatus = attationStatus;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    private int attationStatus;
    private String businessId;

    public String getIdentState() {
        return identState;
    }

    public void setIdentState(String identState) {
        this.identState = identState;
    }

    private String identState;

    /**
     * Sets only the type; every payload field keeps its default.
     */
    public BaseEvent(Type type) {
        eventType = type;
    }

    public String getThirdInfo() {
        return thirdInfo;
    }

    public void setThirdInfo(String thirdInfo) {
        this.thirdInfo = thirdInfo;
    }

    private String thirdInfo;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    private String unionid;


    /**
     * The token and id fields hold whatever strings are passed in and return them as they are,
     * with no checks.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    private String access_token;


    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    private String refresh_token;


    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }


    private String openid;

    /**
     * Event kinds an instance can carry; the class keeps no mapping from a kind to the payload
     * fields it uses.
     */
    public enum Type {
        LOGIN_SUCCESS,
        LOGINOUT_SUCCESS,
        GOTO_HOME,
        GOTO_COMMUNITY,
        DOWNLOAD_IMEGA_FINISH,
        DELIVERY_MESSAGE,
        ORDERPAY_SUCCESS,
        ORDERPAY_TRANSFER_SUCCESS,
        ORDERPAY_SUCCESS_ERROR,
        BUY_ORDER_RUSH,
        ORDER_ADDRESS,
        VERSION_UPDATE,
        VERSION_UPDATE_RESULT,
        RUSH_ORDERLIST,
        RUSH_EVALUATELIST,
        AUTH_FINISH,
        RUSH_BUY_ORDERLIST,
        RUSH_SUPLLY_ORDERLIST,
        RUSH_MYFRAGMENT,
        APP_FRESHING,
        COMMUNITY_NEWMESSAGE,
        RUSH_MIAOSHOP,
        RUSH_COMMUNITYLIST,
        DELETE_RUSH_COMMUNITYLIST,
        RUSH_COMMUNITYLIST_POSITION,
        ATTATIN_RUSH_COMMUNITYLIST,
        RUSH_ATTATION_COMMUNITYLIST,
        RUSH_ATTATION_BTN,
        RUSH_GOOD_BTN,
        RUSH_COMMUNITY_DYNAMIC_MESSAGE_NUM,
        RUSH_USERINFO,
        RUSH_LOGIN_TIM,
        RUSH_POINTS,
        RUSH_CHAT_REMARK,
        RUSH_COLLECT_LIST,
        RUSH_NEAR_CALLPHONE_LIST,
        RUSH_SUPPLY_PUBLISHING,
        RUSH_SUPPLY_PUBLISHOUT,
        RUSH_SUPPLY_PUBLISHUPDATA,
        RUSH_SUPPLY_PROMOTION,
        RUSH_HOTSUPPLY_LIST,
        RUSH_HOME_HOTPRODUCT,
        RUSH_SUPPLY_DELETEOUT,
        RUSH_INTEGRITY,
        RUSH_COMMUNITY_RED,
        RUSH_COMMUNITY_MAIN_RED,
        RUSH_COMPANY,
        RUSH_HOT_SUPPLY,
        TIM_OFFLINE,
        RUSH_CONMUNICATION_HEAD,
        LOGIN_FINISH,
        RUSH_APPUPDATE,//版本更新
        RUSH_INTERACTION,
        RUSH_CALL_HAS_RED,
        RUSH_CHAT_LIST,
        NO_Ba,
        RUSH_SIGNED,
        TO_HOME_LYL,
        TO_HOME_MY,
        RUSH_RED,
        RUSH_MINE_BUY,
        RUSH_IDENTITY,//我的界面实名制认证
        RUSH_ADVANCED,
        PASE_VIDEO,//视频暂停
        RESUME_VIDEO,//视频播放
        PALY_VIDEO,//视频播放
        RESUME_VIP_DATA,//重新获取心形数据
        REFRESH_SUPPLY_TIME,//刷新供应红点时间
        GOTO_COMMUNITY_ATTENTION, //跳转关注界面
        GOTO_COMMUNITY_HEADLINE, //跳转头条
        RUSH_CHAT_CONVERSATION, //会话跳转社群
        RUSH_COMMUNITY_ATTENTION, //刷新我关注的
        OPEN_COMMUNITY_ATTENTION, //打开推荐群聊蒙版
        COLSE_COMMUNITY_ATTENTION, //关闭推荐群聊蒙版
    }

}
