/*
 * Lets the user choose one project for the order named by the "outTradeNo" extra and returns it as
 * the activity result. obtainData shows the loading state and asks the presenter for the list
 * through browseHistoryPage. The answer arrives in showContent or showError. A non-empty list is
 * turned into sub-adapters by the presenter's initModuleAdapter, which also receives the current
 * selection. setSelect stores the chosen bean and rebuilds the adapters with it, and the confirm
 * listener reads that same dataBean field to decide between a toast and returning the result.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.appointment.SelectProjectContract;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

@Route(path = "/appointment/select_project")
public class SelectProjectActivity extends BaseTopActivity<SelectProjectContract.View, SelectProjectContract.Presenter> implements SelectProjectContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sure_select)
    TextView tv_sure_select;


    /**
     * Order number from the intent; null if the extra is absent, and passed on unchanged to the
     * presenter.
     */
    String outTradeNo;
    DelegateAdapter delegateAdapter;
    /**
     * Current selection; null until setSelect is called, which makes confirm show a toast instead
     * of returning.
     */
    AppointmentProjectBean dataBean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        setTitleBar(titlebar);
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
        initRecyclerView();
        // Tapping the empty or error view shows the loading state again and reloads the full list.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
        // Pull-to-refresh and load-more are switched off after their listeners are registered.
        // Reloads therefore come only from obtainData or from the load-service reload callback.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        tv_sure_select.setOnClickListener(new SureSelectClickListener(this));
    }

    @Override
    protected void initEvent() {

    }

    private void initRecyclerView() {
        //1.创建VirtualLayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //2.设置RecycledViewPool
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // View type 0 may keep up to 40 recycled views in this shared pool.
        recycledViewPool.setMaxRecycledViews(0, 40);
        //3.创建DelegateAdapter
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter); //设置Adapter
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public SelectProjectContract.Presenter createPresenter() {
        return new SelectProjectContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored; loading always shows state 1 of the load service.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<AppointmentProjectBean> dataList) {
        // A null or empty list shows state 2 and returns, so the adapters keep whatever they
        // showed before; for example, a reload that returns an empty list leaves the previous rows
        // in the adapter behind the empty view.
        if (dataList != null && dataList.size() > 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
            return;
        }
        initAdapter(dataList);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Besides switching to the error state, the message is toasted.
        showLoadWithConvertor(3);
        showToast(msg);
    }

    private void initAdapter(List<AppointmentProjectBean> dataList) {
        // setAdapters replaces every sub-adapter; dataBean is passed so the presenter can build
        // the rows with the current selection, which is null on the first load.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(dataList,dataBean));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Both refresh and load-more end here and fetch the same list for outTradeNo; there is no
        // paging argument.
        getPresenter().browseHistoryPage(outTradeNo);
    }

    @Override
    public void setSelect(List<AppointmentProjectBean> dataList,AppointmentProjectBean dataBean) {
        // Stored before rebuilding so the new adapters and the confirm listener both see the new
        // selection.
        this.dataBean = dataBean;
        initAdapter(dataList);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_project;
    }
}
