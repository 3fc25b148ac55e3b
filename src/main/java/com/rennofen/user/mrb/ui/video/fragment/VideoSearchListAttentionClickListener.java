/*
 * Handles a click on a video item's attention check box. onClick builds a join point and gives
 * ClickAspect.aroundClick a closure whose run calls handleClick. handleClick sends users without a
 * token to login. Otherwise it flips the check box, asks the fragment's presenter to cancel or
 * submit the like, updates the entity's like count and state, and shows the count in the holder.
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

class VideoSearchListAttentionClickListener implements android.view.View.OnClickListener {

    /**
     * Describes onClick's execution; made once in the static block and reused by every click's
     * join point.
     */
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    final VideoSearchListFragment fragment;
    final CheckBox cbAttention;
    final VideoEntity entity;
    final int position;
    final BaseHolder holder;

    static {
        Factory factory = new Factory("VideoSearchListFragment.java", VideoSearchListAttentionClickListener.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.VideoSearchListAttentionClickListener",
                        "android.view.View", "v", "", "void"), 296);
    }

    VideoSearchListAttentionClickListener(VideoSearchListFragment fragment, CheckBox cbAttention, VideoEntity entity, int position, BaseHolder holder) {
        this.fragment = fragment;
        this.cbAttention = cbAttention;
        this.entity = entity;
        this.position = position;
        this.holder = holder;
    }

    static void handleClick(VideoSearchListAttentionClickListener listener, View v, JoinPoint joinPoint) {
        // Users without a token are sent to login, and nothing is toggled, sent or counted.
        if (!UserSessionUtils.hasToken()) {
            RouterUtils.navigateGreenChannel("/login/login_activity");
            return;
        }
        // The check box's state before the click picks the action: checked cancels the like,
        // unchecked submits it.
        if (listener.cbAttention.isChecked()) {
            listener.cbAttention.setChecked(false);
            listener.fragment.getPresenter().cancelLike(listener.entity.getId(), 0, listener.position, false);
            // Floored at 0, so a count of 0 stays 0 instead of becoming -1.
            int num = listener.entity.getLikeNum() - 1;
            listener.entity.setLikeNum(num < 0 ? 0 : num);
            listener.entity.setLikeState(0);
        } else {
            listener.cbAttention.setChecked(true);
            listener.fragment.getPresenter().submitLike(listener.entity.getId(), 0, listener.position, false);
            listener.entity.setLikeNum(listener.entity.getLikeNum() + 1);
            listener.entity.setLikeState(1);
        }
        // Written after either branch from the updated entity, e.g. 5 likes becomes 6 on submit or
        // 4 on cancel.
        listener.holder.setText(R.id.tv_attention_num, listener.entity.getLikeNum() + "");
    }

    // The click runs through the aspect, which invokes handleClick via the closure.
    @Override
    public void onClick(View v) {
        try {
            // The state order (listener, view, join point) must match the casts in
            // VideoSearchListAttentionClickClosure.run.
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            ClickAspect.aspectOf().aroundClick(new VideoSearchListAttentionClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchecked; the RuntimeException return type only lets callers write
     * throw, as this never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
