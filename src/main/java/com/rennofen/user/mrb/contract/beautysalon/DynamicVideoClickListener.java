/*
 * Opens the /home/video_player route for one video when its row is tapped. Before navigating, it
 * copies the collect value of the presenter's mStoreInfoBean into the video's concern state, so
 * the passed entity carries it. As with the other listeners, onClick builds a join point from the
 * static part set at class load and wraps it with the view in a closure for
 * ClickAspect.aroundClick. onClickBody runs only when the aspect proceeds.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicVideoClickListener implements View.OnClickListener {



    static {
        // Sets clickJoinPoint once at class load, before any tap can reach makeJP.
        initJoinPoints();
    }

    final DynamicVideoAdapter adapter;
    final VideoEntity data;

    DynamicVideoClickListener(DynamicVideoAdapter adapter, VideoEntity data) {
        this.adapter=adapter;
        this.data=data;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BeautySalonMainContract.java", DynamicVideoClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.rennofen.user.mrb.contract.beautysalon.DynamicVideoClickListener",
                "android.view.View", "v", "", "void"), 1078);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            ClickAspect.aspectOf().aroundClick((new DynamicVideoClickListener$AjcClosure1(
                    new Object[] { this, v, joinPoint })
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final  void onClickBody(DynamicVideoClickListener listener, View v, JoinPoint joinPoint) {
        // Runs before the route is built, so the serialized entity already has the copied state.
        // This needs the presenter's mStoreInfoBean to be set at tap time.
        listener.data.setConcernState(listener.adapter.presenter.mStoreInfoBean.getCollect());
            ARouter.getInstance()
                    .build("/home/video_player")
                    .withSerializable("videoEntities", (Serializable) Collections.singletonList(listener.data))
                    .withInt("position", 0)
                    .withInt("queryType", -1)
                    .navigation();

        }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
