/*
 * Runs a paged list screen. initView wires the title bar, a RecyclerView whose subclass adapter
 * reads mInfos, and a refresh layout. Pull-to-refresh, load-more and reload all call loadPage, and
 * obtainData makes the first call. loadPage sends a page and size map through the subclass
 * observable. On success showPage merges the records into mInfos, moves mPage forward and decides
 * whether more pages remain. On error only the loading indicator is closed, and the list and mPage
 * stay as they were.
 */
package com.rennofen.user.mrb.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 通用分页列表页：标题栏 + 下拉刷新/上拉加载 + 列表。子类给出请求（observable）、适配器和标题。
 * 请求参数带 page、size；返回的 data 为分页对象（BaseModel2，records 为本页数据）或直接为列表。
 *
 * @param <T> 列表项
 * @param <M> 接口返回的 data 类型：BaseModel2<List<T>> 或 List<T>
 */
public abstract class BaseListActivity<T, M> extends BaseTopActivity<ActivityView, ViewTypePresenter<ActivityView>> {

    /**
     * Sent as size on every request. It is also the end-of-data threshold: a page with fewer than
     * 20 records stops further loading.
     */
    protected static final int PAGE_SIZE = 20;

    /**
     * initView builds the adapter over this same list, so it is changed only in place with clear
     * and addAll and is never reassigned. notifyDataSetChanged depends on that.
     */
    protected final List<T> mInfos = new ArrayList<>();
    protected BaseAdapter<T> mAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * The page last shown, starting at 1. Each successful refresh sets it back to 1. A failed
     * load-more leaves it unchanged, so a retry asks for the same page again.
     */
    protected int mPage = 1;

    /**
     * 请求：map 中已有 page 和 size，子类加上自己的参数
     */
    protected abstract Observable<BaseModel<M>> observable(Map map);

    /**
     * Called once in initView with mInfos, and the returned adapter must read from that list.
     */
    protected abstract BaseAdapter<T> initAdapter(List<T> infos);

    /**
     * 标题（字符串资源）
     */
    @StringRes
    protected abstract int getCenterText();

    /**
     * 列表分隔，默认无
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * Hook called after the decoration is added and before the adapter is attached. It does
     * nothing by default.
     */
    protected void setRecycleViewPadding(RecyclerView recyclerView) {
    }

    /**
     * 是否分页加载更多，默认是；否时一次请求取全部
     */
    protected boolean needLoadMore() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @NonNull
    @Override
    public ViewTypePresenter<ActivityView> createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.base_list_titlebar);
        setTitleBar(titleBar);
        // The title is set only when the bar has a center text view.
        if (titleBar.getCenterTextView() != null) {
            titleBar.getCenterTextView().setText(getCenterText());
        }
        mRecyclerView = findViewById(R.id.base_list_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        setRecycleViewPadding(mRecyclerView);
        mAdapter = initAdapter(mInfos);
        mRecyclerView.setAdapter(mAdapter);

        RefreshLayout refreshLayout = findViewById(R.id.base_list_refresh);
        setRefreshLayout(refreshLayout);
        // When paging is off, every finishLoading call also reports no more data. The list then
        // holds only what page 1 returns.
        setEnableLoadMore(needLoadMore());
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }
        });
        // The load-state view wraps the refresh layout when that is a View, and the RecyclerView
        // otherwise. Its reload restarts from page 1.
        setLoadService(refreshLayout instanceof View ? (View) refreshLayout : mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoadWithConvertor(1);
                loadPage(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        showLoadWithConvertor(1);
        loadPage(true);
    }

    /**
     * isRefresh: from the first page, replacing the list; otherwise the next page is appended.
     */
    protected void loadPage(final boolean isRefresh) {
        // A refresh always asks for page 1. A load-more asks for the page after the last one
        // shown, so mPage 3 requests page 4.
        final int page = isRefresh ? 1 : mPage + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", PAGE_SIZE);
        ApiHelper.getClient().execute(observable(map), getLifecycleProvider(), new HttpCallback<BaseModel<M>>() {
            @Override
            public void start(Disposable d) {
            }

            @Override
            public void onNext(BaseModel<M> model) {
                // A null model becomes null data, and showPage treats that as an empty last page.
                showPage(isRefresh, page, model == null ? null : model.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The gesture is closed first. After a failed load-more, no-more-data is set only
                // when paging is off, so the user can pull up again.
                finishLoading(isRefresh, !needLoadMore());
                // Only a failed refresh with no rows shown changes the load state. Otherwise the
                // existing rows stay and the error message is toasted.
                if (isRefresh && mInfos.isEmpty()) {
                    showLoadWithConvertor(3);
                } else {
                    showToast(e.message);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void showPage(boolean isRefresh, int page, M data) {
        List<T> records = null;
        boolean noMore;
        // For a paged response, more remains only while page is below pages and a full page
        // arrived. With pages 5, page 2 holding 20 records keeps loading, while page 5, or page 2
        // holding 12 records, ends it.
        if (data instanceof BaseModel2) {
            BaseModel2<List<T>> pageData = (BaseModel2<List<T>>) data;
            records = pageData.getRecords();
            noMore = pageData.getPages() <= page || records == null || records.size() < PAGE_SIZE;
        } else {
            // A plain list has no page count, so a short or missing list is the only end signal.
            // If the total is an exact multiple of 20, one more request comes back empty before
            // loading ends.
            if (data instanceof List) {
                records = (List<T>) data;
            }
            noMore = records == null || records.size() < PAGE_SIZE;
        }
        // The list is cleared only when a response arrives, so old rows stay on screen while a
        // refresh is in flight.
        if (isRefresh) {
            mInfos.clear();
        }
        if (records != null) {
            mInfos.addAll(records);
        }
        // This runs even when records is null or empty.
        mPage = page;
        mAdapter.notifyDataSetChanged();
        finishLoading(isRefresh, noMore || !needLoadMore());
        showLoadWithConvertor(mInfos.isEmpty() ? 2 : 4);
    }

    private void finishLoading(boolean isRefresh, boolean noMore) {
        // Returns without doing anything when no refresh layout is set.
        if (mRefreshLayout == null) {
            return;
        }
        // A refresh always sets the no-more flag explicitly, which turns load-more back on after
        // an earlier end. A load-more finishes either normally or with the no-more footer.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setNoMoreData(noMore);
        } else if (noMore) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
}
