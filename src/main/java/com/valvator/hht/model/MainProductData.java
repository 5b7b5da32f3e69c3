/*
 * Bundles one list of MainProductionAreaData and one of MainProductionPriceData with two text
 * fields. All four start null, and the setters keep the given references without copying, so later
 * changes to a passed list show through the getters.
 */
package com.valvator.hht.model;

import java.util.List;

public class MainProductData {

    private List<MainProductionAreaData> mainProductionArea;
    private List<MainProductionPriceData> mainProductionPrice;
    private String noteName;
    /**
     * Held as a String, not a boolean or number, so any comparison of its value is left to
     * callers.
     */
    private String vip;

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public List<MainProductionAreaData> getMainProductionArea() {
        return mainProductionArea;
    }

    public void setMainProductionArea(List<MainProductionAreaData> mainProductionArea) {
        this.mainProductionArea = mainProductionArea;
    }

    public List<MainProductionPriceData> getMainProductionPrice() {
        return mainProductionPrice;
    }

    public void setMainProductionPrice(List<MainProductionPriceData> mainProductionPrice) {
        this.mainProductionPrice = mainProductionPrice;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
