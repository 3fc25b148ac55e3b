/*
 * Contract for screens: supply a layout resource, initialise views and data from an optional saved
 * state, and report whether to register with an event bus.
 */
package com.rennofen.user.core.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

public interface BaseViewInit {

    @LayoutRes
    int getLayoutId();

    void initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    boolean isRegisterEventBus();
}
