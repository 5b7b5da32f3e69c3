/*
 * Exposes twelve views of the common_activity_choose_specification layout as final fields, so
 * screen code can reach them without lookups. The twelve are a CommonEmptyView, four
 * LinearLayouts, two RelativeLayouts, a ScrollView and four TextViews; the root RelativeLayout is
 * not among them. The overloads that take no component hand DataBindingUtil's default component to
 * the deprecated variants. Those variants create or attach the concrete binding through
 * ViewDataBinding, using this layout id.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonEmptyView;

public abstract class CommonActivityChooseSpecificationBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView ellNoData;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlShou;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShou;

  /**
   * Parameters come in alphabetical order of field name, not layout order. The subclass must pass
   * each found view in the matching position, because swapping two views of the same type would
   * still compile.
   */
  protected CommonActivityChooseSpecificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyView ellNoData, LinearLayout llBtn, LinearLayout llCore,
      LinearLayout llMore, LinearLayout llTop, RelativeLayout rlMore, RelativeLayout rlShou,
      ScrollView svInfo, TextView tvCommit, TextView tvMore, TextView tvReset, TextView tvShou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellNoData = ellNoData;
    this.llBtn = llBtn;
    this.llCore = llCore;
    this.llMore = llMore;
    this.llTop = llTop;
    this.rlMore = rlMore;
    this.rlShou = rlShou;
    this.svInfo = svInfo;
    this.tvCommit = tvCommit;
    this.tvMore = tvMore;
    this.tvReset = tvReset;
    this.tvShou = tvShou;
  }

  @NonNull
  public static CommonActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds a new hierarchy from the layout id. When attachToRoot is true, the view is already
    // added to root by the time this returns.
    return ViewDataBinding.<CommonActivityChooseSpecificationBinding>inflateInternal(inflater, R.layout.common_activity_choose_specification, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonActivityChooseSpecificationBinding>inflateInternal(inflater, R.layout.common_activity_choose_specification, null, false, component);
  }

  public static CommonActivityChooseSpecificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityChooseSpecificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a hierarchy the caller already inflated; the cast assumes it came from this
    // layout.
    return (CommonActivityChooseSpecificationBinding)bind(component, view, R.layout.common_activity_choose_specification);
  }
}
