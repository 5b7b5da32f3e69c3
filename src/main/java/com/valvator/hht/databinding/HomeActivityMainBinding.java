/*
 * Declares typed handles to the views of the home_activity_main layout and the static ways to
 * obtain them. Every inflate overload ends in inflateInternal with that layout id. Both bind
 * overloads end in the inherited bind with the same id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so they follow whatever default component the app
 * has set. The view fields are final and are filled once, from the constructor.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonSmartMallBtn;
import com.valvator.hht.view.CommonViewPager;

public abstract class HomeActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CommonSmartMallBtn cbCommu;

  @NonNull
  public final CommonSmartMallBtn cbHome;

  @NonNull
  public final CommonSmartMallBtn cbMy;

  @NonNull
  public final CommonViewPager cvpHome;

  @NonNull
  public final LinearLayout mainRadio;

  @NonNull
  public final TextView tvLine;

  /**
   * Subclasses pass views already found in the inflated tree. The parent records the binding
   * component, the root and how many observable fields are tracked.
   */
  protected HomeActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonSmartMallBtn cbCommu, CommonSmartMallBtn cbHome, CommonSmartMallBtn cbMy,
      CommonViewPager cvpHome, LinearLayout mainRadio, TextView tvLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCommu = cbCommu;
    this.cbHome = cbHome;
    this.cbMy = cbMy;
    this.cvpHome = cvpHome;
    this.mainRadio = mainRadio;
    this.tvLine = tvLine;
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the choice of component stays in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<HomeActivityMainBinding>inflateInternal(inflater, R.layout.home_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<HomeActivityMainBinding>inflateInternal(inflater, R.layout.home_activity_main, null, false, component);
  }

  public static HomeActivityMainBinding bind(@NonNull View view) {
    // Use this on a view that was inflated without data binding but comes from home_activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind is cast to this type. This holds when the layout id
    // resolves to this binding class.
    return (HomeActivityMainBinding)bind(component, view, R.layout.home_activity_main);
  }
}
