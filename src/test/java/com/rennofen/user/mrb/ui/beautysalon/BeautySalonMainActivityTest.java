package com.rennofen.user.mrb.ui.beautysalon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.DeviceCalendar;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.LimitSecondkillActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store's home page (/beautysalon/home) against the backend stand-in: the header, the store's
 * beauticians, dynamics and comments; an unknown store shows the app's "no such store" panel.
 */
public class BeautySalonMainActivityTest extends AppTest {

    /** The pages opened by a test; they are closed after it (they listen on the app's event bus). */
    private final List<ActivityController<BeautySalonMainActivity>> opened = new ArrayList<>();

    @After
    public void closePages() {
        for (ActivityController<BeautySalonMainActivity> page : opened) {
            page.pause().stop().destroy();
        }
    }

    private BeautySalonMainActivity open(String storeCode) {
        Intent intent = new Intent(RuntimeEnvironment.application, BeautySalonMainActivity.class).putExtra("storeCode", storeCode);
        ActivityController<BeautySalonMainActivity> page = Robolectric.buildActivity(BeautySalonMainActivity.class, intent).setup();
        opened.add(page);
        return page.get();
    }

    /** Lays the screen out on a tall window, so that lists bind every row. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** Waits until the view shows every one of the texts (and none of the absent ones). */
    static List<String> waitForTexts(Activity activity, View view, List<String> shown, List<String> absent) {
        try {
            TestServer.waitFor(() -> {
                layout(activity);
                List<String> texts = Screen.texts(view);
                return texts.containsAll(shown) && Collections.disjoint(texts, absent);
            });
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screen.texts(view), e);
        }
        return Screen.texts(view);
    }

    @Test
    public void showsStoreWithBeauticiansDynamicsAndComments() {
        BeautySalonMainActivity activity = open("S004");
        RecyclerView list = activity.findViewById(R.id.rcv);

        // its 2 beauticians and 3 dynamics counted, a project with its price
        waitForTexts(activity, list, Arrays.asList("悦颜美容馆（徐家汇店）", "许安然", "(2)", "(3)", "阿***娟", "￥ 188"),
                Collections.singletonList("(0)"));
        List<String> texts = Screen.texts(list);
        assertTrue(texts.toString(), texts.contains("沈语桐"));          // both beauticians of the store
        assertTrue(texts.toString(), texts.contains("敏感肌补水全过程，一起来看看。")); // a dynamic
    }

    /**
     * What is followed and claimed on the page is kept for the member (the follow where the follow lists read it),
     * and a reopened page shows the store followed.
     */
    @Test
    public void followsTheStoreAndClaimsItsCoupon() {
        String memberId = TestServer.member("13900001901");
        BeautySalonMainActivity activity = open("S001");
        RecyclerView list = activity.findViewById(R.id.rcv);
        waitForTexts(activity, list, Arrays.asList("悦颜美容馆（静安店）", "领取代金券"), Collections.emptyList());

        activity.findViewById(R.id.iv_follow).performClick();
        TestServer.waitFor(() -> TestServer.store().where("concerns", "memberId", memberId).stream()
                .anyMatch(row -> "S001".equals(row.get("storeCode").getAsString())));

        int claimed = TestServer.store().where("memberCoupons", "memberId", memberId).size();
        // the header is bound again after following; its coupons are laid out anew
        waitForTexts(activity, list, Collections.singletonList("领取代金券"), Collections.emptyList());
        View claim = null;
        for (View view : list.getTouchables()) {
            if (view.getId() == R.id.tv_receive && "领取代金券".equals(((TextView) view).getText().toString())) {
                claim = view;
            }
        }
        assertNotNull(claim);
        claim.performClick();
        TestServer.waitFor(() -> TestServer.store().where("memberCoupons", "memberId", memberId).size() > claimed);
        assertEquals(claimed + 1, TestServer.store().where("memberCoupons", "memberId", memberId).size());

        BeautySalonMainActivity again = open("S001");
        RecyclerView shown = again.findViewById(R.id.rcv);
        waitForTexts(again, shown, Collections.singletonList("悦颜美容馆（静安店）"), Collections.emptyList());
        assertEquals(R.mipmap.icon_followed, shadowOf(again.findViewById(R.id.iv_follow).getBackground()).getCreatedFromResId());
    }

    /** A flash-sale reminder set on another page reloads the store page behind it; each section is listed once. */
    @Test
    public void reloadAfterAFlashSaleReminderListsEachSectionOnce() {
        BeautySalonMainActivity activity = open("S004");
        RecyclerView list = activity.findViewById(R.id.rcv);
        waitForTexts(activity, list, Arrays.asList("悦颜美容馆（徐家汇店）", "全部手艺人 >"), Collections.emptyList());

        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        LimitSecondkillActivity sales = Robolectric.buildActivity(LimitSecondkillActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(sales).contains("深层补水焕肤护理"));
        ((RecyclerView) sales.findViewById(R.id.recyclerView_title)).findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.waitFor(() -> Screen.texts(sales).contains("水光保湿护理"));
        Screen.withText(Screen.layout(sales), "提醒我").get(0).performClick();
        TestServer.waitFor(() -> calendar.tables.get("events").size() == 1);

        List<String> texts = waitForTexts(activity, list, Arrays.asList("悦颜美容馆（徐家汇店）", "全部手艺人 >"), Collections.emptyList());
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "全部手艺人 >"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "店铺纠错"));
    }

    @Test
    public void unknownStoreOffersOtherStores() {
        BeautySalonMainActivity activity = open("NO-SUCH-STORE");
        TextView other = activity.findViewById(R.id.tv_other);

        TestServer.waitFor(() -> other.getVisibility() == View.VISIBLE);
        assertEquals("逛逛其他门店", other.getText().toString());
        assertEquals("该门店不存在或已关闭", ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString());
    }
}
