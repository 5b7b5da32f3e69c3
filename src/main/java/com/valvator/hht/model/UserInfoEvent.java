/*
 * Describes one user-information change. A Type value says which kind of change it is, while
 * changePhone, userImgPath and shopAddressNum carry optional payload, set through the public
 * fields or the setters.
 */
package com.valvator.hht.model;

public class UserInfoEvent{

    public String getChangePhone() {
        return changePhone;
    }

    public void setChangePhone(String changePhone) {
        this.changePhone = changePhone;
    }

    public String changePhone;

    public String getUserImgPath() {
        return userImgPath;
    }

    public void setUserImgPath(String userImgPath) {
        this.userImgPath = userImgPath;
    }

    public String userImgPath;

    public enum Type{
        CHANGE_SHOP_ADDRESS,
        ADD_COMPANY,
        ADD_REALNAME,
        ADD_PHONE,
        CHANGE_USERIMG,
    }
    /**
     * Null when the event is built with the no-argument constructor, until setEventType is called.
     */
    public Type eventType;

    public Type getEventType() {
        return eventType;
    }

    public void setEventType(Type eventType) {
        this.eventType = eventType;
    }

    public UserInfoEvent() {
    }

    public UserInfoEvent(Type eventType) {
        this.eventType = eventType;
    }

    public int getShopAddressNum() {
        return shopAddressNum;
    }

    public void setShopAddressNum(int shopAddressNum) {
        this.shopAddressNum = shopAddressNum;
    }

    /**
     * Defaults to 0 as an int, so an unset count and a real zero look the same.
     */
    private int shopAddressNum;


}
