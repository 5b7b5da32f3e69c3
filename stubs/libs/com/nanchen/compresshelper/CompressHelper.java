/*
 * Stand-in for the CompressHelper image compression library (com.nanchen.compresshelper), which no
 * registry here serves: only the Builder chain the app calls (setMaxWidth, setMaxHeight,
 * setBitmapConfig, setCompressFormat, setQuality, build, compressToFile), written for this project.
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image synchronously: it is scaled down, keeping its aspect ratio, to fit within
 * maxWidth x maxHeight (never enlarged) and written in the chosen format and quality to a new file
 * in the app's cache directory. An image that cannot be read or written gives back the original
 * file.
 */
public class CompressHelper {

    private final Context context;
    private final float maxWidth;
    private final float maxHeight;
    private final Bitmap.Config bitmapConfig;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    private CompressHelper(Builder builder) {
        context = builder.context;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        bitmapConfig = builder.bitmapConfig;
        compressFormat = builder.compressFormat;
        quality = builder.quality;
    }

    public File compressToFile(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (width <= 0 || height <= 0) {
                return file;
            }
            float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
            int targetWidth = Math.max(1, Math.round(width * scale));
            int targetHeight = Math.max(1, Math.round(height * scale));
            // Decode at the largest power-of-two reduction that stays above the target size.
            int sampleSize = 1;
            while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inPreferredConfig = bitmapConfig;
            Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
            if (decoded == null) {
                return file;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
            String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                    : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File dir = new File(context.getCacheDir(), "compress");
            dir.mkdirs();
            File out = new File(dir, "compress_" + System.nanoTime() + extension);
            OutputStream os = new FileOutputStream(out);
            try {
                scaled.compress(compressFormat, quality, os);
            } finally {
                os.close();
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }

    public static class Builder {
        private final Context context;
        private float maxWidth;
        private float maxHeight;
        private Bitmap.Config bitmapConfig;
        private Bitmap.CompressFormat compressFormat;
        private int quality;

        /**
         * Fields left unset stay 0 or null in this stub, unlike the library's Builder, which gives
         * each a default. An unset maxWidth or maxHeight scales the image to 1 x 1.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
