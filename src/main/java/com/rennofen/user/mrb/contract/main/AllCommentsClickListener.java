/*
 * Opens the page listing all comments of the project shown in a comment header. Clicks go through
 * ClickAspect, which drops a second click on the same view within 500 ms.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AllCommentsClickListener implements View.OnClickListener
{
    /**
     * Must stay declared before the static block: static initializers run in textual order, so the
     * null assigned here would otherwise wipe out the value set by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CommentHeadAdapter adapter;
    
    static {
        ajc$preClinit();
    }
    
    AllCommentsClickListener(final CommentHeadAdapter adapter) {
        this.adapter = adapter;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("ProjectDetailContract.java", AllCommentsClickListener.class);
        // The signature names the View parameter view. Since onClick carries no @SingleClick,
        // ClickAspect gives it the 500 ms default.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.AllCommentsClickListener", "android.view.View", "view", "", "void"), 1243);
    }
    
    static final void onClickBody(final AllCommentsClickListener listener, final View view, final JoinPoint joinPoint) {
        // detailEntity must be set on the adapter before the first click goes through; its id is
        // read anew on each click.
        ARouter.getInstance().build("/project/all").withInt("projectId", listener.adapter.detailEntity.getId()).navigation();
    }
    
    @Override
    public void onClick(final View view) {
        try {
            // Every click builds a fresh join point and wraps the body in a closure; onClickBody
            // runs only when that closure is run from aspect.aroundClick.
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            final ClickAspect aspect = ClickAspect.aspectOf();
            final Object[] array = { this, view, joinPoint };
            aspect.aroundClick(new AllCommentsClickListener$AjcClosure1(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the aspect without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
