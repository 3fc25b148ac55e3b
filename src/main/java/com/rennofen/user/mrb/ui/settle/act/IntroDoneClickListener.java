/*
 * Finishes the intro editor from the title bar's right text, after ClickAspect's around advice. An
 * empty list is refused with a toast. Otherwise the list goes back to the caller under "details"
 * with RESULT_OK, and the activity closes.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntroDoneClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    IntroDoneClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new IntroDoneClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(IntroDoneClickListener listener, View v, JoinPoint joinPoint) {
        // The null test guards the list field, and size 0 means nothing was added, so the caller
        // never receives an empty intro.
        if(listener.activity.projectDetailsDescEntities==null||listener.activity.projectDetailsDescEntities.size()==0){
            listener.activity.showToast("请填写个人介绍");
            return;
        }
        Intent intent = new Intent();
        // The ArrayList travels as a Serializable extra; initView reads the same "details" key
        // when the editor is opened again.
        intent.putExtra("details",listener.activity.projectDetailsDescEntities);
        listener.activity.setResult(Activity.RESULT_OK, intent);
        // setResult is called before finish so that the result reaches the caller.
        listener.activity.finish();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", IntroDoneClickListener.class);
        // Static part created once per class load.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.IntroDoneClickListener", "android.view.View", "v", "", "void"), 125);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows unchanged; T is inferred as RuntimeException at the call site.
        throw (T) thrown;
    }
}
