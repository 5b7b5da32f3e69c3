/*
 * Typed holder for the two TextViews, text and text1, of the trading_supply_detail_item layout.
 * The inflate overloads create the row, and bind wraps an existing row. Both go through
 * ViewDataBinding, which builds the concrete subclass and passes the views to the protected
 * constructor. The constructor stores them in final fields that cannot change afterwards.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

public abstract class TradingSupplyDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  /**
   * text and text1 are both TextViews, so a subclass that passed them in swapped order would still
   * compile, and each field would then point at the other view.
   */
  protected TradingSupplyDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.text1 = text1;
  }

  @NonNull
  public static TradingSupplyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and keeps the caller's parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradingSupplyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. With false, root may be null and only
    // supplies layout parameters.
    return ViewDataBinding.<TradingSupplyDetailItemBinding>inflateInternal(inflater, R.layout.trading_supply_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static TradingSupplyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradingSupplyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is returned unattached, so the caller must add it to a container.
    return ViewDataBinding.<TradingSupplyDetailItemBinding>inflateInternal(inflater, R.layout.trading_supply_detail_item, null, false, component);
  }

  public static TradingSupplyDetailItemBinding bind(@NonNull View view) {
    // Wraps a row that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradingSupplyDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated trading_supply_detail_item layout, and the result
    // is cast to this type.
    return (TradingSupplyDetailItemBinding)bind(component, view, R.layout.trading_supply_detail_item);
  }
}
