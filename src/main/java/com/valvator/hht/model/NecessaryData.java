package com.valvator.hht.model;

/**
 * One entry of the help centre on the mine page: a name and its icon address.
 */
public class NecessaryData {

    private String name;

    /**
     * Icon address. Unlike name it has no setter.
     */
    private String imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
