/*
 * Shows and hides views with short alpha animations, switching visibility and enabled state
 * together so that a faded-out view stops taking input.
 */
package com.valvator.hht.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtil {

    public static void fadeIn( View v,float fromAlpha, float toAlpha, long duration) {
        // Returning early on a view that is already visible keeps repeated calls from restarting
        // the fade.
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    public static void fadeIn( View v) {
        fadeIn(v,0, 1, 500);
        // Enabling here undoes the setEnabled(false) applied by fadeOut.
        v.setEnabled(true);
    }

    public static void fadeOut( View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view that isn't VISIBLE is left untouched; otherwise it is disabled, the 400 ms fade
        // starts, and its visibility becomes GONE in the same call.
        v.setEnabled(false);
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(400);
        v.startAnimation(animation);
        v.setVisibility(View.GONE);
    }
}
