/*
 * Shows the appointment orders for one status as a paged, pull-to-refresh list, with the status
 * fixed at creation through newInstance. Refresh, load-more, reloading from the error view, the
 * bus event and setVisible all call loadData, which asks the presenter for a page. The presenter
 * answers through showLoading, showContent, showError and showCompleted, which switch the load
 * service between its loading, empty, error and content views. On the first result showContent
 * builds one AppointmentProjectAdapter inside the vlayout DelegateAdapter and creates mDataLists.
 * That adapter and ProjectItemAdapter read mDataLists and write bt_appointment back into this
 * fragment.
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
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.manager.HighLightManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.OnTopPPosCallback;
import com.blankj.utilcode.util.CollectionUtils;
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
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.interfaces.HighLightInterface;

/**
 * 预约订单
 */
public class AppointmentHomeItemFragment extends LoadRefreshFragment<AppointmentHomeContract.View, AppointmentHomeContract.Presenter> implements AppointmentHomeContract.View {
    /**
     * Bundle key that newInstance writes the status under and initView reads it back from.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Status filter sent with every page request; it stays 0 when the fragment has no arguments.
     */
    private int status = 0;
    /**
     * Created lazily on the first showContent, so it stays null until a first non-null result
     * arrives.
     */
    private BaseDelegateAdapter<AppointmentDetailsBean> mAdapterLists;
    /**
     * Shared by reference with the outer adapter, and AppointmentProjectAdapter indexes it by row
     * position. Refresh clears and refills this same list, so assigning a new list would leave the
     * adapter reading the old one. It is null until initApater runs.
     */
    List<AppointmentDetailsBean> mDataLists;
    VirtualLayoutManager layoutManager;
    /**
     * Set by ProjectItemAdapter to the first bound comment button whose appointment is not yet
     * reviewed, and only while it is still null. bt_appointment_pos holds that button's outer row
     * index, which showHighLight scrolls to.
     */
    View bt_appointment;
    int bt_appointment_pos;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Kept so that a guide that is still showing blocks a second one from opening.
     */
    private HighLight mHighlight; //遮罩引导层
    /**
     * Starts true; the global layout listener and showHighLight set it to false.
     */
    private boolean isShow = true;
    /**
     * Registered on the activity's decor view, which outlives this fragment's views, so
     * onDestroyView must remove it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    /**
     * The status goes into the fragment arguments, which Android restores when it recreates the
     * fragment; initView reads it back from there.
     */
    public static AppointmentHomeItemFragment newInstance(int status) {
        AppointmentHomeItemFragment fragment = new AppointmentHomeItemFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, status);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_home_item;
    }

    @Override
    protected boolean isMultiFragment() {
        // Beyond returning true, this registers the load service: tapping the error or empty view
        // reruns a refresh, and the loading, empty and error callbacks supply those states.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter()
                , new LoadingViewCallback()
                , new EmptyViewCallback(R.mipmap.ic_def_empty, R.string.appointment_list_empty_ts, R.string.appointment_list_empty_bt, false, 10)
                , new ErrorViewCallback()
        );

        return true;
    }

    @Override
    protected void initEvent() {
    }


    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before any request is made, because loadData sends this value with every page.
            status = getArguments().getInt(KEY_TYPE);
        }
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page loads only when the user pulls up at the end of
        // the list, not as soon as the end scrolls into view.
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
        // Sets only the layout manager and the empty DelegateAdapter; the row adapter is added
        // later by showContent.
        initRecycleView();

        return true;
    }

    private void initRecycleView() {
        //设置recyclerView的VirtualLayoutManager 及缓存池
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps pooled views of type 0 at 10; any other view type keeps the pool's default limit.
        viewPool.setMaxRecycledViews(0, 10);
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // A load-more already shows the refresh layout's own footer, so only a refresh replaces
        // the page with the loading view.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }

    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String message) {
        // A failed refresh shows the error view in place of the list; a failed load-more only
        // stops the footer and keeps the rows already loaded.
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The posted tag differs from the one reflush subscribes to, so this post does not trigger
        // this fragment's own refresh.
        if (isRefresh)
            RxBus.get().post("BUS_TAG_APPOINTMENT_LIST_REFLUSH", "1");
        // isRefresh tells the presenter whether to start again from the first page or fetch the
        // next one.
        getPresenter().getAppointmentOtherLists(isRefresh, status);
    }

    @Override
    public void obtainData() {
        // Shows the loading view at once, before the presenter calls showLoading.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public AppointmentHomeContract.Presenter createPresenter() {
        return new AppointmentHomeContract.Presenter();
    }

    public void setVisible() {
        // CollectionUtils.isEmpty is true for null as well, so this fetches before the first
        // result and after an empty one, but not when rows are already loaded.
        if (CollectionUtils.isEmpty(mDataLists)) {
            showLoadWithConvertor(1);
            loadData(true);
        }
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
        // On a refresh, a null list shows the empty view and returns before the adapter is
        // touched. On a load-more it is an empty page.
        List<AppointmentDetailsBean> lists = (List<AppointmentDetailsBean>) data;
        if (isRefresh && lists == null) {
            showLoadWithConvertor(2);
            return;
        }
        // On a load-more, a null page is treated as an empty one, so the footer still closes and
        // marks that there is no more data.
        if (lists == null) {
            lists = new ArrayList<>();
        }
        // initApater also creates mDataLists, so this must run before the clear and addAll below.
        if (mAdapterLists == null) {
            mAdapterLists = initApater();
            mDelegateAdapter.addAdapter(mAdapterLists);
        }
        if (isRefresh) {
            mDataLists.clear();
            // The page size is taken as 20. A page of 20 rows keeps load-more on, while a page of
            // 7 rows finishes with no more data.
            refreshLayout.finishRefresh(0, true, Boolean.valueOf(lists.size() < 20));
        } else {
            refreshLayout.finishLoadMore(0, true, lists.size() < 20);
        }
        // Appending after the clear means a refresh replaces the rows and a load-more extends
        // them.
        mDataLists.addAll(lists);
        mAdapterLists.notifyDataSetChanged();
        // Checks the whole list, not the page, so a load-more that returns zero rows after earlier
        // pages still shows the content.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        ViewTreeObserver observer = getActivity().getWindow().getDecorView().getViewTreeObserver();
        // The listener reads only fields, so the one added first serves every later page; it is
        // removed in onDestroyView.
        if (mLayoutListener == null) {
            mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Returns while a comment button is recorded and isShow is still true; in any
                    // other case it sets isShow to false.
                    if (bt_appointment != null && isShow) return;
                    isShow = false;
                }
            };
            observer.addOnGlobalLayoutListener(mLayoutListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Removed here because the listener sits on the activity's tree. Setting it to null lets a
        // later showContent add it again to the new view.
        if (mLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds a vertical layout helper with 15dp side padding, 10dp top and bottom padding and a
     * 10dp divider. It creates mDataLists as the list the adapter shows and passes view type 43.
     */
    private BaseDelegateAdapter initApater() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F));
        layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
        mDataLists = new ArrayList<>();
        return new AppointmentProjectAdapter(this, getContext(), layoutHelper, R.layout.adapter_appointment_home_list, mDataLists, 43);
    }

    /**
     * AppointmentProjectAdapter calls this once per row bind for the nested list. postion is the
     * outer row index, which ProjectItemAdapter may record as bt_appointment_pos.
     */
    final BaseAdapter<AppointmentDetailsBean> initItemAdapter(List<AppointmentDetailsBean> lists, int postion) {
        return new ProjectItemAdapter(this, lists, R.layout.adapter_appoinement_home_project, postion);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BUS_TAG_APPOINTMENT_REFLUSH")
    })
    public void reflush(String token) {
        // refreshLayout is null until the views are bound.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showCompleted() {
        // Compares class simple names, so only the loading view gives way to content; an empty or
        // error view stays on screen.
        String tag = mLoadService.getCurrentCallback().getSimpleName();
        if (LoadingViewCallback.class.getSimpleName().equals(tag)) {
            showLoadWithConvertor(4);
        }
    }

    /**
     * Shows the comment guide at most once: it returns unless the fragment is visible, a token
     * exists and the stored first-time flag (default true) is still set. Callers must ensure
     * bt_appointment has been set.
     */
    private void showHighLight() {
        if (!isSupportVisible()) return;
        if (!UserSessionUtils.hasToken()) return;
        if (!SPUtils.getInstance().getBoolean("SP_FIRST_APPOINTMENT_COMMENT", true))
            return;
        // Returns when a guide from an earlier call is still showing.
        if (mHighlight != null && mHighlight.isShowing()) {
            return;
        }
        mHighlight = HighLightManager.getInstance().newHighLight(getContext());
        int[] loc = new int[2];
        bt_appointment.getLocationInWindow(loc);
        mHighlight.addHighLight(bt_appointment,
                R.layout.layout_comment_guide1,
                new OnTopPPosCallback(20.0F),
                new RectLightShape(-20.0F, -10.0F, 10.0F, 100.0F, 100.0F));
        mHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
            @Override
            public void onRemove() {
                // Stored with SPUtils, so once the guide is removed the flag stays false and later
                // calls return early.
                SPUtils.getInstance().put("SP_FIRST_APPOINTMENT_COMMENT", false);
                mHighlight.remove();
            }
        });
        // Scrolls the outer list so the recorded row is at the top before the overlay shows.
        layoutManager.scrollToPositionWithOffset(bt_appointment_pos, 0);
        isShow = false;
        mHighlight.show();
    }
}
