/*
 * Covers app start from the launcher: WelcomeActivity finishes and hands over to HomeMainActivity,
 * whose first tab fills a supply list from the test server. The agreement tests leave consent
 * unset so the proposal dialog appears. They then check that agreeing is stored, and that
 * disagreeing offers a link back to the proposal. The remaining tests switch the tab pages, check
 * that Back keeps the home screen alive, and check that the stored area dictionary is fetched
 * again only when its stored version differs.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.KeyEvent;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.dialog.CommonAgreementDisagreeDialog;
import com.valvator.hht.dialog.CommonAgreementProposedDialog;
import com.valvator.hht.activity.WelcomeActivity;
import com.valvator.hht.model.SuppProductsData;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.DictUtil;
import com.valvator.hht.view.CommonViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /**
     * Starts the welcome screen as the launcher would; it must finish at once, and the home screen
     * it starts is returned.
     */
    private HomeMainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertTrue(welcome.isFinishing());
        return AppTestSupport.next(HomeMainActivity.class);
    }

    private static ListView hall(HomeMainActivity home) {
        ListView list = home.findViewById(R.id.lv_home);
        // The list fills after a server reply, so this waits for an adapter with at least one row.
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void launcherOpensTheHomeWithTheSupplyHallFromTheServer() {
        PreferencesManager.getInstance().setAgreementAgree(true);
        ListView list = hall(launch());
        // the server sorts its top supply first and fills one page
        SuppProductsData first = (SuppProductsData) list.getAdapter().getItem(0);
        // isTop is compared as the string "1", the form in which the model holds it.
        assertEquals("1", first.getIsTop());
        // One page holds 10 rows.
        assertEquals(10, list.getAdapter().getCount());
        // With consent already stored, no proposal dialog is created.
        assertNull(AppTestSupport.dialog(CommonAgreementProposedDialog.class));
    }

    @Test
    public void agreeingIsStoredAndNotAskedAgain() {
        launch();
        // Consent is not stored, so the proposal dialog shows over the home screen.
        Dialog proposed = AppTestSupport.dialog(CommonAgreementProposedDialog.class);
        assertTrue(proposed.isShowing());
        AppTestSupport.click(proposed.findViewById(R.id.tv_comfit));
        assertFalse(proposed.isShowing());
        assertTrue(PreferencesManager.getInstance().getAgreementAgree());

        launch();
        // The second launch creates no new proposal dialog: the dialog found is still the first
        // instance.
        assertEquals(proposed, AppTestSupport.dialog(CommonAgreementProposedDialog.class));
    }

    @Test
    public void disagreeingAsksAgainAndItsLinkReopensTheAgreement() {
        launch();
        Dialog proposed = AppTestSupport.dialog(CommonAgreementProposedDialog.class);
        AppTestSupport.click(proposed.findViewById(R.id.tv_cancel));
        Dialog disagree = AppTestSupport.dialog(CommonAgreementDisagreeDialog.class);
        assertTrue(disagree.isShowing());
        // Cancelling stores nothing, so consent stays false.
        assertFalse(PreferencesManager.getInstance().getAgreementAgree());

        TextView hint = disagree.findViewById(R.id.tv_hint);
        Spanned text = (Spanned) hint.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The hint holds exactly one clickable span; clicking it closes the disagree dialog and
        // shows the proposal again.
        assertEquals(1, links.length);
        links[0].onClick(hint);
        assertFalse(disagree.isShowing());
        assertTrue(proposed.isShowing());
    }

    @Test
    public void theTabButtonsSwitchThePages() {
        PreferencesManager.getInstance().setAgreementAgree(true);
        HomeMainActivity home = launch();
        CommonViewPager pager = home.findViewById(R.id.cvp_home);
        // The three tab buttons select pager pages 1, 2 and 0 in the order they are clicked.
        AppTestSupport.click(home.findViewById(R.id.cb_commu));
        assertEquals(1, pager.getCurrentItem());
        AppTestSupport.click(home.findViewById(R.id.cb_my));
        assertEquals(2, pager.getCurrentItem());
        AppTestSupport.click(home.findViewById(R.id.cb_home));
        assertEquals(0, pager.getCurrentItem());
        // Back sends the task to the background instead of closing the home screen
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both halves of the Back key are dispatched, so the activity receives a full key press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theAreaDictionaryIsStoredAndOnlyFetchedWhenItsVersionChanged() {
        PreferencesManager.getInstance().setAgreementAgree(true);
        launch();
        // The stored area version stays empty until the dictionary has been fetched and saved.
        AppTestSupport.waitUntil(() -> !PreferencesManager.getInstance().getAreaVersion().isEmpty());
        // DictUtil reads the province list back from the stored data.
        assertEquals("江苏省", DictUtil.getProvinceData().get(0).getAreaName());
        assertEquals(2, DictUtil.getProvinceData().get(0).getCityList().size());

        // same version: the stored list is kept as it is
        PreferencesManager.getInstance().setAreaList("[]");
        // hall() waits for the supply list, which gives the start-up requests time to run before
        // the stored list is checked.
        hall(launch());
        // The "[]" placeholder survives, so with an unchanged version the list is not fetched
        // again.
        assertEquals("[]", PreferencesManager.getInstance().getAreaList());

        // another version: the list is fetched again
        PreferencesManager.getInstance().setAreaVersion("old");
        // After "old" is stored as the version, the app sees a mismatch and replaces both the
        // version and the list.
        launch();
        AppTestSupport.waitUntil(() -> !"old".equals(PreferencesManager.getInstance().getAreaVersion()));
        // The refetched list replaces the empty placeholder and holds 4 provinces.
        assertEquals(4, DictUtil.getProvinceData().size());
    }
}
