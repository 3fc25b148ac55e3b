/*
 * Robolectric tests of MainActivity. The first test checks the tab bar against the pager's
 * fragments, then touches the appointment tab without a login and expects the login screen while
 * the pager stays put. The second adds a newer version row to the server, builds MainActivity, and
 * waits for the update dialog, removing the row afterwards.
 */
package com.rennofen.user.mrb.ui.main;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.appointment.fragment.AppointmentHomeFragment;
import com.rennofen.user.mrb.ui.login.act.LoginActivity;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.main.fragment.HomeFragment;
import com.rennofen.user.mrb.ui.mine.fragment.MineFragment;
import com.rennofen.user.mrb.ui.newmsg.fragment.MsgListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's four tabs (home, appointments, messages, mine), the appointment tab's
 * login gate, and the app-update check against the stand-in's latest version.
 */
public class MainTabsTest extends AppTest {

    @Test
    public void fourTabsOpenTheirScreensAndAppointmentsNeedLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The pager holds one fragment per tab, in the same order as the tabs.
        ViewPager pager = main.findViewById(R.id.fragment_pager);

        String[] titles = {"首页", "预约", "消息", "我的"};
        Class<?>[] screens = {HomeFragment.class, AppointmentHomeFragment.class, MsgListFragment.class, MineFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString());
            // getItem(i) must return the fragment type listed for that tab at the same index.
            assertTrue(screens[i].isInstance(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        tabs.getTabAt(3).select();
        // Selecting a tab moves the pager to the same index.
        assertEquals(3, pager.getCurrentItem());

        // without a token, touching the appointment tab opens login instead of the tab
        tabs.getTabAt(1).getCustomView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(LoginActivity.class.getName(), Screen.started().getComponent().getClassName());
        // The pager stays on the mine tab, so the appointment tab was not shown.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() {
        JsonObject newer = new JsonObject();
        // versionNum 186 is the number that is compared; versionName is the text the dialog shows.
        newer.addProperty("versionNum", 186);
        newer.addProperty("versionName", "1.8.6");
        newer.addProperty("forceUpdate", 0);
        newer.addProperty("updateContent", "修复已知问题");
        newer.addProperty("downloadLink", "");
        // The row is inserted before MainActivity is built, so the update check at start finds it;
        // the finally block removes it again.
        TestServer.store().insert("versions", newer);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();

            // instanceof also rules out null, before any dialog has been shown.
            TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // The title names the server's versionName, 1.8.6.
            assertEquals("是否升级到1.8.6版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            TestServer.store().remove("versions", newer);
        }
    }
}
