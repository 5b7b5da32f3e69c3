package com.valvator.hht.model;

/**
 * One entry of the user's search history.
 */
public class NearHistoryData {

    /**
     * There is no setter, so only a reflective parser such as Gson can fill it.
     */
    private String productName;

    public String getProductName() {
        return productName;
    }
}
