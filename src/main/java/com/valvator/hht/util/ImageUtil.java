/*
 * Static helpers that load images into views, or hand decoded bitmaps to callbacks, through Glide.
 * Every method starts a load only when the context is an Activity that is neither finishing nor
 * destroyed. Any other context, including an application context, silently loads nothing. Network
 * URLs containing ".gif" are requested as animated GIFs, and most loads cache on disk with
 * DiskCacheStrategy.ALL. The listener interfaces at the end report completion, or pass the bitmap,
 * once Glide delivers a result.
 */
package com.valvator.hht.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.valvator.hht.R;
import com.valvator.hht.view.CommonCircleImageView;

import java.io.File;

public class ImageUtil {

    /**
     * 加载网络图片、gif
     */
    public static void intoImageView(Context context, String url, final ImageView imageView){
        // Returning on a null or non-Activity context, or on a closing Activity, matters because
        // Glide.with rejects a destroyed Activity with an exception.
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
        // Circle views always get the circle default image as placeholder and error, and skip the
        // GIF branch.
        if (imageView instanceof CommonCircleImageView){
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.icon_circle_default_bg)
                    .error(R.mipmap.icon_circle_default_bg)
                    .into(imageView);
        }else {
            // Matches ".gif" anywhere in the string, so "a.gif?w=100" also takes this branch; a
            // null or empty url goes to the plain branch instead, with no NPE from contains.
            if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.glide_default_img)
                        .error(R.mipmap.glide_default_error_img)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.glide_default_img)
                        .error(R.mipmap.glide_default_error_img)
                        .into(imageView);
            }
        }
    }

    /**
     * 加载网络图片、gif（带缩略图，高优先级）
     */
    public static void intoImageView(Context context, float thumbnail, String url, final ImageView imageView){
        // Same context guard as above; any non-live-Activity context ends the call here.
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
        // thumbnail is a size multiplier: 0.1f first shows a tenth-size version while the full
        // image loads, and HIGH priority moves this request ahead of normal ones.
        if (!TextUtils.isEmpty(url) && url.contains(".gif")){
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.glide_default_img)
                    .error(R.mipmap.glide_default_error_img)
                    .thumbnail(thumbnail)
                    .into(imageView);
        }else {
            Glide.with(context)
                    .load(url)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.glide_default_img)
                    .error(R.mipmap.glide_default_error_img)
                    .thumbnail(thumbnail)
                    .into(imageView);
        }
    }

    /**
     * 加载视频网络缩略图
     */
    public static void intoVideoImageView(Context context, float thumbnail, String url, final ImageView imageView){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
        // No placeholder or error image is set here, and an empty url starts no load, so the view
        // keeps whatever it already showed.
        if (!TextUtils.isEmpty(url)){
            Glide.with(context)
                    .load(url)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(thumbnail)
                    .into(imageView);
        }
    }

    /**
     * 加载网络图片、gif
     */
    public static void intoImageView(Context context, String url, int resId, final ImageView imageView){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
        // resId serves as both placeholder and error image, so a failed load looks the same as a
        // pending one.
        if (!TextUtils.isEmpty(url) && url.contains(".gif")){
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(resId)
                    .error(resId)
                    .into(imageView);
        }else {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(resId)
                    .error(resId)
                    .into(imageView);
        }
    }

    public static void intoImageView(Context context, int resId, final ImageView imageView){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
        // Loads a local resource id, so no cache strategy or fallback image is set.
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载视频网络缩略图
     */
    public static void intoVideoImageView(final Context context ,String url, final float screenWith, final ImageView imageView){
        if (context == null){
            return;
        }
        // Unlike the other methods, an empty url returns before the Activity check, and a
        // non-Activity context simply skips the branch below.
        if (TextUtils.isEmpty(url)){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The 0.1f thumbnail can deliver a small bitmap first, so onResourceReady may
                // resize the view twice, with the final size taken from the full image.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.glide_default_error_img)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Requires the view to already have layout params, since they are
                                // changed in place rather than created.
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                float imgHeight = resource.getHeight();
                                float imgWidth = resource.getWidth();
                                // Keeps the aspect ratio at a fixed width: a 720x480 bitmap with
                                // screenWith 1080 gives height 480*1080/720 = 720.
                                float height = imgHeight*screenWith/imgWidth;
                                // Fractions are truncated by the int casts, so 719.9 becomes 719.
                                layoutParams.width = (int)screenWith;
                                layoutParams.height = (int)height;
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageBitmap(resource);
                            }
                        });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void intoImageView(Context context, Uri url, int resId, final ImageView imageView){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
            // No disk cache strategy is set, so this Uri load uses Glide's default caching.
            Glide.with(context)
                    .load(url)
                    .placeholder(resId)
                    .error(resId)
                    .into(imageView);
    }

    public static void intoImageView(Context context, File requestImg, final ImageView imageView){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
        // Loads from a local file, with no placeholder or error image.
        Glide.with(context)
                .load(requestImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }


    //=================  图片加载完成监听 =====================//
    public interface LoadImgBitmapListener{
        /**
         * Receives the decoded bitmap; called on each delivered result.
         */
        void onComplete(Bitmap bitmap);
    }

    public interface LoadImgListener{
        /**
         * Signals only that a bitmap arrived, without passing it.
         */
        void onComplete();
    }

    public static void intoImageViewListener(Context context, String requestImg, final ImageView imageView, final  LoadImgListener loadImgListener){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
            // With a 0.1f thumbnail, Glide can call onResourceReady for the thumbnail and again
            // for the full image, so onComplete may fire more than once.
            Glide.with(context)
                    .asBitmap()
                    .load(requestImg)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.glide_default_error_img)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if(null != loadImgListener){
                                // The listener runs before the bitmap is set on the view, so it
                                // cannot read the new image from imageView yet.
                                loadImgListener.onComplete();
                            }
                            imageView.setImageBitmap(resource);
                        }
                    });

    }

    public static void intoImageViewBitmapListener(Context context, String requestImg, float thumbnail, final  LoadImgBitmapListener loadImgListener){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
            // No view is touched; the caller gets each bitmap, including a thumbnail pass when
            // thumbnail is below 1.
            Glide.with(context)
                    .asBitmap()
                    .load(requestImg)
                    .thumbnail(thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.glide_default_error_img)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if(null != loadImgListener){
                                loadImgListener.onComplete(resource);
                            }
                        }
                    });

    }

    public static void intoImageViewBitmapListener(Context context, String requestImg, final  LoadImgBitmapListener loadImgListener){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Glide.with(context)
                    .asBitmap()
                    .load(requestImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.glide_default_error_img)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The load is asynchronous, so the Activity is checked again when the
                            // bitmap arrives, and the callback is dropped if the Activity closed
                            // in the meantime.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            if(null != loadImgListener){
                                loadImgListener.onComplete(resource);
                            }
                        }
                    });
        }

    }

    public static void intoImageViewBitmapListener(Context context, String requestImg, final ImageView imageView, final  LoadImgBitmapListener loadImgListener){
        if (context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }
            Glide.with(context)
                    .asBitmap()
                    .load(requestImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.glide_default_error_img)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide go on and show the error image in
                            // imageView.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if(null != loadImgListener){
                                loadImgListener.onComplete(resource);
                            }
                            // Returning false lets Glide still set the bitmap into imageView, so
                            // the callback is an extra notification rather than a replacement for
                            // display.
                            return false;
                        }
                    })
                    .into(imageView);

    }

}
