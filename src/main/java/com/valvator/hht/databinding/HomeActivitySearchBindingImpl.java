/*
 * Turns an inflated search layout into its binding by locating eleven views plus the root.
 * mapBindings fills a twelve-slot array using the id table. The private constructor then casts
 * each slot and passes it in the parent's parameter order, keeping the root LinearLayout as slot
 * 0. The dirty flag is reset to one bit by invalidateAll during construction. The flag is cleared
 * by executeBindings, which has nothing else to do because the layout binds no data.
 */
package com.valvator.hht.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

public class HomeActivitySearchBindingImpl extends HomeActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_search gets slot 1 and ell_no_data gets slot 11. Together with the root that is 12
        // slots, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.ccet_search, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.ll_shousou, 5);
        sViewsWithIds.put(R.id.ll_history, 6);
        sViewsWithIds.put(R.id.gv_lishi, 7);
        sViewsWithIds.put(R.id.ll_hot, 8);
        sViewsWithIds.put(R.id.gv_lishi1, 9);
        sViewsWithIds.put(R.id.lv_sous, 10);
        sViewsWithIds.put(R.id.ell_no_data, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, ccetSearch, comes from slot 3 and the second, ellNoData, from slot
        // 11. The two GridViews come from slots 7 and 9, and the three LinearLayouts from slots 6,
        // 8 and 5, matching llHistory, llHot and llShousou.
        super(bindingComponent, root, 0
            , (com.valvator.hht.view.CommonClearableEditText) bindings[3]
            , (com.valvator.hht.view.CommonEmptyView) bindings[11]
            , (android.widget.GridView) bindings[7]
            , (android.widget.GridView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ListView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Unlike the home activity layout, this root is a LinearLayout. A different root type in
        // the layout would make this cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root before setRootTag puts this binding in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value. The only thing that matters is that the
                // value is nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronised because executeBindings may clear the flag on another call path while this
        // reads it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id, since no variable exists to reject.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observable whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
