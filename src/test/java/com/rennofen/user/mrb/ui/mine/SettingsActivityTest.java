package com.rennofen.user.mrb.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.SettingsActivity;
import com.rennofen.user.mrb.ui.mine.act.UpdatePhoneNewPhoneActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings (/mine/settings): logging out clears the session; changing the phone (second step,
 * /mine/update_phone_new_phone with the current mobile's code) moves the account to the new mobile
 * and logs out.
 */
public class SettingsActivityTest extends AppTest {

    @Test
    public void logOutClearsTheSessionAfterConfirming() {
        TestServer.login("13900000881", "12345678");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.btn_login_out).getVisibility());

        // The logout acts only after its confirmation: the positive button is clicked, then the
        // main looper is idled so the resulting work runs before the asserts.
        activity.findViewById(R.id.btn_login_out).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(UserSessionUtils.hasToken());
        // Both checks are needed: the token is removed, and the session records that the logout
        // succeeded.
        assertTrue(UserSessionUtils.isLoginOutSuccess());
    }

    @Test
    public void newPhoneWithBothCodesMovesTheAccount() {
        TestServer.login("13900000882", "12345678");
        JsonObject row = TestServer.store().find(Store.MEMBERS, "mobile", "13900000882");
        String oldCode = TestServer.store().sendSmsCode("13900000882");   // as the first step asked
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePhoneNewPhoneActivity.class).putExtra("oldCode", oldCode);
        UpdatePhoneNewPhoneActivity activity = Robolectric.buildActivity(UpdatePhoneNewPhoneActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000883");
        activity.findViewById(R.id.get_verification_code).performClick();
        TestServer.waitFor(() -> TestServer.store().smsCode("13900000883") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(TestServer.store().smsCode("13900000883"));
        activity.findViewById(R.id.bt_sure).performClick();

        TestServer.waitFor(() -> "13900000883".equals(row.get("mobile").getAsString()));
        TestServer.waitFor(() -> !UserSessionUtils.hasToken());
        // Comparing with the row found by the new mobile shows that the existing member was
        // updated, not that a second member was created.
        assertEquals(row, TestServer.store().find(Store.MEMBERS, "mobile", "13900000883"));
    }
}
