package com.rennofen.user.mrb.ui.appointment;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentGoActivity;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Booking a paid project (or a trial voucher) on the booking screen (store, day and time,
 * confirm) saves the booking, counts it against the project, and the result screen reads it back.
 */
public class AppointmentBookingTest extends AppTest {

    /** The booking screen as the "预约" button of a project to book opens it (route /appointment/go, extra "data"). */
    private static AppointmentGoActivity openBooking(String mobile) {
        return bookingScreen(mobile).get();
    }

    private static ActivityController<AppointmentGoActivity> bookingScreen(String mobile) {
        String member = TestServer.member(mobile);
        Bookings.paidOrder(member, 2);
        List<AppointmentProjectBean> waiting = ApiHelper.getService()
                .getNoAppointmentLists(ApiHelper.toJsonBody(TestServer.body("page", 1, "size", 20, "state", 0)))
                .blockingFirst().getData().getRecords();
        Intent intent = new Intent().putExtra("data", waiting.get(0));
        ActivityController<AppointmentGoActivity> screen = Robolectric.buildActivity(AppointmentGoActivity.class, intent).setup();
        // the project's own store is chosen from the stores that offer it
        TestServer.waitFor(() -> "悦颜美容馆（静安店）".equals(((TextView) screen.get().findViewById(R.id.tv_storeName)).getText().toString()));
        return screen;
    }

    @Test
    public void bookingIsSavedAndShownOnTheResultScreen() {
        AppointmentGoActivity activity = openBooking("13700000401");

        String picked = bookFirstFreeTime(activity, 1);

        TestServer.waitFor(activity::isFinishing);
        JsonObject saved = TestServer.store().find("reservations", "mobile", "13700000401");
        assertEquals(picked + ":00", saved.get("serviceStartTime").getAsString());
        assertEquals(Bookings.STORE, saved.get("storeCode").getAsString());
        assertEquals(0, saved.get("state").getAsInt());
        // one of the two bookings the order bought is used
        JsonObject order = TestServer.store().find("orders", "memberId", saved.get("memberId").getAsString());
        assertEquals(1, order.getAsJsonArray("items").get(0).getAsJsonObject().get("useNum").getAsInt());

        // the result screen opens on the route /appointment/success with the booking's number
        Intent result = Screen.started();
        assertEquals(AppointmentSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(saved.get("reservationNo").getAsString(), result.getStringExtra("reservationNo"));
        AppointmentSuccessActivity success = Robolectric.buildActivity(AppointmentSuccessActivity.class, result).setup().get();
        TestServer.waitFor(() -> Bookings.PROJECT_NAME.equals(((TextView) success.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("悦颜美容馆（静安店）", ((TextView) success.findViewById(R.id.tv_affStoreName)).getText().toString());
    }

    @Test
    public void trialVoucherIsBookedAtItsStore() {
        String member = TestServer.member("13700000403");
        JsonObject voucher = new JsonObject();
        voucher.addProperty("id", 7000 + TestServer.store().rows("experienceVouchers").size());
        voucher.addProperty("memberId", member);
        voucher.addProperty("projectId", Bookings.PROJECT);
        voucher.addProperty("reservationState", 0);
        voucher.addProperty("expireTime", "2099-12-31 23:59:59");
        TestServer.store().insert("experienceVouchers", voucher);
        // the voucher's "预约" (route /appointment/go with the voucher and type 1)
        AppointmentProjectBean bean = new AppointmentProjectBean();
        bean.setId(voucher.get("id").getAsInt());
        bean.setProjectId(Bookings.PROJECT);
        bean.setServiceName(Bookings.PROJECT_NAME);
        bean.setStoreCode(Bookings.STORE);
        bean.setNum(1);
        Intent intent = new Intent().putExtra("data", bean).putExtra("type", 1);
        AppointmentGoActivity activity = Robolectric.buildActivity(AppointmentGoActivity.class, intent).setup().get();
        TestServer.waitFor(() -> "悦颜美容馆（静安店）".equals(((TextView) activity.findViewById(R.id.tv_storeName)).getText().toString()));

        bookFirstFreeTime(activity, 2);

        TestServer.waitFor(activity::isFinishing);
        JsonObject saved = TestServer.store().find("reservations", "mobile", "13700000403");
        assertEquals(1, saved.get("reservationSource").getAsInt());
        assertEquals(Bookings.STORE, saved.get("storeCode").getAsString());
        assertEquals(1, voucher.get("reservationState").getAsInt());
    }

    @Test
    public void confirmDialogKeepsTheBookingWhenThePhoneTurns() {
        ActivityController<AppointmentGoActivity> screen = bookingScreen("13700000404");
        String picked = pickFirstFreeTime(screen.get(), 1);
        Screen.tap(screen.get().findViewById(R.id.tv_sure_select));
        Screen.dialog(screen.get(), "AppointmentSureDialog");

        // turning the phone makes the screen and its open dialog anew
        screen.recreate();

        DialogFragment confirm = Screen.dialog(screen.get(), "AppointmentSureDialog");
        assertEquals(picked, ((TextView) confirm.getDialog().findViewById(R.id.tv_time)).getText().toString());
        assertEquals("悦颜美容馆（静安店）", ((TextView) confirm.getDialog().findViewById(R.id.tv_address)).getText().toString());
    }

    /**
     * Picks the first free time of the day (from today) in the time dialog and confirms the
     * booking; returns the time picked ("yyyy-MM-dd HH:mm").
     */
    private static String bookFirstFreeTime(AppointmentGoActivity activity, int day) {
        String picked = pickFirstFreeTime(activity, day);
        Screen.tap(activity.findViewById(R.id.tv_sure_select));
        DialogFragment confirm = Screen.dialog(activity, "AppointmentSureDialog");
        Screen.tap(confirm.getDialog().findViewById(R.id.tv_sure));
        return picked;
    }

    /** Picks the first free time of the day in the time dialog; returns it ("yyyy-MM-dd HH:mm"). */
    private static String pickFirstFreeTime(AppointmentGoActivity activity, int day) {
        Screen.tap(activity.findViewById(R.id.aiv_select_person_time));
        DialogFragment times = Screen.dialog(activity, "NewAppointmentSelectTimeDialog");
        RecyclerView days = times.getDialog().findViewById(R.id.rcv_day);
        TestServer.waitFor(() -> {
            Screen.layout(times.getDialog().getWindow().getDecorView());
            RecyclerView.ViewHolder holder = days.findViewHolderForAdapterPosition(day);
            if (holder == null) {
                return false;
            }
            if (holder.itemView.findViewById(R.id.iv_select).getVisibility() == View.VISIBLE) {
                return true;   // the day is the chosen one
            }
            holder.itemView.performClick();
            return false;
        });
        // a full time ignores the tap; the first free one of that day (once its times have
        // replaced today's) is named on the confirm button
        RecyclerView slots = times.getDialog().findViewById(R.id.rcv_time_solt);
        TextView sure = times.getDialog().findViewById(R.id.tv_sure);
        String wanted = "确定选择(" + Bookings.at(day, 10).substring(0, 10) + " ";
        TestServer.waitFor(() -> {
            Screen.layout(times.getDialog().getWindow().getDecorView());
            for (int i = 0; i < slots.getChildCount() && !sure.getText().toString().startsWith(wanted); i++) {
                slots.getChildAt(i).performClick();
            }
            return sure.getText().toString().startsWith(wanted);
        });
        String picked = sure.getText().toString().substring(5, 21);
        Screen.tap(sure);
        return picked;
    }

    @Test
    public void confirmWithoutTimeIsRefusedAndSendsNothing() {
        AppointmentGoActivity activity = openBooking("13700000402");
        int before = TestServer.store().rows("reservations").size();

        Screen.tap(activity.findViewById(R.id.tv_sure_select));

        assertEquals("请先选择预约时间", TestServer.latestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AppointmentSureDialog") == null);
        assertEquals(before, TestServer.store().rows("reservations").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storeListWithoutRecordsStillShowsTheProjectsStore() {
        AppointmentGoActivity activity = openBooking("13700000405");

        // a store list reply that carries no records (as {"total":0} reads), and one without data
        activity.setStoreList(new BaseModel2<List<StoreInfoBean>>());
        activity.setStoreList(null);

        TestServer.waitFor(() -> "悦颜美容馆（静安店）".equals(Screen.text(activity, R.id.tv_storeName)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_storeTotal).getVisibility());
    }

    @Test
    public void consultWithoutAStoreAsksForOne() {
        AppointmentGoActivity activity = openWithoutItsStore("13700000406");

        Screen.tap(activity.findViewById(R.id.tv_select_service));

        assertEquals("请先选择门店", TestServer.latestToast());
    }

    @Test
    public void callWithoutAStoreAsksForOne() {
        AppointmentGoActivity activity = openWithoutItsStore("13700000407");

        Screen.tap(activity.findViewById(R.id.tv_tel));

        assertEquals("请先选择门店", TestServer.latestToast());
    }

    /** The booking screen for the project after its store has closed: no store offers it and its store has no details. */
    private static AppointmentGoActivity openWithoutItsStore(String mobile) {
        TestServer.member(mobile);
        TestServer.store().remove("stores", TestServer.store().find("stores", "storeCode", Bookings.STORE));
        AppointmentProjectBean bean = new AppointmentProjectBean();
        bean.setProjectId(Bookings.PROJECT);
        bean.setServiceName(Bookings.PROJECT_NAME);
        bean.setStoreCode(Bookings.STORE);
        AppointmentGoActivity activity = Robolectric.buildActivity(AppointmentGoActivity.class, new Intent().putExtra("data", bean)).setup().get();
        TestServer.settle();
        return activity;
    }
}
