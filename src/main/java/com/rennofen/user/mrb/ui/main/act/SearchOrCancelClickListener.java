/*
 * Handles the title bar's right button by finishing the activity when there is nothing to search,
 * and otherwise calling showSearchList. onClick only wraps the listener, view and join point in a
 * closure for ClickAspect.aroundClick. The decision in onClick_aroundBody0 runs only if the aspect
 * invokes that closure.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("unused")
class SearchOrCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * This is the activity whose keyword, edit field and navigation this listener uses.
     */
    final SearchActivity activity;

    SearchOrCancelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(SearchOrCancelClickListener listener, View v, JoinPoint thisJoinPoint) {
        // There are two exits. Whitespace-only text stores "" rather than null but trims to length
        // 0, so it finishes. Text "abc" after a back press has a null key, so it also finishes
        // even though text is shown.
        if (listener.activity.searchKeyWords == null || listener.activity.etSearch.getText().toString().trim().length() == 0) {
            listener.activity.finish();
            return;
        }
        listener.activity.showSearchList();
    }

    @Override
    public void onClick(View v) {
        try {
            // The body runs only if the aspect invokes the closure. The args order must match
            // SearchOrCancelClickListener$AjcClosure1.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new SearchOrCancelClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from aroundClick are rethrown unchanged. This throw statement
            // never completes, because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("SearchActivity.java", SearchOrCancelClickListener.class);
        // This records onClick(View) of this class as the method-execution signature used for
        // every join point that onClick builds.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.SearchOrCancelClickListener", "android.view.View", "v", "", "void"), 119);
    }


}
