/*
 * LoaderManager callbacks for the picture picker. The loader queries the images table, and the
 * finished cursor is handed to MediaLoader.buildFolders. That builder turns it into folders for
 * the callback, with "全部图片" labelling the all-pictures folder.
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

/**
 * Loads the device's pictures from the MediaStore, newest first, as folders: all pictures first,
 * then one folder per bucket.
 */
public class ImageLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private Context mContext;
    private DataCallback mCallback;

    public ImageLoader(Context context, DataCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // SIZE>0 drops zero-byte entries, and DATE_ADDED descending puts the newest first.
        return new CursorLoader(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The images table has no media type column, so buildFolders gives every row
        // MEDIA_TYPE_IMAGE through its default type.
        mCallback.onData(MediaLoader.buildFolders(data, "全部图片", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
    }

    /**
     * Nothing needs releasing: buildFolders copies each row into Media objects, and no reference
     * to the cursor is kept.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
