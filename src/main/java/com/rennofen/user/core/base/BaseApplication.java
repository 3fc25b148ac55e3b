/*
 * Application base that passes the system's onTrimMemory and onLowMemory signals to ImageHelper
 * after the framework's own handling.
 */
package com.rennofen.user.core.base;

import android.app.Application;

import com.rennofen.user.core.image.ImageHelper;

public class BaseApplication extends Application {

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageHelper.onTrimMemory(this, level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageHelper.onLowMemory(this);
    }
}
