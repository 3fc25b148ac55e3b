/*
 * Loads paged store lists from two endpoints, one filtered by project id and one filtered by a
 * location code, and builds the vlayout adapter that shows each store as a card. Both loaders call
 * showLoading on start and forward the result to showContent or showError with the same
 * pullToRefresh flag. A response with no data becomes null content. Otherwise the records list is
 * passed on as received. initList turns the list into at most one adapter, and that adapter binds
 * rows by reading the same list it was given.
 */
package com.rennofen.user.mrb.contract.main;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.request.StoreEntityReq;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReserveStoreContract {

    public static class Presenter extends ViewTypePresenter<ReserveStoreContract.View> {

        /**
         * projectId and page are always sent; storeName is added only when it is non-empty.
         */
        public void getAllStore(final boolean pullToRefresh,int projectId,String storeName, int page) {
            StoreEntityReq req = new StoreEntityReq();
            req.setProjectId(projectId);
            req.setPage(page);
            // The cast picks the CharSequence overload of isEmpty; both null and "" leave the name
            // out of the request.
            if (!StringUtils.isEmpty((CharSequence) storeName)){
                req.setStoreName(storeName);
            }

            ApiHelper.getClient().execute(ApiHelper.getService().getAllStore(ApiHelper.toJsonBody(req)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreInfoBean>>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> model) {
                    // Null data gives null content. Otherwise getRecords is passed on unchanged,
                    // and it can itself be null or empty.
                    if (model.getData()==null){
                        getView().showContent(pullToRefresh,null);
                    }else {
                        List<StoreInfoBean> beans = model.getData().getRecords();
                        getView().showContent(pullToRefresh, beans);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                // Nothing happens on completion; the loading state ends only through showContent
                // or showError.
                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 设置适配器
         */
        public List<DelegateAdapter.Adapter> initList(List<StoreInfoBean> list) {
            // Null or empty input returns an empty adapter list rather than null, so callers can
            // always add its items.
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (CollectionUtils.isEmpty(list)) {
                return adapters;
            }
            adapters.add(initStoreView(list));
            return adapters;
        }


        /**
         * 店铺
         */
        private BaseDelegateAdapter initStoreView(final List<StoreInfoBean> list) {
            // Cards get 15dp horizontal and 10dp vertical margins, with a 10dp gap between cards.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setMargin(SizeUtils.dp2px(15), SizeUtils.dp2px(10), SizeUtils.dp2px(15), SizeUtils.dp2px(10));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_reserve_store, list, 1) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Reads the captured list by position. If that list changes, the adapter must
                    // be told before the next bind, or position may be out of range.
                    final StoreInfoBean bean = list.get(position);
                    TTImageView iv = holder.getView(R.id.iv_store_logo);
                    ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(),bean.getStoreImage(),iv);
                    holder.setText(R.id.tv_store_name,bean.getStoreName());
                    holder.<BaseRatingBar>getView(R.id.ratingBar).setRating(bean.getStar());

                    // The two parts are joined with no separator, and a null part prints as
                    // "null".
                    holder.setText(R.id.tv_address,bean.getLocation() + bean.getAddress());
                    // Example: a distance value of 3.2 is shown as "< 3.2km".
                    holder.setText(R.id.tv_distance,"< " + bean.getDistanceMeters() + "km");

                    holder.getView(R.id.iv_call).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // PhoneUtils.dial opens the dialer with the number filled in; it does
                            // not place the call.
                            PhoneUtils.dial(bean.getServiceTel());
                        }
                    });

                }
            };
        }


        /**
         * Same flow as getAllStore, but location is sent as the store code and no project id is
         * set.
         */
        public void getAllOtherStore(final boolean pullToRefresh,String location,String storeName,int page) {
            StoreEntityReq req = new StoreEntityReq();
            req.setStoreCode(location);
            req.setPage(page);
            if (!StringUtils.isEmpty((CharSequence) storeName)){
                req.setStoreName(storeName);
            }
            ApiHelper.getClient().execute(ApiHelper.getService().getAllOtherStore(ApiHelper.toJsonBody(req)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreInfoBean>>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> model) {
                    if (model.getData()==null){
                        getView().showContent(pullToRefresh,null);
                    }else {
                        List<StoreInfoBean> beans = model.getData().getRecords();
                        getView().showContent(pullToRefresh, beans);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * Content type is the list of stores, which may be null when the response has no data.
     */
    public interface View extends LoadingView<List<StoreInfoBean>> {
    }
}
