/*
 * Declares typed handles to the eleven views of the home_activity_search layout, plus factory
 * methods that inflate or bind that layout. The inflate overloads differ in whether the tree is
 * attached to a parent and which binding component is used. Each one ends in inflateInternal with
 * R.layout.home_activity_search. The bind overloads wrap a view that is already inflated. Both
 * kinds of call return the concrete binding that the library picks for the layout id. Callers read
 * the final fields rather than looking views up by id.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonClearableEditText;
import com.valvator.hht.view.CommonEmptyView;

public abstract class HomeActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final CommonClearableEditText ccetSearch;

  @NonNull
  public final CommonEmptyView ellNoData;

  /**
   * gvLishi and gvLishi1 are both GridViews. Only the slot they come from, set by the subclass,
   * tells them apart.
   */
  @NonNull
  public final GridView gvLishi;

  @NonNull
  public final GridView gvLishi1;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llShousou;

  @NonNull
  public final ListView lvSous;

  @NonNull
  public final TextView tvCancel;

  /**
   * A field named view. In the static bind methods below, view always means the method parameter,
   * because static code cannot see this instance field.
   */
  @NonNull
  public final View view;

  /**
   * Parameters arrive in alphabetical field order, which is the order the subclass must follow
   * when it casts its slots.
   */
  protected HomeActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonClearableEditText ccetSearch, CommonEmptyView ellNoData, GridView gvLishi,
      GridView gvLishi1, ImageView ivSearch, LinearLayout llHistory, LinearLayout llHot,
      LinearLayout llShousou, ListView lvSous, TextView tvCancel, View view) {
    // The parent stores the root and component before any field is set. The fields themselves are
    // plain references with no listeners attached.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccetSearch = ccetSearch;
    this.ellNoData = ellNoData;
    this.gvLishi = gvLishi;
    this.gvLishi1 = gvLishi1;
    this.ivSearch = ivSearch;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.llShousou = llShousou;
    this.lvSous = lvSous;
    this.tvCancel = tvCancel;
    this.view = view;
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument overload fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new tree. Its root is attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the default component and falls through to the overload that inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree, for example for a dialog or a manual
    // addView later.
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, null, false, component);
  }

  public static HomeActivitySearchBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from home_activity_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to this binding class, which is the subclass that fills
    // these fields.
    return (HomeActivitySearchBinding)bind(component, view, R.layout.home_activity_search);
  }
}
