/*
 * Base data binding type for the image and video viewer layout. It keeps the five views that have
 * ids as public final fields, set once by the constructor. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valvator.hht.R;

/**
 * Base binding for common_activity_show_video_or_img: the pager, the "i / n" counter, close, delete
 * and save.
 */
public abstract class CommonActivityShowVideoOrImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ViewPager pagerView;

  @NonNull
  public final TextView tvNum;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already cast by it.
   */
  protected CommonActivityShowVideoOrImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivDelete, LinearLayout llSave,
      ViewPager pagerView, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.llSave = llSave;
    this.pagerView = pagerView;
    this.tvNum = tvNum;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: root supplies layout params, and
   * attaching is optional.
   */
  @NonNull
  public static CommonActivityShowVideoOrImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload that sets root and attach; the three-argument form above fills in the
   * default component.
   */
  @NonNull
  @Deprecated
  public static CommonActivityShowVideoOrImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityShowVideoOrImgBinding>inflateInternal(inflater, R.layout.common_activity_show_video_or_img, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityShowVideoOrImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityShowVideoOrImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout's root gets no params from a parent and stays unattached.
    return ViewDataBinding.<CommonActivityShowVideoOrImgBinding>inflateInternal(inflater, R.layout.common_activity_show_video_or_img, null, false, component);
  }

  /**
   * Binds a view already inflated elsewhere instead of inflating one.
   */
  public static CommonActivityShowVideoOrImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityShowVideoOrImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from common_activity_show_video_or_img.
    return (CommonActivityShowVideoOrImgBinding)bind(component, view, R.layout.common_activity_show_video_or_img);
  }
}
