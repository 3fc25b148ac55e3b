/*
 * Checks the flash-sale pages against the test server. The platform page is opened and polled
 * until its first item appears, after which sessions, category tabs and the category panel are
 * driven by clicks. Reminder tests register the in-memory DeviceCalendar provider and grant
 * calendar permissions before the page opens, then count rows in its events table. The store page
 * is read only through the first row of its list, which holds that store's flash-sale items.
 */
package com.rennofen.user.mrb.ui.beautysalon;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.DeviceCalendar;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.LimitSecondkillActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreSecondkillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flash sales against the backend stand-in: the sessions with their categories and items, a
 * calendar reminder for an upcoming item (the device calendar is a small in-memory provider
 * here), and a store's own flash-sale items by state.
 */
public class SeckillActivityTest extends AppTest {

    /**
     * Waiting for 深层补水焕肤护理 marks the first session and first category as loaded before any test
     * goes on.
     */
    private static LimitSecondkillActivity openFlashSales() {
        LimitSecondkillActivity activity = Robolectric.buildActivity(LimitSecondkillActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(activity).contains("深层补水焕肤护理"));
        return activity;
    }

    @Test
    public void showsSessionsCategoriesAndTheSellingItems() {
        LimitSecondkillActivity activity = openFlashSales();
        List<String> shown = Screen.texts(activity);
        RecyclerView sessions = activity.findViewById(R.id.recyclerView_title);
        // Exactly two sessions are listed: position 0 is selling and position 1 is upcoming.
        assertEquals(2, sessions.getAdapter().getItemCount());                       // selling and upcoming
        assertTrue(shown.toString(), shown.contains("抢购中"));
        assertTrue(shown.toString(), shown.contains("美容护肤") && shown.contains("美甲美睫"));
        // Items with stock 8 and stock 0 show the two different buy buttons.
        assertTrue(shown.toString(), shown.contains("立即抢") && shown.contains("已抢完"));  // stock 8 and 0
        // 日式纯色美甲 is under 美甲美睫, which is not the selected category.
        assertFalse(shown.toString(), shown.contains("日式纯色美甲"));                       // other category
    }

    @Test
    public void categoryTabStillLoadsAfterPickingTheShownCategoryInThePanel() {
        LimitSecondkillActivity activity = openFlashSales();
        // Opens the category panel and taps the row of the category already shown, found by its
        // text and the tv_item_title id.
        activity.findViewById(R.id.iv_category_more).performClick();
        Screen.tap((View) Screen.find(activity.getWindow().getDecorView(), "美容护肤", R.id.tv_item_title).getParent()); // the tab shown

        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();           // 美甲美睫
        TestServer.waitFor(() -> Screen.texts(activity).contains("日式纯色美甲"));
        assertFalse(Screen.texts(activity).contains("深层补水焕肤护理"));
    }

    @Test
    public void upcomingItemSetsAndCancelsACalendarReminder() {
        // The provider and the permissions are set up before the activity is built, so the
        // reminder writes reach this calendar.
        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        LimitSecondkillActivity activity = openFlashSales();
        RecyclerView sessions = activity.findViewById(R.id.recyclerView_title);
        // Position 1 is the upcoming session, whose items offer 提醒我 instead of a buy button.
        sessions.findViewHolderForAdapterPosition(1).itemView.performClick();          // the upcoming session
        TestServer.waitFor(() -> Screen.texts(activity).contains("水光保湿护理"));

        Screen.withText(Screen.layout(activity), "提醒我").get(0).performClick();
        TestServer.waitFor(() -> Screen.texts(activity).contains("取消提醒"));
        // One event row is expected, and its title ends with the item's name.
        assertEquals(1, calendar.tables.get("events").size());
        assertTrue(calendar.tables.get("events").get(0).getAsString(CalendarContract.Events.TITLE).endsWith("水光保湿护理"));

        // Cancelling the reminder must delete that row, so the wait ends only on an empty events
        // table.
        Screen.tap(Screen.withText(Screen.layout(activity), "取消提醒").get(0));
        TestServer.waitFor(() -> calendar.tables.get("events").isEmpty());
    }

    /** The texts of the store page's first row: its flash-sale items (recommended projects follow). */
    private static List<String> flashSaleBlock(StoreSecondkillActivity activity) {
        // Lays the window out first so the holder at position 0 gets bound; before that it can be
        // null.
        Screen.layout(activity);
        RecyclerView.ViewHolder block = ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0);
        // An empty list when the row is not bound lets waitFor keep polling instead of failing on
        // a null holder.
        return block == null ? new ArrayList<>() : Screen.texts(block.itemView);
    }

    @Test
    public void storeFlashSaleShowsSellingThenUpcomingItemsOfThatStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSecondkillActivity.class).putExtra("storeCode", "S001");
        StoreSecondkillActivity activity = Robolectric.buildActivity(StoreSecondkillActivity.class, intent).setup().get();
        TestServer.waitFor(() -> flashSaleBlock(activity).contains("深层补水焕肤护理"));
        assertTrue(flashSaleBlock(activity).contains("立即抢"));
        assertFalse(flashSaleBlock(activity).contains("日式纯色美甲"));                      // another store's item

        // Clicking rl_service_in switches the block to the store's upcoming items: the wait needs
        // the 上门 item with 提醒我 shown and the selling item gone.
        activity.findViewById(R.id.rl_service_in).performClick();

        TestServer.waitFor(() -> flashSaleBlock(activity).contains("肩颈舒缓理疗（上门）"));
        assertTrue(flashSaleBlock(activity).contains("提醒我"));
        assertFalse(flashSaleBlock(activity).contains("深层补水焕肤护理"));
    }
}
