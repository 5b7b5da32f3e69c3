/*
 * Gives typed, final references to the views of community_fragment_information, so callers reach
 * the tab row, the scroller, the refresh layout, the list and the separator views without
 * findViewById. Each inflate and bind overload hands R.layout.community_fragment_information to
 * the data binding library, which builds a concrete subclass; this abstract type only stores what
 * that subclass passes to the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvator.hht.R;

/**
 * Base binding class for community_fragment_information: the type tabs in a horizontal scroller,
 * the pull-to-refresh list and the separators.
 */
public abstract class CommunityFragmentInformationBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so a binding always points at the
   * views of the one layout instance it was built from.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInformation;

  @NonNull
  public final HorizontalScrollView svSelect;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View vwHead;

  @NonNull
  public final View vwLine;

  /**
   * Called by subclasses, which must pass the views in parameter order; swapping two arguments of
   * the same type, such as vwHead and vwLine, would still compile but put the wrong view in a
   * field.
   */
  protected CommunityFragmentInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSelect, SmartRefreshLayout refreshLayout,
      RecyclerView rvInformation, HorizontalScrollView svSelect, TextView tvHead, View viewBottom,
      View vwHead, View vwLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelect = llSelect;
    this.refreshLayout = refreshLayout;
    this.rvInformation = rvInformation;
    this.svSelect = svSelect;
    this.tvHead = tvHead;
    this.viewBottom = viewBottom;
    this.vwHead = vwHead;
    this.vwLine = vwLine;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the view is not added.
   */
  @NonNull
  public static CommunityFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityFragmentInformationBinding>inflateInternal(inflater, R.layout.community_fragment_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static CommunityFragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityFragmentInformationBinding>inflateInternal(inflater, R.layout.community_fragment_information, null, false, component);
  }

  /**
   * Expects a view already inflated from community_fragment_information; the cast relies on the
   * view being the root of that layout.
   */
  public static CommunityFragmentInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFragmentInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityFragmentInformationBinding)bind(component, view, R.layout.community_fragment_information);
  }
}
