/*
 * Robolectric tests of the supply detail screen, filled from the stub server's detail and
 * recommendations for a product id. open starts the screen and waits until either the
 * recommendation grid has an adapter or the failed panel shows. Because either ends the wait,
 * failed supplies return too, and the call and viewer tests reuse it. The tests check the image
 * pager and its thumbnails, price and unit, the parameter grid, and the tab scrolling. They also
 * cover a failed request with retry, the failed panel, and a recommendation opening its own
 * detail.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ScrollView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.valvator.hht.activity.TradingSupplyActivity;
import com.valvator.hht.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplyDetailTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** The detail as a caller opens it, once the server's detail and recommendations arrived. */
    static TradingSupplyActivity open(String userProductId) {
        TradingSupplyActivity.show(RuntimeEnvironment.getApplication(), userProductId);
        TradingSupplyActivity detail = AppTestSupport.next(TradingSupplyActivity.class);
        GridView recommend = detail.findViewById(R.id.gv_recommend);
        // Either condition ends the wait: a loaded detail shows its recommendations, a failed
        // supply shows ll_fail instead.
        AppTestSupport.waitUntil(() -> recommend.getAdapter() != null
                || detail.findViewById(R.id.ll_fail).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String text(TradingSupplyActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailIsFilledFromTheServer() {
        TradingSupplyActivity detail = open("5003");
        ViewPager pager = detail.findViewById(R.id.vp_loop_act);
        // Supply 5003 has three images: three pages, the indicator counting from 1, and three
        // thumbnails.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1 / 3", text(detail, R.id.tv_indicator));
        LinearLayout thumbs = detail.findViewById(R.id.ll_png);
        assertEquals(3, thumbs.getChildCount());
        // the seller's shooting time and place under the first and the third image only
        assertEquals("2026-12-01 09:30  江苏省南京市江宁区", AppTestSupport.texts(thumbs.getChildAt(0)).get(0));
        // The second thumbnail has no text views with text, since only the first and third images
        // carry the caption.
        assertTrue(AppTestSupport.texts(thumbs.getChildAt(1)).isEmpty());
        // The price is shown with two decimals, and the unit separately with a leading slash.
        assertEquals("104.00", text(detail, R.id.tv_price));
        assertEquals("/棵", text(detail, R.id.tv_unit));
        assertEquals("萧山园林 | 萧山园林绿化有限公司", text(detail, R.id.tv_nickNames));
        assertEquals("苗木长势良好，土球完整，可随时装车。", text(detail, R.id.tv_note));
        List<String> grid = AppTestSupport.texts(detail.findViewById(R.id.gv_parameter));
        // The parameter grid alternates label and value, read in order.
        assertEquals(List.of("名称", "紫薇", "高度", "114cm", "冠幅", "57cm", "杆径", "10cm"), grid);
        // the other open supplies of the product, newest first
        GridView recommend = detail.findViewById(R.id.gv_recommend);
        assertEquals(3, recommend.getAdapter().getCount());
        // A recommendation row shows the name, the province, city and district joined by hyphens,
        // and the price with 元 and the unit.
        assertEquals(List.of("紫薇", "浙江省-杭州市-余杭区", "74.00元/棵"),
                AppTestSupport.texts(recommend.getAdapter().getView(0, null, recommend)));
    }

    @Test
    public void theTabsScrollToTheirSections() {
        // a finger's taps: the screen is in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        TradingSupplyActivity detail = open("5003");
        ScrollView scroll = detail.findViewById(R.id.sv_info);
        // the scroll animation needs drawing, which the test host does not do
        scroll.setSmoothScrollingEnabled(false);
        // Height of the header that stays over the content, in pixels: the detail tab scrolls so
        // its section's top sits just below it, giving a scrollY of the section's top minus this.
        int header = CommonUtil.dpTopx(detail, 75);
        AppTestSupport.click(detail.findViewById(R.id.ll_detail));
        assertEquals(detail.findViewById(R.id.tv_supply_detail).getTop() - header, scroll.getScrollY());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_detail).getVisibility());
        AppTestSupport.click(detail.findViewById(R.id.ll_supply));
        // The supply tab scrolls back to the top, and each tab shows its own marker.
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_supply).getVisibility());
    }

    @Test
    public void aSupplyWithoutPriceShowsPriceOnRequest() {
        TradingSupplyActivity detail = open("5005");
        assertEquals("电议", text(detail, R.id.tv_price));
        // Without a price, "电议" replaces it and the unit is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_unit).getVisibility());
    }

    @Test
    public void aSupplyWithoutItsSupplierIdIsFilledWithoutTheGradeRow() {
        TradingSupplyActivity detail = open("5004");
        // Without the supplier id, the ll_day row is hidden while the rest is filled as usual.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_day).getVisibility());
        assertEquals("141.00", text(detail, R.id.tv_price));
        assertEquals("苏州绿源苗圃 | 苏州绿源园林工程有限公司", text(detail, R.id.tv_nickNames));
    }

    @Test
    public void aFailedRequestShowsTheRetryTipThatLoadsTheDetail() throws Exception {
        // Requests fail until toServer below, so the first load shows the retry tip.
        AppTestSupport.unreachable();
        TradingSupplyActivity.show(RuntimeEnvironment.getApplication(), "5003");
        TradingSupplyActivity detail = AppTestSupport.next(TradingSupplyActivity.class);
        View retry = detail.findViewById(R.id.tv_refresh);
        AppTestSupport.waitUntil(retry::isShown);
        // Requests reach the server again, so the retry tap can load the detail.
        AppTestSupport.toServer();
        AppTestSupport.click(retry);
        AppTestSupport.waitUntil(() -> "104.00".equals(text(detail, R.id.tv_price)));
        // After the retry, the scrolling content shows in place of the tip.
        assertTrue(detail.findViewById(R.id.sv_info).isShown());
    }

    @Test
    public void aFailedSupplyShowsTheFailedPanel() {
        // Supply 5026 gives the failed panel: the title bar is hidden and the panel's back button
        // finishes the screen.
        TradingSupplyActivity detail = open("5026");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_fail).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_title).getVisibility());
        AppTestSupport.click(detail.findViewById(R.id.tv_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRecommendationOpensItsOwnDetail() {
        TradingSupplyActivity detail = open("5003");
        GridView recommend = detail.findViewById(R.id.gv_recommend);
        // The row is built afresh by the adapter and is not inside the grid, so the tap on the row
        // itself must open the recommended supply.
        AppTestSupport.click(recommend.getAdapter().getView(0, null, recommend));
        TradingSupplyActivity other = AppTestSupport.next(TradingSupplyActivity.class);
        // The new detail loads asynchronously; its product id shows once it is filled.
        AppTestSupport.waitUntil(() -> ((TextView) other.findViewById(R.id.tv_userProductID)).length() > 0);
        assertEquals("5013", text(other, R.id.tv_userProductID));
        assertEquals("74.00", text(other, R.id.tv_price));
    }
}
