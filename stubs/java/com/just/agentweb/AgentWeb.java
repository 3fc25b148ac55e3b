// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a WebView wrapper. with(activity)...go(url)
// puts the WebView (the caller's or a new one) with a progress indicator into the given parent,
// applies the settings, installs the clients (through the settings' WebListenerManager), loads the
// URL, and takes the back key and the activity's life cycle. Downloads go to the Downloader
// library by default.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.download.library.DownloadImpl;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK,
        /** Also removes the WebView's own JavaScript interfaces that pages could misuse. */
        STRICT_CHECK
    }

    private final Activity mActivity;
    private final WebView mWebView;
    private final FrameLayout mWebParent;
    private final ProgressBar mIndicator;
    /**
     * This stub only stores the interceptor for getPermissionInterceptor() and never consults it,
     * whereas AgentWeb asks it before granting page or download permissions.
     */
    private final PermissionInterceptor mPermissionInterceptor;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private View mErrorView;

    private final IUrlLoader mUrlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        @Override
        public void reload() {
            mWebView.reload();
        }
    };

    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        @Override
        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        // Here the WebView is destroyed with the process-wide timers left as onPause set them,
        // whereas AgentWeb first resumes the timers and then clears the WebView.
        @Override
        public void onDestroy() {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    };

    private AgentWeb(CommonBuilder builder) {
        mActivity = builder.activity;
        mPermissionInterceptor = builder.permissionInterceptor;
        mErrorLayout = builder.errorLayout;
        mErrorClickId = builder.errorClickId;
        mWebView = builder.webView != null ? builder.webView : new WebView(mActivity);

        mWebParent = new FrameLayout(mActivity);
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebParent.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicatorColor != null) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.getProgressDrawable().setColorFilter(builder.indicatorColor, PorterDuff.Mode.SRC_IN);
            int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
            mWebParent.addView(mIndicator, new FrameLayout.LayoutParams(-1, height));
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator = null;
        }
        if (builder.layoutParams != null) {
            builder.parent.addView(mWebParent, builder.layoutParams);
        } else {
            builder.parent.addView(mWebParent);
        }

        if (builder.securityType == SecurityType.STRICT_CHECK) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }

        IAgentWebSettings settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWeb(this);
        }
        settings.toSetting(mWebView);

        DefaultWebClient webClient = new DefaultWebClient(mActivity, builder.webViewClient, builder.openOtherPageWays, this);
        WebChromeClient chromeClient = new IndicatorChromeClient(builder.webChromeClient);
        // This stub enqueues every download at once, whereas AgentWeb's default downloader first
        // checks storage permission and lets the PermissionInterceptor refuse the download.
        DownloadListener downloader = new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadImpl.getInstance().with(mActivity).url(url).setEnableIndicator(true).autoOpenIgnoreMD5().enqueue();
            }
        };
        if (settings instanceof WebListenerManager) {
            WebListenerManager manager = (WebListenerManager) settings;
            manager.setWebViewClient(mWebView, webClient);
            manager.setWebChromeClient(mWebView, chromeClient);
            manager.setDownloader(mWebView, downloader);
        } else {
            mWebView.setWebViewClient(webClient);
            mWebView.setWebChromeClient(chromeClient);
            mWebView.setDownloadListener(downloader);
        }
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        // Only the page history is checked here, whereas AgentWeb's handler first lets its event
        // interceptor take the key, for example to leave full-screen video.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    void showErrorView() {
        if (mErrorLayout == -1) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = View.inflate(mActivity, mErrorLayout, null);
            View clickView = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideErrorView();
                        mUrlLoader.reload();
                    }
                });
            }
            mWebParent.addView(mErrorView, new FrameLayout.LayoutParams(-1, -1));
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /** Moves the indicator and hands the calls on to the caller's chrome client. */
    private class IndicatorChromeClient extends WebChromeClient {
        private final WebChromeClient mDelegate;

        IndicatorChromeClient(WebChromeClient delegate) {
            mDelegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (mDelegate != null) {
                mDelegate.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mDelegate != null) {
                mDelegate.onReceivedTitle(view, title);
            }
        }
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            mBuilder.indicatorColor = color;
            return mBuilder;
        }

        public CommonBuilder closeIndicator() {
            mBuilder.indicatorColor = null;
            return mBuilder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        Integer indicatorColor;
        IAgentWebSettings settings;
        PermissionInterceptor permissionInterceptor;
        int errorLayout = -1;
        int errorClickId = -1;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        WebView webView;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            settings = agentWebSettings;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            permissionInterceptor = interceptor;
            return this;
        }

        /** layoutRes is shown over the page when its main frame fails; a tap on clickViewId (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebView(WebView view) {
            webView = view;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /** Everything is set up in createAgentWeb already. */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                mAgentWeb.getUrlLoader().loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}
