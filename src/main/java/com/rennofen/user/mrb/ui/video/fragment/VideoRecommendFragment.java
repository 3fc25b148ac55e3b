/*
 * Shows a paged, pull-to-refresh list of recommended videos whose rows play inline, and keeps each
 * row's like, comment, share and collect counts in step with events from elsewhere in the app.
 * Refresh, reload and load more all go through loadData, which asks the presenter for the page
 * held in mPage. The presenter answers through showLoading, showContent and showError, which
 * switch the load-state view and close the refresh header or footer. Each bound row looks up a
 * cached play URL for its video file id or fetches one from TencentPlayInfoManager, and startPlay2
 * then configures that row's player through one shared option builder. Row taps change the entity
 * at once and tell the presenter, or open the login or player route, while RxBus subscribers find
 * an entity by video id and redraw the list.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.GSYTenXunVideo.TencentPlayInfoManager;
import com.rennofen.user.mrb.contract.video.VideoContract;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.CustomizeListGSYVideoPlayer;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.liteav.demo.play.protocol.IPlayInfoProtocol;
import com.tencent.liteav.demo.play.protocol.IPlayInfoRequestCallback;
import com.tencent.liteav.demo.play.protocol.TCPlayInfoParams;
import com.cydavo.umeng.UMengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as the MVP view for the video contract; the presenter comes from createPresenter and is
 * reached through getPresenter.
 */
public class VideoRecommendFragment extends LoadRefreshFragment<VideoContract.View, VideoContract.Presenter> implements VideoContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    DelegateAdapter delegateAdapter;

    private ListVideoAdapter mListVideoAdapter;
    private List<VideoEntity> mProjectEntityList = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1. Refresh and reload reset it to 1, load more
     * raises it before asking, and a failed load more lowers it again. Example: pages 1 and 2 are
     * shown, load more sets 3, the request fails and it drops back to 2, so the next load more
     * asks for 3 again.
     */
    private int mPage = 1;

    public static VideoRecommendFragment newInstance() {
        VideoRecommendFragment fragment = new VideoRecommendFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_video_recom_list;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from the first page, and loadData(true) makes
                // showContent replace the list instead of appending.
                mPage = 1;
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // Raised before the request so loadData asks for the following page; showError
                // lowers it if that request fails.
                mPage++;
                loadData(false);
            }
        });
        // Wraps the refresh layout in load-state views, passing the application's load converter
        // with loading, empty and error callbacks; the empty one shows the empty-video image and
        // text.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload starts again from page 1.
                mPage = 1;
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.ic_def_empty, R.string.video_empty),
                new ErrorViewCallback());
        initRecyclerView();
        return true;
    }

    private void initRecyclerView() {
        // The adapter starts with an empty list; showContent fills it once the first page arrives.
        mListVideoAdapter = new ListVideoAdapter(getContextActivity(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mListVideoAdapter);
    }

    /**
     * Query type handed to the presenter in obtainData and also sent to the full-screen player
     * route, so both work from the same value.
     */
    int mQueryType = 3;

    @Override
    public void obtainData() {
        // Set before the first loadData so the first page request already uses it.
        getPresenter().setQueryType(mQueryType);
        loadData(true);
    }

    @android.support.annotation.NonNull
    @Override
    public VideoContract.Presenter createPresenter() {
        return new VideoContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a pull-to-refresh load shows state 1; a load more leaves the current view as it is.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean reference, List<VideoEntity> data) {
        // When reference is true the data replaces the list; otherwise it is appended to what is
        // already shown.
        if (reference) {
            refreshLayout.finishRefresh();
            if (CollectionUtils.isEmpty(data)) {
                // An empty first page shows state 2 instead of an empty list.
                showLoadWithConvertor(2);
            } else {
                mListVideoAdapter.replaceData(data);
                mListVideoAdapter.notifyDataSetChanged();
                // The switch to state 4 is posted through the RecyclerView and runs 500 ms after
                // the new rows are handed to the adapter.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoadWithConvertor(4);
                    }
                }, 500);
            }
        } else {
            if (CollectionUtils.isEmpty(data)) {
                // An empty later page closes the footer and marks that no more data exists; mPage
                // keeps its raised value.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A page shorter than 20 items also marks the end. Example: 12 items close the
                // load with no more data, while 20 items leave load more enabled.
                refreshLayout.finishLoadMore(0, true, data.size() < 20);
                mListVideoAdapter.insertItems(data);
            }
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed load more ends the load and steps the page counter back; any other failure
        // shows state 3 regardless of the code and message.
        if (!pullToRefresh) {
            mPage--;
            refreshLayout.finishLoadMore(false);
            return;
        }
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Every load, first or later, sends the current mPage, so callers set the page before
        // calling.
        getPresenter().getVideoPageList(pullToRefresh, mPage);
    }

    class ListVideoAdapter extends RecyclerBaseAdapter<VideoEntity> {
        /**
         * Play URL per video file id, filled by successful play-info requests and kept for the
         * adapter's lifetime, so a row bound again after scrolling starts without a new request.
         */
        private Map<String, String> mMapUrl = new HashMap<>();
        //按视频文件ID保存播放器，获取到播放地址后用于绑定播放
        private Map<String, CustomizeListGSYVideoPlayer> mVideoPlayerMap = new HashMap<>();
        /**
         * Half the screen width less 45 dp. Example: a 1080 px screen at density 3 gives (1080 -
         * 135) / 2 = 472 px wide and (int) (472 * 1.6f) = 755 px high.
         */
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(45)) / 2;
        int height = (int) (width * 1.6f);
        private GSYVideoOptionBuilder gsyVideoOptionBuilder;

        public ListVideoAdapter(Context context, List<VideoEntity> dataList) {
            super(context, dataList);
            // Options that hold for every row are set once here; startPlay2 adds the per-row
            // title, position, URL and tag before each build.
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            gsyVideoOptionBuilder
                    .setLooping(false)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(false)
                    .setIsTouchWiget(false)
                    .setIsTouchWigetFull(false)
                    .setThumbPlay(true)
                    .setReleaseWhenLossAudio(false);
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching it, so the RecyclerView adds the view
            // itself.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_video_recm_item_new_2, parent, false);
            return new BaseHolder(itemView);
        }

        @Override
        protected void bindDataForView(BaseHolder holder, VideoEntity entity, int position) {
            TTImageView ttImageView = holder.getView(R.id.iv_thumb);
            ImageHelper.obtainImage(getContext(), entity.getVideoCoverImage(), ttImageView);
            holder.setText(R.id.tv_title, entity.getVideoTitle());
            // The PV string and the duration are joined by two spaces in one text view.
            holder.setText(R.id.tv_duration, entity.getPvStr() + "  " + entity.getDuration());

            TTImageView iv_image = holder.getView(R.id.iv_image);
            iv_image.setLoadingImageResId(R.mipmap.ic_video_header);
            ImageHelper.obtainImage(getContext(), entity.getPublisherLogo(), iv_image);
            holder.setText(R.id.tv_publisher, entity.getPublisherName());
            // Counts of 10000 or more use the entity's preformatted string, lower counts the plain
            // number. Example: 9999 shows "9999", while 12000 shows getLikeNumStr().
            if (entity.getLikeNum() >= 10000) {
                holder.setText(R.id.tv_attention_num, entity.getLikeNumStr());
            } else {
                holder.setText(R.id.tv_attention_num, entity.getLikeNum() + "");
            }
            if (entity.getCommentNum() >= 10000) {
                holder.setText(R.id.tv_comment_num, entity.getCommentNumStr());
            } else {
                holder.setText(R.id.tv_comment_num, entity.getCommentNum() + "");
            }
            CheckBox cbAttention = holder.getView(R.id.cb_attention);
            // The checkbox is reset from the entity on every bind, so a recycled row never keeps
            // another video's like state.
            cbAttention.setChecked(entity.isLikeState());
            // The whole ll_attention container takes the tap; a new listener captures this bind's
            // entity, position and holder.
            holder.getView(R.id.ll_attention).setOnClickListener(new LikeClickListener(cbAttention, entity, position, holder));

            //跳转评论列表
            holder.getView(R.id.tv_comment_num).setOnClickListener(new CommentClickListener(entity));
            //分享视频
            holder.getView(R.id.iv_share).setOnClickListener(new ShareClickListener(entity));
            //跳转视频全屏播放页面
            holder.getView(R.id.iv_fullscreen).setOnClickListener(new FullscreenClickListener(position));

            /************************************以下是腾讯视频所需要设置的内容********************************************************/
            TTImageView thumbView = new TTImageView(getContext());
            // A fresh thumbnail view is built on each bind with a transparent placeholder and the
            // video's cover image.
            thumbView.setLoadingImageResId(R.color.transparent);
            ImageHelper.obtainImage(getContext(), entity.getVideoCoverImage(), thumbView);
            CustomizeListGSYVideoPlayer playerView = holder.getView(R.id.superVodPlayerView);
            GSYVideoType.setShowType(4);
            playerView.setThumbImageView(thumbView);
            String playUrl = mMapUrl.get(entity.getVideoFileId());
            // Register this row's player under its file id before requesting or starting playback.
            // startPlay2 finds the player through this map, so swapping the order would leave the
            // first bind with nothing to build. A recycled view is dropped from its old id and
            // re-registered under its new id, and the latest bind for an id wins.
            mVideoPlayerMap.values().remove(playerView);
            mVideoPlayerMap.put(entity.getVideoFileId(), playerView);
            // Cache miss: the play URL is requested first and playback is configured only in the
            // success callback.
            if (TextUtils.isEmpty(playUrl)) {
                TencentPlayInfoManager.getInstance().requestPlayInfo((entity.getVideoFileId()), new IPlayInfoRequestCallback() {
                    @Override
                    public void onSuccess(IPlayInfoProtocol playInfo, TCPlayInfoParams tcPlayInfoParams) {
                        String url = playInfo.getUrl();
                        // The URL is cached under the file id from the response, and startPlay2
                        // uses that same id to find whichever player is registered for it when the
                        // answer arrives.
                        mMapUrl.put(tcPlayInfoParams.fileId, url);
                        startPlay2(url, tcPlayInfoParams.fileId, entity.getVideoTitle(), position);
                    }

                    // A failed request caches nothing, so the next bind of this video asks again.
                    @Override
                    public void onError(int errCode, String message) {
                    }
                });
            } else {
                startPlay2(playUrl, entity.getVideoFileId(), entity.getVideoTitle(), position);
            }

            // Replaced on every bind, so the footmark sent when playback starts always belongs to
            // the video now in this row.
            playerView.setPlayerViewCallback(new CustomizeListGSYVideoPlayer.OnSuperPlayerViewCallback() {
                @Override
                public void onStartPlayLogic() {
                    //提交足迹信息
                    getPresenter().submitFootmark(entity.getId(), entity.getBeauticianCode(), entity.getStoreCode(),
                            entity.getPublisherRole());
                }

            });
        }

        /**
         * 为文件ID对应的播放器设置播放地址和播放标签
         * @param url
         * @param videoId
         * @param title
         * @param position
         */
        private void startPlay2(String url, String videoId, String title, int position) {
            // A new random tag is made on every call. A URL containing ".m3u8" in any letter case,
            // such as ".../index.M3U8", gets "m3u8Speed" before the UUID; any other URL uses the
            // bare UUID.
            UUID uuid = UUID.randomUUID();
            if (url.toLowerCase().contains(".m3u8")) {
                gsyVideoOptionBuilder.setPlayTag("m3u8Speed" + uuid.toString());
            } else {
                gsyVideoOptionBuilder.setPlayTag(uuid.toString());
            }
            // Null when no row is registered for this id, for example after the row was rebound to
            // another video before the response came; then nothing is built and only the cached
            // URL remains.
            CustomizeListGSYVideoPlayer gsyVideoPlayer = mVideoPlayerMap.get(videoId);
            if (gsyVideoPlayer != null) {
                // This builder is shared by every row, so each build sets its own row's title and
                // position.
                gsyVideoOptionBuilder
                        .setVideoTitle(title)
                        .setPlayPosition(position)
                        .setUrl(url)
                        .build(gsyVideoPlayer);
            }
        }

        /**
         * Holds the checkbox, entity, position and holder captured at bind, so one tap updates
         * that row without a reload.
         */
        class LikeClickListener implements View.OnClickListener {
            final int position;
            final VideoEntity entity;
            final CheckBox cbAttention;
            final BaseHolder holder;

            LikeClickListener(CheckBox cbAttention, VideoEntity entity, int position, BaseHolder holder) {
                this.cbAttention = cbAttention;
                this.entity = entity;
                this.position = position;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // Logged-in users get an immediate toggle of the box, count and state, with the
                // presenter told in the same step; others are sent to the login route.
                if (UserSessionUtils.hasToken()) {
                    if (cbAttention.isChecked()) {
                        cbAttention.setChecked(false);
                        getPresenter().cancelLike(entity.getId(), 0, position, false);
                        int likeNum = entity.getLikeNum();
                        likeNum--;
                        // The count never drops below zero. Example: a like count of 0 becomes -1
                        // after the decrement and is stored as 0.
                        entity.setLikeNum(likeNum < 0 ? 0 : likeNum);
                        entity.setLikeState(0);
                    } else {
                        cbAttention.setChecked(true);
                        getPresenter().submitLike(entity.getId(), 0, position, false);
                        entity.setLikeNum(entity.getLikeNum() + 1);
                        entity.setLikeState(1);
                    }
                    // After a tap the label shows the plain number, even for counts of 10000 or
                    // more.
                    holder.setText(R.id.tv_attention_num, entity.getLikeNum() + "");

                } else {
                    RouterUtils.navigateGreenChannel("/login/login_activity");
                }
            }
        }

        class CommentClickListener implements View.OnClickListener {
            final VideoEntity entity;

            CommentClickListener(VideoEntity entity) {
                this.entity = entity;
            }

            @Override
            public void onClick(View v) {
                // Opens the player route with a one-item list holding only this video, position 0,
                // query type -100 and the comment flag; the singleton list is serializable, which
                // the cast needs.
                ARouter.getInstance().build("/home/video_player")
                        .withSerializable("videoEntities", (Serializable) Collections.singletonList(entity))
                        .withInt("position", 0)
                        .withInt("queryType", -100)
                        .withBoolean("isComment", true)
                        .navigation();
            }
        }

        class ShareClickListener implements View.OnClickListener {
            final VideoEntity entity;

            ShareClickListener(VideoEntity entity) {
                this.entity = entity;
            }

            @Override
            public void onClick(View v) {
                // The shared link is built from the entity id, with the video title as the title
                // and a bracketed title as the description.
                UMengShare.shareWebPageWithThumb(getActivity(), "https://www.video-share.example/share/video/" + entity.getId(), entity.getVideoTitle(), "我正在看【" +
                        entity.getVideoTitle() + "】", entity.getVideoCoverImage(), new ShareResultListener());
            }

            class ShareResultListener implements UMShareListener {

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Only a successful share is reported to the presenter, together with the
                    // platform used; error, cancel and start do nothing.
                    getPresenter().shareCallback(entity.getId(), share_media);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

            }
        }

        class FullscreenClickListener implements View.OnClickListener {
            final int position;

            FullscreenClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Passes the adapter's whole current list with the tapped row's position and
                // mQueryType, so the player opens at the same video.
                ARouter.getInstance().build("/home/video_player")
                        .withSerializable("videoEntities", (Serializable) getDataList())
                        .withInt("position", position)
                        .withInt("queryType", mQueryType)
                        .navigation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses both when the fragment pauses and when it becomes invisible, so leaving
        // by either path stops the sound.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every player is released once the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Each subscriber below returns early if the adapter is not built yet, changes only the first
     * entity whose video id matches, and redraws the whole list.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_COMMENT_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void submitComment(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        List<VideoEntity> objects = mListVideoAdapter.getDataList();
        for (VideoEntity entity : objects) {
            // The id arrives as a string and is parsed on each pass; a string that is not a whole
            // number throws NumberFormatException.
            int videoID = Integer.parseInt(videoId);
            if (videoID == entity.getVideoId()) {
                // Raises the comment count of the matching video by one.
                entity.setCommentNum(entity.getCommentNum() + 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_LIKE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void submitLike(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        List<VideoEntity> objects = mListVideoAdapter.getDataList();
        for (VideoEntity entity : objects) {
            int videoID = Integer.parseInt(videoId);
            if (videoID == entity.getVideoId()) {
                // Marks the video as liked and raises its count by one, the same change a local
                // like tap makes.
                entity.setLikeState(1);
                entity.setLikeNum(entity.getLikeNum() + 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_LIKE_CANCEL")}, thread = EventThread.MAIN_THREAD)
    public void cancelLike(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        List<VideoEntity> objects = mListVideoAdapter.getDataList();
        for (VideoEntity entity : objects) {
            int videoID = Integer.parseInt(videoId);
            if (videoID == entity.getVideoId()) {
                entity.setLikeState(0);
                // Clears the liked state and lowers the count by one.
                entity.setLikeNum(entity.getLikeNum() - 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_SHARE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void submitShare(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        List<VideoEntity> objects = mListVideoAdapter.getDataList();
        for (VideoEntity entity : objects) {
            int videoID = Integer.parseInt(videoId);
            if (videoID == entity.getVideoId()) {
                // Raises the share count of the matching video by one.
                entity.setShareNum(entity.getShareNum() + 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_PERSON_VIDEO_COLLECT_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void collectSuccess(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        List<VideoEntity> objects = mListVideoAdapter.getDataList();
        for (VideoEntity entity : objects) {
            int videoID = Integer.parseInt(videoId);
            if (videoID == entity.getVideoId()) {
                // Sets the concern state to 1 for the matching video.
                entity.setConcernState(1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_COLLECT_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void storeCollectSuccess(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        List<VideoEntity> objects = mListVideoAdapter.getDataList();
        for (VideoEntity entity : objects) {
            int videoID = Integer.parseInt(videoId);
            if (videoID == entity.getVideoId()) {
                // Makes the same change as collectSuccess, but for a different bus tag.
                entity.setConcernState(1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
