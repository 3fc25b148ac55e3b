/*
 * Exercises OrderPayActivity and the detail screen's pay-together dialog against the test server's
 * billing, which never confirms a payment by itself. payScreen makes a fresh member's order
 * through the request the confirm screen sends, then opens the pay screen with that order's
 * platform number and price. The tests then take that order as the last row in the store's orders.
 * Orders become paid only through Orders.setPaid, and WeChat's result arrives as an RxBus post, so
 * each test decides when billing sees an order as paid.
 */
package com.rennofen.user.mrb.ui.order;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.OrderDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderPayActivity;
import com.rennofen.user.mrb.ui.order.activity.PaySuccessActivity;
import com.rennofen.user.mrb.ui.order.activity.ProjectOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paying an order. Billing never confirms a payment: Alipay answers cancelled and the balance
 * has no money, so the order stays unpaid; once billing has the order paid (set by the test) the
 * WeChat result leads to the pay success screen.
 */
public class OrderPayTest extends AppTest {

    /** A new member's unpaid order of project 2 (the confirm screen's request), and the pay screen for it. */
    private static OrderPayActivity payScreen(String mobile) {
        // The member is registered before the request, so the order is made for them.
        TestServer.member(mobile);
        Map<String, Object> body = new HashMap<>();
        body.put("num", 1);
        body.put("projectId", 2);
        body.put("storeCode", "S001");
        OrderGenerateEntity order = ApiHelper.getService().orderGenerate(ApiHelper.toJsonBody(body)).blockingFirst().getData();
        Intent intent = new Intent().putExtra("platformNo", order.getPlatformNo()).putExtra("payPrice", order.getPayPrice());
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The Alipay row becoming visible means the pay options have loaded.
        TestServer.waitFor(() -> activity.findViewById(R.id.ll_ali).getVisibility() == View.VISIBLE);
        // 128 is the price of project 2 at store S001.
        assertEquals("¥128", Screen.text(activity, R.id.tv_amount_payable));
        return activity;
    }

    @Test
    public void alipayAndBalanceLeaveTheOrderUnpaid() {
        OrderPayActivity activity = payScreen("13900070301");
        // The order just made is the last row, since payScreen created it last.
        JsonObject order = TestServer.store().rows("orders").get(TestServer.store().rows("orders").size() - 1);

        Screen.tap(activity.findViewById(R.id.ll_ali));
        Screen.tap(activity.findViewById(R.id.bt_pay));
        // A cancelled Alipay result still starts the order list, which the next line checks.
        TestServer.waitFor(() -> "支付已取消".equals(TestServer.latestToast()));
        assertEquals(ProjectOrderListActivity.class.getName(), Screen.started().getComponent().getClassName());

        Screen.tap(activity.findViewById(R.id.ll_balance));
        Screen.tap(activity.findViewById(R.id.bt_pay));
        TestServer.waitFor(() -> "账户余额不足，请选择其他支付方式".equals(TestServer.latestToast()));
        // payState is still 0 after both attempts.
        assertEquals(0, order.get("payState").getAsInt());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipayAsksBillingForOnePayment() {
        OrderPayActivity activity = payScreen("13900070303");
        String orderNo = TestServer.store().rows("orders").get(TestServer.store().rows("orders").size() - 1).get("orderNo").getAsString();

        Screen.tap(activity.findViewById(R.id.ll_ali));
        Screen.tap(activity.findViewById(R.id.bt_pay));

        TestServer.waitFor(() -> "支付已取消".equals(TestServer.latestToast()));
        // Exactly one payment row refers to this order, so one tap asks billing for one payment.
        assertEquals(1, TestServer.store().rows("payments").stream()
                .filter(p -> p.get("orderNos").getAsString().equals(orderNo)).count());
    }

    @Test
    public void payingTogetherOrdersPaidMeanwhileLeavesTheDialogOpen() {
        String member = TestServer.member("13900070304");
        // One cart request makes two orders, one per store with one project each, each store sent
        // with isUse 0 and an empty useCode.
        TestServer.accepted(ApiHelper.getService().generateCartOrder(ApiHelper.toJsonBody(TestServer.body("cartStoreList", Arrays.asList(
                TestServer.body("storeCode", "S001", "isUse", 0, "useCode", "", "cartProjectList", Arrays.asList(TestServer.body("projectId", 2, "num", 1))),
                TestServer.body("storeCode", "S002", "isUse", 0, "useCode", "", "cartProjectList", Arrays.asList(TestServer.body("projectId", 4, "num", 1))))))).blockingFirst());
        // The first of these orders is the one the detail screen opens.
        List<JsonObject> orders = Orders.orders(member);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderNo", orders.get(0).get("orderNo").getAsString())).setup().get();
        TestServer.waitFor(() -> Screen.texts(detail).contains("等待付款"));
        orders.forEach(Orders::setPaid);   // paid from the member's other phone meanwhile

        // Both orders were set paid after the detail loaded, so the screen still offers paying.
        Screen.tap(detail.findViewById(R.id.bt_pay));
        // Paying from the detail opens a dialog of orders to pay together, found by its tag.
        DialogFragment together = Screen.dialog(detail, "OrderPayedListDialog");
        // The toast reports that the orders are already paid.
        TestServer.waitFor(() -> "订单已支付".equals(TestServer.latestToast()));
        Screen.tap(together.getDialog().findViewById(R.id.btn_submit));
        // Submitting in the dialog leaves it showing and the detail open.
        assertTrue(together.getDialog().isShowing());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void wechatResultOfAPaidOrderOpensPaySuccess() {
        OrderPayActivity activity = payScreen("13900070302");
        JsonObject order = TestServer.store().rows("orders").get(TestServer.store().rows("orders").size() - 1);
        Screen.tap(activity.findViewById(R.id.bt_pay));   // WeChat is chosen for a price above 0
        // Waits until the pay request has reached billing as a payment row for this order.
        TestServer.waitFor(() -> TestServer.store().rows("payments").stream()
                .anyMatch(p -> p.get("orderNos").getAsString().equals(order.get("orderNo").getAsString())));

        RxBus.get().post("BUS_TAG_PAY_RESULT", "0");   // WeChat's answer while billing has not paid yet
        TestServer.waitFor(() -> "支付失败".equals(TestServer.latestToast()));
        // A failed result keeps the pay screen open.
        assertFalse(activity.isFinishing());

        // Once billing has the order paid, the same WeChat result closes the pay screen and starts
        // the success screen.
        Orders.setPaid(order);
        RxBus.get().post("BUS_TAG_PAY_RESULT", "0");
        TestServer.waitFor(activity::isFinishing);
        Intent success = Screen.started();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen receives the order as an OrderInfoBean extra.
        assertEquals(order.get("orderNo").getAsString(), ((OrderInfoBean) success.getSerializableExtra("orderInfoBean")).getOrderNo());
    }
}
