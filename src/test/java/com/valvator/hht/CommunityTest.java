/*
 * Runs the community tab end to end. setUp launches the app from the launcher intent with the
 * agreement accepted, switches the home screen to the community tab and keeps the
 * CommunityInformationFragment's root view, which every test searches. The category tabs and the
 * news list fill asynchronously from the test server, so the helpers tabs() and list() poll until
 * the expected views exist. Paging is driven by calling the SmartRefreshLayout listeners directly.
 * List and expo rows open their detail screens, whose fields and WebView content are then checked.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valvator.hht.activity.CommonLinkDetailActivity;
import com.valvator.hht.activity.CommunityExpoDetailActivity;
import com.valvator.hht.activity.CommunityInformationDetailActivity;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.WelcomeActivity;
import com.valvator.hht.fragment.CommunityInformationFragment;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.util.JavaScriptinterfaceUtil;
import com.valvator.hht.view.CommonWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Text colour of the selected tab; tests compare getCurrentTextColor against it to tell which
     * tab is selected.
     */
    private static final int GREEN = Color.parseColor("#45BF23");

    /**
     * Root view of the community fragment, set in setUp; it stays null if no
     * CommunityInformationFragment is attached, and every lookup through it then throws.
     */
    private View community;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
        Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        HomeMainActivity home = AppTestSupport.next(HomeMainActivity.class);
        AppTestSupport.click(home.findViewById(R.id.cb_commu));
        // The fragment is found by type among those attached to the home screen, not by tag or
        // position.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityInformationFragment) community = f.getView();
        }
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    private LinearLayout tabs() {
        LinearLayout tabs = community.findViewById(R.id.ll_select);
        // Tabs are added once the categories arrive, so an empty container means they have not
        // loaded yet.
        AppTestSupport.waitUntil(() -> tabs.getChildCount() > 0);
        return tabs;
    }

    /** Waits until the list shows count rows whose first title is first. */
    private RecyclerView list(int count, String first) {
        RecyclerView list = community.findViewById(R.id.rv_info);
        // Three conditions are checked together (adapter count, a laid-out first child, and that
        // child's title) so that a list still showing the previous page or category is not taken
        // for the new one.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0
                && first.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        return list;
    }

    private void openRow(int tab, String first, int row) {
        AppTestSupport.click(tabs().getChildAt(tab));
        // In this data tab 2 lists 2 rows, while the other tabs show a full page of 20.
        RecyclerView list = list(tab == 2 ? 2 : 20, first);
        AppTestSupport.click(list.getChildAt(row).findViewById(R.id.rl_item));
    }

    /**
     * Reads by reflection a private field declared on SmartRefreshLayout itself; any lookup or
     * access failure is rethrown as an IllegalStateException.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theNewsListShowsTheCategoriesAndPagesThroughTheSelectedOne() throws Exception {
        LinearLayout tabs = tabs();
        assertEquals(3, tabs.getChildCount());
        assertEquals("行业资讯", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The first category is selected on entry.
        assertEquals(GREEN, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        RecyclerView list = list(20, "苗木行情周报第1期");
        // The displayed date carries a trailing space.
        assertEquals("2026-12-11 ", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

        SmartRefreshLayout refresh = community.findViewById(R.id.refreshLayout);
        // the gestures' listeners as the fragment registered them (no header/footer view here);
        // a page that failed to load is asked for again by the next load-more
        AppTestSupport.unreachable();
        ((OnLoadMoreListener) field(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        AppTestSupport.waitUntil(() -> "响应连接超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.toServer();
        ((OnLoadMoreListener) field(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        // 20 + 3: the second page adds three rows to the first twenty.
        list(23, "苗木行情周报第1期");
        ((OnRefreshListener) field(refresh, "mRefreshListener")).onRefresh(refresh);
        // Refresh goes back to the first page, so the list drops to 20 rows.
        list(20, "苗木行情周报第1期");

        // Selecting another category reloads the list and moves the highlight colour from tab 0 to
        // tab 1.
        AppTestSupport.click(tabs.getChildAt(1));
        list(20, "香樟的冬季养护要点（2）");
        assertEquals(GREEN, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertFalse(GREEN == ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void anArticleShowsItsTitleSourceTimeAndContent() {
        // Opens the first article of the second category.
        openRow(1, "香樟的冬季养护要点（2）", 0);
        CommunityInformationDetailActivity detail = AppTestSupport.next(CommunityInformationDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_tit);
        AppTestSupport.waitUntil(() -> title.getText().length() > 0);
        assertEquals("香樟的冬季养护要点（2）", title.getText().toString());
        assertEquals("花卉通编辑部", ((TextView) detail.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals("2026-12-10 ", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        // The category name appears among the texts of the top block.
        assertTrue(AppTestSupport.texts(detail.findViewById(R.id.ll_top)).contains("养护技术"));
        WebView web = (WebView) ((CommonWebView) detail.findViewById(R.id.wv_article)).getView();
        // The article body is loaded as HTML data through loadDataWithBaseURL, not by URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>第2篇</p>"));
    }

    @Test
    public void anExpoShowsTheRowsItHasAndItsWebsiteOpensTheLinkScreen() {
        openRow(2, "2027 长三角苗木花卉博览会", 0);
        CommunityExpoDetailActivity expo = AppTestSupport.next(CommunityExpoDetailActivity.class);
        TextView website = expo.findViewById(R.id.tv_officialwebsite);
        AppTestSupport.waitUntil(() -> website.getText().length() > 0);
        List<String> texts = AppTestSupport.texts(expo.findViewById(R.id.ll_info));
        // The info block shows the expo's title and date and its filled place and company rows.
        assertTrue(texts.containsAll(List.of("2027 长三角苗木花卉博览会", "2026-12-01 ", "苏州国际博览中心", "苏州园林展览公司")));
        AppTestSupport.click(website);
        CommonLinkDetailActivity link = AppTestSupport.next(CommonLinkDetailActivity.class);
        String url = link.getIntent().getStringExtra(JavaScriptinterfaceUtil.URL_KEY);
        // The website row starts the link screen with the expo's own page on the test server, and
        // the WebView loads exactly that url.
        assertEquals(AppTestSupport.SERVER.baseUrl() + "files/expo-900.html", url);
        WebView web = (WebView) ((CommonWebView) link.findViewById(R.id.wv_link_detail)).getView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The first expo screen is finished before the second row is opened from the same list.
        expo.finish();
        openRow(2, "2027 长三角苗木花卉博览会", 1);
        CommunityExpoDetailActivity bare = AppTestSupport.next(CommunityExpoDetailActivity.class);
        TextView title = bare.findViewById(R.id.tv_tit);
        AppTestSupport.waitUntil(() -> "2027 北方园林绿化展".equals(title.getText().toString()));
        // The second expo has no address, hall, organizer or website, so each of those rows is
        // hidden while the sponsor row stays visible.
        for (int row : new int[]{R.id.rl_address, R.id.rl_expohallname, R.id.rl_organizer, R.id.rl_officialwebsite}) {
            assertEquals(View.GONE, bare.findViewById(row).getVisibility());
        }
        assertEquals(View.VISIBLE, bare.findViewById(R.id.rl_sponsor).getVisibility());
    }
}
