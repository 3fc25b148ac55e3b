package com.rennofen.user.mrb.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.GuideLabelActivity;
import com.rennofen.user.mrb.ui.login.act.InvitationActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rennofen.user.mrb.ui.login.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages a new member sees after the first login: the inviter's code (J06) and the guide that
 * picks skin quality, then service labels and a skin (J07).
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginPagesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void loggedOut() {
        TestServer.clearAppData();
    }

    /**
     * The view with this id that holds (or is) a TextView showing text, in root's window after a
     * layout pass on a tall screen (so that lists bind all their rows); null when none.
     */
    public static View find(View root, String text, int id) {
        return search(laidOut(root), text, id);
    }

    /** The view with this id in root's window, after a layout pass on a tall screen. */
    public static View byId(View root, int id) {
        return laidOut(root).findViewById(id);
    }

    private static View laidOut(View root) {
        View window = root.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 8000);
        return window;
    }

    private static View search(View root, String text, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getId() == id) {
                    return v;
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = search(((ViewGroup) root).getChildAt(i), text, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void inviterCodeIsCheckedAndKept() {
        TestServer.login("13944445555", "Abcd1234");
        JsonObject member = TestServer.store().memberByToken(UserSessionUtils.getToken());
        assertEquals(1, member.get("showSetInviteCodeView").getAsInt());
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.input_psd);

        code.setText("999999");
        tap(activity.findViewById(R.id.btn_submit));
        TestServer.waitFor(() -> "邀请码不存在".equals(TestServer.latestToast()));
        assertFalse(activity.isFinishing());

        code.setText("100001");                                  // the seeded member's code
        tap(activity.findViewById(R.id.btn_submit));
        TestServer.waitFor(activity::isFinishing);
        assertEquals("邀请码填写成功", TestServer.latestToast());
        assertEquals("100001", member.get("inviterCode").getAsString());
        assertEquals(0, member.get("showSetInviteCodeView").getAsInt());
    }

    @Test
    public void guidePicksSkinQualityThenLabelsAndSavesThem() {
        GuideLabelActivity quality = Robolectric.buildActivity(GuideLabelActivity.class).setup().get();
        tap(quality.findViewById(R.id.select_label_ok));
        assertEquals("请选择您的肤质", TestServer.latestToast());
        tap(find(quality.getWindow().getDecorView(), "油性肌肤", R.id.skin_quality_label_ll));
        tap(quality.findViewById(R.id.select_label_ok));
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(GuideLabelActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("SELECT_LABEL", 0));
        assertTrue(quality.isFinishing());

        TestServer.login("13944446666", "Abcd1234");
        GuideLabelActivity labels = Robolectric.buildActivity(GuideLabelActivity.class, next[0]).setup().get();
        View root = labels.getWindow().getDecorView();
        TestServer.waitFor(() -> find(root, "美甲美睫", R.id.skin_quality_label_ll) != null);   // the stand-in's categories
        tap(find(root, "美容护肤", R.id.skin_quality_label_ll));
        tap(find(root, "美甲美睫", R.id.skin_quality_label_ll));
        tap(labels.findViewById(R.id.select_label_ok));

        TestServer.waitFor(labels::isFinishing);
        JsonObject member = TestServer.store().memberByToken(UserSessionUtils.getToken());
        assertNotNull(member.get("serverIds"));
        assertEquals("[\"1\",\"3\"]", member.get("serverIds").toString());
        assertEquals(1, member.get("isGuide").getAsInt());
    }
}
