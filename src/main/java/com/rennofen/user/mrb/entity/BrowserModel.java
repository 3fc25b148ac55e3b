/*
 * Carries the native route an H5 page asks to open. router is null until set.
 */
package com.rennofen.user.mrb.entity;

import java.io.Serializable;

/**
 * H5 页面要求打开的原生路由
 */
public class BrowserModel implements Serializable {
    private String router;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
