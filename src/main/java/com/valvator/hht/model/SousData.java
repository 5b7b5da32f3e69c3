package com.valvator.hht.model;

import java.util.List;

/**
 * Suggestions for a search word. status "0" means the names are categories or products to show,
 * "1" standard products with ids.
 */
public class SousData {

    /**
     * Compare as a string: "0" means names to show, "1" means products with ids.
     */
    private String status;

    private List<ParamsData> params;

    public String getStatus() {
        return status;
    }

    public List<ParamsData> getParams() {
        return params;
    }
}
