/*
 * Checks the click-throttling aspect by calling it the way an advised listener would.
 * CountingListener.onClick hands a Closure and a join point to ClickAspect.aroundClick. The
 * Closure's run calls onClick_aroundBody0, which counts a click, so the count shows each time the
 * aspect let a click through. Robolectric supplies ShadowSystemClock, so the test can move time
 * forward by ClickAspect.INTERVAL.
 */
package com.blankj.utilcode.aop;

import android.app.Application;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/**
 * The click aspect as the woven listeners call it: a quick second click on the same view is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickAspectTest {

    /** A listener in the woven form of the app's @SingleClick listeners. */
    static class CountingListener implements View.OnClickListener {
        /**
         * A static description of the advised onClick, built once in the static block and reused
         * for every join point.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        int clicks;

        static {
            Factory factory = new Factory("ClickAspectTest.java", CountingListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.blankj.utilcode.aop.ClickAspectTest$CountingListener", "android.view.View", "v", "", "void"), 30);
        }

        @Override
        public void onClick(View v) {
            try {
                // Any Throwable from the around advice is rethrown unchecked, since onClick cannot
                // declare it.
                ClickAspect.aspectOf().aroundClick(new Closure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)})
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        }

        static final void onClick_aroundBody0(CountingListener listener, View v, JoinPoint joinPoint) {
            listener.clicks++;
        }
    }

    static class Closure extends AroundClosure {
        Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            // state holds the listener, the view and the join point in that order, as packed in
            // onClick.
            CountingListener.onClick_aroundBody0((CountingListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    @Test
    public void quickSecondClickOnTheSameViewIsDropped() {
        View button = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        CountingListener listener = new CountingListener();

        // Two clicks at the same instant on one view: the aspect lets only the first through.
        listener.onClick(button);
        listener.onClick(button);
        assertEquals(1, listener.clicks);

        // A different view is let through at once, so the throttle tells views apart.
        listener.onClick(other);
        assertEquals(2, listener.clicks);

        // Moving the clock by exactly INTERVAL is enough for a click on the same view to be
        // accepted again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickAspect.INTERVAL));
        listener.onClick(other);
        assertEquals(3, listener.clicks);
    }
}
