/*
 * Gives typed access to the three views of the mine_need_tool_item layout: an ImageView, a
 * TextView and the RelativeLayout root. There are two ways to get an instance. The inflate
 * overloads create the view tree, and bind wraps a tree that is already inflated. Both go through
 * ViewDataBinding, which builds the concrete binding and passes the found views to the protected
 * constructor. The view fields are final, so they are fixed once the binding exists.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

public abstract class MineNeedToolItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Only a subclass calls this, after it has found the views in the tree. _localFieldCount is the
   * number of observable slots the base class reserves.
   */
  protected MineNeedToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItem, RelativeLayout llItem, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.llItem = llItem;
    this.tvItem = tvItem;
  }

  @NonNull
  public static MineNeedToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set by default on DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineNeedToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<MineNeedToolItemBinding>inflateInternal(inflater, R.layout.mine_need_tool_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineNeedToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineNeedToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root gets no layout parameters
    // from a container.
    return ViewDataBinding.<MineNeedToolItemBinding>inflateInternal(inflater, R.layout.mine_need_tool_item, null, false, component);
  }

  public static MineNeedToolItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineNeedToolItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated mine_need_tool_item layout, and the
    // result is cast to this type.
    return (MineNeedToolItemBinding)bind(component, view, R.layout.mine_need_tool_item);
  }
}
