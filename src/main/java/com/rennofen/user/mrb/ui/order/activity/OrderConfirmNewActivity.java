/*
 * Shows the confirm-order screen for a cart selection. initView reads the cart snapshot and the
 * isClear flag from the Intent extras. obtainData and loadData send both to the presenter together
 * with the current coupon choice held in cartCoupon. showContent rebuilds the list from the reply,
 * re-derives the selected store and platform coupons into cartCoupon, and fills in the price,
 * discount and item count. RxBus coupon events and quantity changes edit cartCoupon or mListBean
 * and then reload. The pay button submits the same state, and showOrderGenerate opens the payment
 * route and closes this screen.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.CartOrderConfirmContract;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartCouponEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:新版本订单确定页面
 */
@Route(path = "/order/cart_confirm_order")
public class OrderConfirmNewActivity extends BaseTopActivity<CartOrderConfirmContract.View, CartOrderConfirmContract.Presenter> implements CartOrderConfirmContract.View {
    /**
     * The view fields are assigned directly by OrderConfirmNewActivity_ViewBinding, so they must
     * stay visible within the package.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_discounted_amount)
    TextView tvDiscountedAmount;
    @BindView(R.id.tv_acount)
    TextView tvAcount;

    @BindView(R.id.bt_topay)
    Button mBtTopay;

    /**
     * These three fields are filled by the injector from extras of the same names. projectId stays
     * 0 when its extra is missing.
     */
    @Autowired
    int projectId;
    @Autowired
    String storeCode;
    @Autowired
    String actCode;

    /**
     * Holds the order-list sub-adapter and, when shown, the platform-coupon sub-adapter. It is
     * created in initRecyclerView and used without a null check afterwards.
     */
    DelegateAdapter delegateAdapter;
    /**
     * The use codes of the last chosen store and platform coupon. The un-use handlers reset them
     * to an empty string.
     */
    private String mUseCode;
    private String mUsePlatformCode;

    /**
     * 购物车数据
     **/
    private CartSureListBean mListBean;
    /**
     * 订单确定页面数据
     */
    private CartOrderConfirmEntity orderConfirmEntity;
    /**
     * 优惠券选定数据
     */
    private CartCouponEntity cartCoupon;

    /**
     * 记录购物车的数据是否重新加载的判断
     **/
    private int isClear = 0;


    /**
     * Views must be bound before this runs, since the title bar and RecyclerView are used straight
     * away.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //设置标题栏
        setTitleBar(mTitlebar);
        //设置占位图
        setLoadService(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry from the placeholder goes through loadData, the same request path used
                // after coupon or quantity changes.
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        // Creates delegateAdapter. showContent and the coupon handlers call it without checking
        // for null.
        initRecyclerView();
        //获取上个界面传递过来的数据
        Bundle bundle = getIntent().getExtras();
        // Requires the Intent to carry extras, because getExtras returns null otherwise. The
        // "cardList" extra becomes mListBean, the cart snapshot that upDataOrderView later edits
        // in place.
        mListBean = (CartSureListBean) bundle.getSerializable("cardList");

        // Bundle.getInt returns 0 when "isClear" is absent.
        isClear = bundle.getInt("isClear");

    }

    /***************************************************************************************************
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps at most 4 recycled views in this shared pool.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);

    }

    /**
     * The first request passes 0 as the fourth argument, while loadData passes 1. That is the only
     * difference between the two calls.
     */
    @Override
    public void obtainData() {
        //获取购物车项目数据
        getPresenter().getOrderSureDataList(true, mListBean, cartCoupon, 0, isClear);
    }

    @NonNull
    @Override
    public CartOrderConfirmContract.Presenter createPresenter() {
        return new CartOrderConfirmContract.Presenter();
    }

    @Override
    public void showLoading(boolean firstLoad) {
        // State 1 is used while a request runs. showContent uses 2 for a failed result and 4 once
        // content is shown.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean firstLoad, CartOrderConfirmEntity data) {
        // A null entity or an empty confirmOrder list counts as failure. Nothing else is updated,
        // so orderConfirmEntity and cartCoupon keep their earlier values.
        if (data == null || CollectionUtils.isEmpty(data.getConfirmOrder())) {
            showLoadWithConvertor(2);
            showToast("订单生成失败！");
            return;
        }
        orderConfirmEntity = data;
        //显示正常界面
        showLoadWithConvertor(4);
        //获取订单列表项目
        List<CartOrderConfirmEntity.ConfirmOrderBean> confirmOrder = data.getConfirmOrder();
//移除页面的所有条目布局
        delegateAdapter.clear();
        //创建订单列表项目适配器并添加到适配器集合
        delegateAdapter.addAdapter(getPresenter().initOrderListView(confirmOrder, isClear));
        //预选优惠券选定
        List<CartCouponEntity.StoreCouponListBean> storeCouponList = new ArrayList<>();
        // Rebuilds the store coupon list from scratch, taking every usable coupon whose onSelect
        // is 1, so the server's preselection decides what the next request sends. Example: store A
        // with coupons onSelect [0,1] and store B with [1] gives two entries, A and B, each with
        // isUse 1. Stores with a null bean or a null coupon list add nothing.
        for (int i = 0; i < confirmOrder.size(); i++) {
            CartOrderConfirmEntity.ConfirmOrderBean confirmOrderBean = confirmOrder.get(i);
            if (null == confirmOrderBean)
                continue;
            List<CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean> usableCoupons = confirmOrderBean.getUsableCoupons();
            if (null == usableCoupons)
                continue;
            String storeCode = confirmOrderBean.getStoreCode();
            for (int j = 0; j < usableCoupons.size(); j++) {
                CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean usableCouponsBean = usableCoupons.get(j);
                if (usableCouponsBean.getOnSelect() == 1) {
                    CartCouponEntity.StoreCouponListBean storeCouponListBean = new CartCouponEntity.StoreCouponListBean();
                    storeCouponListBean.setUseCode(usableCouponsBean.getUseCode());
                    storeCouponListBean.setIsUse(1);
                    storeCouponListBean.setStoreCode(storeCode);
                    storeCouponList.add(storeCouponListBean);
                }
            }
        }
        // cartCoupon is first created here, on the first successful load. Until then the coupon
        // handlers below record nothing.
        if (null == cartCoupon)
            cartCoupon = new CartCouponEntity();
        cartCoupon.setStoreCouponList(storeCouponList);
        //接收平台优惠券
        List<CartOrderConfirmEntity.UsablePlatformCouponsBean> usablePlatformCoupons = data.getUsablePlatformCoupons();
        //预选平台优惠券选择
        if (null != usablePlatformCoupons && usablePlatformCoupons.size() > 0) {
            // Each platform coupon flagged onSelect 1 overwrites the previous one, so if several
            // are flagged the last in list order wins. If none is flagged, cartCoupon keeps its
            // earlier platform coupon.
            for (int i = 0; i < usablePlatformCoupons.size(); i++) {
                CartOrderConfirmEntity.UsablePlatformCouponsBean usablePlatformCouponsBean = usablePlatformCoupons.get(i);
                if (null == usablePlatformCouponsBean)
                    continue;
                if (usablePlatformCouponsBean.getOnSelect() == 1) {
                    CartCouponEntity.PlatformCouponBean platformCouponBean = new CartCouponEntity.PlatformCouponBean();
                    platformCouponBean.setUseCode(usablePlatformCouponsBean.getUseCode());
                    platformCouponBean.setIsUse(1);
                    platformCouponBean.setCouponCode(usablePlatformCouponsBean.getCouponCode());
                    cartCoupon.setPlatformCoupon(platformCouponBean);
                }
            }
        }


        //获取优惠券数据之后，添加优惠券布局
        if (data.getPlatformCouponButton() == 0 && CollectionUtils.isNotEmpty(usablePlatformCoupons)) {
            //并添加到适配器集合
            delegateAdapter.addAdapter(getPresenter().initUsePlatformView(usablePlatformCoupons));
        }
        //数据刷新，通知刷新（页面会创建新的条目布局）
        delegateAdapter.notifyDataSetChanged();
        //设置价额显示
        mTvMoney.setText(StringFormatUtils.formatYuan(data.getPayPrice()));
        //设置优惠额
        tvDiscountedAmount.setText("已优惠 " + StringFormatUtils.formatYuan(data.getDiscountedPrice()));
        //设置项目数量
        int orderCount = 0;
        // Sums getNum over every item of every store, skipping stores whose items are null or
        // empty. Example: one store with items of num 2 and 1 and another with 3 gives 6, shown as
        // "共6个项目,".
        if (confirmOrder.size() > 0) {
            for (int i = 0; i < confirmOrder.size(); i++) {
                List<CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean> items = confirmOrder.get(i).getItems();
                if (items == null || items.size() <= 0)
                    continue;
                for (int j = 0; j < items.size(); j++) {
                    orderCount = orderCount + items.get(j).getNum();
                }
            }
        }
        tvAcount.setText(String.format("共%d个项目,", orderCount));

    }

    @Override
    public void showError(boolean firstLoad, int type, String msg) {
        // Only the message is shown. The loading state set by showLoading is left as it is.
        showToast(msg);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Used for retry, quantity changes and every coupon event. It always sends the current
        // mListBean and cartCoupon with 1 as the fourth argument.
        getPresenter().getOrderSureDataList(true, mListBean, cartCoupon, 1, isClear);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }


    /**
     * Submits the cart and coupons as they stand. cartCoupon is still null if no load has
     * succeeded yet.
     */
    @OnClick(R.id.bt_topay)
    public void onViewClicked() {
        //提交订单
        getPresenter().submitOrderGenerate(true, mListBean, cartCoupon, isClear);
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showOrderGenerate(boolean pullToRefresh, OrderGenerateEntity orderGenerateEntity) {
        // On success, opens /order/order_pay with platformNo and payPrice. When isClear is 1 it
        // also posts false under TAG_CART_REFRESH, then finishes. A null entity leaves the screen
        // open with a toast.
        if (null != orderGenerateEntity) {
            ARouter.getInstance().build("/order/order_pay")
                    .withString("platformNo", orderGenerateEntity.getPlatformNo())
                    .withDouble("payPrice", orderGenerateEntity.getPayPrice())
                    .navigation();
            if (isClear == 1) {
                RxBus.get().post("TAG_CART_REFRESH", false);
            }
            finish();
        } else {
            showToast("订单提交失败");
        }
    }

    //更新购物车中对应项目的数量后重新加载
    @Override
    public void upDataOrderView(CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean itemsBean) {
        // Copies the new quantity into every cart project of the matching store that has the same
        // projectId, then reloads so prices are recomputed. The reload runs even if nothing
        // matched.
        if (itemsBean == null)
            return;
        if (mListBean == null || mListBean.getCartStoreList().size() <= 0)
            return;
        List<CartSureListBean.CartStoreListBean> cartStoreList = mListBean.getCartStoreList();
        for (int i = 0; i < cartStoreList.size(); i++) {
            CartSureListBean.CartStoreListBean cartStoreListBean = cartStoreList.get(i);
            if (cartStoreListBean == null)
                continue;
            String storeCode1 = cartStoreListBean.getStoreCode();
            List<CartSureListBean.CartStoreListBean.CartProjectListBean> cartProjectList = cartStoreListBean.getCartProjectList();
            // itemsBean must carry a non-null store code. Stores with a different code are
            // skipped.
            if (!itemsBean.getStoreCode().equals(storeCode1))
                continue;
            //storeCode匹配数据
            for (int j = 0; j < cartProjectList.size(); j++) {
                CartSureListBean.CartStoreListBean.CartProjectListBean cartProjectListBean = cartProjectList.get(j);
                if (cartProjectListBean.getProjectId() == itemsBean.getProjectId()) {
                    //相同则刷新数据
                    cartProjectListBean.setNum(itemsBean.getNum());
                }

            }


        }
        loadData(true);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    /************************************************************************************************************
     * 选择优惠券
     *
     * @param usableCouponsBean
     */

    @Subscribe(tags = {@Tag("BUS_ORDER_COUPON_SELECT")}, thread = EventThread.MAIN_THREAD)
    public void onCouponSelect(CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean usableCouponsBean) {
        // Builds a new store list with the chosen coupon first, then keeps existing entries from
        // other stores only. Example: existing [A:x, B:y] and choosing z for A gives [A:z, B:y].
        // If the checked store code is null, only the new entry remains. If cartCoupon is null,
        // the new list is dropped before the reload.
        if (usableCouponsBean == null)
            return;
        //进行预选及使用优惠券数据的替换
        mUseCode = usableCouponsBean.getUseCode();
        String storeCode1 = usableCouponsBean.getCheckedStoreCode();
        List<CartCouponEntity.StoreCouponListBean> storeCouponList = new ArrayList<>();
        //把使用优惠券放在首位
        CartCouponEntity.StoreCouponListBean storeCouponListBean = new CartCouponEntity.StoreCouponListBean();
        storeCouponListBean.setStoreCode(storeCode1);
        storeCouponListBean.setIsUse(1);
        storeCouponListBean.setUseCode(mUseCode);
        storeCouponList.add(storeCouponListBean);
        if (null != cartCoupon) {
            //过滤不需要保留selectCoupon
            List<CartCouponEntity.StoreCouponListBean> storeCouponList1 = cartCoupon.getStoreCouponList();
            if (null == storeCouponList1) {
                storeCouponList1 = new ArrayList<>();
            }
            if (null != storeCode1) {
                for (int i = 0; i < storeCouponList1.size(); i++) {
                    CartCouponEntity.StoreCouponListBean storeCouponListBean1 = storeCouponList1.get(i);
                    if (!storeCode1.equals(storeCouponListBean1.getStoreCode())) {
                        storeCouponList.add(storeCouponListBean1);
                    }
                }

            }
            cartCoupon.setStoreCouponList(storeCouponList);
        }

        //重新获取数据
        loadData(true);
        // Redraws the current sub-adapters. The list is rebuilt only when showContent receives the
        // reloaded data.
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 使用订单确定页面平台优惠券
     *
     * @param usablePlatformCouponsBean
     */
    @Subscribe(tags = {@Tag("BUS_ORDER_FORM_COUPON_SELECT")}, thread = EventThread.MAIN_THREAD)
    public void onCouponSelect(CartOrderConfirmEntity.UsablePlatformCouponsBean usablePlatformCouponsBean) {
        // Reuses the held platform coupon object and replaces only useCode and isUse, so its
        // couponCode is carried over. Nothing is recorded while cartCoupon is null.
        if (usablePlatformCouponsBean == null)
            return;
        //预先进行优惠券使用
        mUsePlatformCode = usablePlatformCouponsBean.getUseCode();
        if (null != cartCoupon) {
            CartCouponEntity.PlatformCouponBean platformCoupon = cartCoupon.getPlatformCoupon();
            if (null == platformCoupon) {
                platformCoupon = new CartCouponEntity.PlatformCouponBean();
            }
            platformCoupon.setUseCode(mUsePlatformCode);
            platformCoupon.setIsUse(1);
            cartCoupon.setPlatformCoupon(platformCoupon);
        }
        //订单重新获取
        loadData(true);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 订单确定页面优惠券取消
     *
     * @param storeCode
     */
    @Subscribe(tags = {@Tag("BUS_ORDER_CONFIRM_COUPON_UN_USE")}, thread = EventThread.MAIN_THREAD)
    public void onCouponUnUse(String storeCode) {
        // Entries for the given store stay in the list but get isUse 0 and an empty use code, so
        // the request still names the store. storeCode must be non-null.
        mUseCode = "";
        if (cartCoupon != null) {
            List<CartCouponEntity.StoreCouponListBean> storeCouponList = cartCoupon.getStoreCouponList();
            new ArrayList<>();
            if (null != storeCouponList && storeCouponList.size() > 0) {
                for (int i = 0; i < storeCouponList.size(); i++) {
                    CartCouponEntity.StoreCouponListBean storeCouponListBean = storeCouponList.get(i);
                    if (storeCode.equals(storeCouponListBean.getStoreCode())) {
                        //取消该门店优惠券的使用
                        storeCouponListBean.setIsUse(0);
                        storeCouponListBean.setUseCode("");
                        storeCouponListBean.setStoreCode(storeCode);
                    }
                }
            }
        }
        //重新获取订单Confirm数据获取
        loadData(true);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 订单确定页面平台优惠券取消使用
     *
     * @param useCode
     */
    @Subscribe(tags = {@Tag("BUS_ORDER_FORM_CONFIRM_COUPON_UN_USE")}, thread = EventThread.MAIN_THREAD)
    public void onePlatformCouponUnUse(String useCode) {
        // Turns off whichever platform coupon is held, whatever the useCode argument is. Its
        // couponCode is kept, and this handler does not call notifyDataSetChanged after the
        // reload.
        mUsePlatformCode = "";
        if (null != cartCoupon) {
            CartCouponEntity.PlatformCouponBean platformCoupon = cartCoupon.getPlatformCoupon();
            //清空couponCode，并取消使用
            if (null == platformCoupon) {
                platformCoupon = new CartCouponEntity.PlatformCouponBean();
            }
            platformCoupon.setIsUse(0);
            platformCoupon.setUseCode("");
            cartCoupon.setPlatformCoupon(platformCoupon);
        }
        //重新获取订单信息
        loadData(true);
    }
}
