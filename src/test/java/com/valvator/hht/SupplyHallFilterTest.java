/*
 * Robolectric tests of the hall's filter form, the CommonChooseSpecificationActivity opened from
 * the home screen. A filled form narrows the hall and opens again with its values, and bad ranges
 * are refused with a toast. A failed form load can be retried, and a search's main-area header
 * filters the hall by area and unmasks its prices. Form rows are addressed by one index that runs
 * over the core group and then the more group, through row(). The form's result reaches the home
 * screen through returnResult, which needs the form to be finishing. The change to the hall is
 * then awaited with reloaded against rows captured beforehand.
 */
package com.valvator.hht;

import static com.valvator.hht.SupplyHallBrowseTest.home;
import static com.valvator.hht.SupplyHallBrowseTest.reloaded;
import static com.valvator.hht.SupplyHallBrowseTest.rows;
import static com.valvator.hht.SupplyHallSearchTest.clickItem;
import static com.valvator.hht.SupplyHallSearchTest.openSearch;
import static com.valvator.hht.SupplyHallSearchTest.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvator.hht.activity.CommonChooseSpecificationActivity;
import com.valvator.hht.activity.CommonLinkDetailActivity;
import com.valvator.hht.activity.HomeMainActivity;
import com.valvator.hht.activity.HomeSearchActivity;
import com.valvator.hht.dialog.CommonChooseIntegrityLevelDialog;
import com.valvator.hht.model.SuppProductsData;
import com.valvator.hht.storage.PreferencesManager;
import com.valvator.hht.view.CommonSupplyMianAreaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplyHallFilterTest {

    @Before
    public void setUp() {
        // The per-test setup is the same as in the other hall test classes: a reset, then the
        // stored agreement flag.
        AppTestSupport.reset();
        PreferencesManager.getInstance().setAgreementAgree(true);
    }

    static CommonChooseSpecificationActivity openFilter(HomeMainActivity home) {
        // openFilter returns only once the core group has children, so callers can index rows
        // straight away.
        AppTestSupport.click(home.findViewById(R.id.ll_shuax));
        CommonChooseSpecificationActivity filter = AppTestSupport.next(CommonChooseSpecificationActivity.class);
        ViewGroup core = filter.findViewById(R.id.ll_core);
        AppTestSupport.waitUntil(() -> core.getChildCount() > 0);
        return filter;
    }

    /** The form row of a param: core rows first, then the secondary ones. */
    static View row(CommonChooseSpecificationActivity filter, int index) {
        // For example, with 3 core rows, indices 0 to 2 are core children 0 to 2, index 3 is child
        // 0 of ll_more, and index 5 is its child 2.
        ViewGroup core = filter.findViewById(R.id.ll_core);
        ViewGroup more = filter.findViewById(R.id.ll_more);
        return index < core.getChildCount() ? core.getChildAt(index) : more.getChildAt(index - core.getChildCount());
    }

    /**
     * range() writes min into ed_value_1 and max into ed_value_2. An empty string leaves that
     * field blank.
     */
    static void range(View row, String min, String max) {
        ((EditText) row.findViewById(R.id.ed_value_1)).setText(min);
        ((EditText) row.findViewById(R.id.ed_value_2)).setText(max);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The ids keep the hall's order, so a toString of the list checks both the members and their
     * order.
     */
    static List<String> ids(List<SuppProductsData> rows) {
        List<String> ids = new ArrayList<>();
        for (SuppProductsData row : rows) ids.add(row.getUserProductId());
        return ids;
    }

    @Test
    public void theFilterFormFiltersTheHallAndOpensAgainWithItsValues() {
        HomeMainActivity home = home();
        List<SuppProductsData> all = rows(home);
        CommonChooseSpecificationActivity filter = openFilter(home);
        // the general form: 高度, 冠幅, 价格范围, then 种植方式, 苗木等级, 诚信等级, 供应信息 under 更多
        assertEquals(3, ((ViewGroup) filter.findViewById(R.id.ll_core)).getChildCount());
        // Tapping rl_more shows the ll_more group, whose rows row() reaches from index 3 on.
        AppTestSupport.click(filter.findViewById(R.id.rl_more));
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_more).getVisibility());
        // Row 0 gets height 100 to 250, and row 3 gets its first checkbox.
        range(row(filter, 0), "100", "250");
        AppTestSupport.click(row(filter, 3).findViewById(R.id.cb_1));
        AppTestSupport.click(row(filter, 4).findViewById(R.id.tv_value2));
        // The grade picker is a DialogFragment looked up by the empty tag. Its first list item is
        // then picked.
        DialogFragment grades = (DialogFragment) filter.getFragmentManager().findFragmentByTag("");
        clickItem((AdapterView<?>) grades.getDialog().findViewById(R.id.listview), 0);
        // Row 5 opens CommonChooseIntegrityLevelDialog, and rl_level3 is picked from it. The row's
        // text then reads 诚信等级≥ 3 级.
        AppTestSupport.click(row(filter, 5).findViewById(R.id.tv_value2));
        AppTestSupport.click(AppTestSupport.dialog(CommonChooseIntegrityLevelDialog.class).findViewById(R.id.rl_level3));
        assertEquals("诚信等级≥ 3 级", text(row(filter, 5), R.id.tv_value2));
        // Committing must finish the form, because returnResult asserts isFinishing before it
        // hands the result to home.
        AppTestSupport.click(filter.findViewById(R.id.tv_commit));
        returnResult(home, filter);

        // 高度 100-250, 地栽苗, 特级, grade 3 or more
        assertEquals("[5019, 5010]", ids(reloaded(home, all)).toString());
        // Only 5019 and 5010 pass all four conditions, in that order. The filter label's text
        // color is then 0xFFF65D00.
        assertEquals(0xFFF65D00, ((TextView) home.findViewById(R.id.tv_shaixuan)).getCurrentTextColor());

        // When reopened, the form shows the values it sent last time: 250 as the height maximum
        // and 特级 as the grade.
        filter = openFilter(home);
        assertEquals("250", text(row(filter, 0), R.id.ed_value_2));
        assertEquals("特级", text(row(filter, 4), R.id.tv_value2));
        AppTestSupport.click(filter.findViewById(R.id.tv_reset));
        // filter is assigned twice, so it is not effectively final. The copy into form is what
        // lets the lambda below use it.
        CommonChooseSpecificationActivity form = filter;
        // The wait is needed because the reset only shows as an empty maximum field once it has
        // taken effect. The grade row then falls back to its prompt text.
        AppTestSupport.waitUntil(() -> text(row(form, 0), R.id.ed_value_2).isEmpty());
        assertEquals("请选择苗木等级", text(row(filter, 4), R.id.tv_value2));
    }

    @Test
    public void aWrongRangeIsRefusedWithItsMessage() {
        CommonChooseSpecificationActivity filter = openFilter(home());
        // Each case is {row index, min, max, expected toast}, where row 0 is height and row 2 is
        // price. For example, case two leaves height at 0.5 to blank and must be refused as under
        // 1 cm.
        String[][] cases = {{"0", "200", "100", "范围开始值不能大于结束值"}, {"0", "0.5", "", "高度不能小于1厘米"},
                {"2", "", "80", "请输入最低价"}, {"2", "90", "80", "价格范围最低价不能大于最高价"}};
        for (String[] c : cases) {
            // Row 0 is cleared before each case, so a height range left over from an earlier case
            // cannot raise a different message first.
            range(row(filter, 0), "", "");
            range(row(filter, Integer.parseInt(c[0])), c[1], c[2]);
            AppTestSupport.click(filter.findViewById(R.id.tv_commit));
            assertTrue(c[3], ShadowToast.showedToast(c[3]));
            // After every refused commit the form must stay open.
            assertFalse(filter.isFinishing());
        }
    }

    @Test
    public void theFormShowsAgainWhenItsLoadIsRetriedAfterAFailure() throws Exception {
        HomeMainActivity home = home();
        // The unreachable setting applies only inside try. finally calls toServer() even if the
        // wait fails, so the retry below can load.
        AppTestSupport.unreachable();
        CommonChooseSpecificationActivity filter;
        try {
            AppTestSupport.click(home.findViewById(R.id.ll_shuax));
            filter = AppTestSupport.next(CommonChooseSpecificationActivity.class);
            View form = filter.findViewById(R.id.sv_info);
            // sv_info going GONE is the sign this test takes that the form load failed.
            AppTestSupport.waitUntil(() -> form.getVisibility() == View.GONE);
        } finally {
            AppTestSupport.toServer();
        }

        // tv_refresh retries the load. Success brings back the 3 core rows and makes sv_info
        // visible again.
        AppTestSupport.click(filter.findViewById(R.id.tv_refresh));
        ViewGroup core = filter.findViewById(R.id.ll_core);
        AppTestSupport.waitUntil(() -> core.getChildCount() == 3);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.sv_info).getVisibility());
    }

    @Test
    public void theMainAreasOfASearchFilterTheHallAndTheirPricesUnmaskThenOpenTheMarket() {
        AppTestSupport.login("hall-price");
        HomeMainActivity home = home();
        // Typing 红叶 into the search field must produce at least one suggestion before the first
        // one is picked.
        HomeSearchActivity search = openSearch(home);
        ((EditText) search.findViewById(R.id.ccet_search)).setText("红叶");
        ListView suggestions = search.findViewById(R.id.lv_sous);
        AppTestSupport.waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        clickItem(suggestions, 0);
        // The rows are captured after the pick but before returnResult, because the hall changes
        // only once the result reaches home.
        List<SuppProductsData> all = rows(home);
        returnResult(home, search);
        List<SuppProductsData> found = reloaded(home, all);
        ListView list = home.findViewById(R.id.lv_home);
        // The main-area header is waited for as the list's only header view.
        AppTestSupport.waitUntil(() -> list.getHeaderViewsCount() == 1);
        // Position 0 of the wrapped adapter is the header view itself, so it is cast to
        // CommonSupplyMianAreaView.
        CommonSupplyMianAreaView header = (CommonSupplyMianAreaView) list.getAdapter().getView(0, null, list);
        AdapterView<?> areas = header.findViewById(R.id.gridview);
        AdapterView<?> prices = header.findViewById(R.id.gridview_price);
        // 红叶石楠: three supplies in 苏州 (30, 215 and 118 元), two in 杭州, one each in 南京 and 潍坊
        assertEquals("[江苏省-苏州市:****元]", AppTestSupport.texts(prices.getAdapter().getView(0, null, prices)).toString());
        // Prices show masked as ****元 until unlocked. There are 4 areas: 苏州, 杭州, 南京 and 潍坊.
        assertEquals(4, areas.getAdapter().getCount());

        // Tapping the first area's name narrows the hall to its three supplies in the order shown,
        // and the area label reads 江苏省-苏州市.
        AppTestSupport.click(areas.getAdapter().getView(0, null, areas).findViewById(R.id.tv_name));
        List<SuppProductsData> suzhou = reloaded(home, found);
        assertEquals("江苏省-苏州市", ((TextView) home.findViewById(R.id.tv_diqu)).getText().toString());
        assertEquals("[5001, 5025, 5006]", ids(suzhou).toString());

        // The first tap on tv_examineprice unmasks the prices and changes the button text. The 121
        // that follows equals the mean of 30, 215 and 118, since 363 / 3 = 121.
        TextView button = header.findViewById(R.id.tv_examineprice);
        AppTestSupport.click(button);
        AppTestSupport.waitUntil(() -> "查看行情指数".equals(button.getText().toString()));
        assertEquals("[江苏省-苏州市:121元]", AppTestSupport.texts(prices.getAdapter().getView(0, null, prices)).toString());
        // the next looks open the market page: once more allowed, then refused with 1521
        for (int look = 0; look < 2; look++) {
            AppTestSupport.click(button);
            // The wait uses peekNextStartedActivity, so the intent stays queued for
            // getNextStartedActivity to take. Each of the two taps must start
            // CommonLinkDetailActivity.
            AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommonLinkDetailActivity.class.getName(), market.getComponent().getClassName());
        }
    }
}
