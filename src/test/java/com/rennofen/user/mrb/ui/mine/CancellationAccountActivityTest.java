/*
 * Logs in a separate member for each test and keeps that member's store row as a JsonObject, then
 * reads the row's fields after the screen acts. cancelWithReason opens
 * CancellationAccountActivity, picks the second reason, submits and accepts the confirm dialog.
 * The started intent then shows which result screen follows. An order inserted straight into the
 * store makes the server refuse, and the member row keeps its state and mobile.
 */
package com.rennofen.user.mrb.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.CancellationAccountActivity;
import com.rennofen.user.mrb.ui.mine.act.CancellationFailActivity;
import com.rennofen.user.mrb.ui.mine.act.CancellationSuccessActivity;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Cancelling my account (/mine/cancellation_account) against the backend stand-in: with a reason
 * and a confirmation the account is closed (success screen); an unfinished order makes the server
 * refuse (fail screen with the reason); without a reason nothing is sent.
 */
public class CancellationAccountActivityTest extends AppTest {

    /**
     * The returned row stays readable after the account is closed, even though a lookup by mobile
     * no longer finds it.
     */
    private static JsonObject member(String mobile) {
        TestServer.login(mobile, "12345678");
        return TestServer.store().find(Store.MEMBERS, "mobile", mobile);
    }

    /** Picks the second reason, submits and confirms. */
    private static void cancelWithReason() {
        CancellationAccountActivity activity = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        // The second reason is the one the success test expects in cancelReason, 不想用了.
        activity.findViewById(R.id.ll_reason2).performClick();
        Screen.tap(activity.findViewById(R.id.btn_commit));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's positive button carries the cancellation on to the server.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void confirmedCancellationClosesTheAccount() {
        JsonObject row = member("13900000861");

        cancelWithReason();

        assertEquals(CancellationSuccessActivity.class.getName(), Screen.started().getComponent().getClassName());
        // State 0 on the held row marks the closed account, and the null lookup shows that no
        // member row matches the mobile any more.
        assertEquals(0, row.get("state").getAsInt());
        assertEquals("不想用了", row.get("cancelReason").getAsString());
        assertNull(TestServer.store().find(Store.MEMBERS, "mobile", "13900000861"));
    }

    @Test
    public void unfinishedOrderKeepsTheAccount() {
        JsonObject row = member("13900000862");
        JsonObject order = new JsonObject();
        order.addProperty("memberId", row.get("id").getAsLong());
        // nextNo("OR") gives an unused order number. State 0 leaves the order unfinished, and the
        // server counts it in the refusal as 1笔.
        order.addProperty("orderNo", TestServer.store().nextNo("OR"));
        order.addProperty("state", 0);
        TestServer.store().insert("orders", order);

        cancelWithReason();

        Intent failScreen = Screen.started();
        assertEquals(CancellationFailActivity.class.getName(), failScreen.getComponent().getClassName());
        // The failMsg extra carries the server's reason to the fail screen.
        assertEquals("您还有1笔未完成的订单，完成后才能注销账号", failScreen.getStringExtra("failMsg"));
        assertEquals(1, row.get("state").getAsInt());
        assertEquals("13900000862", row.get("mobile").getAsString());
    }

    @Test
    public void noReasonIsNotSent() {
        JsonObject row = member("13900000863");
        CancellationAccountActivity activity = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();

        activity.findViewById(R.id.btn_commit).performClick();

        assertEquals("请输入注销原因", TestServer.latestToast());
        // No confirm dialog was ever created, so the flow stopped before the confirmation step.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(row.has("cancelReason"));
    }
}
