/*
 * Shows a paged list of one beautician's videos with pull-to-refresh and manual load-more, and
 * runs the requests that its rows trigger. Each list request posts the page, a page size of 20 and
 * the beautician code. showContent then puts the records into mLists, the list the row adapter
 * reads, and sets the footer and load state. Like, cancel-like and comment requests come from row
 * listeners with a position; on success they update the entity at that position and redraw only
 * that row.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.beantySalon.CommentVideoResultBean;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyPersonVideoFragment extends LoadRefreshFragment {
    /**
     * Used as the key both in the arguments bundle and in the list request body.
     */
    private static final String KEY_TYPE_BEAUCODE = "beauticianCode";
    /**
     * Filled from the arguments by the router injection and sent with each list request.
     */
    @Autowired
    public String beauticianCode;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Request body for the list call, built once and reused. "size" is set when it is created;
     * "page" and the beautician code are rewritten on every call, and a load-more reads "page"
     * back.
     */
    private HashMap mMap;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Stays null until the first list response arrives, when showContent creates it.
     */
    private BaseDelegateAdapter mAdapter;
    private List<VideoEntity> mLists;
    /**
     * Set from outside through setConcernStatus; the play listener copies it into the entity
     * before opening the player.
     */
    boolean isFollow;


    public static BeautyPersonVideoFragment newInstance(String beauticianCode){
        BeautyPersonVideoFragment fragment = new BeautyPersonVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE_BEAUCODE,beauticianCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more runs only when the user pulls up at the end, not on reaching the end.
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

        // A reload from the load-state view starts again from page 1.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        initRecycleView();
        return true;
    }

    private void initRecycleView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    @Override
    public void obtainData() {
        // The first load is a refresh, which also stores the "page" entry that later load-more
        // calls parse.
        loadData(true);
    }
    /**
     * A refresh sends page 1 and load-more sends the page after the last one requested. For
     * example, after pages 1 and 2, load-more sends page 3. Load-more needs an earlier refresh,
     * because parsing a missing "page" entry would throw. The page number is stored before the
     * request and stepped back if a load-more request fails.
     */
    private void loadData(boolean isRefresh){
        if(mMap == null){
            mMap = new HashMap();
            // Page size 20 is also the threshold showContent uses to decide that no more data
            // remains.
            mMap.put("size",20);
        }
        final int page;
        if(isRefresh)
            page = 1;
        else
            page = Integer.parseInt(mMap.get("page").toString()) + 1;
        mMap.put("page", page);
        mMap.put(KEY_TYPE_BEAUCODE,beauticianCode);
        ApiHelper.getClient().execute(ApiHelper.getService()
                .getBeauticianVideos(ApiHelper.toJsonBody(mMap))
                ,getLifecycleProvider(),new ResultObserver<BaseModel<BaseModel2<List<VideoEntity>>>>(){

                    @Override
                    public void onNext(BaseModel<BaseModel2<List<VideoEntity>>> beauticianHomePageInfoBean) {
                        // A response without data counts as an empty page, so a refresh still
                        // clears the list and a load-more still ends.
                        if(beauticianHomePageInfoBean.getData() == null){
                            showContent(isRefresh,null);
                        }else {
                            showContent(isRefresh,beauticianHomePageInfoBean.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        super.onError(e);
                        if(isRefresh)
                            refreshLayout.finishRefresh(false);
                        else {
                            // The page is stepped back only if the map still holds this request's
                            // page, so a value set by a later request is not undone. For example,
                            // a failed request for page 3 with "page" still 3 sets it to 2, and
                            // the next load-more asks for page 3 again.
                            if(Integer.valueOf(page).equals(mMap.get("page")))
                                mMap.put("page", page - 1);
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast(e.message);
                    }
                });
    }

    private void showContent(boolean isRefresh,List<VideoEntity> lists) {
        // The row adapter and its backing list are created on the first response and added to the
        // delegate adapter once; later calls reuse both.
        if(mAdapter == null){
            mLists = new ArrayList<>();
            mAdapter = initAdapter(mLists);
            mDelegateAdapter.addAdapter(mAdapter);
        }
        if(isRefresh) {
            refreshLayout.finishRefresh();
            // A refresh replaces the rows, so the old ones are cleared before the new records are
            // added.
            mLists.clear();
        }
        else {
            // Ends load-more at once as a success, and marks no more data when fewer than 20
            // records came back. For example, 12 records or a null list mark the end, while
            // exactly 20 leave load-more open.
            refreshLayout.finishLoadMore(0,true,lists == null || lists.size() < 20);
        }
        if(lists != null)
            mLists.addAll(lists);
        // After either kind of load, an empty list chooses state 2 and a list with rows chooses
        // state 4.
        if(mLists.size() == 0)
            showLoadWithConvertor(2);
        else
            showLoadWithConvertor(4);
        mAdapter.notifyDataSetChanged();
    }

    protected BaseDelegateAdapter<VideoEntity> initAdapter(List<VideoEntity> list) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setDividerHeight(SizeUtils.dp2px(10.0F));
        // The same list goes in both as the base adapter's list and as the list the row adapter
        // reads by position; 129 is the item view type.
        return new BeautyPersonVideoAdapter(this, getContextActivity(),
                helper,
                R.layout.adapter_beauty_person_dynamic_video,
                list, 129,list);
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    /**
     * Called after a like or cancel-like succeeds. The size check skips the update when the list
     * has since become shorter, such as after a refresh, and the count comes from the server
     * reply.
     */
    public void updateLikeStatus(int videoId,int likeState,int position, int num) {
        if(mLists.size() > position) {
            mLists.get(position).setLikeState(likeState);
            mLists.get(position).setLikeNum(num);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Appends the saved comment to the entity, raises its comment count by one, then redraws only
     * that row, which rebuilds its comment lines.
     */
    private void updateCommentStatus(int position, CommentVideoResultBean bean) {
        if(mLists.size() > position) {
            VideoEntity videoEntity = mLists.get(position);
            videoEntity.addCommentVideoResultBeans(bean);
            videoEntity.setCommentNum(videoEntity.getCommentNum() + 1);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Sends the comment text for the video. On success the returned comment is added to the row at
     * the given position; a failure only shows the error message.
     */
    final void saveVideoComment(int vid, String con, int position) {
        Map<String, Object> mut = new HashMap<>();
        mut.put("videoId", vid);
        mut.put("content", con);
        ApiHelper.getClient().execute(ApiHelper.getService().saveVideoComment(ApiHelper.toJsonBody(mut)), getLifecycleProvider(), new ResultObserver<BaseModel<CommentVideoResultBean>>() {
            @Override
            public void onNext(BaseModel<CommentVideoResultBean> model) {
                updateCommentStatus(position, model.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showToast(throwable.message);
            }
        });
    }

    /**
     * On success the like state becomes 1 and the like count is replaced with the number in the
     * reply; a failure only shows a toast.
     */
    public void submitLike(int videoId,int position) {
        Map<String, Object> mut = new HashMap<>();
        mut.put("videoId", videoId);
        // Like and cancel-like both send likeType 0; only the endpoint tells them apart.
        mut.put("likeType", 0);
        ApiHelper.getClient().execute(ApiHelper.getService().likeVideo(ApiHelper.toJsonBody(mut)), getLifecycleProvider(), new ResultObserver<BaseModel<Integer>>() {
            @Override
            public void onNext(BaseModel<Integer> model) {
                updateLikeStatus(videoId, 1, position, model.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showToast(throwable.message);
            }
        });
    }

    /**
     * On success the row's like state becomes 0 and its count is taken from the reply.
     */
    public void cancelLike(int videoId,int position) {
        Map<String, Object> mut = new HashMap<>();
        mut.put("videoId", videoId);
        mut.put("likeType", 0);
        ApiHelper.getClient().execute(ApiHelper.getService().cancelLikeVideo(ApiHelper.toJsonBody(mut)), getLifecycleProvider(), new ResultObserver<BaseModel<Integer>>() {
            @Override
            public void onNext(BaseModel<Integer> model) {
                updateLikeStatus(videoId, 0, position, model.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showToast(throwable.message);
            }
        });
    }

    /**
     * Reports a finished share: WEIXIN is sent as channel 0 and WEIXIN_CIRCLE as 1, while any
     * other platform sends no channel field.
     */
    public void shareCallback(final VideoEntity entity, SHARE_MEDIA shareMedia) {
        Integer channel = null;
        if(shareMedia == SHARE_MEDIA.WEIXIN)
            channel = 0;
        else if(shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE)
            channel = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", entity.getId());
        if(channel != null)
            map.put("channel", channel);
        ApiHelper.getClient().executeWithCallback(ApiHelper.getService().shareVideo(ApiHelper.toJsonBody(map)),getLifecycleProvider(),new HttpCallback<BaseModel>() {
            @Override
            public void onNext(BaseModel o) {
                // The count is raised on the entity the row holds, not read back from the reply,
                // and the video id is posted on the bus as a string.
                entity.setShareNum(entity.getShareNum() + 1);
                RxBus.get().post("BUS_TAG_VIDEO_SHARE_SUCCESS",entity.getId() + "");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
            }

            @Override
            public void start(Disposable disposable) {
            }
        });
    }

    public void setConcernStatus(boolean b) {
        isFollow = b;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_video;
    }
}
