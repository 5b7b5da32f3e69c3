package com.valvator.hht.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonActivityLinkDetailBinding;
import com.valvator.hht.util.JavaScriptinterfaceUtil;
import com.valvator.hht.util.MmtUtil;

/**
 * Shows a web page (agreements, market prices, an expo's website) in the app's WebView, with the
 * page's JS bridge. The url comes in JavaScriptinterfaceUtil.URL_KEY; without a title extra the
 * bar shows the page's own title.
 */
public class CommonLinkDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the bar title; show writes it and initTitle reads it.
     */
    private static final String TITLE_KEY = "TITLE_KEY";
    /**
     * Name under which the page reaches JavaScriptinterfaceUtil, e.g. window.android.close().
     */
    private static final String JS_INTERFACE_NAME = "android";

    private CommonActivityLinkDetailBinding binding;
    /**
     * True only when a non-empty title extra came in; page titles then never replace it.
     */
    private boolean hasTitle;
    /**
     * Cleared when the page calls goToHomePage: back then closes the screen instead of going back
     * in the page history.
     */
    private volatile boolean isCanGoBack = true;

    /**
     * A null or empty title leaves the bar showing the app name until the page reports its own
     * title.
     */
    public static void show(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(JavaScriptinterfaceUtil.URL_KEY, url);
        bundle.putString(TITLE_KEY, title);
        MmtUtil.startActivity(context, CommonLinkDetailActivity.class, bundle);
    }

    /**
     * Opens a page of the app's own site; page names it (the caller passes the same name as the
     * title), and the screen shows it like show does.
     */
    public static void showPage(Context context, String url, String title, String page) {
        show(context, url, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_activity_link_detail);
        initTitle();
        initWebView();
    }

    private void initTitle() {
        String title = getIntent().getStringExtra(TITLE_KEY);
        hasTitle = !TextUtils.isEmpty(title);
        // The app name is shown until onReceivedTitle delivers a non-empty page title.
        binding.includeView.tvTitle.setText(hasTitle ? title : getString(R.string.app_name));

        binding.includeView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        // Close ends the screen at once and skips the page history that back walks through.
        binding.includeView.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebView() {
        // The bridge added below is reached only from page scripts, so JavaScript must be on.
        binding.wvLinkDetail.getSettings().setJavaScriptEnabled(true);
        binding.wvLinkDetail.getSettings().setDomStorageEnabled(true);

        JavaScriptinterfaceUtil javaScriptinterfaceUtil = new JavaScriptinterfaceUtil(this, binding.wvLinkDetail);
        // Through this the page decides whether back may step through its history; goBack reads
        // the flag.
        javaScriptinterfaceUtil.setOnWebviewNoBackClickListener(new JavaScriptinterfaceUtil.OnWebviewNoBackClickListener() {
            @Override
            public void onWebviewNoBack(boolean hasJsBack) {
                isCanGoBack = hasJsBack;
            }
        });
        binding.wvLinkDetail.addJavascriptInterface(javaScriptinterfaceUtil, JS_INTERFACE_NAME);

        binding.wvLinkDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // links open inside this WebView
                webView.loadUrl(url);
                // Returning true after loadUrl keeps every link in this WebView instead of handing
                // it to another app.
                return true;
            }
        });
        binding.wvLinkDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                binding.progressBar.setProgress(newProgress);
                // The bar hides when loading reaches 100 and shows again as soon as a new load
                // reports less.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A title extra always wins, and an empty page title is ignored so the bar keeps
                // its text.
                if (!hasTitle && !TextUtils.isEmpty(title)) {
                    binding.includeView.tvTitle.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra(JavaScriptinterfaceUtil.URL_KEY);
        // Without a url the WebView stays blank, but the title and both buttons still work.
        if (!TextUtils.isEmpty(url)) {
            binding.wvLinkDetail.loadUrl(url);
        }
    }

    /**
     * Steps back through the page history, and closes the screen when there is none.
     */
    private void goBack() {
        // Both must hold: the WebView has history and the page has not turned stepping back off.
        if (binding.wvLinkDetail.canGoBack() && isCanGoBack) {
            binding.wvLinkDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // The key is consumed so the system does not finish the activity before the page
            // history is tried.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed here so the page stops and releases its resources together with the screen.
        binding.wvLinkDetail.destroy();
        super.onDestroy();
    }
}
