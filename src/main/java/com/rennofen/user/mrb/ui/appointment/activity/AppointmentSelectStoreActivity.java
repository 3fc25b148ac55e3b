/*
 * Screen that lists stores for a project in pages, lets the user pick one, and posts the pick over
 * RxBus when the confirm button is tapped. initView routes pull-to-refresh, load-more, retry and
 * search into loadData, which calls getStoreLists. That request fills the shared mDataLists
 * through showContent, and the adapter renders from the same list. page, storeName and projectId
 * are request state shared by all these paths. Taps on the confirm button pass through ClickAspect
 * before onClick_aroundBody0 checks the selection and finishes.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.utils.SoftKeyBoardUtils;
import com.rennofen.user.mrb.widgets.SearchResultIListener;
import com.rennofen.user.mrb.widgets.SearchView;
import com.blankj.utilcode.aop.ClickAspect;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/appointment/select_store")
public class AppointmentSelectStoreActivity extends BaseTopActivity {
    /**
     * Static description of the onClick execution, set once by the static initializer and used to
     * build a join point on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sv)
    SearchView sv;
    @BindView(R.id.tv_sure_select)
    TextView tvSureSelect;

    private BaseAdapter<StoreInfoBean> mAdapter;
    private List<StoreInfoBean> mDataLists;
    /**
     * 1-based page number: reset to 1 on refresh, incremented before each load-more request and
     * decremented again if that request fails.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a page shorter than this tells the refresh layout that no more
     * data remains.
     */
    private int size = 20;
    /**
     * Store chosen by the last item tap; it stays null until a tap, and while it is null the
     * confirm action is refused.
     */
    private StoreInfoBean mStoreInfoBeanSelect;
    @Autowired
    public int projectId;
    /**
     * Search text from the search view; empty until a search, and reused by later refreshes and
     * load-mores.
     */
    private String storeName = "";

    static {
        ajc$preClinit();
    }

    // Static join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentSelectStoreActivity.java", AppointmentSelectStoreActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.AppointmentSelectStoreActivity",
                        "android.view.View", "view", "", "void"), 188);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_select_store;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more fires only when the user pulls past the end of the list, not automatically on
        // reaching it.
        refreshLayout.setEnableAutoLoadMore(false);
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
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        // Puts the load service into state 1 before the first request; showContent later moves it
        // to state 2 or 4.
        showLoadWithConvertor(1);

        initRecycleView();
        sv.setSearchResultIListener(new SearchResultIListener() {
            @Override
            public void onSearchResult(String searchContent) {
                storeName = searchContent;
                // autoRefresh triggers the refresh listener, so the new storeName goes out with a
                // page-1 request that replaces the list.
                refreshLayout.autoRefresh();
            }
        });

        SoftKeyBoardUtils.setListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The confirm button is hidden while the keyboard is open and shown again when it
                // closes.
                tvSureSelect.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                tvSureSelect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    private void initRecycleView() {
        // The guard stops the list and adapter being built twice; mDataLists is handed to the
        // adapter and later changed in place by showContent and the click listener.
        if (mAdapter == null) {
            mDataLists = new ArrayList<>();
            mAdapter = new BaseAdapter<StoreInfoBean>(mDataLists, R.layout.adapter_appoinement_select_store) {
                @Override
                protected void convert(BaseHolder holder, StoreInfoBean storeInfoBean) {
                    holder.setText(R.id.tv_title, storeInfoBean.getStoreName())
                            .setText(R.id.tv_service_number, "已服务" + storeInfoBean.getServiceNum() + "次")
                            .setText(R.id.tv_adress, storeInfoBean.getLocation() + storeInfoBean.getAddress())
                            .setText(R.id.tv_distance, "<" + storeInfoBean.getDistanceMeters() + "km")
                            .setVisible(R.id.iv_select, storeInfoBean.isSelected());
                    ImageHelper.obtainImage(AppointmentSelectStoreActivity.this, storeInfoBean.getLogo(), (TTImageView) holder.getView(R.id.iv_image));
                    ((BaseRatingBar) holder.getView(R.id.rb_store)).setRating(storeInfoBean.getStar());
                }
            };

            mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<StoreInfoBean>() {
                @Override
                public void onItemClick(View view, int viewType, StoreInfoBean data, int position) {
                    // Selects every entry whose id equals the tapped item's id and clears the
                    // rest, so mStoreInfoBeanSelect ends as the last matching entry.
                    for (StoreInfoBean datum : mDataLists) {
                        if (data.getId() == datum.getId()) {
                            mStoreInfoBeanSelect = datum;
                            datum.setSelected(true);
                        } else {
                            datum.setSelected(false);
                        }
                    }
                    // A full redraw is used because the previously selected row can be anywhere in
                    // the list.
                    mAdapter.notifyDataSetChanged();
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mAdapter);
        }
    }


    private void loadData(boolean isRefresh) {
        getStoreLists(isRefresh);
    }

    @Override
    public void obtainData() {
        // Starts with a refresh, so the first request asks for page 1.
        loadData(true);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter();
    }

    /**
     * Real click body: without a selection it shows a toast and stays open; otherwise it posts the
     * chosen store under the BUS_TAG_SELECT_STORE tag and closes the screen.
     */
    static final void onClick_aroundBody0(AppointmentSelectStoreActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_sure_select) {
            if (activity.mStoreInfoBeanSelect == null) {
                activity.showToast("请选择门店");
                return;
            }
            RxBus.get().post("BUS_TAG_SELECT_STORE", activity.mStoreInfoBeanSelect);
            activity.finish();
        }
    }

    @OnClick(R.id.tv_sure_select)
    public void onClick(View view) {
        try {
            // Builds the join point for this call and gives ClickAspect.aroundClick a closure
            // holding activity, view and join point; the body runs only if the aspect invokes that
            // closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Runs the click body through the aspect around onClick
            aspect.aroundClick(new AppointmentSelectStoreActivity$SelectClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect is rethrown unchanged, checked ones included, although
            // onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    private void showContent(boolean isRefresh, List<StoreInfoBean> list) {
        // A null refresh shows the empty state. A null load-more is treated as an empty page.
        if (isRefresh && list == null) {
            showLoadWithConvertor(2);
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            // The old list is cleared only once a refresh response arrives, so it stays visible
            // while the request is in flight.
            mDataLists.clear();
            // With size 20, a refresh returning 20 stores leaves load-more possible, while one
            // returning 7 finishes with no more data; a load-more returning 0 adds nothing and
            // also marks no more data.
            refreshLayout.finishRefresh(0, true, Boolean.valueOf(list.size() < size));
        } else {
            refreshLayout.finishLoadMore(0, true, list.size() < size);
        }
        mDataLists.addAll(list);
        mAdapter.notifyDataSetChanged();

        // An empty combined list switches to state 2, otherwise state 4, so a successful refresh
        // replaces an earlier empty state.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    /**
     * 门店列表
     */
    public void getStoreLists(final boolean isRefresh) {
        // page is changed before the request so that it names the page being fetched; onError
        // undoes the increment for a load-more.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("size", size);
        hashMap.put("projectId", projectId);
        hashMap.put("storeName", storeName);
        // The request is tied to the activity's lifecycle provider; onNext takes the records out
        // of the nested data wrapper and hands them to showContent.
        ApiHelper.getClient().request(ApiHelper.getService().getStoreList(ApiHelper.toJsonBody(hashMap)), getLifecycleProvider(), new ResultObserver<BaseModel<BaseModel2<List<StoreInfoBean>>>>() {
            @Override
            public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> baseModel2BaseModel) {
                showContent(isRefresh, baseModel2BaseModel.getData().getRecords());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // Errors show a toast and leave the displayed list as it was; a failed load-more
                // steps the page back so that the next one asks for it again.
                if (!isRefresh) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
                showToast(throwable.getMessage());
            }
        });

    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape; no RuntimeException is ever
        // returned, and the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
