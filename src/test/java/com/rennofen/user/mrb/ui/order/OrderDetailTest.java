/*
 * Opens OrderDetailActivity on an order made through Orders.order and drives it through
 * cancelling, deleting, buying again, and reloading after a refund event. The tests change the
 * order's JsonObject row in place, both through the screen and through Orders.setPaid, and
 * afterwards read its fields from that same row. The detail helper builds the activity and waits
 * for a given text, so later taps land on a loaded screen.
 */
package com.rennofen.user.mrb.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An order's detail: an unpaid order is cancelled with a reason and then deleted; a paid one
 * is bought again through the cart confirm screen.
 */
public class OrderDetailTest extends AppTest {

    /**
     * Builds a detail screen from the order's orderNo and returns only once the text passed as
     * shows is on screen; each call builds a fresh activity, which loads the order again.
     */
    private static OrderDetailActivity detail(JsonObject order, String shows) {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderNo", order.get("orderNo").getAsString())).setup().get();
        TestServer.waitFor(() -> Screen.texts(activity).contains(shows));
        return activity;
    }

    @Test
    public void unpaidOrderIsCancelledWithItsReasonThenDeleted() {
        String member = TestServer.member("13900070601");
        JsonObject order = Orders.order(member, 2, "S001");
        OrderDetailActivity activity = detail(order, "等待付款");
        assertTrue(Screen.texts(activity).contains("经典面部清洁护理"));

        Screen.tap(activity.findViewById(R.id.bt_cancel_order));
        // The cancel dialog is a fragment found by its tag; it may be added only after the tap, so
        // the test waits for it.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OrderCancelDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OrderCancelDialog");
        // The reason field and the confirm button live in the dialog's window, not among the
        // activity's views.
        View content = dialog.getDialog().getWindow().getDecorView();
        ((EditText) content.findViewById(R.id.edit_content)).setText("时间安排不开");
        content.findViewById(R.id.tv_sure).performClick();
        TestServer.waitFor(activity::isFinishing);
        // State 30 is the cancelled state, which the next detail screen shows as 交易取消.
        assertEquals(30, order.get("state").getAsInt());
        assertEquals("时间安排不开", order.get("cancelReason").getAsString());

        OrderDetailActivity cancelled = detail(order, "交易取消");
        Screen.tap(cancelled.findViewById(R.id.bt_delete_order));
        // Deleting asks for confirmation in an AlertDialog, and its positive button sends the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(cancelled::isFinishing);
        // Deleting marks the row with deleted 1 instead of removing it, so the same row can still
        // be read.
        assertEquals(1, order.get("deleted").getAsInt());
    }

    @Test
    public void paidOrderIsBoughtAgain() {
        String member = TestServer.member("13900070602");
        JsonObject order = Orders.order(member, 4, "S002");
        // The row is set paid before the screen loads, so the detail shows the order as paid.
        Orders.setPaid(order);
        OrderDetailActivity activity = detail(order, "已付款");

        Screen.tap(activity.findViewById(R.id.bt_buy_again));
        Intent again = Screen.started();
        assertEquals(OrderConfirmNewActivity.class.getName(), again.getComponent().getClassName());
        // Buying again passes the order's store and project on in the cardList extra, the same
        // extra the cart flow uses.
        CartSureListBean cart = (CartSureListBean) again.getExtras().getSerializable("cardList");
        assertEquals("S002", cart.getCartStoreList().get(0).getStoreCode());
        assertEquals(4, cart.getCartStoreList().get(0).getCartProjectList().get(0).getProjectId());
    }

    @Test
    public void orderPaidSinceTheFirstLoadOffersNoPayOrCancelAfterARefundEvent() {
        String member = TestServer.member("13900070603");
        JsonObject order = Orders.order(member, 2, "S001");
        OrderDetailActivity activity = detail(order, "等待付款");
        // The order is set paid only after the first load, so the screen still shows it unpaid
        // until the refund event makes it reload.
        Orders.setPaid(order);
        RxBus.get().post("BUS_TAG_REFUND_SUCCESS", "");   // as a refund applied elsewhere posts it
        TestServer.waitFor(() -> Screen.texts(activity).contains("已付款"));
        // After the reload, paying and cancelling are hidden and buying again is offered.
        assertEquals(View.GONE, activity.findViewById(R.id.bt_pay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_buy_again).getVisibility());
    }

    @Test
    public void orderCompletedSinceTheFirstLoadShowsItsPaymentAsPaid() {
        String member = TestServer.member("13900070604");
        JsonObject order = Orders.order(member, 2, "S001");
        OrderDetailActivity activity = detail(order, "等待付款");
        Orders.setPaid(order);
        // State 10 is shown as 交易完成 after the reload.
        order.addProperty("state", 10);   // the store completed it
        RxBus.get().post("BUS_TAG_REFUND_SUCCESS", "");
        TestServer.waitFor(() -> Screen.texts(activity).contains("交易完成"));
        // The completed order shows its payment number row and an amount-paid text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.oiv_pay_number).getVisibility());
        assertTrue(Screen.texts(activity).stream().anyMatch(text -> text.contains("实付款")));
    }
}
