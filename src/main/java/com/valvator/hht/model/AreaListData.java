package com.valvator.hht.model;

import java.util.List;

/**
 * One area of AreaData; cityList holds the areas below it, of the same type.
 */
public class AreaListData {

    private String areaId;

    private String areaCode;

    private String areaName;

    /**
     * This stays null unless filled in, and nothing limits how deep areas nest.
     */
    private List<AreaListData> cityList;
}
