package com.rennofen.user.mrb.ui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.InvitationCodeActivity;
import com.rennofen.user.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Inviting friends (/mine/invitation_code, the Mine tab's share entry) against the backend
 * stand-in: my invitation code and its QR code, copying the code, switching to the store code.
 */
public class InvitationCodeActivityTest extends AppTest {

    @Test
    public void showsCopiesAndSwitchesMyInvitationCode() {
        TestServer.login("13900000851", "12345678");
        InvitationCodeActivity activity = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_invitationCode);

        JsonObject member = TestServer.store().find(Store.MEMBERS, "mobile", "13900000851");
        // The wait covers two things: the member row gaining an invitationCode, and the screen
        // showing that same value. Before that, the row may have no code at all.
        TestServer.waitFor(() -> member.has("invitationCode")
                && member.get("invitationCode").getAsString().equals(code.getText().toString()));
        String stored = member.get("invitationCode").getAsString();
        assertEquals(stored, code.getText().toString());
        // The cast assumes the QR image is set as a BitmapDrawable. Any other drawable type fails
        // the test with a ClassCastException.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qrCode)).getDrawable()).getBitmap());
        assertEquals("好友邀请码", ((TextView) activity.findViewById(R.id.tv_codeType)).getText().toString());

        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(stored, clipboard.getText().toString());

        Screen.tap(activity.findViewById(R.id.tv_updateType));
        assertEquals("门店邀请码", ((TextView) activity.findViewById(R.id.tv_codeType)).getText().toString());
        // Switching to the store code changes only the label in this case. The text still shows
        // the member's stored code.
        assertEquals(stored, code.getText().toString());
    }
}
