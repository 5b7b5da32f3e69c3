/*
 * Holds the integrity-level chooser's views: one LinearLayout, six RelativeLayout rows and six
 * ImageViews, with static factories that inflate R.layout.common_dialog_choose_integrity_level or
 * bind to a tree already built from it. Every factory ends in the library's inflateInternal or
 * bind, which create the concrete subclass that fills all thirteen fields. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it, so
 * callers normally use the shorter forms and then read the row and tick fields directly.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Base binding for common_dialog_choose_integrity_level: six level rows (0 to 5), each with its
 * tick.
 */
public abstract class CommonDialogChooseIntegrityLevelBinding extends ViewDataBinding {
  /**
   * The unsuffixed ivSelect and rlLevel sit alongside the ones numbered 1 to 5, giving six of
   * each; code that loops over levels has to include the unsuffixed pair as well as 1 to 5.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  /**
   * The one LinearLayout in the binding; the root itself is not exposed as a field.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlLevel1;

  @NonNull
  public final RelativeLayout rlLevel2;

  @NonNull
  public final RelativeLayout rlLevel3;

  @NonNull
  public final RelativeLayout rlLevel4;

  @NonNull
  public final RelativeLayout rlLevel5;

  /**
   * Parameters arrive grouped by kind, all six ImageViews first, then llInfo, then the six
   * RelativeLayouts, and each is kept in its final field unchanged.
   */
  protected CommonDialogChooseIntegrityLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, ImageView ivSelect1, ImageView ivSelect2,
      ImageView ivSelect3, ImageView ivSelect4, ImageView ivSelect5, LinearLayout llInfo,
      RelativeLayout rlLevel, RelativeLayout rlLevel1, RelativeLayout rlLevel2,
      RelativeLayout rlLevel3, RelativeLayout rlLevel4, RelativeLayout rlLevel5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.llInfo = llInfo;
    this.rlLevel = rlLevel;
    this.rlLevel1 = rlLevel1;
    this.rlLevel2 = rlLevel2;
    this.rlLevel3 = rlLevel3;
    this.rlLevel4 = rlLevel4;
    this.rlLevel5 = rlLevel5;
  }

  @NonNull
  public static CommonDialogChooseIntegrityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogChooseIntegrityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets a non-null root supply only layout
    // parameters for the new root.
    return ViewDataBinding.<CommonDialogChooseIntegrityLevelBinding>inflateInternal(inflater, R.layout.common_dialog_choose_integrity_level, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogChooseIntegrityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogChooseIntegrityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so it is detached until the caller places it, for example as
    // a dialog's content.
    return ViewDataBinding.<CommonDialogChooseIntegrityLevelBinding>inflateInternal(inflater, R.layout.common_dialog_choose_integrity_level, null, false, component);
  }

  public static CommonDialogChooseIntegrityLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogChooseIntegrityLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the library's result is cast
    // to this type.
    return (CommonDialogChooseIntegrityLevelBinding)bind(component, view, R.layout.common_dialog_choose_integrity_level);
  }
}
