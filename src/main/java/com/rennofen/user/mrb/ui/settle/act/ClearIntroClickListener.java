/*
 * Handles the clear button. After ClickAspect's around advice, the body empties the activity's
 * entry list, refreshes the adapter, hides the row action bar and closes the soft keyboard.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.KeyboardUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearIntroClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    ClearIntroClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new ClearIntroClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ClearIntroClickListener listener, View v, JoinPoint joinPoint) {
        // Empties the list object that the activity handed to projectAdapter, then notifies the
        // adapter so the view follows.
        listener.activity.projectDetailsDescEntities.clear();
        // Must come after clear(); notifying first would redraw rows that are still in the list.
        listener.activity.projectAdapter.notifyDataSetChanged();
        // The action bar works on a selected row, and no rows remain.
        listener.activity.ll_content.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(listener.activity);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", ClearIntroClickListener.class);
        // Runs once in the class initializer; onClickStaticPart stays null until then.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.ClearIntroClickListener", "android.view.View", "v", "", "void"), 165);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Sneaky rethrow: T is inferred as RuntimeException, so any Throwable leaves onClick
        // without a wrapper.
        throw (T) thrown;
    }
}
