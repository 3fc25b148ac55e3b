package com.rennofen.user.mrb.ui.beautysalon;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreErrorActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import static com.rennofen.user.mrb.ui.beautysalon.BeautySalonMainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a store's wrong phone number (/beautysalon/store_error) against the backend
 * stand-in: the report is kept for the store; an empty number is refused on the screen and
 * nothing is sent.
 */
public class StoreErrorActivityTest extends AppTest {

    private static final String FEEDBACKS = "storeFeedbacks";

    @Before
    public void loggedIn() {
        TestServer.login("13800000000", "12345678");
        // the login screen keeps the member's info after logging in; the form reads its id
        UserSessionUtils.saveMemberInfo(ApiHelper.getService().getMemberInfo().blockingFirst().getData());
    }

    private static StoreErrorActivity openPhoneForm() {
        Intent intent = new Intent(RuntimeEnvironment.application, StoreErrorActivity.class).putExtra("storeCode", "S004");
        StoreErrorActivity activity = Robolectric.buildActivity(StoreErrorActivity.class, intent).setup().get();
        activity.findViewById(R.id.rb_phone).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The store page's "店铺纠错" opens the report for that store. */
    @Test
    public void isOpenedFromTheStorePage() {
        Intent intent = new Intent(RuntimeEnvironment.application, BeautySalonMainActivity.class).putExtra("storeCode", "S004");
        ActivityController<BeautySalonMainActivity> page = Robolectric.buildActivity(BeautySalonMainActivity.class, intent).setup();
        View list = page.get().findViewById(R.id.rcv);
        waitForTexts(page.get(), list, Collections.singletonList("店铺纠错"), Collections.emptyList());

        page.get().findViewById(R.id.tv_store_err).performClick();

        // the router starts the screen from the main thread once its interceptors have passed
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.application).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        page.pause().stop().destroy();
        assertEquals(StoreErrorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("S004", started.getStringExtra("storeCode"));
    }

    @Test
    public void wrongPhoneIsReportedForTheStore() {
        StoreErrorActivity activity = openPhoneForm();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("021-66668888");
        ((EditText) activity.findViewById(R.id.et_content)).setText("电话打不通");
        activity.findViewById(R.id.tv_submit).performClick();

        try {
            TestServer.waitFor(activity::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + TestServer.latestToast(), e);
        }
        List<JsonObject> reports = TestServer.store().where(FEEDBACKS, "feedbackContent", "021-66668888");
        assertEquals(1, reports.size());
        assertEquals("S004", reports.get(0).get("storeCode").getAsString());
        assertEquals(1, reports.get(0).get("feedbackType").getAsInt());
        assertEquals("电话打不通", reports.get(0).get("remark").getAsString());
    }

    @Test
    public void emptyPhoneIsRefusedAndNothingIsSent() {
        int before = TestServer.store().rows(FEEDBACKS).size();
        StoreErrorActivity activity = openPhoneForm();
        activity.findViewById(R.id.tv_submit).performClick();

        TestServer.waitFor(() -> "请输入电话号码".equals(TestServer.latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(before, TestServer.store().rows(FEEDBACKS).size());
    }
}
