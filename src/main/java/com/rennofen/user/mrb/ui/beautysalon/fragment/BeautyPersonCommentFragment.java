/*
 * Shows a paged, filterable list of comments for one beauty person, loaded 20 at a time from the
 * service. Pull-to-refresh, the load-service reload and a filter change all call loadData(true),
 * which resets the page to 1. Load-more calls loadData(false), which advances the page held in the
 * shared request map mMap. Each response flows into showContent, which replaces or appends to
 * mCommentBeanList, the list the adapter reads, and then picks the load state. initView has to run
 * before obtainData or any loader, since it creates the list and adapter and wires the listeners.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.ui.order.adapter.CommentAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeautyPersonCommentFragment extends LoadRefreshFragment {

    /**
     * Argument key shared by newInstance and the injector that fills beauId.
     */
    private static final String KEY_TYPE_SERVICEID = "beauId";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Request parameters kept across calls so the current page survives between load-more
     * requests; created lazily on the first load.
     */
    private HashMap mMap;
    /**
     * Comment filter sent as queryType: 0 for the all button, 1 for the image button.
     */
    private int queryType = 0;
    private CommentAdapter mCommentAdapter;
    private List<CommentBean> mCommentBeanList;
    /**
     * Filled from the "beauId" argument by ARouter injection; it stays 0 if injection never sets
     * it.
     */
    @Autowired
    public int beauId;

    /**
     * Stores beauId in the arguments bundle under the key the injector reads back.
     */
    public static BeautyPersonCommentFragment newInstance(int beauId) {
        BeautyPersonCommentFragment fragment = new BeautyPersonCommentFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE_SERVICEID, beauId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more runs only on an explicit pull-up, not automatically when the end of the list
        // is reached.
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Reloading from the load service restarts from page 1, the same as a pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                loadData(true);
            }

        },MrbApplication.getInstance().getLoadConverter());
        initRecycleView();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        // Reloads only when the filter actually changes, so checking the already
                        // selected button does not refetch.
                        if (queryType != 0) {
                            queryType = 0;
                            loadData(true);
                        }
                        break;
                    case R.id.rb_image:
                        if (queryType != 1) {
                            queryType = 1;
                            loadData(true);
                        }
                        break;

                }
            }
        });
        return true;
    }

    /**
     * The adapter holds mCommentBeanList itself, so showContent updates the view by mutating this
     * list and notifying, never by replacing it.
     */
    private void initRecycleView() {
        mCommentBeanList = new ArrayList<>();
        mCommentAdapter = new CommentAdapter(mCommentBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        recyclerView.setAdapter(mCommentAdapter);
    }


    @Override
    public void obtainData() {
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_comment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    private void loadData(final boolean pullToRefresh) {
        // Page size 20 is fixed here and matches the threshold showContent uses to detect the last
        // page.
        if (mMap == null) {
            mMap = new HashMap();
            mMap.put("size", 20);
        }

        if (pullToRefresh) {
            mMap.put("page", 1);
        } else {
            // The next page is derived from the stored one: after page 1, a load-more sends page
            // 2, then 3, and so on.
            mMap.put("page", Integer.parseInt(mMap.get("page").toString()) + 1);
        }
        // beauId and queryType are rewritten on every call, so a filter switch takes effect in the
        // very next request.
        mMap.put("beauId", beauId);
        mMap.put("queryType", queryType);

        // The request is bound to the fragment's lifecycle provider; on success the records of the
        // paged response go to showContent.
        ApiHelper.getClient().request(ApiHelper.getService().getBeautyPersonComments(ApiHelper.toJsonBody(mMap)), getLifecycleProvider(), new ResultObserver<BaseModel<BaseModel2<List<CommentBean>>>>() {
            @Override
            public void onNext(BaseModel<BaseModel2<List<CommentBean>>> entity) {
                showContent(pullToRefresh, entity.getData().getRecords());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                super.onError(responeThrowable);
                if (pullToRefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // A failed load-more rolls the page back, so after a failure at page 3 the
                    // stored page returns to 2 and the next attempt asks for 3 again.
                    mMap.put("page", Integer.parseInt(mMap.get("page").toString()) - 1);
                    refreshLayout.finishLoadMore(false);
                }
                showToast(responeThrowable.message);
            }

        });
    }

    /**
     * Refresh clears and refills the list, while load-more appends to it.
     */
    private void showContent(boolean pullToRefresh, List<CommentBean> lists) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            mCommentBeanList.clear();
        } else {
            // The third argument flags that no more data remains: a page of 12 items (under 20)
            // ends load-more, while a full page of 20 keeps it enabled.
            refreshLayout.finishLoadMore(0, true, lists.size() < 20);
        }
        mCommentBeanList.addAll(lists);
        // With no comments state 2 is shown, and the filter bar is hidden only under the all
        // filter. Otherwise the bar is shown with state 4.
        if (mCommentBeanList.size() == 0) {
            rg.setVisibility(queryType == 0 ? View.GONE : View.VISIBLE);
            showLoadWithConvertor(2);
        } else {
            rg.setVisibility(View.VISIBLE);
            showLoadWithConvertor(4);
        }
        // Redraws the whole list after either a replace or an append.
        mCommentAdapter.notifyDataSetChanged();
    }

}
