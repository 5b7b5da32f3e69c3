/*
 * Concrete feedback binding. The static tables put the included title at slot 1 and the WebView at
 * slot 2 of the array mapBindings fills, with slot 0 the root LinearLayout. The include is
 * registered as contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it. Its one observed field, id 0, is the include: a change
 * there sets flag 0x1, while invalidateAll sets 0x2.
 */
package com.valvator.hht.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvator.hht.R;

/**
 * Concrete user-feedback binding. It observes one local field, which is the included title binding.
 */
public class CommonActivityUserFeedbackBindingImpl extends CommonActivityUserFeedbackBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three slots; setIncludes(0, ...) lists the includes directly under the root
        // view and places common_include_webview_title at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_webview_title"},
            new int[] {1},
            new int[] {R.layout.common_include_webview_title});
        sViewsWithIds = new SparseIntArray();
        // The WebView gets slot 2, which the private constructor casts to WebView.
        sViewsWithIds.put(R.id.wv_link_detail, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 has every bit set, so pending work is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CommonActivityUserFeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root, the include and wv_link_detail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonActivityUserFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (CommonIncludeWebviewTitleBinding) bindings[1]
            , (WebView) bindings[2]
            );
        // Marks the include as contained in this binding, so its pending work runs through
        // executeBindingsOn below.
        setContainedBinding(this.includeView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from 0x1, the include-changed bit; executeBindings clears
                // both alike.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views rebind as well as this layout's.
        includeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work.
        if (includeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the include's observers follow the same lifecycle as this binding.
        includeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding.
                return onChangeIncludeView((CommonIncludeWebviewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeView(CommonIncludeWebviewTitleBinding IncludeView, int fieldId) {
        switch (fieldId) {
            // 0 表示整个被包含的绑定发生变化
            case 0: {
                synchronized(this) {
                        // Returning true after setting the bit tells the base class a rebind is
                        // needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so anything set during that pass counts
            // toward the next one.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(includeView);
    }
}
