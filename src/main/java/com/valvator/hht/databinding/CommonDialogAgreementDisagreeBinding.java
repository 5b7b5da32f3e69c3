/*
 * Holds the three text views of the agreement-disagree dialog layout and offers static factories
 * that either inflate R.layout.common_dialog_agreement_disagree or attach to a tree already
 * inflated from it. Every factory ends in the library's inflateInternal or bind, which builds the
 * concrete subclass that fills the fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated twins, so both paths share one
 * body.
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

/**
 * Base binding for common_dialog_agreement_disagree: the hint text and its two buttons.
 */
public abstract class CommonDialogAgreementDisagreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComfit;

  @NonNull
  public final TextView tvHint;

  /**
   * Stores the views the subclass has already located; the fields are final, so a binding always
   * refers to the views of the one tree it was built for.
   */
  protected CommonDialogAgreementDisagreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvComfit, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvComfit = tvComfit;
    this.tvHint = tvHint;
  }

  @NonNull
  public static CommonDialogAgreementDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogAgreementDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, a non-null root only
    // supplies layout parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<CommonDialogAgreementDisagreeBinding>inflateInternal(inflater, R.layout.common_dialog_agreement_disagree, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogAgreementDisagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogAgreementDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogAgreementDisagreeBinding>inflateInternal(inflater, R.layout.common_dialog_agreement_disagree, null, false, component);
  }

  public static CommonDialogAgreementDisagreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogAgreementDisagreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the library's result is cast
    // to this type.
    return (CommonDialogAgreementDisagreeBinding)bind(component, view, R.layout.common_dialog_agreement_disagree);
  }
}
