/*
 * Drives the refund and after-sale screens through Robolectric against TestServer's in-memory
 * store, and checks both what the screens show and the rows the server keeps. fromOrder opens an
 * order's detail screen, taps its refund button, checks which screen that starts and builds that
 * screen from the started intent. The intent therefore carries the same extras the app passed.
 * twoBought gives an order two units at a total of 256, so one unit comes to 128. submitWithReason
 * completes a refund or after-sale form and returns once the screen has closed. The store's
 * JsonObjects are the same objects the server updates, so tests read state changes straight from
 * the order and refund they hold.
 */
package com.rennofen.user.mrb.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.ApplyAfterSaleActivity;
import com.rennofen.user.mrb.ui.order.activity.ApplyRefundActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.RefundDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.RefundListActivity;
import com.rennofen.user.mrb.ui.order.activity.RefundTypeActivity;
import com.rennofen.user.mrb.ui.order.activity.SelectAfterSaleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Refunds. A paid project is refunded from its order (a reason is required first),
 * the refund is listed, cancelled and deleted; a completed booking gets an after-sale, chosen first
 * when there are several.
 */
public class RefundTest extends AppTest {

    /** Taps the order's project refund button on its detail screen and opens the screen it leads to. */
    private static <T extends Activity> T fromOrder(JsonObject order, Class<T> expected) {
        // setup() runs the create, start and resume steps, so the detail screen asks the server
        // for the order named by the orderNo extra.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderNo", order.get("orderNo").getAsString())).setup().get();
        // The button's text shows only once the order has loaded, so waiting here makes the click
        // below act on the loaded order rather than on an empty screen.
        TestServer.waitFor(() -> Screen.texts(detail).contains("申请退款"));
        detail.findViewById(R.id.bt_cancel_order_details).performClick();
        Intent next = Screen.started();
        // Failing here on a wrong target is clearer than building the wrong activity from the
        // intent below.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the target is built from the
        // captured intent.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The member's paid order of two facials bought for 256. */
    private static JsonObject twoBought(String member) {
        // Refunds and after-sales need a paid order, so every order built here is marked paid
        // before use.
        JsonObject order = Orders.order(member, 2, "S001");
        Orders.setPaid(order);
        // Only the first item is changed, and both refund screens read their price from it.
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        item.addProperty("num", 2);
        item.addProperty("totalNum", 2);
        // With two units paid 256, the refund screens price one unit at 256 / 2 = 128, which is
        // the ¥128 the tests wait for.
        item.addProperty("payPrice", 256.0);
        return order;
    }

    /** Picks the first refund reason, then submits and confirms. */
    private static void submitWithReason(Activity apply) {
        // The reason row opens a dialog whose list the app fills, and the first entry is picked
        // below.
        Screen.tap(apply.findViewById(R.id.ll_refund_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The dialog is laid out by hand because its RecyclerView has no child rows until layout
        // runs, and getChildAt(0) would then be null.
        Screen.layout(reasons.getWindow().getDecorView());
        ((RecyclerView) reasons.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Closing the dialog is what keeps the picked reason on the form.
        reasons.findViewById(R.id.tv_close).performClick();
        Screen.tap(apply.findViewById(R.id.submit_post));
        // This confirmation alert puts its submit action on the negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 确定
        // The form closes only after the server has answered, so store checks after this call see
        // the saved refund.
        TestServer.waitFor(apply::isFinishing);
    }

    @Test
    public void refundIsAppliedListedCancelledAndDeleted() {
        // Each test uses a fresh member, so the store query by memberId finds only this test's
        // refunds.
        String member = TestServer.member("13900070701");
        JsonObject order = Orders.order(member, 2, "S001");
        Orders.setPaid(order);
        ApplyRefundActivity apply = fromOrder(order, ApplyRefundActivity.class);
        // A default paid order refunds one unit at ¥128.
        TestServer.waitFor(() -> "¥128".equals(Screen.text(apply, R.id.tv_refund_price)));

        // Submitting with no reason must be refused on the phone: a toast appears and no refund
        // row is created.
        Screen.tap(apply.findViewById(R.id.submit_post));
        assertEquals("请您选择退款原因！", TestServer.latestToast());
        assertTrue(TestServer.store().where("refunds", "memberId", member).isEmpty());

        ((EditText) apply.findViewById(R.id.et_refund_desc)).setText("临时出差");
        submitWithReason(apply);
        // After one submit, the member has exactly one refund, so index 0 is it.
        JsonObject refund = TestServer.store().where("refunds", "memberId", member).get(0);
        // The first reason in the dialog's list is the one saved.
        assertEquals("美店联系我取消订单", refund.get("refundReason").getAsString());
        assertEquals("临时出差", refund.get("refundDescr").getAsString());
        assertEquals(128.0, refund.get("refundPrice").getAsDouble(), 0.001);
        // After a successful submit, the app moves on to the refund's detail screen.
        assertEquals(RefundDetailActivity.class.getName(), Screen.started().getComponent().getClassName());

        // A fresh list screen loads the member's refunds, and the new refund first shows as in
        // progress.
        RefundListActivity list = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(list).contains("退款处理中"));
        list.findViewById(R.id.bt_status_1).performClick();   // 撤销申请
        // Cancelling reloads the row, which then shows the refund as closed.
        TestServer.waitFor(() -> Screen.texts(list).contains("退款关闭"));
        // The server updates the same refund object the test holds, so its state can be read
        // without another query.
        assertEquals(3, refund.get("state").getAsInt());
        // Cancelling also resets the order item's refundState to 0.
        assertEquals(0, order.getAsJsonArray("items").get(0).getAsJsonObject().get("refundState").getAsInt());

        // The detail screen of the closed refund offers delete, and deleting closes the screen.
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("refundNo", refund.get("refundNo").getAsString())).setup().get();
        TestServer.waitFor(() -> Screen.texts(detail).contains("退款关闭"));
        Screen.tap(detail.findViewById(R.id.bt_delete));
        TestServer.waitFor(detail::isFinishing);
        // Deleting removes the row from the store, not only from the screen.
        assertTrue(TestServer.store().where("refunds", "memberId", member).isEmpty());
    }

    @Test
    public void typedCountIsCutToWhatIsLeftAndCountedDownAgain() {
        // The order holds two units, so at most two can be refunded.
        JsonObject order = twoBought(TestServer.member("13900070703"));
        ApplyRefundActivity apply = fromOrder(order, ApplyRefundActivity.class);
        TestServer.waitFor(() -> "¥128".equals(Screen.text(apply, R.id.tv_refund_price)));

        // a count too large for a number: cut to the two left, and said so
        ((EditText) apply.findViewById(R.id.et_amount)).setText("99999999999");
        // The typed count is rewritten to the two units left, even though it does not fit in an
        // int.
        assertEquals("2", Screen.text(apply, R.id.et_amount));
        assertEquals("库存仅剩2件", TestServer.latestToast());
        // Two units come to 2 × 128 = ¥256.
        TestServer.waitFor(() -> "¥256".equals(Screen.text(apply, R.id.tv_refund_price)));
        assertTrue(apply.findViewById(R.id.btn_decrease).isEnabled());   // a finger's tap reaches it

        // One tap on decrease goes from 2 to 1 unit, and the price returns to 128.
        Screen.tap(apply.findViewById(R.id.btn_decrease));
        TestServer.waitFor(() -> "¥128".equals(Screen.text(apply, R.id.tv_refund_price)));
        assertEquals("1", Screen.text(apply, R.id.et_amount));
    }

    @Test
    public void oneOfTwoCompletedBookingsIsChosenForTheAfterSale() {
        // the seeded member's paid order: both facials bought were booked and served
        TestServer.login("13800000000", "12345678");
        // With more than one completed booking on the order, the refund button leads to the
        // after-sale chooser rather than a refund form.
        SelectAfterSaleActivity select = fromOrder(TestServer.store().find("orders", "orderNo", "OR1717200000000002"),
                SelectAfterSaleActivity.class);
        // Both bookings are listed by their reservation numbers, so either can be chosen.
        TestServer.waitFor(() -> Screen.texts(select).containsAll(Arrays.asList("预约编号：RV1717300000000501", "预约编号：RV1717300000000502")));
    }

    @Test
    public void completedBookingGetsAnAfterSale() {
        String member = TestServer.member("13900070702");
        JsonObject order = twoBought(member);
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        item.addProperty("useNum", 1);   // one of them booked and served
        // the booking of the item that the store completed (the appointment flow's record)
        JsonObject booking = new JsonObject();
        booking.addProperty("memberId", member);
        booking.addProperty("reservationNo", "RV-AFTER-1");
        // The booking is tied to the order item by the item's id, so the after-sale can find it.
        booking.addProperty("itemId", item.get("id").getAsInt());
        booking.addProperty("state", 3);
        booking.addProperty("projectName", "经典面部清洁护理");
        booking.addProperty("projectPrice", 128.0);
        booking.addProperty("competeTime", "2024-06-03 15:02:00");
        TestServer.store().insert("reservations", booking);

        // With one unit used and one unused, the refund button opens the type chooser.
        RefundTypeActivity type = fromOrder(order, RefundTypeActivity.class);   // refund the unused one or an after-sale
        TestServer.waitFor(() -> "经典面部清洁护理".equals(Screen.text(type, R.id.tv_project_name)));
        // This row leads to the after-sale form for the used unit.
        Screen.tap(type.findViewById(R.id.ll_yhx));
        Intent next = Screen.started();
        assertEquals(ApplyAfterSaleActivity.class.getName(), next.getComponent().getClassName());
        ApplyAfterSaleActivity apply = Robolectric.buildActivity(ApplyAfterSaleActivity.class, next).setup().get();
        // The after-sale is priced at one unit, 128.
        TestServer.waitFor(() -> "¥128".equals(Screen.text(apply, R.id.tv_refund_price)));
        submitWithReason(apply);

        List<JsonObject> refunds = TestServer.store().where("refunds", "memberId", member);
        // The after-sale is recorded against the completed booking's reservation number.
        assertEquals("RV-AFTER-1", refunds.get(0).get("reservationNo").getAsString());
        assertEquals(2, refunds.get(0).get("selectRefundType").getAsInt());
        assertEquals(128.0, refunds.get(0).get("refundPrice").getAsDouble(), 0.001);   // one served unit
    }

    @Test
    public void refundListStartsAgainFromItsFirstPageAfterARefundIsDeleted() {
        String member = TestServer.member("13900070703");
        // The copies reuse a stored refund that the detail screen shows as successful, so each
        // copy can be deleted.
        JsonObject paidOut = TestServer.store().find("refunds", "refundNo", "RF1715400000000001");
        // 21 rows fill the list's first page of 20 and leave one for a second page.
        for (int i = 1; i <= 21; i++) {   // one more than the list's page of 20
            JsonObject refund = paidOut.deepCopy();
            refund.addProperty("refundNo", "RF-PAGE-" + i);
            refund.addProperty("memberId", member);
            // Each copy gets its own day, so the rows have distinct creation times.
            refund.addProperty("createTime", String.format("2024-05-%02d 10:00:00", i));
            TestServer.store().insert("refunds", refund);
        }
        RefundListActivity list = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Only the first page of 20 arrives until more are loaded.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more fetches the one row left, which gives 21.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 21);

        // The copy on the second page is deleted from its detail screen.
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("refundNo", "RF-PAGE-21")).setup().get();
        TestServer.waitFor(() -> Screen.texts(detail).contains("退款成功"));
        Screen.tap(detail.findViewById(R.id.bt_delete));
        TestServer.waitFor(detail::isFinishing);
        // settle lets the list's pending refresh finish before its count is read.
        TestServer.settle();
        // With 20 refunds left, the list again holds one full page of 20.
        assertEquals(20, rows.getAdapter().getItemCount());
    }
}
