/*
 * Handles a tap on a whole followed-project row. onClick wraps itself, the view and a fresh join
 * point in an ItemClickClosure and passes it to ClickAspect.aroundClick. The detail navigation in
 * onClickBody happens only when that advice proceeds. The static join-point part is built once at
 * class load and reused for every click.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.CollectionModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    final CollectionAdapter adapter;
    final CollectionModel collectionBean;

    ItemClickListener(CollectionAdapter adapter, CollectionModel collectionBean) {
        this.adapter = adapter;
        this.collectionBean = collectionBean;
    }

    /**
     * Set by the static block below; the textual order keeps the block's value instead of this
     * null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /** 跳转项目详情 */
    static final void onClickBody(final ItemClickListener listener, View v, JoinPoint joinPoint){
        // Opens /project/detail through ARouter, passing the item's getProjectId() under the key
        // projectId.
        ARouter.getInstance().build("/project/detail") .withInt("projectId", listener.collectionBean.getProjectId()).navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Must stay in the order ItemClickClosure.run casts it: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets checked Throwables from the advice leave onClick unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("SubscribeContract.java", ItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.ItemClickListener", "android.view.View", "v", "", "void"), 225);
    }
}
