/*
 * Pauses Glide image loading while an attached RecyclerView is flinging and resumes it when the
 * list is dragged or stops; attach and release move a single listener between views, and at most
 * one view is held at a time.
 */
package com.rennofen.user.mrb.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表滑动优化：快速滑动时暂停图片加载，停下后恢复
 */
public class RecyclerViewUtil {

    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only SETTLING, the fling after the finger lifts, pauses; dragging and idle both
            // resume.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                Glide.with(recyclerView.getContext()).pauseRequests();
            } else {
                Glide.with(recyclerView.getContext()).resumeRequests();
            }
        }
    };

    public void attach(RecyclerView recyclerView) {
        // Releasing first detaches any earlier view, so attaching twice never leaves the listener
        // on two lists.
        release();
        if (recyclerView == null) {
            return;
        }
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Removes the listener and resumes any paused image requests.
     */
    public void release() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            Context context = mRecyclerView.getContext();
            // A destroyed activity has no request manager left to resume.
            if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                Glide.with(context).resumeRequests();
            }
            // Cleared so a second release does nothing.
            mRecyclerView = null;
        }
    }
}
