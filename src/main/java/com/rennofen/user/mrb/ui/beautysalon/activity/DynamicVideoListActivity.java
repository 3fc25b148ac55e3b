/*
 * Shows a store's videos in a two-column staggered grid with pull-to-refresh and paged load-more.
 * loadData posts storeCode and a page number kept in the shared map. showContent then replaces or
 * appends the returned records in mDataLists, which the adapter displays. Like taps come back
 * through the adapter into submitLike or cancelLike, and their replies update one row by position.
 * Bus events carrying a video id update the first matching row wherever it is. Every request sends
 * whatever storeCode holds when it is built.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.widgets.decoration.MyGridItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@Route(path = "/beautysalon/dynamic_video")
public class DynamicVideoListActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseAdapter<VideoEntity> mItemAdapter;

    /**
     * Passed to the adapter when it is created. showContent, the bus handlers and updateLikeStatus
     * change it and then notify the adapter.
     */
    private List<VideoEntity> mDataLists;

    /**
     * Request parameters for the list call. The map is reused across calls, so the page number
     * sent last is still there for the next loadData.
     */
    private Map map = new HashMap();

    @Autowired
    public String storeCode;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
        // The reload action of the load-state view starts over from page 1, the same as a
        // pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        setEnableRefresh(true);
        setEnableLoadMore(true);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        initRecycleView();
    }


    private void initRecycleView() {

        // The list and adapter are built only once. mDataLists has to exist before createAdapter
        // runs, because the adapter is built on it.
        if (mItemAdapter == null) {
            mDataLists = new ArrayList<>();
            mItemAdapter = createAdapter();
        }

        // Two columns stacked vertically, where cells in the two columns may differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new MyGridItemDecoration(SizeUtils.dp2px(10)));
        recyclerView.setAdapter(mItemAdapter);
        recyclerView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
    }

    @Override
    public void obtainData() {
        loadData(true);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    /* 每页的条目数默认设置为20 */
    private void showContent(boolean refresh, List<VideoEntity> videoEntities) {

        // A refresh ends the pull gesture and drops the old rows before the new page is added. A
        // load-more keeps the old rows and appends to them.
        if (refresh) {
            refreshLayout.finishRefresh();
            mDataLists.clear();
        } else {
            // The last argument marks the end of the data when the page is null or shorter than 20
            // rows. For example, 13 records stops further load-more, while exactly 20 keeps it
            // open.
            refreshLayout.finishLoadMore(0, true, videoEntities == null || videoEntities.size() < 20);
        }

        if (videoEntities != null) {
            mDataLists.addAll(videoEntities);
        }
        // The state is chosen from the merged list, not from the page alone. So an empty load-more
        // page still shows state 4 when earlier rows exist.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        mItemAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_VIDEO_LIKE_SUCCESS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void collectSuccess(String videoId) {
        // Finds the first row whose video id equals the numeric event payload, marks it liked and
        // adds one to its count. A payload that is not numeric makes Integer.parseInt throw.
        for (VideoEntity entity : mDataLists
        ) {
            if (Integer.parseInt(videoId) == entity.getVideoId()) {
                entity.setLikeState(1);
                entity.setLikeNum(entity.getLikeNum() + 1);
                break;
            }
        }
        // The whole list is redrawn even when no row matched.
        if (mItemAdapter != null) {
            mItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_VIDEO_LIKE_CANCEL")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void collectFalse(String videoId) {
        // Works like collectSuccess, but the first matching row is marked not liked and its count
        // drops by one.
        for (VideoEntity entity : mDataLists
        ) {
            if (Integer.parseInt(videoId) == entity.getVideoId()) {
                entity.setLikeState(0);
                entity.setLikeNum(entity.getLikeNum() - 1);
                break;
            }
        }
        if (mItemAdapter != null) {
            mItemAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Picks the page to request. True resets the page to 1, and false adds one to the page sent
     * last: after pages 1 and 2, a load-more asks for page 3.
     */
    private void loadData(boolean pullToRefresh) {
        if (map == null) {
            map = new HashMap();
            map.put("size", 20);
        }
        if (pullToRefresh) {
            map.put("page", 1);
        } else {
            // The stored value is an Object, so it goes through toString and parseInt to be read
            // back as a number.
            map.put("page", Integer.parseInt(map.get("page").toString()) + 1);
        }
        // storeCode is written on every call, so the body carries its current value.
        map.put("storeCode", storeCode);
        RequestBody requestBody = ApiHelper.toJsonBody(map);
        ApiHelper.getRequestManager()
                .execute(ApiHelper.getApiService().getDynamicVideoList(requestBody), getLifecycleProvider(),
                        new HttpCallback<BaseModel<BaseModel2<List<VideoEntity>>>>() {
                            @Override
                            public void start(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseModel<BaseModel2<List<VideoEntity>>> baseModel) {
                                // A reply without data is treated as an empty page. A refresh
                                // still clears the list, and a load-more reports that no more data
                                // follows.
                                if (baseModel.getData() == null) {
                                    showContent(pullToRefresh, null);
                                } else {
                                    showContent(pullToRefresh, baseModel.getData().getRecords());
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                // On failure the message is shown and the gesture is finished.
                                // The list and the paging state stay as they were.
                                showToast(throwable.message);
                                if (pullToRefresh) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    // Takes back the increment made before the request. After a
                                    // failed request for page 4, the next load-more asks for page
                                    // 4 again.
                                    map.put("page", Integer.parseInt(map.get("page").toString()) - 1);
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        }
                );
    }

    /**
     * Builds the adapter on mDataLists with the cell layout; initRecycleView calls it only after
     * mDataLists is created.
     */
    public BaseAdapter<VideoEntity> createAdapter() {
        return new DynamicVideoAdapter(this, mDataLists, R.layout.adapter_dynamic_video_list);
    }


    /**
     * Applies a like reply to the row at position. likeState sets the heart, and data, parsed as a
     * number, becomes the new count. A position past the end of the list, for example after a
     * refresh shrank it, is ignored. Only that one row is redrawn.
     */
    public void updateLikeStatus(int videoId, int likeState, int position, Object data) {
        if (mDataLists.size() > position) {
            mDataLists.get(position).setLikeState(likeState);
            mDataLists.get(position).setLikeNum(Integer.parseInt(data.toString()));
            mItemAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Sends a like for videoId. On success the row at position is set to liked and given the count
     * from the reply. On error only a toast is shown, and the row keeps its state.
     */
    public void submitLike(int videoId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("likeType", 0);
        ApiHelper.getRequestManager().execute(ApiHelper.getApiService().likeVideo(ApiHelper.toJsonBody(map)), getLifecycleProvider(),
                new ResultObserver<BaseModel<Integer>>() {
                    @Override
                    public void onNext(BaseModel<Integer> o) {
                        updateLikeStatus(videoId, 1, position, o.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        showToast(responeThrowable.message);
                    }
                });
    }

    /**
     * Builds the same request body as submitLike but sends it to the cancel call. On success the
     * row is set to not liked and given the returned count.
     */
    public void cancelLike(int videoId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("likeType", 0);
        ApiHelper.getRequestManager().execute(ApiHelper.getApiService().cancelLikeVideo(ApiHelper.toJsonBody(map)), getLifecycleProvider(),
                new ResultObserver<BaseModel<Integer>>() {
                    @Override
                    public void onNext(BaseModel<Integer> o) {
                        updateLikeStatus(videoId, 0, position, o.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        showToast(responeThrowable.message);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_video_list;
    }
}
