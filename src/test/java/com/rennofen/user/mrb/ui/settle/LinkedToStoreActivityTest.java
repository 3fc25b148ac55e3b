/*
 * Drives the store-linking screens under Robolectric against the test server's seeded data. One
 * test enters through store S001's home page and taps its recruitment count. It builds
 * LinkedToStoreActivity from the intent that tap launched, checks that only S001's recruitments
 * show, and checks that picking one hands over to the individual settle-in. The other test opens
 * the screen with no extras: both stores' recruitments are listed, the keyword search narrows
 * them, and the affiliated-store list is checked. Each wait polls until the asynchronous load has
 * filled the views.
 */
package com.rennofen.user.mrb.ui.settle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.mine.act.AffiliatedStoreActivity;
import com.rennofen.user.mrb.ui.settle.act.IndividualResidenceActivity;
import com.rennofen.user.mrb.ui.settle.act.LinkedToStoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.rennofen.user.mrb.testsupport.Screen.find;
import static com.rennofen.user.mrb.testsupport.Screen.started;
import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Linking to a store as its staff: a store's recruitments, picked to go on with the individual
 * settle-in; all stores' recruitments searched by keyword; the affiliated-store list.
 */
public class LinkedToStoreActivityTest extends AppTest {

    @Test
    public void storesRecruitmentIsPickedAndSettleInGoesOn() {
        // the store's home page shows its recruitments and opens them
        BeautySalonMainActivity store = Robolectric.buildActivity(BeautySalonMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BeautySalonMainActivity.class).putExtra("storeCode", "S001")).setup().get();
        // The count label appears only after the store page's data arrives, so the tap must wait
        // for it; the text "本店招募(2)" ties the test to S001 having two recruitments.
        TestServer.waitFor(() -> find(store.getWindow().getDecorView(), "本店招募(2)", R.id.tv_person_add) != null);
        tap(find(store.getWindow().getDecorView(), "本店招募(2)", R.id.tv_person_add));
        // started() gives the intent the store page just launched, so the screen is built with the
        // storeCode extra exactly as the app passed it.
        LinkedToStoreActivity activity = Robolectric.buildActivity(LinkedToStoreActivity.class, started()).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list fills asynchronously; waiting on one row before asserting the rest avoids
        // reading an empty list.
        TestServer.waitFor(() -> find(root, "理疗师/男/25-40", R.id.like_to_hang_up_tv) != null);
        assertNotNull(find(root, "悦颜美容馆（静安店）", R.id.linked_to_store_title));
        assertNotNull(find(root, "美容师/女/22-35", R.id.like_to_hang_up_tv));
        assertNull(find(root, "美甲师/女/20-30", R.id.like_to_hang_up_tv));   // another store's
        // Opened for one store, the screen hides its search bar.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_search).getVisibility());

        // The button is found through the title's parent, so the tap hits the apply button in the
        // same row as the chosen recruitment and not the first row's.
        View recruit = (View) find(root, "美容师/女/22-35", R.id.like_to_hang_up_tv).getParent();
        tap(recruit.findViewById(R.id.like_to_hang_up));
        assertEquals(IndividualResidenceActivity.class.getName(), started().getComponent().getClassName());
        // The linking screen finishes itself when it hands over to the settle-in form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allRecruitmentsAreSearchedByKeywordAndListed() {
        // Built without a storeCode extra, the screen lists recruitments of both seeded stores, as
        // both titles show.
        LinkedToStoreActivity activity = Robolectric.buildActivity(LinkedToStoreActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.waitFor(() -> find(root, "轻语美甲工作室", R.id.linked_to_store_title) != null);
        assertNotNull(find(root, "悦颜美容馆（静安店）", R.id.linked_to_store_title));

        ((EditText) activity.findViewById(R.id.et_search_keywords)).setText("美甲");
        tap(activity.findViewById(R.id.tv_search));
        // The filter has taken effect once S001's title disappears; "美甲" leaves only the other
        // store's recruitment.
        TestServer.waitFor(() -> find(root, "悦颜美容馆（静安店）", R.id.linked_to_store_title) == null);
        assertNotNull(find(root, "美甲师/女/20-30", R.id.like_to_hang_up_tv));

        AffiliatedStoreActivity affiliated = Robolectric.buildActivity(AffiliatedStoreActivity.class).setup().get();
        RecyclerView list = affiliated.findViewById(R.id.recyclerView);
        // Polled because the adapter fills after its request; 3 is S001's two recruitments plus
        // the other store's one.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);   // one row per recruitment
    }
}
