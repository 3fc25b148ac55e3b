package com.rennofen.user.mrb.contract.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.ui.login.act.LoginMobileActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.stub.server.Store;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static com.rennofen.user.mrb.testsupport.Screen.started;
import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * After WeChat sign-in (J04): an account that has no mobile yet is sent to bind one by SMS code,
 * with the bindKey the sign-in gave. The WeChat SDK is a sign-in service that is not rebuilt, so the
 * test hands the login screen's listener the profile the SDK would report.
 */
public class WeChatBindMobileTest extends AppTest {

    /** WeChat reports the profile; the login screen opens the bind page, whose intent is returned. */
    private static Intent signInWithWeChat(String unionId) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", unionId);
        profile.put("openid", "open-" + unionId);
        profile.put("name", "小红");
        profile.put("gender", "女");
        profile.put("iconurl", "");
        login.getPresenter().authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        Intent bind = started();
        assertEquals(LoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        return bind;
    }

    private static LoginMobileActivity requestCode(Intent bind, String mobile) {
        LoginMobileActivity activity = Robolectric.buildActivity(LoginMobileActivity.class, bind).setup().get();
        ((EditText) activity.findViewById(R.id.input_mobile_number)).setText(mobile);
        tap(activity.findViewById(R.id.get_verification_code));
        TestServer.waitFor(() -> TestServer.store().smsCode(mobile) != null);
        return activity;
    }

    @Test
    public void weChatAccountBindsMobileBySmsCodeAndIsLoggedIn() {
        Intent bind = signInWithWeChat("union-bind");
        assertEquals(1, bind.getIntExtra("LOGIN_BIND_MOBILE", 0));
        JsonObject member = TestServer.store().find(Store.MEMBERS, "unionId", "union-bind");
        assertEquals("小红", member.get("nickname").getAsString());
        assertEquals(2, member.get("gender").getAsInt());
        assertFalse(member.has("mobile"));

        String mobile = "13922223333";
        LoginMobileActivity activity = requestCode(bind, mobile);
        ((EditText) activity.findViewById(R.id.input_verification_code)).setText(TestServer.store().smsCode(mobile));
        tap(activity.findViewById(R.id.login_submit));

        TestServer.waitFor(activity::isFinishing);
        assertEquals(mobile, member.get("mobile").getAsString());
        assertEquals(member, TestServer.store().memberByToken(UserSessionUtils.getToken()));
        assertEquals(mobile, UserSessionUtils.getMemberInfo().getMobile());
    }

    @Test
    public void wrongCodeOrTakenMobileLeavesAccountUnbound() {
        Intent bind = signInWithWeChat("union-refused");
        LoginMobileActivity activity = requestCode(bind, "13922224444");
        String sent = TestServer.store().smsCode("13922224444");
        ((EditText) activity.findViewById(R.id.input_verification_code)).setText(sent.equals("000000") ? "111111" : "000000");
        tap(activity.findViewById(R.id.login_submit));
        TestServer.waitFor(() -> "验证码错误".equals(TestServer.latestToast()));

        // the seeded account's mobile belongs to another member
        activity = requestCode(bind, "13800000000");
        ((EditText) activity.findViewById(R.id.input_verification_code)).setText(TestServer.store().smsCode("13800000000"));
        tap(activity.findViewById(R.id.login_submit));
        TestServer.waitFor(() -> "该手机号已绑定其他账号".equals(TestServer.latestToast()));

        assertFalse(activity.isFinishing());
        assertFalse(TestServer.store().find(Store.MEMBERS, "unionId", "union-refused").has("mobile"));
        assertTrue(TestServer.store().find(Store.MEMBERS, "unionId", "union-refused").has("bindKey"));
    }
}
