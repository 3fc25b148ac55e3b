package com.rennofen.user.mrb.ui.mine;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.CollectionActivity;
import com.rennofen.user.mrb.ui.mine.fragment.MineFragment;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.MyCommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The Mine tab (MainActivity's fourth tab) against the backend stand-in: a logged-in member sees
 * its name, counters and order badges from member/info and reaches its collections from the
 * counter; logged out, the tab asks to log in and shows zeros.
 */
public class MineFragmentTest extends AppTest {

    private static AppCompatActivity showTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    /** An unpaid order of one project through the app's API (the order confirmation's request); gives its row. */
    private static JsonObject order(int projectId) {
        BaseModel<OrderGenerateEntity> made = ApiHelper.getService().orderGenerate(ApiHelper.toJsonBody(
                TestServer.body("num", 1, "projectId", projectId, "storeCode", "S001"))).blockingFirst();
        TestServer.accepted(made);
        return TestServer.store().find("orders", "orderNo", made.getData().getOrderNo());
    }

    @Test
    public void loggedInMemberSeesNameAndCounters() {
        TestServer.login("13900000801", "12345678");
        MineViews.collect(1);
        MineViews.collect(4);
        order(1);
        order(2).addProperty("state", 1);   // paid (billing would set it), not yet served

        AppCompatActivity host = showTab();

        TestServer.waitFor(() -> "用户0801".equals(Screen.text(host, R.id.tv_userName)));
        assertEquals("2", Screen.text(host, R.id.tv_collection));
        assertEquals("0", Screen.text(host, R.id.tv_focus));
        assertEquals(View.GONE, host.findViewById(R.id.ll_notLogin).getVisibility());
        // the order badges: one to pay, one paid and waiting for service, nothing to review or refund
        MyCommonTabLayout badges = host.findViewById(R.id.tablayout_order);
        assertEquals("1", badges.getMsgView(0).getText().toString());
        assertEquals("1", badges.getMsgView(1).getText().toString());
        assertEquals(View.GONE, badges.getMsgView(2).getVisibility());
        assertEquals(View.GONE, badges.getMsgView(3).getVisibility());
        // the answer is kept for the other Mine screens
        assertEquals("用户0801", UserSessionUtils.getMemberInfo().getNickname());

        // the collection counter opens my collections (route /mine/collection)
        host.findViewById(R.id.ll_theCollection).performClick();
        assertEquals(CollectionActivity.class.getName(), Screen.started().getComponent().getClassName());
    }

    @Test
    public void loggedOutTabAsksToLogInAndShowsZeros() {
        AppCompatActivity host = showTab();

        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_notLogin).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.tv_userName).getVisibility());
        assertEquals("0", Screen.text(host, R.id.tv_collection));
        assertEquals("0", Screen.text(host, R.id.tv_footprint));
    }
}
