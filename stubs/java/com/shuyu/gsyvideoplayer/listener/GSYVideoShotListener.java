// Stand-in for GSYVideoPlayer's GSYVideoShotListener (com.shuyu.gsyvideoplayer.listener).
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    /** bitmap is null when no shot could be taken. */
    void getBitmap(Bitmap bitmap);
}
