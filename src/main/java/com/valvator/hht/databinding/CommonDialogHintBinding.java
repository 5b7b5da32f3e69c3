/*
 * Holds the generic hint dialog's five views and three bindable strings, with static factories
 * that inflate R.layout.common_dialog_hint or bind to a tree already built from it. Callers set
 * title, confirm and cancel through the abstract setters, and the concrete subclass copies them
 * into the views on its next rebind. Every factory ends in the library's inflateInternal or bind;
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_dialog_hint. The variables title, confirm and cancel fill the title and
 * the two button texts; the message is set on tvMessage directly.
 */
public abstract class CommonDialogHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The only view kept as a plain View rather than a TextView, so it offers no text methods to
   * callers.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setTitle, which also marks it dirty; assigning the field
   * directly would skip the dirty bit and the view would not update.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mConfirm;

  @Bindable
  protected String mCancel;

  /**
   * Each setter stores the value, notifies property observers and schedules a rebind that copies
   * it into the matching text view; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setConfirm(@Nullable String confirm);

  public abstract void setCancel(@Nullable String cancel);

  /**
   * Keeps the five located views in final fields; the three bindable strings start as null until a
   * setter runs.
   */
  protected CommonDialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, View tvLine, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLine = tvLine;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets a non-null root only supply layout
    // parameters.
    return ViewDataBinding.<CommonDialogHintBinding>inflateInternal(inflater, R.layout.common_dialog_hint, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogHintBinding>inflateInternal(inflater, R.layout.common_dialog_hint, null, false, component);
  }

  public static CommonDialogHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the library's result is cast
    // to this type.
    return (CommonDialogHintBinding)bind(component, view, R.layout.common_dialog_hint);
  }
}
