/*
 * Holds two lists of NecessaryData, necessary and helpCenter. Each starts empty, so the getters
 * return a list rather than null unless a setter is given null.
 */
package com.valvator.hht.model;

import java.util.ArrayList;
import java.util.List;

public class UserNecessaryData {
    private List<NecessaryData> necessary = new ArrayList<>();
    private List<NecessaryData> helpCenter = new ArrayList<>();

    /**
     * Returns the held list itself, so a caller's add or clear changes this object's contents.
     */
    public List<NecessaryData> getNecessary() {
        return necessary;
    }

    public void setNecessary(List<NecessaryData> necessary) {
        this.necessary = necessary;
    }

    public List<NecessaryData> getHelpCenter() {
        return helpCenter;
    }

    public void setHelpCenter(List<NecessaryData> helpCenter) {
        this.helpCenter = helpCenter;
    }
}
