package com.rennofen.user.mrb.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.stub.server.Store;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the order, payment and refund screens: a logged-in member, its coupons and
 * orders in the stand-in, the texts a laid-out window shows and the screens the app started.
 */
final class Orders {

    private Orders() {
    }

    /** Logs a new member in through the app's API; gives its member id. */
    static String login(String mobile) {
        TestServer.clearAppData();
        enableClicks();
        TestServer.login(mobile, "12345678");
        return TestServer.store().find(Store.MEMBERS, "mobile", mobile).get("id").getAsString();
    }

    /** Claims a coupon through the app's API (coupon centre's request). */
    static void claim(String couponCode) {
        BaseModel<?> result = ApiHelper.getService()
                .receiveStoreCoupon(ApiHelper.toJsonBody(Collections.singletonMap("couponCode", couponCode))).blockingFirst();
        if (!"0".equals(result.getCode())) {
            throw new AssertionError(result.getMsg());
        }
    }

    /** An unpaid order of one project made through the app's API (the confirm screen's request); gives its row. */
    static JsonObject order(String memberId, int projectId, String storeCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("num", 1);
        body.put("projectId", projectId);
        body.put("storeCode", storeCode);
        BaseModel<OrderGenerateEntity> made = ApiHelper.getService().orderGenerate(ApiHelper.toJsonBody(body)).blockingFirst();
        if (!"0".equals(made.getCode())) {
            throw new AssertionError(made.getMsg());
        }
        return TestServer.store().find("orders", "orderNo", made.getData().getOrderNo());
    }

    /** The member's orders in the stand-in, newest last. */
    static List<JsonObject> orders(String memberId) {
        return TestServer.store().where("orders", "memberId", memberId);
    }

    /** What billing would do once the member paid: the order is paid. */
    static void setPaid(JsonObject order) {
        order.addProperty("state", 1);
        order.addProperty("payState", 1);
        order.addProperty("payType", 1);
        order.addProperty("payTime", "2024-06-01 12:00:00");
    }

    /** The shown texts of the window after a layout pass on a tall screen (so lists bind their rows). */
    static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root);
    }

    /** Lays a view (a dialog's content) out at phone width, so its lists bind their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view as a person would: once the screen has its answers and the taps before it have been handled. */
    static void click(Activity activity, int id) {
        TestServer.settle();
        activity.findViewById(id).performClick();
    }

    /** The next screen the app started, from the screen or (ARouter without a context) the application. */
    static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        // ARouter runs its interceptors off the main thread before it starts the screen
        TestServer.waitFor(() -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            if (intent[0] == null) {
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return intent[0] != null;
        });
        return intent[0];
    }

    /**
     * ButterKnife drops a click while one of the moment before waits to re-enable clicks on the
     * main looper; tests start with clicks enabled.
     */
    static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
