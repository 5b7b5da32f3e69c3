/*
 * Concrete binding for trading_activity_supply. It finds the layout's views in one pass over the
 * tree, hands them to the abstract parent, and carries a dirty flag through the usual invalidate
 * and rebind cycle. The layout has no variables or binding expressions, so a rebind only clears
 * the flag. The static table decides which slot of the bindings array each view id lands in, and
 * the private constructor reads those same slots back as it calls the parent constructor. The
 * table and the casts must therefore change together.
 */
package com.valvator.hht.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonCircleImageView;
import com.valvator.hht.view.CommonEmptyView;
import com.valvator.hht.view.CommonGridView;

public class TradingActivitySupplyBindingImpl extends TradingActivitySupplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifty ids map to slots 1 through 50. Slot 0 stays free for the root RelativeLayout,
        // which is recorded without an id. Every slot number must be unique, or two ids would
        // share one array entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_info, 1);
        sViewsWithIds.put(R.id.rl_more, 2);
        sViewsWithIds.put(R.id.vp_loop_act, 3);
        sViewsWithIds.put(R.id.iv_transaction1, 4);
        sViewsWithIds.put(R.id.tv_indicator, 5);
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.jiantouImg, 7);
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.tv_qipi, 12);
        sViewsWithIds.put(R.id.tv_price_style, 13);
        sViewsWithIds.put(R.id.tv_productName, 14);
        sViewsWithIds.put(R.id.tv_distance, 15);
        sViewsWithIds.put(R.id.tv_phonenum, 16);
        sViewsWithIds.put(R.id.tv_total_price, 17);
        sViewsWithIds.put(R.id.vw_line, 18);
        sViewsWithIds.put(R.id.tv_supply_detail, 19);
        sViewsWithIds.put(R.id.gv_parameter, 20);
        sViewsWithIds.put(R.id.rl_user, 21);
        sViewsWithIds.put(R.id.iv_avatar, 22);
        sViewsWithIds.put(R.id.tv_nickNames, 23);
        sViewsWithIds.put(R.id.ll_day, 24);
        sViewsWithIds.put(R.id.tv_day, 25);
        sViewsWithIds.put(R.id.tv_grade, 26);
        sViewsWithIds.put(R.id.tv_note_title, 27);
        sViewsWithIds.put(R.id.tv_note, 28);
        sViewsWithIds.put(R.id.ll_png, 29);
        sViewsWithIds.put(R.id.iv_fz, 30);
        sViewsWithIds.put(R.id.tv_createTime, 31);
        sViewsWithIds.put(R.id.tv_userProductID, 32);
        sViewsWithIds.put(R.id.tv_comment, 33);
        sViewsWithIds.put(R.id.gv_recommend, 34);
        sViewsWithIds.put(R.id.tv_phone, 35);
        sViewsWithIds.put(R.id.headerParent, 36);
        sViewsWithIds.put(R.id.iv_fanhui, 37);
        sViewsWithIds.put(R.id.ll_supply, 38);
        sViewsWithIds.put(R.id.tv_supply, 39);
        sViewsWithIds.put(R.id.iv_supply, 40);
        sViewsWithIds.put(R.id.ll_detail, 41);
        sViewsWithIds.put(R.id.tv_detail, 42);
        sViewsWithIds.put(R.id.iv_detail, 43);
        sViewsWithIds.put(R.id.ll_recommended, 44);
        sViewsWithIds.put(R.id.tv_recommended, 45);
        sViewsWithIds.put(R.id.iv_recommended, 46);
        sViewsWithIds.put(R.id.ll_fail, 47);
        sViewsWithIds.put(R.id.tv_back, 48);
        sViewsWithIds.put(R.id.tv_backhome, 49);
        sViewsWithIds.put(R.id.ell_no_data, 50);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TradingActivitySupplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the array length: the 50 slots keyed by id plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot the static table gave to that view's id. For example,
     * R.id.ell_no_data was put at 50, so bindings[50] is cast to CommonEmptyView and becomes the
     * first parent argument. If a slot holds a view of another class, the cast throws
     * ClassCastException while the binding is being built.
     */
    private TradingActivitySupplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (CommonEmptyView) bindings[50]
            , (CommonGridView) bindings[20]
            , (CommonGridView) bindings[34]
            , (LinearLayout) bindings[36]
            , (CommonCircleImageView) bindings[22]
            , (ImageView) bindings[43]
            , (ImageView) bindings[37]
            , (ImageView) bindings[46]
            , (ImageView) bindings[40]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[38]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[21]
            , (ScrollView) bindings[1]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[33]
            , (TextView) bindings[31]
            , (TextView) bindings[25]
            , (TextView) bindings[42]
            , (TextView) bindings[15]
            , (TextView) bindings[26]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[35]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[45]
            , (TextView) bindings[39]
            , (TextView) bindings[19]
            , (TextView) bindings[30]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[32]
            , (ViewPager) bindings[3]
            , (View) bindings[18]
            );
        // The root is kept in a private field, because the parent declares no field for it. Its
        // plain tag is cleared so the layout marker no longer sits on it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding can later find
        // it from the view.
        setRootTag(root);
        // Schedules the first pass. Until that pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites whatever flags were set, including the all-ones starting value. Locking
            // on this orders the write against executeBindings, which clears the flag under the
            // same lock.
            mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id is not checked, nothing is stored and true is
        // returned for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is nothing to react to and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because this clear shares a lock with invalidateAll, a concurrent invalidation either
        // runs first and is cleared here, or runs after and stays pending with its own rebind
        // requested.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
