/*
 * Clears a SearchActivity's search field and its stored keyword when the delete icon is clicked.
 * onClick does not clear anything itself. It wraps the listener, the view and a join point in a
 * closure and hands it to ClickAspect.aroundClick. The clearing in onClick_aroundBody0 happens
 * only if the aspect runs that closure.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("unused")
class ClearKeywordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * This is the activity whose package-private fields the click body edits directly.
     */
    final SearchActivity activity;

    ClearKeywordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(ClearKeywordClickListener listener, View v, JoinPoint thisJoinPoint) {
        listener.activity.etSearch.getText().clear();
        // The keyword is also set to null directly, so the result does not depend on the
        // activity's TextWatcher firing for the clear.
        listener.activity.searchKeyWords = null;
    }

    @Override
    public void onClick(View v) {
        try {
            // The body runs only if the aspect invokes the closure. The args order must match
            // ClearKeywordClickListener$AjcClosure1.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new ClearKeywordClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement never completes. It only lets the
            // method compile while checked throwables from aroundClick pass through unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("SearchActivity.java", ClearKeywordClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ClearKeywordClickListener", "android.view.View", "v", "", "void"), 172);
    }


}
