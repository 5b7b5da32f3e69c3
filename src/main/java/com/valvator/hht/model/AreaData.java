/*
 * Pairs a text version value with a list of AreaListData entries. Both start null, and the list is
 * stored and returned by reference, never copied.
 */
package com.valvator.hht.model;

import java.util.List;

public class AreaData {

    private String areaVersion;

    private List<AreaListData> areaList;

    public String getAreaVersion() {
        return areaVersion;
    }

    public void setAreaVersion(String areaVersion) {
        this.areaVersion = areaVersion;
    }

    public List<AreaListData> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListData> areaList) {
        this.areaList = areaList;
    }
}
