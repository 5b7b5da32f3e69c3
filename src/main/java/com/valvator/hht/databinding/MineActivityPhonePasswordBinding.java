/*
 * Holds final references to the views of mine_activity_phone_password: the two EditText inputs,
 * the code button, the clear and agree icons, the hint row and four text views. Instances come
 * only from the static inflate and bind methods. These pass R.layout.mine_activity_phone_password
 * to the data binding library and get back the subclass, which calls the protected constructor.
 * The root RelativeLayout is not a field here, and overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for mine_activity_phone_password: phone and code inputs, the code button, the
 * agreement row and the login button.
 */
public abstract class MineActivityPhonePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnYzm;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPhoneCode;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvService;

  /**
   * The ten views arrive in alphabetical field order, not layout order; the subclass fills them
   * from slots 5, 2, 4, 8, 3, 7, 9, 1, 6 and 10.
   */
  protected MineActivityPhonePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnYzm, EditText edPhone, EditText edPhoneCode,
      ImageView ivAgree, ImageView ivClear, LinearLayout llHint, TextView tvAgree, TextView tvBack,
      TextView tvComfirm, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYzm = btnYzm;
    this.edPhone = edPhone;
    this.edPhoneCode = edPhoneCode;
    this.ivAgree = ivAgree;
    this.ivClear = ivClear;
    this.llHint = llHint;
    this.tvAgree = tvAgree;
    this.tvBack = tvBack;
    this.tvComfirm = tvComfirm;
    this.tvService = tvService;
  }

  @NonNull
  public static MineActivityPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root of the result is not added to root, and the caller must add
   * getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static MineActivityPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityPhonePasswordBinding>inflateInternal(inflater, R.layout.mine_activity_phone_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved until the view is
   * added somewhere.
   */
  @NonNull
  public static MineActivityPhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityPhonePasswordBinding>inflateInternal(inflater, R.layout.mine_activity_phone_password, null, false, component);
  }

  /**
   * Expects the root of an already inflated mine_activity_phone_password layout.
   */
  public static MineActivityPhonePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityPhonePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivityPhonePasswordBinding)bind(component, view, R.layout.mine_activity_phone_password);
  }
}
