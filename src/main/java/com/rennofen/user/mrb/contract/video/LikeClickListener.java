/*
 * Toggles the like on a video row when its like area is clicked. The click goes through
 * ClickAspect.aroundClick with a closure, and the body in onClick_aroundBody0 first sends a user
 * with no token to the login screen. Otherwise it flips the checkbox, asks the presenter to cancel
 * or submit the like, and changes the entity's count and state at once, before any server reply,
 * then rewrites the count text in the row.
 */
package com.rennofen.user.mrb.contract.video;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//点赞
class LikeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;

    final VideoAdapter adapter;
    final CheckBox cbAttention;
    final VideoEntity entity;
    final int position;
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoContract.java", LikeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.video.LikeClickListener",
                        "android.view.View", "v", "", "void"), 771);
    }

    LikeClickListener(VideoAdapter adapter, CheckBox cbAttention, VideoEntity entity, int position, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.cbAttention = cbAttention;
        this.entity = entity;
        this.position = position;
        this.holder = holder;
    }

    static final void onClick_aroundBody0(LikeClickListener listener, View v, JoinPoint joinPoint) {
        // Without a token nothing on the row changes, so the like state stays as it was.
        if (!UserSessionUtils.hasToken()) {
            RouterUtils.navigateGreenChannel("/login/login_activity");
            return;
        }
        // The checkbox is taken as the current state: checked means liked, so this branch removes
        // the like.
        if (listener.cbAttention.isChecked()) {
            listener.cbAttention.setChecked(false);
            listener.adapter.presenter.cancelLike(listener.entity.getId(), 0, listener.position, false);
            // The count is held at zero or more, e.g. a count of 0 stays 0 instead of becoming -1.
            int num = listener.entity.getLikeNum() - 1;
            listener.entity.setLikeNum(num < 0 ? 0 : num);
            listener.entity.setLikeState(0);
        } else {
            listener.cbAttention.setChecked(true);
            // likeType 0 and isPlay false are passed, so no bus event is posted on success, and a
            // failed request only shows a toast, leaving the local count and state as set here.
            listener.adapter.presenter.submitLike(listener.entity.getId(), 0, listener.position, false);
            listener.entity.setLikeNum(listener.entity.getLikeNum() + 1);
            listener.entity.setLikeState(1);
        }
        // The count is written as a plain number, even at 10000 or above where the adapter shows
        // getLikeNumStr instead.
        listener.holder.setText(R.id.tv_attention_num, listener.entity.getLikeNum() + "");
    }

    // The click body runs through the aspect as an around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new LikeClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
