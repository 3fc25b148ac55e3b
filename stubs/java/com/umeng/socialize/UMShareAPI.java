/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served by any registry). Sign-in
 * through a platform is a service that is not rebuilt: getPlatformInfo answers, on the main thread
 * as the SDK does, with the platform user that the settings give (the wechat_stub_* string
 * resources: openId, unionId, nickname, gender, avatar), under the keys the SDK reports them by.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rennofen.user.mrb.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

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

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> user = new HashMap<>();
        user.put("openid", activity.getString(R.string.wechat_stub_open_id));
        user.put("uid", activity.getString(R.string.wechat_stub_union_id));
        user.put("name", activity.getString(R.string.wechat_stub_nickname));
        user.put("gender", activity.getString(R.string.wechat_stub_gender));
        user.put("iconurl", activity.getString(R.string.wechat_stub_avatar));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, user);
            }
        });
    }
}
