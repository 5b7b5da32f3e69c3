/*
 * Bridge object exposed to page JavaScript in a CommonWebView. Calls from the page arrive on the
 * WebView's bridge thread. initTopShare and close hand their work to a Handler so it runs on the
 * thread that built this object, while goToHomePage calls its listener directly on the calling
 * thread. Listeners are registered through the setters, and calls made while none is set do
 * nothing.
 */
package com.valvator.hht.util;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.valvator.hht.view.CommonWebView;

/**
 * Js与Java交互的接口类
 */
public class JavaScriptinterfaceUtil {

    public static final String URL_KEY="URL_KEY";
    private ToOperationViewListener toOperationViewListener;

    private Activity mActivity;
    public CommonWebView mWebView;
    /**
     * Bound to the Looper of the constructing thread, which must have one, usually the UI thread.
     */
    private Handler mHandler = new Handler();
    public JavaScriptinterfaceUtil(Activity activity,CommonWebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    public interface ToOperationViewListener{
        void showShareView(boolean show);
    }

    public interface OnWebviewNoBackClickListener {
        void onWebviewNoBack(boolean hasJsBack);
    }

    private OnWebviewNoBackClickListener listener;

    @JavascriptInterface
    public void initTopShare(final boolean show) {
        // Posted, because showing a share view touches UI and the bridge call is not on the UI
        // thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(toOperationViewListener!=null){
                    toOperationViewListener.showShareView(show);
                }
            }
        });
    }

    @JavascriptInterface
    public void close(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @JavascriptInterface
    public void goToHomePage(){//点击回到首页
        // Not posted through mHandler, so a listener that touches views must switch threads
        // itself.
        if (listener != null) {
            listener.onWebviewNoBack(false);
        }
    }

    public void setOnWebviewNoBackClickListener(OnWebviewNoBackClickListener listener) {
        this.listener = listener;
    }

    public void setOperationViewListener(ToOperationViewListener listener){
        this.toOperationViewListener=listener;
    }
}
