package com.valvator.hht.model;

import java.io.Serializable;

/**
 * One picture or video of a supply. type 0 is a picture, 1 a video; a video's files holds
 * "videoUrl#coverUrl".
 */
public class MapPicMoveData implements Serializable {

    /**
     * Serializable, so a whole list of these can be put in an Intent extra or a Bundle.
     */
    private int type;

    private String files;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }
}
