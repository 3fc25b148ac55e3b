/*
 * Turns download requests from a web page into queued download tasks. onDownloadStart checks the
 * activity, then lets the interceptor veto on the storage permission, then builds and enqueues a
 * request, and subclasses can override those last two steps.
 */
package com.rennofen.user.mrb.ui.main;

import android.Manifest;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;
import com.just.agentweb.PermissionInterceptor;

/**
 * 网页下载：页面发起的下载交给下载库排队，调用方可改写请求的生成与入队。
 */
public class DefaultDownloadImpl implements DownloadListener {

    /**
     * The single permission handed to the interceptor along with the URL and the action name.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected final Activity mActivity;
    protected final WebView mWebView;
    private final PermissionInterceptor mPermissionInterceptor;

    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        this.mActivity = activity;
        this.mWebView = webView;
        this.mPermissionInterceptor = permissionInterceptor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A missing or finishing activity drops the request, because the request is built with
        // that activity.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // 拦截器拒绝时不下载
        if (mPermissionInterceptor != null && mPermissionInterceptor.intercept(url, STORAGE, "download")) {
            return;
        }
        taskEnqueue(createResourceRequest(url));
    }

    protected ResourceRequest createResourceRequest(String url) {
        // Builds the request from the activity and URL alone, so an override can add settings
        // before it is enqueued.
        return DownloadImpl.getInstance().with(mActivity).url(url);
    }

    protected void taskEnqueue(ResourceRequest requestBuild) {
        requestBuild.enqueue();
    }
}
