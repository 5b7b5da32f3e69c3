/*
 * Groups a list of id strings, initialised empty, with a list of SuppProductsData that stays null
 * until set. The getters return the stored lists themselves, so edits made through them change
 * this object.
 */
package com.valvator.hht.model;

import java.util.ArrayList;
import java.util.List;

public class SuppData {


    private List<String> notInUserProductId = new ArrayList<>();

    private List<SuppProductsData> userProducts;

    public List<String> getNotInUserProductId() {
        return notInUserProductId;
    }

    public void setNotInUserProductId(List<String> notInUserProductId) {
        this.notInUserProductId = notInUserProductId;
    }

    public List<SuppProductsData> getUserProducts() {
        return userProducts;
    }

    public void setUserProducts(List<SuppProductsData> userProducts) {
        this.userProducts = userProducts;
    }

}
