/*
 * Robolectric tests of the hall's search screen, HomeSearchActivity. They cover hot words and
 * suggestions with the typed text highlighted, recording a searched word in history, and the label
 * row under a result. They also cover clearing the search chip, suggestions from a bare server
 * reply, and the refusal of empty input. openSearch, returnResult and clickItem are reused by the
 * filter tests. returnResult plays the system's part by handing the search screen's result code
 * and intent to the home screen's shadow, so it must follow the search screen finishing.
 */
package com.valvator.hht;

import static com.valvator.hht.SupplyHallBrowseTest.home;
import static com.valvator.hht.SupplyHallBrowseTest.reloaded;
import static com.valvator.hht.SupplyHallBrowseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.HomeSearchActivity;
import com.valvator.hht.model.SuppProductsData;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.view.CommonSupplyHallLabelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplyHallSearchTest {

    @Before
    public void setUp() {
        // The per-test setup matches the browse and filter tests.
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
    }

    static HomeSearchActivity openSearch(HomeMainActivity home) {
        // Tapping rl_sousuo starts the search screen, and next() takes that activity.
        AppTestSupport.click(home.findViewById(R.id.rl_sousuo));
        return AppTestSupport.next(HomeSearchActivity.class);
    }

    /** The search screen's result handed back to the home screen, as the system does. */
    static void returnResult(HomeMainActivity home, Activity search) {
        // The isFinishing check comes first so that the result is taken only after the search
        // screen has set it and closed.
        assertTrue(search.isFinishing());
        // receiveResult matches the search activity's own starting intent to the pending request,
        // so the home screen gets its usual result callback.
        shadowOf(home).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    static void clickItem(AdapterView<?> list, int position) {
        // A fresh row view is built for the position, and the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aChosenSuggestionIsRecordedAndFiltersTheHallWithItsLabelsUntilTheChipIsCleared() {
        // The session is logged in through AppTestSupport.login("hall-search") before the hall is
        // opened.
        AppTestSupport.login("hall-search");
        HomeMainActivity home = home();
        List<SuppProductsData> all = rows(home);
        HomeSearchActivity search = openSearch(home);
        AdapterView<?> hot = search.findViewById(R.id.gv_lishi1);
        // The wait needs more than one hot word before the first one is read.
        AppTestSupport.waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 1);
        // the most offered products come first: 红叶石楠 (8 on sale), then 香樟 (6)
        assertEquals("[红叶石楠]", AppTestSupport.texts(hot.getAdapter().getView(0, null, hot)).toString());

        ((EditText) search.findViewById(R.id.ccet_search)).setText("樟");
        // Typing 樟 must produce at least one suggestion.
        ListView suggestions = search.findViewById(R.id.lv_sous);
        AppTestSupport.waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        TextView first = suggestions.getAdapter().getView(0, null, suggestions).findViewById(R.id.tv_text);
        Spanned text = (Spanned) first.getText();
        assertEquals("香樟", text.toString());
        // The ForegroundColorSpan starts at index 1, which is where 樟 sits in 香樟, so only the
        // typed part is coloured.
        assertEquals(1, text.getSpanStart(text.getSpans(0, 2, ForegroundColorSpan.class)[0]));
        clickItem(suggestions, 0);
        returnResult(home, search);

        // The result fills the search label with 香樟, and the hall lists exactly six supplies, all
        // with that product name.
        List<SuppProductsData> found = reloaded(home, all);
        assertEquals("香樟", ((TextView) home.findViewById(R.id.tv_search)).getText().toString());
        assertEquals(6, found.size());
        for (SuppProductsData row : found) assertEquals("香樟", row.getProductName());
        // the label row offers the other trees of its category; a label searches its name
        ListView list = home.findViewById(R.id.lv_home);
        // The wait lasts until label() finds a label row among the adapter's views.
        AppTestSupport.waitUntil(() -> label(list) != null);
        CommonSupplyHallLabelView labels = label(list);
        assertEquals("[紫薇, 银杏, 红枫]", AppTestSupport.texts(labels).toString());
        // Child 1 of the label view's first group is tapped, and the reload must list only 银杏
        // rows.
        AppTestSupport.click(((ViewGroup) labels.getChildAt(0)).getChildAt(1));
        for (SuppProductsData row : reloaded(home, found)) assertEquals("银杏", row.getProductName());

        // the search screen now shows the recorded word in the history
        search = openSearch(home);
        // The history grid's first item must be 香樟, the word chosen from the suggestions.
        AdapterView<?> history = search.findViewById(R.id.gv_lishi);
        AppTestSupport.waitUntil(() -> history.getAdapter() != null);
        assertEquals("[香樟]", AppTestSupport.texts(history.getAdapter().getView(0, null, history)).toString());
        // The search screen is closed without handing back any result, so the hall keeps its rows
        // for the chip check below.
        search.finish();

        List<SuppProductsData> before = rows(home);
        // Tapping the chip ll_search_value clears the search. The hall returns to a first page of
        // 10, and ll_search_bg is shown.
        AppTestSupport.click(home.findViewById(R.id.ll_search_value));
        assertEquals(10, reloaded(home, before).size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_search_bg).getVisibility());
    }

    static CommonSupplyHallLabelView label(ListView list) {
        // Every position is built afresh, and the first view that is a CommonSupplyHallLabelView
        // is returned. If there is none the result is null, which the caller's wait relies on.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof CommonSupplyHallLabelView) return (CommonSupplyHallLabelView) row;
        }
        return null;
    }

    @Test
    public void aRecordedWordWithoutSuggestionsAndSuggestionsWithoutAStatusAreReturned() throws Exception {
        AppTestSupport.login("hall-search-none");
        HomeMainActivity home = home();
        HomeSearchActivity search = openSearch(home);
        // no product holds the word: the server answers no suggestions; the search button records it
        ((EditText) search.findViewById(R.id.ccet_search)).setText("无此苗");
        // The wait lasts until iv_search shows after the typing, and only then is it tapped.
        AppTestSupport.waitUntil(() -> search.findViewById(R.id.iv_search).getVisibility() == View.VISIBLE);
        AppTestSupport.click(search.findViewById(R.id.iv_search));
        // A new search screen lists the recorded word at history position 0. Picking it must
        // finish the screen.
        HomeSearchActivity again = openSearch(home);
        AdapterView<?> history = again.findViewById(R.id.gv_lishi);
        AppTestSupport.waitUntil(() -> history.getAdapter() != null);
        clickItem(history, 0);
        AppTestSupport.waitUntil(again::isFinishing);
        Intent result = shadowOf(again).getResultIntent();
        // The word comes back in productname with an empty productId.
        assertEquals("无此苗", result.getStringExtra("productname"));
        assertEquals("", result.getStringExtra("productId"));

        HomeSearchActivity third = openSearch(home);
        // The server is started only after the third search screen opens. Its reply holds one
        // params entry with only a productname.
        HttpServer gateway = AppTestSupport.answering(200, "application/json",
                "{\"status\":200,\"message\":\"\",\"data\":{\"params\":[{\"productname\":\"香樟\"}]}}");
        try {
            ((EditText) third.findViewById(R.id.ccet_search)).setText("樟");
            ListView suggestions = third.findViewById(R.id.lv_sous);
            AppTestSupport.waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
            clickItem(suggestions, 0);
            assertEquals("香樟", shadowOf(third).getResultIntent().getStringExtra("productname"));
        } finally {
            gateway.stop(0);
        }
    }

    @Test
    public void anEmptySearchIsRefusedAndEmptyTextShowsNoSuggestions() {
        HomeSearchActivity search = openSearch(home());
        // Searching with an empty field shows the toast, and the screen stays open.
        AppTestSupport.click(search.findViewById(R.id.iv_search));
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        assertFalse(search.isFinishing());

        EditText input = search.findViewById(R.id.ccet_search);
        input.setText("红");
        ListView suggestions = search.findViewById(R.id.lv_sous);
        AppTestSupport.waitUntil(() -> suggestions.getVisibility() == View.VISIBLE);
        // A single space hides the suggestions at once, with no wait, and brings ll_shousou back.
        // Text of only whitespace is treated like empty text.
        input.setText(" ");
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_shousou).getVisibility());
    }
}
