package com.rennofen.user.mrb.testsupport;

import com.hwangjr.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import io.reactivex.schedulers.Schedulers;

/**
 * The base of the tests that run the app against the backend stand-in: the stand-in starts once,
 * and each test starts afresh from its seed data with the app's kept state cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void startAfresh() {
        TestServer.clearAppData();
    }

    /**
     * The test's app ends as its process would: the Rx timers (code countdowns, login retries,
     * polls) stop, what it asked of the server is answered on this test's main looper rather than
     * on the next test's, and its screens stop hearing the event bus.
     */
    @After
    public void endTheApp() throws ReflectiveOperationException {
        Schedulers.shutdown();
        TestServer.settle();
        Schedulers.start();
        Field bus = RxBus.class.getDeclaredField("sBus");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
