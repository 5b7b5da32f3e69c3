/*
 * Exposes rlBg, the root RelativeLayout of the common_activity_check_permission layout. The
 * overloads that take no component pass DataBindingUtil's default component on. The inflate forms
 * build a new hierarchy from the layout id, while bind attaches to a hierarchy the caller already
 * inflated.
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

public abstract class CommonActivityCheckPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBg;

  /**
   * The subclass passes the root view itself as rlBg, so this field and the binding's root are the
   * same view.
   */
  protected CommonActivityCheckPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
  }

  @NonNull
  public static CommonActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityCheckPermissionBinding>inflateInternal(inflater, R.layout.common_activity_check_permission, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the returned root has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<CommonActivityCheckPermissionBinding>inflateInternal(inflater, R.layout.common_activity_check_permission, null, false, component);
  }

  public static CommonActivityCheckPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityCheckPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (CommonActivityCheckPermissionBinding)bind(component, view, R.layout.common_activity_check_permission);
  }
}
