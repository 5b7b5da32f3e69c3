/*
 * Holds two image views and two text views of the virtual-phone call dialog layout, with static
 * factories that inflate R.layout.common_dialog_call_virtual_phone or bind to a tree already
 * inflated from it. Every factory reaches the library's inflateInternal or bind, which build the
 * concrete subclass that fills the fields. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that accept one.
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

/**
 * Base binding for common_dialog_call_virtual_phone: the seller's avatar, name and number and the
 * calling animation.
 */
public abstract class CommonDialogCallVirtualPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPhoneLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Receives views already found and cast by the subclass and stores each in a final field, so the
   * references never change for the life of the binding.
   */
  protected CommonDialogCallVirtualPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, ImageView ivPhoneLine, TextView tvName,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivPhoneLine = ivPhoneLine;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static CommonDialogCallVirtualPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogCallVirtualPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; if false, a non-null root only
    // lends layout parameters to the new root view.
    return ViewDataBinding.<CommonDialogCallVirtualPhoneBinding>inflateInternal(inflater, R.layout.common_dialog_call_virtual_phone, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogCallVirtualPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogCallVirtualPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned tree is detached and sized only by the layout's own
    // attributes.
    return ViewDataBinding.<CommonDialogCallVirtualPhoneBinding>inflateInternal(inflater, R.layout.common_dialog_call_virtual_phone, null, false, component);
  }

  public static CommonDialogCallVirtualPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogCallVirtualPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree from this layout; the library's result is cast to this
    // type.
    return (CommonDialogCallVirtualPhoneBinding)bind(component, view, R.layout.common_dialog_call_virtual_phone);
  }
}
