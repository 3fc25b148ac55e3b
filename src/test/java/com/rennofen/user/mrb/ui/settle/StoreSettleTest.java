/*
 * Walks a logged-in member through the chain-store application: choosing the type, filling the
 * form, being refused twice, then submitting and reading back what the test server stored. The
 * location is set by posting a LocationModel on RxBus under the map page's tag, so no map is
 * opened. The order matters: a missing location is refused first, then withdrawn consent, and only
 * when both pass is a store_settles row written and ResidenceSuccessActivity started.
 */
package com.rennofen.user.mrb.ui.settle;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.settle.act.ChooseSettledTypeActivity;
import com.rennofen.user.mrb.ui.settle.act.IndependentStoreSettledActivity;
import com.rennofen.user.mrb.ui.settle.act.ResidenceSuccessActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rennofen.user.mrb.testsupport.Screen.started;
import static com.rennofen.user.mrb.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Settling in as a store: the member picks the chain (or independent) type and sends the
 * store's name, manager, phone, the location picked on the map and the address.
 */
public class StoreSettleTest extends AppTest {

    @Test
    public void chainStoreApplicationIsCheckedSentAndKept() {
        String mobile = "13955556666";
        // Login comes first because the form shows the session member's phone in tv_phone, which
        // is asserted below.
        TestServer.login(mobile, "Abcd1234");
        ChooseSettledTypeActivity choose = Robolectric.buildActivity(ChooseSettledTypeActivity.class).setup().get();
        // rl_chain is the chain option; the captured intent is passed on unchanged to build the
        // form, so the chosen type reaches it and is later stored as settleType 2.
        tap(choose.findViewById(R.id.rl_chain));
        Intent form = started();
        assertEquals(IndependentStoreSettledActivity.class.getName(), form.getComponent().getClassName());

        IndependentStoreSettledActivity activity = Robolectric.buildActivity(IndependentStoreSettledActivity.class, form).setup().get();
        assertEquals(mobile, ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("花漾美学");
        ((EditText) activity.findViewById(R.id.et_store_manager)).setText("陈静");
        ((EditText) activity.findViewById(R.id.et_detail_addr)).setText("3 楼 302");
        // Name, manager and detail address are filled but no location yet, so validation stops at
        // the location check.
        tap(activity.findViewById(R.id.btn_confirm));
        assertEquals("云店位置不能为空", TestServer.latestToast());

        LocationModel location = new LocationModel();      // what the map page posts
        location.setAddr("上海市静安区南京西路 1 号");
        location.setName("悦荟广场");
        location.setLatitude(31.23);
        location.setLongitude(121.46);
        // The form receives the location asynchronously, hence the wait on tv_location before
        // going on.
        RxBus.get().post("BUS_TAG_SELECT_LOCATION", location);
        TestServer.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_location)).length() > 0);
        // iv_select toggles consent: this tap turns it off so the next submit fails on consent,
        // and the later tap turns it back on.
        tap(activity.findViewById(R.id.iv_select));   // consent withdrawn
        tap(activity.findViewById(R.id.btn_confirm));
        assertEquals("请先阅读并同意入驻协议", TestServer.latestToast());
        // No row for this store name shows that neither refused submit reached the server.
        assertNull(TestServer.store().find("store_settles", "merchantName", "花漾美学"));

        tap(activity.findViewById(R.id.iv_select));
        tap(activity.findViewById(R.id.btn_confirm));
        assertEquals(ResidenceSuccessActivity.class.getName(), started().getComponent().getClassName());
        // Polled because finishing happens asynchronously after the success screen is started.
        TestServer.waitFor(activity::isFinishing);
        JsonObject settle = TestServer.store().find("store_settles", "merchantName", "花漾美学");
        assertEquals(2, settle.get("settleType").getAsInt());                 // the chain type
        assertEquals("陈静", settle.get("person").getAsString());
        assertEquals(mobile, settle.get("phone").getAsString());
        // The stored location joins the map's addr and name with no separator: "上海市静安区南京西路 1 号" +
        // "悦荟广场".
        assertEquals("上海市静安区南京西路 1 号悦荟广场", settle.get("location").getAsString());
        assertEquals(121.46, settle.get("longitude").getAsDouble(), 1e-9);
        // The member's own settleType stays 0, so applying records an application without changing
        // the member.
        assertEquals(0, TestServer.store().memberByToken(UserSessionUtils.getToken()).get("settleType").getAsInt());
        // The detail address is stored apart from location; only that it is present is checked.
        assertFalse(settle.get("address").getAsString().isEmpty());
    }
}
