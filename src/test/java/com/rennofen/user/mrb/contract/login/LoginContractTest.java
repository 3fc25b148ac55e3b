/*
 * Runs the login screen end to end through AppTest and TestServer. submitPasswordLogin switches
 * the screen to password mode, fills the seeded mobile and a password, ticks the terms and
 * submits. The tests wait with TestServer.waitFor for the screen to finish or for a toast, then
 * read the saved session through UserSessionUtils. The last test fires two member-info requests
 * with no login and checks that both fail while the login screen is started only once.
 */
package com.rennofen.user.mrb.contract.login;

import android.content.Intent;
import android.widget.EditText;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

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
 * Password login on the login screen (LoginContract.Presenter) against the backend stand-in, and
 * the rule that member requests without a valid login lead back to the login screen, once.
 */
public class LoginContractTest extends AppTest {

    /** The seeded account (stubs/server/data/members.json). */
    private static final String MOBILE = "13800000000";
    /**
     * Matches the seeded account, so a login with it succeeds.
     */
    private static final String PASSWORD = "12345678";

    /**
     * In password mode, the input_verification_code box takes the password, so the helper writes
     * it there. The activity is returned right after the submit tap, before any response arrives.
     */
    private static LoginActivity submitPasswordLogin(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity.findViewById(R.id.tv_switch));   // account + password mode
        ((EditText) activity.findViewById(R.id.input_mobile_number)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.input_verification_code)).setText(password);
        tap(activity.findViewById(R.id.ll_rb));   // agree to the terms
        tap(activity.findViewById(R.id.login_submit));
        return activity;
    }

    @Test
    public void passwordLoginKeepsTokenAndMemberAndCloses() {
        LoginActivity activity = submitPasswordLogin(PASSWORD);

        // The assertions below need both the token and the member info saved, and the screen
        // finishing is what the test waits on for that.
        TestServer.waitFor(activity::isFinishing);
        String token = UserSessionUtils.getToken();
        // The server maps the saved token back to the seeded account, so the token came from this
        // login.
        assertEquals(MOBILE, TestServer.store().memberByToken(token).get("mobile").getAsString());
        // member info was fetched with the token and kept
        assertEquals(MOBILE, UserSessionUtils.getMemberInfo().getMobile());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsKept() {
        LoginActivity activity = submitPasswordLogin("wrong-password");

        // Waiting on this toast means the refused response has been handled before the checks.
        TestServer.waitFor(() -> "账号或密码错误".equals(TestServer.latestToast()));
        // An empty token means no session was saved, and the screen stays open.
        assertTrue(UserSessionUtils.getToken().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void memberRequestsWithoutLoginOpenTheLoginScreenOnce() {
        // Collects the errors of two identical getMemberInfo requests sent without a login.
        List<ExceptionHandle.ResponeThrowable> errors = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ApiHelper.getClient().request(ApiHelper.getService().getMemberInfo(), new ResultObserver<BaseModel<MemberInfoEntity>>() {
                @Override
                public void onNext(BaseModel<MemberInfoEntity> model) {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    errors.add(throwable);
                }
            });
        }

        // Taken before the wait; its component is checked below to be LoginActivity.
        Intent started = Screen.started();
        TestServer.waitFor(() -> errors.size() == 2);
        // Both requests must have failed to get past the wait; only the second error's code is
        // checked.
        assertEquals(1000, errors.get(1).code);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // settle lets pending work finish, so a second login-screen start would show up below;
        // none may.
        TestServer.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
