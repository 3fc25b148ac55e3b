/*
 * Handles a tap on the grid's add-picture cell by asking the appeal view to show its picture
 * dialog. The tap goes to ClickAspect.aroundClick with a closure, and that closure calls
 * onClickBody. The join point static part is built once when the class loads.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddImageClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any click, and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final FeedbackImageAdapter adapter;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AccountAppealContract.java", AddImageClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.AddImageClickListener", "android.view.View", "view", "", "void"), 136);
    }

    AddImageClickListener(FeedbackImageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Casts the presenter's view to the appeal view, so it assumes the adapter was built by
     * AccountAppealContract.Presenter.
     */
    static final void onClickBody(AddImageClickListener listener, View view, JoinPoint joinPoint) {
        ((AccountAppealContract.View) listener.adapter.presenter.getView()).showDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect aopAspectRunner = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            // Whether and when the body runs is left to ClickAspect.aroundClick.
            aopAspectRunner.aroundClick(new AddImageClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // rethrow casts through a type parameter, so a checked Throwable can leave onClick
            // without being declared.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
