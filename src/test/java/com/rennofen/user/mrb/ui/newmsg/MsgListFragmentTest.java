/*
 * Drives the main screen through IM login and checks that a text message sent to store S001 shows
 * up in the messages fragment. Before each test, the computation scheduler is swapped for a
 * TestScheduler, and it is restored after each test. That clock is passed to
 * ChatActivityTest.finishImLogin. The member is logged in before MainActivity is built, and the
 * message is sent only after IM login has finished.
 */
package com.rennofen.user.mrb.ui.newmsg;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.newmsg.fragment.MsgListFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The Messages tab: after the main screen logs the member into IM, the tab lists the
 * member's conversations, here the one with a store the member has written to.
 */
public class MsgListFragmentTest extends AppTest {

    /**
     * Virtual clock whose time moves only when the test advances it, so delays scheduled on the
     * computation scheduler never run by themselves.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void fakeClock() {
        // From here on, every computation scheduler RxJava asks for resolves to the virtual clock,
        // including those the main screen uses while it is built in the test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realClock() {
        // Passing null clears the handler, so later tests get RxJava's real computation scheduler
        // again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void messagesTabListsConversationsAfterImLogin() {
        ChatActivityTest.memberLogin("13900095501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // IM login is finished with the virtual clock only after setup, once the main screen
        // exists to react to it.
        ChatActivityTest.finishImLogin(clock);

        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage("想预约明天的补水护理");
        V2TIMManager.getMessageManager().sendMessage(message, "S001", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);

        // The fragment list is rescanned on every poll, because the conversation row appears only
        // after the send has gone through; a pass with no MsgListFragment counts as not yet.
        TestServer.waitFor(() -> {
            // Runs a layout pass on every poll before the fragment's texts are read.
            Screen.layout(main);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MsgListFragment) {
                    return Screen.texts(fragment.getView()).contains("想预约明天的补水护理");
                }
            }
            return false;
        });
    }
}
