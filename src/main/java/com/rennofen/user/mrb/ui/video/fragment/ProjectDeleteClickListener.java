/*
 * Hides a video's project card when its delete icon is tapped, after the tap passes through
 * ClickAspect's around advice via a ProjectDeleteClickClosure. Only the card view's visibility
 * changes; the entity keeps its project fields. Binding the row again posts a new delayed show, so
 * the card returns then.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectDeleteClickListener implements View.OnClickListener {
    final VideoAttentionFragment.ListVideoAdapter adapter;
    /**
     * The card to hide, passed in by bindDataForView for the row this icon belongs to.
     */
    final FrameLayout flProject;

    ProjectDeleteClickListener(VideoAttentionFragment.ListVideoAdapter adapter, FrameLayout flProject) {
        this.adapter = adapter;  
        this.flProject = flProject;
    }      
    // 经切面执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcTJP_0, this, this, v);

            ClickAspect aspectRunner = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // State order must match the casts in ProjectDeleteClickClosure.run; the card is
            // hidden only if aroundClick proceeds.
            aspectRunner.aroundClick(new ProjectDeleteClickClosure(state).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("VideoAttentionFragment.java", ProjectDeleteClickListener.class);
        ajcTJP_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.ProjectDeleteClickListener", "android.view.View", "v", "", "void"), 351);
    }

    /**
     * GONE also removes the card from layout, so the row's other views take its space.
     */
    static final void onClickBody(ProjectDeleteClickListener listener, View v, JoinPoint jp){ 
        //点击删除，隐藏项目
        listener.flProject.setVisibility(View.GONE);
    } 

    // 不包装地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only makes throw rethrow(...) compile.
        throw (T) thrown;
    }

     static { ajc$preClinit(); }

}
