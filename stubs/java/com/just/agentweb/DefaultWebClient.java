// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb.DefaultWebClient): the WebViewClient
// AgentWeb installs. It hands every call on to the caller's client, keeps links to other apps
// within the chosen OpenOtherPageWays, and shows or hides the main-frame error view.
package com.just.agentweb;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        /** Open other apps directly. */
        DERECT,
        /** Ask first; the stand-in has no such dialog and opens them directly. */
        ASK,
        /** Never leave the page for another app. */
        DISALLOW
    }

    private final Activity mActivity;
    private final WebViewClient mDelegate;
    private final OpenOtherPageWays mOpenOtherPageWays;
    private final AgentWeb mAgentWeb;
    private boolean mMainFrameFailed;

    DefaultWebClient(Activity activity, WebViewClient delegate, OpenOtherPageWays ways, AgentWeb agentWeb) {
        mActivity = activity;
        mDelegate = delegate;
        mOpenOtherPageWays = ways;
        mAgentWeb = agentWeb;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return handleOtherScheme(Uri.parse(url));
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return handleOtherScheme(request.getUrl());
    }

    private boolean handleOtherScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)
                || "about".equals(scheme) || "javascript".equals(scheme) || "data".equals(scheme)) {
            return false;
        }
        if (mOpenOtherPageWays != OpenOtherPageWays.DISALLOW) {
            try {
                // In this stub an intent: link is passed on as a plain ACTION_VIEW URI, whereas
                // AgentWeb parses such links with Intent.parseUri.
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException ignored) {
                // no app takes this link
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMainFrameFailed = false;
        if (mDelegate != null) {
            mDelegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mMainFrameFailed) {
            mAgentWeb.hideErrorView();
        }
        if (mDelegate != null) {
            mDelegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mainFrameFailed();
        if (mDelegate != null) {
            mDelegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameFailed();
        }
        if (mDelegate != null) {
            mDelegate.onReceivedError(view, request, error);
        }
    }

    private void mainFrameFailed() {
        mMainFrameFailed = true;
        mAgentWeb.showErrorView();
    }
}
