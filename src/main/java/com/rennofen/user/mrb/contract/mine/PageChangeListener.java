/*
 * Keeps the banner's page counter label in step with the ViewPager and stops video playback
 * whenever another page is selected.
 */
package com.rennofen.user.mrb.contract.mine;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TextView tvImgIndex;
    final ProjectInfoAdapter adapter;

    PageChangeListener(ProjectInfoAdapter adapter, TextView tvImgIndex) {
        this.adapter = adapter;
        this.tvImgIndex = tvImgIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every video player is released first, so a video on the page just left does not keep
        // playing.
        GSYVideoManager.releaseAllVideos();

        TextView currentTextView = tvImgIndex;
        // The counter text comes from the adapter, which knows the total page count.
        this.adapter.changeViewIndex(position, currentTextView);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
