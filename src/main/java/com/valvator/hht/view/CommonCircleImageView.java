/*
 * Clips drawing to a circle whose diameter is the view's shorter side, centred in the view. Each
 * draw rebuilds the one reused path from the current size, so the circle follows any resize; for
 * example, a 200×120 view gets radius 60 centred at (100, 60).
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn clipped to the largest circle centred in the view (used for avatars).
 */
public class CommonCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CommonCircleImageView(Context context) {
        super(context);
    }

    public CommonCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore limit the circular clip to the image drawn by super, so nothing drawn
        // later on this canvas is cut.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
