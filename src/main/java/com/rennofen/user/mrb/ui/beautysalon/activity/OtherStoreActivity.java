/*
 * Shows a searchable, pageable list of other branch stores for the store code passed in by
 * routing. Pull-to-refresh, load-more, a cleared search box, pressing Enter in the search box, and
 * first display all go through loadData, which asks the presenter for one page. The presenter
 * answers with showContent or showError. Those two methods merge the pages into
 * mStoreInfoBeanList, end the refresh or load-more animation, and rebuild the vlayout adapters.
 * The page, searchKeyWords and the accumulated list are shared state, so the page must be set
 * before loadData is called.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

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

@Route(path = "/project/other_store")
public class OtherStoreActivity extends BaseTopActivity<ReserveStoreContract.View, ReserveStoreContract.Presenter> implements ReserveStoreContract.View {

    /**
     * Filled from the "storeCode" Intent extra by ARouter injection, and sent with every store
     * request as the store to find other branches of.
     */
    @Autowired
    public String storeCode;

    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.et_search_keywords)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    DelegateAdapter delegateAdapter;

    /**
     * Holds every page loaded since the last refresh; it is cleared only when a refresh-style
     * result arrives in showContent.
     */
    private List<StoreInfoBean> mStoreInfoBeanList = new ArrayList<>();
    /**
     * Stays null until the user clears the search box or presses Enter, and is passed unchanged to
     * the presenter with each request.
     */
    String searchKeyWords;
    /**
     * One-based page number of the next request. It is reset to 1 by refresh and search, raised by
     * load-more, and lowered again when a load-more fails.
     */
    int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_store_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        mTitlebar.getCenterTextView().setText("其他分店");
        setRefreshLayout(mRefreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to the first page here, together with pullToRefresh=true, makes
                // showContent discard the old list instead of appending to it.
                page = 1;
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so on failure showError must undo it. For example,
                // page 2 becomes 3 here, and if page 3 fails it drops back to 2.
                page++;
                loadData(false);
            }
        });
        initRecyclerView();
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
        // Caps the shared pool at 4 recycled views for view type 0.
        recycledViewPool.setMaxRecycledViews(0, 4);

        // The single DelegateAdapter is kept in a field so that showContent can swap in new
        // sub-adapters on each result.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        loadData(true);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        //搜索框内容发生变化时的监听
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload: it clears the keyword and reloads page 1
                // with the full list. Typing text alone does nothing until Enter is pressed.
                if (s.length() <= 0) {
                    searchKeyWords = "";
                    page = 1;
                    CommonUtils.hideKeyboard(OtherStoreActivity.this, mEtSearch);
                    loadData(true);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A null event, as some IME actions send, or any other key returns false, so the
                // default editor handling still runs.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // 完成自己的事件
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // Searching only on ACTION_UP, while consuming both the down and up
                        // events, makes one Enter press run one search.
                        searchKeyWords = mEtSearch.getText().toString().trim();
                        page = 1;
                        CommonUtils.hideKeyboard(OtherStoreActivity.this, mEtSearch);
                        loadData(true);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @NonNull
    @Override
    public ReserveStoreContract.Presenter createPresenter() {
        return new ReserveStoreContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullRefresh) {
        // Only refresh-style loads switch the load state; a load-more keeps the current list on
        // screen.
        if (pullRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, List<StoreInfoBean> data) {
        if (pullToRefresh) {
            mStoreInfoBeanList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            // The third argument marks that there is no more data when a load-more brings back
            // fewer than 20 items. For example, 12 items set it to true, while exactly 20 leave
            // loading enabled.
            mRefreshLayout.finishLoadMore(0, true, data == null || data.size() < 20);
        }
        if (data != null) {
            mStoreInfoBeanList.addAll(data);
        }
        // The empty check runs on the accumulated list, not on this page. An empty load-more page
        // after earlier pages therefore still shows the list.
        if (mStoreInfoBeanList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // The presenter rebuilds the sub-adapters from the whole accumulated list each time,
            // and every new adapter is then notified to bind.
            List<DelegateAdapter.Adapter> adapters = getPresenter().initList(mStoreInfoBeanList);
            delegateAdapter.setAdapters(adapters);
            for (DelegateAdapter.Adapter adapter : adapters) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        if (pullToRefresh) {
            showLoadWithConvertor(3);
            mRefreshLayout.finishRefresh();
        } else {
            // Undoing the increment from onLoadMore means the next load-more asks for the same
            // failed page again.
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Sends the current page and keyword, so callers must update both fields before calling
        // this.
        getPresenter().getAllOtherStore(pullToRefresh, storeCode, searchKeyWords, page);
    }


}
