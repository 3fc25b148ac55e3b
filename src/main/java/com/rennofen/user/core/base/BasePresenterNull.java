/*
 * Mosby presenter base with no extra state; its only addition is a helper that looks up a string
 * resource by id through StringUtils.
 */
package com.rennofen.user.core.base;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public class BasePresenterNull<V extends MvpView> extends MvpBasePresenter<V> {

    /**
     * Delegates to StringUtils.getString with the given resource id.
     */
    public String getResourcesString(int resId){
        return StringUtils.getString(resId);
    }


}
