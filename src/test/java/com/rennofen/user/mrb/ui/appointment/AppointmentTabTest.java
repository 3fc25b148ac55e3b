package com.rennofen.user.mrb.ui.appointment;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.appointment.fragment.AppointmentHomeFragment;
import com.rennofen.user.mrb.ui.appointment.fragment.AppointmentHomeItemFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J39: the appointment tab (page 2 of the main screen) lists the member's bookings by state, the
 * projects still to book, and the count badges.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTabTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void loggedOut() {
        TestServer.clearAppData();
    }

    @Test
    public void tabListsBookingsAndProjectsToBook() {
        String member = Bookings.member("13700000391");
        int item = Bookings.paidOrder(member, 3);
        Bookings.book(item, Bookings.at(1, 10), Bookings.at(1, 11), "");       // waits for the store
        Bookings.book(item, Bookings.at(2, 14), Bookings.at(2, 15), "B001");   // taken by the beautician

        // the tab as the main screen shows it (its pager page, visible)
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AppointmentHomeFragment.newInstance()).commitNow();

        // all bookings, newest first; the badges count one waiting for the store and one to serve
        TestServer.waitFor(() -> texts(activity).contains(Bookings.PROJECT_NAME)
                && "1".equals(text(activity, R.id.tv_dap_msg)) && "1".equals(text(activity, R.id.tv_dfw_msg)));
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppointmentHomeItemFragment && fragment.isVisible()) {
                shown.addAll(texts(fragment.getView()));
            }
        }
        assertTrue(shown.contains("待服务") && shown.contains("待接单"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_dyy_msg).getVisibility());

        // the projects still to book: one booking left of three
        AppointmentBookingTest.tap(activity.findViewById(R.id.ll_dyy));
        TestServer.waitFor(() -> texts(activity).contains("预约 2/3"));
    }

    private static String text(AppCompatActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static List<String> texts(AppCompatActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown text views under the view (after a layout pass, so lists have rows). */
    static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
