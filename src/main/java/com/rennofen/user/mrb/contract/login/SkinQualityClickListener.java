/*
 * Routes a tap on a label cell through ClickAspect's around advice and updates the presenter's
 * selection list. The static initializer builds the join-point static part before any instance
 * exists. onClick then packs the listener, view and a new join point into a closure for the
 * aspect. onClickBody edits mLabelPostList and rebinds the adapter.
 */
package com.rennofen.user.mrb.contract.login;

import android.view.View;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one quality or label cell, holding the position and id captured at bind time.
 */
class SkinQualityClickListener implements View.OnClickListener {
    final SkinQualityAdapter adapter;

    /**
     * Stored in the list as its decimal string, so removal only matches entries added as id + "".
     */
    final int id;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final int position;

    private static void ajc$preClinit() {
        Factory factory = new Factory("GuideLabelContract.java", SkinQualityClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.login.SkinQualityClickListener", "android.view.View", "v", "", "void"), 395);
    }

    static {
        ajc$preClinit();
    }

    SkinQualityClickListener(SkinQualityAdapter adapter, int position, int id) {
        this.adapter = adapter;
        this.position = position;
        this.id = id;
    }

    /**
     * In single mode the click replaces the whole selection with this position. Otherwise it
     * toggles the id. Rebinding afterwards refreshes the ticks and colors.
     */
    static final void onClickBody(SkinQualityClickListener listener, View view, JoinPoint joinPoint) {
        // Single mode stores the position, not the id, as the only entry; e.g. position 3 leaves
        // just "3".
        if (listener.adapter.presenter.mSelectLabel == 0) {
            listener.adapter.presenter.mLabelPostList.clear();
            listener.adapter.presenter.mLabelPostList.add(listener.position + "");
        } else if (listener.adapter.presenter.mLabelPostList.contains(listener.id + "")) {
            listener.adapter.presenter.mLabelPostList.remove(listener.id + "");
        } else if (listener.adapter.presenter.mLabelPostList.size() > 4) {
            ToastUtils.showShort(listener.adapter.mContext.getString(R.string.select_label_guide_tips_2));
        } else {
            listener.adapter.presenter.mLabelPostList.add(listener.id + "");
        }
        // Runs after every branch, including the refused one, so ticks always match the list.
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The array order must stay listener, view, join point, matching the order the closure
            // reads them back.
            aspect.aroundClick(new SkinQualityClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
