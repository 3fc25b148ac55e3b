/*
 * Drives the coupon-centre screen against data seeded on the test server. open() builds the
 * activity and waits for a known coupon rule, so every test starts with the list loaded. button()
 * finds a card by its rule text, and claims() reads the memberCoupons rows for one member and one
 * coupon to show what the server recorded. The tests cover claiming, the category tabs and the
 * category layer, the layer's slide animation, and a sold-out coupon.
 */
package com.rennofen.user.mrb.ui.coupon;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.MyCouponActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coupon centre (/home/coupon) against the backend stand-in: stores with their coupons, claiming
 * one (which then shows in "my coupons"), the category filter and a sold-out coupon.
 */
public class CouponActivityTest extends AppTest {

    private static CouponActivity open() {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The seeded rule text only appears once the first page of stores and coupons has been
        // rendered.
        TestServer.waitFor(() -> Screen.texts(activity).contains("满 200 减 30"));
        return activity;
    }

    /** The action button of the coupon card that shows this rule text. */
    private static View button(CouponActivity activity, String rule) {
        // Screen.find locates the ll_item container that holds the rule text; the button is looked
        // up inside that card only.
        return Screen.find(activity.getWindow().getDecorView(), rule, R.id.ll_item).findViewById(R.id.tv_btn);
    }

    private static List<JsonObject> claims(String mobile, String couponCode) {
        // Resolves the mobile to the member id; get("id") would fail if no member has that mobile.
        String memberId = TestServer.store().find("members", "mobile", mobile).get("id").getAsString();
        List<JsonObject> found = TestServer.store().where("memberCoupons", "memberId", memberId);
        // Keeps only the rows for the wanted coupon, so the result counts claims of that one
        // coupon.
        found.removeIf(claim -> !couponCode.equals(claim.get("couponCode").getAsString()));
        return found;
    }

    @Test
    public void claimedCouponShowsAsClaimedAndInMyCoupons() {
        TestServer.login("13900005001", "12345678");
        CouponActivity activity = open();
        List<String> shown = Screen.texts(activity);
        // The shown list is the failure message, so a failed check prints what was actually on
        // screen.
        assertTrue(shown.toString(), shown.contains("悦颜美容馆（静安店）") && shown.contains("轻语美甲工作室"));

        View claim = button(activity, "满 200 减 30");
        // An unclaimed card reads 免费领取; after a claim the test expects 去使用 on the button and 已领取
        // on the card.
        assertEquals("免费领取", ((TextView) claim).getText().toString());
        claim.performClick();

        TestServer.waitFor(() -> "领取成功".equals(TestServer.latestToast()));
        assertEquals(1, claims("13900005001", "C001").size());
        // The button is looked up again on every poll rather than reusing claim, so a redrawn card
        // is still found.
        TestServer.waitFor(() -> "去使用".equals(((TextView) button(activity, "满 200 减 30")).getText().toString()));
        assertTrue(Screen.texts(activity).contains("已领取"));

        // The claimed coupon must also be listed when "my coupons" is opened afresh.
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(mine).contains("满 200 减 30"));
    }

    @Test
    public void categoryTabShowsOnlyStoresServingIt() {
        CouponActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Category tabs arrive after the first load; waiting for more than one makes sure the 美甲美睫
        // tab exists before the loop looks for it.
        TestServer.waitFor(() -> tabs.getTabCount() > 1);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab has a custom view, so its label is read from the view's texts rather than
            // from the tab's own text.
            View tab = tabs.getTabAt(i).getCustomView();
            if (Screen.texts(tab).contains("美甲美睫")) {
                tabs.getTabAt(i).select();
            }
        }
        // The skincare store must disappear and the nail store must remain once the filter is
        // applied.
        TestServer.waitFor(() -> !Screen.texts(activity).contains("悦颜美容馆（静安店）") && Screen.texts(activity).contains("轻语美甲工作室"));
    }

    @Test
    public void categoryTabStillFiltersAfterPickingTheShownCategoryInTheLayer() {
        CouponActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        TestServer.waitFor(() -> tabs.getTabCount() > 1);
        activity.findViewById(R.id.iv_category_more).performClick();
        // Picks 全部 in the opened layer, the category the tab strip is already showing; the tab
        // selection that follows must still filter.
        Screen.tap((View) Screen.find(activity.getWindow().getDecorView(), "全部", R.id.tv_item_title).getParent()); // the tab shown

        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (Screen.texts(tabs.getTabAt(i).getCustomView()).contains("美甲美睫")) {
                tabs.getTabAt(i).select();
            }
        }
        TestServer.waitFor(() -> !Screen.texts(activity).contains("悦颜美容馆（静安店）") && Screen.texts(activity).contains("轻语美甲工作室"));
    }

    @Test
    public void categoryLayerReopenedWhileSlidingOutStaysShown() {
        CouponActivity activity = open();
        // While the Choreographer is paused, frames advance only as looper time passes, so idleFor
        // below moves the slide step by step.
        ShadowChoreographer.setPaused(true);                                           // frames come as time passes
        Screen.tap(activity.findViewById(R.id.iv_category_more));
        Screen.tap(activity.findViewById(R.id.store_shadow_view));                     // slides out
        // 100 ms leaves the layer part-way through sliding out when it is reopened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screen.openClicks();
        activity.findViewById(R.id.iv_category_more).performClick();                   // back before it is out
        // 600 ms lets every running animation end; the layer and its shadow must then be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertNotNull(Screen.find(activity.getWindow().getDecorView(), "全部", R.id.tv_item_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.store_shadow_view).getVisibility());
    }

    @Test
    public void soldOutCouponIsRefusedAndNothingIsClaimed() {
        TestServer.login("13900005002", "12345678");
        CouponActivity activity = open();
        // The card with this rule belongs to coupon C103, which the server treats as sold out.
        TestServer.waitFor(() -> Screen.texts(activity).contains("满100可用"));

        button(activity, "满100可用").performClick();

        TestServer.waitFor(() -> "优惠券已领完".equals(TestServer.latestToast()));
        // No memberCoupons row for C103, and no card turned to 已领取.
        assertTrue(claims("13900005002", "C103").isEmpty());
        assertFalse(Screen.texts(activity).contains("已领取"));
    }
}
