package com.rennofen.user.mrb.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=AppRunner).
 * Starts the backend stand-in, launches the manifest's launcher activity under Robolectric (or opens
 * a route), carries out the given taps and typed texts, and after each step prints what the screen
 * shows and saves a screenshot.
 *
 * System properties: run.route (e.g. /home/main), run.extras (k=v,k:int=5,k:long=5,k:bool=true),
 * run.steps (';'-separated: tap:ID, tap:"text", type:ID=text, wait:MS, back, screen),
 * run.out (screenshot folder, default target/run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    /** App time a person takes between two steps (the app drops a second tap on a view within 500 ms). */
    private static final long STEP_MS = 1000;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private File out;
    private int shot;

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + TestServer.start());
        out = new File(System.getProperty("run.out", "target/run"));
        out.mkdirs();
        String route = System.getProperty("run.route", "");
        if (route.isEmpty()) {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            open(launcher);
        } else {
            ARouter.getInstance().build(route).with(extras(System.getProperty("run.extras", ""))).navigation();
            settle(0);
        }
        show("start");
        for (String step : System.getProperty("run.steps", "").split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                perform(step);
                show(step);
            }
        }
    }

    private void perform(String step) {
        Activity activity = top();
        if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            view.performClick();
            settle(STEP_MS);
        } else if (step.startsWith("type:")) {
            String[] idText = step.substring(5).split("=", 2);
            ((EditText) find(idText[0])).setText(idText.length > 1 ? idText[1] : "");
            settle(STEP_MS);
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
        } else if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else if (activity != null) {
                activity.onBackPressed();
            }
            settle(0);
        } else if (!step.equals("screen")) {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Runs the main looper for ms of app time and a moment of real time (network answers). */
    private void settle(long ms) {
        if (ms > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        }
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the activity the current one (or the application) asked for; drops finished ones. */
    private void follow() {
        Activity top = top();
        Intent next = top != null ? shadowOf(top).getNextStartedActivity() : null;
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() == null) {
            System.out.println("(handed to the system: " + next.getAction() + " " + next.getDataString() + ")");
        } else if (next != null) {
            open(next);
        }
        while (top() != null && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (top() != null) {
                stack.peek().restart().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (top() != null) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity for " + intent, e);
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private View find(String what) {
        for (View root : roots()) {
            View found = what.startsWith("\"") ? byText(root, what.replace("\"", "")) : byId(root, what);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("not on screen: " + what);
    }

    private View byId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    private View byText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Showing dialogs first (they are on top), then the top activity's window. */
    private List<View> roots() {
        List<View> roots = new java.util.ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    private void show(String step) throws IOException {
        Activity activity = top();
        System.out.println();
        System.out.println("=== after " + step + ": " + (activity == null ? "(no screen)" : activity.getClass().getName()));
        List<View> roots = roots();
        for (View root : roots) {
            StringBuilder texts = new StringBuilder();
            texts(root, texts);
            System.out.print(texts);
            if (roots.size() > 1 && root != roots.get(roots.size() - 1)) {
                System.out.println("--- (below the dialog)");
            }
        }
        if (activity != null) {
            File file = new File(out, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                screenshot(activity, roots).compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        }
    }

    private void texts(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text.length() == 0 && view instanceof EditText && tv.getHint() != null) {
                text = "(" + tv.getHint() + ")";
            }
            if (text.length() > 0) {
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                sb.append(id.isEmpty() ? "  " : "  [" + id + "] ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private Bitmap screenshot(Activity activity, List<View> roots) {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : roots) {
            if (root != decor && root.getWidth() > 0) {
                canvas.drawColor(0x66000000);
                canvas.save();
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }

    private static Bundle extras(String spec) {
        Bundle bundle = new Bundle();
        for (String pair : spec.split(",")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String[] keyType = kv[0].trim().split(":");
            String value = kv.length > 1 ? kv[1] : "";
            String type = keyType.length > 1 ? keyType[1] : "string";
            switch (type) {
                case "int":
                    bundle.putInt(keyType[0], Integer.parseInt(value));
                    break;
                case "long":
                    bundle.putLong(keyType[0], Long.parseLong(value));
                    break;
                case "bool":
                    bundle.putBoolean(keyType[0], Boolean.parseBoolean(value));
                    break;
                case "double":
                    bundle.putDouble(keyType[0], Double.parseDouble(value));
                    break;
                default:
                    bundle.putString(keyType[0], value);
            }
        }
        return bundle;
    }
}
