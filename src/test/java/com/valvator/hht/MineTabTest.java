/*
 * Robolectric tests of the help list on the Mine tab. The list is filled from the server's answer,
 * so helpItems waits for it. The test walks each of the three items: feedback needs a login first,
 * then opens a web page whose file input leads to a chooser for any file type. The service phone
 * item asks before dialing, and the last item opens the settings screen.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvator.hht.activity.CommonUserFeedBackActivity;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.activity.MineSettingActivity;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.storage.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
        // CALL_PHONE is the permission Android requires for starting an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** The help items as the Mine tab shows them, once the server's list arrived. */
    static RecyclerView helpItems(HomeMainActivity home) {
        RecyclerView list = home.findViewById(R.id.rv_help_center);
        // The items arrive from the server asynchronously; callers address them by child position
        // 0 to 2 only after this wait.
        AppTestSupport.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theHelpItemsNeedALoginAndOpenTheirScreens() {
        HomeMainActivity home = MineLoginTest.mineTab();
        RecyclerView items = helpItems(home);
        // the server's 常见问题 shows as 我要反馈, its other items are left out
        assertEquals(List.of("我要反馈", "客服电话", "更多设置"), AppTestSupport.texts(items));

        // While logged out, the first tap leads to the login screen, so the same item is tapped
        // again once logged in.
        AppTestSupport.click(items.getChildAt(0));
        MineLoginTest.login(AppTestSupport.next(MinePhoneLoginActivity.class), "13900000020");
        AppTestSupport.click(items.getChildAt(0));
        CommonUserFeedBackActivity feedback = AppTestSupport.next(CommonUserFeedBackActivity.class);
        assertTrue(feedback.findViewById(R.id.wv_link_detail).isShown());
        // the page's file input without an accept filter lets any file be picked
        WebView web = feedback.findViewById(R.id.wv_link_detail);
        // Calls the page's chrome client directly with accept types of {""}, as a file input with
        // no accept filter reports them. The callback ignores any picked files.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{""}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            // Returns null, so the chooser checked next is built by the app itself, not taken from
            // these params.
            @Override public Intent createIntent() { return null; }
        });
        // The chooser is started from the feedback screen, so its shadow records the intent; the
        // type sits on the wrapped EXTRA_INTENT.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals("*/*", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        AppTestSupport.click(items.getChildAt(1));
        CommonHintDialog call = AppTestSupport.dialog(CommonHintDialog.class);
        assertEquals(home.getString(R.string.mmt_service_phone), call.getMessageText().getText().toString());
        AppTestSupport.click(call.findViewById(R.id.tv_confirm));
        // Confirming dials the same number the dialog showed, and the intent is recorded on the
        // Mine tab's activity.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + home.getString(R.string.mmt_service_phone), dial.getDataString());

        AppTestSupport.click(items.getChildAt(2));
        // The third item must start the settings screen.
        AppTestSupport.next(MineSettingActivity.class);
    }
}
