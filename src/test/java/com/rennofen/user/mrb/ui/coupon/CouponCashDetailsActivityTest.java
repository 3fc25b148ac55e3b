package com.rennofen.user.mrb.ui.coupon;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.CouponForShoppingActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.UseCouponActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponCashDetailsActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponUsageProjectActivity;
import com.rennofen.user.mrb.ui.coupon.act.CouponUsageStoreActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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
@RunWith(RobolectricTestRunner.class)
public class CouponCashDetailsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void loggedOut() {
        TestServer.clearAppData();
    }

    private static Intent withCode(Class<?> screen, String couponCode) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("couponCode", couponCode);
    }

    private static AlertDialog latestDialog() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static String dialogTitleAfterClaim(CouponCashDetailsActivity activity) {
        AlertDialog before = latestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the click guard's interval
        activity.findViewById(R.id.tv_receiver).performClick();
        TestServer.waitFor(() -> latestDialog() != null && latestDialog() != before);
        return shadowOf(latestDialog()).getTitle().toString();
    }

    @Test
    public void detailShowsWhereItAppliesAndIsClaimedUpToItsLimit() {
        TestServer.login("13900005201", "12345678");
        CouponCashDetailsActivity activity = Robolectric.buildActivity(CouponCashDetailsActivity.class,
                withCode(CouponCashDetailsActivity.class, "C001").putExtra("storeCode", "S001")).setup().get();
        TestServer.waitFor(() -> Views.shown(activity).contains("消费可抵扣30元"));
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.tv_user_store_num)).getText().toString());
        assertEquals("(3)", ((TextView) activity.findViewById(R.id.tv_user_project_num)).getText().toString());
        assertTrue(Views.shown(activity).contains("领取当日开始30天内有效"));

        assertEquals("领取成功", dialogTitleAfterClaim(activity));
        latestDialog().dismiss();
        assertEquals("领取提示", dialogTitleAfterClaim(activity));
        assertEquals("亲，已经达到领取的最大限额，赶紧去使用了吧",
                shadowOf(latestDialog()).getMessage().toString());
        String memberId = TestServer.store().find("members", "mobile", "13900005201").get("id").getAsString();
        assertEquals(1, TestServer.store().where("memberCoupons", "memberId", memberId).size());
    }

    @Test
    public void usableProjectsAndStoresAreTheReleasingStores() {
        CouponUsageProjectActivity projects = Robolectric.buildActivity(CouponUsageProjectActivity.class,
                withCode(CouponUsageProjectActivity.class, "C001")).setup().get();
        TestServer.waitFor(() -> Views.shown(projects).contains("肩颈舒缓理疗（上门）"));
        List<String> shown = Views.shown(projects);
        assertTrue(shown.toString(), shown.contains("深层补水焕肤护理") && shown.contains("经典面部清洁护理"));
        assertFalse(shown.toString(), shown.contains("日式纯色美甲"));

        CouponUsageStoreActivity stores = Robolectric.buildActivity(CouponUsageStoreActivity.class,
                withCode(CouponUsageStoreActivity.class, "C001")).setup().get();
        TestServer.waitFor(() -> Views.shown(stores).contains("悦颜美容馆（静安店）"));
        assertFalse(Views.shown(stores).contains("轻语美甲工作室"));
    }

    @Test
    public void claimedCouponListsTheProjectsItCanBeUsedOn() {
        StoreCouponBean coupon = new StoreCouponBean();
        coupon.setCouponCode("C002");
        coupon.setCouponType(1);
        coupon.setDiscountedAmount(20);
        UseCouponActivity activity = Robolectric.buildActivity(UseCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UseCouponActivity.class).putExtra("couponBean", coupon)).setup().get();

        TestServer.waitFor(() -> Views.shown(activity).contains("日式纯色美甲"));
        List<String> shown = Views.shown(activity);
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

        TestServer.waitFor(() -> Views.shown(activity).contains("日式纯色美甲") && Views.shown(activity).contains("买美甲送 15 元券"));
        assertTrue(Views.shown(activity).contains("购买以下项目即可得15元代金券"));
        assertFalse(Views.shown(activity).contains("美甲立减 20"));                     // a free coupon: not got by buying
    }
}
