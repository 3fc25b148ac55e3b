/*
 * Robolectric tests of searching. The first test follows the whole path from the home search bar:
 * the search screen shows the hot words, the search list is built from the started intent, and its
 * three tabs are checked in turn. A fresh search screen then shows the kept keyword, and clearing
 * the history is checked on the server rows and on screen. The second test opens the list on its
 * third tab directly.
 */
package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.main.act.SearchActivity;
import com.rennofen.user.mrb.ui.main.act.SearchListActivity;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Searching from the home tab. The search screen offers the hot words; a search lists the
 * matching projects, stores and craftsmen on three tabs and is kept in the member's history, which
 * the member can clear.
 */
public class SearchTest extends AppTest {

    @Test
    public void searchListsProjectsStoresAndCraftsmenAndKeepsTheHistory() {
        // A member is logged in, so the searches are kept as that member's history.
        TestServer.login("13900000311", "12345678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_search).performClick();
        // Screen.started only returns the intent; each next activity is built from it by hand.
        Intent toSearch = Screen.started();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        // The hot words load from the server.
        TestServer.waitFor(() -> Screen.texts(search).containsAll(Arrays.asList("补水", "美甲", "肩颈")));
        MyCommonTitleBar bar = search.findViewById(R.id.titlebar);
        ((EditText) bar.getCenterCustomView().findViewById(R.id.et_search_keywords)).setText("悦颜");
        // The title bar's right text starts the search with the keyword typed in the centre view.
        bar.getRightTextView().performClick();
        Intent toList = Screen.started();
        assertEquals("悦颜", toList.getStringExtra("searchKeyWords"));

        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, toList).setup().get();
        // The projects tab lists the projects matching 悦颜.
        TestServer.waitFor(() -> Screen.texts(list).containsAll(Arrays.asList("深层补水焕肤护理", "焕颜补水护理")));
        assertFalse(Screen.texts(list).contains("日式纯色美甲"));
        TabLayout tabs = list.findViewById(R.id.tabs);
        // The second tab lists stores; both 悦颜 branches match and the nail studio does not.
        tabs.getTabAt(1).select();
        TestServer.waitFor(() -> Screen.texts(list).containsAll(Arrays.asList("悦颜美容馆（静安店）", "悦颜美容馆（徐家汇店）")));
        assertFalse(Screen.texts(list).contains("轻语美甲工作室"));
        tabs.getTabAt(2).select();
        // The third tab lists craftsmen; none match 悦颜, so the empty message is shown.
        TestServer.waitFor(() -> Screen.texts(list).contains("没有找到相关内容"));

        // the search is kept; clearing the history empties it on the server too
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The kept keyword is shown in the new search screen's history.
        TestServer.waitFor(() -> Screen.texts(again).contains("悦颜"));
        again.findViewById(R.id.iv_history_del).performClick();
        // Clearing must also delete the keyword from the server's searchHistory rows.
        TestServer.waitFor(() -> TestServer.store().rows("searchHistory").stream()
                .noneMatch(row -> row.get("keyword").getAsString().equals("悦颜")));
        assertFalse(Screen.texts(again).contains("悦颜"));
    }

    /** A craftsman is found by name, shown with the distance of the craftsman's store. */
    @Test
    public void craftsmenAreFoundByName() {
        // curTab 2 opens the list on its third tab, the craftsmen's.
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                new Intent().putExtra("searchKeyWords", "陈可可").putExtra("curTab", 2)).setup().get();

        TestServer.waitFor(() -> Screen.texts(list).contains("陈可可"));
        // Only the searched craftsman is listed.
        assertTrue(!Screen.texts(list).contains("林小雅"));
        // The row shows the store's distance as < 5.0km; on failure the assertion prints all texts
        // shown.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("< 5.0km"));
    }
}
