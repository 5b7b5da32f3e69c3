/*
 * Declares the typed binding for common_top_head_view, with six views located by id, including the
 * RelativeLayout root, and two bindable strings, title and right. The implementing class supplies
 * the setters for both. Each setter records the value, marks it dirty and schedules a rebind that
 * copies it into tvTitle or tvRight. Only right has a getter here. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and they default to DataBindingUtil's component.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_top_head_view, the title bar: back, title, share, call and the right
 * text. The variables title and right fill tvTitle and tvRight.
 */
public abstract class CommonTopHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivShare;

  /**
   * This is the root view itself, filled from slot 0, and the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the latest value from setTitle, which is copied into tvTitle when bindings run; null is
   * allowed.
   */
  @Bindable
  protected String mTitle;

  /**
   * Holds the latest value from setRight, which is copied into tvRight when bindings run.
   */
  @Bindable
  protected String mRight;

  public abstract void setTitle(@Nullable String title);

  public abstract void setRight(@Nullable String right);

  @Nullable
  public String getRight() {
    return mRight;
  }

  /**
   * Views arrive in alphabetical parameter order, not slot order, and the implementation picks
   * each from its own slot.
   */
  protected CommonTopHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCall, ImageView ivShare, RelativeLayout rlHead,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivShare = ivShare;
    this.rlHead = rlHead;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonTopHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTopHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params.
    return ViewDataBinding.<CommonTopHeadViewBinding>inflateInternal(inflater, R.layout.common_top_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTopHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTopHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonTopHeadViewBinding>inflateInternal(inflater, R.layout.common_top_head_view, null, false, component);
  }

  public static CommonTopHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTopHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of a common_top_head_view inflation, and the result is cast to this type.
    return (CommonTopHeadViewBinding)bind(component, view, R.layout.common_top_head_view);
  }
}
