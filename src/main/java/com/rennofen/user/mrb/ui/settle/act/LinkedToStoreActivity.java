/*
 * Shows a list of store entries in one of two modes, chosen by whether the routed store code is
 * blank. With a code, refresh, load-more and the search bar are turned off, and each load asks the
 * presenter for that one store's detail and its recruit list. Those results come back through
 * storeDetail and recruitStore and are pushed into the contract's adapter. Without a code,
 * pull-to-refresh, load-more, reload and keyword search all go through loadData, which asks for a
 * page of all recruits filtered by searchKeyWords. recruitAll gathers the pages into mList and
 * switches the page between its empty and content states.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.settle.LinkedToStoreContract;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.QueryRecruitAllBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/linked_to_store")
public class LinkedToStoreActivity extends BaseTopActivity<LinkedToStoreContract.View, LinkedToStoreContract.Presenter>
        implements LinkedToStoreContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView linkedToStore;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_search_keywords)
    EditText mEtSearch;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    /**
     * Injected by the router under "storeCode"; null, empty or all-space means browse mode,
     * anything else means single-store mode.
     */
    @Autowired(name = "storeCode")
    String mStoreCode;

    /**
     * Injected by the router; only the value 1 makes finishActivity open the individual residence
     * route before closing.
     */
    @Autowired
    public int type = 0;

    /**
     * Holds every page loaded so far; it is cleared only when a refresh result arrives, so
     * load-more results are appended to it.
     */
    private List<QueryRecruitAllBean> mList;
    private LinkedToStoreContract mContract;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Trimmed text of the search field, or null when the field is empty; loadData passes it to
     * recruitAll as the filter.
     */
    String searchKeyWords;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The contract must exist before initRV, which adds the contract's adapter to the list.
        this.mContract = new LinkedToStoreContract(this);
        this.mContract.setFilterKeyword(mStoreCode);
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);

        initRL();
        initRV();

        mRlSearch.setVisibility(TextUtils.isEmpty(mStoreCode) ? View.VISIBLE : View.GONE);
    }

    private void initRL() {
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Reloading from the error or empty page shows the loading state and fetches the first
        // page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                showLoading(true);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        // A code made only of spaces counts as blank here, so refresh and load-more stay on for
        // it.
        setEnableRefresh(mStoreCode == null || mStoreCode.trim().length() == 0);
        setEnableLoadMore(mStoreCode == null || mStoreCode.trim().length() == 0);
    }

    private void initRV() {
        mList = new ArrayList<>();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        this.linkedToStore.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        this.linkedToStore.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 40 spare views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);

        this.mDelegateAdapter = new DelegateAdapter(layoutManager);
        this.linkedToStore.setAdapter(mDelegateAdapter);

        // The contract's adapter is the only sub-adapter added here; storeDetail and recruitStore
        // later hand mDelegateAdapter back to the contract through updateAdapter.
        this.mDelegateAdapter.addAdapter(this.mContract.getAdapter());
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @Override
    protected void initEvent() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates searchKeyWords and the clear button; no search runs until
                // Enter or the search button is used.
                if (s.length() > 0) {
                    mIvDel.setVisibility(View.VISIBLE);
                    searchKeyWords = s.toString().trim();
                } else {
                    searchKeyWords = null;
                    mIvDel.setVisibility(View.GONE);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter sends a down and an up event. The down event is consumed without
                // searching, so only the up event runs one search. Any other action returns false
                // and is left to the editor.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    searchKeyWords = mEtSearch.getText().toString().trim();
                    showSearchList();
                    return true;
                }
                return false;
            }
        });

        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which hides the clear button. The
                // list is not reloaded until the next search.
                mEtSearch.getText().clear();
                searchKeyWords = null;
            }
        });
        // Starts hidden as INVISIBLE; afterTextChanged later switches between VISIBLE and GONE.
        mIvDel.setVisibility(View.INVISIBLE);

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses searchKeyWords as the text watcher last set it, so the search uses the
                // field's current trimmed text.
                showSearchList();
            }
        });
    }

    public void showSearchList() {
        // Hides the keyboard, then shows the loading state and reloads from the first page with
        // the current keyword.
        KeyboardUtils.hideSoftInput(this);
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public LinkedToStoreContract.Presenter createPresenter() {
        return new LinkedToStoreContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linked_to_store;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // 1: loading, 4: content
        super.showLoadWithConvertor(pullToRefresh ? 1 : 4);
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // A failed load-more only stops the footer and keeps the rows already shown. A failed
        // refresh stops the header and switches the whole page to the error state.
        if (!pullToRefresh) {
            refreshLayout.finishLoadMore(false);
            return;
        }
        refreshLayout.finishRefresh(false);
        // 3: error
        super.showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // In store mode pullToRefresh is ignored, and two separate requests are sent, one for the
        // store detail and one for its recruits.
        if (mStoreCode != null && mStoreCode.trim().length() > 0) {
            getPresenter().storeDetail(mStoreCode);
            getPresenter().recruitStore(mStoreCode);
        } else {
            getPresenter().recruitAll(pullToRefresh, searchKeyWords);
        }
    }

    @Override
    public void recruitAll(boolean pullToRefresh, List<QueryRecruitAllBean> recruits) {
        // A refresh replaces the list and load-more appends to it. For example, after two pages of
        // 10 the list holds 20 rows, and a later refresh returning 5 leaves 5. A null result on
        // refresh leaves the list empty, which shows the empty state.
        if (pullToRefresh) {
            mList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (recruits != null) {
            mList.addAll(recruits);
        }

        // 2: empty, 4: content
        if (mList.size() == 0) {
            super.showLoadWithConvertor(2);
        } else {
            super.showLoadWithConvertor(4);
        }

        // The whole gathered list is handed over each time, not just the latest page.
        mContract.setRecruits(mList);
    }

    @Override
    public void storeDetail(StoreInfoBean storeInfoBean) {
        // A null detail is ignored. Otherwise its fields are copied into a QueryRecruitAllBean,
        // and it is passed with null in the recruit-list slot.
        if (storeInfoBean != null) {
            QueryRecruitAllBean bean = new QueryRecruitAllBean();
            bean.setDistanceMeters(storeInfoBean.getDistanceMeters());
            bean.setStoreAddr(storeInfoBean.getAddress());
            bean.setStoreCode(storeInfoBean.getStoreCode());
            bean.setId(storeInfoBean.getId());
            bean.setStoreLogo(storeInfoBean.getStoreImage());
            bean.setStoreName(storeInfoBean.getStoreName());
            bean.setStoreStar(storeInfoBean.getStar());
            bean.setStoreTel(storeInfoBean.getServiceTel());
            bean.setStoreLabel(storeInfoBean.getStoreLabel());
            mContract.updateAdapter(mDelegateAdapter, bean, null);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("LINKED_STORE_SUCCESS")})
    public void finishActivity(String moveIn) {
        if (type == 1)
            ARouter.getInstance().build("/mine/individual_residence").navigation();
        ActivityUtils.finishActivity(this, R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    @Override
    public void recruitStore(List<QueryRecruitAllBean> recruitStore) {
        // A null list is ignored; otherwise the list is passed with null in the store-bean slot.
        if (recruitStore != null) {
            mContract.updateAdapter(mDelegateAdapter, null, recruitStore);
        }
    }
}
