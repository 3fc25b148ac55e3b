/*
 * Every test runs as the seeded member logged in by the @Before method, so voucher ids and states
 * come from seed data. giveButton walks up from each view showing a project name to the nearest
 * ancestor that holds tv_present, and returns that button when its text matches the label. This
 * lets a test choose a card by project and by button state. The detail test starts
 * ProjectCouponDetailActivity with id and type extras, and the history test pages a ViewPager and
 * reads each page's fragment view.
 */
package com.rennofen.user.mrb.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.EmprienceCouponHistoryActivity;
import com.rennofen.user.mrb.ui.mine.act.ExperienceCouponActivity;
import com.rennofen.user.mrb.ui.mine.act.ProjectCouponDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The seeded member's trial vouchers (/mine/coupon_experience) against the backend stand-in: the
 * current ones with their count, giving one away, a voucher's detail and the history tabs.
 */
public class ExperienceCouponActivityTest extends AppTest {

    @Before
    public void seededMember() {
        TestServer.login("13800000000", "12345678");
    }

    /** The "赠送" button in the card of this project. */
    private static View giveButton(ExperienceCouponActivity activity, String projectName, String label) {
        // Several cards can carry the same project name, so every match is tried and the label
        // decides between them.
        for (View name : Screen.withText(Screen.layout(activity), projectName)) {
            View card = (View) name.getParent();
            // The name and its button share a card, so the first ancestor in which tv_present is
            // found is taken as that card.
            while (card.findViewById(R.id.tv_present) == null) {
                card = (View) card.getParent();
            }
            View button = card.findViewById(R.id.tv_present);
            if (Screen.texts(button).contains(label)) {
                return button;
            }
        }
        // Thrown when no card for this project has a button with the label, so a wrong name or
        // state fails here instead of clicking another card.
        throw new AssertionError("no " + label + " for " + projectName);
    }

    @Test
    public void listsCurrentVouchersAndGivesOneAway() {
        ExperienceCouponActivity activity = Robolectric.buildActivity(ExperienceCouponActivity.class).setup().get();
        // Both the count text and a project name are required before reading, so the list and its
        // count are loaded.
        TestServer.waitFor(() -> Screen.texts(activity).containsAll(Arrays.asList("体验券(4)", "深层补水焕肤护理")));
        List<String> shown = Screen.texts(activity);
        // shown.toString() as the message puts every visible text into the failure output.
        assertTrue(shown.toString(), shown.contains("深层补水焕肤护理") && shown.contains("已预约"));
        assertFalse(shown.toString(), shown.contains("水光保湿护理"));        // expired

        giveButton(activity, "经典面部清洁护理", "赠送").performClick();

        // Voucher 6 in the store is expected to switch isGive to 1 after the click, and the row is
        // read by id rather than by project.
        TestServer.waitFor(() -> TestServer.store().find("experienceVouchers", "id", 6).get("isGive").getAsInt() == 1);
    }

    @Test
    public void givingAVoucherTwiceIsRefused() {
        ExperienceCouponActivity activity = Robolectric.buildActivity(ExperienceCouponActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(activity).contains("已赠送"));

        giveButton(activity, "肩颈舒缓理疗（上门）", "已赠送").performClick();

        // The toast text is part of the wait condition because it appears only after the click has
        // been handled.
        TestServer.waitFor(() -> "该体验券已赠送".equals(TestServer.latestToast()));
    }

    @Test
    public void detailOfAnUnusedVoucherOffersGiftAndBooking() {
        // The id and type extras choose what the detail screen loads; with id 1 it shows an unused
        // voucher.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectCouponDetailActivity.class)
                .putExtra("id", 1).putExtra("type", 3);
        ProjectCouponDetailActivity activity = Robolectric.buildActivity(ProjectCouponDetailActivity.class, intent).setup().get();

        TestServer.waitFor(() -> Screen.texts(activity).contains("未使用"));
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.contains("深层补水焕肤护理") && shown.contains("悦颜美容馆（静安店）"));
        // Joining all the texts lets the description match even if it is split over several views.
        assertTrue(shown.toString(), String.join("", shown).contains("体验券可预约一次深层补水焕肤护理，到店出示即可。"));
        // The bottom bar is visible and holds both actions for an unused voucher.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_bottom).getVisibility());
        assertTrue(shown.contains("赠送") && shown.contains("去预约"));
    }

    @Test
    public void historyTabsHoldUsedGivenAndExpiredVouchers() {
        EmprienceCouponHistoryActivity activity = Robolectric.buildActivity(EmprienceCouponHistoryActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        String[] expected = {"经典面部清洁护理", "肩颈舒缓理疗（上门）", "水光保湿护理"};   // 已核销, 已赠送, 已过期
        for (int page = 0; page < expected.length; page++) {
            pager.setCurrentItem(page);
            String name = expected[page];
            // The fragment at index page in the fragment manager is taken as that page's fragment.
            Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
            TestServer.waitFor(() -> {
                // Layout runs inside the wait, so the newly selected page is measured before its
                // texts are read.
                Screen.layout(activity);
                return Screen.texts(fragment.getView()).contains(name);
            });
        }
        Fragment expired = activity.getSupportFragmentManager().getFragments().get(2);
        // The expired tab must not hold 深层补水焕肤护理, which the first test lists as a current voucher.
        assertFalse(Screen.texts(expired.getView()).contains("深层补水焕肤护理"));
    }
}
