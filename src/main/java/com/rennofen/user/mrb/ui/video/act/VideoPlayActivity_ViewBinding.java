/*
 * Binds VideoPlayActivity's return icon to onViewClicked through a debouncing listener and removes
 * that listener on unbind. The one-argument constructor searches from the window's decor view.
 * unbind works once only: it nulls target, and a second call throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;
    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View view7f0902df;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_return is not found under source, naming the bound method
        // in the message.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        this.view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.view7f0902df.setOnClickListener(null);
        this.view7f0902df = null;
    }
}
