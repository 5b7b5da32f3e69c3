/*
 * Base data binding type for the feedback layout. It exposes the included title's own binding and
 * the WebView as public final fields, both set once in the constructor. Each inflate and bind
 * overload passes this layout's id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_activity_user_feedback: the included webview title and the feedback page.
 * wvLinkDetail is the framework WebView, because the screen uses its WebChromeClient file choosers.
 */
public abstract class CommonActivityUserFeedbackBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the title's views are reached through its fields, e.g.
   * includeView's own members.
   */
  @NonNull
  public final CommonIncludeWebviewTitleBinding includeView;

  @NonNull
  public final WebView wvLinkDetail;

  /**
   * _localFieldCount comes from the subclass; it is 1 there because the include is observed.
   */
  protected CommonActivityUserFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonIncludeWebviewTitleBinding includeView, WebView wvLinkDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeView = includeView;
    this.wvLinkDetail = wvLinkDetail;
  }

  /**
   * root supplies layout params; attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static CommonActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are the ones every other inflate routes into.
   */
  @NonNull
  @Deprecated
  public static CommonActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.common_activity_user_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static CommonActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.common_activity_user_feedback, null, false, component);
  }

  /**
   * The view must come from common_activity_user_feedback for the cast to hold.
   */
  public static CommonActivityUserFeedbackBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityUserFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id; a view from another layout fails the cast.
    return (CommonActivityUserFeedbackBinding)bind(component, view, R.layout.common_activity_user_feedback);
  }
}
