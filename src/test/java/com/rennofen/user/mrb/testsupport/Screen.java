package com.rennofen.user.mrb.testsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.aop.ClickAspect;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support for the screens: lays a window out so its lists bind their rows, reads the
 * texts it shows, finds a shown view by its text, taps as a person does and names the screen the
 * app opened next.
 */
public final class Screen {

    private Screen() {
    }

    /** Measures and lays out the view at phone width on a tall screen, so every list row is bound. */
    public static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return root;
    }

    /** The activity's window, laid out. */
    public static View layout(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    /** Every text shown (visible) in the view tree, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View shown : shown(view, null)) {
            texts.add(((TextView) shown).getText().toString());
        }
        return texts;
    }

    /** The texts the activity shows, after a layout pass. */
    public static List<String> texts(Activity activity) {
        return texts(layout(activity));
    }

    /** The shown views whose text is text, in tree order. */
    public static List<View> withText(View root, String text) {
        return shown(root, text);
    }

    private static List<View> shown(View view, String text) {
        List<View> found = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && (text == null || text.equals(((TextView) view).getText().toString()))) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(shown(((ViewGroup) view).getChildAt(i), text));
        }
        return found;
    }

    /**
     * The view with this id that holds (or is) a shown text view reading text, in root's window
     * after a layout pass; null when none.
     */
    public static View find(View root, String text, int id) {
        for (View view : withText(layout(root.getRootView()), text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getId() == id) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view with this id in root's window, after a layout pass. */
    public static View byId(View root, int id) {
        return layout(root.getRootView()).findViewById(id);
    }

    /** The text of the activity's text view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity's first fragment of the type that has its view; null when none. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Waits until the dialog fragment with this tag shows its dialog. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A tap as a person makes it, a moment after the one before: the screen has the answers it
     * asked for, the taps before it have been handled and the app's double-tap guards let it
     * through.
     */
    public static void tap(View view) {
        TestServer.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        openClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the next click through: ButterKnife turns clicks off after one until its posted runnable
     * runs, the screens' fast-double-click check remembers the last clicked view id, and the click
     * aspect its last clicked view (a list reuses a row's view for another item).
     */
    public static void openClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            for (String name : new String[]{"lastClickTime", "lastClickId"}) {
                Field last = UtilcodeExtras.class.getDeclaredField(name);
                last.setAccessible(true);
                last.set(null, name.endsWith("Time") ? (Object) 0L : (Object) 0);
            }
            Field lastView = ClickAspect.class.getDeclaredField("lastView");
            lastView.setAccessible(true);
            lastView.set(ClickAspect.aspectOf(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The next screen the app started (the router starts it off the main thread once its
     * interceptors have passed); a request that names no screen, such as for a permission, is
     * passed over.
     */
    public static Intent started() {
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }
}
