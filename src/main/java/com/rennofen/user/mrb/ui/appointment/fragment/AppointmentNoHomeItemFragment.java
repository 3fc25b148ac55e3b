/*
 * Shows a paged, pull-to-refresh list of unbooked appointment projects for one status, filled by
 * AppointmentHomeContract.Presenter. Refresh, load-more, the reload tap and the RxBus refresh
 * event all end in loadData, which asks the presenter for a page. The presenter answers through
 * showContent or showError. showContent fills the shared mDataLists, which
 * UnbookedProjectRowAdapter reads by position, and each row nests an UnbookedProjectItemAdapter
 * built by initItemAdapter. The item adapter records the first booking button it binds in
 * bt_appointment, which showHighLight uses as its second guide target.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.appointment.AppointmentHomeContract;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.manager.HighLightManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.OnBottomMPosCallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;

public class AppointmentNoHomeItemFragment extends LoadRefreshFragment<AppointmentHomeContract.View, AppointmentHomeContract.Presenter> implements AppointmentHomeContract.View {
    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Status filter read from the arguments in initView and sent with every presenter request; it
     * stays 0 until then.
     */
    private int status = 0;

    /**
     * Cleared when the guide shows or by the layout listener in showContent; only that listener
     * reads it.
     */
    private boolean isShow = true;
    private DelegateAdapter mDelegateAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initApater together with the row adapter, so it is null until the first
     * showContent. It is package-private because UnbookedProjectRowAdapter reads rows from it by
     * position.
     */
    List<AppointmentProjectBean> mDataLists;

    private BaseDelegateAdapter<AppointmentProjectBean> mAdapterLists;
    private HighLight mHighlight;
    /**
     * First booking button bound by UnbookedProjectItemAdapter, kept as the second guide target;
     * it is set once and not reset on refresh.
     */
    View bt_appointment;

    /**
     * The only place KEY_TYPE is set; initView reads it through getArguments(), which is null for
     * a fragment made with the bare constructor.
     */
    public static AppointmentNoHomeItemFragment newInstance( int status ) {
        AppointmentNoHomeItemFragment fragment = new AppointmentNoHomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_home_item;
    }

    @Override
    protected boolean isMultiFragment() {
        // Registers the loading, empty and error pages as a side effect before returning true; a
        // reload tap on those pages runs a full refresh.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.ic_def_empty, R.string.appointment_list_empty_ts, R.string.appointment_list_empty_bt, false, 10),
                new ErrorViewCallback());
        return true;
    }

    @Override
    protected boolean initView( @Nullable Bundle savedInstanceState ) {
        status = getArguments().getInt(KEY_TYPE);
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page loads only when the user pulls up past the end.
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout ) {
                loadData(false);
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
                loadData(true);
            }
        });

        initRecycleView();
        return true;
    }


    private void initRecycleView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 10 recycled row views in this pool.
        viewPool.setMaxRecycledViews(0, 10);

        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    public void showLoading( boolean isLoading ) {
    }

    @Override
    public void showError( boolean loadRefresh, int code, String msg ) {
        // A failed refresh replaces the list with state 3; a failed load-more only ends the footer
        // and keeps the rows already shown.
        if (loadRefresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData( boolean refresh ) {
        // Only a refresh posts the list-refresh tag on RxBus, and it does so before the request is
        // sent.
        if (refresh) {
            RxBus.get().post("BUS_TAG_APPOINTMENT_LIST_REFLUSH", "1");
        }
        getPresenter().getNoAppointmentLists(refresh, status);
    }

    @Override
    public void obtainData() {
        // State 1 shows first; showContent or showError later replaces it.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public AppointmentHomeContract.Presenter createPresenter() {
        return new AppointmentHomeContract.Presenter();
    }

    @Override
    public void showContent( boolean loadRefresh, Object object ) {
        // Unchecked cast: the presenter must deliver a List<AppointmentProjectBean>. A null list
        // on refresh shows the empty page; on load-more it is an empty page.
        List<AppointmentProjectBean> list = (List<AppointmentProjectBean>) object;
        if (loadRefresh && list == null) {
            showLoadWithConvertor(2);
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // The row adapter is added once, on the first response, and initApater also creates
        // mDataLists here, so the clear below never sees null.
        if (mAdapterLists == null) {
            mAdapterLists = initApater();
            mDelegateAdapter.addAdapter(mAdapterLists);
        }
        if (loadRefresh) {
            mDataLists.clear();
            // A page under 20 items marks no more data. For example, 15 items gives true and the
            // footer stops offering more, while exactly 20 gives false.
            refreshLayout.finishRefresh(0, true, Boolean.valueOf(list.size() < 20));
        } else {
            refreshLayout.finishLoadMore(0, true, list.size() < 20);
        }
        // On load-more, rows are appended; for example, 20 shown plus a page of 7 gives 27 rows
        // and no more data.
        mDataLists.addAll(list);
        mAdapterLists.notifyDataSetChanged();
        // The choice rests on the whole list, so an empty load-more page after earlier rows still
        // shows state 4.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        // Each non-empty load adds a one-shot global-layout listener. It clears isShow unless a
        // button has been captured and isShow is still true.
        if (list.size() != 0) {
            final View decorView = getActivity().getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (bt_appointment != null && isShow) {
                        return;
                    }
                    isShow = false;
                }
            });
        }
    }


    private BaseDelegateAdapter initApater() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F));
        helper.setDividerHeight(SizeUtils.dp2px(10.0F));
        // The row adapter gets this same list, so filling it in showContent and notifying the
        // adapter updates the rows.
        mDataLists = new ArrayList<>();
        return new UnbookedProjectRowAdapter(this, getContext(), helper, R.layout.adapter_appointment_home_list, mDataLists, 43);
    }

    /**
     * Called by UnbookedProjectRowAdapter on each row bind, with a one-element list.
     */
    final BaseAdapter<AppointmentProjectBean> initItemAdapter( List<AppointmentProjectBean> dataList ) {
        return new UnbookedProjectItemAdapter(this, dataList, R.layout.adapter_appoinement_home_project);
    }


    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BUS_TAG_APPOINTMENT_REFLUSH")
    })
    public void reflush( String event ) {
        // autoRefresh fires the refresh listener, so the load goes through loadData(true); the
        // null check skips events that arrive while no view is bound.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void showCompleted() {
        showLoadWithConvertor(4);
    }

    private void showHighLight() {
        // The guide shows only when the fragment is visible, the user has a token,
        // SP_FIRST_APPOINTMENT is still true (its default) and no guide is already showing.
        if (!isSupportVisible()) {
            return;
        }
        if (!UserSessionUtils.hasToken()) {
            return;
        }
        boolean isFirst = SPUtils.getInstance().getBoolean("SP_FIRST_APPOINTMENT", true);
        if (!isFirst) {
            return;
        }
        if (mHighlight != null && mHighlight.isShowing()) {
            return;
        }
        mHighlight = HighLightManager.getInstance().createHighLight(getContext());
        //记录位置
        int[] appo1 = new int[2];
        AppointmentHomeFragment.appointment_guide1.getLocationInWindow(appo1);

        // The first target is the static appointment_guide1 view of AppointmentHomeFragment and
        // the second the captured bt_appointment; each gets its own guide layout placed by
        // OnBottomMPosCallback.
        mHighlight.addHighLight(AppointmentHomeFragment.appointment_guide1, R.layout.layout_appointment_guide1,
                new OnBottomMPosCallback(20.0F), new RectLightShape(10.0F, -10.0F, 10.0F, 100.0F, 100.0F)).addHighLight(bt_appointment, R.layout.layout_appointment_guide2,
                new OnBottomMPosCallback(20.0F), new RectLightShape(-20.0F, -10.0F, 10.0F, 100.0F, 100.0F));
        mHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
            @Override
            public void onRemove() {
                //不再显示
                SPUtils.getInstance().put("SP_FIRST_APPOINTMENT", false);
                mHighlight.remove();
            }
        });
        isShow = false;
        mHighlight.show();
    }

}
