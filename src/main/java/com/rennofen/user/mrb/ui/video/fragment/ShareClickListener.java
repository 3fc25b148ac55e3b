/*
 * Shares a video as a web page when its share count is tapped, after the tap passes through
 * ClickAspect's around advice via a ShareClickClosure. onClickBody builds a link from the video id
 * and hands it to UMengShare with the title, a description and the cover image. Only a successful
 * result changes anything: it adds one to the entity's share count, rewrites the row's count text
 * and reports the chosen platform to the fragment's presenter.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {
    final VideoAttentionFragment.ListVideoAdapter adapter;
    final VideoEntity videoEntity;
    /**
     * Row holder of the bound item, used to rewrite its share count after a successful share.
     */
    final BaseHolder holder;

    ShareClickListener(VideoAttentionFragment.ListVideoAdapter adapter, VideoEntity videoEntity, BaseHolder holder) {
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
            // State order must match the casts in ShareClickClosure.run; the share starts only if
            // aroundClick proceeds.
            aspectRunner.aroundClick(new ShareClickClosure(state).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("VideoAttentionFragment.java", ShareClickListener.class);
        ajcTJP_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.fragment.ShareClickListener", "android.view.View", "v", "", "void"), 450);
    }

    static final void onClickBody(ShareClickListener listener, View v, JoinPoint jp) {
        // The link is a fixed prefix with the video id appended, so each video shares a distinct
        // page.
        String url = "https://share.example/share/video/" + listener.videoEntity.getId();
        // The video title is the share title and is also wrapped into the description text; the
        // cover image is the thumbnail. The fragment's activity hosts the share UI.
        UMengShare.shareWebPageWithThumb(listener.adapter.fragment.getContextActivity(), url, listener.videoEntity.getVideoTitle(), "我正在看【" + listener.videoEntity.getVideoTitle() + "】", listener.videoEntity.getVideoCoverImage(),
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only onResult counts a share; start, error and cancel leave the count
                        // and the row unchanged.
                        listener.videoEntity.setShareNum(listener.videoEntity.getShareNum() + 1);
                        // From 10000 up the formatted string is shown, otherwise the plain number,
                        // the same rule bindDataForView uses. For example, 9999 becomes 10000 and
                        // switches to getShareNumStr().
                        if (listener.videoEntity.getShareNum() >= 10000) {
                            listener.holder.setText(R.id.tv_share_num, listener.videoEntity.getShareNumStr());
                        } else {
                            listener.holder.setText(R.id.tv_share_num, listener.videoEntity.getShareNum() + "");
                        }
                        // The presenter is told about the share after the row already shows the
                        // new count.
                        listener.adapter.fragment.getPresenter().shareCallback(listener.videoEntity.getId(), share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
    }

    // 不包装地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only makes throw rethrow(...) compile.
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
