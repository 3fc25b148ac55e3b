/*
 * Opens the project detail page when a video's project card itself is tapped. The tap passes
 * through ClickAspect's around advice via a ProjectClickClosure. When the advice proceeds,
 * onClickBody builds an ARouter route to the project detail path, adds the video's project id as
 * an int extra and navigates, the same route the buy button uses.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectClickListener implements View.OnClickListener {
    final VideoAttentionFragment.ListVideoAdapter adapter;
    final VideoEntity videoEntity;

    ProjectClickListener(VideoAttentionFragment.ListVideoAdapter adapter, VideoEntity videoEntity) {
        this.adapter = adapter;  
        this.videoEntity = videoEntity;
    }      
                    
    // 经切面执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcTJP_0, this, this, v);

            ClickAspect aspectRunner = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // State order must match the casts in ProjectClickClosure.run; navigation happens only
            // if aroundClick proceeds.
            aspectRunner.aroundClick(new ProjectClickClosure(state).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("VideoAttentionFragment.java", ProjectClickListener.class);
        ajcTJP_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.ProjectClickListener", "android.view.View", "v", "", "void"), 335);
    }

    /**
     * The project id is read when the card is tapped. bindDataForView attaches this listener only
     * for a nonzero id with a logo.
     */
    static final void onClickBody(ProjectClickListener listener, View v, JoinPoint jp){ 
        ARouter.getInstance().build("/project/detail").withInt("projectId", listener.videoEntity.getProjectId()).navigation();
    } 

    // 不包装地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only makes throw rethrow(...) compile.
        throw (T) thrown;
    }

     static { ajc$preClinit(); }

}
