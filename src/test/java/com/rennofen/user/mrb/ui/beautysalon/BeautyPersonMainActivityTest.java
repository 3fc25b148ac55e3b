/*
 * Drives the beautician page under Robolectric against the test server. Every test first logs a
 * member in, opens the page with a "beauCode" extra, and then polls until the tab pages of its
 * ViewPager show or lose given texts through the shared waitForTexts helper. The follow is checked
 * in the server's concerns table rather than on screen, and an unknown code is checked through the
 * tv_other label becoming visible.
 */
package com.rennofen.user.mrb.ui.beautysalon;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautyPersonMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static com.rennofen.user.mrb.ui.beautysalon.BeautySalonMainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A beautician's page (/beautysalon/personhome) against the backend stand-in: detail, hot
 * projects, comments and videos, and following the beautician; an unknown beautician shows the
 * app's "no such beautician" panel.
 */
public class BeautyPersonMainActivityTest extends AppTest {

    /**
     * Runs before each test so the page's requests carry a logged-in member; the follow test finds
     * its concern rows through this same mobile.
     */
    @Before
    public void loggedIn() {
        TestServer.login("13800000000", "12345678");
    }

    /**
     * setup() takes the activity through create, start and resume, so its loading has begun by the
     * time it is returned.
     */
    private static BeautyPersonMainActivity open(String beauCode) {
        Intent intent = new Intent(RuntimeEnvironment.application, BeautyPersonMainActivity.class).putExtra("beauCode", beauCode);
        return Robolectric.buildActivity(BeautyPersonMainActivity.class, intent).setup().get();
    }

    @Test
    public void showsBeauticianAndFollows() {
        BeautyPersonMainActivity activity = open("B004");
        ViewPager tabs = activity.findViewById(R.id.vp);
        // Texts are searched only inside the pager, so a name elsewhere on the page cannot satisfy
        // the wait; each poll lays the window out tall so that list rows get bound.
        waitForTexts(activity, tabs, Arrays.asList("焕颜补水护理", "面部深层清洁"), Collections.emptyList());  // 项目
        // Index 1 is the comments page and index 2 the dynamics page, as the trailing labels note.
        tabs.setCurrentItem(1);
        waitForTexts(activity, tabs, Arrays.asList("晴***天", "M***o"), Collections.emptyList());               // 评价
        tabs.setCurrentItem(2);
        waitForTexts(activity, tabs, Arrays.asList("换季护肤小课堂", "敏感肌补水全过程"), Collections.emptyList()); // 动态
        assertEquals("许安然", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // The concern rows are keyed by member id, not mobile, so the id is read from the member's
        // row.
        String memberId = TestServer.store().find("members", "mobile", "13800000000").get("id").getAsString();
        activity.findViewById(R.id.iv_follow).performClick();

        // The has() check skips this member's concern rows that carry no beauticianCode: Gson's
        // get returns null for a missing key, and getAsString on it would throw inside the poll.
        TestServer.waitFor(() -> TestServer.store().where("concerns", "memberId", memberId).stream()
                .anyMatch(row -> row.has("beauticianCode") && "B004".equals(row.get("beauticianCode").getAsString())));
    }

    /** With no comment that has pictures, the pictures filter keeps its bar, and 全部 lists the comments again. */
    @Test
    public void picturesFilterWithoutPicturesLeadsBackToAllComments() {
        // B005's comments have no pictures, which is what lets the pictures filter end up empty.
        BeautyPersonMainActivity activity = open("B005");
        ViewPager tabs = activity.findViewById(R.id.vp);
        waitForTexts(activity, tabs, Collections.singletonList("全部"), Collections.emptyList());
        tabs.setCurrentItem(1);
        waitForTexts(activity, tabs, Collections.singletonList("阿***娟"), Collections.emptyList());    // 评价, no pictures

        // After the tap the wait needs 阿***娟 gone from the pager; the next assertion then requires
        // 全部 to be still on screen so the filter bar can be used to get back.
        Screen.tap(Screen.withText(tabs, "图片").get(0));
        waitForTexts(activity, tabs, Collections.emptyList(), Collections.singletonList("阿***娟"));
        assertFalse(Screen.texts(tabs).toString(), Screen.withText(tabs, "全部").isEmpty());

        Screen.tap(Screen.withText(tabs, "全部").get(0));
        waitForTexts(activity, tabs, Collections.singletonList("阿***娟"), Collections.emptyList());
    }

    @Test
    public void unknownBeauticianOffersOthers() {
        // The code matches no seeded beautician, so the page ends up showing its not-found panel
        // instead of a profile.
        BeautyPersonMainActivity activity = open("NO-SUCH-BEAUTICIAN");
        TextView other = activity.findViewById(R.id.tv_other);

        TestServer.waitFor(() -> other.getVisibility() == View.VISIBLE);
        assertEquals("看看其他手艺人", other.getText().toString());
    }
}
