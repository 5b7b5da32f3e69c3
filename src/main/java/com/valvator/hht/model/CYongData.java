package com.valvator.hht.model;

/**
 * A hot search word: a product by its scientific name.
 */
public class CYongData {

    private String scientificName;

    private String productId;

    private String categoryId;

    /**
     * There are no setters, so each getter returns null until the field is filled in.
     */
    public String getScientificName() {
        return scientificName;
    }

    public String getProductId() {
        return productId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
