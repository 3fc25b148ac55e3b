package com.rennofen.user.mrb.contract.main;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ProjectHeaderAdapter adapter;

    final TextView tvImgIndex;

    BannerPageChangeListener(ProjectHeaderAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.tvImgIndex = textView;
    }

    /**
     * Scroll progress is ignored; only page selection updates the view.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // GSYVideoManager.releaseAllVideos() runs before the index label changes, and i is the zero-based index of the newly
        // selected page.
        GSYVideoManager.releaseAllVideos();
        this.adapter.changeViewIndex(i, this.tvImgIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
