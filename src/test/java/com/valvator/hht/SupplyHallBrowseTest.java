/*
 * Robolectric tests of the home screen's supply hall. They cover paging by pull-to-refresh and
 * load-more, the read mark and tapping through to a supply's detail, the area popup, the rank
 * popup, and a first page answered without a product list. Each test reaches the hall from the
 * launcher intent through home(), which hands back the screen only once the first page is listed.
 * Each test reads the hall with rows(), which keeps only adapter items that are SuppProductsData
 * with a user product id. Tests that change the hall's query wait in reloaded() against a row list
 * captured before the action, so that list must be taken first. The static helpers are also used
 * by the filter and search test classes.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.TradingSupplyActivity;
import com.valvator.hht.activity.WelcomeActivity;
import com.valvator.hht.dialog.CommonWaitingDialog;
import com.valvator.hht.model.SuppProductsData;
import com.valvator.hht.storage.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SupplyHallBrowseTest {

    @Before
    public void setUp() {
        // The agreement flag is stored after reset() so that it holds for this test's launch,
        // which home() expects to end on HomeMainActivity.
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
    }

    /** The home screen as the launcher opens it, with the hall's first page shown. */
    static HomeMainActivity home() {
        // The welcome activity gets the same ACTION_MAIN/LAUNCHER intent the system would send,
        // and next() takes the HomeMainActivity it started. The wait on rows() means every caller
        // receives a screen whose hall already has at least one supply.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        HomeMainActivity home = AppTestSupport.next(HomeMainActivity.class);
        AppTestSupport.waitUntil(() -> rows(home).size() > 0);
        return home;
    }

    /** The supplies the hall lists (header and label rows left out). */
    static List<SuppProductsData> rows(HomeMainActivity home) {
        // ListView.getAdapter() gives the header-wrapping adapter once headers exist, so positions
        // and getCount() here include header and label rows, which the loop then filters out.
        ListView list = home.findViewById(R.id.lv_home);
        List<SuppProductsData> out = new ArrayList<>();
        // The adapter null check is repeated on each pass, so a list without an adapter gives an
        // empty result instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items of other types are dropped, and so are SuppProductsData items with a null user
            // product id, so only real supply rows are counted.
            if (item instanceof SuppProductsData && ((SuppProductsData) item).getUserProductId() != null) {
                out.add((SuppProductsData) item);
            }
        }
        return out;
    }

    /** Waits until the hall shows other rows than before. */
    static List<SuppProductsData> reloaded(HomeMainActivity home, List<SuppProductsData> before) {
        // List.equals compares size and each element in order using SuppProductsData.equals. The
        // wait therefore ends only when the hall differs from before and is not empty. An action
        // whose result equals the old rows does not end it.
        AppTestSupport.waitUntil(() -> !rows(home).equals(before) && !rows(home).isEmpty());
        return rows(home);
    }

    /** Waits with the clock running, so the refresh layout's animations end. */
    static void animateUntil(BooleanSupplier condition) {
        // Each check first advances the paused main looper by 100 ms, so that time-driven work
        // such as the refresh layout's animations can move on between checks.
        AppTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** A finger dragged down over the list. */
    static void pullDown(View v) {
        // Gives a drag from y=100 in twenty ACTION_MOVE steps of 40 px, each 16 ms after the last,
        // so the finger ends at y=900, 800 px below the start. Idling between moves advances
        // SystemClock, so each event carries a later event time with the same down time t0.
        long t0 = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 300, 100 + 40 * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 300, 900, 0));
    }

    @Test
    public void pullToRefreshAndLoadMoreAppendTheNextPagesOnce() {
        HomeMainActivity home = home();
        // The first row of the first page is expected to be pinned, with isTop "1".
        assertEquals("1", rows(home).get(0).getIsTop());
        List<SuppProductsData> first = rows(home);
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        // After the pull, the test waits for the layout to return to RefreshState.None before
        // reading rows. Row 9, the last of a 10-row page, must keep its id.
        pullDown(refresh);
        animateUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(first.get(9).getUserProductId(), rows(home).get(9).getUserProductId());

        // 26 supplies on sale: pages of 10, 10 and 6, then nothing more
        int[] expected = {20, 26, 26};
        // Each autoLoadMore() must be accepted, and the count must reach its value before the next
        // call. The first call giving 20 rather than 30 shows that the refresh did not add a
        // second copy of page one. The third call finds no further page, so the count stays at 26.
        for (int count : expected) {
            assertTrue(refresh.autoLoadMore());
            animateUntil(() -> rows(home).size() == count && refresh.getState() == RefreshState.None);
        }
        // 26 distinct ids among the 26 rows show that no page was appended twice.
        HashSet<String> ids = new HashSet<>();
        for (SuppProductsData row : rows(home)) ids.add(row.getUserProductId());
        assertEquals(26, ids.size());
        // The empty-state view stays hidden because the hall has rows.
        assertEquals(View.GONE, home.findViewById(R.id.ell_no_data).getVisibility());
    }

    @Test
    public void aTappedRowOpensItsSupplyAndRowsAlreadyReadShowTheirMark() {
        // The read list is stored as comma-separated ids before home(), so it is already in place
        // when the rows are first built.
        PreferencesManager.getInstance().setReadSupplyIdList("5023,5013");
        HomeMainActivity home = home();
        ListView list = home.findViewById(R.id.lv_home);
        // Passing a null convertView inflates a fresh row. Position 4 is later matched against
        // rows(home).get(4), so adapter positions equal rows() indices here.
        View third = list.getAdapter().getView(2, null, list);
        assertEquals(View.VISIBLE, third.findViewById(R.id.iv_read).getVisibility());
        View fifth = list.getAdapter().getView(4, null, list);
        assertEquals(View.GONE, fifth.findViewById(R.id.iv_read).getVisibility());

        // Clicking the fifth row starts TradingSupplyActivity with that supply's user product id
        // in the buyProductId extra. It also sets the row's read mark at once, before the detail
        // screen runs.
        AppTestSupport.click(fifth);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TradingSupplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(rows(home).get(4).getUserProductId(), started.getStringExtra("buyProductId"));
        assertEquals(View.VISIBLE, fifth.findViewById(R.id.iv_read).getVisibility());
        // the detail adds the supply to the stored read list
        Robolectric.buildActivity(TradingSupplyActivity.class, started).setup();
        // The stored list is split on commas, and it must now contain the tapped id.
        assertTrue(List.of(PreferencesManager.getInstance().getReadSupplyIdList().split(",")).contains(rows(home).get(4).getUserProductId()));
    }

    @Test
    public void theAreaPopupReloadsTheHallForTheChosenDistrictAndForTheWholeCountry() {
        HomeMainActivity home = home();
        List<SuppProductsData> all = rows(home);
        AppTestSupport.click(home.findViewById(R.id.ll_diqu));
        // The area popup is taken as the latest PopupWindow that the application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        // Each pair is {column id, position}: province 0, then city 1, then district 1. Each pick
        // is made through performItemClick with a freshly built row view.
        for (int[] pick : new int[][]{{R.id.lv_province, 0}, {R.id.lv_city, 1}, {R.id.lv_district, 1}}) {
            ListView column = view.findViewById(pick[0]);
            column.performItemClick(column.getAdapter().getView(pick[1], null, column), pick[1], pick[1]);
        }
        // The chosen district narrows the hall to 4 supplies, each carrying the same full area
        // name, and the area label shows the district alone.
        List<SuppProductsData> district = reloaded(home, all);
        assertEquals("吴中区", ((TextView) home.findViewById(R.id.tv_diqu)).getText().toString());
        for (SuppProductsData row : district) assertEquals("江苏省-苏州市-吴中区", row.getFullAreaName());
        assertEquals(4, district.size());

        // The popup is opened again, and tv_shen clears the area. The hall goes back to a first
        // page of 10 across all areas, and the label reads 全国.
        AppTestSupport.click(home.findViewById(R.id.ll_diqu));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.click(popup.getContentView().findViewById(R.id.tv_shen));
        assertEquals(10, reloaded(home, district).size());
        assertEquals("全国", ((TextView) home.findViewById(R.id.tv_diqu)).getText().toString());
    }

    @Test
    public void aFirstPageWithoutAProductListTakesTheWaitingDialogDown() throws Exception {
        HomeMainActivity home = home();
        AppTestSupport.click(home.findViewById(R.id.ll_pinlei));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The reply server is started only after home() and the popup are up, so the first page
        // came from the usual setup. Its JSON has a data object with no product list.
        HttpServer gateway = AppTestSupport.answering(200, "application/json", "{\"status\":200,\"message\":\"\",\"data\":{}}");
        try {
            AppTestSupport.click(popup.getContentView().findViewById(R.id.rl_integrity));
            // the reload shows the dialog; the answer takes it down
            CommonWaitingDialog waiting = AppTestSupport.dialog(CommonWaitingDialog.class);
            // The dialog object is fetched first and then polled, so the wait follows that same
            // dialog's isShowing().
            AppTestSupport.waitUntil(() -> !waiting.isShowing());
        } finally {
            // stop(0) in finally shuts the server down without delay, even when the wait fails.
            gateway.stop(0);
        }
    }

    @Test
    public void theRankPopupSortsTheHallByIntegrity() {
        // The rank popup's rl_integrity choice reloads the hall, and the rank label then reads 诚信.
        HomeMainActivity home = home();
        List<SuppProductsData> all = rows(home);
        AppTestSupport.click(home.findViewById(R.id.ll_pinlei));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.click(popup.getContentView().findViewById(R.id.rl_integrity));
        List<SuppProductsData> sorted = reloaded(home, all);
        assertEquals("诚信", ((TextView) home.findViewById(R.id.tv_pinlei)).getText().toString());
        // Grades are compared as strings with compareTo, so each grade must be no lower than the
        // next in lexical order. For one-character grades this is the same as numeric order.
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(sorted.get(i - 1).getGrade().compareTo(sorted.get(i).getGrade()) >= 0);
        }
        // The top row carries grade "5".
        assertEquals("5", sorted.get(0).getGrade());
    }
}
