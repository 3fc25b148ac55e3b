/*
 * Swaps the selected row with the one below it, after ClickAspect's around advice. The selection
 * follows the moved row, so repeated clicks keep moving it down. The last row is left in place.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.rennofen.user.mrb.entity.response.ProjectDetailsDescEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoveRowDownClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    MoveRowDownClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new MoveRowDownClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(MoveRowDownClickListener listener, View v, JoinPoint joinPoint) {
        // Saved before the swap because the first set overwrites this slot. A valid selection is
        // required, since get throws for -1.
        ProjectDetailsDescEntity entity = listener.activity.projectDetailsDescEntities.get(listener.activity.projectAdapter.getSelPosition());
        // Example: with 4 rows, selection 3 is the last row and nothing changes, while selection 1
        // swaps rows 1 and 2.
        if (listener.activity.projectAdapter.getSelPosition() != listener.activity.projectDetailsDescEntities.size() - 1) {
            listener.activity.projectDetailsDescEntities.set(listener.activity.projectAdapter.getSelPosition(), listener.activity.projectDetailsDescEntities.get(listener.activity.projectAdapter.getSelPosition() + 1));
            listener.activity.projectDetailsDescEntities.set(listener.activity.projectAdapter.getSelPosition() + 1, entity);
            // The selection moves with the row, from 1 to 2 in the example, which is why both set
            // calls must run before this line.
            listener.activity.projectAdapter.setSelPosition(listener.activity.projectAdapter.getSelPosition() + 1);
            // A single notify redraws both swapped rows and the new selection.
            listener.activity.projectAdapter.notifyDataSetChanged();
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", MoveRowDownClickListener.class);
        // Static part built once when the class initializes.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.MoveRowDownClickListener", "android.view.View", "v", "", "void"), 218);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows unchanged; T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
