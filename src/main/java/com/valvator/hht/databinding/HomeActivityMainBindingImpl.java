/*
 * Finds the six views of the home activity layout and hands them to the typed fields of the
 * parent. mapBindings fills a seven-slot array from the id-to-slot table, and the private
 * constructor casts and forwards each slot. The root RelativeLayout stays in slot 0. The dirty
 * flag starts set so that the first rebind, which only clears it, counts as pending. The remaining
 * overrides report that the layout has no variables and no observed fields.
 */
package com.valvator.hht.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

public class HomeActivityMainBindingImpl extends HomeActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this table: cvp_home gets 1 and cb_my gets 6. Slot 0 is
        // left for the root, so seven slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvp_home, 1);
        sViewsWithIds.put(R.id.tv_line, 2);
        sViewsWithIds.put(R.id.main_radio, 3);
        sViewsWithIds.put(R.id.cb_home, 4);
        sViewsWithIds.put(R.id.cb_commu, 5);
        sViewsWithIds.put(R.id.cb_my, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes cbCommu, cbHome, cbMy first, so slots 5, 4 and 6 lead, followed by 1, 3
        // and 2. The three CommonSmartMallBtn entries share a type, so a mix-up among them would
        // not fail at compile time.
        super(bindingComponent, root, 0
            , (com.valvator.hht.view.CommonSmartMallBtn) bindings[5]
            , (com.valvator.hht.view.CommonSmartMallBtn) bindings[4]
            , (com.valvator.hht.view.CommonSmartMallBtn) bindings[6]
            , (com.valvator.hht.view.CommonViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The cast requires the layout root to be a RelativeLayout. Changing the root tag in the
        // layout changes this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already run at this point, so the all-ones start value
                // is replaced by a single bit.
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
        // No variables are declared, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset because no view attribute depends on an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
