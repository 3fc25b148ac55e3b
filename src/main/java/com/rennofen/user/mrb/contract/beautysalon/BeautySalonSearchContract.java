/*
 * Loads service categories and paged lists of stores and beauticians from the API, and passes each
 * result to a LoadingView. Every request goes through ApiHelper.getClient().request and is tied to
 * the view's lifecycle provider. The two paged calls follow the same path: showLoading on start,
 * showContent on success and showError on failure, each tagged with the caller's pullToRefresh
 * flag. The presenter keeps no paging state, so page and filters come only from the request model
 * the caller passes in.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.entity.store.PersonPageReqModel;
import com.rennofen.user.mrb.entity.store.StorePageQueryReqModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class BeautySalonSearchContract {
	public interface View extends LoadingView {
		void showParentServerType(List<ParentServerTypeEntity> data);
	}
	public static class Presenter extends ViewTypePresenter<View> {
		/**
		 * Sends the result straight to showParentServerType. Errors are ignored and no loading
		 * state is shown, so on failure the view receives no callback at all.
		 */
		public void getProjectCategory() {
			ApiHelper.getClient().request(ApiHelper.getService().getParentServerTypes(), BeautySalonSearchContract.Presenter.this.getView().getLifecycleProvider(), (new HttpCallback<BaseModel<List<ParentServerTypeEntity>>>() {
				@Override
				public void onNext(BaseModel<List<ParentServerTypeEntity>> model) {
					List<ParentServerTypeEntity> data = model.getData();
					getView().showParentServerType(data);
				}
				@Override
				public void onError(ExceptionHandle.ResponeThrowable throwable) {
				}
				@Override
				public void onCompleted() {
				}
				@Override
				public void start(Disposable d) {
				}
			}));
		}
		/**
		 * Serializes the request model to a JSON body. pullToRefresh is only passed through to the
		 * view so it can tell a refresh from a load-more. The presenter does not track page
		 * numbers.
		 */
		public void getStoresByPage(boolean pullToRefresh, StorePageQueryReqModel requestBody) {
			RequestBody body = ApiHelper.toJsonBody(requestBody);
			ApiHelper.getClient()
			         .request(ApiHelper.getService().getStoresByPage(body),
			            BeautySalonSearchContract.Presenter.this.getView().getLifecycleProvider(),
			            new HttpCallback<BaseModel<BaseModel2<List<StoreInfoBean>>>>() {
				            @Override
				            public void start(Disposable disposable) {
					            getView().showLoading(pullToRefresh);
				            }
				            @Override
				            public void onNext(BaseModel<BaseModel2<List<StoreInfoBean>>> model) {
					            // When the response has no data, showContent receives a null list
					            // instead of an empty one. The view must treat null as "no
					            // records".
					            if (model.getData() == null) {
						            getView().showContent(pullToRefresh, null);
					            }
					            else {
						            getView().showContent(pullToRefresh, model.getData().getRecords());
					            }
				            }
				            @Override
				            public void onError(ExceptionHandle.ResponeThrowable throwable) {
					            // Forwards the error's code and message unchanged, with the same
					            // pullToRefresh flag the load started with.
					            getView().showError(pullToRefresh, throwable.code, throwable.message);
				            }
				            @Override
				            public void onCompleted() {
				            }
			            });
		}
		/**
		 * Follows the same flow as getStoresByPage but for beauticians. It has the same null-data
		 * handling and the same error forwarding.
		 */
		public void getBeauticiansByPage(boolean pullToRefresh, PersonPageReqModel requestBody) {
			RequestBody body = ApiHelper.toJsonBody(requestBody);
			ApiHelper.getClient()
			         .request(ApiHelper.getService().getBeauticiansByPage(body),
			            BeautySalonSearchContract.Presenter.this.getView().getLifecycleProvider(),
			            new HttpCallback<BaseModel<BaseModel2<List<BeautyPersonInfoBean>>>>() {
				            @Override
				            public void start(Disposable disposable) {
					            getView().showLoading(pullToRefresh);
				            }
				            @Override
				            public void onNext(BaseModel<BaseModel2<List<BeautyPersonInfoBean>>> model) {
					            if (model.getData() == null) {
						            getView().showContent(pullToRefresh, null);
					            }
					            else {
						            getView().showContent(pullToRefresh, model.getData().getRecords());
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
}
