/*
 * Finds the eighteen views of the supply hall layout and builds the parent's typed fields from
 * them. mapBindings walks the root once and fills a nineteen-slot array using the id table. The
 * private constructor then casts each slot to the type the parent expects, with the root
 * LinearLayout in slot 0. Construction ends with invalidateAll, which leaves one pending rebind.
 * That rebind only resets the dirty flag, because the layout carries no variables or observed
 * fields.
 */
package com.valvator.hht.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.R;

public class HomeFragmentSupplyHallBindingImpl extends HomeFragmentSupplyHallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from ll_title at 1 to ell_no_data at 18, in the order of these put calls. This
        // gives 19 slots with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.rl_sousuo, 2);
        sViewsWithIds.put(R.id.ll_search_bg, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_search_value, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.ll_select, 8);
        sViewsWithIds.put(R.id.ll_diqu, 9);
        sViewsWithIds.put(R.id.tv_diqu, 10);
        sViewsWithIds.put(R.id.ll_pinlei, 11);
        sViewsWithIds.put(R.id.tv_pinlei, 12);
        sViewsWithIds.put(R.id.ll_shuax, 13);
        sViewsWithIds.put(R.id.tv_shaixuan, 14);
        sViewsWithIds.put(R.id.iv_saixuan, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.lv_home, 17);
        sViewsWithIds.put(R.id.ell_no_data, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFragmentSupplyHallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must match the highest slot plus one, or mapBindings has no room for
        // ell_no_data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSupplyHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so slot numbers jump. ellNoData is
        // slot 18, ivSaixuan 15 and ivSearch 4, then the LinearLayouts 9, 11, 3, 6, 8, 13 and 1.
        // Next come lvHome 17, refreshLayout 16 and rlSousuo 2, and finally the TextViews 10, 12,
        // 7, 14 and 5.
        super(bindingComponent, root, 0
            , (com.valvator.hht.view.CommonEmptyView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Requires a LinearLayout root. The cast fails if the layout's top element changes type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so a rebind never sees a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. A single bit covers the one item this
                // layout rebinds.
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
            // The layout has no variables, so the id and value are ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. After this, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
