package com.rennofen.user.mrb.ui.newmsg;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.msg.ObtainTxSignService;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chatting with a store (/message/message_details_new) over the in-process IM: opened from the
 * store's page with the store's IM account, the chat shows the store entrance the backend gives for
 * the account, a sent text shows in the chat, and the entrance opens the store's page.
 */
public class ChatActivityTest extends AppTest {

    /** ImManager retries the IM login on a 5 s interval; the test moves that clock. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void fakeClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** Logs a member in as the login screen does: token and member info kept. */
    static void memberLogin(String mobile) {
        TestServer.member(mobile);
        UserSessionUtils.saveMemberInfo(ApiHelper.getService().getMemberInfo().blockingFirst().getData());
    }

    /**
     * Lets a started IM login finish: ImManager asks the backend for the IM signature
     * (ObtainTxSignService, run here as the system would) and logs in on its next 5 s retry.
     */
    static void finishImLogin(TestScheduler clock) {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.waitFor(() -> {
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Robolectric.buildIntentService(ObtainTxSignService.class, service).create().handleIntent();
            }
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            return ImManager.getInstance().isLogin();
        });
    }

    @Test
    public void chatWithStoreShowsStoreEntranceAndSendsText() {
        memberLogin("13900095601");
        ImManager.getInstance().login();    // as the main screen does on resume
        finishImLogin(clock);
        // the store page's chat button opens the chat with the store's IM account
        BeautySalonMainActivity page = Robolectric.buildActivity(BeautySalonMainActivity.class,
                new Intent().putExtra("storeCode", "S001")).setup().get();
        TestServer.waitFor(() -> Screen.texts(page).contains("悦颜美容馆（静安店）"));
        Screen.tap(page.findViewById(R.id.iv_service));
        Intent intent = Screen.started();
        assertEquals("S001", ((ChatInfo) intent.getSerializableExtra("chatInfo")).getId());
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        TestServer.waitFor(() -> activity.findViewById(R.id.tv_store).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_person).getVisibility());

        ChatLayout chat = activity.findViewById(R.id.chat_layout);
        chat.getInputLayout().getInputText().setText("请问周六下午可以预约吗？");
        chat.getInputLayout().findViewById(R.id.send_btn).performClick();
        TestServer.waitFor(() -> Screen.texts(Screen.layout(activity)).contains("请问周六下午可以预约吗？"));

        // 进入店铺 opens the peer's store page
        Screen.tap(activity.findViewById(R.id.tv_store));
        BeautySalonMainActivity store = Robolectric.buildActivity(BeautySalonMainActivity.class, Screen.started()).setup().get();
        TestServer.waitFor(() -> Screen.texts(store).contains("悦颜美容馆（静安店）"));
    }
}
