/*
 * Robolectric tests of the settings and about screens for a logged-in user. setUp logs in through
 * the Mine tab's phone login screen before each test. Each test then logs out, either directly or
 * by switching the environment. It checks the result on both sides: statusFor asks the stub server
 * whether the old token is now expired, and the tab must show the logged-out label again. token
 * and statusFor are package-visible so other tests can read the stored token and probe the server
 * the same way.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.MineAboutWeActivity;
import com.valvator.hht.activity.MineModifyAvatarActivity;
import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.activity.MineSettingActivity;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.stubserver.ApiServer;
import com.valvator.hht.util.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {
    /**
     * Kept for the whole test so the tab's name can still be checked after the settings screen has
     * logged out.
     */
    private HomeMainActivity home;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
        home = MineLoginTest.mineTab();
        AppTestSupport.click(MineLoginTest.name(home));
        MineLoginTest.login(AppTestSupport.next(MinePhoneLoginActivity.class), "13800000001");
        // The login answer comes back asynchronously, so setUp waits until the tab no longer shows
        // "点击登录" and every test starts logged in.
        AppTestSupport.waitUntil(() -> !"点击登录".equals(MineLoginTest.name(home).getText().toString()));
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    static String token() throws Exception {
        // The login and random key are stored as one JSON string, and only its "token" field is
        // taken; a missing field throws a JSONException.
        return new JSONObject(PreferencesManager.getInstance().getLoginAndRandomkey()).getString("token");
    }

    /** The status the server answers a request of this token with. */
    static int statusFor(String token) throws Exception {
        // The status is read from the JSON body, not from the HTTP code:
        // HttpURLConnection.getInputStream throws for codes of 400 and up, so the server must
        // answer with a success code for this to return.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.SERVER.baseUrl() + "user/personInfo").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // setDoOutput must come before getOutputStream, or the connection refuses to give an
        // output stream.
        c.setDoOutput(true);
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("status");
        }
    }

    @Test
    public void theSettingsOpenTheAvatarAndAboutScreensAndLogOut() throws Exception {
        // a seed user: the tab shows the server's name for the phone
        assertEquals("苏州绿源苗圃", MineLoginTest.name(home).getText().toString());
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        AppTestSupport.click(settings.findViewById(R.id.rl_avatar));
        // getNextStartedActivity removes the intent it returns, so the call after the about tap
        // sees only the about screen's intent.
        Intent avatar = shadowOf(settings).getNextStartedActivity();
        assertEquals(MineModifyAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        // The avatar is passed on as an absolute URL: the stub server's base plus
        // files/avatar1.png.
        assertEquals(AppTestSupport.SERVER.baseUrl() + "files/avatar1.png", avatar.getStringExtra("avatar"));
        AppTestSupport.click(settings.findViewById(R.id.rl_about));
        assertEquals(MineAboutWeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        String token = token();
        assertEquals(401, statusFor(token)); // known token, unsigned body
        AppTestSupport.click(settings.findViewById(R.id.tv_login_out));
        AppTestSupport.waitUntil(settings::isFinishing);
        // The same token now gets TOKEN_EXPIRED instead of the 401 above, so the logout reached
        // the server and was not only cleared locally.
        assertEquals(ApiServer.TOKEN_EXPIRED, statusFor(token));
        assertEquals("点击登录", MineLoginTest.name(home).getText().toString());
        // Logging out also resets the stored user id to the default.
        assertEquals(Constants.DEFAULT_USERID, PreferencesManager.getInstance().getUserId());
    }

    @Test
    public void threeQuickTapsOnTheLogoSwitchTheEnvironmentAndLogOut() throws Exception {
        MineAboutWeActivity about = Robolectric.buildActivity(MineAboutWeActivity.class).setup().get();
        ImageView logo = about.findViewById(R.id.iv_logo);
        // Each tap follows 300 ms of main-looper time, so three taps span about 900 ms of virtual
        // time.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            logo.performClick();
        }
        CommonHintDialog ask = AppTestSupport.dialog(CommonHintDialog.class);
        assertEquals("是否切换为内部测试环境？", ask.getMessageText().getText().toString());
        // Read before confirming, while it still holds the login's token, so the server can be
        // asked about it afterwards.
        String token = token();
        AppTestSupport.click(ask.findViewById(R.id.tv_confirm));
        // isFormal false means the internal test environment is now the one selected.
        assertFalse(PreferencesManager.getInstance().isFormal());
        // Runs the main-looper work that falls due within one second of the confirm, before
        // waiting for the screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(about::isFinishing);
        assertEquals(ApiServer.TOKEN_EXPIRED, statusFor(token));
        assertEquals("点击登录", MineLoginTest.name(home).getText().toString());
    }
}
