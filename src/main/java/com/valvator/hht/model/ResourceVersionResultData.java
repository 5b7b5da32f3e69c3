package com.valvator.hht.model;

/**
 * Configured look of a home tab: its title, the title colours after and before selection (as
 * "#RRGGBB") and the selected and unselected icon addresses.
 */
public class ResourceVersionResultData {

    private String title;

    /**
     * Colours are "#RRGGBB" strings, ready for Color.parseColor, which throws on any other form.
     */
    private String afterTitleColour;

    private String beforeTitleColour;

    /**
     * activeUrl is the selected icon and iconUrl the unselected one.
     */
    private String activeUrl;

    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getAfterTitleColour() {
        return afterTitleColour;
    }

    public String getBeforeTitleColour() {
        return beforeTitleColour;
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
