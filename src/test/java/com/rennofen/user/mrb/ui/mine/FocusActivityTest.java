package com.rennofen.user.mrb.ui.mine;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.FocusActivity;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Followed stores and beauticians (/mine/focus, its two tabs) against the backend stand-in: both
 * lists show what the member follows, and 取消关注 unfollows on the server and drops the row.
 */
public class FocusActivityTest extends AppTest {

    @Test
    public void listsFollowsAndUnfollowsAStoreAndABeautician() {
        TestServer.login("13900000841", "12345678");
        TestServer.accepted(ApiHelper.getService().saveOrUpdateStore(ApiHelper.toJsonBody(
                TestServer.body("storeCode", "S002", "state", 1))).blockingFirst());
        TestServer.accepted(ApiHelper.getService().followBeautician(ApiHelper.toJsonBody(
                TestServer.body("beauticianCode", "B002", "state", 1))).blockingFirst());
        long memberId = TestServer.store().find(Store.MEMBERS, "mobile", "13900000841").get("id").getAsLong();

        FocusActivity activity = Robolectric.buildActivity(FocusActivity.class).setup().get();
        // The two lists load asynchronously. Waiting for both names makes sure both rows exist
        // before rowWithText searches the view tree.
        TestServer.waitFor(() -> Screen.texts(activity).contains("轻语美甲工作室")
                && Screen.texts(activity).contains("周晓晴"));

        MineViews.rowWithText(activity, "轻语美甲工作室").findViewById(R.id.btn_cancelFocus).performClick();
        // Each unfollow is waited for before the next click, so the second lookup runs on a list
        // that has already been redrawn.
        TestServer.waitFor(() -> !Screen.texts(activity).contains("轻语美甲工作室"));
        MineViews.rowWithText(activity, "周晓晴").findViewById(R.id.btn_cancelFocus).performClick();
        TestServer.waitFor(() -> !Screen.texts(activity).contains("周晓晴"));

        assertTrue(TestServer.store().where("concerns", "memberId", memberId).isEmpty());
        assertEquals(0, TestServer.store().find(Store.MEMBERS, "id", memberId).get("subNum").getAsInt());
    }
}
