package com.rennofen.user.mrb.ui.msg;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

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
 * the in-process IM, it lists the member's conversations, 20 a page, and drawing a row's unread
 * badge away deletes that row's conversation.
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

    /** Draws the first row's unread badge 100 dp to the left and lets go, as a person clears it. */
    private static void dragFirstBadge(HomeMessageFragment fragment, ConversationLayout list) {
        View badge = (View) list.getConversationList().getChildAt(0).findViewById(R.id.dbv).getTag();
        float x = badge.getWidth() - 2, y = badge.getHeight() / 2f;
        float away = x - 100 * badge.getResources().getDisplayMetrics().density;
        badge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, away, y, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, away, y, 0));
        TestServer.settle();
        Screen.layout(fragment.getView());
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

    @Test
    public void draggingABadgeAwayDeletesTheConversationItsRowShows() {
        imUserWritesTo("PA", "hm-user-3");
        imUserWritesTo("PB", "hm-user-3");
        imUserWritesTo("hm-user-3");
        HomeMessageFragment fragment = show();
        ConversationLayout list = fragment.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getConversationList().getAdapter().getItemCount() == 2);
        Screen.layout(fragment.getView());

        dragFirstBadge(fragment, list);   // the first row's conversation goes; the other one moves into that row
        assertEquals(1, list.getConversationList().getAdapter().getItemCount());
        dragFirstBadge(fragment, list);
        assertEquals(0, list.getConversationList().getAdapter().getItemCount());
    }
}
