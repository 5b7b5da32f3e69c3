package com.valvator.hht.model;

/**
 * A file address; a video holds "videoUrl#coverUrl".
 */
public class FileTypeData {

    private String files;

    /**
     * Returns the raw value. For example, "v.mp4#c.jpg" splits at '#' into video "v.mp4" and cover
     * "c.jpg".
     */
    public String getFiles() {
        return files;
    }
}
