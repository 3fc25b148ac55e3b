/*
 * Tests the review flow through Robolectric against TestServer's store: the review centre's
 * waiting list, the review form, and the comments rows the server saves. openReview builds the
 * review screen from a reservation's id and projectId, then waits until the screen has loaded what
 * is being reviewed. reviewsOf reads the saved comments for a reservation. Each test makes a new
 * finished reservation for a fresh member, so their comment rows never overlap. A review is
 * refused on the phone when its text is empty, and by the server when the reservation already has
 * one.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.order.fragment.CommentNoFragment;
import com.rennofen.user.mrb.ui.video.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing a review: the review centre lists the member's served reservations that wait for a
 * review, the review screen shows what is reviewed and saves the review; an empty text or a second
 * review of the same reservation is refused.
 */
public class CommentProjectActivityTest extends AppTest {

    /**
     * Builds and loads the review screen, so the returned activity is ready to be filled in and
     * submitted.
     */
    private static CommentProjectActivity openReview(JsonObject reservation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentProjectActivity.class)
                .putExtra("id", reservation.get("id").getAsInt())
                .putExtra("projectId", reservation.get("projectId").getAsInt());
        CommentProjectActivity activity = Robolectric.buildActivity(CommentProjectActivity.class, intent).setup().get();
        // The person name is filled only once the reservation's data has arrived, so this wait
        // keeps submits off a half-loaded screen.
        TestServer.waitFor(() -> "林小雅".equals(((TextView) activity.findViewById(R.id.tv_person_name)).getText().toString()));
        return activity;
    }

    /**
     * Queries by reservation id, so each test counts only its own reservation's reviews.
     */
    private static List<JsonObject> reviewsOf(JsonObject reservation) {
        return TestServer.store().where("comments", "reservationId", reservation.get("id").getAsInt());
    }

    @Test
    public void reviewCentreListsWaitingReservationAndReviewIsSaved() {
        JsonObject reservation = Screens.finishedReservation(TestServer.member("13900093701"));

        CommentCenterActivity centre = Robolectric.buildActivity(CommentCenterActivity.class).setup().get();
        AtomicReference<RecyclerView> waiting = new AtomicReference<>();
        // The centre's fragments and their views come into being after layout, so each poll lays
        // out again and looks for the waiting list's RecyclerView afresh.
        TestServer.waitFor(() -> {
            Screen.layout(centre);
            for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommentNoFragment && fragment.getView() != null) {
                    waiting.set(fragment.getView().findViewById(R.id.recyclerView));
                }
            }
            return waiting.get() != null && Screen.texts(waiting.get()).contains("深层补水焕肤护理");
        });
        // The row shows the store's distance as well as the project.
        assertTrue(Screen.texts(waiting.get()).contains("< 0.0km"));   // the store's distance
        // Taps the review button on the first waiting row.
        waiting.get().getChildAt(0).findViewById(R.id.tv_comment).performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        // The start may come after an asynchronous step, so polling keeps the first intent
        // captured and never replaces it.
        TestServer.waitFor(() -> {
            started.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null;
        });
        assertEquals(CommentProjectActivity.class.getName(), started.get().getComponent().getClassName());
        // The review screen receives the reservation's id as its id extra.
        assertEquals(reservation.get("id").getAsInt(), started.get().getIntExtra("id", 0));

        // Robolectric does not launch the started screen, so the review screen is built here with
        // the same extras.
        CommentProjectActivity activity = openReview(reservation);
        assertEquals("悦颜美容馆（静安店）", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_comment_content)).setText("手法专业，环境也很干净");
        activity.findViewById(R.id.tv_submint).performClick();

        TestServer.waitFor(activity::isFinishing);
        List<JsonObject> reviews = reviewsOf(reservation);
        assertEquals(1, reviews.size());
        assertEquals("手法专业，环境也很干净", reviews.get(0).get("content").getAsString());
        // No score was touched, so the saved store score is the form's default of 5.
        assertEquals(5, reviews.get(0).get("storeScore").getAsInt());
        assertEquals(0, reviews.get(0).get("anonymous").getAsInt());
        // Saving marks the reservation object itself as reviewed.
        assertEquals(1, reservation.get("isComment").getAsInt());
    }

    @Test
    public void emptyReviewTextIsRefusedAndNothingIsSent() {
        JsonObject reservation = Screens.finishedReservation(TestServer.member("13900093702"));
        CommentProjectActivity activity = openReview(reservation);

        // Submitting with no text shows a toast, and the screen stays open with nothing saved.
        activity.findViewById(R.id.tv_submint).performClick();
        TestServer.waitFor(() -> "请分享您的服务体验".equals(TestServer.latestToast()));
        assertTrue(reviewsOf(reservation).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void reservationIsReviewedOnlyOnce() {
        JsonObject reservation = Screens.finishedReservation(TestServer.member("13900093703"));
        // Both screens load before either submits, so the second screen cannot tell that the
        // reservation is already reviewed, and only the server refuses it.
        CommentProjectActivity first = openReview(reservation);
        CommentProjectActivity second = openReview(reservation);
        ((EditText) first.findViewById(R.id.et_comment_content)).setText("第一次评价");
        first.findViewById(R.id.tv_submint).performClick();
        TestServer.waitFor(first::isFinishing);

        ((EditText) second.findViewById(R.id.et_comment_content)).setText("第二次评价");
        second.findViewById(R.id.tv_submint).performClick();
        // The server's refusal appears as a toast, and the second screen stays open.
        TestServer.waitFor(() -> "该预约已评价".equals(TestServer.latestToast()));
        assertFalse(second.isFinishing());
        // Only the first review is kept.
        assertEquals(1, reviewsOf(reservation).size());
    }
}
