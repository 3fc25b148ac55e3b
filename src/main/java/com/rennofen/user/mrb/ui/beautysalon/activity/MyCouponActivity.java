/*
 * Shows the user's coupons as a paged list with pull-to-refresh and load-more, plus a type filter
 * and a sort order picked from one shared drop-down list. obtainData starts the first page and
 * separately asks the presenter for per-type counts and the expiry reminder. The presenter answers
 * through getCouponCount, getCouponRemind, showContent and showError. Every list load goes through
 * loadData with the current couponType and orderBy, so each filter or sort change is followed by a
 * first-page reload. The page state is switched with showLoadWithConvertor: 1 while loading, 2
 * when empty, 3 on a first-page error and 4 with content.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.MyCouponContract;
import com.rennofen.user.mrb.entity.beantySalon.CouponCountInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.CouponRemindBean;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so that ARouter navigation with the same string opens this screen.
 */
@Route(path = "/beautysalon/coupon_my")
public class MyCouponActivity extends BaseTopActivity<MyCouponContract.View, MyCouponContract.Presenter>
        implements MyCouponContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_futureCouponExpireCount)
    TextView tv_futureCouponExpireCount;
    @BindView(R.id.iv_offOn)
    ImageView iv_offOn;
    @BindView(R.id.rcv_select)
    RecyclerView rcvSelect;
    @BindView(R.id.fl_select)
    FrameLayout fl_select;
    @BindView(R.id.tv_sort)
    TextView tv_sort;

    DelegateAdapter delegateAdapter;

    /**
     * -1 means no row of the type list is highlighted until the user picks one; convert compares
     * each row's adapter position with this value.
     */
    private int selectPositionType = -1;
    private int selectPositionOrderBy = -1;
    /**
     * Holds the picked row index unchanged, so the row order decides the filter value: 0 for all
     * types, 1 for the typeDJ row, 2 for the typeMJ row.
     */
    private int couponType = 0;
    /**
     * Stays 0 until a sort row is picked; the sort rows then map to 1, 2 and 3.
     */
    private int orderBy = 0;
    private List<String> mSelectDatas;
    private BaseAdapter<String> mSelectAdapter;
    /**
     * getCouponCount rewrites these labels with counts, and initPopType reads them each time the
     * list opens, so counts appear only after the count reply has arrived.
     */
    private String typeDJ = "代金券";
    private String typeMJ = "满减券";
    private String typeALL = "全部类型";

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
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
        // The load service wraps refreshLayout; a reload from its empty or error page shows the
        // loading state and fetches the first page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 40 recycled views in the pool shared by the delegate's
        // sub-adapters.
        viewPool.setMaxRecycledViews(0, 40);
        // Starts empty; showContent fills it with the sub-adapter the presenter builds from the
        // records.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        // The list, the counts and the reminder are three separate requests, each answered by its
        // own callback.
        showLoading(true);
        loadData(true);
        getPresenter().getCouponCount();
        getPresenter().getCouponRemind();
    }

    @Override
    public void getCouponRemind(CouponRemindBean bean) {
        // A null reply shows a count of 0 with the off icon.
        if (bean == null) {
            tv_futureCouponExpireCount.setText("您有0张券即将要过期噢！");
            iv_offOn.setBackgroundResource(R.mipmap.coupon_off);
        } else {
            tv_futureCouponExpireCount.setText("您有" + bean.getFutureCouponExpireCount() + "张券即将要过期噢！");
            // Only the value 1 shows the on icon; any other value shows the off icon.
            if (bean.getOffOn() == 1) {
                iv_offOn.setBackgroundResource(R.mipmap.coupon_on);
            } else {
                iv_offOn.setBackgroundResource(R.mipmap.coupon_off);
            }
        }

    }

    @Override
    public void getCouponCount(List<CouponCountInfoBean> list) {
        // A null list leaves every label and tv_all unchanged.
        if (null != list) {
            int typeAll = 0;
            for (CouponCountInfoBean bean : list) {

                // The total sums every entry, including types other than 1 and 2. Example: 3 of
                // type 1 and 5 of type 2 give "全部类型（8）", "代金券（3）" and "满减券（5）".
                typeAll += bean.getCouponTypeCount();
                if (bean.getCouponType() == 1) {
                    typeDJ = "代金券" + "（" + bean.getCouponTypeCount() + "）";
                } else if (bean.getCouponType() == 2) {
                    typeMJ = "满减券" + "（" + bean.getCouponTypeCount() + "）";
                }
            }
            typeALL = "全部类型" + "（" + typeAll + "）";
            // Replaces whatever tv_all shows, including the label of a type the user already
            // picked.
            tv_all.setText("全部类型" + "（" + typeAll + "）");
        }
    }

    @OnClick({R.id.tv_all, R.id.iv_offOn, R.id.tv_sort, R.id.tv_more, R.id.ll_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                initPopType();
                break;
            case R.id.tv_sort:
                initPopOrderBy();
                break;
            case R.id.iv_offOn:
                // The icon is not changed here; it is set only in getCouponRemind.
                getPresenter().setCouponRemind();
                break;
            case R.id.tv_more:
                ARouter.getInstance().build("/home/coupon").navigation();
                break;
            case R.id.ll_record:
                ARouter.getInstance().build("/beautysalon/coupon_record").navigation();
                break;
        }
    }

    /**
     * Rebuilds the rows and the adapter on every open. rcvSelect and fl_select are shared with the
     * sort list, so whichever list was opened last owns the adapter.
     */
    private void initPopType() {
        rcvSelect.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        mSelectDatas = new ArrayList<>();
        mSelectDatas.add(typeALL);
        mSelectDatas.add(typeDJ);
        mSelectDatas.add(typeMJ);
        mSelectAdapter = new BaseAdapter<String>(mSelectDatas, R.layout.adapter_select_pop_item) {

            @Override
            protected void convert(BaseHolder holder, String data) {
                if (holder.getAdapterPosition() == selectPositionType) {
                    holder.setText(R.id.tv_name, data).setTextColor(R.id.tv_name, R.color.text_orange);
                } else {
                    holder.setText(R.id.tv_name, data).setTextColor(R.id.tv_name, R.color.text_title_black);
                }
            }
        };
        mSelectAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewtype, Object data, int position) {
                // The position is kept twice: once for the orange highlight and once as the filter
                // value sent by loadData.
                selectPositionType = position;
                couponType = position;
                tv_all.setText(mSelectDatas.get(position));
                showLoading(true);
                loadData(true);
                // Redraws the rows so the highlight moves to the picked row before the panel
                // hides.
                mSelectAdapter.notifyDataSetChanged();
                fl_select.setVisibility(View.GONE);
            }
        });

        rcvSelect.setAdapter(mSelectAdapter);
        // Acts as a toggle: if the panel already shows either list, this call hides it, after the
        // type rows have been swapped in.
        if (fl_select.getVisibility() == View.GONE) {
            fl_select.setVisibility(View.VISIBLE);
        } else {
            fl_select.setVisibility(View.GONE);
        }
    }

    private void initPopOrderBy() {
        rcvSelect.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        mSelectDatas = new ArrayList<>();
        mSelectDatas.add("最近领取优先");
        mSelectDatas.add("即将过期优先");
        mSelectDatas.add("面额大到小");
        mSelectAdapter = new BaseAdapter<String>(mSelectDatas, R.layout.adapter_select_pop_item) {

            @Override
            protected void convert(BaseHolder holder, String data) {
                if (holder.getAdapterPosition() == selectPositionOrderBy) {
                    holder.setText(R.id.tv_name, data).setTextColor(R.id.tv_name, R.color.text_orange);
                } else {
                    holder.setText(R.id.tv_name, data).setTextColor(R.id.tv_name, R.color.text_title_black);
                }
            }
        };
        mSelectAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewtype, Object data, int position) {
                selectPositionOrderBy = position;
                // Shifts the row index by one, e.g. row 1 "即将过期优先" sends orderBy 2.
                orderBy = position + 1;
                tv_sort.setText(mSelectDatas.get(position));
                showLoading(true);
                loadData(true);
                mSelectAdapter.notifyDataSetChanged();
                fl_select.setVisibility(View.GONE);
            }
        });

        rcvSelect.setAdapter(mSelectAdapter);
        if (fl_select.getVisibility() == View.GONE) {
            fl_select.setVisibility(View.VISIBLE);
        } else {
            fl_select.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Ignores pullToRefresh and always shows state 1.
        showLoadWithConvertor(1);
    }

    /**
     * Replaced by a new list on each non-empty result in showContent.
     */
    List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    @Override
    public void showContent(boolean toRefresh, BaseModel2<List<StoreCouponBean>> content) {
        //控制刷新逻辑
        if (toRefresh) {
            // A first-page result drops the old sub-adapters and turns load-more back on, since
            // the previous result may have turned it off.
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        } else {
            // A later page only ends the footer animation and keeps the current adapters until the
            // records are swapped below.
            refreshLayout.finishLoadMore();
        }


        // Applies to load-more results as well as first-page results. An empty result disables
        // pull-to-refresh and shows state 2.
        if (content.getRecords() == null || content.getRecords().size() == 0) {
            refreshLayout.setEnableRefresh(false);
            showLoadWithConvertor(2);
        } else {
            refreshLayout.setEnableRefresh(true);
            showLoadWithConvertor(4);
            // A fresh list holding the records of all pages loaded so far is handed over; a
            // first-page load then jumps to the top, a load-more keeps the scroll position.
            adapters = new ArrayList<>();
            // The presenter turns the records into one sub-adapter, which becomes the delegate's
            // only adapter.
            adapters.add(getPresenter().initProject(content.getRecords()));
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
            if (toRefresh) {
                recyclerView.scrollToPosition(0);
            }
            // Compares the record count loaded so far with the total. For example, total 8 and 8
            // records received means loading stops.
            if (content.getRecords().size() >= content.getTotal()) {
                refreshLayout.setEnableLoadMore(false);//没有更多数据的时候则不触发加载更多
            }
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int status, String error) {

        // A first-page failure switches to the error state; a load-more failure keeps the current
        // list and only shows the toast.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
            showToast(error);
        } else {
            refreshLayout.finishLoadMore();
            showToast(error);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh tells the presenter whether to fetch the first page or the next one.
        getPresenter().getMyCouponList(pullToRefresh, couponType, orderBy);
    }

    @NonNull
    @Override
    public MyCouponContract.Presenter createPresenter() {
        return new MyCouponContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycoupon;
    }

}
