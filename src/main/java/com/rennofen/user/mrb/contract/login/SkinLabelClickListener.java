/*
 * Handles a tap on a skin cell. onClick builds a join point from the static part prepared when the
 * class loads, and passes ClickAspect a closure, so whether the body runs is up to the aspect. The
 * body opens PhotoActivity with the skin's home and mine preview images. It then stores the
 * position and model on the presenter and rebinds the grid so the mark moves.
 */
package com.rennofen.user.mrb.contract.login;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkinLabelClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once in the static initializer before any
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SkinLabelAdapter adapter;

    final int position;
    final SkinEntityModel skinEntityModel;

    private static void ajc$preClinit() {
        Factory factory = new Factory("GuideLabelContract.java", SkinLabelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.login.SkinLabelClickListener", "android.view.View", "v", "", "void"), 514);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Captures the model and position at bind time. If the list changes without a rebind, a tap
     * still uses these values.
     */
    SkinLabelClickListener(SkinLabelAdapter adapter, SkinEntityModel skinEntityModel, int position) {
        this.adapter = adapter;
        this.skinEntityModel = skinEntityModel;
        this.position = position;
    }

    /**
     * Starts the preview before updating the selection. Both preview URLs are added as they are,
     * so a null image becomes a null entry in imgList.
     */
    static final void onClickBody(SkinLabelClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
        ArrayList<String> previewImgs = new ArrayList<>();
        previewImgs.add(listener.skinEntityModel.getHomePreviewImg());
        previewImgs.add(listener.skinEntityModel.getMinePreviewImg());
        intent.putStringArrayListExtra("imgList", previewImgs);
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        listener.adapter.presenter.mSkinLabelIndex = listener.position;
        listener.adapter.presenter.mSkinEntityModel = listener.skinEntityModel;
        // Rebinding the whole grid is what moves the mark from the old position to the new one.
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        try {
            // onClick never calls onClickBody itself; it only reaches it through the closure
            // passed to aspect.aroundClick.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new SkinLabelClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
