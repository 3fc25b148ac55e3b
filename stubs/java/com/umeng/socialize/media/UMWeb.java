/*
 * Stand-in for Umeng share's UMWeb (see com.umeng.socialize.ShareAction): a web page.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
