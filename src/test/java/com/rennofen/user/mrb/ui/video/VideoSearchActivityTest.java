/*
 * Checks video search through VideoSearchActivity. enter() types a word and sends an Enter press
 * to the search box; matching videos load into fragment_container and the word is saved to
 * videoSearchHistory for the member. A second screen opened later shows that history. Another test
 * pages the results on and then searches a new word, whose first page must replace the old list.
 */
package com.rennofen.user.mrb.ui.video;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.video.act.VideoSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Searching videos (/home/video_search): a typed word lists the matching videos and goes into
 * the member's search history, which the screen shows next time.
 */
public class VideoSearchActivityTest extends AppTest {

    /**
     * Builds a fresh search screen and searches for the word at once.
     */
    private static VideoSearchActivity search(String word) {
        VideoSearchActivity activity = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        enter(activity, word);
        return activity;
    }

    /** Types the word in the search box and presses Enter. */
    private static void enter(VideoSearchActivity activity, String word) {
        EditText box = activity.findViewById(R.id.et_search_keywords);
        box.setText(word);
        // Both down and up are sent, as a real key press delivers them.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchListsMatchingVideosAndKeepsTheWord() {
        String memberId = TestServer.member("13900095901");

        VideoSearchActivity activity = search("美甲");

        // Results appear only after a layout pass, so each poll lays the screen out before reading
        // its texts.
        TestServer.waitFor(() -> Screen.texts(Screen.layout(activity).findViewById(R.id.fragment_container)).contains("春季流行甲色"));
        List<String> shown = Screen.texts(activity.findViewById(R.id.fragment_container));
        assertFalse(shown.contains("三步学会日常补水"));
        boolean kept = false;
        for (JsonObject row : TestServer.store().where("videoSearchHistory", "memberId", memberId)) {
            kept |= "美甲".equals(row.get("keyWord").getAsString());
        }
        assertTrue(kept);

        VideoSearchActivity again = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(Screen.layout(again).findViewById(R.id.recyclerView_history)).contains("美甲"));
        // Exactly one history entry: the word was stored once.
        assertEquals(1, Screen.texts(again.findViewById(R.id.recyclerView_history)).size());
    }

    @Test
    public void newWordAfterMorePagesListsItsFirstPage() {
        TestServer.member("13900095902");
        // 21 copies titled "放松小课堂1" to "放松小课堂21" match "放松", more than one page of 20, so
        // load-more has a second page to fetch.
        VideoPlayActivityTest.addVideos(21);
        VideoSearchActivity activity = search("放松");
        TestServer.waitFor(() -> Screen.texts(Screen.layout(activity).findViewById(R.id.fragment_container)).contains("放松小课堂1"));
        RecyclerView list = activity.findViewById(R.id.fragment_container).findViewById(R.id.recyclerView);
        ((SmartRefreshLayout) activity.findViewById(R.id.fragment_container).findViewById(R.id.refreshLayout)).autoLoadMore();
        // 22 items means the second page was added to the first.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 22);

        // A new word after paging must list its own first page, so the nail video's title appears.
        enter(activity, "美甲");

        TestServer.waitFor(() -> Screen.texts(Screen.layout(activity).findViewById(R.id.fragment_container)).contains("春季流行甲色"));
    }
}
