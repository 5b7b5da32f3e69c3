package com.valvator.hht.model;

/**
 * The price of a product in one main production area. click is set locally once the user has
 * revealed this price; the server does not send it.
 */
public class MainProductionPriceData {

    private String fullAreaName;

    private double price;

    /**
     * This starts false in every new instance, so the price is hidden until setClick(true) is
     * called.
     */
    private boolean click;

    public String getFullAreaName() {
        return fullAreaName;
    }

    public double getPrice() {
        return price;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
