/*
 * Opens the salon search on a chosen tab and checks that typing a keyword narrows that tab's list.
 * Each test opens the activity with a start-tab extra, finds the shown tab's fragment by class to
 * get its root view, waits for the seeded names to appear, then types and presses Enter. The
 * second wait needs the matching names present and the others absent, so the list must actually
 * have reloaded.
 */
package com.rennofen.user.mrb.ui.beautysalon;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonSearchActivity;
import com.rennofen.user.mrb.ui.beautysalon.fragment.BeautySearchPersonFagment;
import com.rennofen.user.mrb.ui.beautysalon.fragment.BeautySearchStoreFagment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static com.rennofen.user.mrb.ui.beautysalon.BeautySalonMainActivityTest.waitForTexts;

/**
 * The salon search (/beautysalon/search) against the backend stand-in: stores and beauticians are
 * listed, and a typed name narrows the tab that is shown.
 */
public class BeautySalonSearchActivityTest extends AppTest {

    /**
     * The start tab travels in the "currPositon" extra, spelled as it is; 0 opens the stores tab
     * and 1 the beauticians tab in these tests.
     */
    private static BeautySalonSearchActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.application, BeautySalonSearchActivity.class).putExtra("currPositon", tab);
        return Robolectric.buildActivity(BeautySalonSearchActivity.class, intent).setup().get();
    }

    /**
     * Returns the root view of the first fragment of the given class, so waits look only inside
     * that tab; when none is attached yet it fails with an AssertionError naming the class.
     */
    private static <T extends Fragment> View page(BeautySalonSearchActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Sets the text first, then sends a full Enter press, key down followed by key up, as a
     * hardware keyboard would.
     */
    private static void search(BeautySalonSearchActivity activity, String key) {
        EditText input = activity.findViewById(R.id.et_search_keywords);
        input.setText(key);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchesStoresByName() {
        BeautySalonSearchActivity activity = open(0);
        View stores = page(activity, BeautySearchStoreFagment.class);
        waitForTexts(activity, stores, Arrays.asList("轻语美甲工作室", "悦颜美容馆（徐家汇店）"), Collections.emptyList());

        search(activity, "悦颜");

        // 轻语美甲工作室 lacks 悦颜, so it has to disappear, while both 悦颜 stores stay listed.
        waitForTexts(activity, stores, Arrays.asList("悦颜美容馆（徐家汇店）", "西湖悦颜美容中心"), Collections.singletonList("轻语美甲工作室"));
    }

    @Test
    public void opensOnTheBeauticianTabAndSearchesBeauticians() {
        BeautySalonSearchActivity activity = open(1);
        // Checks that the extra moved the pager before any data is loaded.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        View persons = page(activity, BeautySearchPersonFagment.class);
        waitForTexts(activity, persons, Arrays.asList("林小雅", "许安然"), Collections.emptyList());

        search(activity, "许");

        // Only 许安然 contains 许, so 林小雅 and 沈语桐 must leave the list.
        waitForTexts(activity, persons, Collections.singletonList("许安然"), Arrays.asList("林小雅", "沈语桐"));
    }
}
