/*
 * Eagerly created singleton that resolves string resource ids through the context given to
 * setContext, which must run before getString2 is called with a nonzero id.
 */
package com.rennofen.user.core.utils;

import android.content.Context;

/**
 * 通过资源id获取字符串
 */
public class StringResourceUtil {
    private static StringResourceUtil instance = new StringResourceUtil();
    private Context context;

    private StringResourceUtil(){}

    /**
     * 获取单例
     */
    public static StringResourceUtil getInstance(){
        return instance;
    }

    /**
     * 设置context
     */
    public void setContext(Context context){
        this.context = context;
    }

    public String getString2(int resId){
        // Id 0 returns an empty string without touching the context.
        if(resId == 0)
            return "";
        return context.getResources().getString(resId);
    }
}
