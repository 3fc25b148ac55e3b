/*
 * Loads the data for a business-district store list: paged store results, the parent service
 * categories and the district's banners. Each request is bound to the view's lifecycle, and its
 * results are reported back through View. Paging state lives in the caller's
 * StorePageQueryReqModel, which getBusinessData updates before every request and rolls back when a
 * load-more fails. Category and banner errors are ignored, which leaves the view unchanged.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.BusinessBannerBean;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.entity.store.StorePageQueryReqModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessDistrictContract {
    /**
     * Besides LoadingView's list callbacks, the view receives the category list and the banner
     * list; either can be null when the response carries no data.
     */
    public interface View extends LoadingView {
        void queryParentServer(List<SkinQualityLabelEntity> typeModel);

        void serBanner(List<BusinessBannerBean> bannerBeanList);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * A refresh resets to page 1, while a load-more advances the page first (page 2 becomes
         * 3), and the model is serialized with that page.
         */
        public void getBusinessData(boolean pullToRefresh, StorePageQueryReqModel storedata) {
            if (pullToRefresh) {
                storedata.setPage(1);
            } else {
                storedata.setPage(storedata.getPage() + 1);
            }
            ApiHelper.getClient().request(ApiHelper.getService().queryBusinessStores(ApiHelper.toJsonBody
                    (storedata)), getView().getLifecycleProvider(),
                    new ResultObserver<BaseModel<BaseModel2<List<StoreInfoBean>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> listBaseModel) {
                            // A response without data is passed on as a null list, and the refresh
                            // or load-more mode is kept.
                            if (listBaseModel.getData() == null) {
                                getView().showContent(pullToRefresh, null);
                            } else {
                                getView().showContent(pullToRefresh, listBaseModel.getData().getRecords());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // A failed load-more moves the page back, for example from 3 to 2, so
                            // the next attempt asks for the same page again; a failed refresh
                            // keeps page 1.
                            if (!pullToRefresh) {
                                storedata.setPage(storedata.getPage() - 1);
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }
                    });
        }

        public void queryParentServer() {
            ApiHelper.getClient().request(ApiHelper.getService().queryParentServer(), getView().getLifecycleProvider(), new
                    HttpCallback<BaseModel<List<SkinQualityLabelEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<List<SkinQualityLabelEntity>> listBaseModel) {
                            if (listBaseModel != null) {
                                // The data is passed on unchecked and can be null; an error or a
                                // null response leaves the view as it is.
                                getView().queryParentServer(listBaseModel.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        public void queryBanner(String id) {
            Map<String, Object> map = new HashMap<>();
            // The district id goes into the JSON body under businessDistrictId.
            map.put("businessDistrictId", id);
            ApiHelper.getClient().request(ApiHelper.getService().queryBusinessBanner
                    (ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<BusinessBannerBean>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<List<BusinessBannerBean>> listBaseModel) {

                    if (listBaseModel != null) {
                        getView().serBanner(listBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

}
