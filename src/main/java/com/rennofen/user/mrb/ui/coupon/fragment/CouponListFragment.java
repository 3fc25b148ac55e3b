/*
 * Lists the coupons of one status type, given through newInstance, one page at a time through the
 * presenter. Pull-to-refresh is switched off but load-more is on. The presenter answers through
 * showLoading, showContent and showError. showContent collects pages in mDataLists, clearing it on
 * a refresh load, and rebuilds one sub-adapter from the whole list each time.
 * showLoadWithConvertor is called with 1 while a first page loads, 2 when the list is empty, 3
 * when a first page fails, and 4 when content is shown. showReceiveInfo shows a coupon-claim
 * result dialog with navigation.
 */
package com.rennofen.user.mrb.ui.coupon.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.coupon.CouponContract;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.response.CouponListEntity;
import com.rennofen.user.mrb.entity.response.CouponServiceType;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class CouponListFragment extends LoadRefreshFragment<CouponContract.View, CouponContract.Presenter> implements CouponContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter mDelegateAdapter;
    private List<CouponListEntity> mDataLists = new ArrayList<>();
    /**
     * Read from the "type" argument and defaults to 0 when no arguments are set. It is sent
     * unchanged with every list request.
     */
    private int status;
    
    /**
     * The value is stored under "type", which is the key initView reads back.
     */
    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            status = getArguments().getInt("type",0);
        }
        setRefreshLayout(refreshLayout);
        // The pull gesture is disabled, but refresh-style loads (loadData(true)) still happen
        // through the reload callback and through obtainData.
        setEnableRefresh(false);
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

        // The load service wraps refreshLayout with loading, empty and error views. Tapping the
        // reload view requests the first page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());

        initRecycleView();
        return true;
    }

    private void initRecycleView(){
        // 创建VirtualLayoutManager对象
        final VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(getContextActivity());
        // 设置recyclerView的LayoutManager
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 spare views of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 10);
        // The true argument asks DelegateAdapter to use the view types of the sub-adapters as they
        // are, rather than remapping them.
        mDelegateAdapter = new DelegateAdapter(mLayoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Load-more requests show no full-page loading state, so the current list stays visible.
        if(pullToRefresh){
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showBanner(List<HomeIndexEntity.BannerBean> bannerList) {

    }

    @Override
    public void showError(boolean pullToRefresh, int code, String reason) {
        // A failed first page replaces the screen with state 3. A failed later page only ends the
        // load-more, so the rows already loaded stay.
        if(pullToRefresh){
            showLoadWithConvertor(3);
        }else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The fragment passes only the refresh flag and status; which page to fetch is left to the
        // presenter.
        getPresenter().getCouponListsByType(pullToRefresh,status);
    }

    @Override
    public void obtainData() {
        // The loading state is shown before the first request, because showLoading only shows it
        // for refresh loads that the presenter reports.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    protected void initEvent() {

    }

    @NonNull
    @Override
    public CouponContract.Presenter createPresenter() {
        return new CouponContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // This is an unchecked cast, so the presenter must deliver a List<CouponListEntity> here.
        List<CouponListEntity> datas = (List<CouponListEntity>) data;
        // A refresh load drops earlier pages before appending, so a reload never doubles rows.
        if (pullToRefresh) {
            mDataLists.clear();
            mRefreshLayout.finishRefresh();
        }
        // The third argument is true when the page has fewer than 20 items, e.g. 12. It is also
        // true whenever CollectionUtils.isEmpty(datas) is true.
        mRefreshLayout.finishLoadMore(0, true, CollectionUtils.isEmpty(datas) ? 0 < 20: datas.size() < 20);
        // For example, with a first page of 20 and a second of 12, the list holds 32 rows, and the
        // second call has marked that no more data exists.
        mDataLists.addAll(datas);

        // The empty state appears only when nothing has been gathered. An empty later page on a
        // non-empty list keeps the content.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // The presenter builds a new sub-adapter from the whole accumulated list, and it
            // replaces any previous one.
            mDelegateAdapter.setAdapters(Collections.singletonList(getPresenter().initAdapter(mDataLists)));
            mDelegateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showReceiveInfo(StoreCouponBean storeCouponBean, String couponCode, String msg) {
        // A null bean selects the limit-reached title and message, and a non-null bean selects the
        // success texts. The first button then routes with the bean when there is one, and
        // otherwise with couponCode.
        SelectDialog.show(getContextActivity(), storeCouponBean == null ? "领取提示" : "领取成功",
                storeCouponBean == null ? "亲，已经达到领取的最大限额，赶紧去使用了吧" : "领取成功，您可在我的->优惠券，查看您所领取的优惠券噢～",
                "去使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(storeCouponBean != null){
                            ARouter.getInstance().build("/beautysalon/coupon_use").withSerializable("couponBean",storeCouponBean).navigation();
                        }else {
                            ARouter.getInstance().build("/home/coupon_usage_project").withString("couponCode", couponCode).navigation();
                        }
                    }
                }, "知道了", new DialogInterface.OnClickListener() {
                    // The second button adds no action of its own.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    @Override
    public void showCouponServiceType(List<CouponServiceType> datas) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain the recyclerView and refreshLayout ids bound above.
        return R.layout.fragment_project_order_list;
    }
}
