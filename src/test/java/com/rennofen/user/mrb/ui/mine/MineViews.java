package com.rennofen.user.mrb.ui.mine;

import android.app.Activity;
import android.view.View;

import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;

/**
 * Test support for the Mine screens: finds a list row by the text it shows, waits for a text, and
 * collects a project the way the app does.
 */
final class MineViews {

    private MineViews() {
    }

    /** The list row (the RecyclerView's child) that holds view. */
    static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the list that shows text (call Screen.texts() first to lay lists out). */
    static View rowWithText(Activity activity, String text) {
        return row(Screen.withText(activity.getWindow().getDecorView(), text).get(0));
    }

    /** Waits until the activity shows text; the failure names what it shows instead. */
    static void waitShown(Activity activity, String text) {
        try {
            TestServer.waitFor(() -> Screen.texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + Screen.texts(activity) + "; toast: "
                    + TestServer.latestToast());
        }
    }

    /** Collects (state 1) a project for the logged-in member through the app's API. */
    static void collect(int projectId) {
        TestServer.accepted(ApiHelper.getService().saveOrUpdateCollect(ApiHelper.toJsonBody(
                TestServer.body("projectId", projectId, "state", 1))).blockingFirst());
    }
}
