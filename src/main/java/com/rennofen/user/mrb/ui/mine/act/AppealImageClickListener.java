/*
 * Opens PhotoActivity with the tapped image's index and the activity bean's full image list.
 * onClick does not run that body itself. It builds a join point and a closure and hands them to
 * ClickAspect's aroundClick, which decides whether the body runs. The static part of the join
 * point is built once per class in the static initializer.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppealImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Fixed when the cell is bound, so it is the grid position at that time.
     */
    final int position;
    final AppealImageAdapter adapter;

    AppealImageClickListener(AppealImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // opens the enlarged image page
    static final void onClickAroundBody(AppealImageClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.outerActivity, PhotoActivity.class);
        // For example, tapping the third image sends index 2 together with the whole list.
        intent.putExtra("index", listener.position);
        // putStringArrayListExtra needs getImages() to be an ArrayList of strings.
        intent.putStringArrayListExtra("imgList", listener.adapter.outerActivity.bean.getImages());
        listener.adapter.outerActivity.startActivity(intent);
    }

    static {
        // clickJoinPoint has to exist before any onClick builds a join point from it.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AppealDetailActivity.java", AppealImageClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.mine.act.AppealImageClickListener", "android.view.View", "view", "", "void"), 114);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            // The body is reached only through this closure, and ClickAspect.aspectOf().aroundClick decides whether and
            // when it runs. Code put in onClick outside the closure is not part of that body.
            ClickAspect.aspectOf().aroundClick(new AppealImageClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable on unchanged, including checked ones, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original object is thrown as is while the compiler sees an
     * unchecked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
