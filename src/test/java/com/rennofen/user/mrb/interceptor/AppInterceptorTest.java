/*
 * Checks AppInterceptor's login gate by calling process directly with a Postcard and a Decision
 * callback that records onContinue or onInterrupt. The session token is set through
 * UserSessionUtils before each call. The shopping-cart route is expected to need a login, while
 * the project-detail route is not. When the gate holds a route back, the test reads the started
 * LoginActivity intent and its ActivityCarrier to confirm the route's path and extras were handed
 * over.
 */
package com.rennofen.user.mrb.interceptor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.rennofen.user.core.base.ActivityCarrier;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route interceptor's login gate: a member page without a login opens the login screen and
 * hands it the interrupted route; with a login, or for a public page, the route goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInterceptorTest {

    /** Records what the interceptor decided. */
    private static class Decision implements InterceptorCallback {
        /**
         * Stays null unless the interceptor calls onContinue, so null after process means the
         * route was held back.
         */
        Postcard continued;
        Throwable interrupted;

        @Override
        public void onContinue(Postcard postcard) {
            continued = postcard;
        }

        @Override
        public void onInterrupt(Throwable exception) {
            interrupted = exception;
        }
    }

    private static Decision process(String path, String group) {
        AppInterceptor interceptor = new AppInterceptor();
        // init runs before process, the order ARouter's interceptor contract uses.
        interceptor.init(RuntimeEnvironment.getApplication());
        Decision decision = new Decision();
        // The page=2 extra lets the handed-over route be checked for its extras as well as its
        // path.
        interceptor.process(new Postcard(path, group).withInt("page", 2), decision);
        // Idling the main looper runs any work the interceptor posted there, so the decision and
        // any started activity are in place on return.
        shadowOf(Looper.getMainLooper()).idle();
        return decision;
    }

    @Test
    public void memberPageWithoutLoginOpensLoginWithTheRouteToReplay() {
        // An empty token counts as not logged in.
        UserSessionUtils.saveToken("");

        Decision decision = process("/home/shopping_cart", "home");

        assertNull(decision.continued);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The carrier arrives as a Parcelable extra under INTERCEPTOR_INVOKER, holding the
        // interrupted route's path and bundle.
        ActivityCarrier carrier = started.getParcelableExtra(ActivityCarrier.INTERCEPTOR_INVOKER);
        assertEquals("/home/shopping_cart", carrier.getPath());
        assertEquals(2, carrier.getExtras().getInt("page"));
    }

    @Test
    public void loggedInOrPublicRoutesGoOn() {
        UserSessionUtils.saveToken("");
        // A public route goes on even with no token.
        Decision publicPage = process("/project/detail", "project");
        assertEquals("/project/detail", publicPage.continued.getPath());

        UserSessionUtils.saveToken("member-token");
        Decision memberPage = process("/home/shopping_cart", "home");
        assertEquals("/home/shopping_cart", memberPage.continued.getPath());
        assertNull(memberPage.interrupted);
        // A route that goes on must not start the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
