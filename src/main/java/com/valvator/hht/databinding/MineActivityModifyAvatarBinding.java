/*
 * Exposes the avatar image, the two photo buttons and the llInfo container of
 * mine_activity_modify_avatar as final fields. Callers get an instance through inflate or bind,
 * each of which routes to the data binding library with R.layout.mine_activity_modify_avatar. The
 * library returns the concrete subclass, which calls the protected constructor with the mapped
 * views. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), and
 * the two that take one are marked deprecated.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for mine_activity_modify_avatar: the avatar and the camera and album buttons. The
 * title bar is added to llInfo at run time.
 */
public abstract class MineActivityModifyAvatarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHeadpicPaizhao;

  @NonNull
  public final Button btnHeadpicXiangce;

  @NonNull
  public final ImageView ivHeadpicImg;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Parameters follow the field order; the subclass passes bindings[2], bindings[3], bindings[1]
   * and bindings[0] for them, matching its id-to-slot table.
   */
  protected MineActivityModifyAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHeadpicPaizhao, Button btnHeadpicXiangce,
      ImageView ivHeadpicImg, LinearLayout llInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHeadpicPaizhao = btnHeadpicPaizhao;
    this.btnHeadpicXiangce = btnHeadpicXiangce;
    this.ivHeadpicImg = ivHeadpicImg;
    this.llInfo = llInfo;
  }

  @NonNull
  public static MineActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout into root when attachToRoot is true and returns the
   * binding for the inflated root in either case.
   */
  @NonNull
  @Deprecated
  public static MineActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityModifyAvatarBinding>inflateInternal(inflater, R.layout.mine_activity_modify_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityModifyAvatarBinding>inflateInternal(inflater, R.layout.mine_activity_modify_avatar, null, false, component);
  }

  public static MineActivityModifyAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a mine_activity_modify_avatar layout, or the cast to this type
   * cannot hold.
   */
  @Deprecated
  public static MineActivityModifyAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivityModifyAvatarBinding)bind(component, view, R.layout.mine_activity_modify_avatar);
  }
}
