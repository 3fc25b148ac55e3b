/*
 * Exercises the store-correction screen under Robolectric and checks both what the screen does and
 * what the test server's store holds afterwards. The @Before step logs in and saves the member
 * info, so every test runs with a member session. Each test opens the screen for store S004, fills
 * the phone or address variant, and submits. Success is awaited as the activity finishing; the
 * storeFeedbacks rows are then looked up by their feedbackContent. The empty-phone case instead
 * compares the row count before and after the submit tap.
 */
package com.rennofen.user.mrb.ui.beautysalon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreErrorActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.rennofen.user.mrb.ui.beautysalon.BeautySalonMainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a store's wrong phone number (/beautysalon/store_error) against the backend
 * stand-in: the report is kept for the store; an empty number is refused on the screen and
 * nothing is sent. A wrong address is reported with its photo.
 */
public class StoreErrorActivityTest extends AppTest {

    /**
     * Name of the server-side collection that receives submitted reports; every assertion about
     * what was sent queries it.
     */
    private static final String FEEDBACKS = "storeFeedbacks";
    /**
     * Relative to the module directory; it becomes an absolute path further down and is handed
     * back as the picked photo.
     */
    private static final String PHOTO = "src/main/res/mipmap-xxhdpi/business_license_image.png";

    @Before
    public void loggedIn() {
        // Runs before every test; the member-info fetch on the next line goes through the API
        // service, and blockingFirst waits for its first answer.
        TestServer.login("13800000000", "12345678");
        // the login screen keeps the member's info after logging in; the form reads its id
        UserSessionUtils.saveMemberInfo(ApiHelper.getService().getMemberInfo().blockingFirst().getData());
    }

    private static StoreErrorActivity openPhoneForm() {
        Intent intent = new Intent(RuntimeEnvironment.application, StoreErrorActivity.class).putExtra("storeCode", "S004");
        // setup() drives the activity through create, start and resume, so its views exist and can
        // be clicked.
        StoreErrorActivity activity = Robolectric.buildActivity(StoreErrorActivity.class, intent).setup().get();
        activity.findViewById(R.id.rb_phone).performClick();
        // Draining the main looper runs whatever the radio click posted, so the phone fields are
        // showing before the caller types into them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The store page's "店铺纠错" opens the report for that store. */
    @Test
    public void isOpenedFromTheStorePage() {
        Intent intent = new Intent(RuntimeEnvironment.application, BeautySalonMainActivity.class).putExtra("storeCode", "S004");
        ActivityController<BeautySalonMainActivity> page = Robolectric.buildActivity(BeautySalonMainActivity.class, intent).setup();
        View list = page.get().findViewById(R.id.rcv);
        // Waits until the store page's list shows the correction entry, which means the page has
        // loaded before its button is clicked.
        waitForTexts(page.get(), list, Collections.singletonList("店铺纠错"), Collections.emptyList());

        page.get().findViewById(R.id.tv_store_err).performClick();

        // the router starts the screen from the main thread once its interceptors have passed
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.application).peekNextStartedActivity() != null);
        // Unlike the peek above, getNextStartedActivity removes the intent it returns from the
        // queue.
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
            // A successful submit finishes the screen; on a timeout the AssertionError is rethrown
            // with the latest toast, so a refusal shown to the user appears in the failure
            // message.
            TestServer.waitFor(activity::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + TestServer.latestToast(), e);
        }
        // Exactly one row with this content shows the report was stored once and not repeated.
        List<JsonObject> reports = TestServer.store().where(FEEDBACKS, "feedbackContent", "021-66668888");
        assertEquals(1, reports.size());
        assertEquals("S004", reports.get(0).get("storeCode").getAsString());
        // Type 1 is what the phone variant sends; the address test expects 0.
        assertEquals(1, reports.get(0).get("feedbackType").getAsInt());
        assertEquals("电话打不通", reports.get(0).get("remark").getAsString());
    }

    /** The photo is uploaded (the upload answers off the main thread) and the report names it. */
    @Test
    public void wrongAddressIsReportedWithItsPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.application, StoreErrorActivity.class).putExtra("storeCode", "S004");
        StoreErrorActivity activity = Robolectric.buildActivity(StoreErrorActivity.class, intent).setup().get();
        Screen.tap(activity.findViewById(R.id.rb_address));
        // The RecyclerView creates its cells only on layout, so without this getChildAt(0) would
        // find no add cell.
        Screen.layout(activity);
        Screen.tap(((RecyclerView) activity.findViewById(R.id.rcv_image)).getChildAt(0));   // the add cell: the camera
        ArrayList<String> photo = new ArrayList<>(Collections.singletonList(new File(PHOTO).getAbsolutePath()));
        // Delivers RESULT_OK to the request launched by the tap, with the chosen file's path
        // listed under extra_result_selection_path.
        shadowOf(activity).receiveResult(Screen.started(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", photo));
        LocationModel place = new LocationModel();   // as the map picker hands it back
        place.setAddr("上海市徐汇区虹桥路 90 号");
        // Posting on this RxBus tag fills in the address the same way a pick from the map would,
        // without opening the map screen.
        RxBus.get().post("BUS_TAG_SELECT_LOCATION", place);
        Screen.tap(activity.findViewById(R.id.tv_submit));

        TestServer.waitFor(activity::isFinishing);
        JsonObject report = TestServer.store().where(FEEDBACKS, "feedbackContent", "上海市徐汇区虹桥路 90 号").get(0);
        assertEquals(0, report.get("feedbackType").getAsInt());
        // The certificate must be a URL under the test server's base address followed by images/,
        // that is, the uploaded copy of the photo.
        assertTrue(report.get("certificate").getAsString().contains(TestServer.start() + "images/"));   // where it is served
    }

    @Test
    public void emptyPhoneIsRefusedAndNothingIsSent() {
        // Counted before the form opens, so any report the empty form sent would raise it.
        int before = TestServer.store().rows(FEEDBACKS).size();
        StoreErrorActivity activity = openPhoneForm();
        activity.findViewById(R.id.tv_submit).performClick();

        // The toast shows the check ran; the screen must stay open and the row count must not
        // change.
        TestServer.waitFor(() -> "请输入电话号码".equals(TestServer.latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(before, TestServer.store().rows(FEEDBACKS).size());
    }
}
