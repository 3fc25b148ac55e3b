/*
 * Handles a click on one photo of the comment photo strip by opening PhotoActivity with the whole
 * image list and the clicked position. onClick does not run the body directly: it wraps the
 * listener, the view and a join point in a closure and passes it to ClickAspect's aroundClick,
 * which decides whether onClick_aroundBody0 runs. The join point's static part is built once when
 * the class loads, before any click.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentDetailsPhotoClickListener implements View.OnClickListener {
    /**
     * joinPoint point cut
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Source of the image list sent to the viewer.
     */
    final CommentDetailsPhotoAdapter adapter;
    /**
     * Holder of the clicked item, used for its context and position.
     */
    final BaseHolder helper;

    static {
        // Runs at class load so ajc$tjp_0 is set before onClick reads it in makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("CommentDetailsActivity.java", CommentDetailsPhotoClickListener.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CommentDetailsPhotoClickListener", "android.view.View", "v", "", "void"), 229);
    }

    CommentDetailsPhotoClickListener(CommentDetailsPhotoAdapter adapter, BaseHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    // The click body runs through the aspect as an around closure.
    @Override
    public void onClick(View v) {
        try {
            ClickAspect.aspectOf().aroundClick(new CommentDetailsPhotoClickListener$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable from the aspect unchanged, checked ones included, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    final static void onClick_aroundBody0(CommentDetailsPhotoClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.helper.getItemView().getContext(), PhotoActivity.class);
        // The clicked holder's adapter position becomes the index the viewer starts at.
        intent.putExtra("index", listener.helper.getAdapterPosition());
        // images must be an ArrayList of strings to fit this extra.
        intent.putStringArrayListExtra("imgList", listener.adapter.images);
        listener.helper.getItemView().getContext().startActivity(intent);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
