package com.rennofen.user.mrb.ui.main;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.ProjectDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A project's page shows the project with its store, comments and recommendations; a member
 * collects it, adds it to the cart and buys it (claiming its free coupon first where it has one); a
 * visitor who buys is sent to login first.
 */
public class ProjectDetailTest extends AppTest {

    private static ProjectDetailActivity open(int projectId) {
        return Robolectric.buildActivity(ProjectDetailActivity.class, new Intent().putExtra("projectId", projectId)).setup().get();
    }

    private static List<JsonObject> rows(String table) {
        long member = TestServer.store().memberByToken(UserSessionUtils.getToken()).get("id").getAsLong();
        return TestServer.store().where(table, "memberId", member);
    }

    @Test
    public void memberCollectsTheProjectAndAddsItToTheCart() {
        TestServer.login("13900000321", "12345678");
        ProjectDetailActivity detail = open(1);
        TestServer.waitFor(() -> Screen.texts(detail).containsAll(Arrays.asList("深层补水焕肤护理", "悦颜美容馆（静安店）")));

        detail.findViewById(R.id.ll_collect).performClick();
        TestServer.waitFor(() -> rows("collects").size() == 1);
        assertEquals(1, rows("collects").get(0).get("projectId").getAsInt());

        detail.findViewById(R.id.bt_addcard).performClick();
        TestServer.waitFor(() -> "加入购物车成功".equals(TestServer.latestToast()));
        assertEquals(1, rows("carts").size());
        // the view is kept in the member's footprints
        assertTrue(rows("browseHistory").size() >= 1);

        // buying now checks the order with the server, then opens the order confirmation
        detail.findViewById(R.id.bt_buynow).performClick();
        Intent next = Screen.started();
        assertEquals(OrderConfirmNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().containsKey("cardList"));

        // a project that comes with a free coupon (领劵购买): buying claims it first
        ProjectDetailActivity massage = open(3);
        TestServer.waitFor(() -> "领劵购买".equals(Screen.text(massage, R.id.bt_buynow)));
        massage.findViewById(R.id.bt_buynow).performClick();
        assertEquals(OrderConfirmNewActivity.class.getName(), Screen.started().getComponent().getClassName());
        assertEquals(2, rows("memberCoupons").size());   // the store's and the platform's
    }

    /** The reserve card gives the drive time to the store, and a bus line only where there is one. */
    @Test
    public void reserveCardShowsTheDriveTimeAndNoBusLineWhereThereIsNone() {
        ProjectDetailActivity nails = open(4);
        TestServer.waitFor(() -> Screen.texts(nails).contains("驾车约 "));
        assertFalse(Screen.texts(nails).contains("公交"));
    }

    /** The countdown's reload after the sold-out flash sale has left the project shows 立即购买 again. */
    @Test
    public void theBuyButtonDropsTheFlashSaleLabelWhenTheSaleLeaves() {
        // no free coupon for this project: the platform's are all taken
        TestServer.store().where("coupons", "releaseRole", 1).get(0).addProperty("stock", 0);
        ProjectDetailActivity detail = open(2);
        TestServer.waitFor(() -> "已抢完".equals(Screen.text(detail, R.id.bt_buynow)));

        TestServer.store().remove("secKillProjects", TestServer.store().where("secKillProjects", "projectId", 2).get(0));
        RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");

        TestServer.waitFor(() -> "立即购买".equals(Screen.text(detail, R.id.bt_buynow)));
    }

    @Test
    public void visitorWhoBuysIsSentToLogin() {
        ProjectDetailActivity detail = open(1);
        TestServer.waitFor(() -> Screen.texts(detail).contains("深层补水焕肤护理"));

        detail.findViewById(R.id.bt_buynow).performClick();

        assertEquals("com.rennofen.user.mrb.ui.login.act.LoginActivity", Screen.started().getComponent().getClassName());
    }
}
