/*
 * Checks how SplashActivity launches. It reads the consent dialog from the fragment manager and
 * the next screen from Robolectric's shadow after advancing the main looper. Each check follows
 * the same order: build the activity, look for the dialog, run the looper forward, then read the
 * started intent. The consent choice outlives one build of the activity within a test, which lets
 * the same test check a later launch.
 */
package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.main.act.SplashActivity;
import com.rennofen.user.mrb.ui.main.fragment.FristDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher. The first launch shows the privacy dialog; its confirm leads, after the
 * splash animation, to the main screen, and a later launch skips the dialog.
 */
public class StartTest extends AppTest {

    private static FristDialog dialog(SplashActivity splash) {
        Fragment fragment = splash.getSupportFragmentManager().findFragmentByTag("FristDialog");
        // This returns null when no fragment has the tag and also when one exists but is no longer
        // added, so a dismissed dialog counts as absent.
        return fragment instanceof FristDialog && fragment.isAdded() ? (FristDialog) fragment : null;
    }

    private static Intent afterAnimation(SplashActivity splash) {
        // Four seconds of main-looper time run the delayed tasks due in that span.
        // getNextStartedActivity then returns null if nothing was started, which is how the tests
        // show that the dialog holds back navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensMainAndLaterLaunchesDoNot() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FristDialog consent = dialog(splash);
        assertTrue(consent != null);
        // nothing is opened while the dialog waits
        assertNull(afterAnimation(splash));

        consent.getView().findViewById(R.id.tv_sure).performClick();

        Intent next = afterAnimation(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes as it hands over to the main screen.
        assertTrue(splash.isFinishing());

        // A second build in the same test sees the stored consent, so it shows no dialog and goes
        // straight to the main screen after the animation.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(dialog(again));
        assertEquals(MainActivity.class.getName(), afterAnimation(again).getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView cancel = dialog(splash).getView().findViewById(R.id.tv_cancel);

        cancel.performClick();

        assertTrue(splash.isFinishing());
        // Even after the timer runs, cancelling leaves no started activity.
        assertNull(afterAnimation(splash));
        // the dialog comes back on the next launch
        assertTrue(dialog(Robolectric.buildActivity(SplashActivity.class).setup().get()) != null);
    }
}
