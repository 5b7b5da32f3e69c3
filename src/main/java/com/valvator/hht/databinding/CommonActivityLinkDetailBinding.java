/*
 * Exposes a nested binding for the included webview title layout, plus a ProgressBar and a
 * CommonWebView, for the common_activity_link_detail layout. Screen code reaches the title views
 * through includeView rather than directly. The overloads that take no component pass
 * DataBindingUtil's default component on to the deprecated variants. Those variants create or
 * attach the concrete binding through ViewDataBinding, using this layout id.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonWebView;

public abstract class CommonActivityLinkDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonIncludeWebviewTitleBinding includeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CommonWebView wvLinkDetail;

  /**
   * The subclass supplies the nested binding built for the include, plus the two views it found by
   * id.
   */
  protected CommonActivityLinkDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonIncludeWebviewTitleBinding includeView, ProgressBar progressBar,
      CommonWebView wvLinkDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeView = includeView;
    this.progressBar = progressBar;
    this.wvLinkDetail = wvLinkDetail;
  }

  @NonNull
  public static CommonActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityLinkDetailBinding>inflateInternal(inflater, R.layout.common_activity_link_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return ViewDataBinding.<CommonActivityLinkDetailBinding>inflateInternal(inflater, R.layout.common_activity_link_detail, null, false, component);
  }

  public static CommonActivityLinkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityLinkDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonActivityLinkDetailBinding)bind(component, view, R.layout.common_activity_link_detail);
  }
}
