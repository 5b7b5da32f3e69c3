/*
 * Typed holder for the two named views of trading_fragment_supply_head_img_item: ivOrSupply, which
 * is a TextView, and ivPhoto, which is an ImageView. The inflate overloads create the views, and
 * bind wraps a tree that already exists. In both cases ViewDataBinding builds the concrete
 * subclass, and the protected constructor stores the two views in final fields.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

public abstract class TradingFragmentSupplyHeadImgItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivOrSupply;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The TextView comes before the ImageView in this parameter list, matching the alphabetical
   * order of the field names, and a subclass must keep to that order.
   */
  protected TradingFragmentSupplyHeadImgItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivOrSupply, ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrSupply = ivOrSupply;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static TradingFragmentSupplyHeadImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradingFragmentSupplyHeadImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the item is added to root at once. If it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<TradingFragmentSupplyHeadImgItemBinding>inflateInternal(inflater, R.layout.trading_fragment_supply_head_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static TradingFragmentSupplyHeadImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradingFragmentSupplyHeadImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated item is not attached to any container, so the caller is responsible for adding
    // it.
    return ViewDataBinding.<TradingFragmentSupplyHeadImgItemBinding>inflateInternal(inflater, R.layout.trading_fragment_supply_head_img_item, null, false, component);
  }

  public static TradingFragmentSupplyHeadImgItemBinding bind(@NonNull View view) {
    // Wraps an item view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradingFragmentSupplyHeadImgItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated trading_fragment_supply_head_img_item layout, and
    // the result is cast to this type.
    return (TradingFragmentSupplyHeadImgItemBinding)bind(component, view, R.layout.trading_fragment_supply_head_img_item);
  }
}
