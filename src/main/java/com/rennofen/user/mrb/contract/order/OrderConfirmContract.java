/*
 * Drives an order confirmation screen. submitOrderConfirm fetches a list of OrderConfirmEntity for
 * one project and store and hands it to the View's loading, content and error methods.
 * initOrderView turns that list into a vlayout adapter, and submitOrderGenerate or
 * submitOrderGenerateSecKill post the final order and report the result through showOrderGenerate.
 * The Presenter keeps the chosen store coupon, the chosen platform coupon, their in-use flags and
 * the activity code as shared state; the setters write them and row binding reads them, so a
 * change reaches the screen only when a row binds again. Every request sends num as 1 with
 * projectId and storeCode.
 */
package com.rennofen.user.mrb.contract.order;

import android.text.TextUtils;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.v2.WaitDialog;

import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConfirmContract {

    /**
     * Screen side of the contract; besides the loading states it inherits for a list of
     * OrderConfirmEntity, it receives the generated order and the bottom totals.
     */
    public interface View extends LoadingView<List<OrderConfirmEntity>> {

        /**
         * Called from both order-generation requests with the returned data; pullToRefresh is
         * passed through from the caller unchanged.
         */
        void showOrderGenerate(final boolean pullToRefresh, OrderGenerateEntity orderGenerateEntity);

        /**
         * Fed from row binding: payMoney is the price after both coupons, floored at zero, and
         * discountMoney is the sum of both coupon amounts, which is not floored.
         */
        void showBottomPrice(double payMoney, double discountMoney);
    }


    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Store coupon picked by the user; when not null, its amount is subtracted at bind time
         * even if mIsUse is false.
         */
        OrderConfirmEntity.UsableCouponsBean mUseCouponEntity;

        /**
         * When false, the store coupon text is replaced in grey by coupon counts instead of the
         * chosen amount.
         */
        boolean mIsUse;

        /**
         * Platform counterpart of mUseCouponEntity, written together with mIsUsePlatform by
         * setUsePlatformCouponEntity.
         */
        OrderConfirmEntity.UsablePlatformCouponsBean mPlatformCouponEntity;

        boolean mIsUsePlatform;

        /**
         * Activity code kept from the last submitOrderConfirm call that passed a non-empty one; a
         * later call with an empty code leaves it as it was. A non-empty value hides the coupon
         * row and the discount line.
         */
        String actCode;

        public void submitOrderConfirm(final boolean pullToRefresh, int projectId, String storeCode, String actCode) {
            Map<String, Object> params = new HashMap<>();
            params.put("num", 1);
            params.put("projectId", projectId);
            params.put("storeCode", storeCode);
            // actCode is sent and stored only when it is neither null nor empty; the parameter
            // shadows the field, hence this.actCode.
            if (actCode != null && !actCode.equals("")) {
                params.put("actCode", actCode);
                this.actCode = actCode;
            }
            // The request is tied to the view's lifecycle provider. start shows the loading state,
            // onNext passes getData() straight to showContent, onError shows the error with its
            // code, and onCompleted does nothing.
            ApiHelper.getClient().request(ApiHelper.getService().orderConfirm(ApiHelper.toJsonBody(params)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<OrderConfirmEntity>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<OrderConfirmEntity>> listBaseModel) {
                            List<OrderConfirmEntity> model = listBaseModel.getData();
                            getView().showContent(pullToRefresh, model);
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
         * useCode and platformUseCode are added only when TextUtils.isEmpty is false, so a call
         * with both empty sends just num, projectId and storeCode.
         */
        public void submitOrderGenerate(final boolean pullToRefresh, int projectId, String storeCode, String useCode, String platformUseCode) {
            Map<String, Object> params = new HashMap<>();
            params.put("num", 1);
            params.put("projectId", projectId);
            params.put("storeCode", storeCode);
            if (!TextUtils.isEmpty(useCode))
                params.put("useCode", useCode);
            if (!TextUtils.isEmpty(platformUseCode))
                params.put("platformUseCode", platformUseCode);

            ApiHelper.getClient().request(ApiHelper.getService().orderGenerate(ApiHelper.toJsonBody(params)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<OrderGenerateEntity>>() {
                        @Override
                        public void start(Disposable d) {
                            // WaitDialog.show is called when the request starts and WaitDialog.dismiss only from onCompleted;
                            // onError only shows the message.
                            WaitDialog.show(getView().getContextActivity(), "正在提交...");
                        }

                        @Override
                        public void onNext(BaseModel<OrderGenerateEntity> orderGenerateEntityBaseModel) {
                            OrderGenerateEntity model = orderGenerateEntityBaseModel.getData();
                            getView().showOrderGenerate(pullToRefresh, model);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Errors are shown only as a toast; showOrderGenerate is not called.
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Same flow as submitOrderGenerate but against orderGenerateSecKill: actCode is always
         * put, even when null or empty, and no platform coupon code is sent.
         */
        public void submitOrderGenerateSecKill(final boolean pullToRefresh, int projectId, String storeCode, String useCode, String actCode) {
            Map<String, Object> params = new HashMap<>();
            params.put("num", 1);
            params.put("projectId", projectId);
            params.put("storeCode", storeCode);
            params.put("actCode", actCode);
            if (!TextUtils.isEmpty(useCode))
                params.put("useCode", useCode);
            ApiHelper.getClient().request(ApiHelper.getService().orderGenerateSecKill(ApiHelper.toJsonBody(params)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<OrderGenerateEntity>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), "正在提交...");
                        }

                        @Override
                        public void onNext(BaseModel<OrderGenerateEntity> orderGenerateEntityBaseModel) {
                            OrderGenerateEntity model = orderGenerateEntityBaseModel.getData();
                            getView().showOrderGenerate(pullToRefresh, model);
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
         * Builds one linear section with 15dp side margins, 10dp top and bottom margins and 10dp
         * dividers; the list is captured, so rows read from that same list object at bind time.
         */
        public BaseDelegateAdapter initOrderView(final List<OrderConfirmEntity> list) {
            com.alibaba.android.vlayout.layout.LinearLayoutHelper spacedLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            spacedLayoutHelper.setMargin(SizeUtils.dp2px(15f), SizeUtils.dp2px(10f), SizeUtils.dp2px(15f), SizeUtils.dp2px(10f));
            spacedLayoutHelper.setDividerHeight(SizeUtils.dp2px(10f));
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    spacedLayoutHelper, R.layout.adapter_order_confirm, list, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Only the first entry of getItems() is shown; a null model, an empty items
                    // list or a null first item leaves the row as super bound it.
                    OrderConfirmEntity model = list.get(position);
                    if (model == null || CollectionUtils.isEmpty(model.getItems()))
                        return;
                    OrderConfirmEntity.ItemsBean itemsBean = model.getItems().get(0);
                    if (itemsBean == null)
                        return;
                    // With an activity code, the coupon row and the discount line are hidden, but
                    // the coupon amounts below are still computed and sent to the bottom bar.
                    if (actCode == null || actCode.equals("")) {
                        holder.getView(R.id.rl_coupon).setVisibility(android.view.View.VISIBLE);
                        holder.getView(R.id.tv_discount_money).setVisibility(android.view.View.VISIBLE);
                    } else {
                        holder.getView(R.id.rl_coupon).setVisibility(android.view.View.GONE);
                        holder.getView(R.id.tv_discount_money).setVisibility(android.view.View.GONE);
                    }
                    holder.setText(R.id.tv_title, model.getStoreName());
                    MrbTagTextView mrbTagTextView = holder.getView(R.id.tv_type);
                    mrbTagTextView.setType(model.getStoreLabel());
                    holder.getView(R.id.ll_store).setOnClickListener(new StoreClickListener(Presenter.this, model));
                    TTImageView tagImageView = holder.getView(R.id.iv_project_image);
                    ImageHelper.obtainImage(getView().getContextActivity(), itemsBean.getProjectImage(), tagImageView);
                    holder.setText(R.id.tv_project_name, itemsBean.getProjectName());
                    holder.setText(R.id.tv_price, StringFormatUtils.formatPrice(itemsBean.getPrice()));
                    TextView couponTextView = holder.getView(R.id.tv_coupon_money);
                    // Amounts default to zero, so a missing coupon subtracts nothing.
                    double platformCoupons = 0d;
                    double coupons = 0d;
                    double pay = itemsBean.getPrice();
                    if (mUseCouponEntity != null) {
                        coupons = mUseCouponEntity.getDiscountedAmount();
                        couponTextView.setText(String.format("- ¥%d", mUseCouponEntity.getDiscountedAmount()));
                        couponTextView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_ff0000));
                    } else {
                        couponTextView.setText("暂无可用");
                        couponTextView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                    }
                    TextView platformCouponTv = holder.getView(R.id.tv_platform_coupon_money);
                    if (mPlatformCouponEntity != null) {
                        platformCoupons = mPlatformCouponEntity.getDiscountedAmount();
                        platformCouponTv.setText(String.format("- ¥%d", mPlatformCouponEntity.getDiscountedAmount()));
                        platformCouponTv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_ff0000));
                    } else {
                        platformCouponTv.setText("暂无可用");
                        platformCouponTv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                    }
                    // Example: a price of 100 with a store coupon of 20 and a platform coupon of
                    // 90 gives payMoney 80 and payMoney2 -10, which is clamped to 0; the bottom
                    // bar gets 0 and 110, the row total shows 80 and the discount line shows 20.
                    double payMoney = pay - coupons;
                    double payMoney2 = payMoney - platformCoupons;
                    payMoney2 = payMoney2 < 0 ? 0d : payMoney2;
                    // When not in use, the amount text is overwritten with totals across usable
                    // and unusable coupons, e.g. 3 usable and 2 unusable give a total of 5 with 3
                    // usable; with none it shows the no-coupon text.
                    if (!mIsUse) {
                        int size = 0;
                        int unUseSize = 0;
                        if (CollectionUtils.isNotEmpty(model.getUsableCoupons())) {
                            size = model.getUsableCoupons().size();
                        }
                        if (CollectionUtils.isNotEmpty(model.getUnusableCoupons())) {
                            unUseSize = model.getUnusableCoupons().size();
                        }
                        if (size + unUseSize > 0)
                            couponTextView.setText(String.format("共%d张，%d张可用", size + unUseSize, size));
                        else
                            couponTextView.setText("暂无可用");
                        couponTextView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                    }
                    // The platform counterpart counts only usable platform coupons.
                    if (!mIsUsePlatform) {
                        int size = 0;
                        if (CollectionUtils.isNotEmpty(model.getUsablePlatformCoupons())) {
                            size = model.getUsablePlatformCoupons().size();
                        }
                        if (size > 0)
                            platformCouponTv.setText(String.format("%d张可用", size));
                        else
                            platformCouponTv.setText("暂无可用");
                        platformCouponTv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                    }
                    // Called on every bind, so with several rows the last one bound sets the
                    // bottom totals.
                    getView().showBottomPrice(payMoney2, coupons + platformCoupons);
                    holder.setText(R.id.tv_discount_money, "已优惠 " + StringFormatUtils.formatPrice(coupons));
                    holder.setText(R.id.tv_total_price, StringFormatUtils.formatPrice(payMoney));
                    // Listeners are recreated on each bind and receive this presenter and the
                    // row's model.
                    holder.getView(R.id.rl_coupon).setOnClickListener(new OrderConfirmCouponClickListener(Presenter.this, model));
                    holder.getView(R.id.rl_platform_coupon).setOnClickListener(new OrderConfirmPlatformCouponClickListener(Presenter.this, model));
                }
            };
        }

        /**
         * Only stores the coupon and flag; nothing is redrawn here, so the values take effect on
         * the next bind.
         */
        public void setUseCouponEntity(OrderConfirmEntity.UsableCouponsBean entity, boolean isUse) {
            mUseCouponEntity = entity;
            mIsUse = isUse;
        }

        public void setUsePlatformCouponEntity(OrderConfirmEntity.UsablePlatformCouponsBean entity, boolean isUse) {
            mPlatformCouponEntity = entity;
            mIsUsePlatform = isUse;
        }
    }

}
