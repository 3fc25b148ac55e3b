/*
 * Opens the "/project/detail" route with the project's id when a popular project's buy button is
 * tapped. onClick does not navigate itself. It wraps the call in an AspectJ join point and closure
 * and passes them to ClickAspect's around advice. The navigation body runs only when that advice
 * proceeds through the closure.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopularProjectBuyClickListener implements View.OnClickListener {

  /**
   * Reached only through the closure's run; the entity captured at bind time supplies the
   * projectId extra.
   */
  static final void onClick_aroundBody0(final PopularProjectBuyClickListener listener, final View view, final JoinPoint thisJoinPoint) {
      ARouter.getInstance().build("/project/detail").withInt
                            ("projectId", listener.entity.getId()).navigation();
  }

  final PopularProjectAdapter parent;

  final StoreProjectEntity entity;

    private static void ajc$preClinit() {
        // Builds the static description of onClick(View), which every join point made in onClick
        // shares.
        Factory factory = new Factory("SuperBrandContract.java", PopularProjectBuyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user" +
                ".mrb.contract.main.PopularProjectBuyClickListener", "android.view.View", "v", "", "void"), 325);
    }

    /**
     * Static initializers run in textual order, so this null assignment comes before the static
     * block below fills the field; moving the block above it would leave the field null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        ajc$preClinit();
    }

    // The click is handed to the woven aspect, which runs onClick_aroundBody0 through the closure.
    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the casts in the closure's run: listener, view, join point.
            Object[] aopParameters = new Object[] { this, view, joinPoint};
            aspect.aroundClick(new PopularProjectBuyClickListener$AjcClosure1(aopParameters).linkClosureAndJoinPoint(69648));
        } catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    PopularProjectBuyClickListener(final PopularProjectAdapter parent, final StoreProjectEntity entity)
    { super(); this.parent = parent; this.entity = entity;}

    /**
     * E is inferred as RuntimeException at the call site, so any Throwable from the advice,
     * checked or not, leaves onClick unchanged without being declared; the method never returns
     * normally.
     */
    private static <E extends Throwable> RuntimeException rethrow(final Throwable ex) throws E {
        throw (E) ex;
    }
}
