package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.video.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Reading reviews: a member's review of a reservation, with the store's reply, and the list
 * of a project's reviews, as the stand-in keeps them after the review is saved through the API.
 */
public class CommentDetailsActivityTest extends AppTest {

    /** Reviews a new finished reservation of the member through the app's API. */
    private static JsonObject review(String mobile, String content) {
        JsonObject reservation = Screens.finishedReservation(TestServer.member(mobile));
        Map<String, Object> body = new ArrayMap<>();
        body.put("reservationId", reservation.get("id").getAsInt());
        body.put("content", content);
        body.put("storeScore", 5);
        body.put("projectScore", 4);
        body.put("beauticianScore", 5);
        body.put("anonymous", 0);
        assertEquals("0", ApiHelper.getService().saveComment(ApiHelper.toJsonBody(body)).blockingFirst().getCode());
        return reservation;
    }

    @Test
    public void reviewDetailsShowTheReviewAndTheStoreReply() {
        JsonObject reservation = review("13900093801", "补水效果很明显");
        TestServer.store().find("comments", "reservationId", reservation.get("id").getAsInt())
                .addProperty("replyContent", "感谢您的认可，期待再次光临");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailsActivity.class)
                .putExtra("reservationId", reservation.get("id").getAsInt());
        CommentDetailsActivity activity = Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get();

        TestServer.waitFor(() -> Screen.texts(Screen.layout(activity)).contains("补水效果很明显"));
        assertEquals(true, Screen.texts(Screen.layout(activity)).contains("感谢您的认可，期待再次光临"));
    }

    @Test
    public void projectReviewsListTheSavedReview() {
        review("13900093802", "环境安静，服务细致");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAllActivity.class).putExtra("projectId", 1);
        CommentAllActivity activity = Robolectric.buildActivity(CommentAllActivity.class, intent).setup().get();

        TestServer.waitFor(() -> Screen.texts(Screen.layout(activity)).contains("环境安静，服务细致"));
        // with the project's earlier reviews
        assertEquals(true, Screen.texts(Screen.layout(activity)).contains("林老师手法很专业，补水效果明显。"));
        // reviews the store has not answered show no reply line
        assertEquals(false, Screen.texts(Screen.layout(activity)).contains("店铺回复"));
    }
}
