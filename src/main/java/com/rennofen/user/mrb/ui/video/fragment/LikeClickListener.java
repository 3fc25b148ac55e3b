/*
 * Toggles the like on one video when its like area is tapped, after the tap passes through
 * ClickAspect's around advice via a LikeClickClosure. Without a session token it routes to the
 * login page and changes nothing. Otherwise it flips the check box and tells the presenter to
 * submit or cancel the like for the item's adapter position. It also updates the entity's like
 * count and state locally before any reply arrives, then writes the count into the row.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LikeClickListener implements View.OnClickListener {
    final VideoAttentionFragment.ListVideoAdapter adapter;
    final CheckBox cbAttention;
    final VideoEntity videoEntity;
    /**
     * Adapter position at bind time, sent to the presenter with each like or unlike request.
     */
    final int position;
    final BaseHolder holder;

    LikeClickListener(VideoAttentionFragment.ListVideoAdapter adapter, CheckBox cbAttention,
                      VideoEntity videoEntity, int position, BaseHolder holder) {
        this.adapter = adapter;
        this.cbAttention = cbAttention;
        this.videoEntity = videoEntity;
        this.position = position;
        this.holder = holder;
    }

    // 经切面执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcTJP_0, this, this, view);

            ClickAspect aspectRunner = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // State order must match the casts in LikeClickClosure.run; whether the toggle runs
            // depends on aroundClick.
            aspectRunner.aroundClick(new LikeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
     }     

    /**
     * Static part for the execution of onClick(View), set once by ajc$preClinit during class
     * initialization.
     */
    private static JoinPoint.StaticPart ajcTJP_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoAttentionFragment.java", LikeClickListener.class);
        ajcTJP_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.LikeClickListener", "android.view.View", "v", "", "void"), 483);
    }

    static final void onClickBody(LikeClickListener listener, View view, JoinPoint jp) {

        if (!UserSessionUtils.hasToken()) {
            RouterUtils.navigateGreenChannel("/login/login_activity");
        } else {
            // The box's current state, not the entity's, decides the direction. bindDataForView
            // and the double-tap handler keep the box in step with the entity's like state.
            if (listener.cbAttention.isChecked()) {
                listener.cbAttention.setChecked(false);
                listener.adapter.fragment.getPresenter().cancelLike(listener.videoEntity.getId(), 0, listener.position, true);
                // Clamped at zero, so a count of 0 stays 0 instead of becoming -1.
                int unReadNum = listener.videoEntity.getLikeNum() - 1;
                listener.videoEntity.setLikeNum(unReadNum < 0 ? 0 : unReadNum);
                listener.videoEntity.setLikeState(0);
            } else {
                listener.cbAttention.setChecked(true);
                listener.adapter.fragment.getPresenter().submitLike(listener.videoEntity.getId(), 0, listener.position, true);
                // The entity's count and state change right away, alongside the request, so a
                // rebind shows the new values.
                listener.videoEntity.setLikeNum(listener.videoEntity.getLikeNum() + 1);
                listener.videoEntity.setLikeState(1);

            }
            // Both branches write the plain number, for example 41 after unliking from 42.
            listener.holder.setText(R.id.tv_attention_num, listener.videoEntity.getLikeNum() + "");
        }
    }

    // 不包装地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only makes throw rethrow(...) compile in
        // onClick.
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
