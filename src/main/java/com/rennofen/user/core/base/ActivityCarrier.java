/*
 * Carries a screen launch that a login check held back, so it can be replayed once the user has
 * logged in. It is Parcelable so it can travel as an Intent or route extra under
 * INTERCEPTOR_INVOKER. ActivityInterceptor builds one from an Activity class, and invoke replays
 * it: through ARouter when a path is set, otherwise by starting the class by name.
 */
package com.rennofen.user.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 被拦截的页面跳转：记下目标（路由路径或 Activity 类名）和参数，登录成功后由 invoke 重新发起
 * （登录页从 Intent 的 "INTERCEPTOR_INVOKER" 中取出）
 */
public class ActivityCarrier implements Parcelable {

    /**
     * ActivityInterceptor puts the carrier on the login route with withParcelable under this key.
     */
    public static final String INTERCEPTOR_INVOKER = "INTERCEPTOR_INVOKER";

    /**
     * One of path and className is set: path for an ARouter route, className for a screen started
     * by class.
     */
    private final String path;
    private final String className;
    private final Bundle extras;

    public ActivityCarrier(String path, Bundle extras) {
        this(path, null, extras);
    }

    public ActivityCarrier(Class<?> activityClass, Bundle extras) {
        this(null, activityClass.getName(), extras);
    }

    private ActivityCarrier(String path, String className, Bundle extras) {
        this.path = path;
        this.className = className;
        // The bundle is copied, so later changes to the caller's bundle do not alter the replayed
        // launch. A null bundle becomes an empty one, so invoke never passes null extras.
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
    }

    protected ActivityCarrier(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: path, className, then the
        // bundle. Changing one order without the other mixes the fields up.
        path = in.readString();
        className = in.readString();
        // Passing this class's loader lets the bundle rebuild app-defined Parcelable values. A
        // null bundle is again replaced by an empty one.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        extras = bundle == null ? new Bundle() : bundle;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * 重新发起被拦截的跳转
     */
    public void invoke(Context context) {
        // The path takes precedence when both are set; when neither is set, nothing is started.
        if (!TextUtils.isEmpty(path)) {
            ARouter.getInstance().build(path).with(extras).navigation(context);
        } else if (!TextUtils.isEmpty(className)) {
            Intent intent = new Intent();
            intent.setClassName(context, className);
            intent.putExtras(extras);
            // A non-Activity context, such as the application context, has no task to start into,
            // so Android requires FLAG_ACTIVITY_NEW_TASK there.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(className);
        dest.writeBundle(extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityCarrier> CREATOR = new Creator<ActivityCarrier>() {
        @Override
        public ActivityCarrier createFromParcel(Parcel in) {
            return new ActivityCarrier(in);
        }

        @Override
        public ActivityCarrier[] newArray(int size) {
            return new ActivityCarrier[size];
        }
    };
}
