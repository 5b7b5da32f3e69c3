/*
 * Downloads an image from the URL passed to the constructor, saves it as a JPEG under DCIM/mmt on
 * external storage and shows the result as a toast. donwloadImg checks the storage-write
 * permission and, if it is granted, starts a worker thread that runs saveFileRunnable. That thread
 * reads the stream into memory, decodes it at half size through getFitSampleBitmap and writes it
 * with saveFile. The fields mBitmap, savePath and mSaveMessage carry the outcome from the worker
 * to messageHandler. They are not reset between calls, so a second run on the same instance starts
 * with the previous run's values.
 */
package com.valvator.hht.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valvator.hht.activity.CommonCheckPermissionActivity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class DonwloadSaveImgUtil {
    private final String TAG = "PictureActivity";
    /**
     * Only saveFile sets this. While it is still empty, the success message falls back to the text
     * without a folder.
     */
    private String savePath = "";
    private Context context;
    private String filePath;
    private Bitmap mBitmap;
    /**
     * This failure text is shown whenever no later step overwrites it, for example when filePath
     * is empty.
     */
    private String mSaveMessage = "失败";

    public DonwloadSaveImgUtil(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    /**
     * 下载图片
     */
    public void donwloadImg() {
        boolean checkPermissions =
            CommonCheckPermissionActivity.checkPermissions(context, new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE }, new String[] { "读写手机存储" });
        // When the permission is missing, this method does nothing more and shows no toast of its
        // own.
        if (checkPermissions) {
            MessageUtil.showToast("图片正在保存中，请稍等...");
            Thread thread = new Thread(saveFileRunnable);
            thread.start();
        }
    }

    /**
     * 保存文件
     */
    public void saveFile(Bitmap bm) throws IOException {
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/mmt/";
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Each save gets a random UUID name, so repeated saves never overwrite an earlier file.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File myCaptureFile = new File(dirPath, fileName);
        // This is the relative folder quoted in the success toast, not the absolute directory that
        // was written.
        savePath = "DCIM/mmt/";
        FileOutputStream fos = new FileOutputStream(myCaptureFile);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        // The scan broadcast asks the media scanner to index the new file, so it appears in
        // gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // An empty filePath skips the download, and mBitmap keeps its earlier value, which
                // is null on the first run.
                if (!TextUtils.isEmpty(filePath)) {
                    URL url = new URL(filePath);
                    InputStream urlStream = url.openStream();
                    try {
                        // On success the stream is closed inside readStream. The catch closes it
                        // only on the failure path.
                        mBitmap = getFitSampleBitmap(urlStream);
                    } catch (Exception e) {
                        mBitmap = null;
                        mSaveMessage = "图片保存失败！";
                        e.printStackTrace();
                        urlStream.close();
                    }
                }
                // A null bitmap means nothing is saved, and mSaveMessage keeps its failure text.
                if (mBitmap != null) {
                    saveFile(mBitmap);
                    if (!TextUtils.isEmpty(savePath)) {
                        mSaveMessage = "图片已保存在" + savePath + " 文件夹";
                    } else {
                        mSaveMessage = "图片保存成功";
                    }
                }
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                // Exceptions other than IOException are only logged, and the current message is
                // left as it is.
                e.printStackTrace();
            }
            // The message is posted on every path, so the user always sees a toast when the worker
            // finishes.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this instance. That
     * thread must therefore have a Looper, and the toast runs on it.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MessageUtil.showToastLong(mSaveMessage);
        }
    };

    /**
     * 压缩图片
     */
    public static Bitmap getFitSampleBitmap(InputStream inputStream) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置成了true,不占用内存，只获取bitmap宽高
        options.inJustDecodeBounds = true;
        // The whole stream is buffered first, so it can be decoded twice: once for the bounds and
        // once for the pixels.
        byte[] readStream = readStream(inputStream);
        BitmapFactory.decodeByteArray(readStream, 0, readStream.length, options);
        // A sample size of 2 halves each dimension, so a 4000x3000 source decodes to 2000x1500 at
        // a quarter of the memory. The bounds decoded above are not used in this choice.
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(readStream,
            0, readStream.length, options);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. It closes both streams, so
     * callers must not reuse inputStream.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }
}
