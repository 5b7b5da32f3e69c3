/*
 * An image view that clips everything it draws to a rectangle with 4dp rounded corners, rebuilding
 * the clip path from the view's current size on every draw.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片框
 */
public class CommonSupplyImageView extends AppCompatImageView {
    private Path mPath;
    private RectF mRectF;
    /**
     * Holds eight values, an x and a y radius for each of the four corners. Field initializers run
     * after the superclass constructor, so getContext() is already set here.
     */
    private float[] rids = {dp2px(4), dp2px(4), dp2px(4), dp2px(4),
            dp2px(4), dp2px(4), dp2px(4), dp2px(4),};

    public CommonSupplyImageView(Context context) {
        this(context, null);
    }

    public CommonSupplyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSupplyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPath = new Path();
        mRectF = new RectF();
    }

    private int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value, so density 2.625 gives 4 *
        // 2.625 + 0.5 = 11.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int width = getWidth();
        int height = getHeight();
        mRectF.set(0, 0, width, height);
        // The reset keeps the path from gathering one more rectangle per frame.
        mPath.reset();
        mPath.addRoundRect(mRectF, rids, Path.Direction.CCW);
        // Clipping before super.onDraw keeps the image drawing inside the rounded shape.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
