/*
 * Shows the projects that a coupon, passed in the intent extra couponBean, can be used on. The
 * category button opens a picker and the sort button switches the price order; either change
 * reloads from the start through loadData. loadData hands the coupon code, the sort order and the
 * selected category to the presenter, which reports back through showContent or showError with the
 * same pullToRefresh flag. Those callbacks end the matching refresh or load-more animation, then
 * switch the load state and the list.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.UseCouponContract;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.rennofen.user.mrb.entity.beantySalon.UseProjectTypeBean;
import com.rennofen.user.mrb.ui.beautysalon.fragment.ProjectTypeFragment;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Collections;
import java.util.List;

/**
 * 优惠券可用项目：一张已领取的券（路由参数 couponBean）可用于哪些项目，按分类筛选、按价格排序，分页加载
 */
@Route(path = "/beautysalon/coupon_use")
public class UseCouponActivity extends BaseTopActivity<UseCouponContract.View, UseCouponContract.Presenter>
        implements UseCouponContract.View, View.OnClickListener {

    /**
     * Read once in initView; null when the extra is missing, and then clicks are ignored and
     * loadData never queries.
     */
    StoreCouponBean couponBean;
    private SmartRefreshLayout refreshLayout;
    private TextView tvAll;
    private TextView tvSort;
    private DelegateAdapter delegateAdapter;
    /** 选中的项目分类，null 为全部 */
    private UseProjectTypeBean typeSelect;
    /** 价格排序 0--默认 1--从小到大 2--从大到小 */
    private int projectPriceOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_coupon;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        couponBean = (StoreCouponBean) getIntent().getSerializableExtra("couponBean");
        setTitleBar((CommonTitleBar) findViewById(R.id.titlebar));
        refreshLayout = findViewById(R.id.refreshLayout);
        tvAll = findViewById(R.id.tv_all);
        tvSort = findViewById(R.id.tv_sort);
        tvAll.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh passes true and load more passes false; the flag travels through the
        // presenter back to showContent or showError to pick which animation to finish.
        setRefreshListener(layout -> loadData(true));
        setLoadMoreListener(layout -> loadData(false));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // Retry action for the load-service views: it shows the loading state and reloads as a
        // refresh.
        setLoadService(refreshLayout, v -> {
                    showLoading(true);
                    loadData(true);
                }, MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
        if (couponBean != null) {
            // The amount is formatted into the title; couponType 1 gets the first suffix and every
            // other value gets the second.
            String title = "以下项目可使用" + StringFormatUtils.formatNumber(couponBean.getDiscountedAmount());
            ((TextView) findViewById(R.id.tv_title)).setText(couponBean.getCouponType() == 1 ? title + "元代金券" : title + "元满减券");
        }
    }

    @Override
    public void obtainData() {
        showLoading(true);
        loadData(true);
    }

    @Override
    public void onClick(View view) {
        // Without a coupon there is no coupon code to query with, so both buttons do nothing.
        if (couponBean == null) {
            return;
        }
        if (view.getId() == R.id.tv_all) {
            // Only the second value the picker returns is stored, the first is ignored. The sort
            // order is kept, so category and price order apply together on the reload.
            ProjectTypeFragment.newInstance(couponBean.getCouponCode(), (parent, son) -> {
                typeSelect = son;
                tvAll.setText(son.getName());
                tvAll.setTextColor(getResourceColor(R.color.color_333333));
                tvSort.setTextColor(getResourceColor(R.color.color_999999));
                loadData(true);
            }).show(getSupportFragmentManager());
        } else if (view.getId() == R.id.tv_sort) {
            // Taps go 0 to 1, 1 to 2 and 2 to 1, so after the first tap the order never returns to
            // 0; for example three taps give 1, 2, 1.
            projectPriceOrder = projectPriceOrder != 1 ? 1 : 2;
            tvAll.setTextColor(getResourceColor(R.color.color_999999));
            tvSort.setTextColor(getResourceColor(R.color.color_333333));
            loadData(true);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (couponBean == null) {
            // Shows load state 2, the same state showContent shows for an empty result.
            showLoadWithConvertor(2);
            return;
        }
        // typeSelect is null until a category is picked.
        getPresenter().getProjectCategory(pullToRefresh, couponBean.getCouponCode(), projectPriceOrder, typeSelect);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is not read; both kinds of load show state 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, BaseModel2<List<UseCouponProjectBean>> projects) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty or null result on either path clears every row, not only the page just
        // requested.
        if (projects.getRecords() == null || projects.getRecords().isEmpty()) {
            delegateAdapter.clear();
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        // The whole adapter list is replaced by one adapter built from these records, so only rows
        // in this result stay on screen.
        delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initProject(projects.getRecords())));
        delegateAdapter.notifyDataSetChanged();
        // Load more stays on while fewer records than the total have arrived: 10 of 25 keeps it
        // on, 25 of 25 turns it off.
        refreshLayout.setEnableLoadMore(projects.getRecords().size() < projects.getTotal());
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Only a failed refresh switches to load state 3; a failed load more keeps the current
        // rows and just ends its animation. The message is shown as a toast in both cases.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
        showToast(msg);
    }

    @NonNull
    @Override
    public UseCouponContract.Presenter createPresenter() {
        return new UseCouponContract.Presenter();
    }
}
