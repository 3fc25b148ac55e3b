/*
 * Shows a store's comments in a paged, pull-to-refresh list with two tabs: all comments and
 * comments with photos. initView wires up the title bar, the refresh layout, the status views, the
 * tabs and the list. obtainData then shows the loading state and fetches page one. Every refresh,
 * reload, tab change and load-more goes through loadData, which keeps its query in one reused map.
 * Each response goes through showContent, which edits mLists, the list the adapter displays, and
 * picks the empty or content state.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.ui.order.adapter.CommentAdapter;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：评论消息
 */
@Route(path = "/project/allimage")
public class CommentAllImageActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    MyCommonTitleBar titleBar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Filled from the intent's "storeCode" extra and sent with every request; getStringExtra
     * leaves it null when the extra is absent.
     */
    @Autowired
    public String storeCode; // 门店号


    /**
     * The request body is reused across calls, so the "size" set on a refresh and the current
     * "page" carry over to later load-more calls.
     */
    private Map mMap;
    private List<CommentBean> mLists;
    private BaseAdapter<CommentBean> mAdapter;
    /**
     * Sent as "queryType" and updated to the selected tab's index.
     */
    private int position = 0; // 默认0-全部 1-晒图


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // 点击返回关闭页面
        titleBar.getLeftTextView().setOnClickListener(new CommentAllImageBackClickListener(this));

        setRefreshLayout(refreshLayout);
        // Tapping the error or empty view reloads from page one.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.pj_icon, R.string.comment_empty, R.string.appointment_list_empty_bt, false, 10),
                new ErrorViewCallback());

        // 是否启用上拉下拉控件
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

        String[] tabs_titles = new String[]{"全部", "晒图"};
        for (int i = 0; i < tabs_titles.length; i++) {
            TabLayout.Tab tab = tabs.newTab().setText(tabs_titles[i]);
            // The first tab is added already selected. The selection listener is attached
            // afterwards, so this does not trigger a load, and obtainData makes the first request
            // instead.
            tabs.addTab(tab, i == 0);
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts at page one with the new queryType, so the list contents
                // are replaced rather than appended.
                position = tab.getPosition();
                loadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initRecycleView();
    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        // The adapter holds mLists itself, so the screen only updates when mLists is changed and
        // notifyDataSetChanged is then called.
        if (mAdapter == null) {
            mLists = new ArrayList<>();
            mAdapter = new CommentAdapter(mLists);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void obtainData() {
        // 加载中
        showLoadWithConvertor(1);

        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_image_all;
    }

    /**
     * description：加载数据返回数据
     */
    private void loadData(boolean pullToRefresh) {
        if (mMap == null) {
            mMap = new HashMap();
        }
        // A refresh resets the query to page 1 of 20. A load-more adds one to the stored page (for
        // example, 1 becomes 2), so it expects an earlier refresh to have put "page" in the map.
        if (pullToRefresh) {
            mMap.put("page", 1);
            mMap.put("size", 20);
        } else {
            mMap.put("page", Integer.parseInt(mMap.get("page").toString()) + 1);
        }
        mMap.put("queryType", position);
        mMap.put("storeCode", storeCode);
        ApiHelper.getClient().subscribe(ApiHelper.getService().getCommentList(
                ApiHelper.toJsonBody(mMap)),
                getLifecycleProvider(),
                new ResultObserver<BaseModel<BaseModel2<List<CommentBean>>>>() {
                    @Override
                    public void onNext(BaseModel<BaseModel2<List<CommentBean>>> model) {
                        // A response without data is passed on as a null list, which a refresh
                        // turns into the empty state.
                        if (model.getData() == null) {
                            showContent(pullToRefresh, null);
                        } else {
                            showContent(pullToRefresh, model.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        super.onError(throwable);
                        // 加载失败
                        showLoadWithConvertor(3);
                    }
                });
    }


    private void showContent(boolean pullToRefresh, List<CommentBean> list) {
        // A refresh replaces the list. A load-more appends and marks no more data when fewer than
        // 20 records arrive: 13 records end paging, while exactly 20 allow another page.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            mLists.clear();
        } else {
            refreshLayout.finishLoadMore(0, true, list == null || list.size() < 20);
        }
        if (list != null) {
            mLists.addAll(list);
        }
        // Counted after appending, so the empty state appears only when no records have been
        // loaded at all.
        if (mLists.size() == 0) {
            // 无数据
            showLoadWithConvertor(2);
        } else {
            // 显示内容
            showLoadWithConvertor(4);
        }
        mAdapter.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }
}
