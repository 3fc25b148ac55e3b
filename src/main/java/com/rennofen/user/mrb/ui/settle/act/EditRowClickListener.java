/*
 * Loads the selected row into the text input for editing, after ClickAspect's around advice. Image
 * rows are refused with a toast. Text rows copy their value into et_text, show the input row and
 * record the index in isUpdate, so ConfirmInputClickListener overwrites that row.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditRowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    EditRowClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new EditRowClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(EditRowClickListener listener, View v, JoinPoint joinPoint) {
         // Expects a selected row, because getSelPosition of -1 makes get throw. Only type "image"
         // is refused, so any other type opens for editing.
         if(listener.activity.projectDetailsDescEntities.get(listener.activity.projectAdapter.getSelPosition()).getType().equals("image")){
             listener.activity.showToast("图片不支持编辑");
             return;
         }
         listener.activity.et_text.setText(listener.activity.projectDetailsDescEntities.get(listener.activity.projectAdapter.getSelPosition()).getValue());
         listener.activity.ll_input.setVisibility(View.VISIBLE);
         // Set last. For example, editing row 3 leaves isUpdate at 3 until a confirm resets it to
         // -1.
         listener.activity.isUpdate = listener.activity.projectAdapter.getSelPosition();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", EditRowClickListener.class);
        // Static part built once when the class initializes.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.EditRowClickListener", "android.view.View", "v", "", "void"), 231);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets any Throwable escape unwrapped, since T becomes RuntimeException at the caller.
        throw (T) thrown;
    }
}
