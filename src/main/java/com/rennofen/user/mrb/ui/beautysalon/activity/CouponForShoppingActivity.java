/*
 * Shows a horizontal strip of a store's coupons above a paged, refreshable list of projects that
 * earn the selected coupon, with a category filter and a price-order toggle. obtainData asks the
 * presenter for the coupon list and the first project page. The presenter answers through
 * getCouponList, showContent and showError. Every reload goes through loadData, which sends the
 * current coupon code, price order and chosen category, so changing any of these fields and then
 * calling loadData(true) refreshes the list. Choosing another coupon resets the category and order
 * before reloading, and posts a sticky event carrying the new coupon code.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.utils.EventBusUtil;
import com.rennofen.user.core.utils.EventMessage;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.CouponForShoppingContract;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.rennofen.user.mrb.entity.beantySalon.UseProjectTypeBean;
import com.rennofen.user.mrb.ui.beautysalon.adapter.ShoppingCouponAdapter;
import com.rennofen.user.mrb.ui.beautysalon.fragment.ProjectTypeFragment;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.kingja.loadsir.callback.Callback.OnReloadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 优惠券详情
 */
@Route(path = "/beautysalon/coupon_shopping")
public class CouponForShoppingActivity extends BaseTopActivity<CouponForShoppingContract.View, CouponForShoppingContract.Presenter> implements CouponForShoppingContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.recyclerView_coupon)
    RecyclerView recyclerView_coupon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sort)
    TextView tv_sort;

    /**
     * initView reads this coupon's code, amount and type directly, so it must be set by the time
     * initView runs.
     */
    @Autowired
    public StoreCouponBean couponBean;//选中的优惠券
    /**
     * Store whose coupons obtainData requests from the presenter.
     */
    @Autowired
    public String StoreCode;
    /**
     * Replaced with a one-element list on each non-empty showContent; that single child adapter
     * comes from the presenter's initProject.
     */
    List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    DelegateAdapter delegateAdapter;
    /**
     * Category chosen in the type dialog. It is null at start and after a coupon switch, and that
     * null is what loadData then passes to the presenter.
     */
    UseProjectTypeBean useProjectTypeBeanSelect;

    private ShoppingCouponAdapter mCouponAdapter;
    /**
     * Backing list shared with mCouponAdapter; getCouponList refills it in place so the adapter
     * keeps reading the same list object.
     */
    private List<StoreCouponBean> mCouponInfoBeans = new ArrayList<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // The pullToRefresh flag tells the presenter, showContent and showError whether this is a
        // fresh load (true) or a load-more (false).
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
        // The reload listener shows loading state 1 and requests a fresh page.
        setLoadService(refreshLayout,
                new OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        showLoading(false);
                        loadData(true);
                    }
                },
                MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContextActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_coupon.setLayoutManager(mLayoutManager);

        // The null check makes sure the 10dp item decoration is added only when the adapter is
        // first created, so a repeated initView does not stack decorations.
        if (mCouponAdapter == null) {
            mCouponAdapter = new ShoppingCouponAdapter(getContextActivity(), mCouponInfoBeans, couponBean);
            recyclerView_coupon.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(10f)));
        }
        recyclerView_coupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tapping the coupon that is already selected returns early, so no reload and no
                // event happen.
                if (mCouponInfoBeans.get(pos).getCouponCode().equals(couponBean.getCouponCode()))
                    return;

                couponBean = mCouponInfoBeans.get(pos);
                String s = "购买以下项目即可得" + StringFormatUtils.formatNumber(couponBean.getDiscountedAmount());
                // Coupon type 1 gets the 元代金券 suffix and any other type gets 元满减券; the amount
                // before it comes from formatNumber.
                s = couponBean.getCouponType() == 1 ? s + "元代金券" : s + "元满减券";
                tv_title.setText(s);

                mCouponAdapter.setSelectPosition(couponBean);
                mCouponAdapter.notifyDataSetChanged();

                // The filter and the order are reset before the reload, so the new coupon's
                // projects arrive with no category and order 0.
                useProjectTypeBeanSelect = null;
                projectPriceOrder = 0;
                tv_all.setText("全部分类");
                loadData(true);

                // Sticky post with code 10 carries the new coupon code, so subscribers registered
                // after the post still receive it.
                EventBusUtil.postSticky(new EventMessage.Builder().setCode(10).setEvent(couponBean.getCouponCode()).create());
            }
        });

        //初始化标题
        String s = "购买以下项目即可得" + StringFormatUtils.formatNumber(couponBean.getDiscountedAmount());
        s = couponBean.getCouponType() == 1 ? s + "元代金券" : s + "元满减券";
        tv_title.setText(s);

    }

    /**
     * The project list uses vlayout: a VirtualLayoutManager with a DelegateAdapter whose child
     * adapters are swapped in by showContent. The pool keeps up to 40 recycled views of view type
     * 0.
     */
    private void initRecyclerView() {
        VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(mLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        // The coupon list and the first project page are requested together; their results arrive
        // separately through getCouponList and showContent.
        showLoading(true);
        getPresenter().getStoreCoupon(StoreCode);
        loadData(true);
    }

    //优惠券部分
    @Override
    public void getCouponList(List<StoreCouponBean> couponInfoBeans) {
        // Clear-then-addAll keeps the list object that mCouponAdapter holds.
        mCouponInfoBeans.clear();
        mCouponInfoBeans.addAll(couponInfoBeans);
        if (mCouponAdapter != null) {
            mCouponAdapter.notifyDataSetChanged();
            // After the strip is laid out again, the listener removes itself so it runs once. It
            // then scrolls the strip to the position whose coupon code matches the selected
            // coupon.
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < mCouponInfoBeans.size(); i++) {
                        if (mCouponInfoBeans.get(i).getCouponCode().equals(couponBean.getCouponCode())) {
                            recyclerView_coupon.smoothScrollToPosition(i);
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_sort, R.id.fl_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all://全部
                // The dialog lists categories for the current coupon. The chosen child category
                // becomes the filter, and the darker color marks the category label as the active
                // control.
                ProjectTypeFragment.newInstance(couponBean.getCouponCode(), new ProjectTypeFragment.OnSelectedTypeListener() {
                    @Override
                    public void showType(UseProjectTypeBean parent, UseProjectTypeBean son) {
                        useProjectTypeBeanSelect = son;
                        tv_all.setText(useProjectTypeBeanSelect.getName());
                        loadData(true);
                        tv_all.setTextColor(getResourceColor(R.color.color_333333));
                        tv_sort.setTextColor(getResourceColor(R.color.color_999999));
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.tv_sort://价格排序
                // Toggle: order 0 or 2 goes to 1 (low to high), and 1 goes to 2 (high to low). For
                // example, taps starting from 0 give 1, 2, 1.
                if (projectPriceOrder != 1) {//现在不是从小到大  则已小到大
                    projectPriceOrder = 1;
                } else {
                    projectPriceOrder = 2;
                }

                loadData(true);
                tv_all.setTextColor(getResourceColor(R.color.color_999999));
                tv_sort.setTextColor(getResourceColor(R.color.color_333333));
                break;
            case R.id.fl_select:
                break;
        }

    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        // State 1 is shown whatever pullToRefresh is. Elsewhere in this class, 2 is used for
        // empty, 3 for error and 4 for content.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, BaseModel2<List<UseCouponProjectBean>> projectBeans) {
        // A fresh load clears the old children and re-enables load-more, which an earlier last
        // page may have turned off.
        if (pullToRefresh) {
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.finishLoadMore();
        }
        // Missing or empty records show the empty view and turn off pull-to-refresh until a later
        // non-empty response turns it back on.
        if (projectBeans.getRecords() == null || projectBeans.getRecords().size() == 0) {
            refreshLayout.setEnableRefresh(false);
            showLoadWithConvertor(2);
            return;
        }

        refreshLayout.setEnableRefresh(true);
        showLoadWithConvertor(4);
        // A new one-element list replaces the children each time, so the list shows just the
        // adapter built from this response's records.
        adapters = new ArrayList<>();
        adapters.add(getPresenter().initProject(projectBeans.getRecords()));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();//数据更新

        // When the received records reach the total (for example 10 of 10), refreshLayout.setEnableLoadMore(false)
        // is called.
        if (projectBeans.getRecords().size() >= projectBeans.getTotal()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String errorMsg) {
        // Only a failed fresh load swaps in the error view (state 3). A failed load-more keeps the
        // current list and just ends the footer, and both cases show the message as a toast.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
            showToast(errorMsg);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }

    //价格排序，价格从小到大 0--默认无顺序 1--从小到大 2--从大到小
    private int projectPriceOrder;

    @Override
    public void loadData(boolean pullToRefresh) {
        // All four inputs are read at call time, so callers set couponBean, projectPriceOrder or
        // useProjectTypeBeanSelect before calling this.
        getPresenter().getProjectCategory(pullToRefresh, couponBean.getCouponCode(), projectPriceOrder, useProjectTypeBeanSelect);
    }

    @NonNull
    @Override
    public CouponForShoppingContract.Presenter createPresenter() {
        return new CouponForShoppingContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_coupon;
    }


}
