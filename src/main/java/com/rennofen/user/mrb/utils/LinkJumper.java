/*
 * Dispatches an in-app link by its action type. PAGE values open ARouter routes, either from a
 * JSON object carrying a router path and parameters or from a plain path. URL values open the
 * browser route with a title, and MINIPROGRAM values launch a WeChat mini program. Banner clicks
 * feed the banner's action, Android value and title into the same openLink path. An empty value or
 * an unknown action does nothing.
 */
package com.rennofen.user.mrb.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.BannerValue;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * APP内链跳转
 */
public class LinkJumper {
    public static void jumpToBanner(Context context, HomeIndexEntity.BannerBean bean) {
        openLink(context, bean.getAction(), bean.getAndroidValue(), bean.getTitle());
    }

    public static void openLinkWithFlag(Context context, String action, String androidValue, String title, int flag) {
        openLink(context, action, androidValue, title);
    }

    public static void openLink(Context context, String action, String androidValue, String title) {
        // A missing value ends the call before the action is examined.
        if (StringUtils.isEmpty(androidValue)) return;
        switch (action) {
            case "PAGE":
                if (androidValue.startsWith("{")) {
                    try {
                        Map<String, String> vMap;
                        BannerValue bannerValue = GsonUtils.fromJson(
                                androidValue,
                                new TypeToken<BannerValue>() {
                                }.getType());
                        if (bannerValue == null) return;

                        // The param object is serialized back to JSON and parsed again as a string
                        // map, so each entry lands in the Bundle as a String extra.
                        vMap = GsonUtils.fromJson(
                                GsonUtils.toJson(bannerValue.getParam()),
                                new TypeToken<Map<String, String>>() {
                                }.getType());

                        Bundle bundle = new Bundle();
                        for (String key : vMap.keySet()) {
                            bundle.putString(key, vMap.get(key));
                        }
                        // Only routes starting with a slash are navigated; any parse or navigation
                        // exception is printed and the link is dropped.
                        if (bannerValue.getRouter().startsWith("/")) {
                            RouterUtils.navigateWithBundle(context, bannerValue.getRouter(), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (androidValue.startsWith("/")) {
                    // Two fixed paths are redirected to the same /home/superbrand route, told
                    // apart by the int extra type, 1 or 2; every other path is navigated as is.
                    if(StringUtils.equals(androidValue,"/home/superBrand")){
                        ARouter.getInstance().build("/home/superbrand")
                                .withInt("type",1)
                                .navigation();
                    } else if(StringUtils.equals(androidValue,"/home/popularity")){
                        ARouter.getInstance().build("/home/superbrand")
                                .withInt("type",2)
                                .navigation();
                    } else
                        ARouter.getInstance().build(androidValue).navigation(context);
                }
                break;
            case "URL":
                ARouter.getInstance().build("/home/browser")
                        .withString("url", androidValue)
                        .withString("title", title)
                        .navigation();
                break;
            case "MINIPROGRAM":
                String userName = "";
                String path = "";
                try {
                    // A value that fails to parse leaves userName empty, so no launch happens;
                    // path may end up null.
                    Map<String, String> value = GsonUtils.fromJson(
                            androidValue,
                            new TypeToken<Map<String, String>>() {
                            }.getType()
                    );

                    userName = value.get("userName");
                    path = value.get("path");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!StringUtils.isEmpty(userName)) {
                    launchMiniProgram(context, userName, path);
                }
                break;
            default:
                break;
        }
    }

    private static void launchMiniProgram(Context context, String userName, String path) {
        // Builds a request for the release version of the mini program identified by userName,
        // opening the page at path, and sends it through the WeChat API.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
