/*
 * An image view that clips its drawing to a rectangle with separately set corner radii. The
 * three-argument constructor reads the four radius attributes once into the rids array, and onDraw
 * rebuilds a rounded path from the current size on every draw and clips the canvas to it before
 * the normal image drawing.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.valvator.hht.R;

/**
* @description: 圆角的imageview
*/
public class CommonRoundedImageView extends AppCompatImageView {

    /**
     * Eight values, an x and a y radius per corner in the order Path.addRoundRect expects:
     * top-left, top-right, bottom-right, bottom-left; each corner uses the same value for both
     * axes.
     */
    private float[] rids = new float[8];
    private RectF mRectF;
    private Path mPath;


    public CommonRoundedImageView(Context context) {
        this(context,null);
        init();
    }

    public CommonRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init();
    }

    public CommonRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        int topLeftRadius=0;
        int bottomLeftRadius=0;
        int topRightRadius=0;
        int bottomRightRadius=0;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.common_RoundedImageView,defStyleAttr, 0);
        // Only attributes actually present are visited, so an unset corner keeps radius 0 and
        // stays square.
        for(int i=0;i<a.getIndexCount();i++){
            int itemId = a.getIndex(i);
            if(itemId==R.styleable.common_RoundedImageView_roundedTopLeftRadius){
                topLeftRadius = a.getDimensionPixelSize(itemId, 0);
            }else  if(itemId==R.styleable.common_RoundedImageView_roundedBottomLeftRadius){
                bottomLeftRadius = a.getDimensionPixelSize(itemId, 0);
            }else  if(itemId==R.styleable.common_RoundedImageView_roundedTopRightRadius){
                topRightRadius = a.getDimensionPixelSize(itemId, 0);
            }else  if(itemId==R.styleable.common_RoundedImageView_roundedBottomRightRadius){
                bottomRightRadius = a.getDimensionPixelSize(itemId, 0);
            }
        }
        // Values are copied into locals before the TypedArray is recycled, since it must not be
        // read afterwards.
        a.recycle();

        rids[0] = topLeftRadius; //左上
        rids[1] = topLeftRadius; //左上
        rids[2] = topRightRadius; //右上
        rids[3] = topRightRadius; //右上

        rids[4] = bottomRightRadius; //右下
        rids[5] = bottomRightRadius; //右下

        rids[6] = bottomLeftRadius; //左下
        rids[7] = bottomLeftRadius; //左下

    }

    private void init() {
        mPath = new Path();
        mRectF = new RectF();
    }

    private int dp2px(float dpValue) {
        final float scale = getContext().getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue * scale + .5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        int w = this.getWidth();
        int h = this.getHeight();
        // The rectangle is taken from the current size on every draw, so the clip follows resizes;
        // e.g. a 200x100 view with top-left 20 gets a path whose top-left arc spans 20px along
        // both edges.
        mRectF.set(0, 0, w, h);
        mPath.reset();
        mPath.addRoundRect(mRectF, rids, Path.Direction.CCW);
        // Clipping has to happen before super.onDraw so the image is drawn only inside the rounded
        // path.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
