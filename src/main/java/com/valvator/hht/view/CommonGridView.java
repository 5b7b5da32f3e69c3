/*
 * A GridView that reports the full height of all its rows instead of a scrolled window, by
 * replacing only the height measure spec before the normal measure.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CommonGridView extends GridView {

    public CommonGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonGridView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public CommonGridView(Context context) {
        super(context);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使所有条目都能完整显示
        int maxHeight = Integer.MAX_VALUE >> 2;
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit the remaining 30 bits; with AT_MOST the grid sizes itself to its content up to that
        // bound.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
