// Stand-in for GSYVideoPlayer's GSYVideoShotSaveListener (com.shuyu.gsyvideoplayer.listener).
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
