/*
 * Seeds collections and subscriptions through MineViews and the app's API service, opens each list
 * screen and compares the shown texts with the seeded projects. The subscription test edits the
 * stored price after subscribing so that the screen has a drop to show, then cancels and checks
 * both the store and the buttons. The footprint test relies on three browse records already in the
 * seed data for member id 1.
 */
package com.rennofen.user.mrb.ui.mine;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.CollectionActivity;
import com.rennofen.user.mrb.ui.mine.act.FootprintActivity;
import com.rennofen.user.mrb.ui.mine.act.SubscribeActivity;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My collections (/mine/collection), price-drop subscriptions (/mine/subscribe, 优惠提醒) and
 * footprints (/mine/footprint) against the backend stand-in.
 */
public class CollectionActivityTest extends AppTest {

    @Test
    public void collectionsListTheCollectedProjects() {
        TestServer.login("13900000831", "12345678");
        // With two collected projects, the list must show both names and their store.
        MineViews.collect(1);
        MineViews.collect(4);

        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();

        // The test waits on one name, then reads the rest from one text snapshot taken once the
        // list is bound.
        MineViews.waitShown(activity, "日式纯色美甲");
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.contains("深层补水焕肤护理"));
        assertTrue(shown.contains("轻语美甲工作室"));
        assertTrue(shown.contains("99"));
    }

    @Test
    public void subscriptionShowsThePriceDropAndCanBeCancelled() {
        TestServer.login("13900000832", "12345678");
        TestServer.accepted(ApiHelper.getService().saveOrUpdateSubscribe(ApiHelper.toJsonBody(
                TestServer.body("projectId", 2, "storeCode", "S001", "state", 1))).blockingFirst());
        long memberId = TestServer.store().find(Store.MEMBERS, "mobile", "13900000832").get("id").getAsLong();
        // subscribed when the project cost 158; it costs 128 now
        JsonObject subscription = TestServer.store().find("subscribes", "memberId", memberId);
        // The shown drop is the stored price minus the current one: 158 − 128 = 30.
        subscription.addProperty("price", 158);

        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        MineViews.waitShown(activity, "经典面部清洁护理");
        assertTrue(Screen.texts(activity).contains("比加入时降价30元"));
        assertTrue(Screen.texts(activity).contains("<0.0km"));   // the store is where the device is

        MineViews.rowWithText(activity, "经典面部清洁护理").findViewById(R.id.btn_cancelSubscribe).performClick();

        // The cancel request removes the row, so this member's subscriptions in the store become
        // empty.
        TestServer.waitFor(() -> TestServer.store().where("subscribes", "memberId", memberId).isEmpty());
        // the emptied list is replaced by recommended projects
        TestServer.waitFor(() -> !Screen.texts(activity).contains("比加入时降价30元"));
        // The screen is laid out first, and the absence of any 取消订阅 text there means no
        // subscription row remains.
        assertTrue(Screen.withText(Screen.layout(activity), "取消订阅").isEmpty());
    }

    @Test
    public void footprintsListViewedProjectsNewestFirst() {
        // the seeded member has viewed three projects (stubs/server/data/browseHistory.json)
        TestServer.login("13800000000", "12345678");

        FootprintActivity activity = Robolectric.buildActivity(FootprintActivity.class).setup().get();

        MineViews.waitShown(activity, "肩颈舒缓理疗（上门）");
        List<String> shown = Screen.texts(activity);
        int nails = shown.indexOf("日式纯色美甲");
        int facial = shown.indexOf("深层补水焕肤护理");
        int massage = shown.indexOf("肩颈舒缓理疗（上门）");
        // indexOf gives -1 for a missing name, so nails >= 0 together with nails < facial <
        // massage proves that all three names are shown in that order.
        assertTrue(nails >= 0 && nails < facial && facial < massage);
        assertTrue(shown.contains("< 5.0Km"));   // the nail studio's distance from the device
        // Member id 1 still has exactly three browse records after the screen has opened.
        assertEquals(3, TestServer.store().where("browseHistory", "memberId", 1).size());
    }
}
