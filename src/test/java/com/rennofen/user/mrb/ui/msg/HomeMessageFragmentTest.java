package com.rennofen.user.mrb.ui.msg;

import android.support.v7.app.AppCompatActivity;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.msg.fragment.HomeMessageFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The older conversation list (HomeMessageFragment over TXManager): with the member logged into
 * the in-process IM, it lists the member's conversations, 20 a page.
 */
public class HomeMessageFragmentTest extends AppTest {

    /** Logs user into the IM and writes one text to each peer, one conversation a peer. */
    private static void imUserWritesTo(String user, String... peers) {
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, null, null);
        V2TIMManager.getInstance().login(user, "sig", null);
        for (String peer : peers) {
            V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage("你好 " + peer);
            V2TIMManager.getMessageManager().sendMessage(message, peer, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        }
    }

    private static HomeMessageFragment show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeMessageFragment fragment = HomeMessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listsTheConversations() {
        imUserWritesTo("hm-user-1", "S001");
        HomeMessageFragment fragment = show();
        TestServer.waitFor(() -> Screen.texts(Screen.layout(fragment.getView())).contains("你好 S001"));
    }

    @Test
    public void loadMoreAddsTheNextPage() {
        String[] peers = new String[25];
        for (int i = 0; i < peers.length; i++) {
            peers[i] = "P" + i;
        }
        imUserWritesTo("hm-user-2", peers);
        HomeMessageFragment fragment = show();
        ConversationLayout list = fragment.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getConversationList().getAdapter().getItemCount() == 20);

        fragment.loadData(false);   // the list's load-more
        TestServer.settle();
        assertEquals(25, list.getConversationList().getAdapter().getItemCount());
    }
}
