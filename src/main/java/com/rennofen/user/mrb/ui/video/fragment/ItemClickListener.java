/*
 * Opens the video player for a tapped grid item, sending the click through ClickAspect's around
 * advice first. onClick wraps the listener, the view and an AspectJ join point into an
 * OnClickClosure and passes it to aroundClick. When the advice proceeds, the closure calls
 * onClickBody, which navigates with the adapter's whole list and this item's position.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, so every onClick can build its runtime join point from
     * it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final VideoNearbyFragment.GridListVideoAdapter adapter;
    final int position;

    ItemClickListener(VideoNearbyFragment.GridListVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(ItemClickListener this1, View v, JoinPoint joinPoint) {
        // The player gets the full list plus the tapped index; queryType 1 matches the value
        // obtainData gives the presenter.
        ARouter.getInstance()
                .build("/home/video_player")

                .withSerializable("videoEntities", (Serializable) this1.adapter.getDataList())
                .withInt("position", this1.position)
                .withInt("queryType", 1)
                .navigation();
    }

    static {
        preClinit();
    }

    /**
     * Builds the static join point describing the onClick execution.
     */
    private static void preClinit() {
        Factory factory = new Factory("VideoNearbyFragment.java", ItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.ItemClickListener", "android.view.View", "v", "", "void"), 322);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect should = ClickAspect.aspectOf();
            // The closure reads these by index (0 listener, 1 view, 2 join point), so this order
            // must stay in step with OnClickClosure.run.
            Object[] state = new Object[]{this, v, joinPoint1};
            should.aroundClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, as woven advice may throw checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
