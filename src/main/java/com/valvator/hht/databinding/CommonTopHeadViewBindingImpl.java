/*
 * Implements the common_top_head_view binding with one dirty bit per string plus one for a full
 * refresh. setTitle and setRight store the value, OR in their bit under the object's monitor,
 * notify listeners and request a rebind. executeBindings takes and clears the bits, then updates
 * only the TextViews whose string bit or the refresh bit is set. The constructor maps six views by
 * slot, tags the root and forces a full refresh, so the first pass writes both texts.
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
 * Implementation for common_top_head_view. The root rlHead is slot 0; bit 0x1 is title, 0x2 right
 * and 0x4 the whole layout.
 */
public class CommonTopHeadViewBindingImpl extends CommonTopHeadViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.iv_call, 4);
        // Slot numbers are iv_back 1, tv_title 2, iv_share 3, iv_call 4 and tv_right 5, with slot
        // 0 holding the root rlHead.
        sViewsWithIds.put(R.id.tv_right, 5);
    }

    public CommonTopHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonTopHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots are taken out of
        // sequence: ivCall is slot 4 and ivShare is slot 3. Swapping two indexes here would give a
        // field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // rlHead is the root, so the tag cleared here is the one mapping used, and setRootTag then
        // links the root to this binding.
        this.rlHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit alone suffices, because both checks in executeBindings include
                // 0x4.
                mDirtyFlags = 0x4L;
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
        if (BR.title == variableId) {
            // A non-String value throws ClassCastException, while null is stored and clears the
            // title on the next pass.
            setTitle((java.lang.String) variable);
        }
        else if (BR.right == variableId) {
            setRight((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps a pending right or refresh bit, so updates made together are applied in one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setRight(@Nullable java.lang.String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.right);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset under the lock, so a setter called after this point sets
            // its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String right = mRight;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // 0x6 covers right and the refresh bit. Example: after setTitle only, the flags are 0x1.
        // 0x1 & 0x5 is nonzero, so tvTitle updates, and 0x1 & 0x6 is zero, so tvRight is left
        // alone. After invalidateAll, 0x4 passes both tests.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvRight, right);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): right
        flag 2 (0x4L): null
    flag mapping end*/
}
