/*
 * Stand-in for Umeng share's UMVideo (see com.umeng.socialize.ShareAction): a video page.
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        this.url = url;
    }
}
