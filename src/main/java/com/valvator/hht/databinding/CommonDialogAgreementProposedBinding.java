/*
 * Holds the agreement-proposed dialog's views, one RelativeLayout and three text views, and offers
 * static factories that inflate R.layout.common_dialog_agreement_proposed or attach to a tree
 * already built from it. All factories finish in the library's inflateInternal or bind, which
 * create the concrete subclass that fills the fields. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions that take one.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_dialog_agreement_proposed. rlInfo sits in a LinearLayout, so the dialog
 * can give it LinearLayout params.
 */
public abstract class CommonDialogAgreementProposedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComfit;

  @NonNull
  public final TextView tvHint;

  /**
   * Keeps each located view once; since all four fields are final and non-null, the caller can
   * read them directly after any factory returns.
   */
  protected CommonDialogAgreementProposedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlInfo, TextView tvCancel, TextView tvComfit,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlInfo = rlInfo;
    this.tvCancel = tvCancel;
    this.tvComfit = tvComfit;
    this.tvHint = tvHint;
  }

  @NonNull
  public static CommonDialogAgreementProposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogAgreementProposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root, if present, only
    // provides layout parameters for the new root.
    return ViewDataBinding.<CommonDialogAgreementProposedBinding>inflateInternal(inflater, R.layout.common_dialog_agreement_proposed, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogAgreementProposedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogAgreementProposedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and gets no layout parameters
    // from any parent.
    return ViewDataBinding.<CommonDialogAgreementProposedBinding>inflateInternal(inflater, R.layout.common_dialog_agreement_proposed, null, false, component);
  }

  public static CommonDialogAgreementProposedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogAgreementProposedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a tree inflated from this layout; the library's result is
    // cast to this type.
    return (CommonDialogAgreementProposedBinding)bind(component, view, R.layout.common_dialog_agreement_proposed);
  }
}
