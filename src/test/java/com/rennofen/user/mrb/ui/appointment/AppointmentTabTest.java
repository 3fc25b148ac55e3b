package com.rennofen.user.mrb.ui.appointment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The appointment tab of the main screen lists the member's bookings by state, the projects
 * still to book, and the count badges (the tab's login gate: MainTabsTest).
 */
public class AppointmentTabTest extends AppTest {

    @Test
    public void tabListsBookingsAndProjectsToBook() {
        String member = TestServer.member("13700000391");
        int item = Bookings.paidOrder(member, 3);
        Bookings.book(item, Bookings.at(4, 10), Bookings.at(4, 11), "");       // waits for the store
        Bookings.book(item, Bookings.at(4, 14), Bookings.at(4, 15), "B001");   // taken by the beautician

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();

        // all bookings, each state on its row as well as on its tab; the badges count one booking
        // waiting for the store and one to serve
        TestServer.waitFor(() -> Collections.frequency(Screen.texts(activity), "待服务") == 2
                && Collections.frequency(Screen.texts(activity), "待接单") == 2
                && "1".equals(text(activity, R.id.tv_dap_msg)) && "1".equals(text(activity, R.id.tv_dfw_msg)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_dyy_msg).getVisibility());

        // the projects still to book: one booking left of three
        Screen.tap(activity.findViewById(R.id.ll_dyy));
        TestServer.waitFor(() -> Screen.texts(activity).contains("预约 2/3"));
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }
}
