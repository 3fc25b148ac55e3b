/*
 * Stand-in for Umeng share's UMusic (see com.umeng.socialize.ShareAction): a piece of music and the
 * page it opens.
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String url) {
        this.url = url;
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
