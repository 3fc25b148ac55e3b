package com.rennofen.user.mrb.ui.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.ReservationInfoBean;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.appointment.activity.AppointmentDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A booking's detail screen shows its state, code and progress, and cancels it (free ahead of
 * time, against a fee close to the start) or completes it.
 */
public class AppointmentDetailsTest extends AppTest {

    /** The detail screen as a row of the appointment list opens it (route /appointment/details, extras id and isAlert). */
    private static AppointmentDetailsActivity open(ReservationInfoBean booking) {
        Intent intent = new Intent().putExtra("id", String.valueOf(booking.getId())).putExtra("isAlert", "1");
        AppointmentDetailsActivity activity = Robolectric.buildActivity(AppointmentDetailsActivity.class, intent).setup().get();
        // An empty status means the detail answer has not arrived; waitFor also requires the app
        // to have settled, so later taps act on the loaded booking.
        TestServer.waitFor(() -> text(activity, R.id.tv_status).length() > 0);
        return activity;
    }

    private static String text(AppointmentDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject item(String memberId) {
        JsonObject order = TestServer.store().find("orders", "memberId", memberId);
        // The member's order has the item booked against, whose useNum counts the bookings made
        // with it.
        return order.getAsJsonArray("items").get(0).getAsJsonObject();
    }

    @Test
    public void bookingIsShownTrackedAndCancelled() {
        String member = TestServer.member("13700000411");
        int itemId = Bookings.paidOrder(member, 2);
        // Booking uses one of the two visits bought, hence useNum 1 before the screen opens; five
        // days ahead keeps the later cancel free.
        ReservationInfoBean booking = Bookings.book(itemId, Bookings.at(5, 14), Bookings.at(5, 15), "B001");
        assertEquals(1, item(member).get("useNum").getAsInt());

        AppointmentDetailsActivity activity = open(booking);
        assertEquals("门店已接单", text(activity, R.id.tv_status));
        assertEquals(Bookings.reservation(booking.getReservationNo()).get("serviceCode").getAsString(),
                text(activity, R.id.tv_qrcode_number));

        tap(activity.findViewById(R.id.tv_status));
        DialogFragment track = Screen.dialog(activity, "ReservationTrackingDialogFragment");
        // Once the accepted step is listed, the earlier waiting step must be listed as well.
        TestServer.waitFor(() -> Screen.texts(Screen.layout(track.getDialog().getWindow().getDecorView())).contains("门店已接单"));
        assertTrue(Screen.texts(Screen.layout(track.getDialog().getWindow().getDecorView())).contains("等待门店接单"));
        track.dismiss();

        // days ahead the cancel is free
        tap(activity.findViewById(R.id.ll_cancel));
        DialogFragment cancel = Screen.dialog(activity, "AppointmentCancelDialog");
        assertTrue(((TextView) cancel.getDialog().findViewById(R.id.tv_money)).getText().toString().startsWith("您确定要取消预约吗"));
        tap(cancel.getDialog().findViewById(R.id.tv_sure));

        // The cancelled status goes with stored state 5, and the cancel hands the use back to the
        // order item, taking useNum from 1 to 0.
        TestServer.waitFor(() -> "服务取消了".equals(text(activity, R.id.tv_status)));
        assertEquals(5, Bookings.reservation(booking.getReservationNo()).get("state").getAsInt());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_cancel).getVisibility());
        // the project can be booked again
        assertEquals(0, item(member).get("useNum").getAsInt());
    }

    @Test
    public void cancelCloseToTheStartCostsAFeeAndKeepsTheBooking() {
        String member = TestServer.member("13700000412");
        int itemId = Bookings.paidOrder(member, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        // The booking starts one hour and ends two hours from now, close enough to the start for
        // the cancel dialog to quote a fee.
        ReservationInfoBean booking = Bookings.book(itemId, format.format(new Date(now + 3_600_000L)),
                format.format(new Date(now + 7_200_000L)), "B002");

        AppointmentDetailsActivity activity = open(booking);
        tap(activity.findViewById(R.id.ll_cancel));
        DialogFragment cancel = Screen.dialog(activity, "AppointmentCancelDialog");

        // 20% of the 128.0 paid
        assertTrue(((TextView) cancel.getDialog().findViewById(R.id.tv_money)).getText().toString().contains("25.6"));
        tap(cancel.getDialog().findViewById(R.id.tv_sure));
        // This cancel records cancellationFee but leaves state at 1, so the booking stays accepted
        // on screen.
        TestServer.waitFor(() -> Bookings.reservation(booking.getReservationNo()).has("cancellationFee"));
        assertEquals(1, Bookings.reservation(booking.getReservationNo()).get("state").getAsInt());
        assertEquals("门店已接单", text(activity, R.id.tv_status));
    }

    @Test
    public void memberCompletesAnAcceptedBooking() {
        String member = TestServer.member("13700000413");
        // The order buys one visit, booked three days ahead from 10 to 11.
        ReservationInfoBean booking = Bookings.book(Bookings.paidOrder(member, 1), Bookings.at(3, 10), Bookings.at(3, 11), "B001");
        AppointmentDetailsActivity activity = open(booking);

        tap(activity.findViewById(R.id.ll_complete));
        // The completion confirm is a plain AlertDialog with no fragment tag, so it is taken from
        // ShadowAlertDialog rather than Screen.dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        TestServer.waitFor(() -> "服务完成了".equals(text(activity, R.id.tv_status)));
        JsonObject saved = Bookings.reservation(booking.getReservationNo());
        // The completed status goes with stored state 3, and competeTime is set by the completion.
        assertEquals(3, saved.get("state").getAsInt());
        assertTrue(saved.has("competeTime"));
    }
}
