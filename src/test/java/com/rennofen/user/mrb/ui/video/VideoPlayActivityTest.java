/*
 * Tests the short-video feed fragment and VideoPlayActivity against the test server's data. The
 * player is opened as a feed tap would open it: recommended() fetches pages through the real
 * videoPageList API, and play() puts the list, start position and queryType into the intent.
 * Interaction tests act on the first row's views and poll the most-watched video's row, whose
 * likeNum and shareNum the server updates in place, or read the comment table. Paging tests add
 * cloned videos so the feed spans more than one page of 20. After scrolling, they compare the
 * adapter's length with the table size.
 */
package com.rennofen.user.mrb.ui.video;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.video.act.VideoPlayActivity;
import com.rennofen.user.mrb.ui.video.fragment.InputTextMsgDialog;
import com.rennofen.user.mrb.ui.video.fragment.VideoRecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The short-video feed (推荐) and its player (/home/video_player, the feed's full-screen page)
 * against the stand-in: the feed's rows, liking, sharing a video and following its publisher,
 * commenting on it; an empty comment is not sent; the player's feed pages on.
 */
public class VideoPlayActivityTest extends AppTest {

    /** Opens the player on the recommended feed (most watched first), as the feed's item tap does. */
    private static View firstVideo(String mobile) {
        // Sets up the member whose session the feed, like, share, follow and comment requests act
        // for.
        TestServer.member(mobile);
        // queryType 3 is the value recommended() requests, so the player goes on paging the same
        // recommended feed.
        VideoPlayActivity activity = play(recommended(1), 3);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Laying out on each poll is needed because the first row's ViewHolder exists only after a
        // layout pass.
        TestServer.waitFor(() -> {
            Screen.layout(activity);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The recommended feed's first pages, as the feed holds them after loading them. */
    private static List<VideoEntity> recommended(int pages) {
        List<VideoEntity> videos = new ArrayList<>();
        // Pages are 1-based at 20 per page, so pages=2 fetches at most the first 40 videos,
        // appended in page order.
        for (int page = 1; page <= pages; page++) {
            Map<String, Object> body = new ArrayMap<>();
            body.put("page", page);
            body.put("size", 20);
            body.put("queryType", 3);
            videos.addAll(ApiHelper.getService().videoPageList(ApiHelper.toJsonBody(body)).blockingFirst().getData().getRecords());
        }
        return videos;
    }

    /** Opens the player on these videos at the first, as a feed's item tap does. */
    private static VideoPlayActivity play(List<VideoEntity> videos, int queryType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("videoEntities", new ArrayList<>(videos))
                .putExtra("position", 0)
                .putExtra("queryType", queryType);
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    /** Adds videos to the stand-in, fewer watched than the seed's. */
    static void addVideos(int count) {
        for (int i = 1; i <= count; i++) {
            // Each copy clones video 2 and drops its id, so the copy does not carry video 2's id
            // into the table.
            JsonObject video = TestServer.store().find("videos", "id", 2).deepCopy();
            video.remove("id");
            video.addProperty("videoTitle", "放松小课堂" + i);
            // lookNumber 100 - i gives 99, 98, ... so the copies rank below the seeded videos in
            // the most-watched order.
            video.addProperty("lookNumber", 100 - i);
            TestServer.store().insert("videos", video);
        }
    }

    /** Flings the player's feed on until the video at position is the one in sight; gives the feed's length. */
    private static int swipeTo(VideoPlayActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // smoothScrollToPosition animates over frames, so the loop advances the main looper 100 ms
        // at a time, at most 50 times (5 s), until the scroll stops.
        list.smoothScrollToPosition(position);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                break;
            }
        }
        // settle lets any page load triggered by reaching the end finish before the length is
        // read.
        TestServer.settle();
        return list.getAdapter().getItemCount();
    }

    private static JsonObject mostWatched() {
        JsonObject top = null;
        for (JsonObject video : TestServer.store().rows("videos")) {
            // Strict greater-than keeps the first of equally watched rows; the row object itself
            // is returned, so tests can poll its counters as the server changes them.
            if (top == null || video.get("lookNumber").getAsInt() > top.get("lookNumber").getAsInt()) {
                top = video;
            }
        }
        return top;
    }

    @Test
    public void recommendedFeedShowsEachVideosViewsBeforeItsLength() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so it starts loading before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VideoRecommendFragment.newInstance()).commitNow();

        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the list shows half a second after it loads
            // Two spaces separate play count and length: 2300 plays and 00:30 for the expected
            // video.
            return Screen.texts(host).contains("2300次播放  00:30");
        });
    }

    @Test
    public void likeIsSavedAndCounted() {
        View item = firstVideo("13900095701");
        JsonObject video = mostWatched();
        int likes = video.get("likeNum").getAsInt();

        // performClick skips touch handling; the like must raise the server's count and the row's
        // label to the same value.
        item.findViewById(R.id.ll_attention).performClick();

        TestServer.waitFor(() -> video.get("likeNum").getAsInt() == likes + 1);
        assertEquals(String.valueOf(likes + 1), ((TextView) item.findViewById(R.id.tv_attention_num)).getText().toString());
    }

    /** Two quick taps on the view, as a finger double-taps. */
    private static void doubleTap(View view) {
        long first = SystemClock.uptimeMillis();
        // Two down/up pairs 100 ms apart at the view's centre form a double tap; the 600 ms idle
        // afterwards lets the tap timeouts pass before the next gesture.
        for (long at : new long[]{first, first + 100}) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(at, at, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
                view.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void doubleTapsLikeOnce() {
        View item = firstVideo("13900095704");
        JsonObject video = mostWatched();
        int likes = video.get("likeNum").getAsInt();

        doubleTap(item.findViewById(R.id.surface_container));
        // The second double tap must not like again: likeNum ends at likes + 1, not likes + 2.
        doubleTap(item.findViewById(R.id.surface_container));

        TestServer.waitFor(() -> video.get("likeNum").getAsInt() == likes + 1);
        assertEquals(String.valueOf(likes + 1), ((TextView) item.findViewById(R.id.tv_attention_num)).getText().toString());
    }

    @Test
    public void feedOpenedOnTwoLoadedPagesDoesNotLoadThemAgain() {
        TestServer.member("13900095705");
        // The player gets every row in two pages; if it loaded a page again, the adapter would
        // hold duplicates and its length would exceed the table size.
        addVideos(16);

        VideoPlayActivity activity = play(recommended(2), 3);

        assertEquals(TestServer.store().rows("videos").size(), swipeTo(activity, 20));
    }

    @Test
    public void feedLoadsNextPageAfterASingleVideoWasPlayed() {
        TestServer.member("13900095706");
        addVideos(16);
        // A player is opened on one video with queryType -1 and finished before the real one is
        // opened.
        play(recommended(1).subList(0, 1), -1).finish();

        VideoPlayActivity activity = play(recommended(1), 3);

        // The player starts with one page of 20; after scrolling to position 15 its adapter must
        // hold every row, so the next page was fetched.
        assertEquals(TestServer.store().rows("videos").size(), swipeTo(activity, 15));
    }

    @Test
    public void shareToWeChatIsCounted() {
        View item = firstVideo("13900095703");
        JsonObject video = mostWatched();
        int shares = video.get("shareNum").getAsInt();

        item.findViewById(R.id.tv_share_num).performClick();
        // The share dialog is the latest dialog; its "微信" entry is tapped.
        Screen.tap(Screen.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信").get(0));

        TestServer.waitFor(() -> video.get("shareNum").getAsInt() == shares + 1);
        assertEquals(String.valueOf(shares + 1), ((TextView) item.findViewById(R.id.tv_share_num)).getText().toString());
    }

    @Test
    public void followHidesFollowButtonAndFillsFollowedFeed() {
        View item = firstVideo("13900095702");
        JsonObject video = mostWatched();

        item.findViewById(R.id.iv_attention).performClick();

        // iv_attention hides once the follow succeeds; the followed feed (queryType 2) must then
        // start with this video, with concernState 1.
        TestServer.waitFor(() -> item.findViewById(R.id.iv_attention).getVisibility() == View.GONE);
        Map<String, Object> body = new ArrayMap<>();
        body.put("page", 1);
        body.put("size", 20);
        body.put("queryType", 2);
        List<VideoEntity> followed = ApiHelper.getService().videoPageList(ApiHelper.toJsonBody(body)).blockingFirst().getData().getRecords();
        assertEquals(video.get("id").getAsInt(), followed.get(0).getId());
        assertEquals(1, followed.get(0).getConcernState());
    }

    /** Opens the item's comments and types text in the input box the comment bar opens. */
    private static Dialog typeComment(View item, String text) {
        item.findViewById(R.id.tv_comment_num).performClick();
        // The comment list dialog must be showing with its bottom bar before that bar can be
        // tapped to open InputTextMsgDialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputTextMsgDialog);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        // The input dialog is returned so the caller can check whether it is still showing.
        input.findViewById(R.id.confirm_btn).performClick();
        return input;
    }

    @Test
    public void commentIsSavedAndCounted() {
        View item = firstVideo("13900095801");
        int videoId = mostWatched().get("id").getAsInt();
        // The label's own number is the baseline, since the wait compares the label, not the
        // table.
        int shown = Integer.parseInt(((TextView) item.findViewById(R.id.tv_comment_num)).getText().toString());

        typeComment(item, "学到了，明天就试试");

        TestServer.waitFor(() -> String.valueOf(shown + 1).equals(((TextView) item.findViewById(R.id.tv_comment_num)).getText().toString()));
        boolean saved = false;
        // Any stored comment on this video with exactly this text counts as saved.
        for (JsonObject comment : TestServer.store().where("videoComments", "videoId", videoId)) {
            saved |= "学到了，明天就试试".equals(comment.get("content").getAsString());
        }
        assertTrue(saved);
    }

    @Test
    public void emptyCommentIsNotSent() {
        View item = firstVideo("13900095802");
        int comments = TestServer.store().rows("videoComments").size();

        // Text of spaces only is refused: the toast appears, the dialog stays open and the comment
        // table keeps its size.
        Dialog input = typeComment(item, "   ");

        assertEquals("请输入评论内容", TestServer.latestToast());
        assertTrue(input.isShowing());
        assertEquals(comments, TestServer.store().rows("videoComments").size());
    }
}
