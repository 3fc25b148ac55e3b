/*
 * Opens the photo viewer for a tapped comment image, with the click passed through ClickAspect's
 * around advice. The static block builds the method's join-point description once per class load.
 * Each click creates a join point and an OnClickClosure carrying this listener, the view and that
 * join point. The advice receives the closure, and the body in handleOnClick runs only if the
 * advice proceeds with it. The body starts PhotoActivity with the holder's adapter position as
 * index and the adapter's image list.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoClickListener implements View.OnClickListener {
    /**
     * Filled in once by the static initializer and shared by every listener instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BaseHolder helper;
    final ImageAdapter outer;

    static {
        initJoinPoints();
    }

     PhotoClickListener(ImageAdapter outer, BaseHolder helper) {
        this.outer = outer;
        this.helper = helper;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommentAdapter.java", PhotoClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.adapter.PhotoClickListener", "android.view.View", "v", "", "void"), 100);
    }

    /**
     * The photo at position index in imgList is the one shown first; the holder's adapter position
     * supplies that index.
     */
    static final void handleOnClick(PhotoClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.helper.getItemView().getContext(), PhotoActivity.class);
        intent.putExtra("index",listener.helper.getAdapterPosition());
        intent.putStringArrayListExtra("imgList",listener.outer.images);
        listener.helper.getItemView().getContext().startActivity(intent);
    }

    // The click body runs through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any Throwable, checked ones included, leaves onClick unchanged and without wrapping.
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception pass through a method that declares
        // none.
        throw (T) thrown;
    }
}
