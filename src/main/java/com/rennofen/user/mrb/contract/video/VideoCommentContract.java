/*
 * MVP contract for a video's comment section: the View interface lists the screen callbacks, and
 * the Presenter builds a parameter map for each action, sends it as a JSON body through
 * ApiHelper's client bound to the view's lifecycle provider, and forwards each result to the view.
 * Top-level comments page through the presenter's page field, while each parent comment keeps its
 * own child page counter on its entity. Both counters move forward before a request and are wound
 * back when a load fails or a child load comes back empty. Saving a comment or a reply also posts
 * a bus event carrying the video id. Each method calls getView() when it starts and again in its
 * callbacks, so a view must be attached.
 */
package com.rennofen.user.mrb.contract.video;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.VideoChildCommentEntity;
import com.rennofen.user.mrb.entity.response.VideoCommentEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentContract {

    /**
     * showContent, showError and showToast, used by the Presenter, come from the LoadingView side
     * of this interface.
     */
    public interface View extends LoadingView<List<VideoCommentEntity>> {
        /**
         * position is the parent comment's index as passed to getVideoChildCommentList, and
         * isLoadMore is true while the server reports further pages.
         */
        void showChildComment(boolean pullToRefresh, List<VideoChildCommentEntity> commentHotEntityList, int position, boolean isLoadMore);
        void showTotalCommentNum(int num);
        void submitLikeSuccess(int likeType);
        void cancelLikeSuccess(int likeType);
        void saveCommentSuccess(VideoCommentEntity entity);
        /**
         * isReply is true when the reply targeted another reply, that is when a positive replyId
         * was sent.
         */
        void saveCommentReplySuccess(VideoChildCommentEntity childCommentEntity, int orgCommentPosition, int replyPosition, boolean isReply);
    }

    /**
     * 评论列表
     */
    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * One-based page of top-level comments, shared by every getVideoCommentList call on this
         * presenter.
         */
        int page = 1;


        /**
         * 获取评论列表
         */
        public void getVideoCommentList(final boolean pullToRefresh, int videoId) {
            // Refresh resets to page 1 and load-more advances first, so from page 1 a load-more
            // requests page 2.
            if (pullToRefresh)
                page = 1;
            else
                ++page;
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            // Top-level comments are fetched 50 per page.
            params.put("size", 50);
            params.put("videoId", videoId);
            ApiHelper.getClient().request(ApiHelper.getService().getVideoCommentList(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<VideoCommentEntity>>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<VideoCommentEntity>>> response) {
                            // When data is null nothing is shown and page is not rolled back.
                            if(response.getData() != null){
                                getView().showContent(pullToRefresh, response.getData().getRecords());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Only a failed load-more is undone, so the next load-more retries the
                            // same page; for example page 2 fails, goes back to 1, and the retry
                            // asks for 2 again. The page > 0 check keeps the counter from going
                            // below zero.
                            if (!pullToRefresh && page > 0) {
                                --page;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }
                    });
        }

        /**
         * 获取子评论
         * @param commentId 评论ID
         * @param videoCommentEntity 父评论实体
         */
        public void getVideoChildCommentList(final boolean pullToRefresh, int videoId, int commentId, final int position, final VideoCommentEntity videoCommentEntity) {
            // Storing the child page on the parent entity lets each comment's replies page on
            // their own, independent of the other comments.
            if(pullToRefresh){
                videoCommentEntity.setChildPage(1);
            }else{
                videoCommentEntity.setChildPage(videoCommentEntity.getChildPage() + 1);
            }

            Map<String, Object> params = new HashMap<>();
            params.put("page", videoCommentEntity.getChildPage());
            // Replies are fetched five per page.
            params.put("size", 5);
            params.put("videoId", videoId);
            params.put("commentId", commentId);

            ApiHelper.getClient().request(ApiHelper.getService().getVideoChildCommentList(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<VideoChildCommentEntity>>>>(){

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<VideoChildCommentEntity>>> response) {
                            if(response.getData() != null && !CollectionUtils.isEmpty(response.getData().getRecords())){
                                // isLoadMore is false once current reaches pages; current 2 of 3
                                // gives true, while current 3 of 3 gives false.
                                boolean isLoadMore = !(response.getData().getCurrent() >= response.getData().getPages());
                                getView().showChildComment(pullToRefresh, response.getData().getRecords(), position, isLoadMore);
                            }else {
                                // An empty or null result winds the counter back so the next
                                // load-more asks for the same page again; after a refresh to 1
                                // that comes back empty, the counter drops to 0 and the next
                                // load-more requests page 1.
                                if(videoCommentEntity.getChildPage() > 0){
                                    videoCommentEntity.setChildPage(videoCommentEntity.getChildPage() - 1);
                                }
                                getView().showToast("没有更多评论内容");
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed request is wound back the same way, so a later load-more
                            // retries the page that failed.
                            if(videoCommentEntity.getChildPage() > 0){
                                videoCommentEntity.setChildPage(videoCommentEntity.getChildPage() - 1);
                            }
                            getView().showToast(e.message);
                        }
                    });
        }

        /**
         * 喜欢评论
         */
        public void submitLike(int videoId, int commentId, final int likeType, int position) {
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("commentId", commentId);
            params.put("commentType", likeType);
            // This is the same parameter set that cancelLike sends; only the service endpoint
            // differs between liking and unliking.
            params.put("likeType", 1);
            ApiHelper.getClient().request(ApiHelper.getService().submitCommentLike(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Integer>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<Integer> response) {
                            // The Integer in the response is not read; likeType is passed back so
                            // the view knows which kind of comment changed.
                            getView().submitLikeSuccess(likeType);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }
                    });
        }

        /**
         * 取消喜欢评论
         */
        public void cancelLike(int videoId, int commentId, final int likeType, int position) {
            // These parameters match submitLike exactly, so the endpoint alone decides that the
            // like is removed.
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("commentId", commentId);
            params.put("commentType", likeType);
            params.put("likeType", 1);
            ApiHelper.getClient().request(ApiHelper.getService().cancelCommentLike(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Integer>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel response) {
                            // Any successful response counts as cancelled, since the body is never
                            // inspected here.
                            getView().cancelLikeSuccess(likeType);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }
                    });
        }

        /**
         * Posts a new top-level comment and hands the server's saved entity back to the view.
         */
        public void saveVideoComment(int videoId, String content){
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("content", content);
            ApiHelper.getClient().request(ApiHelper.getService().saveVideoCommentDetail(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<VideoCommentEntity>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<VideoCommentEntity> response) {
                            // A response with no data is shown as a failure toast rather than
                            // passed to the view, because saveCommentSuccess needs the saved
                            // entity.
                            if(response != null && response.getData() != null){
                                getView().saveCommentSuccess(response.getData());
                                // Listeners for this tag receive the video id as a String, so they
                                // must subscribe with a String parameter.
                                RxBus.get().post("BUS_TAG_VIDEO_COMMENT_SUCCESS",videoId+"");
                            }
                            else {
                                getView().showToast("评论失败");
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }
                    });
        }

        /**
         * commentId names the top-level comment, and replyId names a specific reply under it; the
         * two positions are passed back to the view unchanged.
         */
        public void saveVideoCommentReply(int videoId, int commentId, final int replyId, String content, final int orgCommentPosition, final int replyPosition){
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("commentId", commentId);
            params.put("content", content);
            // A replyId of zero or less leaves the key out, so the reply attaches directly to the
            // comment instead of to another reply.
            if(replyId > 0) params.put("replyId", replyId);
            ApiHelper.getClient().request(ApiHelper.getService().saveVideoCommentReply(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<VideoChildCommentEntity>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<VideoChildCommentEntity> response) {
                            if(response != null && response.getData() != null){
                                // The same replyId > 0 test that added the key also sets isReply,
                                // so the view can tell a reply-to-reply from a direct reply.
                                getView().saveCommentReplySuccess(response.getData(), orgCommentPosition, replyPosition, replyId > 0);
                                // The same bus event as a new comment is posted here, so listeners
                                // react to replies the same way as to top-level comments.
                                RxBus.get().post("BUS_TAG_VIDEO_COMMENT_SUCCESS",videoId+"");
                            }
                            else {
                                getView().showToast("评论失败");
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }
                    });
        }
    }
}
