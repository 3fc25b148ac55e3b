/*
 * Plays one video passed in the intent by placing a VideoAttentionFragment, built from a one-item
 * list, into the container. Without the extra the screen closes at once.
 */
package com.rennofen.user.mrb.ui.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.constants.AppKeys;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.ui.video.fragment.VideoAttentionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单条视频播放页：播放 extra AppKeys.VIDEO_INFO 带来的一条视频（门店动态）
 */
public class VideoPlayDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        VideoEntity entity = (VideoEntity) getIntent().getSerializableExtra(AppKeys.VIDEO_INFO);
        // Finish and return before the fragment step, so no fragment is built from a null entry.
        if (entity == null) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the existing fragment, so adding only when
        // there is no saved state keeps a new one from replacing it.
        if (savedInstanceState == null) {
            List<VideoEntity> videoEntities = new ArrayList<>();
            videoEntities.add(entity);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, VideoAttentionFragment.newInstance(videoEntities, 0, -1))
                    .commitNow();
        }
    }

    @Override
    public void obtainData() {
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }
}
