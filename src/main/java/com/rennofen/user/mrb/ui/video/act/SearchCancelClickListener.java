/*
 * Handles the title bar's right text as a cancel action. If the results container is visible, it
 * hides the results and returns to the history panel; otherwise it finishes the activity. onClick
 * does not run this body itself. It builds a join point from the static part set at class load,
 * packs it with this and the view into a closure, and passes that to ClickAspect.aroundClick.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchCancelClickListener implements View.OnClickListener {
    /**
     * Static join-point description created once in ajc$preClinit during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoSearchActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoSearchActivity.java", SearchCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.act.SearchCancelClickListener",
                        "android.view.View", "v", "", "void"), 127);
    }

    SearchCancelClickListener(VideoSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * fragmentContainer's visibility is what tells the two screens apart: showSearchList sets it
     * VISIBLE and hideSearchList sets it GONE.
     */
    static final void onClick_aroundBody0(SearchCancelClickListener listener, View view, JoinPoint point) {
        if (listener.activity.fragmentContainer.getVisibility() == View.VISIBLE) {
            listener.activity.hideSearchList();
        } else {
            listener.activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Dispatch the click body through the aspect's around advice
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.aroundClick((new SearchCancelClickListener$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged; the erased cast to T lets a checked exception leave
     * onClick without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
