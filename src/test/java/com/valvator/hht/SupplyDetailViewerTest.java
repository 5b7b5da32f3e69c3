/*
 * Robolectric tests of the image viewer opened from a supply's detail. openOnSecondImage opens
 * supply 5003 through SupplyDetailTest.open and taps the second of its three thumbnails. One test
 * checks that the viewer starts on that image and that its 1-based counter follows the pager. The
 * other checks that, with storage permission granted, saving writes one non-empty file under
 * DCIM/mmt.
 */
package com.valvator.hht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valvator.hht.activity.CommonVideoAndImgActivity;
import com.valvator.hht.activity.TradingSupplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SupplyDetailViewerTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** The viewer opened by tapping the second of the three images of a supply's detail. */
    private static CommonVideoAndImgActivity openOnSecondImage() {
        TradingSupplyActivity detail = SupplyDetailTest.open("5003");
        LinearLayout thumbs = detail.findViewById(R.id.ll_png);
        // Thumbnail index 1 must open the viewer on pager item 1, shown as "2 / 3".
        AppTestSupport.click(thumbs.getChildAt(1));
        return AppTestSupport.next(CommonVideoAndImgActivity.class);
    }

    private static String counter(CommonVideoAndImgActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void theViewerOpensOnTheTappedImageAndPagingMovesTheCounter() {
        CommonVideoAndImgActivity viewer = openOnSecondImage();
        ViewPager pager = viewer.findViewById(R.id.pager_view);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 3", counter(viewer));
        // The counter is read right after the page change, so it is updated as the pager moves.
        pager.setCurrentItem(2);
        assertEquals("3 / 3", counter(viewer));
        AppTestSupport.click(viewer.findViewById(R.id.iv_close));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void saveWritesTheImageOnceStorageIsAllowed() {
        // Granted before the viewer opens, so the save tap finds the permission already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonVideoAndImgActivity viewer = openOnSecondImage();
        AppTestSupport.click(viewer.findViewById(R.id.ll_save));
        // Only the start of the toast is checked; the save finishes asynchronously.
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("图片已保存"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/mmt").listFiles();
        // Exactly one image is written, and it holds data.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
