/*
 * Plays one video in a product-detail carousel. onCreateView builds a full-size player and sets it
 * up with the URL from the arguments. onPause pauses it, and onDestroyView releases playback
 * through the shared manager.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 项目详情轮播中的视频页：点击播放，离开页面时暂停。
 */
public class ProductVideoFragment extends Fragment {

    private StandardGSYVideoPlayer mPlayer;

    public static ProductVideoFragment newInstance(String videoUrl) {
        ProductVideoFragment fragment = new ProductVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPlayer = new StandardGSYVideoPlayer(inflater.getContext());
        mPlayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A missing argument bundle passes a null URL to setUp.
        String url = getArguments() == null ? null : getArguments().getString("videoUrl");
        mPlayer.setUp(url, true, "");
        return mPlayer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player exists only after onCreateView has run, hence the null check.
        if (mPlayer != null) {
            mPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Goes through the static GSYVideoManager, so it releases every video the manager holds,
        // not only this fragment's player.
        GSYVideoManager.releaseAllVideos();
    }
}
