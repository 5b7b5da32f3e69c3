package com.valvator.hht.model;

/**
 * The number to call for a seller. isSecureCall is a code: empty or "0" means the real number,
 * anything else a virtual one.
 */
public class PhoneInfoData {

    private String phoneNum;

    /**
     * A string, not a boolean. Empty or "0" means dial phoneNum as the real number.
     */
    private String isSecureCall;

    private String name;

    private String avatar;

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getIsSecureCall() {
        return isSecureCall;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
