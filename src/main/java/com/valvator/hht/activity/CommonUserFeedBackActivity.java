/*
 * Shows a web feedback page in a WebView. onCreate binds the layout, wires the back and close
 * buttons, enables JavaScript and DOM storage, and POSTs the current user's nickname, avatar and
 * id as a form body to the target URL; it then asks for storage write permission. Back navigation
 * steps through the WebView history before closing the activity. When the page asks for a file,
 * XHSWebChromeClient keeps the callback in mUploadMessage and starts a system chooser.
 * onActivityResult turns the picked content into a file URI and hands it back, clearing the
 * callback after each answer.
 */
package com.valvator.hht.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.valvator.hht.BaseActivity;
import com.valvator.hht.R;
import com.valvator.hht.databinding.CommonActivityUserFeedbackBinding;
import com.valvator.hht.model.UserData;
import com.valvator.hht.util.Constants;
import com.valvator.hht.util.FileUtils;
import com.valvator.hht.util.MmtUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommonUserFeedBackActivity extends BaseActivity {

    private CommonActivityUserFeedbackBinding binding;
    /**
     * Back steps through page history only while this flag is true.
     */
    private boolean isCanGoBack = true;
    /**
     * Request code for the system file chooser, matched in onActivityResult.
     */
    private int FILECHOOSER_RESULTCODE = 1111;

    /**
     * The page's pending file callback. It is a raw type so it can hold either an array callback
     * or a single-Uri callback, and it is reset to null after each answer.
     */
    private ValueCallback mUploadMessage;


    public static void show(Context context) {
        MmtUtil.startActivity(context, CommonUserFeedBackActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.common_activity_user_feedback);
        initTitle();
        initData();

        // The permission result arrives in onActivityResult under
        // Constants.PERMISSION_REQUEST_CODE.
        CommonCheckPermissionActivity.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new String[]{"读写手机存储"});
    }

    public void initTitle() {
        binding.includeView.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back moves through page history first and closes only when no history remains.
                if (binding.wvLinkDetail.canGoBack() && isCanGoBack) {
                    binding.wvLinkDetail.goBack();
                } else {
                    finish();
                }

            }
        });

        binding.includeView.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initData() {

        binding.wvLinkDetail.getSettings().setJavaScriptEnabled(true);
        binding.wvLinkDetail.getSettings().setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                super.shouldOverrideUrlLoading(webView, url);
                webView.loadUrl(url);
                return true;
            }
        };

        binding.wvLinkDetail.setWebViewClient(webViewClient);
        binding.wvLinkDetail.setWebChromeClient(new XHSWebChromeClient());

        UserData user = MmtUtil.getUserData();
        String userId = user.getUserId();
        String userName = user.getNickName();
        String userAvatar = user.getAvatar();

        // Each value is form-encoded, so a nickname "a b" becomes "a+b" and an "&" inside a value
        // cannot split the fields.
        String postData = "nickname=" + encode(userName) + "&avatar=" + encode(userAvatar) + "&openid=" + encode(userId);

        String targetUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID";


        // The fields are sent as a POST body rather than in the URL.
        binding.wvLinkDetail.postUrl(targetUrl, postData.getBytes());
    }

    // form-encodes a post value; null is sent as "null"
    private static String encode(String value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same back rule as the title back button, and the key is consumed either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.wvLinkDetail.canGoBack() && isCanGoBack) {
                binding.wvLinkDetail.goBack();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == Constants.PERMISSION_REQUEST_CODE) {
            // If write access is still missing after the permission screen, the activity closes.
            if (!CommonCheckPermissionActivity.checkPermission(CommonUserFeedBackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                finish();
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            // Results are ignored when no page chooser is waiting.
            if (null == mUploadMessage) {
                return;
            }
            Uri uri = null;
            if (intent != null && resultCode == RESULT_OK) {
                uri = intent.getData();
            }

            // A canceled or empty result is still answered with null, which lets the page open the
            // chooser again.
            if (uri == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }

            String path = FileUtils.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            Uri path_content = Uri.fromFile(new File(path));
            // On API 21 and later the callback expects a Uri array; older versions expect a single
            // Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMessage.onReceiveValue(new Uri[]{path_content});
            } else {
                mUploadMessage.onReceiveValue(path_content);
            }
            mUploadMessage = null;

        }
    }

    public class XHSWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // A callback that is still pending is answered with null before being replaced, so the
            // earlier request is not left waiting.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Only the first accepted type is used. With no params, no types or an empty first
            // type (a page input without an accept filter), any file may be picked.
            if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length <= 0
                    || TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                i.setType("*/*");
            } else {
                i.setType(fileChooserParams.getAcceptTypes()[0]);
            }
            // Returning true tells the WebView that this activity will answer the callback.
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            return true;

        }
    }

}
