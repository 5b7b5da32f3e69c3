package com.valvator.hht.model;

import java.io.Serializable;

/**
 * One parameter of a product's specification filter. showType picks the input: 0 and 2 a range,
 * 1 a text, 7 and 8 a choice, 9 a spinner. optionList holds the choices joined by commas. value
 * and valueMax hold what the user entered (valueMax only for ranges) and title the label it was
 * entered under.
 */
public class SpeciItemData implements Serializable {

    private String paramsId;

    private String paramsName;

    private String paramsUnit;

    private int paramsType;

    /**
     * Only the range types 0 and 2 use valueMax, as the upper end. Every other type leaves it
     * unused.
     */
    private int showType;

    /**
     * Split on commas to get the choices, so a choice can never contain a comma itself.
     */
    private String optionList;

    private String defaultValue;

    private String value;

    private String valueMax;

    /**
     * Set with the label the value was entered under. There is no getter.
     */
    private String title;

    public String getParamsId() {
        return paramsId;
    }

    public String getParamsName() {
        return paramsName;
    }

    public String getParamsUnit() {
        return paramsUnit;
    }

    public int getParamsType() {
        return paramsType;
    }

    public int getShowType() {
        return showType;
    }

    public String getOptionList() {
        return optionList;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueMax() {
        return valueMax;
    }

    public void setValueMax(String valueMax) {
        this.valueMax = valueMax;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
