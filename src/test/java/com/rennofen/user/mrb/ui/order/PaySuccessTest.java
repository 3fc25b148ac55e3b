/*
 * Makes paid orders of store S002's project 4 and checks three things: the coupon offer on the pay
 * success screen, the coupon list reached from the order detail, and that loading more
 * recommendations adds no rows. The success screen is given the OrderInfoBean that getOrderPayByNo
 * returns for the paid order, as the pay screen would pass it on. Claims are read back from the
 * memberCoupons rows in TestServer's store. The coupons helper finds the coupon fragment and lays
 * it out on every poll.
 */
package com.rennofen.user.mrb.ui.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.OrderDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderGetCouponListActivity;
import com.rennofen.user.mrb.ui.order.activity.PaySuccessActivity;
import com.rennofen.user.mrb.ui.order.fragment.OrderPayedCouponFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * After paying, the pay success screen offers the coupon the purchase gives (a nail-art buy
 * gives store S002's 15 yuan coupon) and claiming it keeps it for the member with the order; the
 * order's coupon list offers it too, until it is claimed.
 */
public class PaySuccessTest extends AppTest {

    @Test
    public void paidOrderOffersItsCouponAndClaimKeepsIt() {
        String member = TestServer.member("13900070401");
        Map<String, Object> body = new HashMap<>();
        body.put("num", 1);
        body.put("projectId", 4);
        body.put("storeCode", "S002");
        // The order is made through the API directly, and the test keeps the platform and order
        // numbers it returns.
        OrderGenerateEntity made = ApiHelper.getService().orderGenerate(ApiHelper.toJsonBody(body)).blockingFirst().getData();
        // get(0) is this order, the member's only one.
        JsonObject order = Orders.orders(member).get(0);
        // The order is set paid before billing is asked, so getOrderPayByNo has a paid order to
        // return.
        Orders.setPaid(order);
        // what the pay screen hands on once billing reports the order paid
        OrderInfoBean paid = ApiHelper.getService().getOrderPayByNo(made.getPlatformNo()).blockingFirst().getData().get(0);
        Intent intent = new Intent().putExtra("orderInfoBean", paid).putExtra("orderNo", made.getOrderNo());
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();

        // Waits until the coupon fragment has a view and shows the offer's text.
        TestServer.waitFor(() -> coupons(activity) != null && !Screen.texts(coupons(activity).getView()).isEmpty()
                && Screen.texts(coupons(activity).getView()).contains("买美甲送 15 元券"));
        RecyclerView list = coupons(activity).getView().findViewById(R.id.recyclerView);
        // The button in the first row claims the coupon.
        list.getChildAt(0).findViewById(R.id.tv_btn).performClick();

        // The claim is saved after the tap returns, so the test polls for the member's first
        // memberCoupons row.
        TestServer.waitFor(() -> !TestServer.store().where("memberCoupons", "memberId", member).isEmpty());
        List<JsonObject> claims = TestServer.store().where("memberCoupons", "memberId", member);
        // The claim records coupon C102 together with the order that gave it.
        assertEquals("C102", claims.get(0).get("couponCode").getAsString());
        assertEquals(made.getOrderNo(), claims.get(0).get("orderNo").getAsString());
    }

    @Test
    public void orderDetailOffersTheCouponUntilItIsClaimed() {
        String member = TestServer.member("13900070402");
        JsonObject order = Orders.order(member, 4, "S002");
        Orders.setPaid(order);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderNo", order.get("orderNo").getAsString())).setup().get();
        // The get-coupon button shows once the paid order's detail has loaded.
        TestServer.waitFor(() -> detail.findViewById(R.id.bt_get_coupon).getVisibility() == View.VISIBLE);

        Screen.tap(detail.findViewById(R.id.bt_get_coupon));
        // The coupon list is built from the intent the button started.
        OrderGetCouponListActivity list = Robolectric.buildActivity(OrderGetCouponListActivity.class,
                Screen.started()).setup().get();
        // 免费领取 is the button text of an unclaimed row; after the claim the button reads 去使用.
        TestServer.waitFor(() -> Screen.texts(list).contains("可领取优惠券") && Screen.texts(list).contains("免费领取"));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewById(R.id.tv_btn).performClick();
        TestServer.waitFor(() -> Screen.texts(list).contains("去使用"));
        // The claim is C102, the same coupon the success screen offers.
        assertEquals("C102", TestServer.store().find("memberCoupons", "memberId", member).get("couponCode").getAsString());
        // the claim reloads the order, which has nothing more to give
        TestServer.waitFor(() -> detail.findViewById(R.id.bt_get_coupon).getVisibility() == View.GONE);
    }

    @Test
    public void loadingMoreRecommendationsKeepsOneProjectList() {
        String member = TestServer.member("13900070403");
        JsonObject order = Orders.order(member, 4, "S002");
        Orders.setPaid(order);
        OrderInfoBean paid = ApiHelper.getService().getOrderPayByNo(order.get("platformNo").getAsString()).blockingFirst().getData().get(0);
        Intent intent = new Intent().putExtra("orderInfoBean", paid).putExtra("orderNo", order.get("orderNo").getAsString());
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // More than one row means the recommendations have loaded.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 1);
        int rows = list.getAdapter().getItemCount();

        // the member pulls up for more; the recommendations have no second page
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // settle lets the load-more request and any resulting list change finish before the rows
        // are counted.
        TestServer.settle();
        // The count is unchanged, so the empty second page adds no rows and the list does not
        // repeat its projects.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /**
     * Returns the first coupon fragment that has a view, laid out so its rows can be read, or null
     * before then.
     */
    private static OrderPayedCouponFragment coupons(PaySuccessActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderPayedCouponFragment && fragment.getView() != null) {
                Screen.layout(fragment.getView());
                return (OrderPayedCouponFragment) fragment;
            }
        }
        return null;
    }
}
