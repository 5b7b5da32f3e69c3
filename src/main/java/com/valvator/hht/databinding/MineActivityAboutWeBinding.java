/*
 * Declares typed handles to the logo image and the about container of the mine_activity_about_we
 * layout, plus static factories for the binding. Each inflate overload builds the tree through
 * inflateInternal with that layout id, either attached to a parent or detached. Each bind overload
 * wraps a tree inflated elsewhere and casts the result to this type. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). Both view fields are final and set once by
 * the constructor.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

public abstract class MineActivityAboutWeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMineAbout;

  /**
   * The two views arrive already found in the inflated tree, in alphabetical field order: the
   * ImageView, then the LinearLayout.
   */
  protected MineActivityAboutWeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout llMineAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llMineAbout = llMineAbout;
  }

  @NonNull
  public static MineActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False uses root only for layout params.
    return ViewDataBinding.<MineActivityAboutWeBinding>inflateInternal(inflater, R.layout.mine_activity_about_we, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached tree, for example for setContentView.
    return ViewDataBinding.<MineActivityAboutWeBinding>inflateInternal(inflater, R.layout.mine_activity_about_we, null, false, component);
  }

  public static MineActivityAboutWeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityAboutWeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding class.
    return (MineActivityAboutWeBinding)bind(component, view, R.layout.mine_activity_about_we);
  }
}
