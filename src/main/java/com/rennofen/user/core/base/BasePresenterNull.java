package com.rennofen.user.core.base;

import com.blankj.utilcode.util.an;
import com.hannesdorfmann.mosby3.mvp.d;
import com.hannesdorfmann.mosby3.mvp.f;

public class BasePresenterNull<V extends f> extends d<V> {

    /**
     * Delegates to an.a with the given resource id.
     */
    public String getResourcesString(int resId){
        return an.a(resId);
    }


}
