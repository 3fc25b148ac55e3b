package com.rennofen.user.mrb.manager;

import android.content.Context;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;

/**
 * 新手引导（HighLight）的统一配置：半透明遮罩、拦截点击、逐个显示引导，点击进入下一个，
 * 最后一个之后移除（回调 OnRemoveCallback）
 */
public class HighLightManager {

    private static final int MASK_COLOR = 0xCC000000;

    private static volatile HighLightManager instance;

    private HighLightManager() {
    }

    public static HighLightManager getInstance() {
        if (instance == null) {
            synchronized (HighLightManager.class) {
                if (instance == null) {
                    instance = new HighLightManager();
                }
            }
        }
        return instance;
    }

    /**
     * A tap on the mask shows the next step; a caller that sets its own click callback replaces
     * this one and calls next() itself.
     */
    public HighLight createHighLight(Context context) {
        final HighLight highLight = new HighLight(context)
                .intercept(true)
                .maskColor(MASK_COLOR)
                .autoRemove(false)
                .enableNext();
        highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                highLight.next();
            }
        });
        return highLight;
    }

    /**
     * 同 createHighLight
     */
    public HighLight create(Context context) {
        return createHighLight(context);
    }

    /**
     * 同 createHighLight
     */
    public HighLight newHighLight(Context context) {
        return createHighLight(context);
    }
}
