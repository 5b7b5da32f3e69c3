/*
 * Declares the typed binding for common_fragment_videoandimg_item, whose only exposed view is the
 * RelativeLayout root in rlBg and which carries no variables. Every static inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The overloads without a component supply DataBindingUtil's default one. Code that holds the
 * binding works on rlBg directly, since nothing in the binding pushes data into the view.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_fragment_videoandimg_item. The root rlBg receives the image view.
 */
public abstract class CommonFragmentVideoandimgItemBinding extends ViewDataBinding {
  /**
   * Is the same object as getRoot(), because the implementation fills this field from slot 0.
   */
  @NonNull
  public final RelativeLayout rlBg;

  protected CommonFragmentVideoandimgItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
  }

  @NonNull
  public static CommonFragmentVideoandimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentVideoandimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only shapes the layout params of the inflated view.
    return ViewDataBinding.<CommonFragmentVideoandimgItemBinding>inflateInternal(inflater, R.layout.common_fragment_videoandimg_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentVideoandimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentVideoandimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonFragmentVideoandimgItemBinding>inflateInternal(inflater, R.layout.common_fragment_videoandimg_item, null, false, component);
  }

  public static CommonFragmentVideoandimgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentVideoandimgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of this layout can be bound, and the result is cast to this type.
    return (CommonFragmentVideoandimgItemBinding)bind(component, view, R.layout.common_fragment_videoandimg_item);
  }
}
