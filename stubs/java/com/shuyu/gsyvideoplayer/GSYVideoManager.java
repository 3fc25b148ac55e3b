// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer.GSYVideoManager): keeps
// the one player that is playing, as the library does; there is no media player behind it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static WeakReference<GSYVideoView> sListener = new WeakReference<>(null);

    /** The player that holds the (stand-in) media player, or null. */
    public static GSYVideoView listener() {
        return sListener.get();
    }

    public static void setListener(GSYVideoView listener) {
        sListener = new WeakReference<>(listener);
    }

    /** Stops whatever plays and puts its player back to the normal state. */
    public static void releaseAllVideos() {
        GSYVideoView current = listener();
        setListener(null);
        if (current != null) {
            current.onCompletion();
        }
    }

    public static void onPause() {
        GSYVideoView current = listener();
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoView current = listener();
        if (current != null) {
            current.onVideoResume();
        }
    }
}
