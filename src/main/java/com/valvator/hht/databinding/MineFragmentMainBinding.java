/*
 * Gives final references to the circular avatar view, the help-center RecyclerView and the name
 * TextView of mine_fragment_main. Every inflate and bind overload reaches the data binding library
 * with R.layout.mine_fragment_main and receives the subclass. That subclass fills these fields
 * through the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonCircleImageView;

/**
 * Base binding for mine_fragment_main: the avatar, the user name and the help-center list.
 */
public abstract class MineFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final CommonCircleImageView commoncircleimageview;

  @NonNull
  public final RecyclerView rvHelpCenter;

  @NonNull
  public final TextView tvTxtName;

  /**
   * The subclass passes slot 1 as commoncircleimageview, slot 3 as rvHelpCenter and slot 2 as
   * tvTxtName.
   */
  protected MineFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonCircleImageView commoncircleimageview, RecyclerView rvHelpCenter, TextView tvTxtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commoncircleimageview = commoncircleimageview;
    this.rvHelpCenter = rvHelpCenter;
    this.tvTxtName = tvTxtName;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, but the view is not added to
   * it.
   */
  @NonNull
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMainBinding>inflateInternal(inflater, R.layout.mine_fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root's layout parameters unresolved.
   */
  @NonNull
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMainBinding>inflateInternal(inflater, R.layout.mine_fragment_main, null, false, component);
  }

  /**
   * For a view already inflated from mine_fragment_main.
   */
  public static MineFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineFragmentMainBinding)bind(component, view, R.layout.mine_fragment_main);
  }
}
