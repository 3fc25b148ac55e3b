/*
 * Tests of the home tab that read and change the test server's data. shows() reads the pop-up
 * advertisement's display count from the server and ad() finds the dialog only while it is added
 * to the activity. The first test opens MainActivity twice in a row, so the second opening runs
 * inside the advertisement's interval. The second test removes a service type on the server and
 * puts it back afterwards.
 */
package com.rennofen.user.mrb.ui.main;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.main.fragment.AdvertisingPreviewDialog;
import com.rennofen.user.mrb.ui.main.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab shows the feed (nav entries, districts, recommended projects) and the pop-up
 * advertisement, whose showing is counted; within its interval the advertisement is not shown again.
 */
public class HomeFeedTest extends AppTest {

    /**
     * Reads showNum of the popupAds row with id 1; a row without the field counts as 0.
     */
    private static int shows() {
        JsonObject ad = TestServer.store().find("popupAds", "id", 1);
        return ad.has("showNum") ? ad.get("showNum").getAsInt() : 0;
    }

    private static AdvertisingPreviewDialog ad(MainActivity main) {
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("AdvertisingPreviewDialog");
        // A dialog that was dismissed may still be found by tag, so it counts only while isAdded()
        // is true; otherwise null.
        return dialog != null && dialog.isAdded() ? (AdvertisingPreviewDialog) dialog : null;
    }

    @Test
    public void homeShowsTheFeedAndTheAdvertisementOnce() {
        // The count is checked against its value before the test, so the test holds whatever count
        // the server starts with.
        int before = shows();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();

        // One wait covers the feed texts, the dialog and the count, so it passes only once the
        // showing has also reached the server.
        TestServer.waitFor(() -> Screen.texts(main).contains("日式纯色美甲") && Screen.texts(main).contains("领券中心")
                && ad(main) != null && shows() == before + 1);
        assertTrue(Screen.texts(main).contains("静安寺商圈"));
        assertFalse(Screen.texts(main).contains("图片"));   // the banner shows its images, no label
        // Closing the advertisement must remove the dialog, which the next wait checks.
        ad(main).getView().findViewById(R.id.iv_close).performClick();
        TestServer.waitFor(() -> ad(main) == null);
        // Takes the first activity through pause, stop and destroy before the second one is built.
        first.pause().stop().destroy();

        // the same advertisement within its one-day interval: not shown, not counted
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(again).contains("日式纯色美甲"));
        assertNull(ad(again));
        // The count is unchanged, so the second opening did not report a showing.
        assertEquals(before + 1, shows());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aRefreshWithFewerServiceTypesThanTheChosenTabStillShowsTheHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the service-type tabs and the recommended projects must be loaded before a tab is
        // chosen.
        TestServer.waitFor(() -> Screen.texts(main).contains("美甲美睫") && Screen.texts(main).contains("日式纯色美甲"));
        ((TabLayout) Screen.find(main.getWindow().getDecorView(), "美甲美睫", R.id.tabs)).getTabAt(3).select();
        // Lets the chosen tab's load finish before the server data changes.
        TestServer.settle();

        // the server drops the chosen (last) service type; after a pull to refresh the home still
        // binds its tabs, and another type can be chosen
        JsonObject nails = TestServer.store().find("categories", "id", 3);
        TestServer.store().remove("categories", nails);
        try {
            ((SmartRefreshLayout) Screen.fragment(main, HomeFragment.class).getView().findViewById(R.id.refreshLayout)).autoRefresh();
            // autoRefresh starts the refresh through the header animation, so the looper is idled
            // a second for the request to go out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The refreshed tabs no longer show 美甲美睫 but still show 美容护肤.
            TestServer.waitFor(() -> !Screen.texts(main).contains("美甲美睫") && Screen.texts(main).contains("美容护肤"));
            ((TabLayout) Screen.find(main.getWindow().getDecorView(), "美容护肤", R.id.tabs)).getTabAt(1).select();
            // Choosing the second tab must load that type's projects.
            TestServer.waitFor(() -> Screen.texts(main).contains("水光保湿护理"));
        } finally {
            TestServer.store().insert("categories", nails);
        }
    }
}
