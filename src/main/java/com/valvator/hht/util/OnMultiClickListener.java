/*
 * Drops clicks that arrive less than 600 ms after the last accepted one; accepted clicks go to
 * onMultiClick.
 */
package com.valvator.hht.util;

import android.view.View;

/**
 * project: MMT
 * description: 过滤多次点击事件
 */

public abstract class OnMultiClickListener implements View.OnClickListener {
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 600;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime is static, so every listener shares the gap: accepted at 1000 ms, a click
        // on any view at 1500 is dropped, one at 1600 passes.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(view);
        }
    }

    public abstract void onMultiClick(View v);
}
