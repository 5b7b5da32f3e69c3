/*
 * Helpers for media files. Several methods split an attachment string on "#", where the part
 * before is used as the video address and the part after as the picture address. Others add
 * image-processing query suffixes, format byte counts for display, downscale images with
 * CompressHelper or Luban, Base64-encode a file, save a video's first frame as a JPEG, and map a
 * file path to a MediaStore image URI.
 */
package com.valvator.hht.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.valvator.hht.model.FileTypeData;
import com.nanchen.compresshelper.CompressHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Locale;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FileUtil {

    private static final long MB = 1024 * 1024;

    /**
     * 获取文件缩略图
     * @param file
     * @return
     */
    public static String getPicStr(FileTypeData file) {
        // Example: "a.mp4#a.jpg" gives "a.jpg" plus a square-thumbnail style. "b.jpg" has no "#",
        // so it is treated as a video and gets snapshot parameters.
        String result = file.getFiles();
        if (result.contains("#")) {
            result = file.getFiles().split("#")[1] + "?x-oss-process=style/360-360c";
        } else {
            result = result + "?&x-oss-process=video/snapshot,t_500,w_800,h_600,m_fast";
        }
        return result;
    }

    /**
     * Same rule as the FileTypeData overload, applied to the raw attachment string.
     */
    public static String getPicStr(String files) {
        String result = files;
        if (result.contains("#")) {
            result = files.split("#")[1] + "?x-oss-process=style/360-360c";
        } else {
            result = result + "?&x-oss-process=video/snapshot,t_500,w_800,h_600,m_fast";
        }
        return result;
    }

    /**
     * 获取单图样式的预览地址
     * @param files
     * @return
     */
    public static String getPicStrSingle(String files) {
        String result;
        // Uses the single-picture style for the part after "#". Strings without "#" get the same
        // video-snapshot suffix as getPicStr.
        if (files.contains("#")) {
            result = files.split("#")[1] + "?x-oss-process=style/singlePicture";
        } else {
            result = files + "?&x-oss-process=video/snapshot,t_500,w_800,h_600,m_fast";
        }
        return result;
    }

    /**
     * 获取文件预览图片
     * @param file
     * @return
     */
    public static String getPicStrNoSuffix(FileTypeData file) {
        // Returns the part after "#" with no processing suffix, or the whole string when it has no
        // "#".
        String result = file.getFiles();
        if (result.contains("#")) {
            result = file.getFiles().split("#")[1];
        }
        return result;
    }

    public static String getPicStrNoSuffix(String file) {
        String result = file;
        if (result.contains("#")) {
            result = file.split("#")[1];
        }
        return result;
    }

    /**
     * 获取视频地址
     * @param files
     * @return
     */
    public static String getVideoStr(String files) {
        // Returns the part before "#", or the whole string when it has no "#".
        String result = files;
        if (result.contains("#")) {
            result = files.split("#")[0];
        }
        return result;
    }

    /**
     * Chooses M at 1 MB or more, otherwise K, with one decimal. For example, 1572864 gives "1.5M"
     * and 512 gives "0.5K". Only an exact zero returns "0K".
     */
    public static String getSizeByUnit(double fileSize){
        if (fileSize == 0){
            return "0K";
        }
        if (fileSize >= MB) {
            String format = String.format(Locale.getDefault(), "%.1f", fileSize / MB);
            return format + "M";
        } else {
            String format = String.format(Locale.getDefault(), "%.1f", fileSize / 1024);
            return format + "K";
        }
    }


    /**
     * 文件大小
     * @param size
     * @return
     */
    public static String fileSize(long size) {
        long sizes = size;
        if (sizes <= 0) {
            return "0";
        }
        // 定义单位码
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // The unit index is the floor of the log base 1024. For example, 1536 gives 1.058, which
        // truncates to 1, so the result is "1.5 kB", and 500 gives index 0, so the result is "500
        // B".
        int digitGroups = (int) (Math.log10(sizes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(sizes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * 压缩图片
     * @param fromFile
     * @return
     */
    public static File compress(File fromFile, Context context) {
        // Returns null when the file is missing or cannot be decoded as a bitmap. The full-size
        // decode exists only to read the width and height.
        if (!fromFile.exists()) {// 文件不存在
            return null;
        }

        File outputImagFile = fromFile;
        Bitmap bitmap = BitmapFactory.decodeFile(outputImagFile.getPath());
        if (bitmap == null) {// 不是图片
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float ratio;
        // The ratios use integer division. For w=4000 and h=1000, w/h is 4, so the height rule
        // gives 1.44, which is clamped to 1. For w=2000 and h=1000, w/h is 2, so the width rule
        // gives 0.418, which scales to 836x418.
        if (w >= h ? !(w / h <= 2) : h / w <= 2) {// 超宽图或普通竖图
            ratio = 1440f / h; // 按高度1440等比缩放
        } else {// 普通横图或超长竖图
            ratio = 836f / w;// 按宽度836等比缩放
        }
        // The ratio is capped at 1, so images are only ever scaled down, never enlarged.
        if (ratio >= 1) {
            ratio = 1;
        }
        float scaledWidth = w * ratio;
        float scaledHeight = h * ratio;

        // The computed size is passed as the maximum bounds, and the output is JPEG at quality
        // 100.
        File compressedImageFile = new CompressHelper.Builder(context)
                .setMaxWidth(scaledWidth)
                .setMaxHeight(scaledHeight)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)         // 压缩为jpg格式
                .setQuality(100)
                .build()
                .compressToFile(outputImagFile);

        return compressedImageFile;
    }

    /**
     * 压缩图片
     * @param oriFile
     * @param context
     */
    public static void compress(File oriFile, final Context context, OnCompressListener compressListener) {
        // Thumbnails go under the app's cache directory in "mmtthumbnail", which is created when
        // it is missing.
        String path = context.getCacheDir().getAbsolutePath() + File.separator + "mmtthumbnail";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // This runs asynchronously, and the result or error reaches compressListener. Files below
        // the ignoreBy threshold are skipped.
        Luban.with(context)
                .load(oriFile)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in .gif, in any letter case, are rejected by
                        // the filter, so they are not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(compressListener)
                .launch();
    }

    /**
     * 压缩图片,机构大图
     * @param fromFile
     * @return
     */
    public static File compressCompany(File fromFile, Context context){
        // Same settings as compress, but with a fixed 1440x1440 bound instead of a bound derived
        // from the aspect ratio.
        return new CompressHelper.Builder(context)
                .setMaxWidth(1440)
                .setMaxHeight(1440)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)         // 压缩为jpg格式
                .setQuality(100)
                .build()
                .compressToFile(fromFile);
    }

    /**
     * 压缩图片
     * 最大长宽不超过800
     * @param fromFile
     * @return
     */
    public static File compressBank(File fromFile, Context context){
        return new CompressHelper.Builder(context)
                .setMaxWidth(800)
                .setMaxHeight(800)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)         // 压缩为jpg格式
                .setQuality(100)
                .build()
                .compressToFile(fromFile);
    }

    /**
     * 通过图片路径变成base64
     * @param imgPath
     * @return
     */
    public static String imageToBase64(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        InputStream is = null;
        String result = null;
        try {
            is = new FileInputStream(imgPath);
            // Sizes the buffer from available() and reads once. Any exception is logged, and the
            // method then returns null.
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            // NO_WRAP produces a single line with no inserted newlines.
            result = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 获取视频缩略图
     * @param videoPath
     * @return
     */
    public static String getVideoThumbnailPath(String videoPath) {
        // Each call writes a new file named with the current milliseconds under DCIM/mmt, and
        // creates the folder when it is missing.
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "mmt";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        String savePath = dirPath + File.separator + "thumbnail_" + currentTime + ".jpg";
        BufferedOutputStream bos = null;
        try {

            FileOutputStream fos = new FileOutputStream(savePath);
            bos = new BufferedOutputStream(fos);
            Bitmap bitmap = FileUtil.getVideoThumbnail(videoPath);
            // A null frame from getVideoThumbnail throws here and falls into the catch.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return savePath;
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is deleted only when the buffered stream was created. The method
            // then returns an empty string instead of a path.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
                new File(savePath).delete();
            }
            return "";
        }
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // Returns the sync frame closest to time 0. The retriever is released in the finally
            // block whether or not this succeeds.
            media.setDataSource(videoPath);
            return media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static Uri getImage2Uri(Context context, String pathName) {
        // Looks up an existing MediaStore image row whose DATA column equals pathName.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{pathName}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            // Builds the content URI from the row id on the external images base URI.
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // When no row matches but the file exists, a new row holding only the path is
            // inserted, and its URI is returned. Otherwise the method returns null.
            if (new File(pathName).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, pathName);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
