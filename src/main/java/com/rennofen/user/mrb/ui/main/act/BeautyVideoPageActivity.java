/*
 * Shows a vertical video feed in which each item fills the screen, one item snaps into place at a
 * time, and the snapped item plays. obtainData requests the current page as a refresh.
 * loadNextPage is called from load-more and from the scroll listener's preload; it advances page
 * and asks for the next page. showContent and showError end each request by clearing
 * isLoadingData, so another page may then be requested. GSYVideoManager playback is paused,
 * resumed and released with the activity's lifecycle.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.order.BeautyVideoContract;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频页面
 */
public class BeautyVideoPageActivity extends BaseTopActivity<BeautyVideoContract.View, BeautyVideoContract.Presenter>
        implements BeautyVideoContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvPage2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // 当前的page
    private int page = 1;
    /**
     * Adapter position of the item last settled on. It starts at 0, matching the first item that
     * bindDataForView starts itself, so the first settle on item 0 does not restart it.
     */
    private int currentPosition;
    // 是否处于正在加载的状态
    private boolean isLoadingData;
    // 剩余视频item少于该数量时预加载
    private static final int DEFAULT_PRELOAD_NUMBER = 4;
    private ListVideoAdapter videoAdapter;
    /**
     * Kept with layoutManager so the scroll listener can ask which child is snapped.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        setRefreshLayout(refreshLayout);
        setEnableRefresh(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. showError steps it back if the request
                // fails. A pending request ends the footer through showContent or showError.
                loadNextPage();
            }
        });
        // PagerSnapHelper settles each fling on a single item, which gives one video per screen.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);

        // Starts empty; the first refresh fills it through showContent.
        videoAdapter = new ListVideoAdapter(BeautyVideoPageActivity.this, new ArrayList<>());
        layoutManager = new LinearLayoutManager(BeautyVideoPageActivity.this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(videoAdapter);
    }

    @Override
    public void obtainData() {
        // The first request is a refresh with page still at 1, so showContent takes its replace
        // branch instead of appending.
        loadData(true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ivBack.setOnClickListener(new BackClickListener(this));
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The snapped item is only checked once scrolling stops, so playback and
                // preloading happen once per settle and not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    // findSnapView gives null when there are no children, for example while the
                    // list is still empty.
                    if (snap == null) {
                        return;
                    }
                    int pos = recyclerView.getChildAdapterPosition(snap);
                    // Only a change of snapped item restarts playback. GSYVideoManager.releaseAllVideos() runs first, then
                    // the newly snapped player starts.
                    if (currentPosition != pos) {
                        GSYVideoManager.releaseAllVideos();
                        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(snap);
                        // Other holder types cannot hand back the player, so they are skipped.
                        if (vh instanceof BaseHolder) {
                            StandardGSYVideoPlayer player = ((BaseHolder) vh).getView(R.id.video_player);
                            player.startPlayLogic();
                        }
                    }
                    // Stored on every settle, so the next settle compares against the item now on
                    // screen.
                    currentPosition = pos;
                    // 判断是否需要加载数据
                    if (videoAdapter.getItemCount() - pos < DEFAULT_PRELOAD_NUMBER) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public BeautyVideoContract.Presenter createPresenter() {
        return new BeautyVideoContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Load-more shows nothing here; its progress is the footer, which showContent or showError
        // finish.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<VideoEntity> data) {
        // Cleared before the branches so every outcome, including an empty page, allows the next
        // request.
        isLoadingData = false;
        if (isRefresh) {
            showLoadWithConvertor(4);
            videoAdapter.replaceData(data);
        } else {
            // An empty later page ends paging by showing the no-more-data footer, and page keeps
            // its advanced value.
            if (CollectionUtils.isEmpty(data)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Finishes at once as a success. A page of fewer than 20 items is treated as the
                // last: 12 items mark no more data, while exactly 20 keep load-more open.
                refreshLayout.finishLoadMore(0, true, data.size() < 20);
                videoAdapter.insertItems(data);
            }
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String message) {
        isLoadingData = false;
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            // Only load-more failures undo the increment; a failed refresh leaves page alone. A
            // failed request for page 3 sets page back to 2, so the next attempt asks for 3 again.
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Sends page as it stands; callers change it beforehand, so its value at call time is the
        // page requested.
        getPresenter().getVideoPageList(isRefresh, page);
    }

    // Load-more and the preload ask for the next page the same way: nothing while a request is
    // pending, else the page is advanced and requested.
    private void loadNextPage() {
        if (isLoadingData) {
            return;
        }
        // Set before the request goes out, so a second trigger from the footer or the scroll
        // listener is ignored until a response clears it.
        isLoadingData = true;
        page++;
        loadData(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The shared player pauses and resumes together with the activity.
        GSYVideoManager.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the activity goes away, the same call the scroll listener
        // makes before switching items.
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_video;
    }


    /**
     * Binds each VideoEntity to a full-screen item holding a StandardGSYVideoPlayer. A single
     * option builder is reused for all items; each bind sets the listed options again before build
     * applies them to that item's player.
     */
    class ListVideoAdapter extends RecyclerBaseAdapter<VideoEntity> {
        private GSYVideoOptionBuilder gsyVideoOptionBuilder;

        public ListVideoAdapter(Context context, List<VideoEntity> datas) {
            super(context, datas);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }

        @Override
        protected void bindDataForView(BaseHolder holder, VideoEntity itemData, int position) {
            // The layout params exist because onCreateViewHolder inflates with the parent.
            // Stretching them to full size, together with the snap helper, makes one video fill
            // the screen.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // A new thumbnail view is created on every bind and loaded from the video URL, then
            // handed to the player as its thumbnail.
            TTImageView ivThumb = new TTImageView(getContext());
            ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivThumb.setLoadingImageResId(R.color.transparent);
            ImageHelper.obtainImage(getContext(), itemData.getVideoUrl(), ivThumb);
            StandardGSYVideoPlayer player = holder.getView(R.id.video_player);
            // setShowType is a static setting, so this show type applies to all players and not
            // only this item's.
            GSYVideoType.setShowType(4);
            // The play tag and this position identify the item's player to GSYVideoManager.
            // Looping replays the video, and touch gestures are turned off.
            gsyVideoOptionBuilder.setThumbImageView(ivThumb)
                    .setUrl(itemData.getVideoUrl())
                    .setLooping(true)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(false)
                    .setIsTouchWiget(false)
                    .setPlayTag(String.valueOf(player.getTag()))
                    .setPlayPosition(position)
                    .setReleaseWhenLossAudio(false)
                    .setDismissControlTime(1000)
                    .setThumbPlay(true)
                    .build(player);
            // No scroll has settled yet when the first item binds, so position 0 starts here;
            // later items are started by the scroll listener.
            if (position == 0) {
                player.startPlayLogic();
            }
            // The player's own back and fullscreen buttons are hidden, leaving the activity's back
            // view as the way out.
            player.getBackButton().setVisibility(View.GONE);
            player.getFullscreenButton().setVisibility(View.GONE);
            player.setBottomShowProgressBarDrawable(BeautyVideoPageActivity.this.getDrawable(R.drawable.seekbar_style), null);
            player.setBottomProgressBarDrawable(BeautyVideoPageActivity.this.getDrawable(R.drawable.seekbar_style));
        }

        @Override
        @NonNull
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent but not attached, so the item receives RecyclerView layout
            // params that bindDataForView can then resize.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_beauty_video, parent, false);
            return new BaseHolder(itemView);
        }
    }
}
