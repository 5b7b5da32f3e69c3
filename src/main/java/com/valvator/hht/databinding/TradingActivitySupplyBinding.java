/*
 * Exposes every named view of the trading_activity_supply layout as a typed public field, so
 * screen code works with views directly instead of looking them up by id. Besides platform
 * widgets, the fields include the app's CommonEmptyView, CommonGridView and CommonCircleImageView
 * types and an androidx ViewPager. Instances come from two paths. The inflate overloads create the
 * view tree, and bind wraps a tree that already exists. Both paths go through ViewDataBinding,
 * which builds the concrete subclass and hands the views to the protected constructor. Every field
 * is final and is assigned exactly once there.
 */
package com.valvator.hht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonCircleImageView;
import com.valvator.hht.view.CommonEmptyView;
import com.valvator.hht.view.CommonGridView;

public abstract class TradingActivitySupplyBinding extends ViewDataBinding {
  /**
   * Declared as the app's CommonEmptyView type, so that class's own methods can be called without
   * a cast.
   */
  @NonNull
  public final CommonEmptyView ellNoData;

  /**
   * Both grid fields use the app's CommonGridView type rather than the platform GridView.
   */
  @NonNull
  public final CommonGridView gvParameter;

  @NonNull
  public final CommonGridView gvRecommend;

  @NonNull
  public final LinearLayout headerParent;

  @NonNull
  public final CommonCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivFanhui;

  @NonNull
  public final ImageView ivRecommended;

  @NonNull
  public final ImageView ivSupply;

  @NonNull
  public final ImageView ivTransaction1;

  @NonNull
  public final ImageView jiantouImg;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llPng;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final LinearLayout llSupply;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * The only ScrollView in the binding.
   */
  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackhome;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickNames;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStyle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQipi;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSupply;

  @NonNull
  public final TextView tvSupplyDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserProductID;

  /**
   * This is the androidx ViewPager, so any adapter given to it must be the androidx PagerAdapter
   * type.
   */
  @NonNull
  public final ViewPager vpLoopAct;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vwLine;

  /**
   * The parameters follow the field names in alphabetical order, from ellNoData to vwLine, and
   * each one is stored in the field of the same name. A subclass must pass the views in exactly
   * this order. Many neighbouring parameters share a type, such as the run of TextViews, so
   * passing two of them swapped would still compile and would silently put the wrong view in a
   * field.
   */
  protected TradingActivitySupplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmptyView ellNoData, CommonGridView gvParameter,
      CommonGridView gvRecommend, LinearLayout headerParent, CommonCircleImageView ivAvatar,
      ImageView ivDetail, ImageView ivFanhui, ImageView ivRecommended, ImageView ivSupply,
      ImageView ivTransaction1, ImageView jiantouImg, LinearLayout llDay, LinearLayout llDetail,
      LinearLayout llFail, LinearLayout llPng, LinearLayout llPrice, LinearLayout llRecommended,
      LinearLayout llSupply, RelativeLayout rlMore, RelativeLayout rlTitle, RelativeLayout rlUser,
      ScrollView svInfo, TextView tvBack, TextView tvBackhome, TextView tvComment,
      TextView tvCreateTime, TextView tvDay, TextView tvDetail, TextView tvDistance,
      TextView tvGrade, TextView tvIndicator, TextView tvMoney, TextView tvNickNames,
      TextView tvNote, TextView tvNoteTitle, TextView tvPhone, TextView tvPhonenum,
      TextView tvPrice, TextView tvPriceStyle, TextView tvProductName, TextView tvQipi,
      TextView tvRecommended, TextView tvSupply, TextView tvSupplyDetail, TextView tvTime,
      TextView tvTotalPrice, TextView tvUnit, TextView tvUserProductID, ViewPager vpLoopAct,
      View vwLine) {
    // _localFieldCount sets the size of the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.ellNoData = ellNoData;
    this.gvParameter = gvParameter;
    this.gvRecommend = gvRecommend;
    this.headerParent = headerParent;
    this.ivAvatar = ivAvatar;
    this.ivDetail = ivDetail;
    this.ivFanhui = ivFanhui;
    this.ivRecommended = ivRecommended;
    this.ivSupply = ivSupply;
    this.ivTransaction1 = ivTransaction1;
    this.jiantouImg = jiantouImg;
    this.llDay = llDay;
    this.llDetail = llDetail;
    this.llFail = llFail;
    this.llPng = llPng;
    this.llPrice = llPrice;
    this.llRecommended = llRecommended;
    this.llSupply = llSupply;
    this.rlMore = rlMore;
    this.rlTitle = rlTitle;
    this.rlUser = rlUser;
    this.svInfo = svInfo;
    this.tvBack = tvBack;
    this.tvBackhome = tvBackhome;
    this.tvComment = tvComment;
    this.tvCreateTime = tvCreateTime;
    this.tvDay = tvDay;
    this.tvDetail = tvDetail;
    this.tvDistance = tvDistance;
    this.tvGrade = tvGrade;
    this.tvIndicator = tvIndicator;
    this.tvMoney = tvMoney;
    this.tvNickNames = tvNickNames;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvPhone = tvPhone;
    this.tvPhonenum = tvPhonenum;
    this.tvPrice = tvPrice;
    this.tvPriceStyle = tvPriceStyle;
    this.tvProductName = tvProductName;
    this.tvQipi = tvQipi;
    this.tvRecommended = tvRecommended;
    this.tvSupply = tvSupply;
    this.tvSupplyDetail = tvSupplyDetail;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
    this.tvUserProductID = tvUserProductID;
    this.vpLoopAct = vpLoopAct;
    this.vwLine = vwLine;
  }

  @NonNull
  public static TradingActivitySupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null unless one was set, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradingActivitySupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root may be
    // null and is used only to size the new views' layout parameters.
    return ViewDataBinding.<TradingActivitySupplyBinding>inflateInternal(inflater, R.layout.trading_activity_supply, root, attachToRoot, component);
  }

  @NonNull
  public static TradingActivitySupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no parent container at hand. It supplies the default component and
    // goes to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradingActivitySupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is not attached
    // anywhere and the caller must add it to a container itself.
    return ViewDataBinding.<TradingActivitySupplyBinding>inflateInternal(inflater, R.layout.trading_activity_supply, null, false, component);
  }

  public static TradingActivitySupplyBinding bind(@NonNull View view) {
    // Wraps views that were inflated elsewhere, passing the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradingActivitySupplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated trading_activity_supply layout, and the returned
    // binding is cast down to this type.
    return (TradingActivitySupplyBinding)bind(component, view, R.layout.trading_activity_supply);
  }
}
