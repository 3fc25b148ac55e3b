package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.BusinessDistrictActivity;
import com.rennofen.user.mrb.ui.main.act.OnSiteServiceActivity;
import com.rennofen.user.mrb.ui.main.act.ProjectCategoryActivity;
import com.rennofen.user.mrb.ui.main.act.SuperBrandActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browsing screens the home tab opens: project categories (J12), a business district's stores
 * (J13), the super-brand day and popularity ranking (J14) and the home-visit services (J15).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void fresh() {
        TestServer.clearAppData();
    }

    @Test
    public void categoriesFilterTheProjects() {
        ProjectCategoryActivity categories = Robolectric.buildActivity(ProjectCategoryActivity.class).setup().get();
        TestServer.waitFor(() -> Screens.texts(categories).containsAll(Arrays.asList("推荐", "美容护肤", "美甲美睫", "深层补水焕肤护理")));

        TabLayout tabs = categories.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();

        TestServer.waitFor(() -> Screens.texts(categories).contains("日式纯色美甲") && !Screens.texts(categories).contains("深层补水焕肤护理"));
    }

    @Test
    public void aDistrictListsItsStores() {
        BusinessDistrictActivity district = Robolectric.buildActivity(BusinessDistrictActivity.class,
                new Intent().putExtra("businessDistrictId", "2").putExtra("businessDistrictName", "徐家汇商圈")).setup().get();
        // the list loads through the refresh header's automatic refresh, which starts after its animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TestServer.waitFor(() -> Screens.texts(district).containsAll(Arrays.asList("悦颜美容馆（徐家汇店）", "轻语美甲工作室")));
        assertFalse(Screens.texts(district).contains("悦颜美容馆（静安店）"));
    }

    @Test
    public void superBrandListsStoresAndPopularityRanksProjects() {
        SuperBrandActivity brands = Robolectric.buildActivity(SuperBrandActivity.class, new Intent().putExtra("type", 1)).setup().get();
        TestServer.waitFor(() -> Screens.texts(brands).contains("悦颜美容馆（静安店）"));

        SuperBrandActivity ranking = Robolectric.buildActivity(SuperBrandActivity.class, new Intent().putExtra("type", 2)).setup().get();
        TestServer.waitFor(() -> Screens.texts(ranking).contains("日式纯色美甲"));
    }

    @Test
    public void onSiteServicesAreHomeVisitProjectsOnly() {
        OnSiteServiceActivity onSite = Robolectric.buildActivity(OnSiteServiceActivity.class).setup().get();

        TestServer.waitFor(() -> Screens.texts(onSite).contains("肩颈舒缓理疗（上门）"));
        List<String> shown = Screens.texts(onSite);
        assertTrue(shown.contains("肩颈舒缓理疗"));
        assertFalse(shown.contains("日式纯色美甲"));
    }
}
