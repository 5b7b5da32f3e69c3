package com.valvator.hht.model;

/**
 * One suggestion of the search box. productname or, when empty, categoryName is the name shown;
 * prdName is the name a choice is searched and saved by.
 */
public class ParamsData {

    /**
     * The name a chosen suggestion is searched and saved by, which is not always the name shown.
     */
    private String prdName;

    private String productId;

    private String categoryId;

    /**
     * The shown name. When it is empty, categoryName is shown instead, so either one may be empty.
     */
    private String productname;

    private String categoryName;

    public String getPrdName() {
        return prdName;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductname() {
        return productname;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
