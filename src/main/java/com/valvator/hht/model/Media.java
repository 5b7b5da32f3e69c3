package com.valvator.hht.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video from the MediaStore, as the picker lists it and hands it back.
 * mediaType is MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE (1) or MEDIA_TYPE_VIDEO (3); size is
 * in bytes.
 */
public class Media implements Parcelable {
    public String path;
    public String name;
    public int mediaType;
    public long size;

    public Media(String path, String name, int mediaType, long size) {
        this.path = path;
        this.name = name;
        this.mediaType = mediaType;
        this.size = size;
    }

    /**
     * Reads in the order writeToParcel writes: path, name, mediaType, size. Changing one order
     * without the other garbles every field after the change.
     */
    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        mediaType = in.readInt();
        size = in.readLong();
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(mediaType);
        dest.writeLong(size);
    }
}
