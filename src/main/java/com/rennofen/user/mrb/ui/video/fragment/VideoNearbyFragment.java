/*
 * Shows nearby videos in a two-column paged grid that refreshes and loads more through the
 * presenter. initView wires refresh, load-more and reload so each one resets or steps mPage and
 * then calls loadData, which asks the presenter for that page. The presenter answers through
 * showLoading, showContent and showError, which settle the refresh layout and the load state.
 * RxBus events for location, comments, likes, shares and collects patch the matching VideoEntity
 * in the adapter's list and redraw the grid. Item taps go through ItemClickListener to the player.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.video.VideoContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.ui.main.act.SelectServiceAddressActivity;
import com.rennofen.user.mrb.utils.LocationHelper;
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

import java.util.ArrayList;
import java.util.List;

public class VideoNearbyFragment extends LoadRefreshFragment<VideoContract.View, VideoContract.Presenter> implements VideoContract.View {

    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    private GridListVideoAdapter mGridListVideoAdapter;
    /**
     * Page number sent with every request, starting at 1; refresh and reload reset it to 1,
     * load-more advances it before asking, and a failed load-more steps it back.
     */
    private int mPage = 1;

    public static VideoNearbyFragment newInstance() {
        return new VideoNearbyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_video_nearby_list;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // The current location's name is read once at setup; later changes arrive through
        // onSelectLocation.
        mTvAddress.setText(LocationHelper.getInstance().getCurrentLocation().getName());
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                loadData(false);
            }
        });
        // Reload, like pull-to-refresh, restarts from page 1 and asks for a refresh, so the
        // results replace the list instead of being appended to it.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPage = 1;
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter()
                , new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.ic_def_empty, R.string.video_empty), new ErrorViewCallback());
        initRecyclerView();
        return true;
    }

    private void initRecyclerView() {
        // Starts empty; showContent later replaces or appends to this list.
        mGridListVideoAdapter = new GridListVideoAdapter(getContextActivity(), new ArrayList<>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mGridListVideoAdapter);
    }

    @Override
    public void obtainData() {
        // The query type is set on the presenter before the first request is made.
        getPresenter().setQueryType(1);
        loadData(true);
    }

    @NonNull
    @Override
    public VideoContract.Presenter createPresenter() {
        return new VideoContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh switches the whole page to the loading state; a load-more leaves the
        // current list on screen.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<VideoEntity> dataList) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // On refresh, an empty result selects state 2 and leaves the old adapter data
            // untouched, while a non-empty one selects state 4 and replaces the list.
            if (CollectionUtils.isEmpty(dataList)) {
                showLoadWithConvertor(2);
            } else {
                showLoadWithConvertor(4);
                mGridListVideoAdapter.replaceData(dataList);
            }
        } else {
            if (CollectionUtils.isEmpty(dataList)) {
                // An empty page means the end, so the layout stops offering load-more.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A short page ends paging: with 15 items noMoreData is true, and with 20 it is
                // false, so load-more stays available.
                refreshLayout.finishLoadMore(0, true, dataList.size() < 20);
                mGridListVideoAdapter.insertItems(dataList);
            }
        }
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        // A refresh error switches to the error state. A load-more error keeps the list and rolls the page back.
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            // For example, a failed request for page 3 leaves mPage at 2, so the next load-more
            // increments it back to 3 and retries the same page.
            mPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Sends the current mPage, so callers must set it first: 1 for a refresh, incremented for
        // a load-more.
        getPresenter().getVideoPageList(isRefresh, mPage);
    }

    @OnClick(R.id.ll_location)
    public void onViewClicked() {
        startActivity(SelectServiceAddressActivity.class, null);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("BUS_TAG_SELECT_LOCATION")}
    )
    public void onSelectLocation(LocationModel location) {
        // The bound views are null after unbind, so each one is checked before use; a null
        // location is ignored.
        if (location != null) {
            if (mTvAddress != null)
                mTvAddress.setText(location.getName());
            if (refreshLayout != null)
                refreshLayout.autoRefresh();
        }
    }


    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("BUS_TAG_VIDEO_COMMENT_SUCCESS")}
    )
    public void submitComment(String id) {
        if (mGridListVideoAdapter == null) {
            return;
        }
        // Linear scan that updates only the first entry whose video id matches; a non-numeric id
        // throws NumberFormatException, and parseInt runs again on every iteration.
        for (VideoEntity videoEntity : mGridListVideoAdapter.getDataList()) {
            if (Integer.parseInt(id) == videoEntity.getVideoId()) {
                int commentNum = videoEntity.getCommentNum();
                videoEntity.setCommentNum(commentNum + 1);
                // notifyDataSetChanged redraws the whole grid even though only one item changed.
                mGridListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("BUS_TAG_VIDEO_LIKE_SUCCESS")}
    )
    public void submitLike(String id) {
        if (mGridListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mGridListVideoAdapter.getDataList()) {
            if (Integer.parseInt(id) == videoEntity.getVideoId()) {
                videoEntity.setLikeState(1);
                // A like sets state 1 and adds one to the count; cancelLike below reverses both.
                videoEntity.setLikeNum(videoEntity.getLikeNum() + 1);
                mGridListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("BUS_TAG_VIDEO_LIKE_CANCEL")}
    )
    public void cancelLike(String id) {
        if (mGridListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mGridListVideoAdapter.getDataList()) {
            if (Integer.parseInt(id) == videoEntity.getVideoId()) {
                videoEntity.setLikeState(0);
                videoEntity.setLikeNum(videoEntity.getLikeNum() - 1);
                mGridListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("BUS_TAG_VIDEO_SHARE_SUCCESS")}
    )
    public void submitShare(String id) {
        if (mGridListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mGridListVideoAdapter.getDataList()) {
            if (Integer.parseInt(id) == videoEntity.getVideoId()) {
                // Only the share count changes; like and collect state are left as they are.
                videoEntity.setShareNum(videoEntity.getShareNum() + 1);
                mGridListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("BUS_TAG_PERSON_VIDEO_COLLECT_SUCCESS")}
    )
    public void collectSuccess(String id) {
        if (mGridListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mGridListVideoAdapter.getDataList()) {
            if (Integer.parseInt(id) == videoEntity.getVideoId()) {
                // This tag and BUS_TAG_VIDEO_COLLECT_SUCCESS below both set concern state to 1 in
                // the same way.
                videoEntity.setConcernState(1);
                mGridListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("BUS_TAG_VIDEO_COLLECT_SUCCESS")}
    )
    public void storeCollectSuccess(String id) {
        if (mGridListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mGridListVideoAdapter.getDataList()) {
            if (Integer.parseInt(id) == videoEntity.getVideoId()) {
                videoEntity.setConcernState(1);
                mGridListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Binds each VideoEntity to a grid cell, loading its cover scaled to the cell size computed
     * below.
     */
    class GridListVideoAdapter extends RecyclerBaseAdapter<VideoEntity> {
        /**
         * Two columns share the width left after subtracting SizeUtils.dp2px(45). For example, if
         * ScreenUtils.getScreenWidth() gives 1080 and SizeUtils.dp2px(45) gives 135, the width is (1080 - 135) / 2 = 472.
         */
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(45)) / 2;
        /**
         * Cover height keeps a 1.6 ratio; with width 472 it is (int) 755.2 = 755.
         */
        int height = (int) (width * 1.6f);

        public GridListVideoAdapter(Context context, List<VideoEntity> dataList) {
            super(context, dataList);
        }

        @Override
        protected void bindDataForView(BaseHolder holder, VideoEntity videoEntity, int position) {


            TTImageView ttCoverImage = holder.getView(R.id.iv_cover_image);
            // The cover is requested at the cell's width and height; the publisher logo below uses
            // ImageHelper's other overload, with no size.
            ImageHelper.obtainImage(getContext(), videoEntity.getVideoCoverImage(), ttCoverImage, width, height);
            holder.setText(R.id.tv_title, videoEntity.getVideoTitle());
            holder.setText(R.id.tv_distance, videoEntity.getDistanceMeters() + "Km");

            TTImageView ttIvImage = holder.getView(R.id.iv_image);
            ttIvImage.setLoadingImageResId(R.mipmap.ic_video_header);
            ImageHelper.obtainImage(getContext(), videoEntity.getPublisherLogo(), ttIvImage);

            // A new listener per bind captures this adapter and the bound position, so a tap opens
            // the player at the index the cell was last bound to.
            holder.getItemView().setOnClickListener(new ItemClickListener(VideoNearbyFragment.GridListVideoAdapter.this, position));
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the view itself.
            final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_video_grid_new, parent, false);
            return new BaseHolder(rootView);
        }

    }
}
