/*
 * Handles the delete icon on one search-history row: it removes that row from the adapter, then
 * asks the host activity's presenter to delete history for the row's keyword. onClick builds a
 * join point from the static part prepared at class load. It packs this, the view and the join
 * point into a closure and hands it to ClickAspect.aroundClick. The delete body therefore runs
 * only when the aspect's advice proceeds into the closure's run.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryDeleteClickListener implements View.OnClickListener {
    /**
     * Static join-point description, filled once by ajc$preClinit from the static initializer
     * before any onClick can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoSearchActivity.SearchHistoryAdapter adapter;
    /**
     * Row index and keyword captured when the row was bound; both are fixed for the life of this
     * listener.
     */
    final int position;
    final String keyword;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoSearchActivity.java", HistoryDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.rennofen.user.mrb.ui.video.act.HistoryDeleteClickListener",
                        "android.view.View", "v", "", "void"), 355);
    }

    HistoryDeleteClickListener(VideoSearchActivity.SearchHistoryAdapter adapter, int position, String keyword) {
        this.adapter = adapter;
        this.position = position;
        this.keyword = keyword;
    }

    /**
     * The local row removal comes first, followed by the presenter call keyed by the keyword
     * string rather than the index.
     */
    static final void onClick_aroundBody0(HistoryDeleteClickListener listener, View view, JoinPoint point) {
        listener.adapter.removeItem(listener.position);
        listener.adapter.getHostActivity().getPresenter().delVideoHistoryByKeyWord(listener.keyword);
    }

    @Override
    public void onClick(View view) {
        try {
            // Dispatch the click body through the aspect's around advice
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.aroundClick((new HistoryDeleteClickListener$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping: the cast to T is erased at
     * run time, so Java's checked-exception rule does not stop onClick from throwing it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
