/*
 * Drives the link-detail screen and the permission-check screen under Robolectric, through the
 * same entry points the app uses. The link test opens a page by url and title and checks the title
 * bar and the loaded url on the shadow WebView. It then walks back through the web history until
 * the screen finishes, and also opens the screen with only a url and closes it from the JavaScript
 * bridge. The permission test grants and denies CALL_PHONE on the shadow application to cover
 * three paths: already granted, asked then granted, and refused then sent to the settings. Each
 * test starts from AppTestSupport.reset() and ends with AppTestSupport.settle().
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvator.hht.activity.CommonCheckPermissionActivity;
import com.valvator.hht.activity.CommonLinkDetailActivity;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.JavaScriptinterfaceUtil;
import com.valvator.hht.util.MmtUtil;
import com.valvator.hht.view.CommonWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {
    /**
     * One-element permission array passed both to the check and to the shadow application's grant
     * and deny calls, so both always refer to the same permission.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};

    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /**
     * Unwraps the platform WebView held by CommonWebView so Robolectric's record of loads and
     * goBack calls can be read; the cast fails if that view is not a WebView.
     */
    private static ShadowWebView web(CommonLinkDetailActivity link) {
        return shadowOf((WebView) ((CommonWebView) link.findViewById(R.id.wv_link_detail)).getView());
    }

    /**
     * The title lives in the included toolbar layout, so the lookup goes through include_view
     * first.
     */
    private static String title(CommonLinkDetailActivity link) {
        return ((TextView) link.findViewById(R.id.include_view).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theLinkScreenShowsThePageWithItsBridgeAndGoesBackThroughItsHistory() {
        String url = AppTestSupport.SERVER.baseUrl() + "files/page.html";
        CommonLinkDetailActivity.show(app, url, "行情");
        CommonLinkDetailActivity link = AppTestSupport.next(CommonLinkDetailActivity.class);
        assertEquals("行情", title(link));
        assertEquals(url, web(link).getLastLoadedUrl());

        // With web history available, the back button must call goBack once and keep the screen
        // open; with none, the same click finishes the screen.
        web(link).setCanGoBack(true);
        AppTestSupport.click(link.findViewById(R.id.iv_back));
        assertEquals(1, web(link).getGoBackInvocations());
        assertFalse(link.isFinishing());
        web(link).setCanGoBack(false);
        AppTestSupport.click(link.findViewById(R.id.iv_back));
        assertTrue(link.isFinishing());

        // started with only the url (as the expo website row does): the default title; the page's close()
        Bundle bundle = new Bundle();
        // Only the URL key is set, so no title extra reaches the screen and it falls back to the
        // app name.
        bundle.putString(JavaScriptinterfaceUtil.URL_KEY, url);
        MmtUtil.startActivity(app, CommonLinkDetailActivity.class, bundle);
        CommonLinkDetailActivity bare = AppTestSupport.next(CommonLinkDetailActivity.class);
        assertEquals(app.getString(R.string.app_name), title(bare));
        ((JavaScriptinterfaceUtil) web(bare).getJavascriptInterface("android")).close();
        // isFinishing is polled rather than asserted at once, which allows close() to reach the
        // activity through a posted step.
        AppTestSupport.waitUntil(bare::isFinishing);

        CommonLinkDetailActivity.show(app, url, "行情");
        CommonLinkDetailActivity closing = AppTestSupport.next(CommonLinkDetailActivity.class);
        // The close control finishes the screen directly, whatever the web history holds.
        AppTestSupport.click(closing.findViewById(R.id.ll_close));
        assertTrue(closing.isFinishing());
    }

    @Test
    public void thePermissionCheckAsksForWhatIsMissingAndLeadsToTheSettingsAfterARefusal() {
        // With the agreement stored as accepted, the home screen opens without its consent dialog
        // (as HomeStartTest shows) and can serve as the calling activity.
        PreferencesManager.getInstance().setAgreementAgree(true);
        HomeMainActivity caller = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        shadowOf(app).grantPermissions(CALL);
        // When the permission is already granted, checkPermissions returns true and starts no
        // activity.
        assertTrue(CommonCheckPermissionActivity.checkPermissions(caller, CALL, new String[]{"拨打电话"}));
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).denyPermissions(CALL);
        // Once the permission is denied, checkPermissions returns false and starts the check
        // activity, which requests the missing permission.
        assertFalse(CommonCheckPermissionActivity.checkPermissions(caller, CALL, new String[]{"拨打电话"}));
        CommonCheckPermissionActivity check = AppTestSupport.next(CommonCheckPermissionActivity.class);
        assertEquals(CALL[0], shadowOf(check).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(CALL);
        // The permission result is delivered by hand; a granted result finishes the check screen.
        check.onRequestPermissionsResult(0, CALL, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(check.isFinishing());

        // refused with "don't ask again" (no rationale to show)
        shadowOf(app).denyPermissions(CALL);
        CommonCheckPermissionActivity.checkPermissions(caller, CALL, new String[]{"拨打电话"});
        CommonCheckPermissionActivity refused = AppTestSupport.next(CommonCheckPermissionActivity.class);
        // A denied result shows a hint dialog instead of asking again; the message is built from
        // the label passed as the third argument of checkPermissions.
        refused.onRequestPermissionsResult(0, CALL, new int[]{PackageManager.PERMISSION_DENIED});
        CommonHintDialog dialog = AppTestSupport.dialog(CommonHintDialog.class);
        assertTrue(dialog.isShowing());
        assertTrue(AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("拨打电话权限未开启,请点击设置-权限-开启相应权限"));
        TextView settings = dialog.findViewById(R.id.tv_confirm);
        // The confirm label is polled until it reads 设置 before it is clicked.
        AppTestSupport.waitUntil(() -> "设置".equals(settings.getText().toString()));
        AppTestSupport.click(settings);
        // The click opens this app's own details page in the system settings, addressed by a
        // package: URI, and also finishes the check screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        assertTrue(refused.isFinishing());
    }
}
