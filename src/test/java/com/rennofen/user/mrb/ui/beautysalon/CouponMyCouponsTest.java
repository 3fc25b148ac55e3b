/*
 * Checks the member's coupon pages against the test server. Most tests log in a fresh mobile,
 * claim coupons on the server before opening a page, and then poll the screen or the server's
 * tables. Switching the expiry reminder is checked in the couponReminds table rather than on
 * screen. The project sheet is shown on a MyCouponActivity that serves only as a fragment host.
 */
package com.rennofen.user.mrb.ui.beautysalon;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.CouponRecordActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.MyCouponActivity;
import com.rennofen.user.mrb.ui.beautysalon.fragment.ProjectCouponFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * "My coupons" (/beautysalon/coupon_my) and the coupon record against the backend stand-in: the
 * member's unused coupons with their type counts and the expiry reminder, the type filter, the
 * used and expired coupons of the record pages, and a project's coupons (the project page's sheet).
 */
public class CouponMyCouponsTest extends AppTest {

    /**
     * Both claims happen before the page is built, so its first load already holds them; the wait
     * needs the list item and the count label 全部类型（2）, so callers start from a fully loaded page.
     */
    private static MyCouponActivity openWithTwoClaims(String mobile) {
        TestServer.login(mobile, "12345678");
        TestServer.claim("C001");   // 代金券, 30 days
        TestServer.claim("C101");   // 满减券, 2 days: about to expire
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(activity).contains("护理满 300 减 50")
                && Screen.texts(activity).contains("全部类型（2）"));
        return activity;
    }

    @Test
    public void showsClaimedCouponsCountsAndSwitchesTheExpiryReminder() {
        MyCouponActivity activity = openWithTwoClaims("13900005101");
        assertTrue(Screen.texts(activity).contains("满 200 减 30"));
        // Only C101, which lasts two days, counts as about to expire, hence one coupon in the
        // reminder.
        assertEquals("您有1张券即将要过期噢！", ((TextView) activity.findViewById(R.id.tv_futureCouponExpireCount)).getText().toString());

        // Switching the reminder is expected to write offOn = 1 into the member's couponReminds
        // row.
        activity.findViewById(R.id.iv_offOn).performClick();

        String memberId = TestServer.store().find("members", "mobile", "13900005101").get("id").getAsString();
        // find returns null until the row is written, hence the null check before reading offOn.
        TestServer.waitFor(() -> {
            JsonObject remind = TestServer.store().find("couponReminds", "memberId", memberId);
            return remind != null && remind.get("offOn").getAsInt() == 1;
        });
    }

    @Test
    public void typeFilterKeepsOnlyThatType() {
        MyCouponActivity activity = openWithTwoClaims("13900005102");

        // Opens the type choices; the wait scans the whole laid-out window until the 满减券（1） choice
        // is bound, and then the label's parent view is clicked.
        activity.findViewById(R.id.tv_all).performClick();
        RecyclerView choices = activity.findViewById(R.id.rcv_select);
        TestServer.waitFor(() -> !Screen.withText(Screen.layout(activity), "满减券（1）").isEmpty());
        ((View) Screen.withText(choices, "满减券（1）").get(0).getParent()).performClick();

        TestServer.waitFor(() -> Screen.texts(activity).contains("护理满 300 减 50") && !Screen.texts(activity).contains("满 200 减 30"));
        // The chosen type's label replaces the 全部类型 text on the tv_all button.
        assertEquals("满减券（1）", ((TextView) activity.findViewById(R.id.tv_all)).getText().toString());
    }

    @Test
    public void recordPagesHoldUsedAndExpiredCoupons() {
        // The seeded member 13800000000 already has a used and an expired coupon; page 0 holds the
        // used ones and page 1 the expired ones.
        TestServer.login("13800000000", "12345678");
        CouponRecordActivity activity = Robolectric.buildActivity(CouponRecordActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);

        TestServer.waitFor(() -> Screen.texts(activity).contains("美甲立减 20"));       // 已使用
        pager.setCurrentItem(1);
        TestServer.waitFor(() -> Screen.texts(activity).contains("护理满 300 减 50")); // 已过期
        assertFalse(Screen.texts(activity).contains("满 200 减 30"));
    }

    @Test
    public void projectCouponSheetListsTheStoreAndPlatformCoupons() {
        // A fresh mobile, so the sheet's list does not depend on coupons this member has already
        // claimed.
        TestServer.login("13900005103", "12345678");
        MyCouponActivity host = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        ProjectCouponFragment sheet = ProjectCouponFragment.newInstance(1, "S001");
        sheet.show(host.getSupportFragmentManager());

        // getView stays null until the sheet's view exists, so it is checked before reading texts.
        TestServer.waitFor(() -> sheet.getView() != null && Screen.texts(sheet.getView()).contains("满 200 减 30"));
        assertTrue(Screen.texts(sheet.getView()).contains("平台新人券 满 100 减 15"));
        // 美甲立减 20 belongs to another store, so the sheet built for S001 must leave it out.
        assertFalse(Screen.texts(sheet.getView()).contains("美甲立减 20"));             // another store's coupon
    }
}
