/*
 * Contract for the project order detail screen. The presenter loads order pages filtered by state,
 * cancels an order, and loads recommended projects, each through ApiHelper with the view's
 * lifecycle provider. Orders and recommendations page separately, with their own counters page and
 * pageService. Each counter is moved before its request and stepped back on failure. Recommended
 * projects build up in one presenter-owned list that the view receives whole on every response.
 */
package com.rennofen.user.mrb.contract.order;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ProjectOrderDetailContract {

    public interface View extends LoadingView<BaseModel2<List<OrderInfoBean>>> {

        void showContentService(boolean isRefresh, List<StoreProjectEntity> projectList);

        void cancelOrderSuccess();
    }

    public static class Presenter extends ViewTypePresenter<View> {

        private int page = 1;
        private int size = 20;

        public void getOrderListsByType(final boolean isRefresh, int type) {
            // A refresh restarts at page 1; otherwise the next page is requested. onError steps
            // back, so a failed load of page 3 leaves page at 2, and the next load-more asks for 3
            // again.
            if (isRefresh) {
                page = 1;
            } else {
                page++;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("page",page);
            params.put("size",size);
            // A type of -1 sends no state field, so the request carries no state filter. Any other
            // value is sent as the state.
            if (type != -1 ) {
                params.put("state", type);
            }
            RequestBody body = ApiHelper.toJsonBody(params);
            ApiHelper.getClient().execute(ApiHelper.getService().getOrderListsByType(body), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<OrderInfoBean>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<OrderInfoBean>>> model) {
                    // The page wrapper is passed on unchanged together with isRefresh. This
                    // presenter keeps no order list of its own.
                    getView().showContent(isRefresh, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                    // A failed refresh leaves page at 1, because the counter is never decremented
                    // below 1.
                    if (page > 1) {
                        page--;
                    }
                    getView().showError(isRefresh, e.code, e.message);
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
         * 订单取消V2
         * @param outTradeNo 订单的Id
         * @param reason 取消理由
         */
        public void cancelOrderV2(String outTradeNo, String reason) {
            Map<String, Object> params = new HashMap<>();
            // The request field is named orderNo, while the value passed in is the order's
            // outTradeNo.
            params.put("orderNo", outTradeNo);
            params.put("reason", reason);
            ApiHelper.getClient().execute(ApiHelper.getService().cancelOrderV2(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                @Override
                public void start(Disposable d) {
                    // WaitDialog.show is called at start and WaitDialog.dismiss only in onCompleted. onError does not call
                    // WaitDialog.dismiss.
                    WaitDialog.show(getView().getContextActivity(), "取消中...");
                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    // Success is reported only through cancelOrderSuccess; the response data is
                    // not read.
                    getView().cancelOrderSuccess();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.getMessage());
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Owned by the presenter and handed to the view by reference on each response. It holds
         * every page loaded since the last refresh.
         */
        private List<StoreProjectEntity> mProjectEntityList =  new ArrayList<>();

        int pageService = 1;
        /**
         * 请求推荐的项目
         * @param isRefresh 是否时刷新
         */
        public void queryRecommProject(final boolean isRefresh) {
            if (isRefresh) {
                pageService = 1;
            } else {
                pageService++;
            }
            ApiHelper.getClient().execute(ApiHelper.getService().queryRecommProject(ApiHelper.pagedBody(pageService, 20)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> model) {
                    // The list is cleared only when a refresh response arrives, so the old items
                    // stay in place until new ones replace them.
                    if (isRefresh) {
                        mProjectEntityList.clear();
                    }
                    // A response with no data or no records adds nothing, but the view is still
                    // updated with the current list.
                    if (model.getData() != null && model.getData().getRecords() != null) {
                        List<StoreProjectEntity> projectEntityList = model.getData().getRecords();
                        mProjectEntityList.addAll(projectEntityList);
                    }
                    if (getView() != null) {
                        getView().showContentService(isRefresh, mProjectEntityList);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Same rollback as the order pages, applied to pageService.
                    if (pageService > 1) {
                        pageService --;
                    }
                    getView().showError(isRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }
    }
}
