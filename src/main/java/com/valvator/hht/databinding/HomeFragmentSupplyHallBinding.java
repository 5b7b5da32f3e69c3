/*
 * Declares typed handles to the eighteen views of the home_activity_supply_hall layout and the
 * static entry points that produce a binding for it. The inflate overloads create the tree through
 * inflateInternal with R.layout.home_fragment_supply_hall. They optionally attach it to a parent
 * and use either a caller-given or the default component. The bind overloads wrap a tree inflated
 * elsewhere. The constructor only stores the views handed in by the subclass. Every field is final
 * and non-null, so a fragment can use them directly after inflate or bind returns.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentSupplyHallBinding extends ViewDataBinding {
  /**
   * ellNoData, like the other fields, is assigned once and never replaced. Showing or hiding it is
   * left to callers.
   */
  @NonNull
  public final CommonEmptyView ellNoData;

  @NonNull
  public final ImageView ivSaixuan;

  @NonNull
  public final ImageView ivSearch;

  /**
   * llDiqu, llPinlei, llShuax and llSelect are all LinearLayouts, so only the slot mapping in the
   * subclass keeps them distinct.
   */
  @NonNull
  public final LinearLayout llDiqu;

  @NonNull
  public final LinearLayout llPinlei;

  @NonNull
  public final LinearLayout llSearchBg;

  @NonNull
  public final LinearLayout llSearchValue;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llShuax;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ListView lvHome;

  /**
   * The SmartRefreshLayout comes from a third-party refresh library. Its field is typed as that
   * class, so the layout must use the same class for the cast in the subclass to hold.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSousuo;

  /**
   * Four TextView fields plus tvTitle share one type. Their order in the constructor is the only
   * link to the right view.
   */
  @NonNull
  public final TextView tvDiqu;

  @NonNull
  public final TextView tvPinlei;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShaixuan;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eighteen view parameters follow alphabetical field order. A subclass must pass its slots
   * in exactly this sequence.
   */
  protected HomeFragmentSupplyHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView ellNoData, ImageView ivSaixuan, ImageView ivSearch, LinearLayout llDiqu,
      LinearLayout llPinlei, LinearLayout llSearchBg, LinearLayout llSearchValue,
      LinearLayout llSelect, LinearLayout llShuax, LinearLayout llTitle, ListView lvHome,
      SmartRefreshLayout refreshLayout, RelativeLayout rlSousuo, TextView tvDiqu, TextView tvPinlei,
      TextView tvSearch, TextView tvShaixuan, TextView tvTitle) {
    // The parent records the component, root and observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ellNoData = ellNoData;
    this.ivSaixuan = ivSaixuan;
    this.ivSearch = ivSearch;
    this.llDiqu = llDiqu;
    this.llPinlei = llPinlei;
    this.llSearchBg = llSearchBg;
    this.llSearchValue = llSearchValue;
    this.llSelect = llSelect;
    this.llShuax = llShuax;
    this.llTitle = llTitle;
    this.lvHome = lvHome;
    this.refreshLayout = refreshLayout;
    this.rlSousuo = rlSousuo;
    this.tvDiqu = tvDiqu;
    this.tvPinlei = tvPinlei;
    this.tvSearch = tvSearch;
    this.tvShaixuan = tvShaixuan;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeFragmentSupplyHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the component choice lives in one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSupplyHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized by its layout
    // params. The fragment case usually passes false and lets the fragment host attach it.
    return ViewDataBinding.<HomeFragmentSupplyHallBinding>inflateInternal(inflater, R.layout.home_fragment_supply_hall, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentSupplyHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSupplyHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields a detached tree with no parent layout params applied.
    return ViewDataBinding.<HomeFragmentSupplyHallBinding>inflateInternal(inflater, R.layout.home_fragment_supply_hall, null, false, component);
  }

  public static HomeFragmentSupplyHallBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSupplyHallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (HomeFragmentSupplyHallBinding)bind(component, view, R.layout.home_fragment_supply_hall);
  }
}
