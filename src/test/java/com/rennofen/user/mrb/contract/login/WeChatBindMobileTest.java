/*
 * Drives WeChat sign-in and the bind-mobile flow on the login screens against TestServer's Store.
 * signInWithWeChat taps the terms and WeChat buttons, and bindPage checks that this opened
 * LoginMobileActivity. requestCode builds that activity from the bind intent, enters a mobile,
 * asks for a code and waits until the server holds one. The first test binds a mobile, then signs
 * in again after clearing preferences. The second test tries a wrong code and a mobile the seeded
 * account already owns, then checks that nothing was bound.
 */
package com.rennofen.user.mrb.contract.login;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.ui.login.act.LoginMobileActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.rennofen.user.mrb.testsupport.Screen.started;
import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * WeChat sign-in and binding a mobile after it: the WeChat user the sign-in stand-in
 * reports (strings wechat_stub_*) has no account with a mobile yet, so it is sent to bind one by SMS
 * code with the bindKey the sign-in gave; once bound, the same WeChat user is logged straight in.
 */
public class WeChatBindMobileTest extends AppTest {

    /** Agrees to the terms and signs in with WeChat on a new login screen. */
    private static LoginActivity signInWithWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.ll_rb));
        tap(login.findViewById(R.id.ll_wx_login));
        return login;
    }

    /** The bind page the login screen opened for a WeChat user without a mobile. */
    private static Intent bindPage() {
        signInWithWeChat();
        // This intent carries the bind extras, which requestCode passes on when it builds
        // LoginMobileActivity.
        Intent bind = started();
        assertEquals(LoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        return bind;
    }

    private static JsonObject weChatMember() {
        // Finds the WeChat user's member record by unionId, read from the same string resource the
        // sign-in reports.
        return TestServer.store().find(Store.MEMBERS, "unionId", RuntimeEnvironment.getApplication().getString(R.string.wechat_stub_union_id));
    }

    private static LoginMobileActivity requestCode(Intent bind, String mobile) {
        LoginMobileActivity activity = Robolectric.buildActivity(LoginMobileActivity.class, bind).setup().get();
        ((EditText) activity.findViewById(R.id.input_mobile_number)).setText(mobile);
        tap(activity.findViewById(R.id.get_verification_code));
        // Waits until the server has stored a code for this mobile, so the test can read it and
        // type it back.
        TestServer.waitFor(() -> TestServer.store().smsCode(mobile) != null);
        return activity;
    }

    @Test
    public void weChatUserBindsMobileBySmsCodeAndThenSignsStraightIn() {
        Intent bind = bindPage();
        // The bind intent must carry LOGIN_BIND_MOBILE = 1; getIntExtra would return the default 0
        // if it were missing.
        assertEquals(1, bind.getIntExtra("LOGIN_BIND_MOBILE", 0));
        JsonObject member = weChatMember();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wechat_stub_nickname), member.get("nickname").getAsString());
        assertEquals(2, member.get("gender").getAsInt());     // 女
        // The record already exists before binding, with the WeChat profile but no mobile field.
        assertFalse(member.has("mobile"));

        String mobile = "13922223333";
        LoginMobileActivity activity = requestCode(bind, mobile);
        ((EditText) activity.findViewById(R.id.input_verification_code)).setText(TestServer.store().smsCode(mobile));
        tap(activity.findViewById(R.id.login_submit));

        TestServer.waitFor(activity::isFinishing);
        // member was fetched before the bind, so this check relies on Store.find returning the
        // stored object that the bind updated.
        assertEquals(mobile, member.get("mobile").getAsString());
        // The saved token must map to that same member, not to a newly created account.
        assertEquals(member, TestServer.store().memberByToken(UserSessionUtils.getToken()));
        assertEquals(mobile, UserSessionUtils.getMemberInfo().getMobile());

        SPUtils.getInstance().clear();     // logged out
        // With a mobile now bound, this sign-in must finish the login screen directly instead of
        // opening the bind page.
        LoginActivity again = signInWithWeChat();
        TestServer.waitFor(again::isFinishing);
        assertEquals(member, TestServer.store().memberByToken(UserSessionUtils.getToken()));
        assertEquals(mobile, UserSessionUtils.getMemberInfo().getMobile());
    }

    @Test
    public void wrongCodeOrTakenMobileLeavesAccountUnbound() {
        Intent bind = bindPage();
        LoginMobileActivity activity = requestCode(bind, "13922224444");
        String sent = TestServer.store().smsCode("13922224444");
        ((EditText) activity.findViewById(R.id.input_verification_code)).setText(sent.equals("000000") ? "111111" : "000000");
        tap(activity.findViewById(R.id.login_submit));
        // The refusal is observed through this toast before the second attempt.
        TestServer.waitFor(() -> "验证码错误".equals(TestServer.latestToast()));

        // the seeded account's mobile belongs to another member
        activity = requestCode(bind, "13800000000");
        ((EditText) activity.findViewById(R.id.input_verification_code)).setText(TestServer.store().smsCode("13800000000"));
        tap(activity.findViewById(R.id.login_submit));
        // A mobile already owned by another member is refused even with the right code.
        TestServer.waitFor(() -> "该手机号已绑定其他账号".equals(TestServer.latestToast()));

        // Neither attempt finished the screen, the member still has no mobile, and the bindKey
        // from the sign-in is still stored.
        assertFalse(activity.isFinishing());
        assertFalse(weChatMember().has("mobile"));
        assertTrue(weChatMember().has("bindKey"));
    }
}
