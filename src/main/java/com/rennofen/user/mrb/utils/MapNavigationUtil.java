package com.rennofen.user.mrb.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

/**
 * 导航：把起点和终点交给手机上的地图应用
 */
public class MapNavigationUtil {

    private MapNavigationUtil() {
    }

    /**
     * Opens a map app on the destination (geo: link with the place name as label); the start point
     * is the current location. Without a map app a toast tells so.
     */
    public static void navigateToLocation(Activity activity, double fromLat, double fromLng, String fromName,
                                          double toLat, double toLng, String toName) {
        if (activity == null) {
            return;
        }
        String label = TextUtils.isEmpty(toName) ? "" : "(" + Uri.encode(toName) + ")";
        String uri = String.format(Locale.US, "geo:%f,%f?q=%f,%f%s", toLat, toLng, toLat, toLng, label);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showShort("请先安装地图应用");
            return;
        }
        activity.startActivity(Intent.createChooser(intent, "选择地图"));
    }
}
