/*
 * Handles a tap on a recruit row's action button. onClick packs the listener, the view and a join
 * point into a closure and passes it to ClickAspect.aroundClick, and that closure runs
 * onClick_aroundBody0. The body merges the row values captured at bind time with the owning item
 * adapter's store code and name to build a LinkedStoreDetailBean. It then posts a
 * "LINKED_STORE_SUCCESS" signal on RxBus and the bean as a sticky EventBus event.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.rennofen.user.mrb.entity.response.LinkedStoreDetailBean;
import com.blankj.utilcode.aop.ClickAspect;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class LikeToHangUpClickListener implements View.OnClickListener {
    /**
     * The join-point description of onClick's execution. preClinit sets it once during class
     * initialization, and every onClick call builds its join point from it.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final LinkedStoreItemAdapter adapter;
    final String demand;
    final String id;
    final String likeToHangUpStr;
    final String tab;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("LinkedToStoreContract.java", LikeToHangUpClickListener.class);
        clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.LikeToHangUpClickListener", "android.view.View", "v", "", "void"), 201);
    }

    LikeToHangUpClickListener(LinkedStoreItemAdapter linkedStoreItemAdapter, String id, String likeToHangUpStr, String tab, String demand) {
        this.adapter = linkedStoreItemAdapter;
        this.id = id;
        this.likeToHangUpStr = likeToHangUpStr;
        this.tab = tab;
        this.demand = demand;
    }

    static final void onClick_aroundBody0(LikeToHangUpClickListener likeToHangUpClickListener, View view, JoinPoint joinPoint) {
        // A null tab gives empty text, but an empty tab still gives the bare "分类:" prefix.
        // LinkedStoreItemAdapter passes "" when a recruit has no labels.
        String tabText = likeToHangUpClickListener.tab == null ? "" : "分类:" + likeToHangUpClickListener.tab;
        String demandText = likeToHangUpClickListener.demand == null ? "" : "要求:" + likeToHangUpClickListener.demand;
        LinkedStoreDetailBean linkedStoreDetailBean = new LinkedStoreDetailBean(likeToHangUpClickListener.id, likeToHangUpClickListener.adapter.storeCode, likeToHangUpClickListener.likeToHangUpStr, tabText, demandText, likeToHangUpClickListener.adapter.storeName);
        // The RxBus signal goes out first. Because the bean is then posted as sticky, EventBus
        // keeps it for subscribers that register after this click.
        RxBus.get().post("LINKED_STORE_SUCCESS", "OK");
        EventBus.getDefault().postSticky(linkedStoreDetailBean);
    }

    @Override
    public void onClick(View v) {
        try {
            // Records this listener as both the executing object and the target, with the clicked
            // view as the single argument.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new LikeToHangUpClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any throwable from the aspect or the body, checked or not, leaves onClick as it is,
            // without wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
