/*
 * Carries two lists of SpeciItemData, each starting as an empty ArrayList, so a fresh instance
 * reads as empty rather than null. The setters swap in the caller's list unchanged, which can
 * bring back null.
 */
package com.valvator.hht.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CorebizProductParamsData implements Serializable {

    /**
     * 核心参数
     */
    private List<SpeciItemData> coreParams = new ArrayList<>();

    /**
     * 次要参数
     */
    private List<SpeciItemData> secondaryParams = new ArrayList<>();

    public List<SpeciItemData> getCoreParams() {
        return coreParams;
    }

    public void setCoreParams(List<SpeciItemData> coreParams) {
        this.coreParams = coreParams;
    }

    public List<SpeciItemData> getSecondaryParams() {
        return secondaryParams;
    }

    public void setSecondaryParams(List<SpeciItemData> secondaryParams) {
        this.secondaryParams = secondaryParams;
    }

}
