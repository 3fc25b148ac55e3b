package com.rennofen.user.mrb.ui.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.PaySuccessActivity;
import com.rennofen.user.mrb.ui.order.fragment.OrderPayedCouponFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * J32: after paying, the pay success screen offers the coupon the purchase gives (a nail-art buy
 * gives store S002's 15 yuan coupon) and claiming it keeps it for the member with the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void paidOrderOffersItsCouponAndClaimKeepsIt() {
        String member = Orders.login("13900070401");
        Map<String, Object> body = new HashMap<>();
        body.put("num", 1);
        body.put("projectId", 4);
        body.put("storeCode", "S002");
        OrderGenerateEntity made = ApiHelper.getService().orderGenerate(ApiHelper.toJsonBody(body)).blockingFirst().getData();
        JsonObject order = Orders.orders(member).get(0);
        Orders.setPaid(order);
        // what the pay screen hands on once billing reports the order paid
        OrderInfoBean paid = ApiHelper.getService().getOrderPayByNo(made.getPlatformNo()).blockingFirst().getData().get(0);
        Intent intent = new Intent().putExtra("orderInfoBean", paid).putExtra("orderNo", made.getOrderNo());
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();

        TestServer.waitFor(() -> coupons(activity) != null && !Orders.texts(coupons(activity).getView()).isEmpty()
                && Orders.texts(coupons(activity).getView()).contains("买美甲送 15 元券"));
        RecyclerView list = coupons(activity).getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.tv_btn).performClick();

        TestServer.waitFor(() -> !TestServer.store().where("memberCoupons", "memberId", member).isEmpty());
        List<JsonObject> claims = TestServer.store().where("memberCoupons", "memberId", member);
        assertEquals("C102", claims.get(0).get("couponCode").getAsString());
        assertEquals(made.getOrderNo(), claims.get(0).get("orderNo").getAsString());
    }

    private static OrderPayedCouponFragment coupons(PaySuccessActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderPayedCouponFragment && fragment.getView() != null) {
                Orders.layout(fragment.getView());
                return (OrderPayedCouponFragment) fragment;
            }
        }
        return null;
    }
}
