/*
 * Extends the library's standard video player so that an optional callback is told each time
 * playback logic starts; the three constructors only pass their arguments to the parent.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表中的视频播放器：开始播放时通知 OnSuperPlayerViewCallback（用于提交足迹）
 */
public class CustomizeListGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * When null, startPlayLogic goes straight to the parent with no notification.
     */
    private OnSuperPlayerViewCallback mPlayerViewCallback;

    public CustomizeListGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomizeListGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomizeListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    /**
     * The callback hears of the start before the player prepares the video.
     */
    @Override
    public void startPlayLogic() {
        if (mPlayerViewCallback != null) {
            mPlayerViewCallback.onStartPlayLogic();
        }
        super.startPlayLogic();
    }

    /**
     * Single-method hook called from startPlayLogic; it carries no arguments, so it does not say
     * which player started.
     */
    public interface OnSuperPlayerViewCallback {
        void onStartPlayLogic();
    }
}
