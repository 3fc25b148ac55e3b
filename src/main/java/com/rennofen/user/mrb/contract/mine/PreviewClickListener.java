/*
 * Opens PhotoActivity on the tapped picture. The start index and all picture paths travel as
 * intent extras. The tap goes through ClickAspect.aroundClick with a closure, which calls
 * onClickBody. The listener reads the activity and the list through its adapter, so it needs a
 * view that is an AccountAppealContract.View.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final FeedbackImageAdapter adapter;
    /**
     * Sent as the "index" extra so the viewer opens on the picture at this position.
     */
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AccountAppealContract.java", PreviewClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.PreviewClickListener", "android.view.View", "view", "", "void"), 146);
    }

    PreviewClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(PreviewClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(((AccountAppealContract.View) listener.adapter.presenter.getView()).getContextActivity(), PhotoActivity.class);
        // Extra keys "index" and "imgList" must match what PhotoActivity reads.
        intent.putExtra("index", listener.position);
        // The raw list is passed as is, so every entry must be a String for the viewer to read it.
        intent.putStringArrayListExtra("imgList", listener.adapter.list);
        ((AccountAppealContract.View) listener.adapter.presenter.getView()).getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect aopAspectRunner = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            // Whether and when the body runs is left to ClickAspect.aroundClick.
            aopAspectRunner.aroundClick(new PreviewClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // The generic cast lets any Throwable, checked or not, escape from onClick unchanged.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
