/*
 * Exercises phone login. The Mine tab's name opens the login screen; a code is requested there and
 * read back from the stub server's UserApi, and logging in stores the user id, keys and user data
 * in preferences. The static helpers mineTab, enterPhoneAndCode, login and name are
 * package-visible, so other tests in the package can reach a logged-in state the same way. Further
 * tests cover the code countdown, a wrong code, a malformed phone, repeat logins of one phone and
 * the agreement links. setUp stores consent, so the home screen opens without its consent dialog.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvator.hht.activity.CommonLinkDetailActivity;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.activity.WelcomeActivity;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.stubserver.UserApi;
import com.valvator.hht.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** The home screen on its Mine tab, started as the launcher starts it. */
    static HomeMainActivity mineTab() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        HomeMainActivity home = AppTestSupport.next(HomeMainActivity.class);
        AppTestSupport.click(home.findViewById(R.id.cb_my));
        // Idles the main looper so the tab switch, and any work it posts, has run before the
        // caller reads the tab.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Asks for the SMS code and types the one the server sent to the phone. */
    static void enterPhoneAndCode(MinePhoneLoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        AppTestSupport.click(login.findViewById(R.id.btn_yzm));
        // The code is known only once the stub server has recorded one for that phone, so
        // UserApi.lastCode is polled before the code is typed.
        AppTestSupport.waitUntil(() -> UserApi.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.ed_phone_code)).setText(UserApi.lastCode(phone));
    }

    /** Logs in through the login screen as a user does; returns once it has closed. */
    static void login(MinePhoneLoginActivity login, String phone) {
        enterPhoneAndCode(login, phone);
        // The agreement box must be ticked before confirming; otherwise confirm only shows the
        // hint.
        AppTestSupport.click(login.findViewById(R.id.iv_agree));
        AppTestSupport.click(login.findViewById(R.id.tv_comfirm));
        // Returns only after the login screen finishes, which happens once the server accepts the
        // login.
        AppTestSupport.waitUntil(login::isFinishing);
    }

    static TextView name(HomeMainActivity home) {
        return home.findViewById(R.id.tv_txt_name);
    }

    @Test
    public void theNameOnTheMineTabLogsInAndTheTabShowsTheUser() {
        HomeMainActivity home = mineTab();
        // Placeholder text shown while logged out.
        assertEquals("点击登录", name(home).getText().toString());
        AppTestSupport.click(name(home));
        MinePhoneLoginActivity login = AppTestSupport.next(MinePhoneLoginActivity.class);

        enterPhoneAndCode(login, "13900000009");
        TextView codeButton = login.findViewById(R.id.btn_yzm);
        // After a code request, the button switches to the countdown text and a toast reports that
        // the SMS is being sent.
        AppTestSupport.waitUntil(() -> codeButton.getText().toString().startsWith("倒计时"));
        assertEquals("短信发送中,请耐心等待", ShadowToast.getTextOfLatestToast());
        // without the agreement the confirm only shows the hint
        View hint = login.findViewById(R.id.ll_hint);
        // Confirming before ticking the agreement reveals the hint; ticking hides it again, as
        // INVISIBLE rather than GONE.
        AppTestSupport.click(login.findViewById(R.id.tv_comfirm));
        assertEquals(View.VISIBLE, hint.getVisibility());
        AppTestSupport.click(login.findViewById(R.id.iv_agree));
        assertEquals(View.INVISIBLE, hint.getVisibility());
        AppTestSupport.click(login.findViewById(R.id.tv_comfirm));
        AppTestSupport.waitUntil(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The display name comes from the server and ends with the last four digits of
        // 13900000009.
        AppTestSupport.waitUntil(() -> name(home).getText().toString().equals("苗友0009"));
        // A successful login replaces the default user id in preferences.
        assertNotEquals(Constants.DEFAULT_USERID, PreferencesManager.getInstance().getUserId());
        assertTrue(PreferencesManager.getInstance().getLoginAndRandomkey().contains("randomKey"));
        assertTrue(PreferencesManager.getInstance().getUserData().contains("13900000009"));
    }

    @Test
    public void theCodeCountsDownAndAWrongCodeOrPhoneIsRefused() {
        MinePhoneLoginActivity login = Robolectric.buildActivity(MinePhoneLoginActivity.class).setup().get();
        TextView codeButton = login.findViewById(R.id.btn_yzm);
        AppTestSupport.click(codeButton);
        // An empty phone number is refused with a toast before any request is made.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        enterPhoneAndCode(login, "13900000010");
        AppTestSupport.waitUntil(() -> codeButton.getText().toString().startsWith("倒计时"));
        // One second in, the label reads 59; 60 more seconds end the countdown, and the button
        // offers a new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("倒计时(59)秒", codeButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", codeButton.getText().toString());

        AppTestSupport.click(login.findViewById(R.id.iv_agree));
        EditText code = login.findViewById(R.id.ed_phone_code);
        String right = code.getText().toString();
        // Sets the sixth character to 2 if it was 1 and to 1 otherwise, so the typed code differs
        // from the one sent; this needs a code of at least six characters.
        code.setText(right.substring(0, 5) + (right.charAt(5) == '1' ? '2' : '1'));
        AppTestSupport.click(login.findViewById(R.id.tv_comfirm));
        AppTestSupport.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The refused login leaves the default user id in place.
        assertEquals(Constants.DEFAULT_USERID, PreferencesManager.getInstance().getUserId());

        ((EditText) login.findViewById(R.id.ed_phone)).setText("1390000001");
        // A 10-digit number fails the local format check, so its toast is already shown without
        // any wait.
        AppTestSupport.click(login.findViewById(R.id.tv_comfirm));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The code button applies the same check; because that text is already the latest toast,
        // the new toast is detected by the toast count.
        int toasts = ShadowToast.shownToastCount();
        AppTestSupport.click(codeButton);
        AppTestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondLoginOfThePhoneIsTheSameUser() {
        // Two logins with one phone keep the same user id but store a different key string each
        // time.
        login(Robolectric.buildActivity(MinePhoneLoginActivity.class).setup().get(), "13900000011");
        String first = PreferencesManager.getInstance().getUserId();
        String firstKeys = PreferencesManager.getInstance().getLoginAndRandomkey();
        login(Robolectric.buildActivity(MinePhoneLoginActivity.class).setup().get(), "13900000011");
        assertEquals(first, PreferencesManager.getInstance().getUserId());
        assertNotEquals(firstKeys, PreferencesManager.getInstance().getLoginAndRandomkey());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        MinePhoneLoginActivity login = Robolectric.buildActivity(MinePhoneLoginActivity.class).setup().get();
        TextView agree = login.findViewById(R.id.tv_agree);
        Spanned text = (Spanned) agree.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text holds two links; the second opens the link screen with extras that
        // include the privacy-policy title.
        assertEquals(2, links.length);
        links[1].onClick(agree);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(CommonLinkDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(String.valueOf(page.getExtras()).contains("隐私政策"));
    }
}
