package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.entity.mine.SkinEntityTheme;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.ChangeSkinActivity;
import com.rennofen.user.mrb.ui.main.act.PreviewSkinActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinFileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The skin screen lists the server's skins; previewing one and using it downloads and loads
 * its skin file, saves it as the member's skin and closes the screen. While the platform imposes a
 * skin, switching is refused.
 */
public class SkinTest extends AppTest {

    private static JsonObject member() {
        return TestServer.store().memberByToken(UserSessionUtils.getToken());
    }

    /** The preview of the skins as the skin screen opens it for the tapped skin. */
    private static PreviewSkinActivity preview(int position, boolean imposed) {
        List<SkinEntityModel> skins = new ArrayList<>();
        for (String[] theme : new String[][]{{"Orange", "活力橙"}, {"Pink", "樱花粉"}}) {
            SkinEntityModel skin = new SkinEntityModel();
            skin.setThemeCode(theme[0]);
            skin.setThemeName(theme[1]);
            skins.add(skin);
        }
        SkinEntityTheme theme = new SkinEntityTheme();
        theme.setSkinEntities(skins);
        Intent intent = new Intent().putExtra("skinEntityTheme", theme).putExtra("position", position)
                .putExtra("isUsePreSkin", imposed);
        return Robolectric.buildActivity(PreviewSkinActivity.class, intent).setup().get();
    }

    @Test
    public void listsSkinsAndUsingOneDownloadsAndSavesItForTheMember() {
        TestServer.login("13900000301", "12345678");
        ChangeSkinActivity change = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(change).containsAll(java.util.Arrays.asList("活力橙", "樱花粉", "清凉夏日")));

        // 樱花粉 opens its preview; using it downloads its skin file, loads it and saves it
        View pink = Screen.withText(change.getWindow().getDecorView(), "樱花粉").get(0);
        while (!(pink.getParent() instanceof RecyclerView)) {
            pink = (View) pink.getParent();
        }
        Screen.tap(pink);
        PreviewSkinActivity preview = Robolectric.buildActivity(PreviewSkinActivity.class, Screen.started()).setup().get();
        Screen.layout(preview);   // the preview pages to the chosen skin
        preview.findViewById(R.id.btn_use).performClick();

        TestServer.waitFor(preview::isFinishing);
        assertEquals("pink.skin", SkinCompatManager.getInstance().getCurSkinName());
        assertTrue(new File(SkinFileUtils.getSkinDir(preview), "pink.skin").isFile());
        // the member's skin, which member info reports at the next start
        assertEquals("Pink", member().get("skin").getAsString());
        // the skin screen closes with the preview once the new skin is announced
        assertTrue(change.isFinishing());
    }

    @Test
    public void anImposedSkinCannotBeSwitched() {
        TestServer.login("13900000302", "12345678");
        JsonObject imposed = TestServer.store().find("themes", "themeCode", "Pink");
        imposed.addProperty("active", 1);
        try {
            ChangeSkinActivity change = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
            TestServer.waitFor(() -> Screen.texts(change).contains("樱花粉"));
            PreviewSkinActivity preview = preview(0, true);

            preview.findViewById(R.id.btn_use).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("活动皮肤中，不支持换肤哟~", TestServer.latestToast());
            assertFalse(preview.isFinishing());
            assertEquals("Orange", member().get("skin").getAsString());
        } finally {
            imposed.addProperty("active", 0);
        }
    }
}
