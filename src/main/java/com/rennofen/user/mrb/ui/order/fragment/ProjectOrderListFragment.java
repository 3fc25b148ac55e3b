/*
 * Shows a paged list of the user's orders for one status; when the orders run out or none exist,
 * it adds recommended projects in a two-column grid. The presenter answers loadData with
 * showContent and queryRecommProject with showContentService. Both replace the DelegateAdapter's
 * whole sub-adapter list rather than appending to it. Adapters and listeners in this package reach
 * back into package-level fields such as mDataLists, status, the selected-order list and the guide
 * views. RxBus events reload the list or redraw the selection.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.ProjectOrderDetailContract;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.manager.HighLightManager;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.OnBottomMPosCallback;
import com.rennofen.user.mrb.widgets.OnTopPPosCallback;
import com.rennofen.user.mrb.widgets.OrderCancelDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;

public class ProjectOrderListFragment extends LoadRefreshFragment<ProjectOrderDetailContract.View, ProjectOrderDetailContract.Presenter> implements ProjectOrderDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The order status this list shows, read from the "type" argument in initView; it stays -1
     * until then. A value of 0 also turns on the selection checkboxes in OrderListAdapter.
     */
    int status = -1;
    /**
     * All orders loaded so far, across pages; OrderListAdapter reads rows from this list by
     * position.
     */
    List<OrderInfoBean> mDataLists = new ArrayList<>();
    private DelegateAdapter mDelegateAdapter;
    VirtualLayoutManager layoutManager;
    private HighLight mHighlight;
    private boolean isShow = true;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    /**
     * The status is stored in the arguments under "type", so it survives re-creation of the
     * fragment and is read back in initView.
     */
    public static ProjectOrderListFragment newInstance(int status) {
        ProjectOrderListFragment projectOrderListFragment = new ProjectOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);
        projectOrderListFragment.setArguments(bundle);
        return projectOrderListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_order_list;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        status = getArguments().getInt("type");
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Auto load-more is off, so a next page is requested only when the user pulls up past the
        // end.
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once mDataLists holds the server's total, pulling up fetches recommended
                // projects instead of another page. For example, with totalSize 45 and 45 orders
                // held, the next pull asks for recommendations.
                if (mDataLists.size() >= totalSize) {
                    getPresenter().queryRecommProject(false);

                } else {
                    loadData(false);
                }

            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // Reloading from the error or empty view restarts from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.dd_null_icon, R.string.no_comment_empty, R.string.appointment_list_empty_bt, false, 10), new ErrorViewCallback());

        initRecycleView();
        return true;
    }

    @Override
    protected void initEvent() {

    }

    private void initRecycleView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 10);
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a first-page load shows the full-screen loading view; load-more keeps the current
        // list on screen.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // A failed first-page load switches to the error view. A failed next page only stops the
        // load-more spinner and keeps the orders already loaded.
        if (refresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getOrderListsByType(pullToRefresh, status);
    }

    @Override
    public void obtainData() {
        // The first fetch shows the loading view and then requests page one.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public ProjectOrderDetailContract.Presenter createPresenter() {
        return new ProjectOrderDetailContract.Presenter();
    }

    /**
     * Builds a one-row block that shows the no-orders prompt for type 1 and stays hidden for any
     * other type; it sits above the recommendation grid. Its button opens the project category
     * route.
     */
    public BaseDelegateAdapter initCollectionNull(int type) {
        BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.adapter_order_null, 1, 40) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (type == 1) {
                    holder.getView(R.id.ll_order_null).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_order_null).setVisibility(View.GONE);
                }

                holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RouterUtils.navigateForResultless(ProjectOrderListFragment.this.getContext(), "/home/project_category");
                    }
                });
            }
        };
        return baseDelegateAdapter;
    }


    @Override
    public void showContent(boolean pullToRefresh, BaseModel2<List<OrderInfoBean>> data) {
        // Records the server's total, so onLoadMore and the check below can tell when all orders
        // are in.
        totalSize = data.getTotal();
        // An empty first page clears old orders and goes straight to recommendations.
        // showContentService then chooses between the empty view and the no-orders prompt with the
        // grid.
        if (pullToRefresh && (data.getRecords() == null || data.getRecords().size() == 0)) {
            mDataLists.clear();
            getPresenter().queryRecommProject(true);
            return;
        }
        // The selected-order list is created once, on the first non-empty result, and an empty
        // OrderInfoBean is posted under TAG_SELECT_ORDER at that moment.
        if (orderInfoBeanList == null) {
            orderInfoBeanList = new ArrayList<>();
            RxBus.get().post("TAG_SELECT_ORDER", new OrderInfoBean());
        }
        if (pullToRefresh) {
            mDataLists.clear();
            // Marks that no more data remains when a page brings fewer than 20 records. For
            // example, 12 records stops load-more, while 20 leaves it on.
            refreshLayout.finishLoadMore(0, true, data.getRecords().size() < 20);
        } else {
            refreshLayout.finishLoadMore(0, true, data.getRecords().size() < 20);
        }
        // Appends this page, then replaces all sub-adapters with one new order adapter over the
        // full list. This drops any recommendation grid shown before.
        mDataLists.addAll(data.getRecords());
        mAdapters = new ArrayList<>();
        mAdapters.add(initApater());
        mDelegateAdapter.setAdapters(mAdapters);
        mDelegateAdapter.notifyDataSetChanged();
        showLoadWithConvertor(4);
        // When the list holds every order, recommendations are requested at once.
        // showContentService then redraws the orders with or without a grid below them.
        if (mDataLists.size() >= data.getTotal()) {
            getPresenter().queryRecommProject(true);
        }

        ViewTreeObserver observer = getActivity().getWindow().getDecorView().getViewTreeObserver();
        // The listener reads only fields, so the one added first serves every later page; it is
        // removed in onDestroyView.
        if (mLayoutListener == null) {
            mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (order_guide1 != null && isShow) {
                        return;
                    }
                    isShow = false;
                }
            };
            observer.addOnGlobalLayoutListener(mLayoutListener);
        }
    }

    @Override
    public void onDestroyView() {
        // getActivity() can be null once the fragment is detached, so removal is guarded. Nulling
        // the field lets a later showContent register the listener again.
        if (mLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        super.onDestroyView();
    }

    private BaseDelegateAdapter initApater() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // Order cards get 15dp side padding, 10dp top and bottom, and a 10dp gap between cards.
        helper.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(10), SizeUtils.dp2px(15), SizeUtils.dp2px(10));
        helper.setDividerHeight(SizeUtils.dp2px(10));
        // Passes mDataLists itself, so the new adapter covers every page loaded so far.
        return new OrderListAdapter(this, getContext(), helper, R.layout.adapter_order_list, mDataLists, 43);
    }

    /**
     * Shows a small popup under the cancel button. The popup is not focusable but closes on
     * outside touches, and it also closes itself after 3 seconds.
     */
    final void showCancelOrderWindow(String orderNo, ImageView ivCancel, boolean tips) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_order_view, null);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(ivCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                // An order with the tips flag gets the dialog variant built with true; any other
                // order gets the default one.
                if (tips) {
                    orderCancelDialog = OrderCancelDialog.newInstance(true);
                }
                orderCancelDialog.setClickSureListener(new OrderCancelDialog.OnClickSureListener() {
                    @Override
                    public void onClickSure(View v, String reason) {
                        // Confirming sends the cancel request with the chosen reason; on success,
                        // cancelOrderSuccess reloads the first page.
                        getPresenter().cancelOrderV2(orderNo, reason);
                    }
                });
                orderCancelDialog.show(getChildFragmentManager());
            }
        });
        // The timer is posted on the popup's own text view, so it runs on the main thread.
        // PopupWindow.dismiss does nothing if the popup is already closed.
        tvCancel.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 3 * 1000);
    }


    // 商品列表适配器
    final BaseAdapter<ProjectInfoBean> initItemAdapter(List<ProjectInfoBean> items, int status, int pos, String orderNo) {
        // Each call makes a new adapter. status is the outer order's state and pos is the outer
        // card's position; ProjectInfoAdapter uses them to hide the booking bar and to record the
        // guide position.
        return new ProjectInfoAdapter(this, items, R.layout.adapter_order_project_list_appointment, status, pos);
    }



    // 取消订单成功
    @Override
    public void cancelOrderSuccess() {
        loadData(true);
    }

    private void showHighLight() {
        if (!isSupportVisible()) {
            return;
        }
        if (!UserSessionUtils.hasToken()) {
            return;
        }
        if (!SPUtils.getInstance().getBoolean("SP_FIRST_APPOINTMENT_ORDER", true)) {
            return;
        }
        if (mHighlight != null && mHighlight.isShowing()) {
            return;
        }
        mHighlight = HighLightManager.getInstance().createHighLight(getContext());
        int[] l = new int[2];
        order_guide1.getLocationInWindow(l);
        mHighlight
                .addHighLight(order_guide1
                                , R.layout.layout_order_guide1, new OnTopPPosCallback(20), new zhy.com.highlight.shape.RectLightShape(-20
                                        , -20,
                                        10, 100, 100))
                .addHighLight(order_guide2, R.layout.layout_order_guide2, new OnBottomMPosCallback(20), new zhy.com.highlight.shape.RectLightShape(-20
                                , -20,
                                10, 100, 100));

        mHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
            @Override
            public void onRemove() {
                SPUtils.getInstance().put("SP_FIRST_APPOINTMENT_ORDER", false);
                mHighlight.remove();
            }
        });
        mHighlight.setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                layoutManager.scrollToPositionWithOffset(0, 0);
                mHighlight.next();
            }
        });
        layoutManager.scrollToPositionWithOffset(order_guide1_pos, 0);
        isShow = false;
        mHighlight.show();
    }


    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("BUS_TAG_REFUND_SUCCESS")}
    )
    public void refundSuccess(String data) {
        // A refund event reloads from the first page, replacing all loaded orders.
        loadData(true);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("BUS_ORDER_COUPON_RECEIVE_SUCCESS")}
    )
    public void onCouponReceive(String data) {
        // A received coupon reloads from the first page, so coupon buttons and prices reflect the
        // new state.
        loadData(true);
    }

    /**
     * Hold the first booking button and the first chat button seen while binding, with their outer
     * card positions. The adapters set each one only while it is null, so they keep the earliest
     * rows bound.
     */
    View order_guide1, order_guide2;
    int order_guide1_pos, order_guide2_pos;
    List<DelegateAdapter.Adapter> mAdapters;

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_SELECT_ORDER_REFLUSH")}
    )
    public void onSelectStore(ArrayList<OrderInfoBean> list) {
        // Replaces the selection with the event's list and redraws every card, so each checkbox
        // matches it.
        orderInfoBeanList = list;
        mDelegateAdapter.notifyDataSetChanged();
    }

    List<OrderInfoBean> orderInfoBeanList;
    /**
     * The server-reported order count from the latest page, compared with mDataLists.size() in
     * onLoadMore and showContent.
     */
    int totalSize = 0;

    @Override
    public void showContentService(boolean pullToRefresh, List<StoreProjectEntity> data) {

        // Both spinners are stopped first, because this method is reached from the refresh path
        // and the load-more path alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


        // There are four outcomes. With no recommendations and no orders, the empty view shows.
        // With no recommendations, only the orders show. With recommendations but no orders, the
        // no-orders prompt and the grid show. With both, the orders, a hidden prompt block and the
        // grid show.
        if (data.size() == 0 && (mDataLists == null || mDataLists.size() == 0)) {
            showLoadWithConvertor(2);
            return;
        }
        if (data.size() == 0) {

            // The same one-time creation and TAG_SELECT_ORDER post as in showContent, for the
            // cases where orders exist.
            if (orderInfoBeanList == null) {
                orderInfoBeanList = new ArrayList<>();
                RxBus.get().post("TAG_SELECT_ORDER", new OrderInfoBean());
            }
            mAdapters = new ArrayList<>();
            mAdapters.add(initApater());
            mDelegateAdapter.setAdapters(mAdapters);
            mDelegateAdapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {


            if (mDataLists == null || mDataLists.size() == 0) {
                mAdapters = new ArrayList<>();
                mAdapters.add(initCollectionNull(1));
                mAdapters.add(initProjectGridView(data));
                mDelegateAdapter.setAdapters(mAdapters);
                mDelegateAdapter.notifyDataSetChanged();
                showLoadWithConvertor(4);
            } else {
                if (orderInfoBeanList == null) {
                    orderInfoBeanList = new ArrayList<>();
                    RxBus.get().post("TAG_SELECT_ORDER", new OrderInfoBean());
                }
                mAdapters = new ArrayList<>();
                mAdapters.add(initApater());
                mAdapters.add(initCollectionNull(2));
                mAdapters.add(initProjectGridView(data));
                mDelegateAdapter.setAdapters(mAdapters);
                mDelegateAdapter.notifyDataSetChanged();
                showLoadWithConvertor(4);

            }
        }


    }

    private BaseDelegateAdapter initProjectGridView(List<StoreProjectEntity> projectEntities) {
        // Two-column staggered grid with 8dp gaps and 10dp padding on a color_f4 background.
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper(2);
        helper.setBgColor(getResources().getColor(R.color.color_f4)); // 设置背景色
        helper.setVGap(SizeUtils.dp2px(8));//主间距
        helper.setHGap(SizeUtils.dp2px(8));//纵间距
        int mPadding = SizeUtils.dp2px(10);
        helper.setPaddingLeft(mPadding);
        helper.setPaddingRight(mPadding);
        helper.setPaddingTop(mPadding);
        helper.setPaddingBottom(mPadding);


        // Per-column image width: screen width minus 28dp (10dp padding on each side plus the 8dp
        // gap) and 4px, halved. For example, a 1080px screen at density 3 gives (1080 - 84 - 4) /
        // 2 = 496px.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28) - 4) / 2;

        // The item count is fixed from the list size at build time; each bind indexes
        // projectEntities by position.
        return new BaseDelegateAdapter(getActivity(), helper, R.layout.adapter_project_grid_common, projectEntities.size(), 41) {


            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                StoreProjectEntity item = projectEntities.get(position);
                if (item == null) return;
                // 是否美逅盒子
                holder.setVisible(R.id.iv_beauty_box_tag, item.isBeautBox());
                int publicActivity = item.getPublicActivity();
                //公共 活动红色标签
                holder.setVisible(R.id.iv_publicActivity, publicActivity == 1);
                TTImageView img = holder.getView(R.id.iv_project_image);
                ImageHelper.obtainImage(ProjectOrderListFragment.this.getActivity(), item.getIcon(), img, width, width);
                // 项目描述
                holder.setText(R.id.tv_project_desc, item.getSubTitle());
                // 项目价格
                holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(item.getSalePrice()));
                // 项目原价
                holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(item.getOriginalPrice()));
                // 项目名称
                StringFormatUtils.showTypeTag(item.getLabelType(), item.getProjectName(), holder.getView(R.id.tv_project_name));

                // 距离
                holder.setText(R.id.tv_distance, "<" + item.getDistance() + "km");
                // 标签
                TagFlowLayout flowlayout_tag = holder.getView(R.id.flowlayout_tag);
                // Only a door-service item gets a tag; with no tags, the flow layout is hidden.
                List<String> tags = new ArrayList<>();
                if (item.isDoorServer()) {
                    tags.add("可上门");
                }
                flowlayout_tag.setVisibility(CollectionUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
                flowlayout_tag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        android.view.View view = LayoutInflater.from(flowlayout_tag.getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);
                        ((TextView) view.findViewById(R.id.tv_tag)).setText(o);
                        return view;
                    }
                });


                // 查看项目
                holder.getItemView().setOnClickListener(v -> {
                    // Tapping the card opens the project detail route with the project's id.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/project/detail")
                            .withInt("projectId", item.getId())
                            .navigation();
                });
            }


        };


    }

}
