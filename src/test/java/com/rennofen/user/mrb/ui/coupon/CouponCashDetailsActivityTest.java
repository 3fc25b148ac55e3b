/*
 * Checks a coupon's detail screen and the screens that list where a coupon can be used, against
 * data seeded on the test server. The screens are built with Robolectric from intents carrying
 * couponCode, and in one case with a StoreCouponBean in the extras. The claim checks tap the claim
 * button and read the AlertDialog that answers. Lists are read through Screen.texts after waiting
 * for one expected entry, and the other entries are then checked for presence or absence.
 */
package com.rennofen.user.mrb.ui.coupon;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.CouponForShoppingActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.UseCouponActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponCashDetailsActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponUsageProjectActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponUsageStoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A coupon's detail (/home/coupon/couponCashDetails) and where it can be used, against the backend
 * stand-in: the detail with its store and project counts, claiming it up to the limit, the usable
 * projects and stores, and the projects to buy for a coupon got by buying.
 */
public class CouponCashDetailsActivityTest extends AppTest {

    /**
     * Every screen here takes its coupon under the couponCode extra.
     */
    private static Intent withCode(Class<?> screen, String couponCode) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("couponCode", couponCode);
    }

    private static AlertDialog latestDialog() {
        // The latest dialog can be of another type or absent; instanceof is false for null, so
        // either case gives null.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static String dialogTitleAfterClaim(CouponCashDetailsActivity activity) {
        // The previous dialog is kept so the wait below only ends on a new dialog, not on the one
        // left from an earlier claim.
        AlertDialog before = latestDialog();
        Screen.tap(activity.findViewById(R.id.tv_receiver));
        TestServer.waitFor(() -> latestDialog() != null && latestDialog() != before);
        return shadowOf(latestDialog()).getTitle().toString();
    }

    @Test
    public void detailShowsWhereItAppliesAndIsClaimedUpToItsLimit() {
        TestServer.login("13900005201", "12345678");
        CouponCashDetailsActivity activity = Robolectric.buildActivity(CouponCashDetailsActivity.class,
                withCode(CouponCashDetailsActivity.class, "C001").putExtra("storeCode", "S001")).setup().get();
        TestServer.waitFor(() -> Screen.texts(activity).contains("消费可抵扣30元"));
        // The usable store and project counts are shown in brackets: one store and three projects
        // for C001.
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.tv_user_store_num)).getText().toString());
        assertEquals("(3)", ((TextView) activity.findViewById(R.id.tv_user_project_num)).getText().toString());
        assertTrue(Screen.texts(activity).contains("领取当日开始30天内有效"));

        // The first claim succeeds; the second hits the per-member limit and is answered with a
        // notice dialog instead.
        assertEquals("领取成功", dialogTitleAfterClaim(activity));
        latestDialog().dismiss();
        assertEquals("领取提示", dialogTitleAfterClaim(activity));
        assertEquals("亲，已经达到领取的最大限额，赶紧去使用了吧",
                shadowOf(latestDialog()).getMessage().toString());
        String memberId = TestServer.store().find("members", "mobile", "13900005201").get("id").getAsString();
        // Only one memberCoupons row exists after both taps, so the refused second claim stored
        // nothing.
        assertEquals(1, TestServer.store().where("memberCoupons", "memberId", memberId).size());
    }

    @Test
    public void usableProjectsAndStoresAreTheReleasingStores() {
        CouponUsageProjectActivity projects = Robolectric.buildActivity(CouponUsageProjectActivity.class,
                withCode(CouponUsageProjectActivity.class, "C001")).setup().get();
        // Waiting for one seeded project marks the list as loaded before the other entries are
        // checked.
        TestServer.waitFor(() -> Screen.texts(projects).contains("肩颈舒缓理疗（上门）"));
        List<String> shown = Screen.texts(projects);
        assertTrue(shown.toString(), shown.contains("深层补水焕肤护理") && shown.contains("经典面部清洁护理"));
        // The nail project belongs to a store that does not release C001, so it must not be
        // listed.
        assertFalse(shown.toString(), shown.contains("日式纯色美甲"));

        CouponUsageStoreActivity stores = Robolectric.buildActivity(CouponUsageStoreActivity.class,
                withCode(CouponUsageStoreActivity.class, "C001")).setup().get();
        TestServer.waitFor(() -> Screen.texts(stores).contains("悦颜美容馆（静安店）"));
        assertFalse(Screen.texts(stores).contains("轻语美甲工作室"));
    }

    @Test
    public void claimedCouponListsTheProjectsItCanBeUsedOn() {
        // The bean is built directly, as the calling screen would pass it under couponBean; its
        // amount of 20 appears in the header 以下项目可使用20元代金券.
        StoreCouponBean coupon = new StoreCouponBean();
        coupon.setCouponCode("C002");
        coupon.setCouponType(1);
        coupon.setDiscountedAmount(20);
        UseCouponActivity activity = Robolectric.buildActivity(UseCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UseCouponActivity.class).putExtra("couponBean", coupon)).setup().get();

        TestServer.waitFor(() -> Screen.texts(activity).contains("日式纯色美甲"));
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.contains("以下项目可使用20元代金券"));
        assertFalse(shown.toString(), shown.contains("深层补水焕肤护理"));
    }

    @Test
    public void couponGotByBuyingListsTheStoresCouponsAndTheProjectsToBuy() {
        StoreCouponBean coupon = new StoreCouponBean();
        coupon.setCouponCode("C102");
        coupon.setCouponType(1);
        coupon.setDiscountedAmount(15);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponForShoppingActivity.class)
                .putExtra("couponBean", coupon).putExtra("StoreCode", "S002");
        CouponForShoppingActivity activity = Robolectric.buildActivity(CouponForShoppingActivity.class, intent).setup().get();

        // Both the project to buy and the store's coupon list have to be loaded before the header
        // is checked.
        TestServer.waitFor(() -> Screen.texts(activity).contains("日式纯色美甲") && Screen.texts(activity).contains("买美甲送 15 元券"));
        assertTrue(Screen.texts(activity).contains("购买以下项目即可得15元代金券"));
        assertFalse(Screen.texts(activity).contains("美甲立减 20"));                     // a free coupon: not got by buying
    }
}
