/*
 * Concrete binding for the specification-choice layout. The static table gives each of the twelve
 * views with an id a slot from 1 to 12, leaving slot 0 for the root, and mapBindings fills a
 * 13-entry array by those ids. The constructor passes the slots to the parent in the parent's
 * parameter order and keeps the root privately. No expressions are bound, so the dirty flag only
 * marks a pending rebind, and executeBindings clears it.
 */
package com.valvator.hht.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;
import com.valvator.hht.view.CommonEmptyView;

public class CommonActivityChooseSpecificationBindingImpl extends CommonActivityChooseSpecificationBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The size passed to mapBindings, 13, must stay one more than the highest slot used here,
        // which is 12.
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.sv_info, 2);
        sViewsWithIds.put(R.id.ll_core, 3);
        sViewsWithIds.put(R.id.rl_more, 4);
        sViewsWithIds.put(R.id.tv_more, 5);
        sViewsWithIds.put(R.id.ll_more, 6);
        sViewsWithIds.put(R.id.rl_shou, 7);
        sViewsWithIds.put(R.id.tv_shou, 8);
        sViewsWithIds.put(R.id.ll_btn, 9);
        sViewsWithIds.put(R.id.tv_reset, 10);
        sViewsWithIds.put(R.id.tv_commit, 11);
        sViewsWithIds.put(R.id.ell_no_data, 12);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CommonActivityChooseSpecificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CommonActivityChooseSpecificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonEmptyView) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (ScrollView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
