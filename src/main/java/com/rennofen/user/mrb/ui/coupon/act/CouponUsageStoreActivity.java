/*
 * Shows the stores where a coupon can be used as a paged, pull-to-refresh list that a keyword
 * typed in a search box can narrow. Each request goes to the presenter with couponCode and the
 * current keyword. List results are handled by showContent and showError, which rebuild the
 * vlayout child adapters from the accumulated mDataLists. Refresh, reload and the keyboard's
 * search action all restart from the first page.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.rennofen.user.mrb.contract.coupon.CouponUsageStoreContract;
import com.rennofen.user.mrb.entity.response.CouponUsageStoreEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/coupon_usage_store")
public class CouponUsageStoreActivity extends BaseTopActivity<CouponUsageStoreContract.View, CouponUsageStoreContract.Presenter>
        implements CouponUsageStoreContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Written from the "couponCode" Intent extra by the generated injector and sent unchanged with
     * each request.
     */
    @Autowired
    String couponCode;
    @BindView(R.id.edit_search)
    EditText mEditSearch;

    /**
     * Stores loaded since the last refresh; each load-more page is appended.
     */
    private List<CouponUsageStoreEntity> mDataLists = new ArrayList<>();
    private DelegateAdapter delegateAdapter;

    /**
     * Latest search box text, updated on every edit. It is null until the first edit, so early
     * requests carry a null keyword.
     */
    String keyword;


    @Override
    public int getLayoutId() {
        return R.layout.act_coupon_store_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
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

        setLoadService(refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadData(true);
                    }
                },
                MrbApplication.getInstance().getLoadConverter());

        initRecyclerView();

        // Only the keyboard's search action starts a search and is consumed; other actions return
        // false, so the EditText's default handling still runs.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Because the text is tracked on every change, refresh and load-more also use whatever
            // is typed, even if search was never pressed.
            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
            }
        });
    }

    @Override
    public void obtainData() {
        loadData(true);
    }


    private void submitSearch() {
        // Hides the keyboard, then restarts from the first page with the current keyword.
        KeyboardUtils.hideSoftInput(this);
        loadData(true);
    }


    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of type 0 for the child adapters that showContent swaps
        // in.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @NonNull
    @Override
    public CouponUsageStoreContract.Presenter createPresenter() {
        return new CouponUsageStoreContract.Presenter();
    }

    @Override
    public void showLoading(boolean is) {
        // A false flag changes nothing; showContent or showError sets the next state.
        if (is) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<CouponUsageStoreEntity> dataLists) {
        // A refresh, including a new search, discards earlier stores and child adapters before the
        // new page is added.
        if (isRefresh) {
            mDataLists.clear();
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            // pageSize stays 0 unless isEmpty() returns false. The last argument is true for any page
            // under 20 items, e.g. 12 gives true and 20 gives false.
            int pageSize = 0;
            if (!CollectionUtils.isEmpty(dataLists)) {
                pageSize = dataLists.size();
            }
            refreshLayout.finishLoadMore(0, true, pageSize < 20);
        }

        // Adds to the rows already held, e.g. a first page of 20 then a load-more of 5 gives 25
        // rows, all passed to initList.
        mDataLists.addAll(dataLists);
        // State 2 appears only when nothing is held at all; an empty load-more page keeps earlier
        // rows showing.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> adapterList = getPresenter().initList(mDataLists);
            delegateAdapter.setAdapters(adapterList);
            for (DelegateAdapter.Adapter adapter : adapterList) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showError(boolean isRefresh, int code, String error) {
        // A failed refresh swaps in load state 3, whose reload calls loadData(true); a failed
        // load-more keeps the rows and shows the error as a toast.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(error);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Passes isRefresh through with whatever the search box last held, whether or not search
        // was pressed.
        getPresenter().getCouponUseStoreList(isRefresh, couponCode, keyword);
    }
}
