/*
 * Tests the screen that either registers a member or resets a password with an SMS code, chosen by
 * the activityType extra. requestCode types the mobile, taps the code button and waits until the
 * test server holds a code for that mobile, then returns it; fill then enters mobile, code,
 * password and confirmation. Success is awaited as the activity finishing, and the member row on
 * the server is checked for the stored password and inviter code. Local password checks and the
 * refusal of an already registered mobile are covered separately.
 */
package com.rennofen.user.mrb.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.UpdatePwdActivity;
import com.rennofen.user.mrb.utils.PasswordUtils;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * One screen registers (activityType 1) or resets a password (activityType 0) with an SMS code.
 */
public class UpdatePwdActivityTest extends AppTest {

    /**
     * The activityType extra alone decides whether the screen registers or resets.
     */
    private static UpdatePwdActivity open(int activityType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePwdActivity.class)
                .putExtra("activityType", activityType);
        return Robolectric.buildActivity(UpdatePwdActivity.class, intent).setup().get();
    }

    /**
     * er_sure_pwd holds the repeated password, which must match et_new_pwd.
     */
    private static void fill(UpdatePwdActivity activity, String mobile, String code, String password, String again) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) activity.findViewById(R.id.er_sure_pwd)).setText(again);
    }

    private static String requestCode(UpdatePwdActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(mobile);
        tap(activity.findViewById(R.id.get_verification_code));
        // The wait ends once the server has stored a code for the mobile; that same code is
        // returned.
        TestServer.waitFor(() -> TestServer.store().smsCode(mobile) != null);
        return TestServer.store().smsCode(mobile);
    }

    @Test
    public void registerThenResetPasswordWithSmsCodes() {
        String mobile = "13933334444";
        UpdatePwdActivity register = open(UpdatePwdActivity.ACTIVITY_REGISTER);
        fill(register, mobile, requestCode(register, mobile), "Abcd1234", "Abcd1234");
        ((EditText) register.findViewById(R.id.er_invitationCode)).setText("100001");
        tap(register.findViewById(R.id.bt_sure));
        TestServer.waitFor(register::isFinishing);
        assertEquals("注册成功", TestServer.latestToast());
        // This row is kept and read again after the reset, so the new password shows up in the
        // same object.
        JsonObject member = TestServer.store().find(Store.MEMBERS, "mobile", mobile);
        // The server keeps the PasswordUtils.encrypt form of the password, not the typed text.
        assertEquals(PasswordUtils.encrypt("Abcd1234"), member.get("password").getAsString());
        assertEquals("100001", member.get("inviterCode").getAsString());

        UpdatePwdActivity reset = open(UpdatePwdActivity.ACTIVITY_UPDATE);
        fill(reset, mobile, requestCode(reset, mobile), "Wxyz5678", "Wxyz5678");
        tap(reset.findViewById(R.id.bt_sure));
        TestServer.waitFor(reset::isFinishing);
        assertEquals("修改成功", TestServer.latestToast());
        assertEquals(PasswordUtils.encrypt("Wxyz5678"), member.get("password").getAsString());
    }

    /** Once a code is sent, the button waits out its countdown instead of sending another. */
    @Test
    public void codeButtonIsOffWhileItCountsDown() {
        UpdatePwdActivity reset = open(UpdatePwdActivity.ACTIVITY_UPDATE);
        // The seeded account's mobile already exists, which is what a reset needs.
        requestCode(reset, "13800000000");
        TestServer.waitFor(() -> "验证码已下发，请注意查收".equals(TestServer.latestToast()));
        assertFalse(reset.findViewById(R.id.get_verification_code).isEnabled());
    }

    @Test
    public void shortOrMismatchedPasswordAndKnownMobileAreRefused() {
        UpdatePwdActivity register = open(UpdatePwdActivity.ACTIVITY_REGISTER);
        fill(register, "13933335555", "123456", "Abc123", "Abc123");
        tap(register.findViewById(R.id.bt_sure));
        // Six characters are refused with the eight-character message, and the toast is there
        // right after the tap, before any request.
        assertEquals("请输入8位密码", TestServer.latestToast());

        fill(register, "13933335555", "123456", "Abcd1234", "Abcd12345");
        tap(register.findViewById(R.id.bt_sure));
        // Passwords that differ by one character are refused on the screen.
        assertEquals("请输入相同的密码", TestServer.latestToast());

        // the seeded account cannot be registered again
        ((EditText) register.findViewById(R.id.et_phone)).setText("13800000000");
        tap(register.findViewById(R.id.get_verification_code));
        // The code request for an already registered mobile is refused, so registration cannot go
        // on.
        TestServer.waitFor(() -> "该手机号已注册".equals(TestServer.latestToast()));
        // Neither refused attempt created the member.
        assertNull(TestServer.store().find(Store.MEMBERS, "mobile", "13933335555"));
        assertFalse(register.isFinishing());
    }
}
