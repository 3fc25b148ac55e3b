/*
 * Stand-in for Umeng share's UMEmoji (see com.umeng.socialize.ShareAction): an animated image.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {
    public UMEmoji(Context context, String url) {
        this.url = url;
    }
}
