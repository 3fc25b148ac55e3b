/*
 * Robolectric tests that build each browsing activity directly, wait through TestServer until the
 * expected texts appear, then act through Screen helpers and check the visible texts or the intent
 * last started. Each test builds its own activity, so the tests share only the test server's data.
 * The business district tests use openDistrict to open district 1 and choose to pick a row in its
 * pickers. They idle the main looper for a second after opening and after each pick, because those
 * loads start from delayed callbacks rather than at once.
 */
package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.BusinessDistrictActivity;
import com.rennofen.user.mrb.ui.main.act.OnSiteServiceActivity;
import com.rennofen.user.mrb.ui.main.act.ProjectCategoryActivity;
import com.rennofen.user.mrb.ui.main.act.SuperBrandActivity;
import com.rennofen.user.mrb.ui.main.adapter.StoreListAdapter;
import com.rennofen.user.mrb.widgets.DistanceSelectView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browsing screens the home tab opens: project categories, a business district's stores,
 * sorted and filtered, the super-brand day and popularity ranking and the home-visit services.
 */
public class BrowseTest extends AppTest {

    @Test
    public void categoriesFilterTheProjects() {
        // setup() runs create, start and resume, so the first category load is already requested;
        // the wait then polls until the tabs and the first tab's projects are shown.
        ProjectCategoryActivity categories = Robolectric.buildActivity(ProjectCategoryActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(categories).containsAll(Arrays.asList("推荐", "美容护肤", "美甲美睫", "深层补水焕肤护理")));

        TabLayout tabs = categories.findViewById(R.id.tabs);
        // Tabs count from 0, so this picks the fourth tab.
        tabs.getTabAt(3).select();

        // Both conditions sit in one wait so that a list still holding the first load's 深层补水焕肤护理
        // does not pass merely because the nail project was added.
        TestServer.waitFor(() -> Screen.texts(categories).contains("日式纯色美甲") && !Screen.texts(categories).contains("深层补水焕肤护理"));
    }

    /** Picking in the category menu the category whose tab is chosen already leaves the tabs working. */
    @Test
    public void aTabStillLoadsAfterTheMenuPicksTheChosenCategory() {
        ProjectCategoryActivity categories = Robolectric.buildActivity(ProjectCategoryActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(categories).contains("深层补水焕肤护理"));
        TabLayout tabs = categories.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        // Waiting for the first project to disappear makes sure the chosen tab's own load has
        // finished before the menu is opened.
        TestServer.waitFor(() -> !Screen.texts(categories).contains("深层补水焕肤护理"));

        // Opens the three-level category menu over the list.
        Screen.tap(categories.findViewById(R.id.iv_category_more));
        View menu = categories.findViewById(R.id.threeLevelLinkLayout);
        // The parent 美甲美睫 is tapped first and then its child 美甲, which is the category of the tab
        // already chosen.
        for (String item : Arrays.asList("美甲美睫", "美甲")) {
            // The search is limited to the laid-out menu, so get(0) is the menu's entry and not a
            // tab or list item with the same text.
            View row = Screen.withText(Screen.layout(menu), item).get(0);
            // Climbs from the text to the row that is the RecyclerView's direct child, so the tap
            // reaches the whole menu row rather than the label inside it.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            Screen.tap(row);
        }
        // Lets pending requests and main-looper work finish before another tab is chosen.
        TestServer.settle();

        // Choosing the first tab must load its list again; the wait fails if the tabs stopped
        // loading after the menu pick.
        tabs.getTabAt(0).select();
        TestServer.waitFor(() -> Screen.texts(categories).contains("深层补水焕肤护理"));
    }

    @Test
    public void aDistrictListsItsStoresSortedAndFiltered() {
        BusinessDistrictActivity district = openDistrict();
        // the list loads through the refresh header's automatic refresh, which starts after its animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // District 1 lists these two stores.
        TestServer.waitFor(() -> Screen.texts(district).containsAll(Arrays.asList("悦颜美容馆（静安店）", "轻语美甲工作室")));
        // The 徐家汇 branch is not part of this district's list.
        assertFalse(Screen.texts(district).contains("悦颜美容馆（徐家汇店）"));

        // 人气最高: the more collected nail studio comes first
        choose(district, R.id.tv_sort, "人气最高");
        // indexOf gives positions in the order Screen.texts reads the screen, so this passes once
        // the nail studio's name comes before the 静安 salon's.
        TestServer.waitFor(() -> Screen.texts(district).indexOf("轻语美甲工作室") < Screen.texts(district).indexOf("悦颜美容馆（静安店）"));

        // the filter: within 3 km of here
        Screen.tap(district.findViewById(R.id.tv_select));
        // Screen.dialog finds the filter dialog fragment by its tag.
        View filter = Screen.dialog(district, "StoreSelectDialog").getView();
        ((DistanceSelectView) filter.findViewById(R.id.dsv)).setDistance(3);
        // tv_sure applies the filter and starts the reload.
        Screen.tap(filter.findViewById(R.id.tv_sure));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the 3 km limit the nail studio drops out of the list.
        TestServer.waitFor(() -> !Screen.texts(district).contains("轻语美甲工作室"));
        // The 静安 salon, within the limit, stays in the list.
        assertTrue(Screen.texts(district).contains("悦颜美容馆（静安店）"));
    }

    @Test
    public void aDistrictsServiceFilterGoesBackToAll() {
        BusinessDistrictActivity district = openDistrict();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> Screen.texts(district).containsAll(Arrays.asList("悦颜美容馆（静安店）", "轻语美甲工作室")));

        // The tv_all picker filters by service type; choosing 美甲美睫 must remove the beauty salon.
        choose(district, R.id.tv_all, "美甲美睫");
        TestServer.waitFor(() -> !Screen.texts(district).contains("悦颜美容馆（静安店）"));
        // Choosing 全部 must lift the type filter, so both stores must come back.
        choose(district, R.id.tv_all, "全部");
        TestServer.waitFor(() -> Screen.texts(district).containsAll(Arrays.asList("悦颜美容馆（静安店）", "轻语美甲工作室")));
    }

    /** A store row bound again for the other store (the list re-sorted) opens that store's project. */
    @Test
    public void aStoreRowBoundAgainOpensItsNewStoresProject() {
        BusinessDistrictActivity district = openDistrict();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> Screen.texts(district).containsAll(Arrays.asList("悦颜美容馆（静安店）", "轻语美甲工作室")));
        RecyclerView stores = district.findViewById(R.id.recyclerView);
        // getInfos returns the list the adapter binds from, so changing its items and notifying
        // the adapter changes what the rows show.
        List<StoreInfoBean> rows = ((StoreListAdapter) stores.getAdapter()).getInfos();
        // Gives each store one project named after the store plus 的项目, so each project card's text
        // tells which store its row is bound to.
        for (StoreInfoBean store : rows) {
            StoreProjectEntity project = new StoreProjectEntity();
            project.setProjectName(store.getStoreName() + "的项目");
            store.setProjects(Collections.singletonList(project));
        }
        stores.getAdapter().notifyDataSetChanged();
        // Lays the screen out so the rows are bound once with these projects before the list
        // changes.
        Screen.layout(district);

        // Reversing the same list swaps the two stores, so each existing row view is bound again,
        // now for the other store.
        Collections.reverse(rows);
        stores.getAdapter().notifyDataSetChanged();
        // rows.get(0) is now the store that was second; its project card is found after a fresh
        // layout.
        View card = Screen.withText(Screen.layout(district), rows.get(0).getStoreName() + "的项目").get(0);
        // Climbs to the row that is the RecyclerView's direct child, so the tap goes to the whole
        // row.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        Screen.tap(card);

        // The started intent must carry the storeCode of the store the row now shows, not of the
        // store it was first bound to.
        assertEquals(rows.get(0).getStoreCode(), Screen.started().getStringExtra("storeCode"));
    }

    /** The 静安寺商圈 district's store list, as the home's district row opens it. */
    private static BusinessDistrictActivity openDistrict() {
        // The district id goes in as the string "1"; the name becomes the district's title.
        return Robolectric.buildActivity(BusinessDistrictActivity.class,
                new Intent().putExtra("businessDistrictId", "1").putExtra("businessDistrictName", "静安寺商圈")).setup().get();
    }

    /** Opens the district's picker behind the opener (service type, sort) and taps the named row. */
    private static void choose(BusinessDistrictActivity district, int opener, String name) {
        // Tapping the opener shows that picker's rows in rcv_select, which serves both the
        // service-type and the sort picker.
        Screen.tap(district.findViewById(opener));
        RecyclerView rows = district.findViewById(R.id.rcv_select);
        View row = Screen.withText(Screen.layout(rows), name).get(0);
        // Stops at the row that is this picker's direct child, not at an inner view of the row.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        Screen.tap(row);
        // Gives the reload that follows the pick a second of main-looper time to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theFiltersLatestTimeStepsBackToTheEarliest() {
        BusinessDistrictActivity district = openDistrict();
        Screen.tap(district.findViewById(R.id.tv_select));
        // The filter dialog fragment, found by its tag.
        View filter = Screen.dialog(district, "StoreSelectDialog").getView();

        // 最晚服务时间 first, then 上一步
        Screen.tap(filter.findViewById(R.id.tv_time_end));
        // The time picker is the most recently shown Dialog, so getLatestDialog reaches its
        // buttons.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.step_back));
        // After 上一步 the latest dialog must be asking for the earliest time.
        assertEquals("选择最早服务时间", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.time_title)).getText().toString());
    }

    /** Back on the latest time reopens the earliest at 00:00, and 下一步 there takes 00:00. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReopenedEarliestTimeTakesWhatItsWheelsShow() {
        BusinessDistrictActivity district = openDistrict();
        Screen.tap(district.findViewById(R.id.tv_select));
        View filter = Screen.dialog(district, "StoreSelectDialog").getView();

        // 最早服务时间: the hour wheel turned to 23, then 下一步 and, on the latest, 上一步
        Screen.tap(filter.findViewById(R.id.tv_time_start));
        // The earliest-time dialog's hour wheel.
        View hour = ShadowDialog.getLatestDialog().findViewById(R.id.hour);
        // A drag from y 500 up to y -5000 pulls the wheel far past its end, leaving it on the last
        // hour, 23, as the assertion below checks.
        hour.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, -5000, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, -5000, 0));
        // 下一步 confirms the earliest time into the filter and moves on to the latest time.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.next_back));
        assertEquals("23:00", ((TextView) filter.findViewById(R.id.tv_time_start)).getText().toString());
        // 上一步 on the latest time reopens the earliest time, with its wheels at 00:00.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.step_back));

        // 下一步 with the wheels untouched must take what they show.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.next_back));
        // The start time becomes 00:00 and not the 23:00 chosen before.
        assertEquals("00:00", ((TextView) filter.findViewById(R.id.tv_time_start)).getText().toString());
    }

    @Test
    public void superBrandListsStoresAndPopularityRanksProjects() {
        // Intent type 1 opens the super-brand day, which lists stores.
        SuperBrandActivity brands = Robolectric.buildActivity(SuperBrandActivity.class, new Intent().putExtra("type", 1)).setup().get();
        TestServer.waitFor(() -> Screen.texts(brands).contains("悦颜美容馆（静安店）"));

        // Intent type 2 opens the popularity ranking, which lists projects.
        SuperBrandActivity ranking = Robolectric.buildActivity(SuperBrandActivity.class, new Intent().putExtra("type", 2)).setup().get();
        TestServer.waitFor(() -> Screen.texts(ranking).contains("日式纯色美甲"));
    }

    @Test
    public void theRankingNumbersItsFourthProjectFour() {
        SuperBrandActivity ranking = Robolectric.buildActivity(SuperBrandActivity.class, new Intent().putExtra("type", 2)).setup().get();
        TestServer.waitFor(() -> Screen.texts(ranking).contains("焕颜补水护理"));

        // the first three show medals; the fourth by sales shows its number, just before its name
        List<String> shown = Screen.texts(ranking);
        // Screen.texts reads the rank label just before the project name, so the text before
        // 焕颜补水护理 must be its rank, 4.
        assertEquals("4", shown.get(shown.indexOf("焕颜补水护理") - 1));
    }

    @Test
    public void onSiteServicesAreHomeVisitProjectsOnly() {
        OnSiteServiceActivity onSite = Robolectric.buildActivity(OnSiteServiceActivity.class).setup().get();

        // The wait ends once the home-visit project is listed.
        TestServer.waitFor(() -> Screen.texts(onSite).contains("肩颈舒缓理疗（上门）"));
        List<String> shown = Screen.texts(onSite);
        // The list shows 肩颈舒缓理疗 as well.
        assertTrue(shown.contains("肩颈舒缓理疗"));
        // The nail project, which is not a home visit, must be absent.
        assertFalse(shown.contains("日式纯色美甲"));
    }
}
