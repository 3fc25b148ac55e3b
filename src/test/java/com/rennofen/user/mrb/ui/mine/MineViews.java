package com.rennofen.user.mrb.ui.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rennofen.user.core.base.BaseModel;
import com.blankj.utilcode.a.a_2;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.utils.UtilcodeExtras;
import com.rennofen.user.mrb.testsupport.TestServer;

import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test support for the Mine screens: lays a screen out so its lists bind their rows, reads the
 * texts it shows, finds a shown view by its text, and sends a member request the way the app does.
 */
final class MineViews {

    private MineViews() {
    }

    /** The texts shown (visible) in the activity's window, after a layout pass on a tall screen. */
    static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        List<String> texts = new ArrayList<>();
        collect(root, null, texts, new ArrayList<>());
        return texts;
    }

    /** The shown views whose text is text, in tree order (call shown() first to lay lists out). */
    static List<View> withText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, new ArrayList<>(), found);
        return found;
    }

    /** The list row (the RecyclerView's child) that holds view. */
    static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the list that shows text. */
    static View rowWithText(Activity activity, String text) {
        return row(withText(activity, text).get(0));
    }

    private static void collect(View view, String text, List<String> texts, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            texts.add(shown);
            if (shown.equals(text)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, texts, found);
            }
        }
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collect(toast.getView(), null, texts, new ArrayList<>());
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /** Waits until the activity shows text; the failure names what it shows instead. */
    static void waitShown(Activity activity, String text) {
        try {
            TestServer.waitFor(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + shown(activity) + "; toast: "
                    + toast());
        }
    }

    /**
     * Lets the next click through: ButterKnife's debouncer stays shut when the test that clicked
     * last ended before its re-opening ran, and the app's fast-double-click check remembers the
     * last clicked view id across tests, as the click aspect does its last clicked view (a list
     * reuses a row's view for another item).
     */
    static void openClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastId = UtilcodeExtras.class.getDeclaredField("lastClickId");
            lastId.setAccessible(true);
            lastId.setInt(null, 0);
            Field lastTime = UtilcodeExtras.class.getDeclaredField("lastClickTime");
            lastTime.setAccessible(true);
            lastTime.setLong(null, 0L);
            Field lastView = a_2.class.getDeclaredField("lastView");
            lastView.setAccessible(true);
            lastView.set(a_2.d(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A JSON body from key/value pairs. */
    static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Asserts that the stand-in accepted a request the test made through the app's API. */
    static void accepted(BaseModel<?> model) {
        if (!"0".equals(model.getCode())) {
            throw new AssertionError("stand-in refused: " + model.getCode() + " " + model.getMsg());
        }
    }

    /** Collects (state 1) a project for the logged-in member through the app's API. */
    static void collect(int projectId) {
        accepted(ApiHelper.getService().saveOrUpdateCollect(ApiHelper.toJsonBody(body("projectId", projectId, "state", 1))).blockingFirst());
    }
}
