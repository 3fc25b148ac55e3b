/*
 * Shows one order, looked up by the routed orderNo, in a two-column staggered list. The first
 * entry of the list is the order and the remaining entries are recommended projects, loaded page
 * by page. The presenter reports back through showLoading, showContent, showRecommendProject and
 * showError. showContent swaps the order entry and sets the bottom buttons from the order's state,
 * and recommendations are requested only after the first order arrives. Button taps pass through
 * ClickAspect to handleClick, which acts on mOrderInfoBean and does nothing until it is set. RxBus
 * subscribers reload the order on refund and coupon tags and start add-to-cart and after-sale
 * flows.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.OrderDetailContract;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.ui.order.adapter.OrderDetailMutiAdapter;
import com.rennofen.user.mrb.ui.order.adapter.OrderSpacesItemDecoration;
import com.rennofen.user.mrb.ui.order.fragment.OrderPayedListDialog;
import com.rennofen.user.mrb.widgets.OrderCancelDialog;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单详情
 */
@Route(path = "/project/order_detail")
public class OrderDetailActivity extends BaseTopActivity<OrderDetailContract.View, OrderDetailContract.Presenter> implements OrderDetailContract.View {

    /**
     * Static part of onClick's join point, built once by initJoinPoints in the static block below;
     * each click pairs it with the live activity and view.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_add_cart)
    TextView btAddCart;
    @BindView(R.id.bt_buy_again)
    TextView btBuyAgain;
    @BindView(R.id.bt_get_coupon)
    Button btGetCoupon;
    @BindView(R.id.bt_cancel_order)
    TextView btCancelOrder;
    @BindView(R.id.bt_delete_order)
    TextView btDeleteOrder;
    @BindView(R.id.bt_pay)
    TextView btPay;

    /**
     * Filled from the route extra of this name; it is the only key sent with the detail request in
     * loadData.
     */
    @Autowired(name = "orderNo")
    String orderNo;
    /**
     * When true, both the title-bar back and the system back open the order list instead of only
     * closing this screen.
     */
    @Autowired(name = "isPaySuccess")
    boolean isPaySuccess;

    /**
     * Passed to the adapter in initRecyclerView and then changed in place before each
     * notifyDataSetChanged. Index 0 holds the current order once loaded, and later entries are
     * recommendation pages in arrival order.
     */
    private List<MultiItemEntity> mMultiItemEntities = new ArrayList<>();
    private OrderDetailMutiAdapter mOrderDetailMutiAdapter;
    /**
     * Null until the first non-null showContent; setBottomStatus dereferences it without a check,
     * and handleClick returns early while it is null.
     */
    OrderInfoBean mOrderInfoBean;

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderDetailActivity.java", OrderDetailActivity.class);
        // Describes this class's onClick(View view) method for the join point built in onClick.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.OrderDetailActivity", "android.view.View", "view", "", "void"), 212);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // The left title text gets its own listener so a tap there honours isPaySuccess the same
        // way onBackPressed does.
        titleBar.getLeftTextView().setOnClickListener(new OrderDetailActivity$TitleClickListener(this));
        // The load service wraps the refresh layout; its reload callback requests the order again,
        // just as obtainData does.
        setLoadService(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        setRefreshLayout(mRefreshLayout);
        // Pull-to-refresh is off, so the layout only loads more recommendations, each page
        // requested with pullToRefresh false.
        setEnableRefresh(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getRecommendProjectList(false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void obtainData() {
        loadData(true);

    }

    @NonNull
    @Override
    public OrderDetailContract.Presenter createPresenter() {
        return new OrderDetailContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored; every request shows the same loading state.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, OrderInfoBean result) {
        if (result == null) {
            // A null order only changes the load state; the list, buttons and mOrderInfoBean stay
            // as they were.
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // A reload (after a refund or a claimed coupon) replaces the order shown before and
            // keeps the recommendations already listed.
            boolean firstLoad = this.mOrderInfoBean == null;
            // Removing by object leaves the recommendations where they are, and inserting at index
            // 0 keeps the order first.
            mMultiItemEntities.remove(this.mOrderInfoBean);
            this.mOrderInfoBean = result;
            mMultiItemEntities.add(0, result);
            mOrderDetailMutiAdapter.notifyDataSetChanged();
            // Must run after mOrderInfoBean is assigned, since setBottomStatus reads the new
            // order's state.
            setBottomStatus();
            // Recommendations are requested only once, so a reload does not append a second copy
            // of the first page.
            if (firstLoad) {
                getPresenter().getRecommendProjectList(pullToRefresh);
            }
        }
    }

    /**
     * Needs mOrderInfoBean to be set first. Hides every state button, then shows those for the
     * current state.
     */
    private void setBottomStatus() {
        btCancelOrder.setVisibility(View.GONE);
        btPay.setVisibility(View.GONE);
        btDeleteOrder.setVisibility(View.GONE);
        btAddCart.setVisibility(View.GONE);
        btBuyAgain.setVisibility(View.GONE);
        // State 0 shows cancel and pay, and state 30 shows delete and add-to-cart. Any other state
        // shows only buy-again; for example, state 10 shows just bt_buy_again.
        if (mOrderInfoBean.getState() == 0) {
            btCancelOrder.setVisibility(View.VISIBLE);
            btPay.setVisibility(View.VISIBLE);
        } else if (mOrderInfoBean.getState() == 30) {
            btDeleteOrder.setVisibility(View.VISIBLE);
            btAddCart.setVisibility(View.VISIBLE);
        } else {
            btBuyAgain.setVisibility(View.VISIBLE);
        }
        // The coupon button depends only on isCanReceiveCoupon, apart from the state chain above.
        btGetCoupon.setVisibility(mOrderInfoBean.isCanReceiveCoupon() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String message) {
        // code and message are not used; only the load state changes.
        showLoadWithConvertor(3);
    }

    @Override
    public void showRecommendProject(boolean pullToRefresh, List<StoreProjectEntity> result) {
        // Only load-more pages stop the footer animation; the first page comes with the
        // pullToRefresh value that showContent received.
        if (!pullToRefresh) {
            mRefreshLayout.finishLoadMore();
        }
        // A null or empty page appends nothing; otherwise entries go after everything already
        // listed.
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        mMultiItemEntities.addAll(result);
        mOrderDetailMutiAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Each call in this class passes true, so the order request always runs as a refresh.
        getPresenter().getOrderProjectDetails(pullToRefresh, orderNo);
    }

    /**
     * Reached through the closure once ClickAspect lets a click through. It ignores taps until the
     * order is loaded, then dispatches on the view id; joinPoint is not read.
     */
    static final void handleClick(OrderDetailActivity activity, View view, JoinPoint joinPoint) {
        if (activity.mOrderInfoBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_add_cart:
                // Hands the whole order to the presenter's saveCartBatch.
                activity.getPresenter().saveCartBatch(activity.mOrderInfoBean);
                break;
            case R.id.bt_buy_again:
                // Builds a single store entry for the order's store, with one project line per
                // item taken from its service id and quantity. For example, two items with
                // quantities 1 and 3 give two lines with nums 1 and 3. A null first item ends the
                // click without a request.
                if(CollectionUtils.isNotEmpty(activity.mOrderInfoBean.getItems())){
                    ProjectInfoBean bean = activity.mOrderInfoBean.getItems().get(0);
                    if (bean == null) {
                        return;
                    }
                    CartSureListBean cartListBean = new CartSureListBean();
                    cartListBean.setIsUse(1);
                    List<CartSureListBean.CartStoreListBean> cartStoreListBeans = new ArrayList<>();
                    CartSureListBean.CartStoreListBean cartStoreListBean = new CartSureListBean.CartStoreListBean();
                    cartStoreListBean.setStoreCode(activity.mOrderInfoBean.getStoreCode());

                    List<CartSureListBean.CartStoreListBean.CartProjectListBean> projectList = new ArrayList<>();
                    for (ProjectInfoBean bean1 : activity.mOrderInfoBean.getItems()) {
                        CartSureListBean.CartStoreListBean.CartProjectListBean projectListBean = new CartSureListBean.CartStoreListBean.CartProjectListBean();
                        projectListBean.setNum(bean1.getNum());
                        projectListBean.setProjectId(bean1.getServiceId());
                        projectList.add(projectListBean);
                    }
                    cartStoreListBean.setCartProjectList(projectList);
                    cartStoreListBeans.add(cartStoreListBean);
                    cartListBean.setCartStoreList(cartStoreListBeans);
                    activity.getPresenter().orderCheck(cartListBean);
                }

                break;
            case R.id.bt_cancel_order:
                OrderCancelDialog reasonDialog = OrderCancelDialog.newInstance();
                // When the tips flag is set, the newInstance(true) variant replaces the default
                // dialog.
                if (activity.mOrderInfoBean.getTips()) {
                    reasonDialog = OrderCancelDialog.newInstance(true);
                }
                reasonDialog.setClickSureListener(new OrderCancelDialog.OnClickSureListener() {
                    @Override
                    public void onClickSure(View view, String reason) {
                        // The order number is read when the user confirms, not when the dialog
                        // opens; it is sent with the chosen reason.
                        activity.getPresenter().cancelOrderV2(activity.mOrderInfoBean.getOrderNo(), reason);
                    }
                });
                reasonDialog.show(activity.getSupportFragmentManager());
                break;
            case R.id.bt_delete_order:
                // Confirming deletes the current order; the cancel button's listener does nothing.
                com.kongzue.dialog.v2.SelectDialog.show(activity, activity.getString(R.string.tips), activity.getString(R.string.delete_order), activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.getPresenter().deleteOrder(activity.mOrderInfoBean.getOrderNo());
                    }
                }, activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCanCancel(true);
                break;
            case R.id.bt_get_coupon:
                // Sends the order and store codes; onCouponReceive reloads this order when
                // BUS_ORDER_COUPON_RECEIVE_SUCCESS is posted.
                ARouter.getInstance().build("/order/get_coupon_list")
                        .withString("orderNo", activity.mOrderInfoBean.getOrderNo())
                        .withString("storeCode", activity.mOrderInfoBean.getStoreCode())
                        .navigation();
                break;
            case R.id.bt_pay:
                // With tips set, a dialog built from the order and platform numbers opens.
                // Otherwise the pay screen opens directly with the platform number, pay price and
                // order number.
                if (activity.mOrderInfoBean.getTips()) {
                    OrderPayedListDialog orderPayedListDialog = OrderPayedListDialog.newInstance(activity.mOrderInfoBean.getOrderNo(), activity.mOrderInfoBean.getPlatformNo());
                    orderPayedListDialog.show(activity.getSupportFragmentManager());
                } else {
                    ARouter.getInstance().build("/order/order_pay")
                            .withString("platformNo", activity.mOrderInfoBean.getPlatformNo())
                            .withDouble("payPrice", activity.mOrderInfoBean.getPayPrice())
                            .withString("orderNo", activity.mOrderInfoBean.getOrderNo())
                            .navigation();
                }
                break;
        }
    }

    /**
     * One entry point for all six bottom buttons; every tap goes through the aspect before
     * handleClick.
     */
    @OnClick({R.id.bt_add_cart, R.id.bt_buy_again, R.id.bt_cancel_order, R.id.bt_delete_order, R.id.bt_get_coupon, R.id.bt_pay})
    public void onClick(View view) {
        // Runs the click through the aspect, which then calls handleClick
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspectOf = ClickAspect.aspectOf();
            // The state array order (activity, view, join point) must match the casts in
            // OrderDetailActivity$ClickClosure.run.
            aspectOf.aroundClick(new OrderDetailActivity$ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only lets the compiler treat this as the
            // end of the catch.
            throw rethrow(throwable);
        }
    }

    private void initRecyclerView() {
        // Must run before any showContent, because showContent and showRecommendProject notify
        // this adapter.
        mOrderDetailMutiAdapter = new OrderDetailMutiAdapter(mMultiItemEntities);
        mRecyclerView.setHasFixedSize(true);
        // Two vertical columns, spaced by 8dp converted to pixels for OrderSpacesItemDecoration.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(new OrderSpacesItemDecoration(SizeUtils.dp2px(8)));
        mRecyclerView.setAdapter(mOrderDetailMutiAdapter);
    }

    @Override
    public void cancelOrderSuccess() {
        showToast("取消成功");
        // Screens subscribed to this tag reload their orders; this screen then closes.
        RxBus.get().post("BUS_TAG_REFUND_SUCCESS", "");
        finish();
    }

    @Override
    public void deleteOrderSuccess() {
        showToast("删除成功");
        // Uses the same refund tag as cancellation, so subscribers treat a deletion like a refund.
        RxBus.get().post("BUS_TAG_REFUND_SUCCESS", "");
        finish();
    }

    @Override
    public void onBackPressed() {
        // After a successful payment, back opens the order list with mSelectCode 0 and finishes;
        // otherwise the default back handling runs.
        if (isPaySuccess){
            ARouter.getInstance().build("/project/project_order_list")
                    .withInt("mSelectCode", 0)
                    .navigation();
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_REFUND_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void refundSuccess(String msg) {
        // Reloads as a refresh; showContent swaps the order and keeps the listed recommendations.
        loadData(true);
    }

    @Subscribe(tags = {@Tag("BUS_ORDER_COUPON_RECEIVE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onCouponReceive(String msg) {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_CART_ADD_ORDER")}, thread = EventThread.MAIN_THREAD)
    public void onSelectStore(ProjectInfoBean bean) {
        // Adds the chosen project to the cart using its service id and store code.
        getPresenter().saveCart(bean.getServiceId(), bean.getStoreCode());
    }

    @Subscribe(tags = {@Tag("BUS_TAG_APPLY_AFTER")}, thread = EventThread.MAIN_THREAD)
    public void onSelectProject(ProjectInfoBean bean) {
        // Starts the after-sale lookup for the chosen item.
        getAfterSales(bean);
    }

    public void getAfterSales(ProjectInfoBean bean) {
        // The request is tied to this activity's lifecycle provider; start and onCompleted do
        // nothing.
        ApiHelper.getClient().execute(ApiHelper.getService().getAfterSaleList(bean.getId()), getLifecycleProvider(), new HttpCallback<BaseModel<List<AfterSaleModel>>>() {

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onNext(BaseModel<List<AfterSaleModel>> t) {
                // Exactly one after-sale record opens its apply page directly, after its id is
                // overwritten with the item's id. Null, empty or multiple records open the general
                // refund page with the item itself, so two records lead to refund_after.
                if (t.getData() == null || t.getData().size() != 1) {
                    ARouter.getInstance().build("/project/refund_after")
                            .withSerializable("projectInfoBean", bean)
                            .navigation();

                } else {
                    t.getData().get(0).setId(bean.getId());
                    ARouter.getInstance().build("/project/refund_apply_after")
                            .withSerializable("projectInfoBean", t.getData().get(0))
                            .navigation();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                // A failure only shows the error message and leaves the user on this screen.
                showToast(ex.message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
