/*
 * Holds four text values, each with a plain getter and setter that do no checks or conversion. A
 * field stays null until its setter runs, and a null passed in is stored as is.
 */
package com.valvator.hht.model;

public class AliyunFileData {

    private String moveStatus;
    private String signPicture;
    private String vid;
    /**
     * 货币类型
     */
    private String currency;

    public String getMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(String moveStatus) {
        this.moveStatus = moveStatus;
    }

    public String getSignPicture() {
        return signPicture;
    }

    public void setSignPicture(String signPicture) {
        this.signPicture = signPicture;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
