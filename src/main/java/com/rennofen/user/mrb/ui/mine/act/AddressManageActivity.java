/*
 * Lists the user's saved addresses in a RecyclerView and lets the user add new ones. obtainData
 * asks the presenter for the list, and the presenter answers through showContent, showError or
 * delAddressSuccess. Each successful answer replaces the whole adapter set with one
 * presenter-built adapter over the current list. A load-state wrapper around the RecyclerView
 * switches between states and retries on tap. A save-address bus event triggers a fresh load, so
 * an address saved on the edit screen shows up here.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.mine.AddressManageContract;
import com.rennofen.user.mrb.entity.mine.AddressModel;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */
public class AddressManageActivity extends BaseTopActivity<AddressManageContract.View, AddressManageContract.Presenter> implements AddressManageContract.View {

    //标题栏
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    //recycler
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the sub-adapters. It is created in initRecyclerView, so it is null until initView has
     * run.
     */
    DelegateAdapter delegateAdapter;

    /**
     * Replaced by the presenter's list on each non-empty load and shortened in place by deletions.
     * Deletion positions index into this list.
     */
    private List<AddressModel> mAddressModelList = new ArrayList<>();
    List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Tapping the wrapped state view retries the load.
        setLoadService(recyclerView, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        initRecyclerView();
    }

    @Override
    public void obtainData() {
        loadData(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @NonNull
    @Override
    public AddressManageContract.Presenter createPresenter() {
        return new AddressManageContract.Presenter();
    }


    private void initRecyclerView() {
        //RecycleView相关
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置复用 ViewPool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        //viewType 0 最多缓存 2 个 holder
        viewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 点击添加新地址
     */
    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        // The edit screen opens with no address extra, so it starts as a new address.
        RouterUtils.navigateForResultless(this, "/mine/address_edit");
    }

    /**
     * Overridden methods of MVP principle
     */
    @Override
    public void showLoading(boolean refresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean refresh, List<AddressModel> addressModelList) {
        // When CollectionUtils.isEmpty is true, the previous list and adapters are left as they were.
        if (CollectionUtils.isEmpty(addressModelList)) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        this.mAddressModelList = addressModelList;
        //适配器
        adapters = new ArrayList<>();
        adapters.add(getPresenter().initAdapter(mAddressModelList));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean refresh, int code, String message) {
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not passed on, so initial loads, retries and bus-triggered reloads
        // all make the same request.
        getPresenter().getAddressList();
    }

    @Override
    public void delAddressSuccess(int position, int address) {
        showToast("删除成功");
        // A position at or past the end of the list, for example 3 on a list of 3 items, skips the
        // removal and rebuild. The success toast has already been shown by then.
        if (position < mAddressModelList.size()) {
            mAddressModelList.remove(position);
            adapters = new ArrayList<>();
            // The adapter is rebuilt over the shortened list, as showContent does, instead of
            // removing one item from the old adapter.
            adapters.add(getPresenter().initAdapter(mAddressModelList));
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加地址成功 重新拉一下接口
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SAVE_ADDRESS")}, thread = EventThread.MAIN_THREAD)
    public void onSaveAddress(String msg) {
        // The message string is ignored; any save event reloads the whole list.
        loadData(true);
    }

}
