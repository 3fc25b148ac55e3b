/*
 * Shows a vertically paged feed of short videos, one per screen, that plays the snapped item and
 * loads further pages before the user reaches the end. Data comes either from arguments (a
 * prepared list, a start position and a query type) or from the presenter's paged
 * getVideoPageList, which answers through showContent or showError. The scroll listener tracks
 * currentPosition, restarts playback and records a footmark when the snapped item changes, and
 * asks for the next page when few items remain. ListVideoAdapter binds each row, attaches click
 * listeners that call back into this fragment, and fetches play URLs by file id and caches them.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.CustomizeGSYVideoPlayer;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.liteav.demo.play.protocol.IPlayInfoProtocol;
import com.tencent.liteav.demo.play.protocol.IPlayInfoRequestCallback;
import com.tencent.liteav.demo.play.protocol.TCPlayInfoParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VideoAttentionFragment extends LoadRefreshFragment<VideoContract.View, VideoContract.Presenter> implements
        VideoContract.View {
    /**
     * Another page is requested once fewer than this many items remain below the snapped one. Each
     * instance copies it into mPreloadNumber, and obtainData may set that copy to 0.
     */
    private static int DEFAULT_PRELOAD_NUMBER = 8;// 预加载的数量
    private int mPreloadNumber = DEFAULT_PRELOAD_NUMBER;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ListVideoAdapter videoAdapter;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the snapped item. startPlay begins playback only for the row bound at
     * this position.
     */
    private int currentPosition;
    /**
     * Next page to request, starting at 1. It is advanced before a load-more and rolled back by
     * showError when that load fails.
     */
    private int mPage = 1;
    /**
     * Holds the argument list plus any load-more pages. A refresh replaces the adapter's data but
     * leaves this list as it is.
     */
    List<VideoEntity> mVideoEntities = new ArrayList<>();
    /**
     * Defaults to 2. A negative value from the arguments turns off pull-to-refresh and preloading
     * in obtainData.
     */
    private int mQueryType = 2;
    /**
     * isLoadingData blocks a second load-more until showContent or showError answers. isComment
     * makes every bound row open its comment dialog after a short delay.
     */
    private boolean isLoadingData, isComment;

    public static VideoAttentionFragment newInstance() {
        return new VideoAttentionFragment();
    }
    /**
     * The list is cast to Serializable for the Bundle, so a list type that is not Serializable
     * fails with ClassCastException. The position is where paging starts.
     */
    public static VideoAttentionFragment newInstance(List<VideoEntity> videoEntities, int position, int queryType) {
        VideoAttentionFragment fragment = new VideoAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoEntities", (Serializable) videoEntities);
        bundle.putInt("position", position);
        bundle.putInt("queryType", queryType);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as the three-argument form, plus the flag stored as isComment, which makes bound rows
     * open comments automatically.
     */
    public static VideoAttentionFragment newInstance(List<VideoEntity> videoEntities, int position, int queryType, boolean previewDynami) {
        VideoAttentionFragment fragment = new VideoAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoEntities", (Serializable) videoEntities);
        bundle.putInt("position", position);
        bundle.putInt("queryType", queryType);
        bundle.putBoolean("isComment", previewDynami);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh restarts from page 1 and replaces the adapter's data.
        refreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            loadData(true);
        });
        // Retrying from the error view reloads as a refresh but keeps mPage at its current value.
        setLoadService(refreshLayout, (Callback.OnReloadListener) v -> loadData(true),
                MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.zwsc_icon, R.string.video_empty),
                new ErrorViewCallback());
        initRecyclerView();
        return true;
    }
    private void initRecyclerView() {
        // The snap helper makes each fling settle on exactly one item; the scroll listener reads
        // the snapped view from it.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        videoAdapter = new ListVideoAdapter(getContextActivity(), new ArrayList<>());
        layoutManager = new LinearLayoutManager(getContextActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(videoAdapter);
    }
    @Override
    public void obtainData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVideoEntities = (List<VideoEntity>) bundle.getSerializable("videoEntities");
            currentPosition = bundle.getInt("position");
            mQueryType = bundle.getInt("queryType", 2);
            isComment = bundle.getBoolean("isComment", false);
            // A negative query type marks a fixed list. With mPreloadNumber at 0, the preload test
            // count - position < 0 can never pass, because position is at most count - 1.
            if (mQueryType < 0) {
                refreshLayout.setEnabled(false);
                mPreloadNumber = 0;
            }
        }
        // The presenter needs the query type before any getVideoPageList call below.
        getPresenter().setQueryType(mQueryType);
        if (CollectionUtils.isNotEmpty(mVideoEntities)) {
            // Uses the same load state that showContent uses for a non-empty refresh, then jumps
            // straight to the requested item.
            showLoadWithConvertor(4);
            videoAdapter.replaceData(mVideoEntities);
            mRecyclerView.scrollToPosition(currentPosition);
            // Assumes 20 items a page. For example, 45 items give ceil(2.25) = 3, so the next
            // load-more asks for page 4.
            mPage = (int) Math.ceil(mVideoEntities.size() / 20.0);
        } else {
            loadData(true);
        }
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling settles, so each fling is handled once, at its snapped
                // item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    // With no snapped view (for example, an empty list) every state stays
                    // unchanged.
                    if (view == null) return;
                    int position = recyclerView.getChildAdapterPosition(view);
                    // For a new item, all players are released first so only the snapped one
                    // plays; then a footmark is recorded for its video.
                    if (currentPosition != position) {
                        GSYVideoManager.releaseAllVideos();
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                        if (holder instanceof BaseHolder) {
                            final CustomizeGSYVideoPlayer player = ((BaseHolder) holder).getView(R.id.video_player);
                            player.startPlayLogic();
                            if (videoAdapter != null) {
                                VideoEntity entity = videoAdapter.getItem(position);
                                if (entity != null) {
                                    getPresenter().submitFootmark(entity.getId(),entity.getBeauticianCode(),entity.getStoreCode(),entity.getPublisherRole());
                                }
                            }
                        }
                    }
                    currentPosition = position;
                    if (videoAdapter != null) {
                        int count = videoAdapter.getItemCount();
                        //提前加载的关键
                        if (count > mPreloadNumber && (count - position) < mPreloadNumber && !isLoadingData) {
                            // Set before the request, so later idle events wait until showContent
                            // or showError clears it.
                            isLoadingData = true;
                            mPage++;
                            loadData(false);
                        }
                    }
                }
            }
        });
    }
    @NonNull
    @Override
    public VideoContract.Presenter createPresenter() {
        return new VideoContract.Presenter();
    }
    @Override
    public void showLoading(boolean isLoading) {
        // Only true shows the loading state; false leaves the current view as it is.
        if (isLoading) {
            showLoadWithConvertor(1);
        }
    }
    @Override
    public void showContent(boolean isRefresh, List<VideoEntity> lists) {
        // Cleared on every answer, refresh or not, so preloading can resume.
        isLoadingData = false;
        // A refresh ends the pull indicator and replaces the adapter's data; an empty result shows
        // the empty state instead.
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
            if (CollectionUtils.isEmpty(lists)) {
                showLoadWithConvertor(2);
            } else {
                showLoadWithConvertor(4);
                videoAdapter.replaceData(lists);
            }
        } else {
            // An empty next page changes nothing, and mPage stays at the page just requested.
            if (CollectionUtils.isEmpty(lists)) {
            } else {
                // New items are appended to both the backing list and the adapter, keeping
                // positions aligned.
                mVideoEntities.addAll(lists);
                videoAdapter.insertItems(lists);
            }
        }
    }
    @Override
    public void showError(boolean isRefresh, int code, String message) {
        // A failed refresh shows the error view, whose reload retries. A failed load-more only
        // rolls back mPage and frees the next preload.
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            isLoadingData = false;
            mPage--;
        }
    }
    @Override
    public void loadData(boolean isFresh) {
        // Every load goes through the presenter with the current mPage. The refresh flag decides
        // whether showContent replaces or appends.
        getPresenter().getVideoPageList(isFresh, mPage);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses both when the fragment pauses and when onInvisible runs.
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
        // Releases every player, then lets the adapter release the play-info manager.
        GSYVideoManager.releaseAllVideos();
        if (videoAdapter != null) {
            videoAdapter.onDestroy();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.frag_video_attention_list;
    }
    /**
     * Binds one full-screen video row per VideoEntity and shares one option builder and one URL
     * cache across rows. Listeners it creates reach the fragment through the fragment field.
     */
    class ListVideoAdapter extends RecyclerBaseAdapter<VideoEntity> {
        // 外部 fragment，供点击监听使用
        final VideoAttentionFragment fragment = VideoAttentionFragment.this;
        private GSYVideoOptionBuilder gsyVideoOptionBuilder;
        /**
         * Play URL per video file id, filled by requestPlayInfo, so later binds of the same file
         * skip the request.
         */
        private Map<String, String> mMapUrl = new HashMap<>();
        public ListVideoAdapter(Context mContext, List<VideoEntity> mList) {
            super(mContext, mList);
            // One builder serves all rows. startPlay sets the URL, title and position on it before
            // each build.
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            gsyVideoOptionBuilder.setLooping(true)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(false)
                    .setIsTouchWiget(false)
                    .setIsTouchWigetFull(false)
                    .setThumbPlay(true)
                    .setReleaseWhenLossAudio(false);
        }
        @Override
        protected void bindDataForView(BaseHolder holder, VideoEntity videoEntity, int position) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Each row fills the list's width and height, so the snap helper pages one video per
            // screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            FrameLayout flProject = holder.getView(R.id.fl_project);
            // The tag records which entity the row shows now. Delayed and async callbacks compare
            // against it to skip work for a row that has since been rebound.
            flProject.setTag(R.id.fl_project, videoEntity);
            // The project card is set up only for a nonzero project id with a logo; otherwise it
            // is hidden at once.
            if (videoEntity.getProjectId() != 0 && !TextUtils.isEmpty(videoEntity.getProjectLogo())) {
                TTImageView ivProjectImage = holder.getView(R.id.iv_project_image);
                ImageHelper.obtainImage(getContext(), videoEntity.getProjectLogo(), ivProjectImage);
                holder.setText(R.id.tv_project_name, videoEntity.getProjectName());
                holder.setText(R.id.tv_price, StringFormatUtils.formatYuan(videoEntity.getProjectPrice()));
                if (videoEntity.getProjectSaleNum() > 0) {
                    holder.setText(R.id.tv_sale_num, "销量" + videoEntity.getProjectSaleNum());
                }
                // The sale count line is shown only for a count above 0, so a value left over from
                // a recycled row stays hidden.
                holder.setVisible(R.id.tv_sale_num, videoEntity.getProjectSaleNum() > 0);
                //点击跳转项目详情
                flProject.setOnClickListener(new ProjectClickListener(this, videoEntity));
                //点击购买也跳转项目详情
                holder.getView(R.id.tv_buy).setOnClickListener(new ProjectBuyClickListener(this, videoEntity));
                //点击删除
                holder.getView(R.id.iv_delete).setOnClickListener(new ProjectDeleteClickListener(this, flProject));
                // The card appears one second after binding, and only if the row still shows this
                // entity.
                flProject.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (flProject != null && flProject.getTag(R.id.fl_project) == videoEntity) {
                            flProject.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1000);
            } else {
                flProject.setVisibility(View.GONE);
            }
            //关注
            ImageView ivAttention = holder.getView(R.id.iv_attention);
            holder.setVisible(R.id.iv_attention, videoEntity.getConcernState() == 0);//1.已关注 0.未关注
            // A new listener is created on each bind, so a tap always acts on the entity bound
            // last.
            ivAttention.setOnClickListener(new AttentionClickListener(this, videoEntity, ivAttention));
            //头像-跳转美容院首页 或者美容师首页
            TTImageView ivImage = holder.getView(R.id.iv_image);
            ImageHelper.obtainImage(getContext(), videoEntity.getPublisherLogo(), ivImage);
            ivImage.setOnClickListener(new PublisherClickListener(this, videoEntity));
            //底部评论次数 点赞次数
            TextView tvCommentNum = holder.getView(R.id.tv_comment_num);
            if (videoEntity.getCommentNum() >= 10000) {
                holder.setText(R.id.tv_comment_num, videoEntity.getCommentNumStr());
            } else {
                holder.setText(R.id.tv_comment_num, videoEntity.getCommentNum() + "");
            }
            if (videoEntity.getLikeNum() >= 10000) {
                holder.setText(R.id.tv_attention_num, videoEntity.getLikeNumStr());
            } else {
                holder.setText(R.id.tv_attention_num, videoEntity.getLikeNum() + "");
            }
            if (videoEntity.getShareNum() >= 10000) {
                holder.setText(R.id.tv_share_num, videoEntity.getShareNumStr());
            } else {
                holder.setText(R.id.tv_share_num, videoEntity.getShareNum() + "");
            }
            //是否点赞
            CheckBox cbAttention = holder.getView(R.id.cb_attention);
            // Must reflect the like state, because LikeClickListener decides the direction from
            // the box.
            cbAttention.setChecked(videoEntity.isLikeState());
            //点击评论
            tvCommentNum.setOnClickListener(new CommentClickListener(this, videoEntity, holder));
            // In comment mode, each bind taps the comment count after 500 ms, which opens the
            // dialog for that row.
            if (isComment) {
                tvCommentNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvCommentNum.performClick();
                    }
                }, 500);
            }
            //分享点击
            holder.getView(R.id.tv_share_num).setOnClickListener(new ShareClickListener(this, videoEntity, holder));
            //点赞
            holder.getView(R.id.ll_attention).setOnClickListener(new LikeClickListener(this, cbAttention, videoEntity, position, holder));

            TTImageView mCoverView = new TTImageView(getContext());
            mCoverView.setLoadingImageResId(R.color.transparent);
            CustomizeGSYVideoPlayer videoPlayer = holder.getView(R.id.video_player);
            GSYVideoType.setShowType(4);

            if (videoPlayer.getPublisherView() != null) {
                videoPlayer.getPublisherView().setText(String.format("@%s", videoEntity.getPublisherName()));
            }
            // A cached URL plays at once. Otherwise the URL is fetched by file id and, on success,
            // cached and played only if the row still shows this entity. On error the row gets no
            // URL.
            String publisherUrl = mMapUrl.get(videoEntity.getVideoFileId());
            if (TextUtils.isEmpty(publisherUrl)) {
                TencentPlayInfoManager.getInstance().requestPlayInfo(videoEntity.getVideoFileId(), new IPlayInfoRequestCallback() {
                    @Override
                    public void onSuccess(IPlayInfoProtocol iPlayInfoProtocol, TCPlayInfoParams tcPlayInfoParams) {
                        String url = iPlayInfoProtocol.getUrl();
                        mMapUrl.put(videoEntity.getVideoFileId(), url);
                        if (flProject.getTag(R.id.fl_project) == videoEntity) {
                            startPlay(url, mCoverView, videoPlayer, position, videoEntity);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
            } else {
                startPlay(publisherUrl, mCoverView, videoPlayer, position, videoEntity);
            }
            // A double tap marks the video liked and adds one to the count, only if it is not
            // already liked.
            videoPlayer.setPlayerViewCallback(new CustomizeGSYVideoPlayer.OnSuperPlayerViewCallback() {
                @Override
                public void onDoubleTap() {
                    //双击爱心效果
                    if (!UserSessionUtils.hasToken()) {
                        RouterUtils.navigateGreenChannel("/login/login_activity");
                    } else if (!videoEntity.isLikeState()) {
                        cbAttention.setChecked(true);
                        videoEntity.setLikeNum(videoEntity.getLikeNum() + 1);
                        videoEntity.setLikeState(1);
                        holder.setText(R.id.tv_attention_num, videoEntity.getLikeNum() + "");
                        // The request is sent after the local update, as with a tap on the like
                        // area.
                        getPresenter().submitLike(videoEntity.getId(), 0, position, true);
                    }
                }
            });
        }
        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_beauty_video, parent, false);
            return new BaseHolder(view);
        }
        private void startPlay(String url, TTImageView eCoverView, CustomizeGSYVideoPlayer videoPlayer, int position, VideoEntity videoEntity) {
            // Without a context, for example after the fragment detaches, nothing is built or
            // played.
            if (getContext() == null || eCoverView == null) {
                return;
            }
            // The play URL is also loaded into the cover image that serves as the thumbnail.
            ImageHelper.obtainImage(getContext(), url, eCoverView);
            // Only URLs containing .m3u8, matched case-insensitively, get a fresh random play tag
            // from this call.
            if (url.toLowerCase().contains(".m3u8")) {
                UUID uuid = UUID.randomUUID();
                gsyVideoOptionBuilder.setPlayTag("m3u8Speed" + uuid.toString());
            }
            gsyVideoOptionBuilder
                    .setVideoTitle(videoEntity.getVideoTitle())
                    .setPlayPosition(position)
                    .setUrl(url)
                    .setThumbImageView(eCoverView)
                    .build(videoPlayer);
            // Only the row at currentPosition starts playing and records a footmark; other rows
            // wait for the scroll listener to snap to them.
            if (position == currentPosition) {
                videoPlayer.startPlayLogic();
                getPresenter().submitFootmark(videoEntity.getId(),videoEntity.getBeauticianCode(),videoEntity.getStoreCode(),videoEntity.getPublisherRole());
            }
        }
        //销毁
        public void onDestroy() {
            // Called from the fragment's onDestroy after all players are released.
            TencentPlayInfoManager.getInstance().release();
        }
    }
}
