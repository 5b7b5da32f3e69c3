/*
 * Declares the typed binding for common_include_webview_title, exposing an ImageView, a
 * LinearLayout and a TextView located by id, with no variables to bind. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The overloads without a component use DataBindingUtil's default one. Text and
 * listeners on these views are set by whoever holds the binding, because the binding itself writes
 * nothing to them.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_include_webview_title, the title bar included by the web pages: back,
 * close and the page title.
 */
public abstract class CommonIncludeWebviewTitleBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 (id iv_back) by the implementation, and not null once the binding is
   * constructed.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Filled from slot 3 (id tv_title). No binding expression writes to it, so its text is whatever
   * the layout or the caller sets.
   */
  @NonNull
  public final TextView tvTitle;

  protected CommonIncludeWebviewTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llClose = llClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonIncludeWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still provides the layout params used for the inflated
    // view.
    return ViewDataBinding.<CommonIncludeWebviewTitleBinding>inflateInternal(inflater, R.layout.common_include_webview_title, root, attachToRoot, component);
  }

  @NonNull
  public static CommonIncludeWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonIncludeWebviewTitleBinding>inflateInternal(inflater, R.layout.common_include_webview_title, null, false, component);
  }

  public static CommonIncludeWebviewTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonIncludeWebviewTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a common_include_webview_title inflation, and the result is cast to this
    // type.
    return (CommonIncludeWebviewTitleBinding)bind(component, view, R.layout.common_include_webview_title);
  }
}
