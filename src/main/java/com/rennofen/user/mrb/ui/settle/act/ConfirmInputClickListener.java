/*
 * Commits the text in et_text once the click passes ClickAspect's around advice. Blank input only
 * shows a toast. Otherwise the text either overwrites the row chosen for editing or is appended as
 * a new text row, and then the list is refreshed and the input state is reset. isUpdate, set by
 * AddIntroTextClickListener and EditRowClickListener, decides between overwrite and append.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.rennofen.user.mrb.entity.response.ProjectDetailsDescEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.KeyboardUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmInputClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    ConfirmInputClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new ConfirmInputClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ConfirmInputClickListener listener, View v, JoinPoint joinPoint) {
        // trim() makes whitespace-only input count as empty; for example, "   " gets the toast and
        // the input row stays open.
        if (listener.activity.et_text.getText().toString().trim().equals("")) {
            listener.activity.showToast("请输入文字");
        } else {
            // Overwrites only when isUpdate names a row of type "text". For example, isUpdate 2 on
            // a text row replaces row 2's value, while -1 appends. The && short-circuits, so get
            // is never called with -1.
            if (listener.activity.isUpdate > -1 && listener.activity.projectDetailsDescEntities.get(listener.activity.isUpdate).getType().equals("text")) {
                // Stores the untrimmed text, so leading and trailing spaces are kept.
                listener.activity.projectDetailsDescEntities.get(listener.activity.isUpdate).setValue(listener.activity.et_text.getText().toString());
            } else {
                ProjectDetailsDescEntity projectDetailsDescEntity = new ProjectDetailsDescEntity();
                projectDetailsDescEntity.setValue(listener.activity.et_text.getText().toString());
                projectDetailsDescEntity.setType("text");
                listener.activity.projectDetailsDescEntities.add(projectDetailsDescEntity);
            }
            listener.activity.projectAdapter.notifyDataSetChanged();
            listener.activity.et_text.setText("");
            listener.activity.ll_input.setVisibility(View.GONE);
            // Resetting to -1 makes the next confirm append, unless EditRowClickListener picks a
            // row again.
            listener.activity.isUpdate = -1;
            KeyboardUtils.hideSoftInput(listener.activity);

        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", ConfirmInputClickListener.class);
        // Static part created once per class load and shared by all join points of this listener.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.ConfirmInputClickListener", "android.view.View", "v", "", "void"), 183);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
