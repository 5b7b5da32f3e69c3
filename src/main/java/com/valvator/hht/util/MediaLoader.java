/*
 * Three loaders share buildFolders. This class queries the combined files table for pictures and
 * videos, while ImageLoader and VideoLoader query their own tables and pass a fixed type. Each row
 * becomes one Media that goes into the all-files folder and, when it has a bucket, into that
 * bucket's folder too. That same object therefore appears in two folders. Each finished load calls
 * onData once with the whole list.
 */
package com.valvator.hht.util;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.valvator.hht.model.DataCallback;
import com.valvator.hht.model.Folder;
import com.valvator.hht.model.Media;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the device's pictures and videos from the MediaStore, newest first, and hands them to the
 * DataCallback as folders: all files first, then one folder per bucket.
 */
public class MediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Column order does not matter, because buildFolders finds every column by name.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private Context mContext;
    private DataCallback mCallback;

    public MediaLoader(Context context, DataCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Keeps rows whose media type is image or video and whose size is positive. The type
        // constants are inlined as numbers, so no selection arguments are needed.
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                + ") AND " + MediaStore.Files.FileColumns.SIZE + ">0";
        // The "external" files table holds every kind of media on the primary external volume,
        // which is why the type filter above is needed.
        return new CursorLoader(mContext, MediaStore.Files.getContentUri("external"), PROJECTION, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // This cursor carries a media type column, so the image default passed here applies only
        // if that column were absent.
        mCallback.onData(buildFolders(data, "图片和视频", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Reads a cursor over PROJECTION's columns (a cursor without the media type column gives each
     * row defaultType). The folder of all files comes first, even when the cursor is null or empty.
     */
    static ArrayList<Folder> buildFolders(Cursor data, String allName, int defaultType) {
        Folder allFolder = new Folder(allName);
        // LinkedHashMap keeps buckets in the order they are first met; since rows come newest
        // first, the bucket with the newest file comes first.
        Map<String, Folder> buckets = new LinkedHashMap<>();
        if (data != null) {
            // getColumnIndex returns -1 when the column is missing, as in the images and videos
            // tables, and that selects defaultType below.
            int typeIndex = data.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
            while (data.moveToNext()) {
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                // Rows with no file path are skipped and appear in no folder.
                if (path == null) {
                    continue;
                }
                String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                int mediaType = typeIndex >= 0 ? data.getInt(typeIndex) : defaultType;
                long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                String bucket = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                Media media = new Media(path, name, mediaType, size);
                allFolder.addMedias(media);
                // A file with no bucket name appears only in the all-files folder.
                if (bucket != null) {
                    Folder folder = buckets.get(bucket);
                    if (folder == null) {
                        folder = new Folder(bucket);
                        // For rows in buckets Camera, Screenshots and Camera, the result is
                        // all(3), Camera(2) and Screenshots(1), in that order.
                        buckets.put(bucket, folder);
                    }
                    folder.addMedias(media);
                }
            }
        }
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(allFolder);
        folders.addAll(buckets.values());
        return folders;
    }
}
