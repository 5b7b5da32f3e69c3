/*
 * Declares the typed binding for common_view_img_item, exposing two ImageViews and a ProgressBar
 * located by id, with no variables. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component use DataBindingUtil's default one. Whoever holds the binding sets images and
 * spinner state directly on these fields, because the binding writes nothing to them.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_view_img_item: the remote image, the local image and the loading spinner.
 */
public abstract class CommonViewImgItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, id iv_photo.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Filled from slot 1, id pv_photo, and typed only as ImageView here.
   */
  @NonNull
  public final ImageView pvPhoto;

  /**
   * Views come in alphabetical order, and the implementation maps each from its own slot.
   */
  protected CommonViewImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, ProgressBar progressBarLoading, ImageView pvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.progressBarLoading = progressBarLoading;
    this.pvPhoto = pvPhoto;
  }

  @NonNull
  public static CommonViewImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonViewImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<CommonViewImgItemBinding>inflateInternal(inflater, R.layout.common_view_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommonViewImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonViewImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonViewImgItemBinding>inflateInternal(inflater, R.layout.common_view_img_item, null, false, component);
  }

  public static CommonViewImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonViewImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a common_view_img_item inflation, and the result is cast to
    // this type.
    return (CommonViewImgItemBinding)bind(component, view, R.layout.common_view_img_item);
  }
}
