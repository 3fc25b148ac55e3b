/*
 * Registers the app's single navigation interceptor, AppInterceptor, with the routing library. The
 * integer key is the interceptor's priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.rennofen.user.mrb.interceptor.AppInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {

    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        // The library rejects two interceptors with the same priority key.
        interceptors.put(1, AppInterceptor.class);
    }
}
