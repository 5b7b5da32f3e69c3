/*
 * Shows one image either from a remote address through pvPhoto with a progress bar, or from a
 * local file path through ivPhoto. setLoadData normalizes the address and appends a fixed style
 * query before loading, setPathData loads the address as given, and setLocalData picks between
 * remote and local by looking for an http or https scheme. Both remote paths hide the progress bar
 * from the loader's completion callback.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonViewImgItemBinding;
import com.valvator.hht.util.ImageUtil;

/**
 * 说明：自定义图片预览
 */
public class CommonImgView extends RelativeLayout {
    private CommonViewImgItemBinding binding;
    private Context context;

    public CommonImgView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommonImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.common_view_img_item, this, true);
    }

    /**
     * 图片加载
     */
    public void setLoadData(String str, boolean zoom) {
        // The bar is shown here and hidden only from onComplete below.
        binding.progressBarLoading.setVisibility(View.VISIBLE);
        // Any existing query is dropped first so the style query is never appended after another
        // one; e.g. zoom false and "a.jpg?v=2" becomes "a.jpg" plus the style query. With zoom
        // true, addresses containing "http" load bare and only other paths get the style query.
        str = imagePath(str);
        if (zoom) {
            if (!str.contains("http")) {
                str += "?x-oss-process=style/ow";
            }
        } else {
            str += "?x-oss-process=style/ow";
        }
        ImageUtil.intoImageViewListener(context, str, binding.pvPhoto,
                new ImageUtil.LoadImgListener() {
            @Override
            public void onComplete() {
                binding.progressBarLoading.setVisibility(View.GONE);
            }
        });
    }

    public void setLocalData(String str) {
        if (str.contains("http://") || str.contains("https://")) {
            setPathData(str);
        } else {
            // Local files go to the plain ivPhoto, so pvPhoto is hidden and the progress bar
            // cleared since nothing remote is loading; the mipmap is the placeholder handed to the
            // loader.
            binding.progressBarLoading.setVisibility(View.GONE);
            binding.pvPhoto.setVisibility(View.GONE);
            binding.ivPhoto.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("file://" + str);
            ImageUtil.intoImageView(context, uri, R.mipmap.icon_picker_default_image, binding.ivPhoto);
        }
    }

    /**
     * Does not show the progress bar itself; it only hides it when loading completes.
     */
    public void setPathData(String str) {
        ImageUtil.intoImageViewListener(context, str, binding.pvPhoto, new ImageUtil.LoadImgListener() {
            @Override
            public void onComplete() {
                binding.progressBarLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 去掉图片地址中 ? 之后的参数部分
     *
     * @param str
     * @return
     */
    private String imagePath(String str) {
        // Empty or null input is returned unchanged.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("?")) {
                return str.substring(0, str.indexOf("?"));
            }
        }
        return str;
    }

    /**
     * 释放资源
     */
    public void release() {
    }
}
