/*
 * Opens the buy-now confirm screen for one project at a store. It checks the price with and
 * without the member's claimed store coupon, the order that is saved and the pay screen that is
 * started, and that a delisted project is refused. Each test registers its own member first, so
 * Orders.orders sees only that member's rows. The coupon list activity is built from the intent
 * the confirm screen started, since Robolectric does not launch started activities by itself.
 */
package com.rennofen.user.mrb.ui.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmCouponListActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Buying one project now: the confirm screen takes the member's store coupon (which the coupon
 * list can put aside), and submitting saves an unpaid order and opens the pay screen with its
 * platform number and price; a project off the shelf is refused.
 */
public class OrderConfirmTest extends AppTest {

    @Test
    public void buyNowUsesTheStoreCouponAndOpensPay() {
        String member = TestServer.member("13900070101");
        // Claiming C001 before the screen opens lets the confirm screen pick it up on its first
        // load.
        TestServer.claim("C001"); // 满 200 减 30 at S001
        Intent intent = new Intent().putExtra("projectId", 3).putExtra("storeCode", "S001");
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        TestServer.waitFor(() -> Screen.texts(activity).contains("肩颈舒缓理疗（上门）"));
        // 208 is the price after the coupon: the 238 seen when the coupon is left unused, less 30.
        assertEquals("¥208", Screen.text(activity, R.id.tv_money));

        Screen.tap(activity.findViewById(R.id.bt_topay));
        // Submitting finishes the confirm screen, so waiting on isFinishing makes the reads below
        // happen after the order is saved.
        TestServer.waitFor(activity::isFinishing);

        List<JsonObject> orders = Orders.orders(member);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(208.0, order.get("payPrice").getAsDouble(), 0.001);
        // businessCouponDiscount records the 30 taken off by the store coupon.
        assertEquals(30.0, order.get("businessCouponDiscount").getAsDouble(), 0.001);
        Intent pay = Screen.started();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("platformNo").getAsString(), pay.getStringExtra("platformNo"));
        assertEquals(208.0, pay.getDoubleExtra("payPrice", 0), 0.001);
    }

    @Test
    public void storeCouponCanBeLeftUnused() {
        String member = TestServer.member("13900070102");
        TestServer.claim("C001");
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("projectId", 3).putExtra("storeCode", "S001")).setup().get();
        TestServer.waitFor(() -> "¥208".equals(Screen.text(activity, R.id.tv_money)));

        ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewById(R.id.rl_coupon).performClick();
        // Screen.started returns the intent the coupon row launched; the coupon list is then built
        // by hand from it.
        Intent pick = Screen.started();
        OrderConfirmCouponListActivity coupons = Robolectric.buildActivity(OrderConfirmCouponListActivity.class, pick).setup().get();
        TestServer.waitFor(() -> Screen.texts(coupons).contains("满 200 减 30"));
        // Picking this button means no coupon is used, which puts the confirm screen back to the
        // full price.
        Screen.tap(coupons.findViewById(R.id.btn_more));   // 不使用优惠券
        // 238 is 208 plus the 30 that is no longer taken off.
        TestServer.waitFor(() -> "¥238".equals(Screen.text(activity, R.id.tv_money)));

        Screen.tap(activity.findViewById(R.id.bt_topay));
        TestServer.waitFor(activity::isFinishing);
        assertEquals(238.0, Orders.orders(member).get(0).get("payPrice").getAsDouble(), 0.001);
        // The member's claim row still holds state 1 after an order placed without it.
        assertEquals(1, TestServer.store().find("memberCoupons", "memberId", member).get("state").getAsInt());
    }

    @Test
    public void projectOffTheShelfIsRefused() {
        String member = TestServer.member("13900070103");
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("projectId", 101).putExtra("storeCode", "S002")).setup().get();
        // The refusal appears as a toast both when the screen loads and when submitting is tried,
        // so both waits look for the same text.
        TestServer.waitFor(() -> "玫瑰精油 SPA已下架".equals(TestServer.latestToast()));
        Screen.tap(activity.findViewById(R.id.bt_topay));
        TestServer.waitFor(() -> "玫瑰精油 SPA已下架".equals(TestServer.latestToast()));
        // No order is saved for the delisted project.
        assertTrue(Orders.orders(member).isEmpty());
    }
}
