/*
 * Logs a fresh member in, optionally seeds a birthday, and caches the member info in the session
 * before opening MyInformationActivity. One test sets a nickname, picks male from the gender
 * dialog and submits, then expects the screen to finish and the server row and session to hold the
 * edits. Two other tests submit without a birthday or without a gender. They expect a toast, an
 * unchanged row and a screen that stays open.
 */
package com.rennofen.user.mrb.ui.mine;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.MyInformationActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Editing my profile (Settings → 个人信息, MyInformationActivity) against the backend stand-in:
 * nickname and gender are saved through member/infoEdit and kept in the session; a profile without
 * an age or a gender is refused on the screen and nothing is sent.
 */
public class MyInformationActivityTest extends AppTest {

    /** Logs a new member in and keeps its member info, as the Mine tab does. */
    private static JsonObject member(String mobile, String birthday) {
        TestServer.login(mobile, "12345678");
        JsonObject row = TestServer.store().find(Store.MEMBERS, "mobile", mobile);
        // With a null birthday the row is left without one, which the missing-age test depends on.
        if (birthday != null) {
            row.addProperty("birthday", birthday);
        }
        // The fetch comes after the birthday is written, so the cached member info the screen
        // reads already includes it. Swapping these steps would show the old data.
        UserSessionUtils.saveMemberInfo(ApiHelper.getService().getMemberInfo().blockingFirst().getData());
        return row;
    }

    @Test
    public void savesNicknameAndGender() {
        JsonObject row = member("13900000811", "1990-6-1");
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.tv_nickname)).setText("小美");
        activity.findViewById(R.id.tv_gender).performClick();
        // The gender picker is the latest dialog shown. The test then expects the male choice to
        // be stored as gender 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.maleTV).performClick();
        Screen.tap(activity.findViewById(R.id.tv_submit));

        // Finishing the activity is the sign that the save round trip completed, and the row
        // checks come after it.
        TestServer.waitFor(activity::isFinishing);
        assertEquals("小美", row.get("nickname").getAsString());
        assertEquals(1, row.get("gender").getAsInt());
        // The birthday seeded in member() is unchanged after the save.
        assertEquals("1990-6-1", row.get("birthday").getAsString());
        assertEquals("小美", UserSessionUtils.getMemberInfo().getNickname());
    }

    @Test
    public void profileWithoutAgeIsNotSent() {
        JsonObject row = member("13900000812", null);
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.tv_nickname)).setText("小美");
        activity.findViewById(R.id.tv_submit).performClick();
        // Running the pending main-looper work lets the validation toast post. The test does not
        // wait on the server, because nothing should reach it.
        ShadowLooper.idleMainLooper();

        assertEquals("请选择年龄", TestServer.latestToast());
        assertEquals("用户0812", row.get("nickname").getAsString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void profileWithoutGenderIsNotSent() {
        JsonObject row = member("13900000813", "1990-6-1");
        MyInformationActivity activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.tv_nickname)).setText("小美");
        activity.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请选择性别", TestServer.latestToast());
        // Gender 0 is the row's value before any choice; it stays 0 because the refused form never
        // reached the server.
        assertEquals(0, row.get("gender").getAsInt());
        assertFalse(activity.isFinishing());
    }
}
