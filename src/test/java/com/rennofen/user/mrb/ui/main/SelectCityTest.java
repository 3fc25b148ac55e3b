/*
 * Drives the two city-picking screens under Robolectric and judges them only by the texts they
 * show and whether the activity finishes. The first test builds SelectCityActivity, types a
 * keyword into the search field once the list is filled, and clicks the only suggestion row. The
 * second test builds SelectLevelCityActivity from an Intent that carries its own CityEntity list,
 * so no server data is involved, and then clicks the second row.
 */
package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.CityEntity;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.SelectCityActivity;
import com.rennofen.user.mrb.ui.main.act.SelectLevelCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * Choosing a city. The screen lists the hot cities and all cities; typing shows the
 * matching cities and picking one closes the screen; a province opens its cities on the next level.
 */
public class SelectCityTest extends AppTest {

    @Test
    public void searchingAndPickingACityClosesTheScreen() {
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // Typing starts only once all three names are shown, so the search runs over a loaded
        // list.
        TestServer.waitFor(() -> Screen.texts(select).containsAll(Arrays.asList("上海市", "北京市", "浙江省")));

        ((EditText) select.findViewById(R.id.et_search_keywords)).setText("杭");
        RecyclerView suggestions = select.findViewById(R.id.suggest_recyclerView);
        // The adapter can still be null right after typing, hence the null check before counting.
        // Exactly one row for this keyword makes getChildAt(0) below that match.
        TestServer.waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 1
                && Screen.texts(select).contains("杭州市"));
        suggestions.getChildAt(0).performClick();

        TestServer.waitFor(select::isFinishing);
    }

    @Test
    public void aProvincesCitiesArePickedOnTheNextLevel() {
        ArrayList<CityEntity> cities = new ArrayList<>();
        for (String name : new String[]{"宁波市", "杭州市"}) {
            CityEntity city = new CityEntity();
            city.setAreaName(name);
            cities.add(city);
        }
        // Only area names are set on the entities, and the key "childrenEntities" must be the one
        // the activity reads for its rows.
        SelectLevelCityActivity level = Robolectric.buildActivity(SelectLevelCityActivity.class,
                new Intent().putExtra("childrenEntities", cities)).setup().get();
        // No wait is needed here, because the names come from the Intent and are bound during
        // setup.
        assertTrue(Screen.texts(level).containsAll(Arrays.asList("宁波市", "杭州市")));

        ((RecyclerView) level.findViewById(R.id.recyclerView)).getChildAt(1).performClick();

        TestServer.waitFor(level::isFinishing);
    }
}
