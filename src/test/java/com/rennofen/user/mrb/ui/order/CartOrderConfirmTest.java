/*
 * Builds a cart list by hand, opens the newer confirm screen with it, and checks the totals, the
 * saved orders, the emptied cart and the pay screen's extras. inCart first saves each project to
 * the server cart through the app's API, then adds the same row to the local list, so the server
 * cart and the list agree. bought adds only the local row, as buying now does. All results are
 * read from TestServer's store after the activity finishes.
 */
package com.rennofen.user.mrb.ui.order;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Confirming a cart of two stores: one unpaid order per store under one platform number, the
 * bought rows leave the cart, and the pay screen gets the whole price; buying now, "+" raises the count.
 */
public class CartOrderConfirmTest extends AppTest {

    /** Puts the project in the member's cart (the project screen's request) and in the list the cart hands on. */
    private static void inCart(CartSureListBean cart, int projectId, String storeCode, int num) {
        // The body keys are the ones saveCart expects; blockingFirst waits for the answer so the
        // cart row exists before the confirm screen loads.
        Map<String, Object> body = new HashMap<>();
        body.put("projectId", projectId);
        body.put("storeCode", storeCode);
        body.put("num", num);
        ApiHelper.getService().saveCart(ApiHelper.toJsonBody(body)).blockingFirst();
        // Adds the same project, store and count to the local list, so the confirm screen is asked
        // about exactly what the server cart holds.
        bought(cart, projectId, storeCode, num);
    }

    /** The project in the list handed to the confirmation (buy now hands it on without the cart). */
    private static void bought(CartSureListBean cart, int projectId, String storeCode, int num) {
        // Each call adds a new store entry holding one project, so two calls for the same store
        // give two entries rather than one entry with two projects.
        CartSureListBean.CartStoreListBean shop = new CartSureListBean.CartStoreListBean();
        shop.setStoreCode(storeCode);
        // Every store entry gets isUse 1, the same value the tests give the whole list.
        shop.setIsUse(1);
        List<CartSureListBean.CartStoreListBean.CartProjectListBean> projects = new ArrayList<>();
        CartSureListBean.CartStoreListBean.CartProjectListBean project = new CartSureListBean.CartStoreListBean.CartProjectListBean();
        project.setProjectId(projectId);
        project.setNum(num);
        projects.add(project);
        shop.setCartProjectList(projects);
        cart.getCartStoreList().add(shop);
    }

    @Test
    public void cartOfTwoStoresMakesTwoOrdersPaidTogether() {
        String member = TestServer.member("13900070201");
        CartSureListBean cart = new CartSureListBean();
        cart.setIsUse(1);
        cart.setCartStoreList(new ArrayList<>());
        // The totals follow from the inline prices: 198 + 2 x 99 = 396 over 1 + 2 = 3 projects,
        // which the asserts on tv_acount and tv_money read back.
        inCart(cart, 1, "S001", 1);   // 198
        inCart(cart, 4, "S002", 2);   // 2 x 99
        // isClear of 1 goes with the cart flow, after which the member's cart rows are expected to
        // be gone; the buy-now test leaves this extra out.
        Intent intent = new Intent().putExtra("cardList", cart).putExtra("isClear", 1);
        OrderConfirmNewActivity activity = Robolectric.buildActivity(OrderConfirmNewActivity.class, intent).setup().get();
        // The second store's name appearing is taken as the sign that the confirmation has loaded
        // both stores.
        TestServer.waitFor(() -> Screen.texts(activity).contains("轻语美甲工作室"));
        assertEquals("共3个项目,", Screen.text(activity, R.id.tv_acount));
        assertEquals("¥396", Screen.text(activity, R.id.tv_money));

        Screen.tap(activity.findViewById(R.id.bt_topay));
        TestServer.waitFor(activity::isFinishing);

        List<JsonObject> orders = Orders.orders(member);
        assertEquals(2, orders.size());
        // Both orders carry the same platform number, which lets one payment cover them.
        assertEquals(orders.get(0).get("platformNo").getAsString(), orders.get(1).get("platformNo").getAsString());
        assertTrue(TestServer.store().where("carts", "memberId", member).isEmpty());
        Intent pay = Screen.started();
        // The pay screen gets the shared platform number and the sum for both stores, 396.
        assertEquals(orders.get(0).get("platformNo").getAsString(), pay.getStringExtra("platformNo"));
        assertEquals(396.0, pay.getDoubleExtra("payPrice", 0), 0.001);
    }

    @Test
    public void buyNowPlusRaisesTheCount() {
        TestServer.member("13900070202");
        CartSureListBean cart = new CartSureListBean();
        cart.setIsUse(1);
        cart.setCartStoreList(new ArrayList<>());
        // Only the local row is added here; nothing is saved to the cart, as with buying now.
        bought(cart, 1, "S001", 1);
        OrderConfirmNewActivity activity = Robolectric.buildActivity(OrderConfirmNewActivity.class,
                new Intent().putExtra("cardList", cart)).setup().get();
        TestServer.waitFor(() -> "共1个项目,".equals(Screen.text(activity, R.id.tv_acount)));

        // One tap on the increase button raises the count from 1 to 2, so the price becomes 2 x
        // 198 = 396.
        Screen.tap(activity.findViewById(R.id.btn_increase));

        TestServer.waitFor(() -> "共2个项目,".equals(Screen.text(activity, R.id.tv_acount)));
        assertEquals("¥396", Screen.text(activity, R.id.tv_money));
    }
}
