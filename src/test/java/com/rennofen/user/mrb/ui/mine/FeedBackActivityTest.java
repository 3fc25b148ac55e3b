/*
 * Covers the feedback and appeal screens. Texts are submitted through the screens, and the
 * suggestions and appeals tables are then read by member id alongside the visible texts. The
 * picture test uses Robolectric's ShadowActivity to catch the picker and viewer intents and to
 * hand back a picker result. The appeal detail test builds its AppealRecordModel from JSON with
 * Gson and passes it as the "bean" extra. The feedback counter shows typed length over 100, and
 * the picture counter shows picked pictures over 3.
 */
package com.rennofen.user.mrb.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.AccountAppealActivity;
import com.rennofen.user.mrb.ui.mine.act.AppealDetailActivity;
import com.rennofen.user.mrb.ui.mine.act.AppealRecordActivity;
import com.rennofen.user.mrb.ui.mine.act.FeedBackActivity;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.rennofen.user.mrb.ui.mine.record.MatisseActivity;
import com.rennofen.user.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback (/mine/feedback) and account appeals (/mine/account_appeal, /mine/appeal_list,
 * /mine/appeal_detail) against the backend stand-in.
 */
public class FeedBackActivityTest extends AppTest {

    @Before
    public void pictureAccess() {
        // The grants are set on the application's shadow before any activity is built, so each
        // screen built later in the test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static long memberId(String mobile) {
        // Feedback and appeal rows are keyed by memberId, so the id is looked up from the member
        // row by mobile.
        return TestServer.store().find(Store.MEMBERS, "mobile", mobile).get("id").getAsLong();
    }

    @Test
    public void feedbackTextIsSavedAndTheFormCleared() {
        TestServer.login("13900000891", "12345678");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.et_feedback);
        // The counter tracks typed length: the text below has 13 characters, hence 13/100.
        assertTrue(Screen.texts(activity).contains("0/100"));

        text.setText("预约时间希望能精确到半小时");
        assertTrue(Screen.texts(activity).contains("13/100"));
        activity.findViewById(R.id.btn_submit).performClick();

        TestServer.waitFor(() -> !TestServer.store().where("suggestions", "memberId", memberId("13900000891")).isEmpty());
        JsonObject saved = TestServer.store().where("suggestions", "memberId", memberId("13900000891")).get(0);
        assertEquals("预约时间希望能精确到半小时", saved.get("details").getAsString());
        // After a successful save, the field is emptied.
        TestServer.waitFor(() -> text.getText().length() == 0);
    }

    @Test
    public void blankFeedbackIsNotSent() {
        TestServer.login("13900000892", "12345678");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("   ");
        // Text made only of spaces counts as blank, so the screen refuses it with a toast and the
        // store gets no row.
        activity.findViewById(R.id.btn_submit).performClick();

        assertEquals("请填写反馈内容", TestServer.latestToast());
        assertTrue(TestServer.store().where("suggestions", "memberId", memberId("13900000892")).isEmpty());
    }

    @Test
    public void pickedPicturesShowInTheGridOpenInTheViewerAndCanBeRemoved() {
        TestServer.login("13900000893", "12345678");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        Screen.texts(activity);
        // The tile is found by its counter text, which starts at 0/3.
        MineViews.rowWithText(activity, "0/3").performClick();           // the add tile
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album choice starts the picker, and its intent is taken from the shadow both to
        // check the target and to answer it.
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList("/sdcard/DCIM/skin.jpg"));
        // One path comes back under "extra_result_selection_path". The screen adds it to its list,
        // and the counter moves to 1/3.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", picked));

        assertTrue(Screen.texts(activity).contains("1/3"));
        android.view.View picture = MineViews.row(activity.findViewById(R.id.iv_pic));
        Screen.tap(picture);     // the picture now sits in the add tile's row view
        Intent viewer = shadow.getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the whole picked list and index 0, the first and only picture.
        assertEquals(picked, viewer.getStringArrayListExtra("imgList"));
        assertEquals(0, viewer.getIntExtra("index", -1));

        // Deleting puts the counter back to 0/3 and empties pathList, the list behind the grid.
        picture.findViewById(R.id.iv_del).performClick();
        assertTrue(Screen.texts(activity).contains("0/3"));
        assertTrue(activity.pathList.isEmpty());
    }

    @Test
    public void appealIsSavedAndListedInMyRecords() {
        TestServer.login("13900000894", "12345678");
        AccountAppealActivity appeal = Robolectric.buildActivity(AccountAppealActivity.class).setup().get();
        ((EditText) appeal.findViewById(R.id.et_feedback)).setText("账号无法登录，申请解封");
        appeal.findViewById(R.id.btn_submit).performClick();
        // The appeal row exists in the store before AppealRecordActivity is built, so the list
        // request can find it.
        TestServer.waitFor(() -> !TestServer.store().where("appeals", "memberId", memberId("13900000894")).isEmpty());

        AppealRecordActivity records = Robolectric.buildActivity(AppealRecordActivity.class).setup().get();

        MineViews.waitShown(records, "账号无法登录，申请解封");
        // 待处理 is the state text shown for a newly submitted appeal.
        assertTrue(Screen.texts(records).contains("待处理"));
    }

    @Test
    public void appealDetailShowsTheAnswerAndThePictures() {
        // State 1 with an approvalResult gives an answered appeal, and two image paths should fill
        // the picture list.
        AppealRecordModel bean = new com.google.gson.Gson().fromJson(
                "{\"content\":\"账号被误封\",\"images\":[\"/sdcard/a.jpg\",\"/sdcard/b.jpg\"],\"state\":1,"
                        + "\"approvalResult\":\"已恢复\",\"createTime\":\"2024-02-10 09:00:00\"}", AppealRecordModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppealDetailActivity.class).putExtra("bean", bean);

        AppealDetailActivity activity = Robolectric.buildActivity(AppealDetailActivity.class, intent).setup().get();

        List<String> shown = Screen.texts(activity);
        assertTrue(shown.contains("账号被误封"));
        assertTrue(shown.contains("已恢复"));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.ll_images).getVisibility());
        // The adapter's count of 2 matches the two paths in images.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
