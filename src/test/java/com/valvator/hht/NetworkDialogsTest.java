/*
 * Robolectric tests of how the network layer handles answers, seen on the article detail screen.
 * The cases are an expired login, maintenance, being offline, a refusal with its own message, and
 * an HTML error page in place of an answer. Each test first sets the stub server or the
 * connectivity state. It then opens an article with article(), which starts the screen through
 * Companion.show and returns it. Finally it waits for the dialog or toast that answer must
 * produce.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valvator.hht.activity.CommunityInformationDetailActivity;
import com.valvator.hht.activity.MinePhoneLoginActivity;
import com.valvator.hht.dialog.CommonHintDialog;
import com.valvator.hht.dialog.CommonMaintenanceDialog;
import com.valvator.hht.stubserver.ApiServer;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The answers the network layer handles for every screen, seen on the article screen. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDialogsTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    private static CommunityInformationDetailActivity article(String autoId) {
        // Started from the application context, with "行业资讯" as the third argument; the started
        // activity is then taken from the queue.
        CommunityInformationDetailActivity.Companion.show(RuntimeEnvironment.getApplication(), autoId, "行业资讯");
        return AppTestSupport.next(CommunityInformationDetailActivity.class);
    }

    private static CommonHintDialog hint() {
        // The dialog appears only after the answer arrives; the lambda cannot return it, so it is
        // looked up again after the wait.
        AppTestSupport.waitUntil(() -> AppTestSupport.dialog(CommonHintDialog.class) != null);
        return AppTestSupport.dialog(CommonHintDialog.class);
    }

    private static String message(CommonHintDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void anExpiredLoginShowsTheLoginDialogAndLogsOut() throws Exception {
        ApiServer.Session session = AppTestSupport.login("u-701");
        // The server now treats this session's token as expired, so the article request made with
        // it is refused.
        AppTestSupport.SERVER.expireToken(session.token);

        article("700");
        CommonHintDialog dialog = hint();
        assertEquals("登录已过期，请重新登录", message(dialog));
        // The local logout has already happened while the dialog shows, before anything is tapped:
        // the user id and the token are back to their defaults.
        assertEquals(Constants.DEFAULT_USERID, PreferencesManager.getInstance().getUserId());
        assertEquals(Constants.DEFAULT_NOLOGIN_TOKEN,
                new JSONObject(PreferencesManager.getInstance().getLoginAndRandomkey()).getString("token"));
        AppTestSupport.click(dialog.findViewById(R.id.tv_confirm));
        // Confirming the dialog leads to the login screen.
        AppTestSupport.next(MinePhoneLoginActivity.class);
    }

    @Test
    public void maintenanceShowsItsDialogWhoseBackLeavesTheApp() {
        AppTestSupport.SERVER.setMaintenance(true);
        CommunityInformationDetailActivity screen = article("700");
        AppTestSupport.waitUntil(() -> AppTestSupport.dialog(CommonMaintenanceDialog.class) != null);
        CommonMaintenanceDialog dialog = AppTestSupport.dialog(CommonMaintenanceDialog.class);
        assertTrue(dialog.isShowing());
        // Back on the maintenance dialog finishes the screen beneath it.
        dialog.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineShowsTheNetworkErrorAndSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports that there is no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        CommunityInformationDetailActivity screen = article("700");
        assertEquals("当前网络中断,请检查网络连接", message(hint()));
        // nothing went out, so nothing comes back to fill the screen
        long end = System.nanoTime() + 500_000_000L;
        while (System.nanoTime() < end) shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_tit)).getText().toString());
    }

    @Test
    public void anotherStatusGivesTheScreenItsMessage() {
        // An id the server does not know: the server's own message for it reaches the screen as a
        // toast.
        article("no-such-article");
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorPageInsteadOfAnAnswerReachesTheScreenAsAFailure() throws Exception {
        // A separate HttpServer that answers with a 502 and an HTML page instead of JSON. The
        // screen must report this as a failure, shown as the timeout toast.
        HttpServer gateway = AppTestSupport.answering(502, "text/html", "<html><body>502 Bad Gateway</body></html>");
        try {
            article("700");
            AppTestSupport.waitUntil(() -> "响应连接超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stopped with no delay in finally, so the server is shut down even when the wait
            // fails.
            gateway.stop(0);
        }
    }
}
