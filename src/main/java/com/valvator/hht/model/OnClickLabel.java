package com.valvator.hht.model;

/**
 * Called when a search label of the supply hall is tapped.
 */
public interface OnClickLabel {

    /**
     * Receives the tapped label's name together with its product id.
     */
    void getLabel(String name, String productId);
}
