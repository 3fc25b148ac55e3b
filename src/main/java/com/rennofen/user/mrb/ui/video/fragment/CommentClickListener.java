/*
 * Opens the comment dialog for one video when its comment count is tapped; the tap first passes
 * through ClickAspect's around advice via a CommentClickClosure. onClickBody creates the dialog
 * from the video's id and current comment count, then attaches a callback that keeps the row in
 * step. Each reported comment adds one to the entity's count and rewrites the count text, and
 * scroll requests move the fragment's list. The dialog is shown through the fragment's child
 * fragment manager.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentClickListener implements View.OnClickListener {
    final VideoAttentionFragment.ListVideoAdapter adapter;
    final VideoEntity videoEntity;
    /**
     * Row holder of the bound item, used to rewrite its comment count text after the dialog
     * reports a comment.
     */
    final BaseHolder holder;

    CommentClickListener(VideoAttentionFragment.ListVideoAdapter adapter, VideoEntity videoEntity, BaseHolder holder) {
        this.adapter = adapter;  
        this.videoEntity = videoEntity;
        this.holder = holder;
    }      
    // 经切面执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcTJP_0, this, this, v);

            ClickAspect aspectRunner = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // State order must match the casts in CommentClickClosure.run; whether the dialog
            // opens depends on aroundClick.
            aspectRunner.aroundClick(new CommentClickClosure(state).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("VideoAttentionFragment.java", CommentClickListener.class);
        ajcTJP_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.CommentClickListener", "android.view.View", "v", "", "void"), 415);
    }

    static final void onClickBody(CommentClickListener listener, View v, JoinPoint jp){ 
        VideoCommentFrgDialog dialog = VideoCommentFrgDialog.newInstance(listener.videoEntity.getId(), listener.videoEntity.getCommentNum());
        dialog.setOnVideoCommentListener(new VideoCommentFrgDialog.onVideoCommentListener() {
            @Override
            public void onCommentSuccess(int mCommentNum) {
                // Adds one to the entity's count for each callback, then rewrites the same text
                // that bindDataForView set.
                listener.videoEntity.setCommentNum(listener.videoEntity.getCommentNum() + 1);
                // From 10000 up, the entity's formatted string is shown; below that, the plain
                // number. For example, 9999 plus one becomes 10000 and switches to
                // getCommentNumStr().
                if (listener.videoEntity.getCommentNum() >= 10000) {
                    listener.holder.setText(R.id.tv_comment_num, listener.videoEntity.getCommentNumStr());
                } else {
                    listener.holder.setText(R.id.tv_comment_num, listener.videoEntity.getCommentNum() + "");
                }
            }

            @Override
            public void scrollLocation(int dy) {
                try {
                    // Scrolls the fragment's list vertically by dy. Any exception is printed and
                    // not passed on, so the dialog keeps running.
                    listener.adapter.fragment.mRecyclerView.smoothScrollBy(0, dy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The child fragment manager ties the dialog to this fragment's lifecycle, and the tag
        // names it there.
        dialog.show(listener.adapter.fragment.getChildFragmentManager(), "VideoCommentFrgDialog");
    } 

    // 不包装地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returns nothing; the declared RuntimeException type only lets onClick write throw
        // rethrow(...).
        throw (T) thrown;
    }

     static { ajc$preClinit(); }

}
