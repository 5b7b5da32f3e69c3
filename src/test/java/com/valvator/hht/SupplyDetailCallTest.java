/*
 * Robolectric tests of the phone button on a supply's detail screen. Depending on the seller, a
 * tap either shows the number in a hint dialog that dials on confirm, or opens the virtual phone
 * dialog, which dials by itself. Server refusals, calling one's own supply, and being logged out
 * each lead elsewhere, with no dial. call opens the detail through SupplyDetailTest.open, clears
 * the started-activity queue and taps. Each test then reads the dialogs, toasts and intents that
 * follow. The user and product ids refer to the stub server's data.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.activity.TradingSupplyActivity;
import com.valvator.hht.dialog.CommonCallVirtualPhoneDialog;
import com.valvator.hht.dialog.CommonHintDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SupplyDetailCallTest {
    /**
     * Activities started from any screen are recorded on this application's shadow, which the
     * tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.reset();
        // ACTION_CALL needs CALL_PHONE.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** Taps the phone button of a supply's detail; returns the detail. */
    private static TradingSupplyActivity call(String userProductId) {
        TradingSupplyActivity detail = SupplyDetailTest.open(userProductId);
        // Clears the queue so the tests later see only intents caused by the tap, not the detail
        // screen's own start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppTestSupport.click(detail.findViewById(R.id.tv_phone));
        return detail;
    }

    private void waitForToast(String text) {
        AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSellerWithoutSecureCallIsAskedThenDialed() throws Exception {
        AppTestSupport.login("1003");
        call("5001");
        AppTestSupport.waitUntil(() -> AppTestSupport.dialog(CommonHintDialog.class) != null);
        CommonHintDialog hint = AppTestSupport.dialog(CommonHintDialog.class);
        assertEquals("13800000001", ((TextView) hint.findViewById(R.id.tv_message)).getText().toString());
        // Nothing is dialed before the hint dialog is confirmed.
        assertNull(shadowOf(app).getNextStartedActivity());
        AppTestSupport.click(hint.findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void aSellerWithSecureCallIsDialedFromTheVirtualPhoneDialog() throws Exception {
        AppTestSupport.login("1003");
        call("5002");
        AppTestSupport.waitUntil(() -> AppTestSupport.dialog(CommonCallVirtualPhoneDialog.class) != null);
        CommonCallVirtualPhoneDialog dialog = AppTestSupport.dialog(CommonCallVirtualPhoneDialog.class);
        assertEquals("青州花木场", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) dialog.findViewById(R.id.tv_number)).getText().toString());
        // Runs four seconds of main-looper time, in which the dialog dials on its own and closes;
        // no button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theServersRefusalsShowTheirMessages() throws Exception {
        // 1420: the caller has too few points
        AppTestSupport.login("1002");
        call("5001");
        waitForToast("您的积分余额不足");
        // 1426: the caller has no phone bound
        AppTestSupport.login("1009");
        call("5001");
        waitForToast("请绑定手机号码");
        // 1434: the seller has no phone bound
        AppTestSupport.login("1001");
        call("5027");
        waitForToast("对方未绑定手机号码");
        // None of the refusals leads to the hint dialog.
        assertNull(AppTestSupport.dialog(CommonHintDialog.class));
    }

    @Test
    public void onesOwnSupplyIsNotCalled() throws Exception {
        AppTestSupport.login("1001");
        call("5001");
        // Read without waiting, so this toast must be shown by the tap itself.
        assertEquals("您不能给自己打电话", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loggedOutTheLoginScreenOpens() {
        // No login: the tap starts the login screen instead of calling.
        call("5001");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MinePhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
