/*
 * Defines the view callbacks and the presenter for a coupon screen that lists stores, each with a
 * horizontal row of its coupons. The presenter loads service types, banners and a paged store list
 * through ApiHelper, tied to the view's lifecycle provider, and forwards the results to the view.
 * initList and initAdapter build the outer store adapter; each store row bound by
 * CouponListAdapter asks initItemAdapter for its coupon adapter and records it in mAdapterMap
 * under the row position. receiveStoreCoupon later looks up that map to replace a received coupon
 * in place; if no adapter is recorded for the row, the reply only shows a toast.
 */
package com.rennofen.user.mrb.contract.coupon;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.response.CouponListEntity;
import com.rennofen.user.mrb.entity.response.CouponServiceType;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponContract {

    public interface View extends LoadingView{
        void showCouponServiceType(List<CouponServiceType> serviceTypeList);

        void showBanner(List<HomeIndexEntity.BannerBean> bannerList);

        void showReceiveInfo(StoreCouponBean couponEntity,String couponCode,String couponName);
    }

    public static class Presenter extends ViewTypePresenter<View>{
        /**
         * Page number of the last list request: reset to 1 on refresh, raised by one on load-more,
         * and lowered again when a load-more fails.
         */
        private  int page = 1;
        /**
         * Coupon row adapters keyed by store row position. CouponListAdapter writes them on bind,
         * and initAdapter clears them whenever a new store list is built.
         */
        Map<Integer, BaseAdapter> mAdapterMap = new HashMap<>();

        public void getCouponServerTypeList(){
            ApiHelper.getClient().request(ApiHelper.getService().getCouponServiceTypes(),
                    Presenter.this.getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<CouponServiceType>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<CouponServiceType>> model) {
                            // A null reply leaves the view unchanged, and the empty onError below
                            // ignores failures of this request.
                            if (model != null){
                                Presenter.this.getView().showCouponServiceType(model.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void getCouponBanner(){
            ApiHelper.getClient().request(ApiHelper.getService().getCouponBanners(),
                    Presenter.this.getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<List<HomeIndexEntity.BannerBean>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<HomeIndexEntity.BannerBean>> model) {
                            // Same handling as the service types: a null reply or an error leaves
                            // the banner unchanged.
                            if (model != null){
                                Presenter.this.getView().showBanner(model.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void getCouponListsByType(boolean pullToRefresh,int serverId){
            // Example: a refresh then two load-mores ask for pages 1, 2 and 3; a later refresh
            // asks for page 1 again.
            if (pullToRefresh) {
                page = 1;
            } else {
                page++;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("page",page);
            map.put("size",20);

            // A serverId of zero or less sends no serverId key, so only page and size go in the
            // request body.
            if (serverId>0){
                map.put("serverId",serverId);
            }
            ApiHelper.getClient().request(ApiHelper.getService().getCouponListsByType(ApiHelper.toJsonBody(map)),
                    Presenter.this.getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<CouponListEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            // pullToRefresh is passed unchanged to showLoading, showContent and
                            // showError, so the view can tell a refresh from a load-more in each
                            // callback.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<CouponListEntity>>> t) {
                            if (t.getData() != null) {
                                getView().showContent(pullToRefresh, t.getData().getRecords());
                            } else {
                                // A successful reply with no data still reaches showContent, with
                                // null records.
                                getView().showContent(pullToRefresh, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // Undoes the increment of a failed load-more so the next one asks for
                            // the same page; a failed refresh stays at page 1. Example: a failed
                            // request for page 3 leaves page at 2, and the next load-more asks for
                            // 3 again.
                            if (page > 1) page--;
                            getView().showError(pullToRefresh, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        }

        /**
         * position is the store row key into mAdapterMap and itempos is the coupon's index in that
         * row's list; only the coupon code is sent to the server.
         */
        public void receiveStoreCoupon(StoreCouponBean couponEntity, int position, int itempos) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("couponCode", couponEntity.getCouponCode());

            ApiHelper.getClient().request(ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(map)),
                    Presenter.this.getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<StoreCouponBean>>() {
                @Override
                public void start(Disposable d) {
                    // This wait dialog is closed in onCompleted.
                    WaitDialog.show(getView().getContextActivity(),"领取中...");
                }

                @Override
                public void onNext(BaseModel<StoreCouponBean> t) {
                    // The server message is shown first, whether or not the reply carries an
                    // updated coupon.
                    getView().showToast(t.getMsg());

                    if (mAdapterMap == null) return;
                    if (t.getData() != null) {

                        BaseAdapter<StoreCouponBean> storeCouponAdapter = mAdapterMap.get(position);
                        // A store row with no recorded adapter is skipped, leaving only the toast.
                        if (storeCouponAdapter == null) return;
                        // The returned coupon replaces the old one at itempos and only that cell
                        // is redrawn, so its button text and tag follow the new owner operation
                        // type.
                        storeCouponAdapter.getInfos().set(itempos,t.getData());
                        storeCouponAdapter.notifyItemChanged(itempos);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable t) {
                    getView().showToast(t.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 店铺优惠券
         */
        public List<DelegateAdapter.Adapter> initList(List<CouponListEntity> dataLists) {
            // Null input gives an empty list; otherwise the list holds a single adapter for all
            // stores.
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (dataLists != null) {
                BaseDelegateAdapter storeAdapter = initAdapter(dataLists);
                adapters.add(storeAdapter);
            }

            return adapters;
        }

        /**
         * 店铺优惠券列表
         */
        public BaseDelegateAdapter initAdapter(List<CouponListEntity> dataLists) {
            // Clearing here drops the coupon adapters of the previous store list, whose row
            // positions no longer match the new data.
            mAdapterMap.clear();
            com.alibaba.android.vlayout.layout.LinearLayoutHelper linearLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // Store rows are separated by a 10 dp gap.
            linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            // The same list is passed as both data arguments, so CouponListAdapter reads its rows
            // from the list its base class was given.
            return new CouponListAdapter(this, getView().getContextActivity(),
                    linearLayoutHelper,
                    R.layout.adapter_coupon_list,
                    dataLists,
                    43,
                    dataLists);
        }

        /**
         * 优惠券列表
         */
        final BaseAdapter<StoreCouponBean> initItemAdapter(List<StoreCouponBean> couponList, String storeCode, int position) {
            // position is the store row; the adapter keeps it so its click listeners can pass it
            // back to receiveStoreCoupon.
            return new CouponItemAdapter(this,couponList,R.layout.adapter_coupon_list_item, position, storeCode);
        }
    }
}
