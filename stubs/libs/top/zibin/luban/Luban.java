/*
 * Stand-in for the Luban image compression library (top.zibin.luban), which no registry here
 * serves: only the members the app calls (with, load, ignoreBy, setTargetDir, filter,
 * setCompressListener, launch), written for this project.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one image off the main thread: the image is decoded at a power-of-two sample size
 * that brings its longer side to at most MAX_SIDE pixels and written as a JPEG of QUALITY into the
 * target directory. Files rejected by the filter, or not larger than the ignoreBy size, are handed
 * back unchanged. The listener is called on the main thread.
 */
public class Luban {

    /**
     * Luban itself picks the sample size from the ratio of the two sides, not from a fixed longest
     * side of 1280, so the sizes here differ from the library's.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Luban itself writes its JPEGs at quality 60.
     */
    private static final int QUALITY = 80;

    private final File file;

    private final int ignoreSizeKb;

    private final String targetDir;

    private final CompressionPredicate predicate;

    private final OnCompressListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        file = builder.file;
        ignoreSizeKb = builder.ignoreSizeKb;
        targetDir = builder.targetDir;
        predicate = builder.predicate;
        listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws IOException {
        if ((predicate != null && !predicate.apply(file.getPath())) || file.length() <= ignoreSizeKb * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file.getPath());
        }
        File dir = new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + targetDir);
        }
        File out = new File(dir, "luban_" + System.nanoTime() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            // Unlike Luban, which turns a JPEG by its EXIF orientation before writing, this stub
            // writes the pixels as decoded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        private File file;
        private int ignoreSizeKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            // Without setTargetDir the result goes to the app's cache directory.
            targetDir = context.getCacheDir().getPath();
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        /**
         * Files of at most this many kilobytes are not compressed.
         */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
