/*
 * Walks a new member through the pages shown after the first login, checking both the screen and
 * the member row on the test server. The invitation page refuses an unknown inviter code and keeps
 * a known one, clearing the member's showSetInviteCodeView flag. The guide runs as two
 * GuideLabelActivity steps: the first picks skin quality and starts the second with SELECT_LABEL
 * 1, and the second saves the chosen service categories to the member.
 */
package com.rennofen.user.mrb.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.GuideLabelActivity;
import com.rennofen.user.mrb.ui.login.act.InvitationActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rennofen.user.mrb.testsupport.Screen.find;
import static com.rennofen.user.mrb.testsupport.Screen.started;
import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The pages a new member sees after the first login: the inviter's code and the guide that
 * picks skin quality, then service labels and a skin.
 */
public class FirstLoginPagesTest extends AppTest {

    @Test
    public void inviterCodeIsCheckedAndKept() {
        TestServer.login("13944445555", "Abcd1234");
        // The row looked up by the session token is read again after the submit without another
        // lookup, so the server's changes show in this same object.
        JsonObject member = TestServer.store().memberByToken(UserSessionUtils.getToken());
        // A flag of 1 is what sends a newly logged-in member to this page.
        assertEquals(1, member.get("showSetInviteCodeView").getAsInt());
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.input_psd);

        code.setText("999999");
        tap(activity.findViewById(R.id.btn_submit));
        TestServer.waitFor(() -> "邀请码不存在".equals(TestServer.latestToast()));
        // An unknown code leaves the page open so another can be entered.
        assertFalse(activity.isFinishing());

        code.setText("100001");                                  // the seeded member's code
        tap(activity.findViewById(R.id.btn_submit));
        TestServer.waitFor(activity::isFinishing);
        assertEquals("邀请码填写成功", TestServer.latestToast());
        assertEquals("100001", member.get("inviterCode").getAsString());
        // Once a valid code is kept, the flag drops to 0.
        assertEquals(0, member.get("showSetInviteCodeView").getAsInt());
    }

    @Test
    public void guidePicksSkinQualityThenLabelsAndSavesThem() {
        // Built without SELECT_LABEL, the guide opens at the skin-quality step.
        GuideLabelActivity quality = Robolectric.buildActivity(GuideLabelActivity.class).setup().get();
        tap(quality.findViewById(R.id.select_label_ok));
        // The refusal is checked right after the tap, with no wait, so this check happens on the
        // screen before anything is sent.
        assertEquals("请选择您的肤质", TestServer.latestToast());
        tap(find(quality.getWindow().getDecorView(), "油性肌肤", R.id.skin_quality_label_ll));
        tap(quality.findViewById(R.id.select_label_ok));
        Intent next = started();
        assertEquals(GuideLabelActivity.class.getName(), next.getComponent().getClassName());
        // The first step starts the same activity again with SELECT_LABEL 1, which is the label
        // step.
        assertEquals(1, next.getIntExtra("SELECT_LABEL", 0));
        assertTrue(quality.isFinishing());

        // A session is needed here because the label step saves the picks to the logged-in member.
        TestServer.login("13944446666", "Abcd1234");
        GuideLabelActivity labels = Robolectric.buildActivity(GuideLabelActivity.class, next).setup().get();
        View root = labels.getWindow().getDecorView();
        TestServer.waitFor(() -> find(root, "美甲美睫", R.id.skin_quality_label_ll) != null);   // the stand-in's categories
        tap(find(root, "美容护肤", R.id.skin_quality_label_ll));
        tap(find(root, "美甲美睫", R.id.skin_quality_label_ll));
        tap(labels.findViewById(R.id.select_label_ok));

        TestServer.waitFor(labels::isFinishing);
        JsonObject member = TestServer.store().memberByToken(UserSessionUtils.getToken());
        assertNotNull(member.get("serverIds"));
        // The ids of the two tapped categories are saved as a JSON array of strings.
        assertEquals("[\"1\",\"3\"]", member.get("serverIds").toString());
        assertEquals(1, member.get("isGuide").getAsInt());
    }
}
