/*
 * Exposes final references to the llInfo container, the two rows and the log out text of
 * mine_activity_setting. The static inflate and bind methods hand R.layout.mine_activity_setting
 * to the data binding library, which creates the subclass. That subclass calls the protected
 * constructor with the mapped views. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for mine_activity_setting: the rows change avatar and about us, and the log out
 * button. The title bar is added to llInfo at run time.
 */
public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvLoginOut;

  /**
   * rlAbout and rlAvatar share a type, so their order matters: the subclass passes slot 2 to
   * rlAbout and slot 1 to rlAvatar.
   */
  protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llInfo, RelativeLayout rlAbout, RelativeLayout rlAvatar, TextView tvLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
    this.rlAbout = rlAbout;
    this.rlAvatar = rlAvatar;
    this.tvLoginOut = tvLoginOut;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding whether or not the view was attached to root; with a null root there is no
   * parent to attach to.
   */
  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  public static MineActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result, so the view must be the root of mine_activity_setting.
   */
  @Deprecated
  public static MineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}
