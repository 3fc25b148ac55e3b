/*
 * Shows a web page in a BridgeWebView wrapped by AgentWeb, and lets the page call native actions
 * through named JS bridge handlers. The router fills url and title. initView sets up the title
 * bar's share and refresh icons and the load state. obtainData then trims url, builds the WebView,
 * starts loading and registers the handlers. Several handlers keep the page's callback in a field
 * so it can be answered later, either from the UMeng share listener or when the token is re-sent
 * after a refresh; onDestroy clears the share, token and login callbacks. The token is only given
 * to pages whose current host is in a fixed list.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.constants.WebUrlConstants;
import com.rennofen.user.mrb.entity.AdverstingShareEntity;
import com.rennofen.user.mrb.entity.BrowserModel;
import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.rennofen.user.mrb.ui.main.DefaultDownloadImpl;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.kingja.loadsir.callback.Callback;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;

@Route(path = "/home/browser")
public class BrowserActivity extends BaseTopActivity {
    /**
     * Null until obtainData builds it, so reload, key handling and the lifecycle methods all check
     * for null first.
     */
    private AgentWeb mAgentWeb;
    /**
     * Created in obtainData and handed to AgentWeb as its WebView. isOwnPage reads its current
     * URL, which can differ from url once the page has navigated elsewhere.
     */
    private BridgeWebView mBridgeWebView;
    /**
     * The last navigateTo payload; its router path is the route that gets opened.
     */
    private BrowserModel bean;
    private CallBackFunction function;
    /**
     * Callback from the page's openShare call. It is answered "success" when sharing finishes, or
     * null on error, on cancel, or when no share data exists.
     */
    private CallBackFunction mGetShareFunction;
    /**
     * Callback from getUserToken. It is kept so callBackTokencode can answer it again after a
     * login refresh, not only on the first request.
     */
    private CallBackFunction mGetTokenfunction;
    private CallBackFunction mGetUsertoLoginFunction;
    /**
     * The title bar's right custom view, which holds the share and refresh icons. It is set in
     * initView, so the menu handlers rely on initView having run.
     */
    View rlRightTitlerview;
    ImageView ivShare;
    ImageView ivRefresh;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @Autowired
    String title;
    @Autowired
    String url;
    /**
     * Share data from updateShareInfo. It stays null until the page sends it, and until then
     * openShare answers null instead of sharing.
     */
    AdverstingShareEntity mShareDetailModel;
    /**
     * Copied from the session in initView; a value of 1 makes the right side and the refresh icon
     * visible from the start. onDestroy stores 0 back into the session.
     */
    private int isAdversting = 0;

    /**
     * navigateTo: blank data returns without answering the page. Otherwise the JSON is read into
     * bean, its router path is opened through ARouter and this page finishes.
     */
    private BridgeHandler mHandlerNavigateTo = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            LogUtils.e("getUserToken handler data = " + data);
            BrowserActivity.this.function = function;
            if (StringUtils.isTrimEmpty(data)) {
                return;
            }
            BrowserActivity.this.bean = GsonUtils.fromJson(data, BrowserModel.class);
            switch (BrowserActivity.this.bean.getRouter().hashCode()) {
            }
            ARouter.getInstance().build(BrowserActivity.this.bean.getRouter()).navigation();
            BrowserActivity.this.finish();
        }
    };

    /**
     * getUserToken: the data is only logged. The reply comes from callBackTokencode, which needs
     * mGetTokenfunction to be set first, hence the order of these two lines.
     */
    private BridgeHandler mHandlerGetTokenCode = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            LogUtils.e("getUserToken handler data = " + data);
            BrowserActivity.this.mGetTokenfunction = function;
            BrowserActivity.this.callBackTokencode();
        }
    };

    /**
     * closeWindow ignores the data, gives the page a null reply and then finishes the activity.
     */
    private BridgeHandler mHandlerClosePage = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            LogUtils.e("mHandlerClosePage handler data = " + data);
            function.onCallBack(null);
            BrowserActivity.this.finish();
        }
    };

    /**
     * openShare: with share data present, the result arrives later through sharePerson's listener;
     * without it, the page gets null at once.
     */
    private BridgeHandler mHandlerShareH5 = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            LogUtils.e("mHandlerShareH5 handler data = " + data);
            BrowserActivity.this.mGetShareFunction = function;
            if (BrowserActivity.this.mShareDetailModel != null) {
                BrowserActivity.this.sharePerson(BrowserActivity.this.mShareDetailModel);
            } else {
                BrowserActivity.this.mGetShareFunction.onCallBack(null);
            }
        }
    };

    /**
     * updateShareInfo: blank data is ignored and the page gets no reply. Otherwise the parsed data
     * replaces any earlier share data and the page gets null.
     */
    private BridgeHandler mHandlerRefreshShare = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            LogUtils.e("mHandlerRefreshShare handler data = " + data);
            if (StringUtils.isTrimEmpty(data)) {
                return;
            }
            BrowserActivity.this.mShareDetailModel = GsonUtils.fromJson(data, AdverstingShareEntity.class);
            function.onCallBack(null);
        }
    };

    /**
     * hideMenuItems hides only the share icon and still makes the right title view visible, so the
     * refresh icon keeps whatever visibility initView gave it.
     */
    private BridgeHandler mHandlerHideMenues = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            LogUtils.e("mHandlerHideMenues handler data = " + data);
            function.onCallBack(null);
            BrowserActivity.this.ivShare.setVisibility(View.GONE);
            rlRightTitlerview.setVisibility(View.VISIBLE);

        }
    };

    /**
     * showMenuItems shows the share icon and the right title view; as with hideMenuItems, the
     * refresh icon is left untouched.
     */
    private BridgeHandler mHandlerShowMenues = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            LogUtils.e("mHandlerShowMenues handler data = " + data);
            function.onCallBack(null);
            BrowserActivity.this.ivShare.setVisibility(View.VISIBLE);
            rlRightTitlerview.setVisibility(View.VISIBLE);
        }
    };

    /**
     * toLogin: with no session token it opens the login route. With a token it calls
     * onRefreshWebView, which re-sends the token to any stored getUserToken callback and then
     * reloads. A null callback makes the call do nothing.
     */
    private BridgeHandler mGetUsertoLogin = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            BrowserActivity.this.mGetUsertoLoginFunction = function;
            if (function != null) {
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                } else {
                    onRefreshWebView("");
                }
            }
        }
    };

    /**
     * Sets the title bar text to the page's own title, falling back to the routed title when the
     * page's title is blank; for example, a page titled "  " shows title. Both branches behave the
     * same, except that the non-ad branch checks titlebar for null first.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            super.onReceivedTitle(view, receivedTitle);
            if (isAdversting == 1) {
                if (!StringUtils.isTrimEmpty(receivedTitle)) {
                    titlebar.getCenterTextView().setText(receivedTitle);
                } else {
                    titlebar.getCenterTextView().setText(title);
                }
            } else {
                if (titlebar != null) {
                    if (!StringUtils.isTrimEmpty(receivedTitle)) {
                        titlebar.getCenterTextView().setText(receivedTitle);
                    } else {
                        titlebar.getCenterTextView().setText(title);
                    }
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    /**
     * Returns false for every request, which AgentWeb takes as not intercepting, so permission
     * requests go ahead.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The icons live inside the title bar's right custom view, so they are looked up there
        // rather than in the activity layout.
        rlRightTitlerview = titlebar.getRightCustomView();
        ivShare = rlRightTitlerview.findViewById(R.id.iv_share);
        ivRefresh = rlRightTitlerview.findViewById(R.id.iv_refresh);
        isAdversting = UserSessionUtils.getHomeAdvertising();
        if (isAdversting == 1) {//广告
            rlRightTitlerview.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.VISIBLE);
        } else {
            rlRightTitlerview.setVisibility(View.GONE);
            ivRefresh.setVisibility(View.GONE);
        }
        // The load service wraps llContent. Tapping its reload view calls reload, which does
        // nothing until AgentWeb exists.
        setLoadService(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                BrowserActivity.this.reload();
            }
        }, MrbApplication.getInstance().getLoadConverter());
        // 初始化状态
        showLoadWithConvertor(4);
        ivShare.setOnClickListener(new BrowserShareClickListener(this));
        ivRefresh.setOnClickListener(new BrowserReloadClickListener(this));
    }

    @Override
    public void obtainData() {
        // url is trimmed before anything reads it, so the ".apk" test and go(url) below both use
        // the trimmed value.
        initUrl();
        mBridgeWebView = new BridgeWebView(getContextActivity());
        // Replaces the default user agent entirely; with version name 2.3.1 it becomes "Mrb/2.3.1
        // Android".
        String userAgent = "Mrb/" + com.xuexiang.xupdate.utils.UpdateUtils.getVersionName(this) + " Android";
        mBridgeWebView.getSettings().setUserAgentString(userAgent);
        // Each page start, including reloads and in-page navigation, puts the load service back
        // into state 4.
        BridgeWebViewClient webViewClient = new BridgeWebViewClient(mBridgeWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadWithConvertor(4);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // url here is the activity's start URL, not the URL of the failing request. So for
                // an .apk start URL, every error keeps state 4 instead of showing state 3.
                if (url.indexOf(".apk") > -1) {
                    showLoadWithConvertor(4);
                } else {
                    showLoadWithConvertor(3);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        if (url.indexOf(".apk") > -1) {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(getResources().getColor(R.color.colorAccent))
                    .setAgentWebWebSettings(getSettings())
                    .setPermissionInterceptor(mPermissionInterceptor)
                    .setMainFrameErrorView(R.layout.layout_loading, -1)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                    .setWebViewClient(webViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .setWebView(mBridgeWebView)
                    /* 启用严格模式 */
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .createAgentWeb()
                    .ready()
                    .go(url);
            ToastUtils.showLong("应用请求下载中，请稍后");
        } else {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(llContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(getResources().getColor(R.color.colorAccent))
                    .setAgentWebWebSettings(getSettings())
                    .setPermissionInterceptor(mPermissionInterceptor)
                    .setMainFrameErrorView(R.layout.layout_error, R.id.errorView)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                    .setWebViewClient(webViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .setWebView(mBridgeWebView)
                    /* 启用严格模式 */
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
        //动态注册
        mBridgeWebView.registerHandler("openShare", mHandlerShareH5);
        // These names are what the page calls through the bridge. They are registered after
        // go(url) has started the load.
        mBridgeWebView.registerHandler("updateShareInfo", mHandlerRefreshShare);
        mBridgeWebView.registerHandler("hideMenuItems", mHandlerHideMenues);
        mBridgeWebView.registerHandler("showMenuItems", mHandlerShowMenues);
        mBridgeWebView.registerHandler("getUserToken", mHandlerGetTokenCode);
        mBridgeWebView.registerHandler("toLogin", mGetUsertoLogin);
        mBridgeWebView.registerHandler("closeWindow", mHandlerClosePage);
        mBridgeWebView.registerHandler("navigateTo", mHandlerNavigateTo);
    }

    /**
     * 回调登录信息
     */
    private void callBackTokencode() {
        // Nothing is sent unless a callback is stored. A blank token or a foreign host gets null;
        // otherwise the page receives a JSON object with the keys token, uid and mobile.
        if (mGetTokenfunction != null) {
            LoginUserEntity enity = UserSessionUtils.getLoginUser();
            HashMap map = new HashMap();
            // 不是应用自己的页面, 同游客一样不给登录信息
            if (StringUtils.isTrimEmpty(UserSessionUtils.getToken()) || !isOwnPage()) {
                mGetTokenfunction.onCallBack(null);
            } else {
                map.put("token", UserSessionUtils.getToken());
                map.put("uid", enity.getUid());
                map.put("mobile", enity.getMobile());
                mGetTokenfunction.onCallBack(GsonUtils.toJson(map));
            }
        }
    }

    /**
     * 当前页面(包括从打开的地址跳到别处后的页面)的域名是否为应用自己页面的域名: WebUrlConstants中的页面,
     * 以及注销账号页(AccountSecurityActivity)和安心服务反馈页(FeedbackClickSpan)
     */
    private boolean isOwnPage() {
        String host = Uri.parse(String.valueOf(mBridgeWebView.getUrl())).getHost();
        for (String page : new String[]{WebUrlConstants.answerPageUrl, WebUrlConstants.occupationApplyUrl, WebUrlConstants.shopApplyUrl,
                WebUrlConstants.businessAppUrl, WebUrlConstants.videoShareUrl, WebUrlConstants.beauticianShareUrl, WebUrlConstants.storeServiceFeedbackUrl,
                WebUrlConstants.article1Url, WebUrlConstants.article2Url, WebUrlConstants.article3Url, WebUrlConstants.article4Url,
                WebUrlConstants.article6Url, WebUrlConstants.article9Url, WebUrlConstants.cancelAccountUrl,
                "https://www.app.example/article/cancel-account/", "https://www.shop.example/store-service-feedback/"}) {
            if (StringUtils.equals(host, Uri.parse(page).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Package-visible so the load-service reload and onRefreshWebView can call it. It does nothing
     * before obtainData has built AgentWeb.
     */
    final void reload() {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().reload();
        }
    }

    /**
     * Needs url to be non-null, since trim is called on it; the router sets url from the "url"
     * extra.
     */
    private void initUrl() {
        url = url.trim();
    }

    /**
     * 键盘事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to go back in its history; only a key it does
        // not consume falls through to the default handling.
        if (mAgentWeb != null) {
            return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The WebView is paused here, and resumed in onResume, before the activity's own callback
        // runs; in onDestroy it is torn down after super.onDestroy.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mGetUsertoLoginFunction != null) {
            mGetUsertoLoginFunction = null;
        }
        if (mGetShareFunction != null) {
            mGetShareFunction = null;
        }
        if (mGetTokenfunction != null) {
            mGetTokenfunction = null;
        }
        // Resets the session's ad flag to 0, so the next browser page starts in non-ad mode unless
        // the flag is set again.
        UserSessionUtils.saveHomeAdvertising(0);
    }

    /**
     * Entry point for the bus event and for toLogin; the data is ignored. The token is re-sent
     * first, so the stored getUserToken callback is answered before the page reloads.
     */
    @Subscribe(tags = {
            @Tag("H5_REFRESH_WEBVIEW")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefreshWebView(String data) {
        callBackTokencode();
        reload();
    }

    @Subscribe(tags = {
            @Tag("H5_ADVERSTING_WEBVIEW")
    }, thread = EventThread.MAIN_THREAD)
    public void onShowTitlerWebView(String data) {
    }

    /**
     * A null model does nothing and leaves mGetShareFunction unanswered. The listener answers the
     * page "success" on a result and null on error or cancel, each with a toast.
     */
    final void sharePerson(AdverstingShareEntity shareDetailModel) {
        if (shareDetailModel != null) {
            UMengShare.shareWebPageWithThumb(this, shareDetailModel.getLink(), shareDetailModel.getTitle(), shareDetailModel.getDesc(), shareDetailModel.getImgUrl(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功");
                    if (mGetShareFunction != null) {
                        mGetShareFunction.onCallBack("success");
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享失败");
                    if (mGetShareFunction != null) {
                        mGetShareFunction.onCallBack(null);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("分享取消");
                    if (mGetShareFunction != null) {
                        mGetShareFunction.onCallBack(null);
                    }
                }
            });
        }
    }

    /**
     * Returns a new settings object on each call. bindAgentWebSupport must run before
     * setDownloader, because the downloader reads the bound AgentWeb's permission interceptor.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            // 使用自定义的下载实现处理 WebView 的下载请求
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // Wraps WebView downloads in DefaultDownloadImpl, using the activity context and
                // the bound AgentWeb's permission interceptor; how requests are built and queued
                // is overridden below.
                return super.setDownloader(webView, new DefaultDownloadImpl(getContextActivity(), webView, mAgentWeb.getPermissionInterceptor()) {
                    @Override
                    protected ResourceRequest createResourceRequest(String url) {
                        return com.download.library.DownloadImpl.getInstance()
                                .with(getContextActivity())
                                .url(url)
                                .quickProgress()
                                .addHeader("", "")
                                .setEnableIndicator(true)
                                .autoOpenIgnoreMD5()
                                .setRetry(5)
                                .setBlockMaxTime(100000L);
                    }

                    @Override
                    protected void taskEnqueue(ResourceRequest requestBuild) {
                        requestBuild.enqueue(new com.download.library.DownloadListenerAdapter() {
                            @Override
                            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                            }

                            @Override
                            @DownloadingListener.MainThread
                            public void onProgress(String url, long loaded, long length, long usedTime) {
                                super.onProgress(url, loaded, length, usedTime);
                            }

                            @Override
                            public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                return super.onResult(throwable, path, url, extra);
                            }
                        });
                    }
                });
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }
}
