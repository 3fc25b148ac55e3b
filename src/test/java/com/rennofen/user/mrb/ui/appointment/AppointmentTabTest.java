package com.rennofen.user.mrb.ui.appointment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.ui.main.act.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J39: the appointment tab of the main screen lists the member's bookings by state, the projects
 * still to book, and the count badges; without a login the tab leads to the login screen.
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
        Bookings.book(item, Bookings.at(4, 10), Bookings.at(4, 11), "");       // waits for the store
        Bookings.book(item, Bookings.at(4, 14), Bookings.at(4, 15), "B001");   // taken by the beautician

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();

        // all bookings, each state on its row as well as on its tab; the badges count one booking
        // waiting for the store and one to serve
        TestServer.waitFor(() -> Collections.frequency(texts(activity), "待服务") == 2
                && Collections.frequency(texts(activity), "待接单") == 2
                && "1".equals(text(activity, R.id.tv_dap_msg)) && "1".equals(text(activity, R.id.tv_dfw_msg)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_dyy_msg).getVisibility());

        // the projects still to book: one booking left of three
        AppointmentBookingTest.tap(activity.findViewById(R.id.ll_dyy));
        TestServer.waitFor(() -> texts(activity).contains("预约 2/3"));
    }

    @Test
    public void tabWithoutLoginOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView();

        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static List<String> texts(MainActivity activity) {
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
