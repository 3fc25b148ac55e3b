/*
 * Toggles one service category in the presenter's selection when its chip is tapped. A selected id
 * is removed, and an unselected one is added unless five are already chosen. The click passes
 * through ClickAspect's around advice into onClick_aroundBody0. Afterwards the tab adapter is
 * rebound, so the chip colors match mLabelList.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ServiceLabelClickListener implements View.OnClickListener {
    /**
     * Matching uses id, while entity is the object that gets added to the selection.
     */
    final int id;
    final SkinQualityLabelEntity entity;
    final IndividualTabAdapter adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", ServiceLabelClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.ServiceLabelClickListener", "android.view.View", "v", "", "void"), 851);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new ServiceLabelClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ServiceLabelClickListener listener, View v, JoinPoint joinPoint) {
        SkinQualityLabelEntity removeEntity = null;
        Iterator iterator = listener.adapter.presenter.mLabelList.iterator();

        // The scan runs to the end, keeping the last entry whose id matches.
        while (iterator.hasNext()) {
            SkinQualityLabelEntity entity = (SkinQualityLabelEntity) iterator.next();
            if (entity != null && entity.getId() == listener.id) {
                removeEntity = entity;
            }
        }

        if (removeEntity != null) {
            listener.adapter.presenter.mLabelList.remove(removeEntity);
        } else {
            // The cap applies only to adding. With 5 chosen, tapping an unchosen chip shows the
            // toast and returns before any rebind, while tapping a chosen chip still removes it.
            // With 4 chosen, a tap on a new chip makes 5.
            if (listener.adapter.presenter.mLabelList.size() >= 5) {
                listener.adapter.presenter.getView().showToast("最多选择5个服务类别~");
                return;
            }

            listener.adapter.presenter.mLabelList.add(listener.entity);
        }

        listener.adapter.notifyDataSetChanged();
    }

    ServiceLabelClickListener(IndividualTabAdapter adapter, int id, SkinQualityLabelEntity entity) {
        this.adapter = adapter;
        this.id = id;
        this.entity = entity;
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so any checked exception passes out of onClick
        // unchanged.
        throw (T) thrown;
    }
}
