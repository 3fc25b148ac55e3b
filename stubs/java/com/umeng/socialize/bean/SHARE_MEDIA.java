/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize, not served by any registry; see
 * com.umeng.socialize.ShareAction): the platforms the app offers, with the label the board shows.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间"),
    SINA("新浪微博");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
