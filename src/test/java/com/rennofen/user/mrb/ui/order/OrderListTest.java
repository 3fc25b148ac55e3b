/*
 * Makes one unpaid order and one paid order for a member and opens the order list on its first
 * tab. It then switches to the unpaid tab, ticks the order there and pays it from the bottom bar.
 * Each page is a fragment, so shownList looks up the visible one every time it is called, and the
 * waits poll it until its rows are bound.
 */
package com.rennofen.user.mrb.ui.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.OrderPayActivity;
import com.rennofen.user.mrb.ui.order.activity.ProjectOrderListActivity;
import com.rennofen.user.mrb.ui.order.fragment.ProjectOrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My orders by state: every order under 全部, only the unpaid ones under 待付款, where
 * ticking one shows its price at the bottom and pays it.
 */
public class OrderListTest extends AppTest {

    @Test
    public void ordersAreListedByStateAndAnUnpaidOneIsPaidFromTheList() {
        String member = TestServer.member("13900070501");
        JsonObject unpaid = Orders.order(member, 2, "S001");
        Orders.setPaid(Orders.order(member, 4, "S002"));

        ProjectOrderListActivity activity = Robolectric.buildActivity(ProjectOrderListActivity.class,
                new Intent().putExtra("mSelectCode", 0)).setup().get();
        // The paid order's store name appears once the list has loaded.
        TestServer.waitFor(() -> Screen.texts(activity).contains("轻语美甲工作室"));
        List<String> all = Screen.texts(activity);
        assertTrue(all.contains("待付款"));
        assertTrue(all.contains("已付款"));
        assertTrue(all.contains("经典面部清洁护理"));

        // ll_dyy is the tab for unpaid orders.
        Screen.tap(activity.findViewById(R.id.ll_dyy));
        TestServer.waitFor(() -> shownList(activity) != null && Screen.texts(shownList(activity)).contains("经典面部清洁护理"));
        List<String> waiting = Screen.texts(shownList(activity));
        // The paid order's store is absent, so this tab lists only the unpaid order.
        assertFalse(waiting.contains("轻语美甲工作室"));

        // findViewById on the list returns the first row's checkbox, which belongs to the only row
        // here.
        shownList(activity).findViewById(R.id.cb_check).performClick();
        // the bottom bar (its id is also the rows' own)
        TestServer.waitFor(() -> ((View) activity.findViewById(R.id.tv_orderPrice).getParent()).getVisibility() == View.VISIBLE);
        // 128 is the price of the one unpaid order, project 2 at S001.
        assertEquals("¥128", Screen.text(activity, R.id.tv_orderPrice));
        // In the bottom bar this button pays, starting the pay screen with the ticked order's
        // number.
        Screen.tap(activity.findViewById(R.id.bt_buy_again));
        Intent pay = Screen.started();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.get("orderNo").getAsString(), pay.getStringExtra("orderNo"));
    }

    /** The list of the order page now shown. */
    private static RecyclerView shownList(ProjectOrderListActivity activity) {
        // The returned texts are dropped; the call is made only for its effect on the screen
        // before the fragments are scanned.
        Screen.texts(activity);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProjectOrderListFragment && !fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // null while no page is shown yet, which the waits treat as not ready.
        return null;
    }
}
