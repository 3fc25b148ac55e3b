/*
 * Handles the clear icon beside the search box by emptying the EditText and dropping the current
 * keyword. Emptying the text fires the activity's TextWatcher with length zero, which hides the
 * clear icon and the suggestion list. onClick reaches this body only through a ClickAspect around
 * closure, built from a static join point set at class load.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClearClickListener implements View.OnClickListener {
    /**
     * Static join-point description set once by ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoSearchActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoSearchActivity.java", SearchClearClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.act.SearchClearClickListener",
                        "android.view.View", "v", "", "void"), 188);
    }

    SearchClearClickListener(VideoSearchActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(SearchClearClickListener listener, View view, JoinPoint point) {
        // Clearing the text triggers afterTextChanged first; nulling the keyword afterwards makes
        // a later hideSearchList leave ivDel hidden and lets Back leave the screen.
        listener.activity.etSearch.getText().clear();
        listener.activity.searchKeyWords = null;
    }

    @Override
    public void onClick(View view) {
        try {
            // Dispatch the click body through the aspect's around advice
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.aroundClick((new SearchClearClickListener$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the Throwable as is; the erased generic cast lets a checked exception escape
     * onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
