package com.rennofen.user.mrb.ui.msg;

import android.content.Intent;
import android.widget.EditText;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.msg.activity.MsgDetailsActivity;
import com.rennofen.user.mrb.widgets.msg.InputLayoutView;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The older chat screen (/message/message_details, over TXManager): a text that the IM fails to
 * send is reported to the user.
 */
public class MsgDetailsActivityTest extends AppTest {

    @Test
    public void aFailedSendIsReported() {
        V2TIMManager.getInstance().logout(null);    // the IM refuses sends
        MsgDetailsActivity chat = Robolectric.buildActivity(MsgDetailsActivity.class,
                new Intent().putExtra("userID", "S001")).setup().get();
        InputLayoutView input = chat.findViewById(R.id.ilv);
        ((EditText) input.getChildAt(1)).setText("周六还有空位吗");
        Screen.tap(Screen.withText(input, "发送").get(0));
        TestServer.settle();
        assertEquals("发送失败", TestServer.latestToast());
    }
}
