/*
 * Handles the cancel-follow button on one followed-project row. onClick builds a join point, packs
 * itself, the view and that join point into a CancelClickClosure, and hands it to
 * ClickAspect.aroundClick. The real body, onClickBody, runs only when that advice proceeds, and it
 * asks the adapter's presenter to cancel the follow for the stored item.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.rennofen.user.mrb.entity.mine.CollectionModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {

    final CollectionAdapter adapter;
    final CollectionModel collectionBean;
    CancelClickListener(CollectionAdapter adapter, CollectionModel collectionBean) {
        this.adapter = adapter;
        this.collectionBean = collectionBean;
    }

    /**
     * Set by the static block at class load. That block comes after this initializer in the text,
     * so it overwrites the null rather than being reset by it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * 取消关注
     */
    static final void onClickBody(final CancelClickListener listener, View v, JoinPoint joinPoint){
        listener.adapter.presenter.saveOrUpdateSubscribe(listener.collectionBean);
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the casts in CancelClickClosure.run: listener, view, then join
            // point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, without a throws clause, because onClick
     * cannot declare one. The return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("SubscribeContract.java", CancelClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.CancelClickListener", "android.view.View", "v", "", "void"), 219);
    }
}
