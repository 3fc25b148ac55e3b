/*
 * Starts a UMeng web-page share for a video row when its share button is clicked. The click goes
 * through ClickAspect.aroundClick with a closure, and the body builds a share page URL from the
 * video id, takes the title and cover image, and passes a ShareResultListener that reports a
 * successful share back to the presenter through this listener's adapter and entity.
 */
package com.rennofen.user.mrb.contract.video;

import android.view.View;

import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.cydavo.umeng.UMengShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//分享
class ShareClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and reused to describe every onClick execution.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final VideoAdapter adapter;
    final VideoEntity entity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoContract.java", ShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.video.ShareClickListener",
                        "android.view.View", "v", "", "void"), 807);
    }

    ShareClickListener(VideoAdapter adapter, VideoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    static final void onClick_aroundBody0(ShareClickListener listener, View v, JoinPoint joinPoint) {
        // The activity comes from the presenter's view cast to VideoContract.View, and the share
        // text wraps the title in fixed text and brackets around the video title.
        UMengShare.shareWebPageWithThumb(((VideoContract.View) listener.adapter.presenter.getView()).getContextActivity(), "https://www.videoshare.example/share/video/" + listener.entity.getId(),
                listener.entity.getVideoTitle(), "我正在看【" + listener.entity.getVideoTitle() + "】", listener.entity.getVideoCoverImage(), new ShareResultListener(listener));
    }

    // The click body runs through the aspect as an around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new ShareClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
