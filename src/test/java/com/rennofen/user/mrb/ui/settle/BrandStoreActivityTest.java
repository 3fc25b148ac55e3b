/*
 * Tests the brand-store settle-in form through Robolectric against TestServer's store. One test
 * fills the form, finds submit refused until a business licence is uploaded, supplies the licence
 * through the album picker's result, then submits. It expects the success page plus both a
 * face-auth row and a settles row. The other test saves an application through the API first, then
 * opens the form and expects the saved values, an under-review notice and no submit button. Labels
 * and a saved application load from the server, so each step waits for their text before acting on
 * the form.
 */
package com.rennofen.user.mrb.ui.settle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.request.LabelSimpleBean;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.settle.act.BrandStoreActivity;
import com.rennofen.user.mrb.ui.settle.act.MoveInSuccessActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static com.rennofen.user.mrb.testsupport.Screen.byId;
import static com.rennofen.user.mrb.testsupport.Screen.find;
import static com.rennofen.user.mrb.testsupport.Screen.started;
import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settling in as a brand store. The form needs the business licence and real-person
 * verification; once the backend counts the verification passed, the application is saved and the
 * success page opens. An application under review is shown read-only.
 */
public class BrandStoreActivityTest extends AppTest {

    /**
     * Types into the EditText that has the given id under root.
     */
    private static void type(View root, int id, String text) {
        ((EditText) byId(root, id)).setText(text);
    }

    @Test
    public void filledFormPassesFaceVerificationIsSavedAndOpensSuccessPage() throws IOException {
        TestServer.login("13966667777", "Abcd1234");
        // Looks up the logged-in member's id from the session token, so the store rows can be
        // checked later.
        long memberId = TestServer.store().memberByToken(UserSessionUtils.getToken()).get("id").getAsLong();
        BrandStoreActivity activity = Robolectric.buildActivity(BrandStoreActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The label tabs come from the server, and their arrival shows the form has loaded.
        TestServer.waitFor(() -> find(root, "美体塑形", R.id.beand_store_tab) != null);
        // For a member with no application, the submit button is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submit_post).getVisibility());

        type(root, R.id.company_name_et, "花漾美学连锁");
        type(root, R.id.full_address_et, "2 楼");
        type(root, R.id.responsible_person_et, "陈静");
        type(root, R.id.contact_number_et, "13966667777");
        LocationModel location = new LocationModel();
        location.setAddr("上海市徐汇区漕溪北路 1 号");
        location.setName("");
        // Posting on this bus tag hands the form a location, just as the app's location picker
        // would.
        RxBus.get().post("BUS_TAG_SELECT_LOCATION", location);
        // The address field fills in from the posted location.
        TestServer.waitFor(() -> ((TextView) byId(root, R.id.company_address_tv)).getText().toString().startsWith("上海市徐汇区"));
        // Picks one label and accepts the agreement, leaving only the licence missing.
        tap(find(root, "美体塑形", R.id.beand_store_tab));
        tap(byId(root, R.id.read_and_agree));
        tap(activity.findViewById(R.id.submit_post));
        // Submit is refused with a licence-missing toast while every other field is filled.
        assertEquals("请上传营业执照", TestServer.latestToast());

        // the licence: picked from the album and put to the stand-in through the app's OSS client
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the licence image opens a picker dialog with an album option, and CAMERA and
        // WRITE_EXTERNAL_STORAGE are granted just before it.
        tap(byId(root, R.id.business_license_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // The album screen is not run; its result is supplied by hand below.
        Intent album = shadowOf(activity).getNextStartedActivity();
        File licence = File.createTempFile("licence", ".jpg");
        licence.deleteOnExit();
        // A few bytes are written, so the path handed back points at a real, non-empty file for
        // the upload to read.
        Files.write(licence.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The result carries the chosen file's path under the extra the form reads.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Collections.singletonList(licence.getPath()))));
        Dialog uploading = ShadowDialog.getLatestDialog();        // "正在上传..." until the upload is done
        // Submitting before the upload ends would find no licence URL, so the test waits for the
        // dialog to close.
        TestServer.waitFor(() -> !uploading.isShowing());
        tap(activity.findViewById(R.id.submit_post));

        // With the licence in place, submit goes through face verification and opens the success
        // page.
        Intent success = started();
        assertEquals(MoveInSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(0, success.getIntExtra("code", -1));      // a store's
        TestServer.waitFor(activity::isFinishing);
        // A face-auth row for the member shows the server recorded a verification.
        assertNotNull(TestServer.store().find("face_auths", "memberId", memberId));
        // The settle application is saved under the member with the typed company name.
        assertEquals("花漾美学连锁", TestServer.store().find("settles", "memberId", memberId).get("companyName").getAsString());
    }

    @Test
    public void applicationUnderReviewIsShownReadOnly() {
        TestServer.login("13966668888", "Abcd1234");
        // The application is saved straight through the API, so the form opens on an existing
        // application.
        HashMap<String, Object> form = new HashMap<>();
        form.put("companyName", "悦颜连锁");
        form.put("companyAddr", "上海市静安区南京西路 100 号");
        form.put("specificAddress", "1 楼");
        form.put("leaderName", "林雅");
        form.put("mobile", "13966668888");
        form.put("businessLicenceUrl", "https://images.example/licence.jpg");
        form.put("labels", Collections.singletonList(new LabelSimpleBean(1, "美容护肤")));
        form.put("type", "0");
        BaseModel<Object> saved = ApiHelper.getService().settleStore(form).blockingFirst();
        // A code of "0" means the API accepted the application.
        assertEquals("0", saved.getCode());

        BrandStoreActivity activity = Robolectric.buildActivity(BrandStoreActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The company name field shows the saved value once the application has loaded.
        TestServer.waitFor(() -> find(root, "悦颜连锁", R.id.company_name_et) != null);
        // The under-review notice shows, and the saved label appears as a tab.
        assertNotNull(find(root, "资料审核中，请耐心等待", R.id.beand_store_error_tv));
        assertNotNull(find(root, "美容护肤", R.id.beand_store_tab));
        // While under review, submit is hidden and the attachment layout is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.submit_post).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.attachLayout).getVisibility());
    }
}
