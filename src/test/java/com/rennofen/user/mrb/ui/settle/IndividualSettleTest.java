/*
 * Tests the individual settle-in flow through Robolectric against TestServer's store. One test
 * submits the short application screen and checks that the member and a personal_settles row are
 * marked under review, then follows the state page to a read-only details screen. The other test
 * fills the full form, is refused until a gender is chosen, sets gender and birthday through their
 * dialogs, and submits. It expects the success page for an individual, a face-auth row and the
 * saved leader name. The store's member object is updated in place, so fields read from it reflect
 * the server's changes.
 */
package com.rennofen.user.mrb.ui.settle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.settle.act.IndividualResidenceActivity;
import com.rennofen.user.mrb.ui.settle.act.MoveInSuccessActivity;
import com.rennofen.user.mrb.ui.settle.act.NewIndividualResidenceActivity;
import com.rennofen.user.mrb.ui.settle.act.PersonalSettleStateActivity;
import com.rennofen.user.mrb.ui.settle.act.ResidenceSuccessActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.rennofen.user.mrb.testsupport.Screen.byId;
import static com.rennofen.user.mrb.testsupport.Screen.find;
import static com.rennofen.user.mrb.testsupport.Screen.started;
import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Settling in as an individual beautician: the application from the Mine tab, its review
 * state, and the full form, saved once its real-person verification passes.
 */
public class IndividualSettleTest extends AppTest {

    @Test
    public void applicationIsKeptAndShownUnderReview() {
        TestServer.login("13977778888", "Abcd1234");
        JsonObject member = TestServer.store().memberByToken(UserSessionUtils.getToken());
        // Submitting the short application needs no typed fields.
        NewIndividualResidenceActivity apply = Robolectric.buildActivity(NewIndividualResidenceActivity.class).setup().get();
        tap(apply.findViewById(R.id.btn_submit));
        // The success page opens, and the application screen closes afterwards.
        assertEquals(ResidenceSuccessActivity.class.getName(), started().getComponent().getClassName());
        TestServer.waitFor(apply::isFinishing);
        // The server marks the member object itself with settleType 1.
        assertEquals(1, member.get("settleType").getAsInt());
        JsonObject settle = TestServer.store().find("personal_settles", "memberId", member.get("id").getAsLong());
        // The new personal settle row starts with verifyState 1, the value the state page is then
        // given.
        assertEquals(1, settle.get("verifyState").getAsInt());

        // the Mine tab opens the state page with the application's state; its button opens the details
        Intent state = new Intent(RuntimeEnvironment.getApplication(), PersonalSettleStateActivity.class)
                .putExtra("verifyState", 1);
        // The state page is built with the same verifyState extra the Mine tab would pass.
        PersonalSettleStateActivity statePage = Robolectric.buildActivity(PersonalSettleStateActivity.class, state).setup().get();
        // Its button opens the details screen, which is then built from the captured intent.
        tap(statePage.findViewById(R.id.tv_btn_1));
        Intent details = started();
        assertEquals(IndividualResidenceActivity.class.getName(), details.getComponent().getClassName());
        IndividualResidenceActivity detailPage = Robolectric.buildActivity(IndividualResidenceActivity.class, details).setup().get();
        View root = detailPage.getWindow().getDecorView();
        // The details screen shows the submitted notice once it has loaded the application.
        TestServer.waitFor(() -> find(root, "个人入驻申请已提交，请耐心等待审核", R.id.beand_store_error_tv) != null);
        // Submit is hidden while the application is under review.
        assertEquals(View.GONE, detailPage.findViewById(R.id.submit_post).getVisibility());
    }

    @Test
    public void formPassesFaceVerificationIsSavedAndOpensSuccessPage() {
        TestServer.login("13977779999", "Abcd1234");
        long memberId = TestServer.store().memberByToken(UserSessionUtils.getToken()).get("id").getAsLong();
        IndividualResidenceActivity activity = Robolectric.buildActivity(IndividualResidenceActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Labels load from the server, and their arrival shows the form is ready.
        TestServer.waitFor(() -> find(root, "美容护肤", R.id.beand_store_tab) != null);

        ((EditText) byId(root, R.id.et_name)).setText("周晓晴");
        ((EditText) byId(root, R.id.et_addressDetail)).setText("5 号楼");
        ((EditText) byId(root, R.id.et_mobile)).setText("13977779999");
        LocationModel location = new LocationModel();
        location.setAddr("上海市静安区");
        location.setName("南京西路");
        // The location comes in through the same bus tag the location picker uses.
        RxBus.get().post("BUS_TAG_SELECT_LOCATION", location);
        tap(find(root, "美容护肤", R.id.beand_store_tab));
        tap(byId(root, R.id.read_and_agree));
        tap(activity.findViewById(R.id.submit_post));
        // Every other field is filled, so the refusal is for the missing gender.
        assertEquals("请选择性别", TestServer.latestToast());

        tap(byId(root, R.id.tv_sex));
        // Chooses female in the gender dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.femaleTV).performClick();
        tap(byId(root, R.id.tv_age));             // birthday picker: confirm today's date
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm button has no id, so it is found by its text.
        tap(find(picker.getWindow().getDecorView(), "确定", View.NO_ID));
        // With gender and birthday set, submit goes through face verification.
        tap(activity.findViewById(R.id.submit_post));

        Intent success = started();
        assertEquals(MoveInSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(1, success.getIntExtra("code", -1));      // an individual's
        TestServer.waitFor(activity::isFinishing);
        // A face-auth row for the member shows the server recorded a verification.
        assertNotNull(TestServer.store().find("face_auths", "memberId", memberId));
        // The personal settle row keeps the typed name as leaderName.
        assertEquals("周晓晴", TestServer.store().find("personal_settles", "memberId", memberId).get("leaderName").getAsString());
    }
}
