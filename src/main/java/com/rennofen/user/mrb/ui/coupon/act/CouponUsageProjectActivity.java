/*
 * Shows the projects a coupon can be used on as a paged, pull-to-refresh list. The list can be
 * filtered by a service type picked from a sliding side panel and sorted by an order that a price
 * button toggles. Each list request goes to the presenter with couponCode, serverId and mOrder.
 * List results are handled by showContent and showError, which rebuild the vlayout child adapters
 * from the accumulated mDataLists. The category panel lives in a ViewStub that initView inflates
 * at once, so its adapter exists for showCouponUseServerType to fill. InteractListener shows and
 * hides the shadow view as the panel opens and closes.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.coupon.CouponUsageProjectContract;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.rennofen.user.mrb.entity.response.CouponUseServerTypeEntity;
import com.rennofen.user.mrb.ui.coupon.adapter.CouponUseSTypeAdapter;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券使用服务
 */
@Route(path = "/home/coupon_usage_project")
public class CouponUsageProjectActivity extends BaseTopActivity<CouponUsageProjectContract.View, CouponUsageProjectContract.Presenter>
        implements CouponUsageProjectContract.View, ViewStub.OnInflateListener {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Written from the "couponCode" Intent extra by the generated injector, and passed unchanged
     * to every presenter request.
     */
    @Autowired
    String couponCode;
    /**
     * Id of the service type picked in the side panel; it stays 0 until an item is picked and is
     * sent with every list request.
     */
    int serverId;
    /**
     * Rows shown so far: cleared on refresh and appended to on load-more, so it holds every page
     * loaded since the last refresh.
     */
    private List<UseCouponProjectBean> mDataLists = new ArrayList<>();

    @BindView(R.id.rd_server_type)
    RadioButton mRdServerType;
    @BindView(R.id.rd_price)
    RadioButton mRdPrice;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.store_category_view)
    ViewStub mVsCategoryView;
    /**
     * Created only when the category ViewStub inflates, so it is null before that;
     * showCouponUseServerType checks for this.
     */
    CouponUseSTypeAdapter mServerTypeSortAdapter;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;


    /**
     * Parent adapter whose child adapters are replaced as a whole by showContent each time data
     * arrives.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_coupon_project_list;
    }

    /**
     * Flipped by each price-button click and false at start; true maps to order 1 and false to
     * order 2.
     */
    private boolean projectPriceOrder;

    /**
     * Order argument of the last list request; 0 until the price button or a category is picked.
     */
    private int mOrder;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh and the load service's reload both call loadData(true), while load-more
        // calls loadData(false).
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

        initSlidingLayer();
        initRecyclerView();

        // The listener must be registered before inflate(), because onInflate is where the
        // category list and mServerTypeSortAdapter are created; otherwise the adapter would stay
        // null and server types would never be shown.
        mVsCategoryView.setOnInflateListener(this);
        mVsCategoryView.inflate();
    }


    @Override
    public void obtainData() {
        loadData(true);
    }

    /**
     * 初始化侧滑栏
     */
    private void initSlidingLayer() {
        // Skips setup when the sliding layer view is absent. The layer draws no shadow of its own;
        // InteractListener shows mShadowView while the panel is open.
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }


    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The dedicated pool keeps up to 40 spare views of type 0, above the RecyclerView default
        // of 5, for the child adapters that showContent swaps in.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @NonNull
    @Override
    public CouponUsageProjectContract.Presenter createPresenter() {
        return new CouponUsageProjectContract.Presenter();
    }

    @Override
    public void showLoading(boolean is) {
        // Only a true flag switches the page to load state 1; false leaves the current state for
        // showContent or showError to replace.
        if (is) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<UseCouponProjectBean> dataLists) {
        // A refresh starts over: stored rows and child adapters are dropped before the new page is
        // added, and the refresh indicator is finished.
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

        // After a refresh this list holds only the new page. After load-more it holds all pages,
        // e.g. 20 then 12 rows gives 32, and initList rebuilds the adapters over all of them.
        mDataLists.addAll(dataLists);
        // State 2 is shown only when no rows are held at all, so an empty load-more page after
        // earlier pages keeps the list on screen.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> adapterList = getPresenter().initList(mDataLists);
            delegateAdapter.setAdapters(adapterList);
            // Each new child adapter is notified so the RecyclerView redraws with the rebuilt
            // data.
            for (DelegateAdapter.Adapter adapter : adapterList) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showError(boolean isRefresh, int code, String error) {
        // A failed refresh replaces the page with load state 3, whose reload listener calls
        // loadData(true). A failed load-more keeps the rows already shown and only shows the error
        // text as a toast.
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
        // Refresh, load-more and reload send the last chosen order argument and also re-request
        // the server types. Only the price button and category picks change the order.
        getPresenter().getCouponUseProjectList(isRefresh, couponCode, serverId, mOrder);
        getPresenter().getCouponUseServerType(couponCode);
    }

    @OnClick({R.id.rd_server_type, R.id.rd_price, R.id.store_shadow_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rd_server_type:
                mSlidingLayer.toggle();
                break;
            // Closes an open panel, flips the sort and requests the first page with the new order;
            // unlike loadData it does not re-request server types. The first click sends order 1,
            // the second 2, the third 1 again.
            case R.id.rd_price:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }

                projectPriceOrder = !projectPriceOrder;
                mOrder = projectPriceOrder ? 1 : 2;
                getPresenter().getCouponUseProjectList(true, couponCode, serverId, mOrder);
                break;
            // Tapping the shadow only closes the panel, and does nothing when the panel is already
            // closed.
            case R.id.store_shadow_view:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                break;
        }
    }


    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Only the category stub is handled; any other stub reporting to this listener is ignored.
        if (stub.getId() == R.id.store_category_view) {
            initStubCategory(inflated);
        }
    }

    private void initStubCategory(View view) {
        RecyclerView rvCateList = view.findViewById(R.id.rv_stub);
        // The side-panel list does not pass its scrolls on to nested-scrolling parents.
        rvCateList.setNestedScrollingEnabled(false);
        rvCateList.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        // Starts empty; showCouponUseServerType fills it when server types arrive.
        mServerTypeSortAdapter = new CouponUseSTypeAdapter(getContextActivity(), new ArrayList<>());
        rvCateList.setAdapter(mServerTypeSortAdapter);
        mServerTypeSortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The panel is toggled before the item lookup, so it toggles even when no item is
                // found at position.
                mSlidingLayer.toggle();
                CouponUseServerTypeEntity serverTypeEntity = mServerTypeSortAdapter.getItem(position);
                if (serverTypeEntity == null) {
                    return;
                }
                // A pick marks the type as checked, shows its name on the button and reloads the
                // first page for that type with the current sort. Before any price click
                // projectPriceOrder is false, so a pick sends order 2.
                mServerTypeSortAdapter.setCheckId(serverTypeEntity.getId());
                mRdServerType.setText(serverTypeEntity.getName());
                serverId = serverTypeEntity.getId();
                mOrder = projectPriceOrder ? 1 : 2;
                getPresenter().getCouponUseProjectList(true, couponCode, serverId, mOrder);
            }
        });
    }

    /**
     * Keeps mShadowView and the category stub's visibility in step with the panel: both show in
     * onOpen and hide in onClose, and the other callbacks do nothing.
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {

        @Override
        public void onOpen() {
            mShadowView.setVisibility(View.VISIBLE);
            mVsCategoryView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShowPreview() {
        }

        @Override
        public void onClose() {
            mVsCategoryView.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onPreviewShowed() {
        }

        @Override
        public void onClosed() {

        }
    }

    @Override
    public void showCouponUseServerType(List<CouponUseServerTypeEntity> serverTypeEntities) {
        // Server types that arrive before the stub has inflated are dropped, because the adapter
        // does not exist yet; otherwise the whole list is passed to setDataListChanged.
        if (mServerTypeSortAdapter != null) {
            mServerTypeSortAdapter.setDataListChanged(serverTypeEntities);
        }
    }
}
