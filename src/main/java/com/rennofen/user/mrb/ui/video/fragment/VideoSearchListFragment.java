/*
 * Shows paged video search results for a keyword. The keyword comes from the fragment arguments,
 * and obtainData hands it to the presenter together with the query type. loadData then asks the
 * presenter for the page held in mPage. The presenter answers through showLoading, showContent and
 * showError, which drive the refresh layout and the status views set up in initView.
 * Pull-to-refresh resets mPage to 1, load-more increments it, and a failed load-more rolls it
 * back. Bus events for comments, likes and shares update the matching item in the adapter's list
 * in place.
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
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.video.VideoContract;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：视频搜索列表</p>
 */
public class VideoSearchListFragment extends LoadRefreshFragment<VideoContract.View, VideoContract.Presenter>
        implements VideoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ListVideoAdapter mListVideoAdapter;

    /**
     * Page number sent with each request; set to 1 by pull-to-refresh and by setSearchKeyWords,
     * and incremented by load-more.
     */
    private int mPage = 1;

    /**
     * Query type handed to the presenter before each search and to the player screen; nothing here
     * changes it, so it stays 0.
     */
    private int mQueryType = 0;

    private String searchKeyWords;

    /**
     * Stores the keyword under "searchKeyWords", the same key obtainData reads back.
     */
    public static VideoSearchListFragment newInstance(String key) {
        VideoSearchListFragment fragment = new VideoSearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyWords", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page goes back to 1 before reloading so the first page replaces the whole list.
                mPage = 1;
                loadData(true);

            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showError decrements it on failure, so after
                // page 2 fails mPage is 1 again and the next load-more asks for page 2 again.
                mPage++;
                loadData(false);
            }
        });
        // Retrying from a status view reloads as a refresh with whatever mPage currently holds,
        // since it is not reset here.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.ss_icon, R.string.search_empty), new ErrorViewCallback());
        initRecyclerView();
        return true;
    }


    private void initRecyclerView() {
        // Adapter starts with an empty list; showContent fills it.
        mListVideoAdapter = new ListVideoAdapter(getContextActivity(), new ArrayList<>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mListVideoAdapter);
    }

    @Override
    public void obtainData() {
        // Without arguments no search is started here; a search can still begin through
        // setSearchKeyWords.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        searchKeyWords = bundle.getString("searchKeyWords");
        setSearchKeyWords(searchKeyWords);
    }

    /**
     * Public entry for a new search: stores the keyword, resets the page, and passes query type
     * and keyword to the presenter before requesting the first page as a refresh.
     */
    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
        mPage = 1;
        getPresenter().setQueryType(mQueryType);
        getPresenter().setSearchKeyWords(searchKeyWords);
        loadData(true);
    }

    @NonNull
    @Override
    public VideoContract.Presenter createPresenter() {
        return new VideoContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh switches to a status view; a load-more shows nothing extra here.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<VideoEntity> data) {
        // Refresh path: stops the refresh animation first so it never stays spinning, whatever the
        // result.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // On an empty refresh result the status view changes and the adapter keeps its
            // previous items.
            if (CollectionUtils.isEmpty(data)) {
                showLoadWithConvertor(2);
                return;
            }
            // A non-empty refresh replaces all items rather than appending.
            mListVideoAdapter.replaceData(data);
            mListVideoAdapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {
            // An empty load-more marks the end of the list; mPage stays incremented.
            if (CollectionUtils.isEmpty(data)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // No delay, success, and no-more-data when the page holds fewer than 20 items: 13
            // items stop further load-more, while 20 keep it enabled.
            refreshLayout.finishLoadMore(0, true, data.size() < 20 ? true : false);
            mListVideoAdapter.insertItems(data);
        }
    }

    @Override
    public void showError(boolean isRefresh, int statusCode, String throwable) {
        // A failed refresh switches the status view; a failed load-more undoes the page increment
        // and only ends the load-more state.
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            --mPage;
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void loadData(boolean fresh) {
        // Requests the page currently in mPage, so callers adjust mPage before calling.
        getPresenter().getVideoPageList(fresh, mPage);
    }

    /**
     * Runs on the main thread. The id arrives as a string and is parsed for each compared item, so
     * a non-numeric id throws NumberFormatException. The null check covers events that arrive
     * before initView creates the adapter. Only the first matching item is changed, and then the
     * whole list is redrawn.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_COMMENT_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void submitComment(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mListVideoAdapter.getDataList()) {
            if (Integer.parseInt(videoId) == videoEntity.getVideoId()) {
                videoEntity.setCommentNum(videoEntity.getCommentNum() + 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Marks the first matching item as liked and adds one to its like count, with the same parsing
     * and null rules as submitComment.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_LIKE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void submitLike(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mListVideoAdapter.getDataList()) {
            if (Integer.parseInt(videoId) == videoEntity.getVideoId()) {
                videoEntity.setLikeState(1);
                videoEntity.setLikeNum(videoEntity.getLikeNum() + 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Reverses a like on the first matching item: clears the state and subtracts one from the
     * count.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_LIKE_CANCEL")}, thread = EventThread.MAIN_THREAD)
    public void cancelLike(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mListVideoAdapter.getDataList()) {
            if (Integer.parseInt(videoId) == videoEntity.getVideoId()) {
                videoEntity.setLikeState(0);
                videoEntity.setLikeNum(videoEntity.getLikeNum() - 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Adds one to the share count of the first matching item.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_SHARE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void submitShare(String videoId) {
        if (mListVideoAdapter == null) {
            return;
        }
        for (VideoEntity videoEntity : mListVideoAdapter.getDataList()) {
            if (Integer.parseInt(videoId) == videoEntity.getVideoId()) {
                videoEntity.setShareNum(videoEntity.getShareNum() + 1);
                mListVideoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_video_search_list;
    }

    /**
     * Inner, non-static class so it can reach the fragment's context, mQueryType, and the fragment
     * instance passed to click listeners.
     */
    class ListVideoAdapter extends RecyclerBaseAdapter<VideoEntity> {

        public ListVideoAdapter(Context context, List<VideoEntity> dataList) {
            super(context, dataList);
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every item uses the same layout, regardless of viewType.
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_video_search_item, parent, false);
            return new BaseHolder(headerView);
        }

        @Override
        protected void bindDataForView(BaseHolder holder, VideoEntity item, int position) {
            TTImageView ivHead = holder.getView(R.id.iv_head);
            ImageHelper.obtainImage(getContext(), item.getPublisherLogo(), ivHead);
            holder.setText(R.id.tv_name, item.getPublisherName());
            // The city view is hidden and cleared when the city is empty, and shown otherwise,
            // because recycled holders keep the previous item's text and visibility.
            if (TextUtils.isEmpty(item.getCityName())) {
                holder.setVisible(R.id.tv_city_name, false);
                holder.setText(R.id.tv_city_name, "");
            } else {
                holder.setVisible(R.id.tv_city_name, true);
                holder.setText(R.id.tv_city_name, item.getCityName());
            }

            TTImageView ivCoverPage = holder.getView(R.id.iv_cover_image);
            ImageHelper.obtainImage(getContext(), item.getVideoCoverImage(), ivCoverPage);

            holder.setText(R.id.tv_title, item.getVideoTitle());
            holder.setText(R.id.tv_time, item.getPublishTime());
            // Counts of 10000 or more use the entity's preformatted string; smaller counts print
            // the number, so 9999 shows "9999".
            if (item.getLikeNum() >= 10000) {
                holder.setText(R.id.tv_attention_num, item.getLikeNumStr());
            } else {
                holder.setText(R.id.tv_attention_num, item.getLikeNum() + "");
            }
            if (item.getCommentNum() >= 10000) {
                holder.setText(R.id.tv_comment_num, item.getCommentNumStr());
            } else {
                holder.setText(R.id.tv_comment_num, item.getCommentNum() + "");
            }
            CheckBox cbAttention = holder.getView(R.id.cb_attention);
            // Checkbox mirrors the item's like state each bind, so recycled rows never keep
            // another item's check.
            cbAttention.setChecked(item.isLikeState());
            // The like listener gets the fragment, checkbox, item, position and holder so it can
            // update this row after a click.
            holder.getView(R.id.ll_attention).setOnClickListener(new VideoSearchListAttentionClickListener(VideoSearchListFragment.this, cbAttention, item, position, holder));
            holder.getView(R.id.tv_comment_num).setOnClickListener(new VideoSearchListCommentClickListener(item));
            holder.getView(R.id.tv_share).setOnClickListener(new VideoSearchListShareClickListener(VideoSearchListFragment.this, item));
            // Passes the whole current list plus the tapped position and query type to the player
            // route; the cast throws ClassCastException if the list type is not Serializable.
            holder.getView(R.id.iv_play).setOnClickListener(view -> {
                ARouter.getInstance()
                        .build("/home/video_player")
                        .withSerializable("videoEntities", (Serializable) getDataList())
                        .withInt("position", position)
                        .withInt("queryType", mQueryType)
                        .navigation();
            });
            // Tapping the avatar opens the publisher handling for this item.
            ivHead.setOnClickListener(new VideoSearchListPublisherClickListener(item));
        }
    }
}
