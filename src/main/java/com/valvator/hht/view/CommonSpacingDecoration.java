/*
 * Adds a fixed gap on the left and bottom of each grid item, with no left gap on items whose
 * position starts a row.
 */
package com.valvator.hht.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int space;

    /**
     * @param spanCount 列数
     * @param space     间隔
     */
    public CommonSpacingDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // E.g. spanCount 3 gives positions 0, 3 and 6 a left offset of 0 and all others space;
        // this assumes one item per cell, and spanCount must not be 0 or the modulo below throws.
        outRect.left = space;
        outRect.bottom = space;

        // 每行第一个的位置是列数的倍数，把左边距设为 0
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0;
        }
    }

}
