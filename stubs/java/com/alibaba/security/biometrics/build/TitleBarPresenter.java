/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): the title bar's presenter.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.TitleBarWidget;

public class TitleBarPresenter {
    public final TitleBarWidget widget;

    public TitleBarPresenter(TitleBarWidget widget) {
        this.widget = widget;
    }
}
