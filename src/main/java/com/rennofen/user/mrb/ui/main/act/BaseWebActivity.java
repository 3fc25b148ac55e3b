/*
 * Hosts a map picker web page and turns its final redirect into a location result. initView
 * enables JavaScript and DOM storage and sends every URL load through onPicked. obtainData then
 * loads the picker, with the key and the callback address taken from string resources. onPicked
 * matches against the same back-URL resource that obtainData sends, so the two stay in step. Back
 * presses walk the WebView history before leaving the page, and onDestroy releases the WebView.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.LocationModel;
import com.hwangjr.rxbus.RxBus;

/**
 * 地图选点网页：页面选好位置后跳回约定的回调地址，这里取出名称、地址和经纬度，
 * 经 BUS_TAG_SELECT_LOCATION 交给打开本页的界面，然后关闭。
 */
@Route(path = "/home/base_web_map")
public class BaseWebActivity extends BaseTopActivity<ActivityView, ViewTypePresenter<ActivityView>> {

    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(findViewById(R.id.title_bar));
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // When onPicked returns true, the WebView does not load the callback address. Any other
        // URL returns false and loads normally.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onPicked(url);
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        String backUrl = getString(R.string.map_picker_back_url);
        // Key and backurl are percent-encoded with Uri.encode, so reserved characters such as ? or
        // & inside them cannot split the outer query string.
        String url = getString(R.string.map_picker_url) + "?search=1&type=0&referer=mrb"
                + "&key=" + Uri.encode(getString(R.string.map_picker_key))
                + "&backurl=" + Uri.encode(backUrl);
        mWebView.loadUrl(url);
    }

    /**
     * 选点页跳转到回调地址时带着 name、addr、city 和 latng（"纬度,经度"）。
     *
     * @return 是否是回调地址（是则不再加载）
     */
    final boolean onPicked(String url) {
        // This is a prefix match on the same resource string that obtainData sent as backurl. A
        // null URL or any other URL is left to the WebView.
        if (url == null || !url.startsWith(getString(R.string.map_picker_back_url))) {
            return false;
        }
        Uri uri = Uri.parse(url);
        LocationModel location = new LocationModel();
        location.setName(uri.getQueryParameter("name"));
        location.setAddr(uri.getQueryParameter("addr"));
        location.setCity(uri.getQueryParameter("city"));
        String latng = uri.getQueryParameter("latng");
        // Expects "lat,lng". For example, "31.2,121.5" gives latitude 31.2 and longitude 121.5.
        // Latitude is set first, so if only the second number fails to parse, the latitude stays
        // set.
        if (!TextUtils.isEmpty(latng) && latng.contains(",")) {
            String[] parts = latng.split(",");
            try {
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
            } catch (NumberFormatException e) {
                // 坐标无法识别时只带名称和地址
            }
        }
        // The model is posted before finish(). A query parameter missing from the URL arrives as a
        // null field.
        RxBus.get().post("BUS_TAG_SELECT_LOCATION", location);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public ViewTypePresenter<ActivityView> createPresenter() {
        return new ViewTypePresenter<>();
    }
}
