/*
 * Shows the screen after an order is paid: a head section built from the order, a grid of
 * recommended projects loaded page by page, and a dialog of platform coupons. initView sets up the
 * title bar, the refresh layout and a RecyclerView driven by a DelegateAdapter, and obtainData
 * relies on that adapter already existing. obtainData puts the head adapter in slot 0 and asks the
 * presenter for the first page of recommendations and for coupons. The presenter answers through
 * showRecommendProject, which rebuilds the grid in slot 1 from its accumulated list, and through
 * showCouponInfo. A bus event opens the appointment screen for the order's first item.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.order.PaySuccessContract;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.ui.order.fragment.OrderPayedCouponFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约订单 支付成功
 */

@Route(path = "/order/paySuccess")
public class PaySuccessActivity extends BaseTopActivity<PaySuccessContract.View, PaySuccessContract.Presenter> implements PaySuccessContract.View{
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled from the intent by ARouter injection and may be null, so obtainData and onReserve
     * check it before use.
     */
    @Autowired
    OrderInfoBean orderInfoBean;

    @Autowired
    String orderNo;//服务订单orderNO

    DelegateAdapter delegateAdapter;

    /**
     * Slot 0 is always the head; slot 1 holds the recommendation grid once a non-empty page has
     * arrived.
     */
    List<DelegateAdapter.Adapter> mAdapters;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
        // 预留上拉加载更多实现接口
        setEnableRefresh(false);
        setEnableLoadMore(false);

        // Passing false asks for the next page; it only fires after showRecommendProject has
        // enabled load-more.
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getRecommendProjectList(false);
            }
        });
        initRecyclerView();
    }

    //实例化RecyclerView、设置适配器
    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }
    
    @Override
    public void obtainData() {
        mAdapters = new ArrayList<>();
        //预约成功头部Adapter
        mAdapters.add(getPresenter().initPaySuccessHead(orderInfoBean));
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();

        // true marks a first load, so showRecommendProject clears the presenter's list before
        // adding results.
        getPresenter().getRecommendProjectList(true);
        //获取支付成功后的 平台券
        if (orderInfoBean != null) {
            getPresenter().getPlatformCoupons(orderInfoBean.getPlatformNo(), orderNo);
        }
    }

    @NonNull
    @Override
    public PaySuccessContract.Presenter createPresenter() {
        return new PaySuccessContract.Presenter();
    }

    @Override
    public void showRecommendProject(boolean isRefresh, List<StoreProjectEntity> storeProjectBeans) {
        if (isRefresh) {
            getPresenter().getProjectEntities().clear();
        } else {
            //本次请求数据内容，是否填充满当前页面请求数量
            mRefreshLayout.finishLoadMore(0,true, !(!CollectionUtils.isEmpty(storeProjectBeans) && storeProjectBeans.size() >= 20));
        }
        if (storeProjectBeans != null) {
            getPresenter().getProjectEntities().addAll(storeProjectBeans);
        }
        // With nothing accumulated, load-more is turned off and the adapters are left as they are.
        if (getPresenter().getProjectEntities().size() == 0) {
            setEnableLoadMore(false);
        } else {
            setEnableLoadMore(true);

            // After the first page mAdapters is [head, grid]. On the next page the old grid is
            // removed and a new one is built from the whole accumulated list, so the size stays 2.
            if (mAdapters.size() > 1) {
                mAdapters.remove(1);
            }
            mAdapters.add(1,getPresenter().initProjectGridView(getPresenter().getProjectEntities()));
            delegateAdapter.setAdapters(mAdapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCouponInfo(List<StoreCouponBean> platformCoupons) {
        // A null or empty list shows no dialog.
        if (CollectionUtils.isEmpty(platformCoupons)) {
            return;
        }
        OrderPayedCouponFragment.newInstance(platformCoupons).show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread. The string payload is ignored; only the order held by this screen
     * matters.
     */
    @Subscribe(tags = { @Tag("BUS_ORDER_SUCCESS_TO_RESERVE") }, thread = EventThread.MAIN_THREAD)
    public void onReserve(String str) {
        if (orderInfoBean == null) {
            return;
        }
        List<ProjectInfoBean> items = orderInfoBean.getItems();
        if (CollectionUtils.isNotEmpty(items)) {
            // Only the first item of the order is booked; an order with no items does nothing.
            AppointmentProjectBean appointmentProjectBean = AppointmentProjectBean.create(items.get(0));
            ARouter.getInstance()
                    .build("/appointment/go")
                    .withSerializable("data", appointmentProjectBean)
                    .navigation();
        }
    }
}
