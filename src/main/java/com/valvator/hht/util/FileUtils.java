/*
 * Maps a picker or camera Uri to a filesystem path. getPath sorts the uri first by scheme, then,
 * for document uris, by provider authority. Each content branch that needs a lookup ends in
 * getDataColumn, which asks the content provider for the _data column of the first matching row.
 * Unresolved cases return null.
 */
package com.valvator.hht.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FileUtils {

    /**
     * 由uri得到文件路径：file uri直接取路径；系统文件选择器的外部存储和媒体文档以及其他content uri
     * 从其_data列读取。得不到路径时返回null
     * @param context
     * @param uri
     * @return
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file or content, including a uri with no scheme, gives null.
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg"; other volumes have no known path.
                String[] split = docId.split(":", 2);
                // A bare "primary" id, the volume root, splits into one element; the length check
                // sends it to null instead of past the array.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // "image:12", "video:12" or "audio:12".
                String[] split = docId.split(":", 2);
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // The number after the colon is the row _ID in the matching MediaStore table, so
                // "image:12" is looked up as _id=12 in the images table.
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        }
        // Other document providers and plain content uris are queried as they are, with no
        // selection.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read, so a provider returning several rows still yields
                // one path.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Providers without a _data column, or that refuse the query.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closing in finally releases the cursor whether a path was found, nothing matched
                // or the query threw.
                cursor.close();
            }
        }
        return null;
    }
}
