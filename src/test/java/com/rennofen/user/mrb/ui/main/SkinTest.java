package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.os.Looper;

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

import skin.support.utils.SkinFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J08: the skin screen lists the server's skins; the preview opens on the tapped skin, and using it
 * saves it as the member's skin and closes the screen. While the platform imposes a skin, switching is refused.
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
    public void listsSkinsAndUsingOneSavesItForTheMember() throws IOException {
        TestServer.login("13900000301", "12345678");
        ChangeSkinActivity change = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        TestServer.waitFor(() -> Screen.texts(change).containsAll(java.util.Arrays.asList("活力橙", "樱花粉", "清凉夏日")));

        // the second skin, downloaded before: the preview opens on it and uses it
        new File(SkinFileUtils.getSkinDir(change), "pink.skin").createNewFile();
        PreviewSkinActivity preview = preview(1, false);
        preview.findViewById(R.id.btn_use).performClick();

        TestServer.waitFor(preview::isFinishing);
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
