package com.valvator.hht.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's WebView type, on the Tencent X5 (TBS) core; where that core is absent TBS falls back to
 * the system WebView.
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout XML inflation uses; both constructors only pass through.
     */
    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
