/*
 * Declares the typed binding for the common_dialog_load layout, with one public TextView field and
 * a bindable message string that the implementing class pushes into that view. Its static inflate
 * and bind overloads all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The shorter overloads fill in DataBindingUtil's default component. A caller inflates
 * or binds, then calls setMessage, and the text reaches the view on the next scheduled rebind or
 * on executePendingBindings.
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
 * Base binding for common_dialog_load. The variable message fills tvMessage under the spinner.
 */
public abstract class CommonDialogLoadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * Holds the last value passed to setMessage and is read when bindings execute, so null is
   * allowed and leaves the view with no text.
   */
  @Bindable
  protected String mMessage;

  public abstract void setMessage(@Nullable String message);

  protected CommonDialogLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static CommonDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<CommonDialogLoadBinding>inflateInternal(inflater, R.layout.common_dialog_load, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogLoadBinding>inflateInternal(inflater, R.layout.common_dialog_load, null, false, component);
  }

  public static CommonDialogLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a common_dialog_load inflation, and the result is cast to this
    // type.
    return (CommonDialogLoadBinding)bind(component, view, R.layout.common_dialog_load);
  }
}
