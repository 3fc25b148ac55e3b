/*
 * Groups the view interface and presenter for a video list. The presenter loads pages of videos
 * using the current query type and optional keyword, and sends like, unlike, share-callback,
 * footmark and follow requests through ApiHelper, each bound to the view's lifecycle provider.
 * Results reach the view as loading, content, error or toast calls, and several successes are
 * posted on RxBus under string tags with the video id as text. It also builds the VideoAdapter for
 * search results, whose click listeners call back into this presenter.
 */
package com.rennofen.user.mrb.contract.video;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoContract {

    /**
     * Adds only the list-of-videos content type to LoadingView; every view call the presenter
     * makes, such as showContent or getContextActivity, is inherited.
     */
    public interface View extends LoadingView<List<VideoEntity>> {

    }

    /**
     * Holds query state that the screen sets before loading, and the search row last tapped for
     * comments.
     */
    public static class Presenter extends ViewTypePresenter<View> {

        public int getCurNearbyPosition() {
            return curNearbyPosition;
        }

        /**
         * curSearchPosition is written by CommentClickListener with the tapped row index.
         */
        public int getCurSearchPosition() {
            return curSearchPosition;
        }

        public int getCurRecomPosition() {
            return curRecomPosition;
        }

        /**
         * Sent as queryType with each page request and passed by VideoAdapter to the player on
         * play clicks.
         */
        int mQueryType;

        public void setQueryType(int queryType) {
            this.mQueryType = queryType;
        }

        /**
         * Null or empty means no keyWord entry is sent.
         */
        private String mKeyWords;

        public void setSearchKeyWords(String keyWorks) {
            this.mKeyWords = keyWorks;
        }

        int curSearchPosition;//搜索当前点击视频的下标
        private int curRecomPosition;
        private int curNearbyPosition;

        /**
         * Requests one page of 20 videos; pullToRefresh goes unchanged to every view callback so
         * the view can tell a refresh from loading more.
         */
        public void getVideoPageList(boolean pullToRefresh, int page) {

            Map<String, Object> params = new HashMap<>();
            params.put("page", page);//	当前页
            params.put("size", 20);//	每页条目数
            params.put("queryType", mQueryType);//	查询条件
            // An empty keyword counts as none, e.g. "" sends only page, size and queryType.
            if (!TextUtils.isEmpty(mKeyWords)) {
                params.put("keyWord", mKeyWords);
            }
            ApiHelper.getClient()
                    .requestPage(ApiHelper.getService().videoPageList(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<BaseModel2<List<VideoEntity>>>>() {

                                @Override
                                public void start(Disposable d) {
                                    // Loading is shown when the request is subscribed, before any
                                    // result arrives.
                                    getView().showLoading(pullToRefresh);
                                }

                                @Override
                                public void onNext(BaseModel<BaseModel2<List<VideoEntity>>> baseModel) {
                                    // A missing data object still ends in showContent with an
                                    // empty list; if data is present its records are passed as
                                    // they are, even when null.
                                    if (baseModel.getData() != null) {
                                        List<VideoEntity> backTopics = baseModel.getData().getRecords();
                                        getView().showContent(pullToRefresh, backTopics);
                                    } else {
                                        getView().showContent(pullToRefresh, new ArrayList<>());
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // The view gets the handler's error code and message along
                                    // with pullToRefresh.
                                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                                }
                            });
        }

        //点赞
        public void submitLike(final int videoId, int likeType, int position, final boolean isPlay) {
            // The request body holds videoId and likeType.
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("likeType", likeType);
            ApiHelper.getClient()
                    .request(ApiHelper.getService().videoLike(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Integer>>() {
                                @Override
                                public void start(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseModel<Integer> baseModel) {
                                    // Only a like from the player (isPlay true) posts the video id
                                    // as text under BUS_TAG_VIDEO_LIKE_SUCCESS; list rows pass
                                    // false and update their own UI.
                                    if (isPlay) {
                                        RxBus.get().post("BUS_TAG_VIDEO_LIKE_SUCCESS", videoId + "");
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // A failure only shows a toast; any change the caller made
                                    // beforehand stays as it is.
                                    getView().showToast(throwable.message);
                                }
                            });
        }

        //取消点赞
        public void cancelLike(final int videoId, int likeType, int position, final boolean isPlay) {
            // Same body and flow as submitLike, but sent to the cancel endpoint.
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("likeType", likeType);
            ApiHelper.getClient()
                    .request(ApiHelper.getService().cancelVideoLike(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel<Integer>>() {
                                @Override
                                public void start(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseModel<Integer> baseModel) {
                                    // Posts on the cancel tag only when isPlay is true.
                                    if (isPlay) {
                                        RxBus.get().post("BUS_TAG_VIDEO_LIKE_CANCEL", videoId + "");
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showToast(throwable.message);
                                }
                            });
        }

        //分享回调
        public void shareCallback(final int videoId, SHARE_MEDIA shareMedia) {
            // channel stays null for any platform other than WEIXIN and WEIXIN_CIRCLE and is then
            // left out of the body, e.g. WEIXIN_CIRCLE sends channel 1, any other platform sends
            // only videoId.
            Integer channel = null;
            if (shareMedia == SHARE_MEDIA.WEIXIN) {
                channel = 0;
            } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                channel = 1;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);
            if (channel != null) {
                params.put("channel", channel);
            }
            ApiHelper.getClient()
                    .request(ApiHelper.getService().videoShareCallback(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel>() {
                                @Override
                                public void start(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    // Success posts the video id as text; an error has no effect.
                                    RxBus.get().post("BUS_TAG_VIDEO_SHARE_SUCCESS", videoId + "");
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                }
                            });
        }

        //足迹
        public void submitFootmark(final int videoId, final String beauticianCode, final String storeCode, final int publisherRole) {
            // publisherRole chooses which code is sent: 0 adds storeCode, 1 adds beauticianCode,
            // and any other value sends neither.
            Map<String, Object> params = new HashMap<>();
            params.put("videoId", videoId);//视频id
            params.put("publisherRole", publisherRole);//发布者类型(0-门店,1-美容师)
            if (publisherRole == 0) {
                params.put("storeCode", storeCode);
            } else if (publisherRole == 1) {
                params.put("beauticianCode", beauticianCode);
            }

            // Every callback is empty, so the caller gets no signal of success or failure.
            ApiHelper.getClient()
                    .request(ApiHelper.getService().videoFootmark(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel>() {

                                @Override
                                public void start(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {

                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                                }
                            });
        }

        /**
         * 关注门店
         */
        public void saveOrUpdateStore(final int videoId, String storeCode, final ImageView ivAttention) {
            // state is fixed at 1, so this call can only follow, never unfollow.
            Map<String, Object> param = new HashMap<>();
            param.put("storeCode", storeCode);
            param.put("state", 1);//状态(1-关注)
            ApiHelper.getClient()
                    .request(ApiHelper.getService().followStore(ApiHelper.toJsonBody(param)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel>() {
                                @Override
                                public void start(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    getView().showToast("关注成功");
                                    // On success the follow button is hidden and the video id is
                                    // posted so other listeners can update.
                                    ivAttention.setVisibility(android.view.View.GONE);
                                    RxBus.get().post("BUS_TAG_VIDEO_COLLECT_SUCCESS", videoId + "");
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showToast(throwable.message);
                                }
                            });
        }

        /**
         * 关注用户
         */
        public void saveOrUpdateBeautician(final int videoId, String beauticianCode, final ImageView ivAttention) {
            // Same flow as saveOrUpdateStore, but sends beauticianCode to the beautician endpoint.
            Map<String, Object> param = new HashMap<>();
            param.put("beauticianCode", beauticianCode);
            param.put("state", 1);//状态(1-关注)
            ApiHelper.getClient()
                    .request(ApiHelper.getService().followBeautician(ApiHelper.toJsonBody(param)), getView().getLifecycleProvider(),
                            new HttpCallback<BaseModel>() {
                                @Override
                                public void start(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    getView().showToast("关注成功");
                                    ivAttention.setVisibility(android.view.View.GONE);
                                    // Posts under a different tag from the store follow, so
                                    // listeners can tell the two cases apart.
                                    RxBus.get().post("BUS_TAG_PERSON_VIDEO_COLLECT_SUCCESS", videoId + "");
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showToast(throwable.message);
                                }
                            });
        }

        /**
         * Builds the search-results adapter: one linear column with a 10dp divider over the
         * color_f4 background, view type 1, and the same list passed as both the base class data
         * and the adapter's own rows.
         */
        public BaseDelegateAdapter initSearchVideoView(List<VideoEntity> videoEntities) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f4));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            return new VideoAdapter(this, getView().getContextActivity(),
                    layoutHelper,
                    R.layout.adapter_video_search_item,
                    videoEntities,
                    1,
                    videoEntities);
        }

    }

}
