/*
 * Drives the order confirmation step of cart checkout. It turns cart and coupon beans into JSON
 * bodies, asks the server to price them, and submits orders either from the cart or as a single
 * flash-sale item. It also builds the vlayout adapters that show one block per store, a nested
 * item list with quantity steppers, and a platform coupon row. Quantity edits go from an item's
 * stepper through updateCartItem back to the view's upDataOrderView. The adapters cache store and
 * platform coupon selections on the Presenter while binding, and the click listeners that open the
 * coupon pickers read them later.
 */
package com.rennofen.user.mrb.contract.order;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartCouponEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartModifyItemEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.CartGoodsNubChangeDialog;
import com.rennofen.user.mrb.widgets.video.AmountView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartOrderConfirmContract {
    /**
     * Screen callbacks used here: showContent and showError receive the priced order from
     * getOrderSureDataList, and upDataOrderView receives an item once its quantity request
     * settles. showOrderGenerate receives the created order, and getFragManager hosts the quantity
     * edit dialog.
     */
    public interface View extends LoadingView<CartOrderConfirmEntity> {
        void upDataOrderView(CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean data);

        void showOrderGenerate(boolean pullToRefresh, OrderGenerateEntity data);

        FragmentManager getFragManager();
    }
    /**
     * Every request and adapter here reaches the screen through getView(), including inside the
     * HTTP callbacks, so these methods assume a view is attached.
     */
    public static class Presenter extends ViewTypePresenter<CartOrderConfirmContract.View> {
        private String useCode ="";
        String actCode;
        OnNumChangeListener onNumChangeListener;
        /**
         * PlatformCouponAdapter sets this to the usable platform coupon marked selected, and
         * PlatformCouponClickListener reads it to pass the current code to the picker; nothing
         * here resets it to null.
         */
        CartOrderConfirmEntity.UsablePlatformCouponsBean mPlatformCouponEntity;

        /**
         * One field shared by every store block. OrderListAdapter overwrites it whenever a bound
         * store has a selected coupon, so it holds the selection of the most recently bound such
         * store. CouponClickListener reads it as the selected code for whichever store row is
         * clicked.
         */
        CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean usableCouponsBean;

        public interface OnNumChangeListener {
            void onNumChange(CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean data, int num);
        }
        /**
         * 秒杀商品下单
         */
        public void submitOrderGenerateSecKill(final boolean pullToRefresh,int projectId, String storeCode, String useCode, String actCode) {
            // The body always orders exactly one unit of projectId. The useCode parameter shadows
            // the field of the same name and is sent only when non-empty, so "" and null both mean
            // no store coupon.
            Map<String, Object> map = new HashMap<>();
            map.put("num", 1);
            map.put("projectId", projectId);
            map.put("storeCode", storeCode);
            map.put("actCode", actCode);
            if (!TextUtils.isEmpty(useCode)) {
                map.put("useCode", useCode);
            }
            // The wait dialog opens in start and closes only in onCompleted. Success passes the
            // created order and the caller's pullToRefresh flag to showOrderGenerate; failure
            // shows the server message as a toast.
            ApiHelper.getClient().execute(ApiHelper.getService().generateSecKillOrder(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<OrderGenerateEntity>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), "正在提交...");
                        }

                        @Override
                        public void onNext(BaseModel<OrderGenerateEntity> entity) {
                            OrderGenerateEntity body = entity.getData();
                            getView().showOrderGenerate(pullToRefresh, body);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }
        /**
         * Builds the confirm request from the checkout bean and the chosen coupons, then shows the
         * priced result; it does nothing when body is null. Store coupon choices are written into
         * the body's store beans, so the caller's bean is changed in place.
         */
        public void getOrderSureDataList(final boolean pullToRefresh, CartSureListBean body, CartCouponEntity couponsBody, int actId, int isCart) {
            if (body == null) return;
            CartCouponEntity.PlatformCouponBean platformCouponBean = null;
            List<CartCouponEntity.StoreCouponListBean> storeCouponListBeans = null;
            if (couponsBody != null) {
                platformCouponBean = couponsBody.getPlatformCoupon();
                storeCouponListBeans = couponsBody.getStoreCouponList();
            }
            List<CartSureListBean.CartStoreListBean> cartStoreLists = body.getCartStoreList();
            int isUse = body.getIsUse();//平台优惠券的使用状态
            List<Map<String, Object>> newCartStoreDatas = new ArrayList<>();
            // An empty or null store list returns before any request, so the view receives neither
            // content nor error.
            if (cartStoreLists == null || cartStoreLists.size() == 0) {
                return;
            }
            List<CartSureListBean.CartStoreListBean> newCartStoreLists = new ArrayList<>();

            // For each store, every coupon entry with the same storeCode copies its useCode and
            // isUse onto the store bean, and a later match overwrites an earlier one. Null entries
            // are skipped, but an entry's storeCode must be non-null for equals.
            for (int i = 0; i < cartStoreLists.size(); i++) {
                CartSureListBean.CartStoreListBean cartStoreListBean = cartStoreLists.get(i);
                if (storeCouponListBeans != null && storeCouponListBeans.size() > 0) {
                    for (int j = 0; j < storeCouponListBeans.size(); j++) {
                        CartCouponEntity.StoreCouponListBean storeCouponListBean = storeCouponListBeans.get(j);
                        if (storeCouponListBean != null && storeCouponListBean.getStoreCode().equals(cartStoreListBean.getStoreCode())) {
                            cartStoreListBean.setUseCode(storeCouponListBean.getUseCode());
                            cartStoreListBean.setIsUse(storeCouponListBean.getIsUse());
                        }
                    }
                    // The store is added whenever the coupon list is non-empty, matched or not, so
                    // newCartStoreLists ends up either empty or holding every store in original
                    // order.
                    newCartStoreLists.add(cartStoreListBean);
                }
            }
            // With no store coupons the list stays empty and the original stores are used, so the
            // loop below sees the same stores either way.
            if (newCartStoreLists.size() != 0) {
                cartStoreLists = newCartStoreLists;
            }
            // Each store becomes a map with cartProjectList, storeCode and coupon fields. A store
            // with two projects yields cartProjectList [{projectId, num}, {projectId, num}], and a
            // store with none still gets an empty list.
            for (int i = 0; i < cartStoreLists.size(); i++) {
                CartSureListBean.CartStoreListBean cartStoreListBean = cartStoreLists.get(i);
                //loop cartstoreprojectlist
                List<Object> singleStoreCartProjectListDatas = new ArrayList<>();
                Map<String, Object> singleCartStoreData = new HashMap<>();
                List<CartSureListBean.CartStoreListBean.CartProjectListBean> singleStoreCartProjectLists = cartStoreListBean.getCartProjectList();
                if (singleStoreCartProjectLists != null && singleStoreCartProjectLists.size() > 0) {
                    for (int j = 0; j < singleStoreCartProjectLists.size(); j++) {
                        CartSureListBean.CartStoreListBean.CartProjectListBean singleCartProjectBean = singleStoreCartProjectLists.get(j);
                        Map<String, Object> singleProjectData = new HashMap<>();
                        singleProjectData.put("projectId", singleCartProjectBean.getProjectId());
                        singleProjectData.put("num", singleCartProjectBean.getNum());
                        singleStoreCartProjectListDatas.add(singleProjectData);
                    }
                }
                singleCartStoreData.put("cartProjectList", singleStoreCartProjectListDatas);
                singleCartStoreData.put("storeCode", cartStoreListBean.getStoreCode());
                // actId 0 sends isUse 1 with no useCode for every store and ignores the merged
                // coupon; any other actId sends the store's own isUse and useCode.
                if (actId == 0) {
                    singleCartStoreData.put("isUse", 1);
                } else {
                    singleCartStoreData.put("isUse", cartStoreListBean.getIsUse());
                    singleCartStoreData.put("useCode", cartStoreListBean.getUseCode());
                }
                newCartStoreDatas.add(singleCartStoreData);
            }
            // The top-level body holds cartStoreList, clearCart taken from isCart, and the
            // platform coupon fields. With actId 0, isUse is fixed at 1 and no platformUseCode is
            // sent. Otherwise both come from the platform coupon and are left out entirely when
            // there is none.
            Map<String, Object> OrderConfirmMap = new HashMap<>();
            OrderConfirmMap.put("cartStoreList", newCartStoreDatas);
            OrderConfirmMap.put("clearCart", isCart);
            if (actId == 0) {
                OrderConfirmMap.put("isUse", 1);
            } else {
                if (platformCouponBean != null) {
                    OrderConfirmMap.put("isUse", platformCouponBean.getIsUse());
                    OrderConfirmMap.put("platformUseCode", platformCouponBean.getUseCode());
                }

            }
            // No loading dialog here. A non-null response passes its data, even when that data is
            // null, to showContent, and failures go to showError with the error code and message.
            ApiHelper.getClient().execute(
                    ApiHelper.getService().getCartOrderConfirm(ApiHelper.toJsonBody(OrderConfirmMap)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<CartOrderConfirmEntity>>() {

                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<CartOrderConfirmEntity> result) {
                            if (result != null) {
                                CartOrderConfirmEntity body = result.getData();
                                if (body != null) {
                                    List<CartOrderConfirmEntity.ConfirmOrderBean> confirmOrder = body.getConfirmOrder();
                                }
                                getView().showContent(pullToRefresh,body);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
        /**
         * Places the order using the same store-and-coupon merge as getOrderSureDataList. It again
         * changes the caller's store beans and returns early on a null body or an empty store
         * list.
         */
        public void submitOrderGenerate(final boolean pullToRefresh,CartSureListBean body, CartCouponEntity couponsBody, int actId) {
            if (body == null) return;
            CartCouponEntity.PlatformCouponBean platformCouponBean = null;
            List<CartCouponEntity.StoreCouponListBean> storeCouponListBeans = null;
            if (couponsBody != null) {
                platformCouponBean = couponsBody.getPlatformCoupon();
                storeCouponListBeans = couponsBody.getStoreCouponList();
            }
            List<CartSureListBean.CartStoreListBean> cartStoreLists = body.getCartStoreList();
            int isUse = body.getIsUse();//平台优惠券的使用状态
            List<Map<String, Object>> newCartStoreDatas = new ArrayList<>();
            if (cartStoreLists == null || cartStoreLists.size() == 0) {
                return;
            }
            List<CartSureListBean.CartStoreListBean> newCartStoreLists = new ArrayList<>();
            for (int i = 0; i < cartStoreLists.size(); i++) {
                CartSureListBean.CartStoreListBean cartStoreListBean = cartStoreLists.get(i);
                if (storeCouponListBeans != null && storeCouponListBeans.size() > 0) {
                    for (int j = 0; j < storeCouponListBeans.size(); j++) {
                        CartCouponEntity.StoreCouponListBean storeCouponListBean = storeCouponListBeans.get(j);
                        if (storeCouponListBean != null && storeCouponListBean.getStoreCode().equals(cartStoreListBean.getStoreCode())) {
                            cartStoreListBean.setUseCode(storeCouponListBean.getUseCode());
                            cartStoreListBean.setIsUse(storeCouponListBean.getIsUse());
                        }
                    }
                    newCartStoreLists.add(cartStoreListBean);
                }
            }
            if (newCartStoreLists.size() != 0) {
                cartStoreLists = newCartStoreLists;
            }
            for (int i = 0; i < cartStoreLists.size(); i++) {
                CartSureListBean.CartStoreListBean cartStoreListBean = cartStoreLists.get(i);
                //loop cartstoreprojectlist
                List<Object> singleStoreCartProjectListDatas = new ArrayList<>();
                Map<String, Object> singleCartStoreData = new HashMap<>();
                List<CartSureListBean.CartStoreListBean.CartProjectListBean> singleStoreCartProjectLists = cartStoreListBean.getCartProjectList();
                if (singleStoreCartProjectLists != null && singleStoreCartProjectLists.size() > 0) {
                    for (int j = 0; j < singleStoreCartProjectLists.size(); j++) {
                        CartSureListBean.CartStoreListBean.CartProjectListBean singleCartProjectBean = singleStoreCartProjectLists.get(j);
                        Map<String, Object> singleProjectData = new HashMap<>();
                        singleProjectData.put("projectId", singleCartProjectBean.getProjectId());
                        singleProjectData.put("num", singleCartProjectBean.getNum());
                        singleStoreCartProjectListDatas.add(singleProjectData);
                    }
                }
                singleCartStoreData.put("cartProjectList", singleStoreCartProjectListDatas);
                singleCartStoreData.put("storeCode", cartStoreListBean.getStoreCode());
                // Unlike the confirm request, store isUse and useCode are always sent here,
                // whatever actId is; a store with no matched coupon sends whatever values its bean
                // already held.
                singleCartStoreData.put("isUse",cartStoreListBean.getIsUse());
                singleCartStoreData.put("useCode", cartStoreListBean.getUseCode());
                newCartStoreDatas.add(singleCartStoreData);
            }
            Map<String, Object> OrderConfirmMap = new HashMap<>();
            OrderConfirmMap.put("cartStoreList", newCartStoreDatas);
            // clearCart is filled from actId in this request, whereas getOrderSureDataList takes
            // it from its separate isCart argument.
            OrderConfirmMap.put("clearCart", actId);
            // Platform coupon fields are sent only when a platform coupon bean was given;
            // otherwise both keys are absent from the body.
            if (platformCouponBean != null) {
                OrderConfirmMap.put("platformUseCode", platformCouponBean.getUseCode());
                OrderConfirmMap.put("isUse", platformCouponBean.getIsUse());
            }
            // Same dialog and result handling as the flash-sale submit: the wait dialog spans
            // start to onCompleted, and a failure becomes a toast.
            ApiHelper.getClient().execute(ApiHelper.getService().generateCartOrder(ApiHelper.toJsonBody(OrderConfirmMap)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<OrderGenerateEntity>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), "正在提交...");
                        }

                        @Override
                        public void onNext(BaseModel<OrderGenerateEntity> entity) {
                            OrderGenerateEntity body = entity.getData();
                            getView().showOrderGenerate(pullToRefresh, body);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Returns the adapter of store blocks with 15dp side margins, 10dp top and bottom margins
         * and 10dp dividers. The same list goes in as the base adapter's data and as the list
         * OrderListAdapter binds from, with view type 0 and clearCart deciding whether items get
         * steppers.
         */
        public DelegateAdapter.Adapter initOrderListView(List<CartOrderConfirmEntity.ConfirmOrderBean> confirmOrder, int clearCart) {
            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            layoutHelper.setMargin(SizeUtils.dp2px(15f), SizeUtils.dp2px(10f), SizeUtils.dp2px(15f), SizeUtils.dp2px(10f));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10f));
            OrderListAdapter adapter = new OrderListAdapter(this, getView().getContextActivity(),
                    layoutHelper,
                    R.layout.adapter_order_list_view, confirmOrder, 0, confirmOrder, clearCart);
            return adapter;
        }

        /*商品列表*/
        public BaseAdapter initItemAdapter(List<CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean> items, int i, int clearCart) {
            // Builds the item list for one store block. The adapter and its listeners capture
            // items, clearCart and each data item, and OrderListAdapter calls this on every bind,
            // so each rebind gets a fresh adapter.
            return new BaseAdapter<CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean>(items,
                    R.layout.adapter_order_item_view) {
                @Override
                protected void convert(BaseHolder holder, final CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean data) {
                    if (items == null || CollectionUtils.isEmpty(items)) return;
                    if (data == null) return;
                    // The store code for every item comes from the list's first item;
                    // OrderListAdapter stamps the block's storeCode on each item before building
                    // this adapter, so all items agree.
                    final CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean itemsBean = items.get(0);
                    TextView num = holder.getView(R.id.tv_num);
                    AmountView amountView = holder.getView(R.id.amount);
                    amountView.setVisibility(android.view.View.GONE);
                    // clearCart 1 shows the fixed "×num" text and hides the stepper, and any other
                    // value shows the AmountView stepper instead. Quantities can therefore be
                    // edited only when clearCart is not 1.
                    if (clearCart == 1) {
                        num.setVisibility(android.view.View.VISIBLE);
                        amountView.setVisibility(android.view.View.GONE);
                    } else {
                        amountView.setVisibility(android.view.View.VISIBLE);
                        num.setVisibility(android.view.View.GONE);
                    }
                    // The stepper is set to the item's num on every bind, so after a rebind it
                    // shows whatever updateCartItem last stored on the item.
                    amountView.setAmount(data.getNum());
                    TTImageView imageView = holder.getView(R.id.iv_project_image);
                    ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), data.getProjectImage(), imageView);
                    holder.setText(R.id.tv_project_name, data.getProjectName());
                    holder.setText(R.id.tv_num, "×" + data.getNum());

                    // Item prices go through StringFormatUtils.formatYuan, while the store total
                    // in OrderListAdapter uses formatPrice.
                    holder.setText(R.id.tv_price, StringFormatUtils.formatYuan(
                            data.getPrice()));
                    // A stepper change copies the store code onto the item first, because
                    // updateCartItem sends item.getStoreCode() with the request.
                    amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                        @Override
                        public void onAmountChange(android.view.View view, int amount) {
                            data.setStoreCode(itemsBean.getStoreCode());
                            updateCartItem(data, amount);
                        }

                        @Override
                        public void onAmountOut(android.view.View view, int position, int amount) {
                            // Going past the stepper's limit only shows a toast with the amount;
                            // no request is sent.
                            ToastUtils.showShort(view.getResources().getString(R.string.storage_out, amount));
                        }
                    });
                    // Tapping the number opens a dialog seeded with the current amount. The
                    // confirmed number goes through the same updateCartItem path as the stepper,
                    // and then the dialog closes.
                    amountView.setOnAmountEditChangeListener(new AmountView.OnAmountEditChangeListener() {
                        @Override
                        public void onAmountEdit(int amout) {
                            CartGoodsNubChangeDialog changeDialog = CartGoodsNubChangeDialog.newInstance(amout);
                            changeDialog.setClickSureListener(new CartGoodsNubChangeDialog.OnClickSureListener() {
                                @Override
                                public void onClickSure(android.view.View view, String data1) {
                                    // 输入为空或为 0 时沿用原数量
                                    int number;
                                    // Example: with amount 3, input "5" sends 5, while "" or "0"
                                    // sends 3 again.
                                    if (StringUtils.isEmpty((CharSequence) data1) || Integer.parseInt(data1) == 0) {
                                        number = amout;
                                    } else {
                                        number = Integer.parseInt(data1);
                                    }
                                    data.setStoreCode(itemsBean.getStoreCode());
                                    updateCartItem(data, number);
                                    changeDialog.dismiss();
                                }
                            });
                            changeDialog.show(Presenter.this.getView().getFragManager());
                        }
                    });
                }
            };
        }

        /*更新商品数量*/
        public void updateCartItem(final CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean item, final int num) {
            // Sends the new quantity for one project in one store; the item bean is changed only
            // when the request settles, never before it is sent.
            Map<String, Object> map = new HashMap<>();
            map.put("num", num);
            map.put("projectId", item.getProjectId());
            map.put("storeCode", item.getStoreCode());
            ApiHelper.getClient().execute(ApiHelper.getService().modifyCartItem(ApiHelper.toJsonBody(map)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<CartModifyItemEntity>>() {
                        @Override
                        public void onNext(BaseModel<CartModifyItemEntity> entity) {
                            if (entity == null) return;
                            CartModifyItemEntity CartModifyItemEntity = entity.getData();
                            String code = entity.getCode();
                            // Any code other than "0" returns silently: the item keeps its old num
                            // and the view is not told.
                            if (!"0".equals(code)) return;
                            item.setNum(num);
                            getView().upDataOrderView(item);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                            // On failure, the item's num is set from the error code and passed to
                            // the view. 5001 sets 99, 5002 sets 1, and anything else steps back
                            // one from the requested amount but not below 1. Example: a failed
                            // request for 5 leaves 4, and a failed request for 1 leaves 1.
                            if (5001 == e.code) {
                                item.setNum(99);
                            } else if (5002 == e.code) {
                                item.setNum(1);
                            } else {
                                item.setNum(num != 1 ? num - 1 : 1);
                            }
                            getView().upDataOrderView(item);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {
                        }
                    });
        }

        /**
         * Returns the platform coupon row adapter with 15dp side margins, no top margin and a 10dp
         * bottom margin. PlatformCouponAdapter keeps the list and later hands it to the coupon
         * picker, so it must be non-null.
         */
        public DelegateAdapter.Adapter initUsePlatformView(List<CartOrderConfirmEntity.UsablePlatformCouponsBean> list) {
            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            layoutHelper.setMargin(SizeUtils.dp2px(15f), SizeUtils.dp2px(0f), SizeUtils.dp2px(15f), SizeUtils.dp2px(10f));
            PlatformCouponAdapter adapter = new PlatformCouponAdapter(this, getView().getContextActivity(),
                    layoutHelper,
                    R.layout.adapter_order_platform_view, 1, 1, list);
            return adapter;
        }

    }
}
