/*
 * A red count badge built in code. Each setter stores its value, rebuilds whatever depends on it
 * (the layout params, the background or both) and returns the badge for chaining. bind adds the
 * badge to a FrameLayout with params built from the stored size and gravity, so settings made
 * before bind still apply. Size and gravity changes reach the view directly only once it has
 * FrameLayout params.
 */
package com.valvator.hht.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvator.hht.util.CommonUtil;

/**
 * Small red badge laid over a FrameLayout. The setters return the badge so they can be chained;
 * sizes are in dp and the text size in sp.
 */
public class CommonBadgeView extends AppCompatTextView {

    /**
     * setShape(1) draws an oval; any other value a rectangle with rounded ends.
     */
    private static final int SHAPE_CIRCLE = 1;

    /**
     * The defaults give a 16x16 dp oval at the top end corner.
     */
    private int widthDp = 16;
    private int heightDp = 16;
    private int badgeGravity = Gravity.TOP | Gravity.END;
    private int shape = SHAPE_CIRCLE;

    public CommonBadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setIncludeFontPadding(false);
        setMaxLines(1);
        // The background is built here, so an unconfigured badge already shows as a red circle.
        updateBackground();
    }

    public CommonBadgeView setWidthAndHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        // Size affects both the box and the background, because the rounded-end radius is half the
        // smaller side.
        updateLayoutParams();
        updateBackground();
        return this;
    }

    public CommonBadgeView setTextSize(int sp) {
        // Called with an int, this overload is chosen over TextView.setTextSize(float), so the
        // badge is returned for chaining.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * A Gravity value; 53 is TOP | RIGHT.
     */
    public CommonBadgeView setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        updateLayoutParams();
        return this;
    }

    public CommonBadgeView setShape(int shape) {
        this.shape = shape;
        updateBackground();
        return this;
    }

    /**
     * Adds the badge as the top child of the given frame, placed by the badge gravity.
     */
    public CommonBadgeView bind(FrameLayout target) {
        // Removing the badge from its old parent first lets bind move it, since addView rejects a
        // view that still has a parent.
        if (getParent() != null) {
            ((FrameLayout) getParent()).removeView(this);
        }
        // Added last, the badge draws above the frame's other children.
        target.addView(this, buildLayoutParams());
        return this;
    }

    public CommonBadgeView hide() {
        setVisibility(GONE);
        return this;
    }

    public CommonBadgeView show() {
        setVisibility(VISIBLE);
        return this;
    }

    public CommonBadgeView setBadgeCount(int count) {
        // The number is shown as it is, so 0 shows "0"; hiding the badge at zero is left to the
        // caller.
        return setBadgeCount(String.valueOf(count));
    }

    public CommonBadgeView setBadgeCount(String text) {
        setText(text);
        return this;
    }

    private FrameLayout.LayoutParams buildLayoutParams() {
        return new FrameLayout.LayoutParams(CommonUtil.dpTopx(getContext(), widthDp),
                CommonUtil.dpTopx(getContext(), heightDp), badgeGravity);
    }

    private void updateLayoutParams() {
        // Before bind the view has no FrameLayout params, so this step is skipped and bind later
        // builds them from the stored fields.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            setLayoutParams(buildLayoutParams());
        }
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FF3B30"));
        if (shape == SHAPE_CIRCLE) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
            // For the default 16x16 dp at density 3, the side is 48 px and the radius 24 px, which
            // makes the ends fully round.
            drawable.setCornerRadius(CommonUtil.dpTopx(getContext(), Math.min(widthDp, heightDp)) / 2f);
        }
        setBackground(drawable);
    }
}
