package com.valvator.hht.model;

import java.util.ArrayList;

/**
 * A folder of the picker: a MediaStore bucket, or the folder of all files that the loaders put
 * first.
 */
public class Folder {
    public String name;
    /**
     * Starts empty, so getMedias never returns null.
     */
    private ArrayList<Media> medias = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter this folder.
     */
    public ArrayList<Media> getMedias() {
        return medias;
    }

    public void addMedias(Media media) {
        medias.add(media);
    }
}
