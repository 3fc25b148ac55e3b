/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served by any registry; see
 * com.umeng.socialize.ShareAction): the platforms the app offers, with the app each one needs.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    SINA("新浪微博", "com.sina.weibo");

    private final String label;
    private final String appPackage;

    SHARE_MEDIA(String label, String appPackage) {
        this.label = label;
        this.appPackage = appPackage;
    }

    public String getLabel() {
        return label;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
