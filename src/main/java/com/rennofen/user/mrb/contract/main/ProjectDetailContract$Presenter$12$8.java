package com.rennofen.user.mrb.contract.main;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

class ProjectDetailContract$Presenter$12$8 implements ViewPager.OnPageChangeListener {

    final ProjectDetailContract$Presenter$12 this$1;

    final TextView val$tvImgIndex;

    ProjectDetailContract$Presenter$12$8(ProjectDetailContract$Presenter$12 this$1, TextView textView) {
        this.this$1 = this$1;
        this.val$tvImgIndex = textView;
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
        this.this$1.changeViewIndex(i, this.val$tvImgIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
