/*
 * Shows a single VideoAttentionFragment under a transparent status bar and passes it the video
 * list, start position, query type and comment flag read from the Intent extras. A return icon
 * bound through ButterKnife closes the screen.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.video.fragment.VideoAttentionFragment;
import com.blankj.utilcode.util.BarUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.List;

@Route(path = "/home/video_player")
public class VideoPlayActivity extends BaseActivity {

    /**
     * These four fields are filled by VideoPlayActivity$$ARouter$$Autowired.inject, using extras
     * with the same names.
     */
    @Autowired
    Serializable videoEntities;
    @Autowired
    int position;
    @Autowired
    int queryType;
    @Autowired
    boolean isComment;

    @Override
    public void obtainData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would throw away its restored
        // state.
        if (savedInstanceState == null) {
            // videoEntities is cast to a raw List, so the extra must hold a List or this throws;
            // commitNow attaches the fragment before initView returns.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, VideoAttentionFragment.newInstance((List) videoEntities, position, queryType, isComment))
                    .commitNow();
        }
    }

    /**
     * 点击返回
     */
    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        // Bound to iv_return by @OnClick, so this click does not pass through ClickAspect the way
        // the listeners in VideoPageActivity do.
        finish();
    }

}
