/*
 * Wraps one text field, null until set, with a plain getter and setter.
 */
package com.valvator.hht.model;

public class MainProductionAreaData {

    private String fullAreaName;

    public String getFullAreaName() {
        return fullAreaName;
    }

    public void setFullAreaName(String fullAreaName) {
        this.fullAreaName = fullAreaName;
    }
}
