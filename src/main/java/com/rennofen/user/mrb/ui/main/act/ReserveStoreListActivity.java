/*
 * Shows a paged, searchable list of stores for one project, reached through a router path that
 * also injects projectId. The fields page, searchKeyWords and the accumulated store list are
 * shared state: refresh, search and clearing reset page to 1, and load-more raises it. Every
 * request goes through loadData to the presenter, and showContent and showError take the outcome
 * of a request. showContent either replaces or extends the store list, then rebuilds the adapters
 * from the whole list. showError either shows an error state or rolls back the page count.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.ReserveStoreContract;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/project/reserve_store")
public class ReserveStoreListActivity extends BaseTopActivity<ReserveStoreContract.View, ReserveStoreContract.Presenter>
        implements ReserveStoreContract.View {

    /**
     * Set by the router injection from the intent extra of the same name; it is 0 when the extra
     * is missing.
     */
    @Autowired
    int projectId;
    /**
     * Null until the user submits a search or clears the box, and passed as it is with every
     * request.
     */
    String searchKeyWords;
    DelegateAdapter delegateAdapter;
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.et_search_keywords)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Accumulates every page loaded since the last refresh; the adapters are rebuilt from this
     * whole list each time.
     */
    private List<StoreInfoBean> mStoreInfoBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_store_list;
    }

    /**
     * 1-based number of the page requested next or last; a failed load-more lowers it back to the
     * last page that loaded.
     */
    int page = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        setRefreshLayout(mRefreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so loadData asks for the next page, e.g. from 2 to 3;
                // showError undoes this if the request fails.
                page++;
                loadData(false);
            }
        });
        initRecyclerView();
        // Its reload callback repeats a refresh-style request with the current keyword and page.
        setLoadService(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Caps recycled views of view type 0 at four, in the pool that this RecyclerView now uses.
        recycledViewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers a load: the keyword becomes "" and the page goes
                // back to 1 so the unfiltered list returns; typed text sends nothing until Enter.
                if (editable.length() <= 0) {
                    searchKeyWords = "";
                    page = 1;
                    CommonUtils.hideKeyboard(ReserveStoreListActivity.this, mEtSearch);
                    loadData(true);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter arrives as a key-down and a key-up; the down is consumed without action so
                // the search runs once, on the up. Editor actions without a key event return false
                // and get the default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Surrounding spaces are trimmed, so "  spa " is sent as "spa".
                    searchKeyWords = mEtSearch.getText().toString().trim();
                    page = 1;
                    CommonUtils.hideKeyboard(ReserveStoreListActivity.this, mEtSearch);
                    loadData(true);

                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @NonNull
    @Override
    public ReserveStoreContract.Presenter createPresenter() {
        return new ReserveStoreContract.Presenter();
    }

    @Override
    public void obtainData() {
        loadData(true);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh switches to the loading state; load-more leaves the display as it is.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<StoreInfoBean> storeInfoBeanList) {
        // A refresh discards earlier pages before appending, while load-more appends; e.g. 10
        // items held plus a further page of 10 gives 20, all handed to the presenter. A null list
        // appends nothing, so an empty first page ends in state 2.
        if (isRefresh) {
            mStoreInfoBeanList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (storeInfoBeanList != null) {
            mStoreInfoBeanList.addAll(storeInfoBeanList);
        }
        if (mStoreInfoBeanList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // setAdapters replaces the previous adapter list, and each new adapter is notified so
            // the RecyclerView redraws the full list.
            List<DelegateAdapter.Adapter> adapterList = getPresenter().initList(mStoreInfoBeanList);
            delegateAdapter.setAdapters(adapterList);
            for (DelegateAdapter.Adapter adapter : adapterList) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String msgTxt) {
        if (isRefresh) {
            showLoadWithConvertor(3);
            mRefreshLayout.finishRefresh();
        } else {
            // Undoes the raise from onLoadMore so the next load-more asks for the same page again,
            // e.g. 3 back to 2; finishLoadMore(false) reports the load as failed.
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 加载列表数据
     */
    @Override
    public void loadData(boolean isRefresh) {
        // Uses whatever page, keyword and projectId hold at the time of the call, so callers set
        // page before calling.
        getPresenter().getAllStore(isRefresh, projectId, searchKeyWords, page);
    }

}
