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
 * Loads the device's videos from the MediaStore, newest first, as folders: all videos first,
 * then one folder per bucket.
 */
public class VideoLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * These columns have the same names that buildFolders reads through the Files column
     * constants.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
    };

    private Context mContext;
    private DataCallback mCallback;

    public VideoLoader(Context context, DataCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // SIZE>0 leaves out zero-byte rows.
        return new CursorLoader(mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Video.Media.SIZE + ">0", null, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // This projection has no media type column, so every row gets MEDIA_TYPE_VIDEO.
        mCallback.onData(MediaLoader.buildFolders(data, "全部视频", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
    }

    /**
     * Nothing to release, because buildFolders keeps no reference to the cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
