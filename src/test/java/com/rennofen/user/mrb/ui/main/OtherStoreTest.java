/*
 * A Robolectric test that starts on store S001's page and follows its other-branches link. The
 * started intent is used to build OtherStoreActivity, whose list is checked and then narrowed by a
 * keyword entered with the Enter key.
 */
package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.beautysalon.activity.OtherStoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;

/**
 * A store's other branches (the other stores of its brand), from the store's page, narrowed by
 * name.
 */
public class OtherStoreTest extends AppTest {

    @Test
    public void listsTheBrandsOtherStoresAndSearchesThem() {
        // the store's page counts them and opens them
        BeautySalonMainActivity store = Robolectric.buildActivity(BeautySalonMainActivity.class,
                new Intent().putExtra("storeCode", "S001")).setup().get();
        // Screen.find looks for the view with id tv_store_other that shows 其他分店(2); the wait ends
        // once the count has loaded.
        TestServer.waitFor(() -> Screen.find(store.getWindow().getDecorView(), "其他分店(2)", R.id.tv_store_other) != null);
        Screen.tap(Screen.find(store.getWindow().getDecorView(), "其他分店(2)", R.id.tv_store_other));
        // The intent the tap started builds the next activity, so it gets the same extras.
        OtherStoreActivity others = Robolectric.buildActivity(OtherStoreActivity.class, Screen.started()).setup().get();
        TestServer.waitFor(() -> Screen.texts(others).containsAll(Arrays.asList("西湖悦颜美容中心", "悦颜美容馆（徐家汇店）")));
        // Neither the 静安 salon nor the nail studio may appear in this list of other branches.
        assertFalse(Screen.texts(others).contains("悦颜美容馆（静安店）"));
        assertFalse(Screen.texts(others).contains("轻语美甲工作室"));

        EditText search = others.findViewById(R.id.et_search_keywords);
        search.setText("徐家汇");
        // The search runs on Enter, so a full press, down then up, is sent after the text is set.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        // Only the 徐家汇 branch matches 徐家汇.
        TestServer.waitFor(() -> !Screen.texts(others).contains("西湖悦颜美容中心")
                && Screen.texts(others).contains("悦颜美容馆（徐家汇店）"));
    }
}
