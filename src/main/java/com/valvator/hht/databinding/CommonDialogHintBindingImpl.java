/*
 * Wires the hint layout and pushes its three string variables into the title, confirm and cancel
 * text views. A setter stores its value, sets that variable's dirty bit and requests a rebind;
 * executeBindings takes and clears the bits under a lock and updates only the views whose bit, or
 * the whole-layout bit 0x8, is set. The message view and the line view are located but never
 * written here, so their content comes from the layout or from code that uses the fields directly.
 */
package com.valvator.hht.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvator.hht.BR;
import com.valvator.hht.R;

/**
 * Implementation for common_dialog_hint. Each variable has its own dirty bit, and bit 0x8 marks the
 * whole layout.
 */
public class CommonDialogHintBindingImpl extends CommonDialogHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_line, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonDialogHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonDialogHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is tvCancel from bindings[3], tvConfirm from bindings[5], tvLine from
        // bindings[4] as a plain View, tvMessage from bindings[2] and tvTitle from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it matches every mask in executeBindings, so all three
                // text views are rewritten on the next pass.
                mDirtyFlags = 0x8L;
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

    /**
     * Routes by BR id; any other id returns false and changes nothing, and a value that is not a
     * String throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.confirm == variableId) {
            setConfirm((java.lang.String) variable);
        }
        else if (BR.cancel == variableId) {
            setCancel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORing in bit 0x1 lets several sets before the next pass merge into one update that uses the
     * last value; observers of BR.title are notified before the rebind request.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Same steps as setTitle, with bit 0x2 and BR.confirm.
     */
    public void setConfirm(@Nullable java.lang.String Confirm) {
        this.mConfirm = Confirm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirm);
        super.requestRebind();
    }

    /**
     * Same steps as setTitle, with bit 0x4 and BR.cancel.
     */
    public void setCancel(@Nullable java.lang.String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cancel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is registered, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit afresh for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field values are read after the snapshot, so a value set just after it is still
        // shown now, and its bit also triggers another pass.
        java.lang.String title = mTitle;
        java.lang.String confirm = mConfirm;
        java.lang.String cancel = mCancel;
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Mask 0xa is confirm's 0x2 plus the whole-layout 0x8. After only setConfirm the flags are
        // 0x2: 0x2 & 0x9 is 0, 0x2 & 0xa is 2, 0x2 & 0xc is 0, so just tvConfirm is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvConfirm, confirm);
        }
        // Mask 0xc is cancel's 0x4 plus 0x8; the initial all-ones value also matches it, so an
        // early pass writes all three texts, nulls included.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvCancel, cancel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): confirm
        flag 2 (0x4L): cancel
        flag 3 (0x8L): null
    flag mapping end*/
}
