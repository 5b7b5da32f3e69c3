/*
 * Wires the integrity-level layout by gathering its RelativeLayout root and thirteen id-tagged
 * views via mapBindings, passing them to the base class in its parameter order and keeping the
 * library's dirty flag. There are no variables and no observed fields, so a pass only clears the
 * flag; the tick images and rows change only through the dialog code that holds the fields.
 */
package com.valvator.hht.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

/**
 * Implementation for common_dialog_choose_integrity_level. It has no variables.
 */
public class CommonDialogChooseIntegrityLevelBindingImpl extends CommonDialogChooseIntegrityLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_info takes slot 1, then each rl_level slot is followed by the iv_select slot with the
        // same suffix, from 2 and 3 up to 12 and 13; with the root at slot 0, mapBindings must
        // allocate 14 entries.
        sViewsWithIds.put(R.id.ll_info, 1);
        sViewsWithIds.put(R.id.rl_level, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.rl_level1, 4);
        sViewsWithIds.put(R.id.iv_select1, 5);
        sViewsWithIds.put(R.id.rl_level2, 6);
        sViewsWithIds.put(R.id.iv_select2, 7);
        sViewsWithIds.put(R.id.rl_level3, 8);
        sViewsWithIds.put(R.id.iv_select3, 9);
        sViewsWithIds.put(R.id.rl_level4, 10);
        sViewsWithIds.put(R.id.iv_select4, 11);
        sViewsWithIds.put(R.id.rl_level5, 12);
        sViewsWithIds.put(R.id.iv_select5, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonDialogChooseIntegrityLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CommonDialogChooseIntegrityLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageViews come from the odd slots 3 to 13 and the RelativeLayouts from the even
        // slots 2 to 12, with llInfo from slot 1, matching the base constructor's grouping. A
        // local field count of 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Unlike the dialogs above, this layout's root is a RelativeLayout, and the cast throws
        // ClassCastException if the layout's root has another type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind so the first pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; 0x1 is the only bit this
                // binding uses.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag under the lock is the whole pass, because no variable values flow
        // into these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
