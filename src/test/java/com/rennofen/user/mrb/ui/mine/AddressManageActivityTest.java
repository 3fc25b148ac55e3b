/*
 * Seeds addresses through the app's own API service, then checks each action in the test store and
 * on screen. saveAddress posts an address body for the logged-in member and asserts that the
 * server accepted it. The first test seeds two rows, opens AddressManageActivity, deletes one with
 * a long press and the dialog's positive button, and expects one row left in both store and list.
 * The second test fills the edit form, shows that saving without a place is refused, then posts a
 * LocationModel on the RxBus tag and saves again.
 */
package com.rennofen.user.mrb.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.AddressEditActivity;
import com.rennofen.user.mrb.ui.mine.act.AddressManageActivity;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Managing my service addresses (Settings → 地址管理) against the backend stand-in: the saved
 * addresses are listed, a long press with confirmation deletes one on the server and the list, and
 * a new address is saved with the place picked on the map page (none picked: refused).
 */
public class AddressManageActivityTest extends AppTest {

    /**
     * blockingFirst makes the request complete before the helper returns, so both addresses exist
     * before the screen opens, and the call order decides which one is newest. The shown line is
     * detail + area + description, e.g. 上海市静安区 + 静安寺 + 1号楼101室.
     */
    private static void saveAddress(String area, String desc) {
        TestServer.accepted(ApiHelper.getService().updateAddress(ApiHelper.toJsonBody(TestServer.body(
                "linkman", "李女士", "mobile", "13900000821", "addressArea", area,
                "addressDetail", "上海市静安区", "addressDesc", desc, "state", 1))).blockingFirst());
    }

    @Test
    public void listsAddressesAndDeletesOneAfterConfirming() {
        TestServer.login("13900000821", "12345678");
        saveAddress("静安寺", "1号楼101室");
        saveAddress("人民广场", "2号楼202室");
        // Addresses are queried by memberId rather than by mobile, so the id is taken from this
        // member's store row.
        long memberId = TestServer.store().find(Store.MEMBERS, "mobile", "13900000821").get("id").getAsLong();

        AddressManageActivity activity = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        // Waiting for the contact line first means the rows are bound before their texts are
        // collected.
        MineViews.waitShown(activity, "李女士 13900000821");
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.contains("上海市静安区人民广场2号楼202室"));
        assertTrue(shown.contains("上海市静安区静安寺1号楼101室"));

        // the newest address is listed first; a long press asks before deleting it
        MineViews.rowWithText(activity, "上海市静安区人民广场2号楼202室").performLongClick();
        // This is the dialog the long press just opened, and its positive button sends the delete.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The member's rows drop from 2 to 1, and the one left must be the 静安寺 address, which
        // proves that the other one was deleted.
        TestServer.waitFor(() -> TestServer.store().where("addresses", "memberId", memberId).size() == 1);
        assertEquals("静安寺", TestServer.store().where("addresses", "memberId", memberId).get(0).get("addressArea").getAsString());
        TestServer.waitFor(() -> !Screen.texts(activity).contains("上海市静安区人民广场2号楼202室"));
        assertTrue(Screen.texts(activity).contains("上海市静安区静安寺1号楼101室"));
    }

    @Test
    public void newAddressIsSavedWithThePickedPlace() {
        TestServer.login("13900000822", "12345678");
        long memberId = TestServer.store().find(Store.MEMBERS, "mobile", "13900000822").get("id").getAsLong();
        AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_contact_person)).setText("李女士");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000822");
        ((EditText) activity.findViewById(R.id.et_address_desc)).setText("3号楼");

        // no place picked yet: refused on the screen
        activity.findViewById(R.id.bt_save).performClick();
        // The refusal comes before any request, which is why the store holds no address for this
        // member right after.
        assertEquals("请选择地址", TestServer.latestToast());
        assertTrue(TestServer.store().where("addresses", "memberId", memberId).isEmpty());

        // the map page hands the picked place over as it closes
        LocationModel place = new LocationModel();
        place.setName("静安寺");
        place.setAddr("上海市静安区南京西路1686号");
        place.setLatitude(31.2235);
        place.setLongitude(121.4456);
        // The posted place supplies the area and coordinates. The saved row is expected to take
        // addressArea from the name and latitude from setLatitude, checked below within 1e-6.
        RxBus.get().post("BUS_TAG_SELECT_LOCATION", place);
        Screen.tap(activity.findViewById(R.id.bt_save));

        // The row is read from the store only once the screen is finishing.
        TestServer.waitFor(activity::isFinishing);
        JsonObject saved = TestServer.store().where("addresses", "memberId", memberId).get(0);
        assertEquals("静安寺", saved.get("addressArea").getAsString());
        assertEquals("3号楼", saved.get("addressDesc").getAsString());
        assertEquals(31.2235, saved.get("latitude").getAsDouble(), 1e-6);
    }
}
