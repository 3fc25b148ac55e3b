/*
 * Tests that drive the in-app browser's JS bridge without running any page script. Each test
 * builds BrowserActivity, finds its BridgeWebView by walking the view tree, and calls the Java
 * object the bridge registers as the page would, through reflection. It then reads the last
 * JavaScript the app evaluated, which is the bridge's answer. Whether the answer carries member
 * data depends on the login done first and on the host of the page's url.
 */
package com.rennofen.user.mrb.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.user.mrb.testsupport.AppTest;
import com.rennofen.user.mrb.testsupport.Screen;
import com.rennofen.user.mrb.testsupport.TestServer;
import com.rennofen.user.mrb.ui.main.act.BrowserActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An H5 page in the in-app browser asks the app through the JS bridge: a member's token,
 * login for a visitor, and closing the page.
 */
public class BrowserTest extends AppTest {

    /**
     * Opens a page on portal.example; unlike the other.example page below, it is given the
     * member's data.
     */
    private static BrowserActivity open() {
        return Robolectric.buildActivity(BrowserActivity.class, new Intent()
                .putExtra("url", "https://portal.example/article/1").putExtra("title", "服务协议")).setup().get();
    }

    /**
     * A depth-first search of the view tree; it returns the first BridgeWebView found, or null
     * when there is none.
     */
    private static BridgeWebView webView(View view) {
        if (view instanceof BridgeWebView) {
            return (BridgeWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BridgeWebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the page's script does: window.WebViewJavascriptBridge.callHandler(name, null, callback). */
    private static void pageCalls(BrowserActivity browser, String handler) throws Exception {
        // ShadowWebView keeps each interface added to the web view, so the bridge's native object
        // can be fetched by the name it was registered under.
        Object bridge = shadowOf(webView(browser.getWindow().getDecorView())).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // setAccessible lets invoke call the method even when the object's class is not public.
        send.setAccessible(true);
        // The handler name, null data and callback id cb_1; the answer must name the same callback
        // id.
        send.invoke(bridge, handler, null, "cb_1");
        // Runs any main-looper work the call queued, so the answer is evaluated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageGetsTheMembersTokenAndCanCloseItself() throws Exception {
        // login returns the token the session now holds, which the answer must contain.
        String token = TestServer.login("13900000331", "12345678");
        BrowserActivity browser = open();

        pageCalls(browser, "getUserToken");

        String answer = shadowOf(webView(browser.getWindow().getDecorView())).getLastEvaluatedJavascript();
        // The answer is the bridge's response call for cb_1; the answer itself is the assertion's
        // message.
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleResponse(\"cb_1\""));
        // The member's token, mobile number and uid must all be in the answer.
        assertTrue(answer.contains(token) && answer.contains("13900000331")
                && answer.contains(UserSessionUtils.getLoginUser().getUid()));

        pageCalls(browser, "closeWindow");
        // closeWindow must finish the activity.
        assertTrue(browser.isFinishing());
    }

    /** A page on another site is answered as a visitor's: no token, id or mobile. */
    @Test
    public void aPageOnAnotherSiteGetsNoToken() throws Exception {
        TestServer.login("13900000331", "12345678");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent()
                .putExtra("url", "https://www.other.example/").putExtra("title", "其他网站")).setup().get();

        pageCalls(browser, "getUserToken");

        // The page on another host gets null as its data, even though a member is logged in.
        assertEquals("WebViewJavascriptBridge._handleResponse(\"cb_1\",null);",
                shadowOf(webView(browser.getWindow().getDecorView())).getLastEvaluatedJavascript());
    }

    @Test
    public void aVisitorAskedToLogInGetsTheLoginScreen() throws Exception {
        // No login is done before opening, so the page's user is a visitor.
        BrowserActivity browser = open();

        pageCalls(browser, "toLogin");

        // toLogin must start the login screen.
        assertEquals("com.rennofen.user.mrb.ui.login.act.LoginActivity", Screen.started().getComponent().getClassName());
    }
}
