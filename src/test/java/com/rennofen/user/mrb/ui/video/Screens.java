package com.rennofen.user.mrb.ui.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.stub.server.Store;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the message, video and review screens: lays a window out so lists bind their
 * rows, reads the texts shown, and gives the logged-in test member's id in the stand-in.
 */
public final class Screens {

    private Screens() {
    }

    /** Measures and lays out the window on a phone-sized screen, so list rows are bound. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Every text shown (visible) in the view tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * ButterKnife drops a click while a click of the moment before is pending re-enabling on the
     * main looper; a test that ended right after a click leaves that pending for good, so tests
     * that click bound views start with clicks enabled.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        List<String> texts = texts(toast.getView());
        return text != null ? text : texts.isEmpty() ? null : texts.get(0);
    }

    /** Logs the mobile in through the app's API (registering it first) and gives its member id. */
    public static String login(String mobile) {
        TestServer.login(mobile, "12345678");
        return TestServer.store().find(Store.MEMBERS, "mobile", mobile).get("id").getAsString();
    }

    /** A reservation of the member, served and not yet reviewed, at store S001 with beautician B001. */
    public static JsonObject finishedReservation(String memberId) {
        JsonObject reservation = new JsonObject();
        reservation.addProperty("memberId", memberId);
        reservation.addProperty("state", 3);
        reservation.addProperty("isComment", 0);
        reservation.addProperty("projectId", 1);
        reservation.addProperty("projectName", "深层补水焕肤护理");
        reservation.addProperty("storeCode", "S001");
        reservation.addProperty("storeName", "悦颜美容馆（静安店）");
        reservation.addProperty("beauticianCode", "B001");
        reservation.addProperty("competeTime", "2024-05-01 12:00:00");
        return TestServer.store().insert("reservations", reservation);
    }
}
