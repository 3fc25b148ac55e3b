package com.rennofen.user.mrb.run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.testsupport.DeviceCalendar;
import com.rennofen.user.mrb.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=AppRunner).
 * Starts the backend stand-in, launches the manifest's launcher activity under Robolectric (or opens
 * a route) in a phone-sized window, carries out a person's steps and after each one prints what the
 * screen shows (and the toasts since the step before) and saves a screenshot. Between the steps it
 * does the host's part: it starts the activities and services the app starts, allows the runtime
 * permissions the app asks for, hands results back to the activity that asked for them, keeps a
 * hand-off to the system picker or camera until a pick step answers it, draws the windows in sight
 * as a display does, and keeps a calendar (reminders) as a device does.
 *
 * System properties: run.route (e.g. /home/main), run.extras (k=v,k:int=5,k:long=5,k:bool=true),
 * run.steps (';'-separated, see the README), run.out (screenshot folder, default target/run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AppRunner {

    /** App time a person takes between two steps (the app drops a second tap on a view within 500 ms). */
    private static final long STEP_MS = 1000;

    /** An activity (or the system's picker) started for a result: who asked for it, with which intent. */
    private record Request(ActivityController<? extends Activity> caller, Intent intent) {
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Request> requests = new HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The system picker or camera the app handed over to, until pick:PATH answers it. */
    private Request handOff;
    private int startId;
    private int toastsShown;
    private File out;
    private int shot;

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + TestServer.start());
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        out = new File(System.getProperty("run.out", "target/run"));
        out.mkdirs();
        String route = System.getProperty("run.route", "");
        if (route.isEmpty()) {
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } else {
            ARouter.getInstance().build(route).with(extras(System.getProperty("run.extras", ""))).navigation();
        }
        settle(0);
        show("start");
        for (String step : System.getProperty("run.steps", "").split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                perform(step);
                show(step);
            }
        }
    }

    private void perform(String step) throws Exception {
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(kind.length() + (step.contains(":") ? 1 : 0));
        String[] pair = arg.split("=", 2);
        switch (kind) {
            case "tap":
                touch(find(arg), 0);
                break;
            case "hold":
                touch(find(arg), ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
                break;
            case "type":
                type((EditText) find(pair[0]), pair.length > 1 ? pair[1] : "");
                break;
            case "sms":
                type((EditText) find(pair[0]), TestServer.store().smsCode(pair[1]));
                break;
            case "enter":
                enter((EditText) find(arg));
                break;
            case "scroll":
                scrollTo(arg);
                break;
            case "drag":
                View dragged = find(pair[0]);
                Rect at = new Rect();
                dragged.getGlobalVisibleRect(at);
                // DX,DY from the view's centre, or X,Y,DX,DY from a point of the view (dp)
                String[] by = pair[1].split(",");
                float dp = app.getResources().getDisplayMetrics().density;
                float x = by.length > 2 ? at.left + Float.parseFloat(by[0]) * dp : at.exactCenterX();
                float y = by.length > 2 ? at.top + Float.parseFloat(by[1]) * dp : at.exactCenterY();
                drag(dragged.getRootView(), x, y, x + Float.parseFloat(by[by.length - 2]) * dp, y + Float.parseFloat(by[by.length - 1]) * dp);
                break;
            case "pick":
                pick(new File(arg));
                break;
            case "url":
                WebView web = (WebView) first(view -> view instanceof WebView, "a web page");
                boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, arg);
                System.out.println(taken ? "(the app took the page's navigation)" : "(no web engine: " + arg + " not loaded)");
                break;
            case "js":
                js(pair[0], pair.length > 1 ? pair[1] : null);
                return;
            case "wait":
                settle(Long.parseLong(arg));
                return;
            case "back":
                back();
                break;
            case "screen":
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settle(STEP_MS);
    }

    /** A finger on the view's shown part, lifted at once (a tap) or after holdMs (a long press). */
    private void touch(View view, long holdMs) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
        if (holdMs > 0) {
            idle(holdMs);
        }
        touch(view.getRootView(), down, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
    }

    /** The text typed into the field, the cursor after it. */
    private static void type(EditText field, String text) {
        field.setText(text);
        field.setSelection(field.length());
    }

    /** One touch event, dispatched to the window's root as the system does. */
    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One key press (down and up), dispatched to the window's root as the system does. */
    private static void key(View root, int code) {
        long down = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0));
        root.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
    }

    /** The keyboard's Enter: the field's IME action, or an Enter key where the field takes no action. */
    private static void enter(EditText field) {
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection input = field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            key(field.getRootView(), KeyEvent.KEYCODE_ENTER);
        } else {
            input.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
    }

    /** Back: cancels the system picker if one is open, else the back key on the top window. */
    private void back() {
        if (handOff != null) {
            shadowOf(handOff.caller().get()).receiveResult(handOff.intent(), Activity.RESULT_CANCELED, null);
            handOff = null;
        } else {
            key(roots().get(0), KeyEvent.KEYCODE_BACK);
        }
    }

    /**
     * Swipes up on the outermost list or page that can scroll down (a vertical RecyclerView where
     * none tells) until the view shows, or nothing moves any more.
     */
    private void scrollTo(String what) {
        for (int swipes = 0; !shows(what); swipes++) {
            List<View> lists = inSight(view -> view.canScrollVertically(1));
            if (lists.isEmpty()) {
                lists = inSight(view -> view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                        && ((RecyclerView) view).getLayoutManager().canScrollVertically());
            }
            // what is in sight, and where the list is: under a collapsing bar it moves up before its texts change
            String before = screenTexts() + shown(lists);
            if (!lists.isEmpty()) {
                swipe(lists.get(0));
            }
            if (lists.isEmpty() || (screenTexts() + shown(lists)).equals(before) || swipes == 30) {
                throw new IllegalArgumentException("not shown, and nothing scrolls further: " + what);
            }
        }
    }

    /** Whether the view a step names (ID#N or "text"#N: the N-th) is in sight. */
    private boolean shows(String what) {
        try {
            find(what);
            return true;
        } catch (IllegalArgumentException notShown) {
            return false;
        }
    }

    private static String shown(List<View> lists) {
        Rect shown = new Rect();
        if (!lists.isEmpty()) {
            lists.get(0).getGlobalVisibleRect(shown);
        }
        return shown.toShortString();
    }

    /** A finger drawn up the list. */
    private void swipe(View list) {
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        drag(list.getRootView(), shown.exactCenterX(), shown.top + shown.height() * 0.8f,
                shown.exactCenterX(), shown.top + shown.height() * 0.3f);
        settle(STEP_MS);
    }

    /** A finger drawn from one point of the window to another, resting before it lifts so that nothing flings. */
    private void drag(View root, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            idle(20);
            touch(root, down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
        }
        idle(300);
        touch(root, down, MotionEvent.ACTION_MOVE, toX, toY);
        touch(root, down, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Answers the system picker (the file picked) or camera (the file as the photo taken). */
    private void pick(File image) throws IOException {
        if (handOff == null) {
            throw new IllegalStateException("no system picker or camera is open");
        }
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(handOff.intent().getAction())) {
            Uri output = handOff.intent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            byte[] photo = Files.readAllBytes(image.toPath());
            if ("file".equals(output.getScheme())) {
                Files.write(Paths.get(output.getPath()), photo);
            } else {
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(photo));
            }
        } else {
            data.setData(Uri.fromFile(image.getAbsoluteFile()));
        }
        shadowOf(handOff.caller().get()).receiveResult(handOff.intent(), Activity.RESULT_OK, data);
        handOff = null;
    }

    /** Calls a handler of the page's JS bridge as the page's script does, and prints the page's answer. */
    private void js(String handler, String data) throws ReflectiveOperationException {
        WebView web = (WebView) first(view -> view instanceof WebView, "a web page");
        // the interface the bridge's script calls (BridgeWebView)
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        String before = shadowOf(web).getLastEvaluatedJavascript();
        send.invoke(bridge, handler, data, "runner");
        settle(STEP_MS);
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // a script evaluated during this step (not the same one as before) that answers this call
        if (answer != null && answer != before && answer.contains("\"runner\"")) {
            System.out.println("(the page got: " + answer + ")");
        }
    }

    /**
     * Lets ms of app time pass on the main looper, in slices with the host's part between them, and
     * as much real time (at least 1.5 s: network answers, the app's timers).
     */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + Math.max(1500, ms);
        for (long passed = 0; passed < ms || System.currentTimeMillis() < end; passed += 100) {
            idle(passed < ms ? Math.min(100, ms - passed) : 0);
            follow();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * App time passes on the main looper, and the windows in sight are drawn, as a device's display
     * draws them each frame: a view asks for the next layout pass (where a CoordinatorLayout moves
     * the views that follow its app bar) only once it has been drawn.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (View root : roots()) {
            if (root.getWidth() > 0) {
                Picture frame = new Picture();
                root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
                frame.endRecording();
            }
        }
    }

    /**
     * The host's part: starts the services and activities the app started (in the order it started
     * them), allows the permissions it asked for, keeps a hand-off to the system picker or camera,
     * drops finished activities and hands their result to the activity that asked for it.
     */
    private void follow() {
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            startService(service);
        }
        List<Request> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            started.add(0, new Request(forResult == null || forResult.requestCode < 0 ? null : stack.peek(), next));
        }
        for (Request request : started) {
            Intent intent = request.intent();
            if (intent.getComponent() != null) {
                open(intent);
                if (request.caller() != null) {
                    requests.put(top(), request);
                }
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && request.caller() != null) {
                String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(app).grantPermissions(names);
                System.out.println("(allowed: " + String.join(", ", names) + ")");
                shadowOf(request.caller().get()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            } else if (request.caller() != null && Set.of(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK,
                    MediaStore.ACTION_IMAGE_CAPTURE).contains(intent.getAction())) {
                handOff = request;
                System.out.println("(the system " + (intent.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE)
                        ? "camera" : "picker") + " is open: pick:PATH answers it)");
            } else {
                System.out.println("(handed to the system: " + intent.getAction() + " " + intent.getDataString() + ")");
            }
        }
        while (top() != null && top().isFinishing()) {
            Activity done = top();
            stack.pop().pause().stop().destroy();
            Request request = requests.remove(done);
            if (top() != null) {
                stack.peek().restart();
                if (request != null && request.caller() == stack.peek()) {
                    shadowOf(top()).receiveResult(request.intent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                stack.peek().resume();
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
            stack.push(Robolectric.buildActivity(cls, delivered(intent)).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity for " + intent, e);
        }
    }

    /** The intent as the started activity gets it: through a parcel, so its extras are copies. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Starts the service (created once, as the system keeps it) with the intent. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service for " + intent, e);
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The view a step names: ID (a view id) or "text" (the view showing that text, or the clickable
     * view holding it), among those in sight in the windows; ID#N or "text"#N takes the N-th.
     */
    private View find(String what) {
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(what);
        int n = 1;
        if (numbered.matches() && (!what.startsWith("\"") || numbered.group(1).endsWith("\""))) {
            what = numbered.group(1);
            n = Integer.parseInt(numbered.group(2));
        }
        List<View> found = matches(what);
        if (found.size() < n) {
            throw new IllegalArgumentException("not on screen: " + what + (n > 1 ? " #" + n + " (" + found.size() + " in sight)" : ""));
        }
        return found.get(n - 1);
    }

    private List<View> matches(String what) {
        List<View> found = new ArrayList<>();
        if (what.startsWith("\"")) {
            String text = what.replace("\"", "");
            for (View view : inSight(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))) {
                View clickable = view;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                found.add(clickable.isClickable() ? clickable : view);
            }
        } else {
            int appId = app.getResources().getIdentifier(what, "id", app.getPackageName());
            int id = appId != 0 ? appId : app.getResources().getIdentifier(what, "id", "android");
            found.addAll(inSight(v -> id != 0 && v.getId() == id));
        }
        return found;
    }

    private View first(Predicate<View> which, String what) {
        List<View> found = inSight(which);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("not on screen: " + what);
        }
        return found.get(0);
    }

    /** The views in sight (shown, and at least partly inside their window) that match, top window first. */
    private List<View> inSight(Predicate<View> which) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, which, found);
        }
        return found;
    }

    private static void collect(View view, Predicate<View> which, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        // a WebView has no size here (no web engine lays its page out)
        if (which.test(view) && (view instanceof WebView || view.getGlobalVisibleRect(new Rect()))) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), which, found);
        }
    }

    /** The windows on top first: popups, then showing dialogs, then the top activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // a dialog shown again is listed again: it is one window
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null && !roots.contains(dialogs.get(i).getWindow().getDecorView())) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        Set<IBinder> windows = new HashSet<>();
        for (View root : roots) {
            windows.add(root.getWindowToken());
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && window.isShown() && windows.contains(params.token)) {
                roots.add(0, window);
            }
        }
        return roots;
    }

    private void show(String step) throws IOException {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (Toast toast : toasts.subList(toastsShown, toasts.size())) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            System.out.println("(toast) " + (message != null ? message.getText() : ReflectionHelpers.getField(Shadow.extract(toast), "text")));
        }
        toastsShown = toasts.size();
        Activity activity = top();
        List<View> roots = roots();
        // drawn first: a draw moves on what scrolls in animation (a pager turning to its tab)
        Bitmap screenshot = activity == null ? null : screenshot(activity, roots);
        System.out.println();
        System.out.println("=== after " + step + ": " + (activity == null ? "(no screen)" : activity.getClass().getName()));
        for (View root : roots) {
            StringBuilder texts = new StringBuilder();
            texts(root, texts);
            System.out.print(texts);
            if (root != roots.get(roots.size() - 1)) {
                System.out.println("--- (below the " + (((WindowManager.LayoutParams) root.getLayoutParams()).type
                        >= WindowManager.LayoutParams.FIRST_SUB_WINDOW ? "popup)" : "dialog)"));
            }
        }
        if (screenshot != null) {
            File file = new File(out, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        }
    }

    private String screenTexts() {
        StringBuilder texts = new StringBuilder();
        for (View root : roots()) {
            texts(root, texts);
        }
        return texts.toString();
    }

    private void texts(View view, StringBuilder sb) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text.length() == 0 && tv.getHint() != null) {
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

    /** The activity's window with the other windows over it where they are placed (dialogs dimmed). */
    private Bitmap screenshot(Activity activity, List<View> roots) {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root != decor && root.getWidth() > 0) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if (params.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW) {
                    canvas.drawColor(0x66000000);
                }
                Rect at = new Rect();
                Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, width, height), params.x, params.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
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
