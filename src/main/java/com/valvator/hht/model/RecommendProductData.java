/*
 * Holds one product entry as seven text fields that start null and one MapPicMoveData list that
 * starts empty. The accessors pass values straight through, with no parsing or validation.
 */
package com.valvator.hht.model;

import java.util.ArrayList;
import java.util.List;

public class RecommendProductData {

    private String fullAreaName;

    /**
     * Kept as a String, so a caller must parse it before any arithmetic and handle null or
     * non-numeric text itself.
     */
    private String price;

    private String productName;

    private String unitName;

    private String userProductId;

    private String prefix;

    /**
     * Starts as an empty list, so iterating a new instance needs no null check, but setMapPicMove
     * can still replace it with null.
     */
    private List<MapPicMoveData> mapPicMove = new ArrayList<>();

    /**
     * A String rather than a boolean; this class attaches no meaning to its values.
     */
    private String isHot;

    public String getFullAreaName() {
        return fullAreaName;
    }

    public void setFullAreaName(String fullAreaName) {
        this.fullAreaName = fullAreaName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUserProductId() {
        return userProductId;
    }

    public void setUserProductId(String userProductId) {
        this.userProductId = userProductId;
    }

    public List<MapPicMoveData> getMapPicMove() {
        return mapPicMove;
    }

    public void setMapPicMove(List<MapPicMoveData> mapPicMove) {
        this.mapPicMove = mapPicMove;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }
}
