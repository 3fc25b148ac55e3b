package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener for a project. Unlike the buy button, it opens the detail page with no state
 * check.
 */
class BeautySalonMainContract$Presenter$5$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final StoreProjectEntity data;
    final BeautySalonMainContract$Presenter$5 outer;

    BeautySalonMainContract$Presenter$5$2(BeautySalonMainContract$Presenter$5 presenter$5, StoreProjectEntity storeProjectEntity) {
        this.outer = presenter$5;
        this.data = storeProjectEntity;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautySalonMainContract.java", BeautySalonMainContract$Presenter$5$2.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.BeautySalonMainContract$Presenter$5$2", "android.view.View", "v", "", "void"), 740);
    }

    static final void onClickBody(BeautySalonMainContract$Presenter$5$2 clickListener, View v, JoinPoint proceedingJoinPoint) {
        // The project id comes from the bound bean; the store code comes from the presenter's
        // current store.
        ARouter.getInstance().build("/project/detail").withInt("projectId", clickListener.data.getId()).withString("storeCode", clickListener.outer.presenter.mStoreInfoBean.getStoreCode()).navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // A new join point is made per click, with v as the only argument.
            JoinPoint point = Factory.makeJP(joinPoint, (Object) this, (Object) this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The array order must match what the closure's run method reads.
            aspect.aroundClick(new BeautySalonMainContract$Presenter$5$2$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect propagates unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
