/*
 * Covers the login screen's SMS-code flow and the checks made before it sends anything. The first
 * test asks the test server for a code, reads that code back from the server's store, accepts the
 * agreement and logs in. It then collects every started screen until the login screen finishes,
 * and checks that the new member was created and that the invitation and guide pages were opened.
 * The second test taps submit with missing or invalid input and confirms that no member or token
 * appears.
 */
package com.rennofen.user.mrb.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.GuideLabelActivity;
import com.rennofen.user.mrb.ui.login.act.InvitationActivity;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's SMS-code login: the code the stand-in sends logs a new mobile in as a new
 * member, who is then led to the invitation and guide pages; and the checks made before anything is sent.
 */
public class LoginActivityTest extends AppTest {

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLoginMakesNewMemberAndOpensFirstLoginPages() {
        String mobile = "13911112222";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.input_mobile_number, mobile);
        tap(activity.findViewById(R.id.get_verification_code));
        TextView codeButton = activity.findViewById(R.id.get_verification_code);
        // The button text changes to a countdown only after the code request has gone through.
        TestServer.waitFor(() -> codeButton.getText().toString().endsWith("秒后重新获取"));   // counting down
        assertEquals("验证码已下发，请注意查收", TestServer.latestToast());
        // The button stays disabled while it counts down, so no second code can be requested.
        assertFalse(codeButton.isEnabled());

        // Reads the code the server generated for this mobile, so no SMS is needed.
        type(activity, R.id.input_verification_code, TestServer.store().smsCode(mobile));
        // Ticks the agreement; the second test shows that submit is refused without it.
        tap(activity.findViewById(R.id.ll_rb));
        tap(activity.findViewById(R.id.login_submit));

        List<String> started = new ArrayList<>();
        TestServer.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so every poll drains the
            // queue into started and no started screen is missed between polls.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
            // The wait ends only once login has finished and at least two screens have started.
            return activity.isFinishing() && started.size() >= 2;
        });
        JsonObject member = TestServer.store().memberByToken(UserSessionUtils.getToken());
        assertEquals(mobile, member.get("mobile").getAsString());
        assertEquals(mobile, UserSessionUtils.getMemberInfo().getMobile());
        assertTrue(started.contains(InvitationActivity.class.getName()));   // a new member has no inviter yet
        assertTrue(started.contains(GuideLabelActivity.class.getName()));
        assertTrue(SPUtils.getInstance().getBoolean("SP_IS_GUID"));   // the guide is shown once
    }

    @Test
    public void submitChecksMobileCodeAndAgreementBeforeSending() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity.findViewById(R.id.login_submit));
        // Each refusal is asserted right after the tap, so the checks run in this order: empty
        // mobile, malformed mobile, then the agreement.
        assertEquals("请输入手机号", TestServer.latestToast());

        type(activity, R.id.input_mobile_number, "1391111");
        tap(activity.findViewById(R.id.login_submit));
        assertEquals("请输入正确的手机号", TestServer.latestToast());

        type(activity, R.id.input_mobile_number, "13911113333");
        type(activity, R.id.input_verification_code, "123456");
        tap(activity.findViewById(R.id.login_submit));
        assertEquals("请查看并同意相关协议", TestServer.latestToast());

        // WeChat sign-in asks for the same agreement
        tap(activity.findViewById(R.id.tv_wx_login));
        assertEquals("请查看并同意相关协议", TestServer.latestToast());
        TestServer.waitFor(() -> true);
        assertFalse(activity.isFinishing());

        assertNull(TestServer.store().find(Store.MEMBERS, "mobile", "13911113333"));
        // An empty token means no session was stored by any of the refused attempts.
        assertTrue(UserSessionUtils.getToken().isEmpty());
    }
}
