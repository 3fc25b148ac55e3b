/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served by any registry). Sign-in
 * through a platform is a service that is not rebuilt: it needs the platform's app, and even with the
 * app present the stand-in has no platform SDK to ask, so getPlatformInfo ends in onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code of getPlatformInfo. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, ShareAction.unavailable(activity, platform));
    }
}
