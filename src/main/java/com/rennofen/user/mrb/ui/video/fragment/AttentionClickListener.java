/*
 * Handles a tap on a video's follow icon by sending it through ClickAspect's around advice before
 * the real work runs. onClick builds a join point from the static part prepared when the class
 * loads. It packs this listener, the view and the join point into an AttentionClickClosure and
 * hands the linked closure to aroundClick. When the advice proceeds, onClickBody asks the
 * fragment's presenter to follow the video's store or beautician, passing the icon along.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttentionClickListener implements View.OnClickListener {

    final VideoAttentionFragment.ListVideoAdapter adapter;
    final VideoEntity videoEntity;
    final ImageView ivAttention;

    AttentionClickListener(VideoAttentionFragment.ListVideoAdapter adapter, VideoEntity videoEntity, ImageView ivAttention) {
        this.adapter = adapter;
        this.videoEntity = videoEntity;
        this.ivAttention = ivAttention;
    }

    // 经切面执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcTJP_0, this, this, view);

            ClickAspect aspectRunner = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // Whether onClickBody runs depends on aroundClick. The state order (listener, view,
            // join point) must match the casts in AttentionClickClosure.run.
            aspectRunner.aroundClick(new AttentionClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static part for the execution of onClick(View). ajc$preClinit sets it once from the static
     * initializer, before any onClick can use it.
     */
    private static JoinPoint.StaticPart ajcTJP_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoAttentionFragment.java",
                AttentionClickListener.class);
        ajcTJP_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.AttentionClickListener", "android.view.View", "v", "", "void"), 370);
    }

    static final void onClickBody(AttentionClickListener listener, View view,
                                  JoinPoint jp) {
        // Publisher role 0 is followed as a store by store code; any other role is followed as a
        // beautician by beautician code.
        if (listener.videoEntity.getPublisherRole() == 0) {
            listener.adapter.fragment.getPresenter().saveOrUpdateStore(listener.videoEntity.getId(), listener.videoEntity.getStoreCode(), listener.ivAttention);
        } else {
            listener.adapter.fragment.getPresenter().saveOrUpdateBeautician(listener.videoEntity.getId(), listener.videoEntity.getBeauticianCode(), listener.ivAttention);
        }
    }

    // 不包装地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so callers can write throw rethrow(...). It
        // never returns, and T is inferred as an unchecked type at the call site.
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
