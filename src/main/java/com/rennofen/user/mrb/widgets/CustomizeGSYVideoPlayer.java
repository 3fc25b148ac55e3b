/*
 * Customizes the GSY video player base class with its own layout and a reduced UI: the start
 * button is shown on pause and hidden on entering the normal or playing state, and the thumbnail
 * stays until 500 ms after playback begins. While the seek bar is dragged, a time row replaces a
 * title row. Several state and gesture hooks are empty, so those states change nothing on screen.
 * A double tap goes to a callback set through setPlayerViewCallback, a single tap acts as a click
 * on the start button, and screenshot and frame-saving calls go to the render proxy of the current
 * player.
 */
package com.rennofen.user.mrb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;

public class CustomizeGSYVideoPlayer extends GSYVideoPlayer{


    protected TextView mTvPublisher;        //发布者
    private OnSuperPlayerViewCallback mPlayerViewCallback;

    /**
     * Posted from changeUiToPlayingShow and cancelled in changeUiToNormal; both use
     * mThumbImageViewLayout, so removeCallbacks finds the same post.
     */
    private final Runnable mHideThumbRunnable = new Runnable() {
        @Override
        public void run() {
            setViewShowState(mThumbImageViewLayout, INVISIBLE);
        }
    };

    public CustomizeGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomizeGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomizeGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    @Override
    protected void init(Context context) {
        // Runs first so the base views used below, such as mStartButton and mProgressBar, already
        // exist.
        super.init(context);

        LinearLayout llTitle = findViewById(R.id.ll_title);
        mTvPublisher = findViewById(R.id.tv_publisher);
        LinearLayout llTime = findViewById(R.id.ll_time);

        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);

        // Replaces the seek bar listener but forwards each event to the base handlers so seeking
        // still works, adding only the swap between the time and title rows: on start the rows
        // swap before the base call, on stop after it.
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CustomizeGSYVideoPlayer.super.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                setViewShowState(llTime, VISIBLE);
                setViewShowState(llTitle, GONE);
                CustomizeGSYVideoPlayer.super.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CustomizeGSYVideoPlayer.super.onStopTrackingTouch(seekBar);
                setViewShowState(llTime, GONE);
                setViewShowState(llTitle, VISIBLE);
            }
        });

    }

    /**
     * The class never sets this text; callers fill it.
     */
    public TextView getPublisherView() {
        return mTvPublisher;
    }

    @Override
    public void startPlayLogic() {
        // Reports the start to mVideoAllCallBack when one is set, then goes straight to
        // prepareVideo.
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onClickStartThumb");
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    @Override
    protected void touchDoubleUp() {
        // No null check: a callback must be set before a double tap arrives.
        mPlayerViewCallback.onDoubleTap();
    }

    @Override
    protected void onClickUiToggle() {
        // A tap on the video does whatever the start button's click handler does.
        getStartButton().performClick();
    }

    @Override
    protected void changeUiToCompleteShow() {
    }

    @Override
    protected void changeUiToPreparingShow() {
    }

    @Override
    protected void changeUiToError() {
    }

    @Override
    protected void changeUiToNormal() {
        // Cancels a pending hide, so returning to normal within 500 ms of playing leaves the
        // thumbnail visible.
        mThumbImageViewLayout.removeCallbacks(mHideThumbRunnable);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {

        // Clears the base class's seek-drag flag on entering the playing state.
        mTouchingProgressBar = false;

        setViewShowState(mStartButton, INVISIBLE);

        // Keeps the thumbnail for 500 ms after playback starts, then hides it.
        mThumbImageViewLayout.postDelayed(mHideThumbRunnable, 500);
    }

    @Override
    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        updatePauseCover();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
    }

    @Override
    protected void showWifiDialog() {

    }

    /**
     * This and the other dialog hooks here are empty, so no overlay appears for seek, volume or
     * brightness gestures.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    @Override
    protected void dismissProgressDialog() {
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {

    }

    @Override
    protected void dismissVolumeDialog() {

    }

    @Override
    protected void showBrightnessDialog(float percent) {

    }

    @Override
    protected void dismissBrightnessDialog() {

    }

    /**
     * Empty, so the base class has nothing to hide through this hook.
     */
    @Override
    protected void hideAllWidget() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_customize;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be CustomizeGSYVideoPlayer, or these casts throw ClassCastException.
        CustomizeGSYVideoPlayer sf = (CustomizeGSYVideoPlayer) from;
        CustomizeGSYVideoPlayer st = (CustomizeGSYVideoPlayer) to;
        // Copies progress and the time texts so the new player shows the same position; each copy
        // is skipped when either side lacks the view.
        if(st.mProgressBar != null && sf.mProgressBar != null){
            st.mProgressBar.setProgress(sf.mProgressBar.getProgress());
            st.mProgressBar.setSecondaryProgress(sf.mProgressBar.getSecondaryProgress());
        }
        if( st.mTotalTimeTextView != null && sf.mTotalTimeTextView != null) {
            st.mTotalTimeTextView.setText(sf.mTotalTimeTextView.getText());
        }
        if( st.mCurrentTimeTextView != null && sf.mCurrentTimeTextView != null){
            st.mCurrentTimeTextView.setText(sf.mCurrentTimeTextView.getText());
        }
    }

    /**
     * 获取截图
     */
    public void taskShotPic(GSYVideoShotListener CallBack) {
        taskShotPic(CallBack, false);
    }

    /**
     * 获取截图
     *
     * @param high true 高清截图
     */
    public void taskShotPic(GSYVideoShotListener CallBack, boolean high) {
        // Uses whichever player getCurrentPlayer() returns; with no render proxy nothing happens
        // and the callback is never invoked.
        if (getCurrentPlayer().getRenderProxy() != null) {
            getCurrentPlayer().getRenderProxy().taskShotPic(CallBack, high);
        }
    }

    /**
     * 保存截图
     */
    public void saveFrame(File file, GSYVideoShotSaveListener callback) {
        saveFrame(file, false, callback);
    }

    /**
     * 保存截图
     *
     * @param high true 高清截图
     */
    public void saveFrame(File file, boolean high, GSYVideoShotSaveListener callback) {
        // With no render proxy on the current player, no file is written and the callback is not
        // called.
        if (getCurrentPlayer().getRenderProxy() != null) {
            getCurrentPlayer().getRenderProxy().saveFrame(file, high, callback);
        }
    }

    public interface OnSuperPlayerViewCallback{
        void onDoubleTap();
    }
}
