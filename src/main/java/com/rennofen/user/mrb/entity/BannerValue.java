/*
 * Holds a banner link target as a route plus its parameters. param values are typed Object, so
 * each caller must cast them, and both fields are null until set.
 */
package com.rennofen.user.mrb.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 广告链接的值：路由和它的参数
 */
public class BannerValue implements Serializable {
    private String router;
    private Map<String, Object> param;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public void setParam(Map<String, Object> param) {
        this.param = param;
    }
}
