package com.rennofen.user.mrb.ui.mine;

import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.mine.act.AboutUsActivity;
import com.rennofen.user.mrb.ui.mine.act.UpdatePhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * Settings' about page (/mine/about_us: the latest version from the stand-in) and the first step
 * of changing my phone (/mine/update_phone: a code is sent to the current mobile, an empty code
 * does not go on).
 */
public class AboutUsActivityTest extends AppTest {

    @Test
    public void aboutUsShowsTheCurrentAndLatestVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView latest = activity.findViewById(R.id.tv_new_version);

        TestServer.waitFor(() -> latest.getText().length() > 0);
        // the stand-in's latest version is the app's own (185)
        assertEquals("已是最新版本", latest.getText().toString());
        assertEquals("当前版本 V1.8.5", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void changingPhoneSendsACodeToTheCurrentMobile() {
        TestServer.login("13900000871", "12345678");
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        assertEquals("139****0871", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());

        activity.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入验证码", TestServer.latestToast());

        activity.findViewById(R.id.get_verification_code).performClick();
        TestServer.waitFor(() -> TestServer.store().smsCode("13900000871") != null);
        TestServer.waitFor(() -> !activity.findViewById(R.id.get_verification_code).isEnabled());
    }
}
