/*
 * Declares the typed binding for common_supply_hall_item, which exposes no view fields and no
 * variables, so getRoot() is the only handle it gives. Its static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When no
 * component is given, they use DataBindingUtil's default one.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_supply_hall_item. The hall adapter inflates this row without binding and
 * finds its views by id, so no view fields are kept.
 */
public abstract class CommonSupplyHallItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no views to store.
   */
  protected CommonSupplyHallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonSupplyHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSupplyHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params of the inflated row.
    return ViewDataBinding.<CommonSupplyHallItemBinding>inflateInternal(inflater, R.layout.common_supply_hall_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommonSupplyHallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSupplyHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonSupplyHallItemBinding>inflateInternal(inflater, R.layout.common_supply_hall_item, null, false, component);
  }

  public static CommonSupplyHallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSupplyHallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a common_supply_hall_item root, and the result is cast to this type.
    return (CommonSupplyHallItemBinding)bind(component, view, R.layout.common_supply_hall_item);
  }
}
